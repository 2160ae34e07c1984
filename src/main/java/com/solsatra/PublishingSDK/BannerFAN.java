/*
 * Keeps at most one FAN banner in s_adView, built for an sdkLocation. LoadBanner, ShowBanner,
 * ChangeBanner and HideBanner each post a Runnable to AdsManager.parentViewGroup, so they run in
 * call order on that view's thread and s_adView is touched only there. A fresh BannerFAN instance
 * is the banner's listener; its callbacks hold no state and forward to FAN.NotifyEvent with type
 * BANNER.
 */
package com.solsatra.PublishingSDK;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

/**
 * The single FAN banner. Its view work runs on AdsManager.parentViewGroup's thread.
 */
class BannerFAN implements AdListener
{
    private static AdView s_adView = null;

    public static void LoadBanner(final String sdkLocation)
    {
        // Posting moves the view work off the calling thread onto the thread that owns
        // parentViewGroup.
        AdsManager.parentViewGroup.post(new Runnable() {
            public void run() {
                // A second load detaches and destroys the previous banner, which leaves the screen
                // until ShowBanner runs again.
                DestroyBanner();
                // Uses JavaUtils.isPhone from JavaUtils.Init: 50 dp high on a phone, 90 dp on a
                // tablet, matching the layout params' heights.
                s_adView = new AdView(AdsManager.mainActivity, sdkLocation, JavaUtils.isPhone ? AdSize.BANNER_HEIGHT_50 : AdSize.BANNER_HEIGHT_90);
                // Each load gets its own listener instance, but every callback only forwards to
                // static FAN methods.
                s_adView.setAdListener(new BannerFAN());
                s_adView.loadAd();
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
                // Posts run in order, so a show queued after a load finds the view before it has
                // loaded; only a show with no banner reports ADS_ERROR, here with error code 0.
                if (s_adView != null) {
                    // Detaching first lets ShowBanner repeat, since addView throws
                    // IllegalStateException for a view that still has a parent.
                    JavaUtils.RemoveViewFromParent(s_adView);
                    AdsManager.relativeLayout.addView(s_adView, JavaUtils.bannerLayoutParams);
                    JavaUtils.AdsManagerLogInfo("BannerFAN.java", "ShowBanner", "Notify Event ADS_VIEW");
                    FAN.NotifyEvent(Constants.AdType.BANNER, Constants.EventType.ADS_VIEW);
                } else {
                    JavaUtils.AdsManagerLogInfo("BannerFAN.java", "ShowBanner", "Notify Event ADS_ERROR");
                    FAN.NotifyEvent(Constants.AdType.BANNER, Constants.EventType.ADS_ERROR, 0);
                }
            }
        });
    }

    public static void ChangeBanner(int pos_x, int pos_y, int anchor)
    {
        // The params are rebuilt at once on the calling thread, so they also serve a later
        // ShowBanner.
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
                JavaUtils.AdsManagerLogInfo("BannerFAN.java", "HideBanner", "Notify Event ADS_FINISHED");
                // ADS_FINISHED is sent even when no banner existed.
                FAN.NotifyEvent(Constants.AdType.BANNER, Constants.EventType.ADS_FINISHED);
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

    public void onError(Ad ad, AdError adError)
    {
        JavaUtils.AdsManagerLogError("BannerFAN.java", "onError", "error code = (" + adError.getErrorCode() + ") error message = (" + adError.getErrorMessage() + ")");
        JavaUtils.AdsManagerLogInfo("BannerFAN.java", "onError", "Notify Event ADS_LOAD_FAILED");
        // The event carries no code; the FAN error code goes only to ReportInternalError.
        FAN.NotifyEvent(Constants.AdType.BANNER, Constants.EventType.ADS_LOAD_FAILED);
        FAN.ReportInternalError(Constants.AdType.BANNER, adError.getErrorCode());
    }

    public void onAdLoaded(Ad ad)
    {
        JavaUtils.AdsManagerLogInfo("BannerFAN.java", "onAdLoaded", "Notify Event ADS_LOADED");
        FAN.NotifyEvent(Constants.AdType.BANNER, Constants.EventType.ADS_LOADED);
    }

    public void onAdClicked(Ad ad)
    {
        JavaUtils.AdsManagerLogInfo("BannerFAN.java", "onAdClicked", "Notify Event ADS_CLICKED");
        FAN.NotifyEvent(Constants.AdType.BANNER, Constants.EventType.ADS_CLICKED);
    }

    public void onLoggingImpression(Ad ad)
    {
        // Impressions are logged but not forwarded to native code.
        JavaUtils.AdsManagerLogInfo("BannerFAN.java", "onLoggingImpression", "");
    }
}
