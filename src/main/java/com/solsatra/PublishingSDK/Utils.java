package com.solsatra.PublishingSDK;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.concurrent.CountDownLatch;

/**
 * The game's current activity and view, as PublishingSDK.SetCurrentActivity and SetCurrentView
 * set them, and the main thread helpers.
 */
class Utils
{
	private static Activity s_activity;
	private static ViewGroup s_view;

	static void setActivity(Activity activity)
	{
		s_activity = activity;
	}

	static Activity getActivity()
	{
		return s_activity;
	}

	static void setView(ViewGroup view)
	{
		s_view = view;
	}

	static ViewGroup getView()
	{
		return s_view;
	}

	static Context getContext()
	{
		return s_activity;
	}

	static void RunOnMainThreadAsync(Runnable runnable)
	{
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	/**
	 * Returns once the runnable has run on the main thread. On the main thread it runs at once.
	 */
	static void RunOnMainThread(final Runnable runnable)
	{
		if (Looper.myLooper() == Looper.getMainLooper())
		{
			runnable.run();
			return;
		}

		final CountDownLatch done = new CountDownLatch(1);
		RunOnMainThreadAsync(new Runnable()
		{
			public void run()
			{
				try {
					runnable.run();
				} finally {
					done.countDown();
				}
			}
		});

		try {
			done.await();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
