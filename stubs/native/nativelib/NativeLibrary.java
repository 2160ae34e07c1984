// Stand-in for the SDK's native library (libPublishingSDK, C++), which is not in this repository:
// Robolectric shadows of the SDK's native methods, registered in robolectric.properties.
package nativelib;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Records each native call, in order, as its name and arguments, e.g. "nativeShowInterstitial[menu]".
 * nativeInit answers true and nativeOnBackPressed false. It holds no mediation logic and calls
 * nothing back.
 */
public class NativeLibrary {
    public static final List<String> calls = new ArrayList<>();

    static void Record(String name, Object... arguments) {
        calls.add(name + Arrays.toString(arguments));
    }

    @Implements(className = "com.solsatra.PublishingSDK.PublishingSDK")
    public static class ShadowPublishingSDK {
        @Implementation
        protected static boolean nativeInit(String bundleId, String appKey, int language, boolean testMode) {
            Record("nativeInit", bundleId, appKey, language, testMode);
            return true;
        }

        @Implementation
        protected static boolean nativeOnBackPressed() {
            Record("nativeOnBackPressed");
            return false;
        }

        @Implementation
        protected static void nativeSetGameLanguage(int value) {
            Record("nativeSetGameLanguage", value);
        }

        @Implementation
        protected static void nativeShowBanner(String location, int x, int y, int align) {
            Record("nativeShowBanner", location, x, y, align);
        }

        @Implementation
        protected static void nativeShowInterstitial(String location) {
            Record("nativeShowInterstitial", location);
        }

        @Implementation
        protected static void nativeShowIncentivizedAd(String location) {
            Record("nativeShowIncentivizedAd", location);
        }

        @Implementation
        protected static void nativeCheckIncentivizedAdAvailable(String location) {
            Record("nativeCheckIncentivizedAdAvailable", location);
        }

        @Implementation
        protected static void nativeHideBanner() {
            Record("nativeHideBanner");
        }

        @Implementation
        protected static void nativePause() {
            Record("nativePause");
        }

        @Implementation
        protected static void nativeResume() {
            Record("nativeResume");
        }

        @Implementation
        protected static void nativeClose() {
            Record("nativeClose");
        }

        @Implementation
        protected static void nativeSendPurchaseEvent(String contentID, int action, float price, String currencyCode) {
            Record("nativeSendPurchaseEvent", contentID, action, price, currencyCode);
        }

        @Implementation
        protected static void nativeShowMoreFreeGames() {
            Record("nativeShowMoreFreeGames");
        }
    }

    @Implements(className = "com.solsatra.PublishingSDK.AndroidAds")
    public static class ShadowAndroidAds {
        @Implementation
        protected static void NativeOnVolumeChanged(long parent) {
            Record("NativeOnVolumeChanged", parent);
        }

        @Implementation
        protected static void NativeOnActivityPause(long parent) {
            Record("NativeOnActivityPause", parent);
        }

        @Implementation
        protected static void NativeOnActivityResume(long parent) {
            Record("NativeOnActivityResume", parent);
        }

        @Implementation
        protected static void NativeOnActivityBackPressed(long parent) {
            Record("NativeOnActivityBackPressed", parent);
        }
    }

    @Implements(className = "com.solsatra.PublishingSDK.AdMob")
    public static class ShadowAdMob {
        @Implementation
        protected static void AdMobNotifyEvent(int type, int event, int errorCode, String errorDescription) {
            Record("AdMobNotifyEvent", type, event, errorCode, errorDescription);
        }

        @Implementation
        protected static void ReportInternalError(int type, int errorCode) {
            Record("AdMob.ReportInternalError", type, errorCode);
        }
    }

    @Implements(className = "com.solsatra.PublishingSDK.FAN")
    public static class ShadowFAN {
        @Implementation
        protected static void FanNotifyEvent(int type, int eventType, int value, String adsLocation) {
            Record("FanNotifyEvent", type, eventType, value, adsLocation);
        }

        @Implementation
        protected static void ReportInternalError(int type, int err_code) {
            Record("FAN.ReportInternalError", type, err_code);
        }
    }

    @Implements(className = "com.solsatra.PublishingSDK.IronSourceAds")
    public static class ShadowIronSourceAds {
        @Implementation
        protected static void IronSourceNotifyEvent(int adType, String sdkLocation, int eventType, int errorCode, int value, String message, String adsLocation) {
            Record("IronSourceNotifyEvent", adType, sdkLocation, eventType, errorCode, value, message, adsLocation);
        }
    }
}
