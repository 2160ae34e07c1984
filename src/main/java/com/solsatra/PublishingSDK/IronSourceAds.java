package com.solsatra.PublishingSDK;

/**
 * Hands IronSource events to the native library.
 */
class IronSourceAds
{
	public static void NotifyEvent(int adType, String sdkLocation, int eventType, int errorCode, int value, String message, String adsLocation)
	{
		IronSourceNotifyEvent(adType, sdkLocation, eventType, errorCode, value, message, adsLocation);
	}

	/**
	 * errorCode and value default to 0 and the message to an empty string.
	 */
	public static void NotifyEvent(int adType, String sdkLocation, int eventType, String adsLocation)
	{
		IronSourceNotifyEvent(adType, sdkLocation, eventType, 0, 0, "", adsLocation);
	}

	public static native void IronSourceNotifyEvent(int adType, String sdkLocation, int eventType, int errorCode, int value, String message, String adsLocation);
}
