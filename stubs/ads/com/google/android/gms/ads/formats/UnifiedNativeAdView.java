// Stand-in for the Google Mobile Ads SDK, which needs Google Play services and its ad servers (see README): only the members that the SDK's AdMob bridges call.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A click on any asset view that was set is the ad's click.
 */
public final class UnifiedNativeAdView extends FrameLayout {
    private final List<View> m_assetViews = new ArrayList<>();

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
        m_assetViews.add(view);
    }

    public void setBodyView(View view) {
        m_assetViews.add(view);
    }

    public void setCallToActionView(View view) {
        m_assetViews.add(view);
    }

    public void setIconView(View view) {
        m_assetViews.add(view);
    }

    public void setMediaView(MediaView view) {
        m_assetViews.add(view);
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        for (View view : m_assetViews) {
            view.setOnClickListener(clicked -> nativeAd.performClick(null));
        }
    }
}
