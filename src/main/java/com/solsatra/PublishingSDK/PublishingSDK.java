/*
 * Java front end of a native library: CreateInstance loads and initialises it and returns the
 * single instance, and each instance method checks its state and arguments before handing off to a
 * JNI method. Errors go to the PublishingListener instead of being thrown. SetCurrentActivity and
 * SetCurrentView must run before CreateInstance, which refuses to start without an activity and
 * view in Utils. After Close, every instance method reports SDK_IS_CLOSED and stops there.
 */
package com.solsatra.PublishingSDK;

import android.app.Activity;
import android.media.AudioManager;
import android.view.ViewGroup;

public class PublishingSDK
{
    /**
     * Never null on a created instance, because CreateInstance rejects a null listener.
     */
    PublishingListener listener = null;
    /**
     * Set once by Close and never cleared, so a closed instance stays unusable.
     */
    boolean isClosed = false;
    /**
     * Assigned only after native init succeeds; Close does not clear it, so any later
     * CreateInstance returns null.
     */
    static PublishingSDK instance;

    /**
     * Records only success, so a failed load is tried again on the next CreateInstance.
     */
    private static boolean nativeLibraryLoaded = false;

    private PublishingSDK(PublishingListener listener)
    {
        this.listener = listener;
    }
    
    public static PublishingSDK CreateInstance(String bundleId, String appKey, GameLanguage defaultLanguage, boolean testMode, PublishingListener listener)
    {
        // A second create returns null without calling the listener.
        if(instance != null) {
            return null;
        }
        
        // bundleId must be non-empty, but appKey only non-null; the activity and view come from
        // SetCurrentActivity and SetCurrentView.
        boolean hasError = (bundleId == null || bundleId.isEmpty() || appKey == null || listener == null || Utils.getActivity() == null || Utils.getView() == null);

        if(hasError) {
            if(listener != null)
                listener.OnError(SDKErrorCode.INVALID_PARAMETERS, "");

            return null;
        }
        
        boolean isNativeLoaded = LoadNativeLibrary();
        
        if(!isNativeLoaded)
        {
        	listener.OnError(SDKErrorCode.ERROR_LOADING_NATIVE_LIBRARY, "");
        	return null;
        }
        
        
        // A failed native init returns null with no listener call; instance stays null, so
        // creation can be tried again.
        boolean isNativeInit = nativeInit(bundleId, appKey, GameLanguage.toInt(defaultLanguage), testMode); 
        if(!isNativeInit) {
            return null;
        }

        instance = new PublishingSDK(listener);

        return instance;
    }
    
    
    private static boolean LoadNativeLibrary()
    {
        if(nativeLibraryLoaded) {
            return true;
        }

        boolean success = true;

        // UnsatisfiedLinkError is an Error, not an Exception, so it is named in the catch; without
        // it a missing library would escape CreateInstance.
        try {
            System.loadLibrary("PublishingSDK");
        } catch (Exception | UnsatisfiedLinkError ex) {
            success = false;
        }

        nativeLibraryLoaded = success;

        return success;
    }

    /**
     * Like the other show and check methods, it rejects calls after Close and an empty location
     * before reaching native code; align is sent as its int code.
     */
    public void ShowBanner(String location, int x, int y, AdAlign align)
    {
        if(isClosed) {
            listener.OnError(SDKErrorCode.SDK_IS_CLOSED, "");
            return;
        }

        if ( location== null || location.isEmpty())
        {
            listener.OnError(SDKErrorCode.INVALID_PARAMETERS, "Invalid location");
            return;
        }

        nativeShowBanner(location, x, y, align.toInt());
    }
    
    public void ShowInterstitial(String location)
    {
        if(isClosed) {
            listener.OnError(SDKErrorCode.SDK_IS_CLOSED, "");
            return;
        }
        
        if ( location== null || location.isEmpty())
        {
            listener.OnError(SDKErrorCode.INVALID_PARAMETERS, "Invalid location");
            return;
        }
        
        nativeShowInterstitial(location);
    }

    public void ShowIncentivizedAd(String location)
    {
        if(isClosed) {
            listener.OnError(SDKErrorCode.SDK_IS_CLOSED, "");
            return;
        }
        
        if ( location== null || location.isEmpty())
        {
            listener.OnError(SDKErrorCode.INVALID_PARAMETERS, "Invalid location");
            return;
        }

        nativeShowIncentivizedAd(location);
    }
    
    public void CheckIncentivizedAdAvailable(String location)
    {
        if(isClosed) {
            listener.OnError(SDKErrorCode.SDK_IS_CLOSED, "");
            return;
        }
        
        if ( location== null || location.isEmpty())
        {
            listener.OnError(SDKErrorCode.INVALID_PARAMETERS, "Invalid location");
            return;
        }
        
        nativeCheckIncentivizedAdAvailable(location);
    }
    

    public void HideBanner()
    {
        if(isClosed) {
            listener.OnError(SDKErrorCode.SDK_IS_CLOSED, "");
            return;
        }

        nativeHideBanner();
    }
    
    public void Pause()
    {
        if(isClosed) {
            listener.OnError(SDKErrorCode.SDK_IS_CLOSED, "");
            return;
        }

        nativePause();
    }
    
    public void Resume()
    {
        if(isClosed) {
            listener.OnError(SDKErrorCode.SDK_IS_CLOSED, "");
            return;
        }

        nativeResume();
    }
    
    /**
     * Returns false when closed; otherwise it returns whatever native code decides.
     */
    public boolean OnBackPressed()
    {
        if(isClosed) {
            listener.OnError(SDKErrorCode.SDK_IS_CLOSED, "");
            return false;
        }

        return nativeOnBackPressed();
    }
    
    public void SetGameLanguage(GameLanguage l)
    {
        if(isClosed) {
            listener.OnError(SDKErrorCode.SDK_IS_CLOSED, "");
            return;
        }

        nativeSetGameLanguage(GameLanguage.toInt(l));
    }
    
    /**
     * Only contentID is validated; price and currency pass through unchecked, and action goes down
     * as its code, such as 240959 for SUBSCRIBE.
     */
    public void SendPurchaseEvent(String contentID, PurchaseAction action, float price, String currency)
    {
        if(isClosed) {
            listener.OnError(SDKErrorCode.SDK_IS_CLOSED, "");
            return;
        }

        if ( contentID== null || contentID.isEmpty())
        {
            listener.OnError(SDKErrorCode.INVALID_PARAMETERS, "Invalid contentID");
            return;
        }

        nativeSendPurchaseEvent(contentID, action.toInt(), price, currency);
    }

    public void ShowMoreFreeGames()
    {
        if(isClosed) {
            listener.OnError(SDKErrorCode.SDK_IS_CLOSED, "");
            return;
        }

        nativeShowMoreFreeGames();
    }
    
    /**
     * The flag is set before nativeClose, and a second Close reports SDK_IS_CLOSED instead of
     * closing again.
     */
    public void Close()
    {
        if(isClosed) {
            listener.OnError(SDKErrorCode.SDK_IS_CLOSED, "");
            return;
        }

        this.isClosed = true;

        nativeClose();
    }
    
    /**
     * Static so it can run before CreateInstance; a null activity reaches a listener only if an
     * instance already exists.
     */
    public static void SetCurrentActivity(Activity activity)
    {
    	
    	if (activity == null) {
    		if(instance != null && instance.listener != null) {
                instance.listener.OnError(SDKErrorCode.INVALID_PARAMETERS, "Invalid activity");
            } 
            return;
        }
    	
    	Utils.setActivity(activity);
    	
    	// Makes the hardware volume keys control STREAM_MUSIC while this activity is in front.
    	activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    	
    	// Utils and AdsManager are both updated; CreateInstance checks the one held by Utils.
    	AdsManager.SetActivity(activity);

    }
    
    public static void SetCurrentView(ViewGroup view)
    {
    	if (view == null) {
            if(instance != null && instance.listener != null) {
                instance.listener.OnError(SDKErrorCode.INVALID_PARAMETERS, "Invalid view");
            } 
            return;
        }
    	
    	Utils.setView(view);
    	
    	AdsManager.SetView(view);

    }

    /**
     * Bound to the PublishingSDK library that LoadNativeLibrary loads; calling any of these before
     * it loads throws UnsatisfiedLinkError.
     */
    private static native boolean nativeInit(String bundleId, String appKey, int language, boolean testMode);
    private static native boolean nativeOnBackPressed();
    private static native void nativeSetGameLanguage(int 		value);
	private static native void nativeShowBanner(String location, int x, int y, int align);
	private static native void nativeShowInterstitial(String location);
	private static native void nativeShowIncentivizedAd(String location);
	private static native void nativeCheckIncentivizedAdAvailable(String location);		
	private static native void nativeHideBanner();
	private static native void nativePause();
	private static native void nativeResume();
	private static native void nativeClose();
	private static native void nativeSendPurchaseEvent(String contentID, int action, float price, String currencyCode);
	private static native void nativeShowMoreFreeGames();
}
