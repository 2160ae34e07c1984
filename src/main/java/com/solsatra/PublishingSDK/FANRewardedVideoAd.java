/*
 * Wraps one RewardedVideoAd for a placement on behalf of an IncentivizedFAN, and acts as its own
 * load, reward and server-reward listener. LoadAd marks a load as in progress and posts creation
 * to the UI thread, destroying any earlier ad first. onAdLoaded and onError clear that mark, and
 * either record the load time and reset FAN's failure counter or count a failure in FAN.
 * IsAdUsable accepts only a loaded ad that passes the one-hour age check in IsLoadingTimeExpired.
 * Every event goes through FAN.NotifyEvent tagged with the owner's ads location.
 */
package com.solsatra.PublishingSDK;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardData;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.facebook.ads.S2SRewardedVideoAdListener;

import java.util.Calendar;

public class FANRewardedVideoAd implements RewardedVideoAdListener, S2SRewardedVideoAdListener
{
    
    /**
     * Placement id handed to the RewardedVideoAd constructor.
     */
    public final String m_placement;
    /**
     * Set in onAdLoaded; before any load it is 0, but IsAdUsable checks isAdLoaded first and
     * short-circuits.
     */
    public long m_loadingTime;
    public IncentivizedFAN m_incentivizedFANInstance;
    public RewardedVideoAd m_rewardedVideoAd;
    /**
     * True from LoadAd until onAdLoaded or onError; LoadAd calls made meanwhile return at once,
     * and onError uses it to tell a load failure from a later error.
     */
    public boolean m_isLoadInProgress;

    
    /**
     * Age is measured from m_loadingTime. Exactly 60 whole minutes (3,600,000 to 3,659,999 ms) is
     * not yet expired, since only minutes > 60 counts.
     */
    public boolean IsLoadingTimeExpired()
    {
        Calendar cal = Calendar.getInstance();

        long difference = cal.getTimeInMillis() - m_loadingTime;
        // Whole minutes. For example, 3,700,000 ms gives 61, which counts as expired. A negative
        // value, meaning the clock went backwards, is also treated as expired.
        long minutes = difference / 1000L / 60L;

        if ((minutes > 60L) || (minutes < 0L)) {
            JavaUtils.AdsManagerLogInfo("FANRewardedVideoAd.java", "IsLoadingTimeExpired", "Placement " + this.m_placement + " was cached for more than an hour. It needs to be reloaded");
            return true;
        }
        return false;
    }

    public FANRewardedVideoAd(IncentivizedFAN incentivizedFANInstance, String placement) {
        m_placement = placement;
        m_incentivizedFANInstance = incentivizedFANInstance;
        m_rewardedVideoAd = null;
        m_isLoadInProgress = false;
    }

    public void LoadAd()
    {
        if(m_isLoadInProgress == true)
        {
            return;
        }

        m_isLoadInProgress = true;
        // Without a parent view the flag is cleared at once and ADS_LOAD_FAILED is sent, but no
        // failure is counted in FAN.
        if(AdsManager.parentViewGroup != null) {
            AdsManager.parentViewGroup.post(new Runnable() {
                public void run() {
                    // The previous ad is destroyed before a new one replaces it.
                    if (m_rewardedVideoAd != null) {
                        m_rewardedVideoAd.destroy();
                        m_rewardedVideoAd = null;
                    }
                    m_rewardedVideoAd = new RewardedVideoAd(AdsManager.mainActivity, m_placement );

                    // The owner's custom id and ads location are read when the runnable runs and
                    // attached as reward data.
                    m_rewardedVideoAd.setRewardData(new RewardData(m_incentivizedFANInstance.m_customId, m_incentivizedFANInstance.m_adsLocation));
                    // Registering this object also delivers the server-reward callbacks, because
                    // it implements S2SRewardedVideoAdListener.
                    m_rewardedVideoAd.setAdListener(FANRewardedVideoAd.this);
                    m_rewardedVideoAd.loadAd();
                }
            });
        } else{
            m_isLoadInProgress = false;
            JavaUtils.AdsManagerLogInfo("FANRewardedVideoAd.java ", "LoadAd", "Notify Event ADS_LOAD_FAILED");
            FAN.NotifyEvent(Constants.AdType.INCENTIVIZED, Constants.EventType.ADS_LOAD_FAILED, m_incentivizedFANInstance.m_adsLocation);
        }

    }

    /**
     * Loaded state is checked on the UI thread when the runnable runs; the age limit is not
     * checked here.
     */
    public void ShowAd()
    {
        JavaUtils.AdsManagerLogInfo("FANRewardedVideoAd.java", "ShowAd", "Display placement " + this.m_placement);
        if(AdsManager.parentViewGroup != null) {
            AdsManager.parentViewGroup.post(new Runnable() {
                public void run() {
                    if (m_rewardedVideoAd != null && m_rewardedVideoAd.isAdLoaded()) {
                        m_rewardedVideoAd.show();
                    } else {
                        JavaUtils.AdsManagerLogInfo("FANRewardedVideoAd.java", "ShowAd", "Notify Event ADS_ERROR");

                        FAN.NotifyEvent(Constants.AdType.INCENTIVIZED, Constants.EventType.ADS_ERROR, 0, m_incentivizedFANInstance.m_adsLocation);
                        FAN.ReportInternalError(Constants.AdType.INCENTIVIZED, 11111);
                    }
                }
            });
        }
        else{
            JavaUtils.AdsManagerLogInfo("FANRewardedVideoAd.java", "ShowAs", "Notify Event ADS_ERROR");

            FAN.NotifyEvent(Constants.AdType.INCENTIVIZED, Constants.EventType.ADS_ERROR, 0, m_incentivizedFANInstance.m_adsLocation);
        }
    }

    /**
     * Short-circuit order matters: the age check only runs for an ad that exists and reports
     * loaded.
     */
    public boolean IsAdUsable()
    {
        return (m_rewardedVideoAd != null && m_rewardedVideoAd.isAdLoaded() == true && IsLoadingTimeExpired() == false);
    }

    public void onRewardedVideoCompleted()
    {
        JavaUtils.AdsManagerLogInfo("FANRewardedVideoAd.java", "onRewardedVideoCompleted", "");
    }

    public void onLoggingImpression(Ad ad)
    {
        JavaUtils.AdsManagerLogInfo("FANRewardedVideoAd.java", "onLoggingImpression", "Notify Event ADS_VIEW");
        FAN.NotifyEvent(Constants.AdType.INCENTIVIZED, Constants.EventType.ADS_VIEW, m_incentivizedFANInstance.m_adsLocation);
    }

    public void onRewardedVideoClosed()
    {
        JavaUtils.AdsManagerLogInfo("FANRewardedVideoAd.java", "onRewardedVideoClosed", "Notify Event ADS_FINISHED");
        FAN.NotifyEvent(Constants.AdType.INCENTIVIZED, Constants.EventType.ADS_FINISHED, m_incentivizedFANInstance.m_adsLocation);
    }

    public void onError(Ad ad, AdError adError)
    {
        // A null adError falls back to code 0 and an empty message.
        int errorCode = adError != null ? adError.getErrorCode() : 0;
        String errorMsg = adError != null ? adError.getErrorMessage() : "";

        JavaUtils.AdsManagerLogError("FANRewardedVideoAd.java", "onError", "error code = (" + errorCode + ") error message = (" + errorMsg + ")");
        
        // A failure during a load counts toward FAN's sleeping mode; an error after loading only
        // sends ADS_ERROR.
        if (this.m_isLoadInProgress == true)
        {
            JavaUtils.AdsManagerLogInfo("FANRewardedVideoAd.java ", "onError", "Notify Event ADS_LOAD_FAILED");
            FAN.NotifyEvent(Constants.AdType.INCENTIVIZED, Constants.EventType.ADS_LOAD_FAILED, m_incentivizedFANInstance.m_adsLocation);

            this.m_isLoadInProgress = false;
            FAN.IncrementNumberOfFailedLoads();
        }
        else
        {
            JavaUtils.AdsManagerLogInfo("FANRewardedVideoAd.java", "onError", "Notify Event ADS_ERROR");
            FAN.NotifyEvent(Constants.AdType.INCENTIVIZED, Constants.EventType.ADS_ERROR, 0, m_incentivizedFANInstance.m_adsLocation);
        }

        // Reported in both branches, with 0 when adError was null.
        FAN.ReportInternalError(Constants.AdType.INCENTIVIZED, errorCode);
    }

    public void onAdLoaded(Ad ad)
    {
        JavaUtils.AdsManagerLogInfo("FANRewardedVideoAd.java", "onAdLoaded", "Placement " + this.m_placement + " loaded successfully");
        this.m_isLoadInProgress = false;

        Calendar cal = Calendar.getInstance();
        m_loadingTime = cal.getTimeInMillis();
        // A success clears the failure count and wake-up time shared by all placements, so
        // counting starts again from zero.
        FAN.ResetFailedLoadsCounter();
        JavaUtils.AdsManagerLogInfo("FANRewardedVideoAd.java ", "onAdLoaded", "Notify Event ADS_LOADED");
        FAN.NotifyEvent(Constants.AdType.INCENTIVIZED, Constants.EventType.ADS_LOADED, m_incentivizedFANInstance.m_adsLocation);
    }

    public void onAdClicked(Ad ad)
    {
        JavaUtils.AdsManagerLogInfo("FANRewardedVideoAd.java", "onAdClicked", "Notify Event ADS_CLICKED");
        FAN.NotifyEvent(Constants.AdType.INCENTIVIZED, Constants.EventType.ADS_CLICKED, m_incentivizedFANInstance.m_adsLocation);
    }

    public void onRewardServerSuccess()
    {
        JavaUtils.AdsManagerLogInfo("FANRewardedVideoAd.java", "onRewardServerSuccess", "Notify Event ADS_REWARD");
        // Success sends ADS_REWARD with value 0 through this overload.
        FAN.NotifyEvent(Constants.AdType.INCENTIVIZED, Constants.EventType.ADS_REWARD, m_incentivizedFANInstance.m_adsLocation);
    }

    public void onRewardServerFailed()
    {
        JavaUtils.AdsManagerLogInfo("FANRewardedVideoAd.java", "onRewardServerFailed ", "Notify Event ADS_REWARD");
        // Failure also sends ADS_REWARD, but with value 1, so the receiver tells the outcomes
        // apart by value.
        FAN.NotifyEvent(Constants.AdType.INCENTIVIZED, Constants.EventType.ADS_REWARD, 1, m_incentivizedFANInstance.m_adsLocation);
    }
}
