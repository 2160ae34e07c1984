/*
 * Holds the activity and parent view the ad code uses, and lays a full-size RelativeLayout over
 * that view as a container. Init or SetView must run first, and relativeLayout stays null until
 * the posted task runs on the view's UI thread.
 */
package com.solsatra.PublishingSDK;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

class AdsManager
{
	static ViewGroup parentViewGroup;
	static RelativeLayout relativeLayout;
	static Activity mainActivity;
	static String TAG = "AdsManagerLib";

	static void Init(final Activity activity, final ViewGroup view) 
	{
		JavaUtils.AdsManagerLogInfo("AdsManager.java", "Init", "Init AdsManager Java");
		parentViewGroup = view;
		mainActivity = activity;

		// Posting moves view creation onto the UI thread, so Init may be called from another
		// thread; the layout fills the parent in both directions.
		parentViewGroup.post(new Runnable() 
		{
			@Override
			public void run() 
			{
				relativeLayout = new RelativeLayout(parentViewGroup.getContext());
				parentViewGroup.addView(relativeLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			}
		});

		JavaUtils.Init();
	}

	static void Pause() {}

	static void Resume() {}

	static void SetActivity(final Activity activity) 
	{
		mainActivity = activity;
		JavaUtils.Init();
	}
	
	static void SetView(final ViewGroup view) 
	{
		parentViewGroup = view;

		// Each call adds a new layout to the new view and overwrites the reference to any earlier
		// one.
		parentViewGroup.post(new Runnable() 
		{
			@Override
			public void run() 
			{
				relativeLayout = new RelativeLayout(parentViewGroup.getContext());
				parentViewGroup.addView(relativeLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			}
		});
	}
}
