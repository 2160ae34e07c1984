package com.solsatra.PublishingSDK;

import android.app.Activity;

/**
 * The SDK's full-screen activity. It tells AndroidAds when it resumes, pauses and gets a back
 * press; IsPresented is true while it is in front.
 */
public class FullScreenActivity extends Activity
{
	private static boolean s_isPresented = false;

	static boolean IsPresented()
	{
		return s_isPresented;
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		s_isPresented = true;
		AndroidAds.OnActivityResume();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		s_isPresented = false;
		AndroidAds.OnActivityPause();
	}

	@Override
	public void onBackPressed()
	{
		AndroidAds.OnActivityBackPressed();
		super.onBackPressed();
	}
}
