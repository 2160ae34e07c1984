/*
 * Checks that an AndroidAds instance forwards events to native code tagged with the number it was
 * built with, and that it stops after Release. The events are music volume changes through its
 * VolumeObserver and the FullScreenActivity lifecycle. It also checks that web contents debugging
 * is posted to the main looper.
 */
package com.solsatra.PublishingSDK;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class AndroidAdsTest extends SdkTest
{
	private void ChangeMusicVolume(int volume)
	{
		((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
		// The settings change is announced by hand so that the observer's onChange runs, and idle
		// then delivers it.
		activity.getContentResolver().notifyChange(Settings.System.getUriFor("volume_music_speaker"), null);
		idle();
	}

	@Test
	public void musicVolumeChangesReachNativeCodeUntilRelease()
	{
		ChangeMusicVolume(3);
		AndroidAds androidAds = new AndroidAds(42);
		// The volume stays at the value it had before construction, so nothing is recorded; only
		// the change to 5 reaches native code.
		ChangeMusicVolume(3);
		ChangeMusicVolume(5);
		assertEquals(asList("NativeOnVolumeChanged[42]"), takeCalls());

		androidAds.Release();
		ChangeMusicVolume(7);
		assertEquals(asList(), takeCalls());
	}

	@Test
	public void fullScreenActivityLifecycleReachesNativeCode()
	{
		AndroidAds androidAds = new AndroidAds(7);
		ActivityController<FullScreenActivity> controller = Robolectric.buildActivity(FullScreenActivity.class).setup();
		assertTrue(androidAds.IsFullScreenActivityPresented());
		// The back press and the pause reach native code in call order, and after the pause the
		// activity no longer counts as presented.
		controller.get().onBackPressed();
		controller.pause();
		assertFalse(androidAds.IsFullScreenActivityPresented());
		assertEquals(asList("NativeOnActivityResume[7]", "NativeOnActivityBackPressed[7]", "NativeOnActivityPause[7]"), takeCalls());
		androidAds.Release();
	}

	@Test
	public void webContentsDebuggingIsEnabledOnTheMainLooper()
	{
		AndroidAds androidAds = new AndroidAds(1);
		androidAds.EnableWebContentsDebugging();
		// EnableWebContentsDebugging only posts its work, so the main looper holds a message until
		// idle runs it.
		assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
		idle();
		assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
		androidAds.Release();
	}
}
