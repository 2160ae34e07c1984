// Stand-in for the Google Mobile Ads SDK, which needs Google Play services and its ad servers (see README): only the members that the SDK's AdMob bridges call.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private final String m_adUnitId;
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener m_nativeAdListener;
    private final AdListener m_listener;

    private AdLoader(Builder builder) {
        m_adUnitId = builder.m_adUnitId;
        m_nativeAdListener = builder.m_nativeAdListener;
        m_listener = builder.m_listener;
    }

    /**
     * A native ad that fills reaches the native ad listener, not the AdListener's onAdLoaded.
     */
    public void loadAd(AdRequest request) {
        StandIn.load(request, m_adUnitId, new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                m_listener.onAdFailedToLoad(errorCode);
            }
        }, () -> m_nativeAdListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd(m_adUnitId, m_listener)));
    }

    public static class Builder {
        private final String m_adUnitId;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener m_nativeAdListener;
        private AdListener m_listener;

        public Builder(Context context, String adUnitId) {
            m_adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            m_nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            m_listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
