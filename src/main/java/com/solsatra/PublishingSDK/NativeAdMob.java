/*
 * Keeps one loaded AdMob native ad in s_nativeAd and, while it is shown, the RelativeLayout
 * wrapping its view in s_nativeAdLayout. LoadNative requests an ad, ShowNative fills a freshly
 * inflated admob_native_ad layout with it and adds it to AdsManager.relativeLayout, ChangeNative
 * moves it, and HideNative removes and destroys it. Every step posts to AdsManager.parentViewGroup
 * and runs in call order on that view's thread, where both fields are read and written. The views
 * and params it fills come from JavaUtils.SetNativeSettings and are shared through JavaUtils'
 * static fields.
 */
package com.solsatra.PublishingSDK;

import android.widget.RelativeLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * The single AdMob native ad, shown in the SDK's admob_native_ad layout. Every view change is
 * posted to AdsManager.parentViewGroup, as in NativeFAN.
 */
class NativeAdMob
{
	/**
	 * The name is looked up as a layout resource of the app package, so the app must ship a layout
	 * with this name.
	 */
	static final String LAYOUT_NAME = "admob_native_ad";

	private static UnifiedNativeAd s_nativeAd = null;
	private static RelativeLayout s_nativeAdLayout = null;

	public static void LoadNative(final String adId, String adKey)
	{
		JavaUtils.AdsManagerLogInfo("NativeAdMob.java", "LoadNative", "adId = (" + adId + "), adKey = (" + adKey + ")");
		AdsManager.parentViewGroup.post(new Runnable() {
			public void run() {
				// A new load first removes and destroys any current ad, so the old one leaves the
				// screen at once.
				DestroyNative();
				AdLoader adLoader = new AdLoader.Builder(AdsManager.mainActivity, adId)
					.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
						@Override
						public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
							// The ad is stored only on success; a failed load leaves s_nativeAd
							// null, and ShowNative then reports ADS_ERROR.
							s_nativeAd = unifiedNativeAd;
							JavaUtils.AdsManagerLogInfo("NativeAdMob.java", "onUnifiedNativeAdLoaded", "Notify Event ADS_LOADED");
							AdMob.NotifyEvent(Constants.AdType.NATIVE, Constants.EventType.ADS_LOADED);
						}
					})
					.withAdListener(new AdListener() {
						@Override
						public void onAdFailedToLoad(int errorCode) {
							JavaUtils.AdsManagerLogInfo("NativeAdMob.java", "onAdFailedToLoad", "Notify Event ADS_LOAD_FAILED");
							AdMob.NotifyEvent(Constants.AdType.NATIVE, Constants.EventType.ADS_LOAD_FAILED, errorCode);
							AdMob.ReportInternalError(Constants.AdType.NATIVE, errorCode);
						}

						@Override
						public void onAdClicked() {
							JavaUtils.AdsManagerLogInfo("NativeAdMob.java", "onAdClicked", "Notify Event ADS_CLICKED");
							AdMob.NotifyEvent(Constants.AdType.NATIVE, Constants.EventType.ADS_CLICKED);
						}
					})
					.build();
				adLoader.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, AdMob.GetConsentBoundle()).build());
			}
		});
	}

	/**
	 * Shows the loaded ad w by h at x, y. With no ad loaded an error event is sent, and with no
	 * layout one with code 101, as in NativeFAN.
	 */
	public static void ShowNative(final int x, final int y, final int w, final int h, String anchor)
	{
		JavaUtils.AdsManagerLogInfo("NativeAdMob.java", "ShowNative", "anchor = (" + anchor + ")");
		AdsManager.parentViewGroup.post(new Runnable() {
			public void run() {
				if (s_nativeAd == null) {
					JavaUtils.AdsManagerLogInfo("NativeAdMob.java", "ShowNative", "Notify Event ADS_ERROR");
					AdMob.NotifyEvent(Constants.AdType.NATIVE, Constants.EventType.ADS_ERROR);
					return;
				}
				// Inflates a new copy of the layout on each show and repoints JavaUtils' native
				// view fields at it; x and y become the wrapper's left and top margins, w and h
				// its size.
				if (!JavaUtils.SetNativeSettings(w, h, x, y, LAYOUT_NAME, null)) {
					JavaUtils.AdsManagerLogInfo("NativeAdMob.java", "ShowNative", "Notify Event ADS_ERROR");
					AdMob.NotifyEvent(Constants.AdType.NATIVE, Constants.EventType.ADS_ERROR, Constants.CustomErrors.NATIVE_LAYOUT_FAIL);
					return;
				}
				// Only the wrapper is removed; the ad stays, so its assets can bind to the newly
				// inflated views.
				RemoveNativeLayout();

				// The layout's root must be a UnifiedNativeAdView, or this cast throws
				// ClassCastException.
				UnifiedNativeAdView adView = (UnifiedNativeAdView) JavaUtils.nativeAdView;
				// Each asset is bound only when the ad has it and the layout has the matching
				// view; a missing one is left unset.
				if (s_nativeAd.getHeadline() != null && JavaUtils.nativeAdTitle != null) {
					JavaUtils.nativeAdTitle.setText(s_nativeAd.getHeadline());
					adView.setHeadlineView(JavaUtils.nativeAdTitle);
				}
				if (s_nativeAd.getBody() != null && JavaUtils.nativeAdBody != null) {
					JavaUtils.nativeAdBody.setText(s_nativeAd.getBody());
					adView.setBodyView(JavaUtils.nativeAdBody);
				}
				if (s_nativeAd.getCallToAction() != null && JavaUtils.nativeAdCallToAction != null) {
					JavaUtils.nativeAdCallToAction.setText(s_nativeAd.getCallToAction());
					adView.setCallToActionView(JavaUtils.nativeAdCallToAction);
				}
				if (s_nativeAd.getIcon() != null && JavaUtils.nativeAdIcon != null) {
					JavaUtils.nativeAdIcon.setImageDrawable(s_nativeAd.getIcon().getDrawable());
					adView.setIconView(JavaUtils.nativeAdIcon);
				}
				if (JavaUtils.nativeMediaView != null) {
					adView.setMediaView((MediaView) JavaUtils.nativeMediaView);
				}
				// Called after the asset views are registered, so the ad is attached to a view
				// that already knows them.
				adView.setNativeAd(s_nativeAd);

				s_nativeAdLayout = new RelativeLayout(AdsManager.mainActivity);
				// addView without params keeps these, so the wrapper takes its size and margins
				// from nativeLayoutParams.
				s_nativeAdLayout.setLayoutParams(JavaUtils.nativeLayoutParams);
				s_nativeAdLayout.addView(adView);
				AdsManager.relativeLayout.addView(s_nativeAdLayout);
				JavaUtils.AdsManagerLogInfo("NativeAdMob.java", "ShowNative", "Notify Event ADS_VIEW");
				AdMob.NotifyEvent(Constants.AdType.NATIVE, Constants.EventType.ADS_VIEW);
			}
		});
	}

	public static void ChangeNative(final int x, final int y)
	{
		AdsManager.parentViewGroup.post(new Runnable() {
			public void run() {
				if (s_nativeAdLayout != null) {
					// Changes the shared params in place; for example, ChangeNative(40, 120) gives
					// 40 px left and 120 px top margins, with size unchanged. setLayoutParams
					// makes the wrapper lay out again with them.
					JavaUtils.ChangeNativePosition(x, y);
					s_nativeAdLayout.setLayoutParams(JavaUtils.nativeLayoutParams);
				}
			}
		});
	}

	public static void HideNative()
	{
		AdsManager.parentViewGroup.post(new Runnable() {
			public void run() {
				// Sends ADS_FINISHED only when an ad was loaded; the ad is destroyed, so the next
				// ShowNative needs a fresh LoadNative.
				if (s_nativeAd != null) {
					DestroyNative();
					JavaUtils.AdsManagerLogInfo("NativeAdMob.java", "HideNative", "Notify Event ADS_FINISHED");
					AdMob.NotifyEvent(Constants.AdType.NATIVE, Constants.EventType.ADS_FINISHED);
				}
			}
		});
	}

	private static void RemoveNativeLayout()
	{
		if (s_nativeAdLayout != null) {
			AdsManager.relativeLayout.removeView(s_nativeAdLayout);
			s_nativeAdLayout = null;
		}
	}

	private static void DestroyNative()
	{
		// The view is detached from the screen before the ad it shows is destroyed.
		RemoveNativeLayout();
		if (s_nativeAd != null) {
			s_nativeAd.destroy();
			s_nativeAd = null;
		}
	}
}
