// Stand-in for the Google Mobile Ads SDK, which needs Google Play services and its ad servers (see README): only the members that the SDK's AdMob bridges call.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize LEADERBOARD = new AdSize(728, 90);

    private final int m_width;
    private final int m_height;

    public AdSize(int width, int height) {
        m_width = width;
        m_height = height;
    }
}
