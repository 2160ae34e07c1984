// Stand-in for the Audience Network SDK, which cannot run here (see README): only the members that the SDK's FAN bridges call.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private final String m_placementId;
    private InterstitialAdListener m_listener;
    private boolean m_loaded;

    public InterstitialAd(Context context, String placementId) {
        m_placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        m_listener = listener;
    }

    public void loadAd() {
        StandIn.load(this, m_placementId, m_listener, () -> m_loaded = true);
    }

    public boolean isAdLoaded() {
        return m_loaded;
    }

    /**
     * A loaded ad shows once: it is displayed, logs its impression and is dismissed.
     */
    public boolean show() {
        if (!m_loaded) {
            return false;
        }
        m_loaded = false;
        StandIn.post(() -> {
            m_listener.onInterstitialDisplayed(this);
            m_listener.onLoggingImpression(this);
            m_listener.onInterstitialDismissed(this);
        });
        return true;
    }

    public void destroy() {
        m_loaded = false;
    }
}
