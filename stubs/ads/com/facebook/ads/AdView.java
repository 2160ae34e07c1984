// Stand-in for the Audience Network SDK, which cannot run here (see README): only the members that the SDK's FAN bridges call.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    private final String m_placementId;
    private AdListener m_listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        m_placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        m_listener = listener;
    }

    public void loadAd() {
        setOnClickListener(view -> m_listener.onAdClicked(this));
        StandIn.load(this, m_placementId, m_listener, () -> {});
    }

    public void destroy() {
        setOnClickListener(null);
    }
}
