/*
 * Checks AndroidDevice's static helpers against Robolectric's shadow services. They cover the
 * model string, operator codes, orientation, music volume as a percentage and network state. They
 * also cover reading the user agent from a background thread, and the file and screenshot helpers
 * in a temporary folder and the DCIM directory.
 */
package com.solsatra.PublishingSDK;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Base64;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;
import java.nio.file.Files;

public class AndroidDeviceTest extends SdkTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void deviceQueries() throws Exception
	{
		ShadowBuild.setManufacturer("Acme Phones");
		ShadowBuild.setModel("Model A");
		// Spaces are removed and manufacturer and model are joined by an underscore, so "Acme
		// Phones" and "Model A" give "AcmePhones_ModelA".
		assertEquals("AcmePhones_ModelA", AndroidDevice.GetModel());

		TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setSimOperator("310260");
		shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
		// With no SIM the code is empty even though an operator is set; once the SIM is ready,
		// "310260" splits into "310" and "260".
		assertEquals("", AndroidDevice.GetOperatorMCC());
		shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
		assertEquals("310", AndroidDevice.GetOperatorMCC());
		assertEquals("260", AndroidDevice.GetOperatorMNC());

		assertEquals(Configuration.ORIENTATION_PORTRAIT, AndroidDevice.GetOrientation());
		RuntimeEnvironment.setQualifiers("land");
		// Orientation follows the current configuration, which is switched here through resource
		// qualifiers.
		assertEquals(Configuration.ORIENTATION_LANDSCAPE, AndroidDevice.GetOrientation());

		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2, 0);
		// The expected value is volume times 100 over the maximum, in integer math; for example, 7
		// of 15 gives 700 / 15 = 46.
		assertEquals(audio.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), AndroidDevice.GetSoundVolume());
		assertTrue(AndroidDevice.GetSoundVolume() > 0);

		assertTrue(AndroidDevice.HasInternetConnection());
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// With no active network info, the check reports no connection.
		assertFalse(AndroidDevice.HasInternetConnection());
	}

	@Test
	public void userAgentIsReadOnTheMainThread() throws Exception
	{
		final String[] userAgent = new String[1];
		// The read runs on a separate thread while the loop keeps idling the main looper until
		// that thread ends, because the test expects the read to wait on main-thread work.
		Thread game = new Thread(() -> userAgent[0] = AndroidDevice.GetUserAgent());
		game.start();
		while (game.isAlive()) {
			shadowOf(Looper.getMainLooper()).idle();
			game.join(10);
		}
		assertNotNull(userAgent[0]);
	}

	@Test
	public void fileHelpers() throws Exception
	{
		String root = folder.getRoot().getPath();
		AndroidDevice.CreateDirectory(root + "/saves/slot1");
		assertTrue(new File(root + "/saves/notes.txt").createNewFile());
		assertArrayEquals(new String[] { "slot1" }, AndroidDevice.GetChildDirectories(root + "/saves"));
		assertArrayEquals(new String[] { "notes.txt" }, AndroidDevice.GetFiles(root + "/saves"));
		// A missing directory gives empty arrays, not null.
		assertEquals(0, AndroidDevice.GetFiles(root + "/missing").length);
		assertEquals(0, AndroidDevice.GetChildDirectories(root + "/missing").length);

		AndroidDevice.RemoveFile(root + "/saves/notes.txt");
		// RemoveFile deletes the file but leaves the directory slot1 in place; DeleteDirectory
		// then removes saves together with its contents.
		AndroidDevice.RemoveFile(root + "/saves/slot1");
		assertEquals(asList("slot1"), asList(new File(root + "/saves").list()));
		AndroidDevice.DeleteDirectory(root + "/saves");
		assertEquals(0, folder.getRoot().list().length);

		File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
		dcim.mkdirs();
		// SaveScreenshot takes the image as Base64 text and writes the decoded bytes to a new DCIM
		// file whose name starts with "GLCode_".
		AndroidDevice.SaveScreenshot(Base64.encodeToString(new byte[] { 1, 2, 3 }, Base64.DEFAULT));
		File[] screenshots = dcim.listFiles();
		assertEquals(1, screenshots.length);
		assertTrue(screenshots[0].getName().startsWith("GLCode_"));
		assertArrayEquals(new byte[] { 1, 2, 3 }, Files.readAllBytes(screenshots[0].toPath()));
	}
}
