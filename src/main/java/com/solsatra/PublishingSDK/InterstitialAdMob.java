/*
 * Keeps one AdMob interstitial in s_interstitialAd. LoadInterstitial makes and requests a new ad,
 * and ShowInterstitial shows it once it has loaded. Both post to AdsManager.parentViewGroup, so
 * they run in call order on that view's thread. The listener maps load, failure, open, click and
 * close to AdMob.NotifyEvent calls of type INTERSTITIAL.
 */
package com.solsatra.PublishingSDK;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The single AdMob interstitial. Its calls into the Google Mobile Ads SDK run on
 * AdsManager.parentViewGroup's thread.
 */
class InterstitialAdMob
{
	private static InterstitialAd s_interstitialAd = null;

	public static void LoadInterstitial(final String adId)
	{
		AdsManager.parentViewGroup.post(new Runnable() {
			public void run() {
				// Each load replaces the stored ad, so a show queued after a new load sees the
				// fresh, not yet loaded ad and reports ADS_ERROR until onAdLoaded.
				s_interstitialAd = new InterstitialAd(AdsManager.mainActivity);
				s_interstitialAd.setAdUnitId(adId);
				s_interstitialAd.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						JavaUtils.AdsManagerLogInfo("InterstitialAdMob.java", "onAdLoaded", "Notify Event ADS_LOADED");
						AdMob.NotifyEvent(Constants.AdType.INTERSTITIAL, Constants.EventType.ADS_LOADED);
					}

					@Override
					public void onAdFailedToLoad(int errorCode) {
						JavaUtils.AdsManagerLogInfo("InterstitialAdMob.java", "onAdFailedToLoad", "Notify Event ADS_LOAD_FAILED");
						AdMob.NotifyEvent(Constants.AdType.INTERSTITIAL, Constants.EventType.ADS_LOAD_FAILED, errorCode);
						// The SDK code goes both into the event and into ReportInternalError.
						AdMob.ReportInternalError(Constants.AdType.INTERSTITIAL, errorCode);
					}

					@Override
					public void onAdOpened() {
						JavaUtils.AdsManagerLogInfo("InterstitialAdMob.java", "onAdOpened", "Notify Event ADS_VIEW");
						// Opening the ad counts as its view, and closing it as ADS_FINISHED.
						AdMob.NotifyEvent(Constants.AdType.INTERSTITIAL, Constants.EventType.ADS_VIEW);
					}

					@Override
					public void onAdClicked() {
						JavaUtils.AdsManagerLogInfo("InterstitialAdMob.java", "onAdClicked", "Notify Event ADS_CLICKED");
						AdMob.NotifyEvent(Constants.AdType.INTERSTITIAL, Constants.EventType.ADS_CLICKED);
					}

					@Override
					public void onAdClosed() {
						JavaUtils.AdsManagerLogInfo("InterstitialAdMob.java", "onAdClosed", "Notify Event ADS_FINISHED");
						AdMob.NotifyEvent(Constants.AdType.INTERSTITIAL, Constants.EventType.ADS_FINISHED);
					}
				});
				// Every request carries AdMob's consent bundle as AdMob adapter extras.
				s_interstitialAd.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, AdMob.GetConsentBoundle()).build());
			}
		});
	}

	public static void ShowInterstitial()
	{
		AdsManager.parentViewGroup.post(new Runnable() {
			public void run() {
				// Shows only a loaded ad; with no load yet, or a load still pending or failed, it
				// sends ADS_ERROR instead.
				if (s_interstitialAd != null && s_interstitialAd.isLoaded()) {
					s_interstitialAd.show();
				} else {
					JavaUtils.AdsManagerLogInfo("InterstitialAdMob.java", "ShowInterstitial", "Notify Event ADS_ERROR");
					AdMob.NotifyEvent(Constants.AdType.INTERSTITIAL, Constants.EventType.ADS_ERROR);
				}
			}
		});
	}
}
