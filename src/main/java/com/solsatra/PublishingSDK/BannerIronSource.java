/*
 * Manages a single IronSource banner drawn over the app's views. Static fields hold the banner and
 * two nested containers, which LoadBanner creates on its first call and then reuses: a full-size
 * RelativeLayout added to AdsManager.relativeLayout, and a FrameLayout inside it that holds the
 * banner. LoadBanner, ShowBanner, ChangeBanner and HideBanner do their view work in runnables
 * posted to AdsManager.parentViewGroup, so those changes run on that view's thread in the order
 * they were posted. Each created banner gets a new BannerIronSource instance as its listener, and
 * its callbacks forward load, failure and click results to IronSourceAds.NotifyEvent. ShowBanner
 * and ChangeBanner act only after a posted LoadBanner has created a banner.
 */
package com.solsatra.PublishingSDK;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ironsource.mediationsdk.EBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

class BannerIronSource implements BannerListener
{
    /**
     * Current banner: null until a LoadBanner runnable creates one, and null again after
     * HideBanner's runnable runs.
     */
    private static IronSourceBannerLayout mIronSourceBannerLayout = null;
    private static RelativeLayout mBannerParentLayoutA = null; // Main relative layout
    private static FrameLayout  mBannerParentLayoutB = null; // banner container

    /**
     * sdkLocation is the IronSource placement name used for the capping check and the load
     * request, while adsLocation only travels in the ADS_REQUEST event.
     */
    public static void LoadBanner(final String sdkLocation, final String adsLocation)
    {
        JavaUtils.AdsManagerLog("BannerIronSource.java", "LoadBanner", " sdkLocation = ("+sdkLocation +"), adsLocation = ("+adsLocation+")");

        AdsManager.parentViewGroup.post(new Runnable() {
            public void run()
            {
        
                // Both containers are created once and kept for every later load, so repeated
                // loads reuse the same view hierarchy instead of stacking new layouts.
                if(mBannerParentLayoutA == null)
                {
                    mBannerParentLayoutA = new RelativeLayout(AdsManager.parentViewGroup.getContext());
                    AdsManager.relativeLayout.addView(mBannerParentLayoutA, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }

                if(mBannerParentLayoutB == null)
                {
                    mBannerParentLayoutB = new FrameLayout(AdsManager.parentViewGroup.getContext());
                    mBannerParentLayoutA.addView(mBannerParentLayoutB, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }

                // Check if the banner is capped
                if(IronSource.isBannerPlacementCapped(sdkLocation))
                {
                    JavaUtils.AdsManagerLogError("BannerIronSource.java", "LoadBanner", "IronSource banner  placement is capped");
                    JavaUtils.AdsManagerLogInfo("BannerIronSource.java", "LoadBanner", "Notify Event ADS_ERROR");
                    // A capped placement sends ADS_ERROR with empty locations and returns before
                    // any existing banner is destroyed, so a banner from an earlier load stays in
                    // place.
                    IronSourceAds.NotifyEvent(Constants.AdType.BANNER, "", Constants.EventType.ADS_ERROR, 0, 0, "", "");
                    return;
                }
                // A banner from an earlier load without HideBanner is destroyed and removed before
                // it is replaced.
                if(mIronSourceBannerLayout != null)
                {
                    IronSource.destroyBanner(mIronSourceBannerLayout);
                    mBannerParentLayoutB.removeView(mIronSourceBannerLayout);
                }
                // Phones get EBannerSize.SMART; any other device gets EBannerSize.TABLET.
                if(JavaUtils.isPhone)
                {
                    mIronSourceBannerLayout = IronSource.createBanner(AdsManager.mainActivity, EBannerSize.SMART);
                }
                else
                {
                    mIronSourceBannerLayout = IronSource.createBanner(AdsManager.mainActivity, EBannerSize.TABLET);
                }
                // If createBanner yields null, no ADS_REQUEST is sent, nothing is added and no
                // load is requested.
                if(mIronSourceBannerLayout != null)
                {
                    JavaUtils.AdsManagerLogInfo("BannerIronSource.java", "LoadBanner", "Notify Event ADS_REQUEST");
                    // The request event is sent before loadBanner is called, so it goes out before
                    // the load starts.
                    IronSourceAds.NotifyEvent(Constants.AdType.BANNER, sdkLocation, Constants.EventType.ADS_REQUEST, 0, 0, "", adsLocation);

                    // add the IronSource banner to its container
                    mBannerParentLayoutB.addView(mIronSourceBannerLayout);

                    // The listener is attached before loadBanner so the load result for this
                    // banner reaches a listener.
                    mIronSourceBannerLayout.setBannerListener(new BannerIronSource());

                    // request IronSource banner
                    IronSource.loadBanner(mIronSourceBannerLayout, sdkLocation);
                    
                }
            }
        });
    }

    /**
     * Makes both containers visible and sends ADS_VIEW; the two parameters are only logged. It
     * sees a banner only after LoadBanner's posted runnable has run; called before that, it sends
     * ADS_ERROR.
     */
    public static void ShowBanner(final String sdkLocation, final String adsLocation)
    {
        JavaUtils.AdsManagerLog("BannerIronSource.java", "ShowBanner", " sdkLocation = ("+sdkLocation +"), adsLocation = ("+adsLocation+")");

        if(mIronSourceBannerLayout != null)
        {
            AdsManager.parentViewGroup.post(new Runnable() {
                public void run()
                {
                    // Checked again on the UI thread because a HideBanner runnable posted in
                    // between may have cleared the banner.
                    if(mIronSourceBannerLayout != null && mBannerParentLayoutA != null && mBannerParentLayoutB != null)
                    {
                        mBannerParentLayoutA.setVisibility(View.VISIBLE);
                        mBannerParentLayoutB.setVisibility(View.VISIBLE);

                        JavaUtils.AdsManagerLogInfo("BannerIronSource.java", "ShowBanner", "Notify Event ADS_VIEW");
                        IronSourceAds.NotifyEvent(Constants.AdType.BANNER, "", Constants.EventType.ADS_VIEW, 0, 0, "", "");
                    }
                }
            });
        }
        else
        {
            JavaUtils.AdsManagerLogInfo("BannerIronSource.java", "ShowBanner", "Notify Event ADS_ERROR");
            IronSourceAds.NotifyEvent(Constants.AdType.BANNER, "", Constants.EventType.ADS_ERROR, 0, 0, "", "");
        }
    }

    /**
     * The new position is handed to JavaUtils even when no banner exists; only the layout update
     * is skipped.
     */
    public static void ChangeBanner( final int pos_x, final int pos_y, final int anchor)
    {
        JavaUtils.AdsManagerLogInfo("BannerIronSource.java", "ChangeBanner", String.format("pos_x = (%d), pos_y = (%d), anchor = (%d)", pos_x, pos_y, anchor));

        JavaUtils.SetBannerPositionAndAnchor( pos_x, pos_y, anchor);
        
        if(mIronSourceBannerLayout != null)
        {
            AdsManager.parentViewGroup.post(new Runnable() {
                public void run()
                {
                    // The parameters go on the FrameLayout container, so the whole container moves
                    // rather than the banner view itself.
                    mBannerParentLayoutB.setLayoutParams(JavaUtils.bannerLayoutParams);
                }
            });
            
        }
    }

    /**
     * Destroys the banner, detaches it and clears the field, so a later ShowBanner reports
     * ADS_ERROR until LoadBanner runs again.
     */
    public static void HideBanner()
    {
        AdsManager.parentViewGroup.post(new Runnable() {
            public void run() {
                if(mIronSourceBannerLayout != null)
                {
                    IronSource.destroyBanner(mIronSourceBannerLayout);
                    
                    if(mBannerParentLayoutA != null && mBannerParentLayoutB != null)
                    {
                        mBannerParentLayoutB.removeView(mIronSourceBannerLayout);
                        mBannerParentLayoutB.setVisibility(View.VISIBLE);
                        mBannerParentLayoutA.setVisibility(View.VISIBLE);
                    }

                    // Cleared even if the containers are missing, so the destroyed banner is never
                    // reused.
                    mIronSourceBannerLayout = null;
                }
                
            }
        });
        
        // ADS_FINISHED is sent at once on the caller's thread, before the posted removal runs, and
        // is sent even when there is no banner.
        JavaUtils.AdsManagerLog("BannerIronSource.java", "HideBanner", "Notify Event ADS_FINISHED");
        IronSourceAds.NotifyEvent(Constants.AdType.BANNER, "", Constants.EventType.ADS_FINISHED, "");
    }

    // java implementation of IronSource BannerListener

    public void onBannerAdLoaded()
    {
        JavaUtils.AdsManagerLogInfo("BannerIronSource.java", "onBannerAdLoaded", "Notify Event ADS_LOADED");
        // Listener events carry empty locations because the listener instance does not hold the
        // placement or ads location.
        IronSourceAds.NotifyEvent(Constants.AdType.BANNER, "", Constants.EventType.ADS_LOADED, 0, 0, "", "");
    }

    public void onBannerAdLoadFailed(IronSourceError error)
    {
        JavaUtils.AdsManagerLogError("BannerIronSource.java", "onBannerAdLoadFailed", "Banner load failed (" +error.getErrorCode()+ ") : " +error.getErrorMessage());
        JavaUtils.AdsManagerLogInfo("BannerIronSource.java", "onBannerAdLoadFailed", "Notify Event ADS_ERROR");
        // The IronSource error code travels as the numeric value of the ADS_ERROR event.
        IronSourceAds.NotifyEvent(Constants.AdType.BANNER, "", Constants.EventType.ADS_ERROR, error.getErrorCode(), 0, "", "");
    }

    public void onBannerAdClicked()
    {
        JavaUtils.AdsManagerLogInfo("BannerIronSource.java", "onBannerAdClicked", "Notify Event ADS_CLICKED");
        IronSourceAds.NotifyEvent(Constants.AdType.BANNER, "", Constants.EventType.ADS_CLICKED, 0, 0, "", "");
    }

    /**
     * These three callbacks only log and send no event.
     */
    public void onBannerAdScreenPresented()
    {
        JavaUtils.AdsManagerLogInfo("BannerIronSource.java", "onBannerAdScreenPresented", "");
    }

    public void onBannerAdScreenDismissed()
    {
        JavaUtils.AdsManagerLogInfo("BannerIronSource.java", "onBannerAdScreenDismissed", "");
    }

    public void onBannerAdLeftApplication()
    {
        JavaUtils.AdsManagerLogInfo("BannerIronSource.java", "onBannerAdLeftApplication", "");
    }
}
