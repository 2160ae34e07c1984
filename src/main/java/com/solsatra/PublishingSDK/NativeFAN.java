/*
 * Shows one Facebook Audience Network native ad inside the app's root layout. The ad, its wrapper
 * layout and the placement name are kept in static fields that every method shares. LoadNative
 * creates and loads the ad, ShowNative with arguments builds and attaches the view, ChangeNative
 * moves it, and HideNative or the close button tears it down through DistroyNative. LoadNative,
 * the ShowNative overload with arguments, ChangeNative and HideNative post their work to
 * AdsManager.parentViewGroup, so it runs on the UI thread in the order it was posted. Each of them
 * returns without doing anything when that group is null.
 */
package com.solsatra.PublishingSDK;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

class NativeFAN {
	
	/**
	 * Placement name from the latest LoadNative call; it is attached to every event, including
	 * those raised by NativeFANListener.
	 */
	public static String m_adsLocation = "";
	public static NativeAd nativeAd;
    public static RelativeLayout nativeAdLayout;
	
	/**
	 * True only after a show whose settings succeeded while an ad existed; HideNative uses it to
	 * choose ADS_FINISHED over HIDE_BEFORE_LOADED, then resets it.
	 */
	private static boolean m_isShown = false;
	
	public static void LoadNative(String sdkLocation, String adsLocation) {
        // Stored before the null check below, so the location changes even when nothing gets
        // loaded.
        m_adsLocation = adsLocation;
        JavaUtils.AdsManagerLogInfo("NativeFAN.java", "LoadNative ", "sdkLOcation = (" + sdkLocation + ")");
        
        if (AdsManager.parentViewGroup == null) {
        	return;
        }
	
		// HideNative posts its teardown first, so on the UI queue the old ad is destroyed before
		// the runnable below replaces nativeAd. An ad loaded but never shown has no layout, so the
		// runnable destroys it itself.
		if( nativeAdLayout != null){		
			HideNative();
		}
		
		AdsManager.parentViewGroup.post(new Runnable() {
	            public void run() {
	               
	    			if (nativeAd != null) {
	    				nativeAd.destroy();
	    			}
	    			// The listener set here reports load success or failure later; nothing appears
	    			// on screen until ShowNative is called.
	    			nativeAd = new NativeAd(AdsManager.mainActivity, sdkLocation);
	                nativeAd.setAdListener(new NativeFANListener());
	                nativeAd.loadAd();
	            }
	        });


	}

	public static void ShowNative(final int size_x, final int size_y, final int pos_x, final int pos_y, final String layoutName, final String fontLocation) {
		
		if (AdsManager.parentViewGroup == null) {
        	return;
        }
		
		AdsManager.parentViewGroup.post(new Runnable() {
            public void run() {					
				// ShowNative() reads the JavaUtils view fields and layout params, so this must
				// succeed first; a false result is reported as NATIVE_LAYOUT_FAIL and nothing is
				// built.
				if (JavaUtils.SetNativeSettings(size_x, size_y, pos_x , pos_y, 
           				 									layoutName, fontLocation)) {
        			ShowNative();
        			// ShowNative() does nothing without an ad, so showing before a load leaves
        			// this false and a later hide reports HIDE_BEFORE_LOADED.
        			m_isShown = nativeAd != null;
				 
				} else {
					JavaUtils.AdsManagerLogError("NativeFAN.java", "ShowNative", "SetNativeSettings failed");
					JavaUtils.AdsManagerLogInfo("NativeFAN.java", "ShowNative", "Notify Event ADS_ERROR");
					FAN.NotifyEvent(Constants.AdType.NATIVE, Constants.EventType.ADS_ERROR, Constants.CustomErrors.NATIVE_LAYOUT_FAIL, m_adsLocation);
				}
			}
	  });
		
		
	}
	
	public static void ChangeNative(final int pos_x, final int pos_y) {
		if (AdsManager.parentViewGroup == null) {
        	return;
        }
		AdsManager.parentViewGroup.post(new Runnable() {

			@Override
			public void run() {
				if(nativeAdLayout != null){
					// The new position takes effect only once the params are set again on the
					// wrapper; with no wrapper shown the request is dropped.
					JavaUtils.ChangeNativePosition(pos_x, pos_y);
					
	            	nativeAdLayout.setLayoutParams(JavaUtils.nativeLayoutParams);
				}
			}
		});

	}
	
	/**
	 * Not posted, so it must run on the UI thread, as it does from the overload's runnable; it
	 * does nothing when no ad exists.
	 */
	public static void ShowNative() {
		JavaUtils.AdsManagerLogInfo("NativeFAN.java", "ShowNative", "");
		
		if (nativeAd != null) {

			// Each call creates a new wrapper and stores it in nativeAdLayout, which DistroyNative
			// later removes from AdsManager.relativeLayout.
			nativeAdLayout = new RelativeLayout(AdsManager.mainActivity);
           	
           	nativeAdLayout.setLayoutParams(JavaUtils.nativeLayoutParams);
           	// ADD Native add on parrent layout
           	nativeAdLayout.addView(JavaUtils.nativeAdView);

           	// ADD close button on parrent layout
           	if(JavaUtils.hasCloseButton){
        	   JavaUtils.AdsManagerLogInfo("NativeFAN.java", "ShowNative", "hasCloseButton");
        			
            	// The close button's existing size and margins are copied into RelativeLayout
            	// params so it can be pinned to the wrapper's top-right corner.
            	ViewGroup.LayoutParams iconButtonParrams = JavaUtils.closeAdButton.getLayoutParams();
                RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                        iconButtonParrams);
                relativeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

                if (iconButtonParrams instanceof ViewGroup.MarginLayoutParams) {
                	ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) iconButtonParrams;
                    relativeParams.setMargins(marginParams.leftMargin,
                            marginParams.topMargin, marginParams.rightMargin,
                            marginParams.bottomMargin);
                }
            	
            	// A View can have only one parent, and the button may still sit in an earlier
            	// parent, so it is detached first or addView would throw.
            	JavaUtils.RemoveViewFromParent(JavaUtils.closeAdButton);
           		nativeAdLayout.addView(JavaUtils.closeAdButton, relativeParams);

           		// Set again on every show, so a click hides whatever ad is current when the hide
           		// runs.
           		JavaUtils.closeAdButton.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       JavaUtils.AdsManagerLogInfo("NativeFAN.java", "ShowNative", "Click closeAdButton(FAN) native");
                       HideNative();
                   }
            	});
            }	

        	// Each text asset is copied only when the ad supplies it and the layout has the
        	// matching view, so a layout may leave out any of these views.
        	if( nativeAd.getAdCallToAction()!= null && JavaUtils.nativeAdCallToAction!= null){			
        		JavaUtils.nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        	}

        	if( nativeAd.getAdHeadline()!= null && JavaUtils.nativeAdTitle!= null){            		
        		JavaUtils.nativeAdTitle.setText(nativeAd.getAdHeadline());
        	}

        	if( nativeAd.getAdBodyText()!= null && JavaUtils.nativeAdBody!= null){            		
        		JavaUtils.nativeAdBody.setText(nativeAd.getAdBodyText());
        	}		
        	
        	// When an icon is also present, the call below registers the same views again, this
        	// time with the icon view.
        	if( nativeAd.getAdCoverImage()!= null && JavaUtils.nativeMediaView!= null){            		
        		nativeAd.registerViewForInteraction(JavaUtils.nativeAdView, (MediaView) JavaUtils.nativeMediaView);
        	}
            		
        	if( nativeAd.getAdSocialContext()!= null && JavaUtils.nativeAdSocialContext!= null){				
        		JavaUtils.nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        	}
           	
           	if( nativeAd.getAdIcon()!= null && JavaUtils.nativeAdIcon!= null && JavaUtils.nativeMediaView!= null){
           		nativeAd.registerViewForInteraction(JavaUtils.nativeAdView, (MediaView) JavaUtils.nativeMediaView, JavaUtils.nativeAdIcon);
           	}
           	
           	// Cleared first so that repeated shows hold a single AdChoices view.
           	if( JavaUtils.nativeAdFavIcon !=null){
           		
           		JavaUtils.nativeAdFavIcon.removeAllViews();
           		
           		AdChoicesView adChoicesView = new AdChoicesView(AdsManager.mainActivity, nativeAd, true);
           		JavaUtils.nativeAdFavIcon.addView(adChoicesView, 0);
           		
           	}
           	
           	// Attached only after every asset is bound; ADS_VIEW is sent right after.
           	AdsManager.relativeLayout.addView(nativeAdLayout);
          	JavaUtils.AdsManagerLog("NativeFAN.java ", "ShowNative", " Notify Event ADS_VIEW");
            FAN.NotifyEvent(Constants.AdType.NATIVE, Constants.EventType.ADS_VIEW, m_adsLocation);	           	

        }
	}
	
	public static void HideNative() {
		if (AdsManager.parentViewGroup == null) {
        	return;
        }
		// Posted behind any pending load or show, so it acts on the ad as it stands when the queue
		// reaches it.
		AdsManager.parentViewGroup.post(new Runnable() {			
			@Override
			public void run() {		
				if ( nativeAd != null) {
					// The ad is destroyed whether or not it was shown; only the event sent
					// differs.
					DistroyNative();
					if(m_isShown ){
						JavaUtils.AdsManagerLogInfo("NativeFAN.java", "HideNative", "Notify Event ADS_FINISHED");
						FAN.NotifyEvent(Constants.AdType.NATIVE, Constants.EventType.ADS_FINISHED, m_adsLocation);
					}else{
						JavaUtils.AdsManagerLogError("NativeFAN.java", "HideNative", "Hide before load");
						JavaUtils.AdsManagerLogInfo("NativeFAN.java", "HideNative", "Notify Event ADS_ERROR");
						FAN.NotifyEvent(Constants.AdType.NATIVE, Constants.EventType.ADS_ERROR, Constants.CustomErrors.HIDE_BEFORE_LOADED, m_adsLocation);
					}
					m_isShown = false;
				}
			}
		});
		
	}

    /**
     * Not posted, so it runs on the caller's thread; NativeFANListener.onError calls it directly.
     */
    public static void DistroyNative() {
        if (AdsManager.relativeLayout != null) {
            // Removed from the root before the reference is cleared, since removeView needs the
            // instance.
            AdsManager.relativeLayout.removeView(nativeAdLayout);
        }

        if (nativeAdLayout != null) {
            // Detaching the children frees nativeAdView and the close button, so the next
            // ShowNative can add them to a new wrapper.
            nativeAdLayout.removeAllViews();
            nativeAdLayout = null;
        }

        if (nativeAd != null) {
        	nativeAd.destroy();
        	// Clearing the field tells ShowNative and HideNative that no ad exists.
        	nativeAd = null;
        }

    }	

}
