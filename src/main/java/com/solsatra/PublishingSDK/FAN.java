/*
 * Static front for the com.facebook.ads ad flow. Banner, interstitial and native calls are handed
 * straight to BannerFAN, InterstitialFAN and NativeFAN, while rewarded ads keep one
 * IncentivizedFAN per ads location in s_incentivizedMap. Configure must run first, because it
 * creates that map, which LoadIncentivized, ShowIncentivized and CheckAdAvailable read. Failed
 * rewarded loads are counted, and after 20 of them LoadIncentivized refuses requests for one hour
 * unless a successful load resets the counter first. Results reach the native side through the
 * NotifyEvent overloads, which fill in 0 and "" for an omitted value or ads location.
 */
package com.solsatra.PublishingSDK;

import com.facebook.ads.internal.settings.AdInternalSettings;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

class FAN
{
    /**
     * Keyed by adsLocation and null until Configure runs.
     */
    public static Map<String, IncentivizedFAN> s_incentivizedMap;

    /**
     * The counter is compared with ==, so only the failure that makes it exactly 20 sets the
     * wake-up time; failures after that do not push it later.
     */
    static final int FAN_NUMBER_OF_FAILED_IV_LOADS_THAT_TRIGGER_SLEEPING_MODE = 20;
    public static int s_numberOfFailedLoads = 0;

    public static long s_timeToWakeUpFromSleepingMode = 0;

    public static final int MINIMUM_API_LEVEL = 15;

    public static void IncrementNumberOfFailedLoads()
    {
        ++s_numberOfFailedLoads;
        if(s_numberOfFailedLoads == FAN_NUMBER_OF_FAILED_IV_LOADS_THAT_TRIGGER_SLEEPING_MODE)
        {
            // 60*60*1000 = 3,600,000 ms; for example, a 20th failure at time T blocks loads until
            // T + 3,600,000.
            s_timeToWakeUpFromSleepingMode =Calendar.getInstance().getTimeInMillis() + 60*60*1000;
        }
    }

    /**
     * A wake-up time of 0 means not sleeping, which is how LoadIncentivized tells the two states
     * apart.
     */
    public static void ResetFailedLoadsCounter()
    {
        s_numberOfFailedLoads = 0;
        s_timeToWakeUpFromSleepingMode = 0;
    }
    
    public static void  Configure(boolean testEnabled)
    {
        // Created before the API check so the map exists even when configuration stops early; a
        // repeat Configure drops all existing entries.
        s_incentivizedMap = new HashMap<String, IncentivizedFAN>();
        
        if(android.os.Build.VERSION.SDK_INT < MINIMUM_API_LEVEL)
        {
            JavaUtils.AdsManagerLogInfo("FAN.java ", "Configure", "Current API level is lower than the accepted API level: "+ MINIMUM_API_LEVEL +". FAN SDK will not be configured");
            JavaUtils.AdsManagerLogInfo("FAN.java", "Configure", "Notify Event ADS_SDK_CONFIGURATION_FAILED");
            return;
        }
        if(testEnabled == true)
        {
            JavaUtils.AdsManagerLogInfo("FAN.java ", "Configure", "FAN TEST ADS ENABLED!");
            // Test mode is only ever switched on here, never off.
            AdInternalSettings.setTestMode(true);
        }

        JavaUtils.AdsManagerLogInfo("FAN.java", "Configure", "Notify Event ADS_SDK_CONFIGURATION_SUCCEEDED");
    }

    /**
     * Position is stored in JavaUtils first because BannerFAN.ShowBanner takes no arguments.
     */
    public static void ShowBanner(int pos_x, int pos_y, int anchor)
    {
        JavaUtils.SetBannerPositionAndAnchor( pos_x, pos_y, anchor);

        BannerFAN.ShowBanner();
    }

    /**
     * The ads location is not passed on for banners; LoadInterstitial below does the same.
     */
    public static void LoadBanner(String sdkLocation, String adsLocation)
    {
        BannerFAN.LoadBanner(sdkLocation);
    }

    public static void ChangeBanner( int pos_x, int pos_y, int anchor)
    {
        BannerFAN.ChangeBanner( pos_x, pos_y, anchor);
    }

    public static void LoadInterstitial(String sdkLocation, String adsLocation)
    {
        InterstitialFAN.LoadInterstitial(sdkLocation);
    }

    public static void ShowInterstitial( )
    {
        InterstitialFAN.ShowInterstitial();
    }

    public static void LoadNative(String sdkLocation, String adsLocation)
    {
        NativeFAN.LoadNative(sdkLocation, adsLocation);
    }

    public static void ShowNative(int size_x, int size_y, int pos_x, int pos_y, String layoutName, String fontLocation)
    {
        NativeFAN.ShowNative( size_x, size_y, pos_x, pos_y, layoutName, fontLocation );
    }
    public static void LoadIncentivized(String sdkLocation, String adsLocation, String customid)
    {
        // Still before the wake-up time: fail fast with ADS_LOAD_FAILED. Past it: reset the
        // counter and wake-up time, then load normally.
        if(s_timeToWakeUpFromSleepingMode != 0 && Calendar.getInstance().getTimeInMillis() < s_timeToWakeUpFromSleepingMode)
        {
            JavaUtils.AdsManagerLogInfo("FAN.java", "LoadIncentivized", "FAN SDK is in sleeping mode");
            JavaUtils.AdsManagerLogInfo("FAN.java", "LoadIncentivized", "Notify Event ADS_LOAD_FAILED");
            NotifyEvent(Constants.AdType.INCENTIVIZED, Constants.EventType.ADS_LOAD_FAILED, adsLocation);
            return;
        }
        else if(s_timeToWakeUpFromSleepingMode != 0 && Calendar.getInstance().getTimeInMillis() >= s_timeToWakeUpFromSleepingMode)
        {
            JavaUtils.AdsManagerLogInfo("FAN.java", "LoadIncentivized", "FAN SDK sleeping mode was turned off");
            ResetFailedLoadsCounter();
        }
        // One instance per adsLocation: for an existing key, the customid and sdkLocation of later
        // calls are ignored and the first ones stay.
        if(s_incentivizedMap.containsKey(adsLocation))
        {
            IncentivizedFAN incentivized = s_incentivizedMap.get(adsLocation);
            incentivized.LoadIncentivized();
        }
        else
        {
            IncentivizedFAN incentivized = new IncentivizedFAN(customid, adsLocation, sdkLocation);
            s_incentivizedMap.put(adsLocation, incentivized);
            incentivized.LoadIncentivized();
        }

    }

    public static void ShowIncentivized(final String adsLocation)
    {
        if(s_incentivizedMap.containsKey(adsLocation))
        {
            IncentivizedFAN incentivized = s_incentivizedMap.get(adsLocation);
            incentivized.ShowIncentivized();
        }
        else
        {
            JavaUtils.AdsManagerLogInfo("FAN.java", "ShowIncentivized", "Notify Event ADS_ERROR");
            // This three-argument overload sends an empty ads location.
            NotifyEvent(Constants.AdType.INCENTIVIZED, Constants.EventType.ADS_ERROR, 0);
        }
    }

    /**
     * Every type except incentivized reports true; incentivized needs an entry for adsLocation
     * that is ready to show.
     */
    public static boolean CheckAdAvailable(int adType, String sdkLocation, String adsLocation)
    {
        boolean available = true;
        if(adType == Constants.AdType.INCENTIVIZED)
        {
            available = s_incentivizedMap.containsKey(adsLocation) && s_incentivizedMap.get(adsLocation).IsReadyToShow();
        }
        return available;
    }

    public static void ChangeNative(final int pos_x, final int pos_y)
    {
        NativeFAN.ChangeNative(pos_x, pos_y);
    }

    public static void HideBanner()
    {
        BannerFAN.HideBanner();
    }
    public static void HideNative()
    {
        NativeFAN.HideNative();
    }

    public static native void ReportInternalError(int type, int err_code);

    /**
     * Implemented natively; each NotifyEvent overload below forwards here with defaults filled in.
     */
    public static native void FanNotifyEvent(int type, int eventType, int value, String adsLocation);
    
    public static void NotifyEvent(final int type, final int eventType, final int value)
    {
        
        FanNotifyEvent(type, eventType, value, "");
    }

    public static void NotifyEvent(final int type, final int eventType, final int value, final String adsLocation)
    {
        
        FanNotifyEvent(type, eventType, value, adsLocation);
    }

    
    public static void NotifyEvent(final int type, final int eventType)
    {
        
        FanNotifyEvent(type, eventType, 0, "");
    }

    
    public static void NotifyEvent(final int type, final int eventType, final String adsLocation)
    {
        
        FanNotifyEvent(type, eventType, 0, adsLocation);
    }
}
