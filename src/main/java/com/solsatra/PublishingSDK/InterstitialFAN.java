/*
 * Keeps one FAN interstitial in s_interstitialAd. LoadInterstitial makes and loads a new ad for an
 * sdkLocation, and ShowInterstitial shows it once it has loaded. Both post to
 * AdsManager.parentViewGroup and run in call order on that view's thread. A fresh InterstitialFAN
 * instance listens to each ad; its callbacks hold no state and map display, dismissal, error, load
 * and click to FAN.NotifyEvent calls of type INTERSTITIAL.
 */
package com.solsatra.PublishingSDK;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * The single FAN interstitial. Its calls into the FAN SDK run on AdsManager.parentViewGroup's
 * thread.
 */
class InterstitialFAN implements InterstitialAdListener
{
    private static InterstitialAd s_interstitialAd = null;

    public static void LoadInterstitial(final String sdkLocation)
    {
        AdsManager.parentViewGroup.post(new Runnable() {
            public void run() {
                // The previous ad is destroyed before being replaced, so only one FAN interstitial
                // is live at a time.
                if (s_interstitialAd != null) {
                    s_interstitialAd.destroy();
                }
                s_interstitialAd = new InterstitialAd(AdsManager.mainActivity, sdkLocation);
                // Each ad gets its own listener instance, but its callbacks only forward to static
                // FAN methods.
                s_interstitialAd.setAdListener(new InterstitialFAN());
                s_interstitialAd.loadAd();
            }
        });
    }

    public static void ShowInterstitial()
    {
        AdsManager.parentViewGroup.post(new Runnable() {
            public void run() {
                // Shows only a loaded ad; a show with no ad, or one queued after a fresh load that
                // has not finished, sends ADS_ERROR.
                if (s_interstitialAd != null && s_interstitialAd.isAdLoaded()) {
                    s_interstitialAd.show();
                } else {
                    JavaUtils.AdsManagerLogInfo("InterstitialFAN.java", "ShowInterstitial", "Notify Event ADS_ERROR");
                    // Error code 0 fills the slot here, as no SDK error code exists.
                    FAN.NotifyEvent(Constants.AdType.INTERSTITIAL, Constants.EventType.ADS_ERROR, 0);
                }
            }
        });
    }

    public void onInterstitialDisplayed(Ad ad)
    {
        JavaUtils.AdsManagerLogInfo("InterstitialFAN.java", "onInterstitialDisplayed", "Notify Event ADS_VIEW");
        // Display is reported as ADS_VIEW and dismissal as ADS_FINISHED.
        FAN.NotifyEvent(Constants.AdType.INTERSTITIAL, Constants.EventType.ADS_VIEW);
    }

    public void onInterstitialDismissed(Ad ad)
    {
        JavaUtils.AdsManagerLogInfo("InterstitialFAN.java", "onInterstitialDismissed", "Notify Event ADS_FINISHED");
        FAN.NotifyEvent(Constants.AdType.INTERSTITIAL, Constants.EventType.ADS_FINISHED);
    }

    public void onError(Ad ad, AdError adError)
    {
        JavaUtils.AdsManagerLogError("InterstitialFAN.java", "onError", "error code = (" + adError.getErrorCode() + ") error message = (" + adError.getErrorMessage() + ")");
        JavaUtils.AdsManagerLogInfo("InterstitialFAN.java", "onError", "Notify Event ADS_LOAD_FAILED");
        // The event carries no code; the FAN error code goes only to ReportInternalError.
        FAN.NotifyEvent(Constants.AdType.INTERSTITIAL, Constants.EventType.ADS_LOAD_FAILED);
        FAN.ReportInternalError(Constants.AdType.INTERSTITIAL, adError.getErrorCode());
    }

    public void onAdLoaded(Ad ad)
    {
        JavaUtils.AdsManagerLogInfo("InterstitialFAN.java", "onAdLoaded", "Notify Event ADS_LOADED");
        FAN.NotifyEvent(Constants.AdType.INTERSTITIAL, Constants.EventType.ADS_LOADED);
    }

    public void onAdClicked(Ad ad)
    {
        JavaUtils.AdsManagerLogInfo("InterstitialFAN.java", "onAdClicked", "Notify Event ADS_CLICKED");
        FAN.NotifyEvent(Constants.AdType.INTERSTITIAL, Constants.EventType.ADS_CLICKED);
    }

    public void onLoggingImpression(Ad ad)
    {
        // Impressions are logged but not forwarded.
        JavaUtils.AdsManagerLogInfo("InterstitialFAN.java", "onLoggingImpression", "");
    }
}
