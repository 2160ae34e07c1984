package com.solsatra.PublishingSDK;

/**
 * One rewarded placement of FAN, kept per adsLocation in FAN.s_incentivizedMap. It owns one
 * FANRewardedVideoAd, which reports its events under m_adsLocation.
 */
class IncentivizedFAN
{
    public final String m_customId;
    public final String m_adsLocation;
    public final FANRewardedVideoAd m_rewardedVideoAd;

    IncentivizedFAN(String customId, String adsLocation, String sdkLocation)
    {
        m_customId = customId;
        m_adsLocation = adsLocation;
        m_rewardedVideoAd = new FANRewardedVideoAd(this, sdkLocation);
    }

    /**
     * An ad that is still usable is reported loaded again instead of being reloaded.
     */
    void LoadIncentivized()
    {
        if (m_rewardedVideoAd.IsAdUsable())
        {
            JavaUtils.AdsManagerLogInfo("IncentivizedFAN.java", "LoadIncentivized", "Notify Event ADS_LOADED");
            FAN.NotifyEvent(Constants.AdType.INCENTIVIZED, Constants.EventType.ADS_LOADED, m_adsLocation);
        }
        else
        {
            m_rewardedVideoAd.LoadAd();
        }
    }

    void ShowIncentivized()
    {
        m_rewardedVideoAd.ShowAd();
    }

    boolean IsReadyToShow()
    {
        return m_rewardedVideoAd.IsAdUsable();
    }
}
