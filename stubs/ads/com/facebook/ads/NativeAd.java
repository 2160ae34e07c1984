// Stand-in for the Audience Network SDK, which cannot run here (see README): only the members that the SDK's FAN bridges call.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * A click on a registered view is the ad's click.
 */
public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void registerViewForInteraction(View view, MediaView mediaView) {
        view.setOnClickListener(clicked -> m_listener.onAdClicked(this));
    }

    public void registerViewForInteraction(View view, MediaView mediaView, ImageView adIconView) {
        registerViewForInteraction(view, mediaView);
    }
}
