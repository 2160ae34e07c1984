/*
 * Watches every setting under Settings.System from construction until Release. It calls
 * AndroidAds.OnVolumeChanged only when the music stream's volume differs from the cached value, so
 * changes to other settings are dropped by the comparison in onChange.
 */
package com.solsatra.PublishingSDK;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

/**
 * Observes the system volume settings from its creation until Release, and tells its AndroidAds
 * when the music stream's volume changes.
 */
class VolumeObserver extends ContentObserver
{
	private final AndroidAds m_androidAds;
	private int m_musicVolume;

	VolumeObserver(AndroidAds androidAds)
	{
		// The main-looper handler delivers onChange on the main thread.
		super(new Handler(Looper.getMainLooper()));
		m_androidAds = androidAds;
		// The volume is cached before registering, so the first notification is compared with the
		// volume at creation rather than with zero.
		m_musicVolume = GetMusicVolume();
		Utils.getContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
	}

	@Override
	public void onChange(boolean selfChange)
	{
		int musicVolume = GetMusicVolume();
		if (musicVolume != m_musicVolume)
		{
			m_musicVolume = musicVolume;
			m_androidAds.OnVolumeChanged();
		}
	}

	void Release()
	{
		Utils.getContext().getContentResolver().unregisterContentObserver(this);
	}

	private static int GetMusicVolume()
	{
		AudioManager audioManager = (AudioManager) Utils.getContext().getSystemService(Context.AUDIO_SERVICE);
		return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	}
}
