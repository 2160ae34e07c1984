/*
 * Turns Audience Network callbacks for the ad created in NativeFAN.LoadNative into SDK events
 * tagged with NativeFAN.m_adsLocation. Impression and media-download callbacks are only logged.
 */
package com.solsatra.PublishingSDK;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class NativeFANListener implements NativeAdListener {
    public void onError(Ad ad, AdError adError) {
        if (adError != null) {
            JavaUtils.AdsManagerLogError("NativeFANListener.java", "onError", "Ad failed to load with error code " + adError.getErrorCode() + " and message " + adError.getErrorMessage());
            // The network's own error code goes to ReportInternalError, while the generic
            // ADS_ERROR event below carries 0.
            FAN.ReportInternalError(Constants.AdType.NATIVE, adError.getErrorCode());
        }

        // After this, a show builds nothing and a hide sends no event until LoadNative runs again.
        NativeFAN.DistroyNative();
        
        JavaUtils.AdsManagerLogInfo("NativeFANListener.java", "onError", "Notify Event ADS_ERROR");
        FAN.NotifyEvent(Constants.AdType.NATIVE, Constants.EventType.ADS_ERROR, 0, NativeFAN.m_adsLocation);
    }

    public void onAdLoaded(Ad ad) {
    	JavaUtils.AdsManagerLogInfo("NativeFANListener.java", "onAdLoaded", "Notify Event ADS_LOADED");
        FAN.NotifyEvent(Constants.AdType.NATIVE, Constants.EventType.ADS_LOADED, NativeFAN.m_adsLocation);
    }

    public void onAdClicked(Ad ad) {
    	JavaUtils.AdsManagerLogInfo("NativeFANListener.java", "onAdClicked", " Nofity Event ADS_CLICKED");
        FAN.NotifyEvent(Constants.AdType.NATIVE, Constants.EventType.ADS_CLICKED, NativeFAN.m_adsLocation);
    }

    public void onLoggingImpression(Ad ad) {
    	JavaUtils.AdsManagerLogInfo("NativeFAN.java", "onLoggingImpression", "");
    }

	@Override
	public void onMediaDownloaded(Ad ad) {
    	JavaUtils.AdsManagerLogInfo("NativeFAN.java", "onMediaDownloaded", "");
	}
    
}
