/*
 * Keeps at most one AdMob banner in s_adView. LoadBanner builds and requests a fresh banner,
 * ShowBanner attaches it to AdsManager.relativeLayout, ChangeBanner moves it and HideBanner
 * destroys it. Each call posts a Runnable to AdsManager.parentViewGroup, so the work runs later,
 * in call order, on that view's thread, and s_adView is touched only inside those Runnables. The
 * listener turns the SDK's load, failure and click callbacks into AdMob.NotifyEvent calls of type
 * BANNER.
 */
package com.solsatra.PublishingSDK;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * The single AdMob banner. Its view work runs on AdsManager.parentViewGroup's thread.
 */
class BannerAdMob
{
	private static AdView s_adView = null;

	public static void LoadBanner(final String adId)
	{
		// Posting moves the view work off the calling thread, which may be the native library's,
		// onto the thread that owns parentViewGroup.
		AdsManager.parentViewGroup.post(new Runnable() {
			public void run() {
				// Destroying first keeps a single banner: a second load detaches the shown banner,
				// which stays off screen until ShowBanner runs again.
				DestroyBanner();
				s_adView = new AdView(AdsManager.mainActivity);
				// JavaUtils.Init must have set isPhone before this runs; the size matches the
				// 320x50 or 728x90 dp layout params.
				s_adView.setAdSize(JavaUtils.isPhone ? AdSize.BANNER : AdSize.LEADERBOARD);
				s_adView.setAdUnitId(adId);
				s_adView.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						JavaUtils.AdsManagerLogInfo("BannerAdMob.java", "onAdLoaded", "Notify Event ADS_LOADED");
						AdMob.NotifyEvent(Constants.AdType.BANNER, Constants.EventType.ADS_LOADED);
					}

					@Override
					public void onAdFailedToLoad(int errorCode) {
						JavaUtils.AdsManagerLogInfo("BannerAdMob.java", "onAdFailedToLoad", "Notify Event ADS_LOAD_FAILED");
						AdMob.NotifyEvent(Constants.AdType.BANNER, Constants.EventType.ADS_LOAD_FAILED, errorCode);
						// The same SDK code goes both into the event and into ReportInternalError.
						AdMob.ReportInternalError(Constants.AdType.BANNER, errorCode);
					}

					@Override
					public void onAdClicked() {
						JavaUtils.AdsManagerLogInfo("BannerAdMob.java", "onAdClicked", "Notify Event ADS_CLICKED");
						AdMob.NotifyEvent(Constants.AdType.BANNER, Constants.EventType.ADS_CLICKED);
					}
				});
				s_adView.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, AdMob.GetConsentBoundle()).build());
			}
		});
	}

	/**
	 * Places the banner with the layout params that JavaUtils.SetBannerPositionAndAnchor set.
	 */
	public static void ShowBanner()
	{
		AdsManager.parentViewGroup.post(new Runnable() {
			public void run() {
				// Runnables run in post order, so a ShowBanner right after LoadBanner finds the
				// view even before it has loaded; only a show with no load, or after HideBanner,
				// reports ADS_ERROR.
				if (s_adView != null) {
					// Detaching first lets ShowBanner repeat, since addView throws
					// IllegalStateException for a view that still has a parent.
					JavaUtils.RemoveViewFromParent(s_adView);
					AdsManager.relativeLayout.addView(s_adView, JavaUtils.bannerLayoutParams);
					JavaUtils.AdsManagerLogInfo("BannerAdMob.java", "ShowBanner", "Notify Event ADS_VIEW");
					AdMob.NotifyEvent(Constants.AdType.BANNER, Constants.EventType.ADS_VIEW);
				} else {
					JavaUtils.AdsManagerLogInfo("BannerAdMob.java", "ShowBanner", "Notify Event ADS_ERROR");
					AdMob.NotifyEvent(Constants.AdType.BANNER, Constants.EventType.ADS_ERROR);
				}
			}
		});
	}

	public static void ChangeBanner(int pos_x, int pos_y, int anchor)
	{
		// The params are rebuilt at once on the calling thread, so a later ShowBanner uses them
		// even when no banner exists yet.
		JavaUtils.SetBannerPositionAndAnchor(pos_x, pos_y, anchor);
		AdsManager.parentViewGroup.post(new Runnable() {
			public void run() {
				if (s_adView != null) {
					s_adView.setLayoutParams(JavaUtils.bannerLayoutParams);
				}
			}
		});
	}

	public static void HideBanner()
	{
		AdsManager.parentViewGroup.post(new Runnable() {
			public void run() {
				DestroyBanner();
				// ADS_FINISHED is sent even when there was no banner to destroy.
				JavaUtils.AdsManagerLogInfo("BannerAdMob.java", "HideBanner", "Notify Event ADS_FINISHED");
				AdMob.NotifyEvent(Constants.AdType.BANNER, Constants.EventType.ADS_FINISHED);
			}
		});
	}

	private static void DestroyBanner()
	{
		if (s_adView != null) {
			JavaUtils.RemoveViewFromParent(s_adView);
			s_adView.destroy();
			s_adView = null;
		}
	}
}
