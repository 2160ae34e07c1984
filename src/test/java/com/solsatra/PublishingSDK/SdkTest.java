package com.solsatra.PublishingSDK;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import nativelib.NativeLibrary;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Each test starts as the program does: the game sets its activity and view, the native library
 * runs AdsManager.Init, and the main looper runs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTest
{
	Activity activity;
	FrameLayout view;

	@Before
	public void startGameAndNativeLibrary()
	{
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		view = new FrameLayout(activity);
		activity.setContentView(view);
		PublishingSDK.SetCurrentActivity(activity);
		PublishingSDK.SetCurrentView(view);
		AdsManager.Init(activity, view);
		idle();
		NativeLibrary.calls.clear();
	}

	static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The native calls recorded since the last take, which are then forgotten.
	 */
	static List<String> takeCalls()
	{
		List<String> calls = new ArrayList<>(NativeLibrary.calls);
		NativeLibrary.calls.clear();
		return calls;
	}
}
