/*
 * Static facade that forwards banner, interstitial and native ad calls to BannerAdMob,
 * InterstitialAdMob and NativeAdMob, and reports each load request to native code through
 * AdMobNotifyEvent. It also keeps the user's personalized-ads consent, which GetConsentBoundle
 * turns into request extras.
 */
package com.solsatra.PublishingSDK;

import android.os.Bundle;

class AdMob
{
	/**
	 * Starts false, so until Configure is called every bundle from GetConsentBoundle asks for
	 * non-personalized ads.
	 */
	public static boolean s_userConsent;
	
	public static void Configure(boolean userConsent)
	{
		JavaUtils.AdsManagerLogInfo("AdMob.java", "Configure", "AdMob SDK is now informed about the user's choice regarding personalized ads. User consent = " + userConsent);
		AdMob.s_userConsent = userConsent;
	}
	
	public static void ShowBanner(int pos_x, int pos_y, int anchor) 
	{
		JavaUtils.SetBannerPositionAndAnchor(pos_x, pos_y, anchor);
		BannerAdMob.ShowBanner();
	}

	/**
	 * The ADS_REQUEST event is sent right after the load call returns, with error code 0 and an
	 * empty description from the two-argument NotifyEvent; the interstitial and native loaders
	 * follow the same pattern.
	 */
	public static void LoadBanner(String adId) 
	{
		BannerAdMob.LoadBanner (adId);
		JavaUtils.AdsManagerLogInfo("AdMob.java", "LoadBanner", "Notify Event ADS_REQUEST");
		NotifyEvent(Constants.AdType.BANNER, Constants.EventType.ADS_REQUEST);
	}

	public static void ChangeBanner(int pos_x, int pos_y, int anchor) 
	{
		BannerAdMob.ChangeBanner(pos_x, pos_y, anchor);
	}

	public static void LoadInterstitial(String adId)
	{
		InterstitialAdMob.LoadInterstitial(adId);
		JavaUtils.AdsManagerLogInfo("AdMob.java", "LoadInterstitial", "Notify Event ADS_REQUEST");
		NotifyEvent(Constants.AdType.INTERSTITIAL, Constants.EventType.ADS_REQUEST);
	}

	public static void ShowInterstitial() 
	{
		InterstitialAdMob.ShowInterstitial();
	}

	public static void LoadNative(String adId, String adKey)
	{
		NativeAdMob.LoadNative(adId, adKey);
		JavaUtils.AdsManagerLogInfo("AdMob.java", "LoadNative", "Notify Event ADS_REQUEST");
		NotifyEvent(Constants.AdType.NATIVE, Constants.EventType.ADS_REQUEST);
	}

	public static void ShowNative(int x, int y, int w, int h, String anchor)
	{
		NativeAdMob.ShowNative(x, y, w, h, anchor);
	}

	public static void ChangeNative(int x, int y) 
	{
		NativeAdMob.ChangeNative(x, y);
	}

	public static void HideBanner() 
	{
		BannerAdMob.HideBanner();
	}

	public static void HideNative() 
	{
		NativeAdMob.HideNative();
	}

	/**
	 * The shorter overloads fill in error code 0 and an empty description before reaching the
	 * native AdMobNotifyEvent.
	 */
	public static void NotifyEvent(int type, int event, int errorCode, String errorDescription)
	{
		AdMobNotifyEvent(type, event, errorCode, errorDescription);
	}

	public static void NotifyEvent(int type, int event, int errorCode)
	{
		AdMobNotifyEvent(type, event, errorCode, "");
	}

	public static void NotifyEvent(int type, int event)
	{
		AdMobNotifyEvent(type, event, 0, "");
	}

	/**
	 * Returns an empty bundle when consent was given; otherwise it carries "npa" = "1", the AdMob
	 * extra that requests non-personalized ads.
	 */
	public static Bundle GetConsentBoundle()
	{
		Bundle bundle = new Bundle();
		if (!AdMob.s_userConsent)
		{
			bundle.putString("npa", "1");
		}

		return bundle;
	}

	public static native void AdMobNotifyEvent(int type, int event, int errorCode, String errorDescription);
	public static native void ReportInternalError(int type, int errorCode);

}
