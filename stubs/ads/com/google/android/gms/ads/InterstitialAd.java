// Stand-in for the Google Mobile Ads SDK, which needs Google Play services and its ad servers (see README): only the members that the SDK's AdMob bridges call.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private String m_adUnitId;
    private AdListener m_listener;
    private boolean m_loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        m_adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        m_listener = listener;
    }

    public void loadAd(AdRequest request) {
        StandIn.load(request, m_adUnitId, m_listener, () -> m_loaded = true);
    }

    public boolean isLoaded() {
        return m_loaded;
    }

    /**
     * A loaded ad shows once: it opens and is closed.
     */
    public void show() {
        if (m_loaded) {
            m_loaded = false;
            StandIn.post(() -> {
                m_listener.onAdOpened();
                m_listener.onAdClosed();
            });
        }
    }
}
