// Stand-in for the Google Mobile Ads SDK, which needs Google Play services and its ad servers (see README): only the members that the SDK's AdMob bridges call.
package com.google.android.gms.ads.formats;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;

/**
 * The ad's texts are made from its ad unit id, and its icon is a plain grey square.
 */
public class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }

    private final String m_adUnitId;
    private AdListener m_listener;

    public UnifiedNativeAd(String adUnitId, AdListener listener) {
        m_adUnitId = adUnitId;
        m_listener = listener;
    }

    public String getHeadline() {
        return "Headline " + m_adUnitId;
    }

    public String getBody() {
        return "Body " + m_adUnitId;
    }

    public String getCallToAction() {
        return "Install " + m_adUnitId;
    }

    public NativeAd.Image getIcon() {
        return new NativeAd.Image() {
            @Override
            public Drawable getDrawable() {
                return new ColorDrawable(Color.GRAY);
            }
        };
    }

    /**
     * A destroyed ad reports no more clicks.
     */
    public void performClick(Bundle clickData) {
        if (m_listener != null) {
            m_listener.onAdClicked();
        }
    }

    public void destroy() {
        m_listener = null;
    }
}
