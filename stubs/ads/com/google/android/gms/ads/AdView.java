// Stand-in for the Google Mobile Ads SDK, which needs Google Play services and its ad servers (see README): only the members that the SDK's AdMob bridges call.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A click on a loaded banner is the ad's click.
 */
public final class AdView extends FrameLayout {
    private String m_adUnitId;
    private AdListener m_listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        m_adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        m_listener = listener;
    }

    public void loadAd(AdRequest request) {
        StandIn.load(request, m_adUnitId, m_listener, () -> setOnClickListener(view -> m_listener.onAdClicked()));
    }

    public void destroy() {
        setOnClickListener(null);
    }
}
