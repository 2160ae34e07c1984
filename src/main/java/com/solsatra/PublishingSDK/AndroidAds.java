/*
 * Bridge from Java events to native code: it keeps a native pointer and forwards volume changes
 * and activity pause, resume and back-press events to native methods together with that pointer.
 */
package com.solsatra.PublishingSDK;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebView;

class AndroidAds
{
	/**
	 * Static, so each new instance overwrites it, and the static callbacks use the pointer of the
	 * last instance built; before any instance exists it is 0.
	 */
	static  long parent;
	VolumeObserver volumeObserver = null;
	
	AndroidAds(long nativePointer)
	{
		parent = nativePointer;
		// The volume observer is created only from KitKat on, so below that volumeObserver stays
		// null, which is why Release checks it.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) 
		{
			volumeObserver = new VolumeObserver(this);
		}
	}
	
	public void EnableWebContentsDebugging () 
	{
		if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return;
		
		Utils.RunOnMainThreadAsync(new Runnable() 
		{
			@TargetApi(Build.VERSION_CODES.KITKAT)
			@Override
			public void run() 
			{
				WebView.setWebContentsDebuggingEnabled(true);
			}
		});
	}

	public boolean IsFullScreenActivityPresented()
	{
		return FullScreenActivity.IsPresented();
	}
	
	void OnVolumeChanged()
	{
		NativeOnVolumeChanged(parent);
	}
	
	public static native void NativeOnVolumeChanged(long parent);
	
	/**
	 * Notify game about application state
	 */
	static void OnActivityPause() 
	{
		NativeOnActivityPause(parent);
	}
	
	static void OnActivityResume() 
	{
		NativeOnActivityResume(parent);
	}
	
	static void OnActivityBackPressed() 
	{
		NativeOnActivityBackPressed(parent);
	}

	public static native void NativeOnActivityPause(long parent);
	public static native void NativeOnActivityResume(long parent);
	public static native void NativeOnActivityBackPressed(long parent);

	void Release()
	{
		if (volumeObserver != null)
			volumeObserver.Release();
	}
}
