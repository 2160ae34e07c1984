package com.solsatra.PublishingSDK;

public class Constants {

    /**
     * The phone banner is 320x50 dp and the tablet banner is 728x90 dp.
     */
    static final int BANNER_WIDTH_DP = 320;
    static final int BANNER_HEIGHT_DP = 50;

    //Tablet banners
    static final int TABLET_WIDTH_DP = 728;
    static final int TABLET_HEIGHT_DP = 90;

    /**
     * The values below are the eventType codes sent to the native side. No code uses 7.
     */
    static class EventType
    {
        static final int ADS_LOADED = 0; // when an ads was loaded
        static final int ADS_VIEW = 1; // when an ad is shown
        static final int ADS_ERROR = 2; // when an ad fails
        static final int ADS_CLICKED = 3; // when an ad is clicked
        static final int ADS_FINISHED = 4; // when an ad is closed
        static final int ADS_REQUEST = 5; // when an new ad request is made
        static final int ADS_REWARD = 6; // when rewarded ad is completed
        static final int ADS_LOAD_FAILED = 8; // when failing loading an ad
        static final int ADS_DID_FINISH_CONFIGURE_MODULE = 102;
        static final int ADS_UNSUPPORTED_FIRMWARE = 103;
    }

    static class AdType
    {
        static final int BANNER = 0;
        static final int INTERSTITIAL = 1;
        static final int NATIVE = 2;
        static final int INCENTIVIZED = 3;
    }

    /**
     * These codes start at 100, presumably to keep them apart from provider error codes.
     */
    static class CustomErrors
    {
        static final int HIDE_BEFORE_LOADED = 100;
        static final int NATIVE_LAYOUT_FAIL = 101;
    }

    static class Provider
    {
        static final int ADMOB = 0;
        static final int FAN = 1;
    }

    /**
     * The anchor values run from 0 to 8 and are passed as an int to SetBannerPositionAndAnchor.
     */
    static class Anchor
    {
        static final int AD_TOP_LEFT = 0;
        static final int AD_TOP_RIGHT = 1;
        static final int AD_TOP_CENTER = 2;
        static final int AD_BOTTOM_CENTER = 3;
        static final int AD_BOTTOM_LEFT = 4;
        static final int AD_BOTTOM_RIGHT = 5;
        static final int AD_MIDDLE_RIGHT = 6;
        static final int AD_MIDDLE_LEFT = 7;
        static final int AD_CENTER = 8;
    }

    static String DO_NOT_PROCESS = "doNotProcess";
    static final int NATIVE_HEIGHT_DP_100 = 100;
    static final int NATIVE_HEIGHT_DP_300 = 300;

}
