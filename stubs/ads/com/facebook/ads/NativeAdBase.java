// Stand-in for the Audience Network SDK, which cannot run here (see README): only the members that the SDK's FAN bridges call.
package com.facebook.ads;

import android.content.Context;

/**
 * A loaded ad's texts are made from its placement id.
 */
public abstract class NativeAdBase implements Ad {
    public static class Image {
    }

    private final String m_placementId;
    NativeAdListener m_listener;
    private boolean m_loaded;

    public NativeAdBase(Context context, String placementId) {
        m_placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        m_listener = listener;
    }

    public void loadAd() {
        StandIn.load(this, m_placementId, m_listener, () -> {
            m_loaded = true;
            m_listener.onMediaDownloaded(this);
        });
    }

    public void destroy() {
        m_loaded = false;
    }

    private String Text(String field) {
        return m_loaded ? field + " " + m_placementId : null;
    }

    public String getAdHeadline() {
        return Text("Headline");
    }

    public String getAdBodyText() {
        return Text("Body");
    }

    public String getAdCallToAction() {
        return Text("Install");
    }

    public String getAdSocialContext() {
        return Text("Social");
    }

    public Image getAdIcon() {
        return m_loaded ? new Image() : null;
    }

    public Image getAdCoverImage() {
        return m_loaded ? new Image() : null;
    }
}
