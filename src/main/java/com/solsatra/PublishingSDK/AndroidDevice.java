/*
 * Static device queries for the native side: locale, OS version, model, carrier codes,
 * connectivity, root signs, display metrics, orientation, volume, memory and the WebView user
 * agent. It also has file helpers that list, create and delete directories and files and save
 * screenshots. System services come from Utils.getContext(), and several file operations swallow
 * exceptions and leave a default result.
 */
package com.solsatra.PublishingSDK;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;
import android.webkit.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class AndroidDevice 
{
	static boolean userAgentAvailable = false;
	static String userAgent;
	
	static String GetLanguage() 
	{
		return Locale.getDefault().getLanguage();
	}
	
	static String GetSystemVersion() 
	{
		return Build.VERSION.RELEASE;
	}
	
	static String GetModel() 
	{
		// Spaces are removed after joining, e.g. "Acme" and "Phone X 2" give "Acme_PhoneX2".
		return (Build.MANUFACTURER + "_" + Build.MODEL).replaceAll(" ", "");
	}
	
	/**
	 * Takes the first three characters of MiniAF.getCarrierName() as the code; if the SIM is not
	 * ready, or the name is shorter than three characters, the result is "".
	 */
	static String GetOperatorMCC()
	{
		String mcc = "";
		
		if(!MiniAF.IsSimReady()) {
			return "";
		}
		
		try
		{
			mcc = MiniAF.getCarrierName().substring(0,3);
		}
		catch(Exception e){}
		
		return mcc;
	}
	
	/**
	 * Uses everything after the first three characters, so a five-character value gives two; a
	 * shorter value or any failure gives "".
	 */
	static String GetOperatorMNC()
	{
		String mnc = "";
		
		if(!MiniAF.IsSimReady()) {
			return "";
		}
		
		try
		{
			mnc = MiniAF.getCarrierName().substring(3);
		}
		catch(Exception e){}
		
		return mnc;
	}

	static String GetCachePath() 
	{
		return Utils.getContext().getFilesDir().getAbsolutePath();
	}
	
	/**
	 * The loop runs once, so the result is true only when an active network reports connected; a
	 * null network or any exception gives false.
	 */
	static boolean HasInternetConnection() 
	{
		for (int i = 0; i < 1; i++) 
		{
			boolean internetConnection = false;
			try 
			{
	            ConnectivityManager conMngr = (ConnectivityManager) Utils.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
	            NetworkInfo netInfo = conMngr.getActiveNetworkInfo();
	            if (netInfo != null && netInfo.isConnected())
	            	internetConnection = true;
	        } 
			catch (Exception e) {}
	        
			if (!internetConnection)
	            return false;
		}

		return true;
	}
	
	/**
	 * Reports rooted if the build tags contain "test-keys" or, failing that, if
	 * /system/app/Superuser.apk exists; a failed file check counts as not rooted.
	 */
	static boolean IsDeviceRooted() 
	{
		boolean bRooted = false;
    	String sTags = android.os.Build.TAGS;
    	    	
		// Check for test keys
		if (sTags != null && sTags.contains("test-keys"))
		{
			bRooted = true;
		}

		// Check for Superuser.apk
		if (!bRooted)
		{
			try 
			{
				File superuserApk = new File("/system/app/Superuser.apk");
				if (superuserApk.exists())
					bRooted = true;
			} 
			catch (Exception e) {}
		}
    	
    	return bRooted;
	}
	
	static float GetScreenXDPI()
	{
		return GetDisplayMetrics().xdpi;
	}
	  
	static float GetScreenYDPI()
	{
		return GetDisplayMetrics().ydpi;
	}
	
	/**
	 * Ratio of the 160 dpi baseline to the screen density, e.g. 480 dpi gives 160/480 = 0.333.
	 */
	static float GetDIPScaleFactor()
	{
		return 160.f / GetDisplayMetrics().densityDpi; 
	}

	/**
	 * From Android N on, density is derived from the physical horizontal dpi, e.g. xdpi 320 gives
	 * 2.0; earlier versions use the system's density value.
	 */
	static float GetLogicalDensity() 
	{
		final DisplayMetrics displayMetrics = GetDisplayMetrics();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			return displayMetrics.xdpi / 160f;
		}
		else{
			return displayMetrics.density;
		}
	}
	
	static int GetOrientation() 
	{
		Display display = ((WindowManager) Utils.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

		int rotation = display.getRotation();
		int orientation = 0;
		
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		int w = dm.widthPixels;
		int h = dm.heightPixels;

		// The first branch is the natural-portrait case, where height exceeds width at 0 or 180
		// degrees or width exceeds height at 90 or 270 degrees; otherwise the device is treated as
		// natural-landscape and each rotation maps the other way.
		if (((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && h > w)
			|| ((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && w > h)) 
		{
			switch (rotation) 
			{
				case Surface.ROTATION_0:
					orientation = Configuration.ORIENTATION_PORTRAIT;
					break;
				case Surface.ROTATION_90:
					orientation = Configuration.ORIENTATION_LANDSCAPE;
					break;
				case Surface.ROTATION_180:
					orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
					break;
				case Surface.ROTATION_270:
					orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
					break;
				default:
					orientation = Configuration.ORIENTATION_PORTRAIT;
					break;
			}
		} 
		else 
		{
			switch (rotation) 
			{
				case Surface.ROTATION_0:
					orientation = Configuration.ORIENTATION_LANDSCAPE;
					break;
				case Surface.ROTATION_90:
					orientation = Configuration.ORIENTATION_PORTRAIT;
					break;
				case Surface.ROTATION_180:
					orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
					break;
				case Surface.ROTATION_270:
					orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
					break;
				default:
					orientation = Configuration.ORIENTATION_LANDSCAPE;
					break;
			}
		}

		// Reverse values collapse to the two Configuration constants, e.g. a natural-portrait
		// phone at 270 degrees gives reverse landscape and returns ORIENTATION_LANDSCAPE.
		return (orientation == Configuration.ORIENTATION_PORTRAIT  || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) ? 
			Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
	}
	
	static int GetSoundVolume()
	{
		AudioManager audioManager = (AudioManager)Utils.getContext().getSystemService(Context.AUDIO_SERVICE);
		final int STREAM_TYPE = AudioManager.STREAM_MUSIC;
		
		int volume = 0;
		int maxVolume = audioManager.getStreamMaxVolume(STREAM_TYPE);
		// Scales the music volume to 0..100 with integer division, e.g. 7 of 15 gives 700/15 = 46;
		// a maximum of 0 returns 0 instead of dividing.
		if (maxVolume != 0) volume = audioManager.getStreamVolume(STREAM_TYPE) * 100 / maxVolume;

		return volume;
	}
	
	static void PauseUserMusic() 
	{
		Intent it = new Intent("com.android.music.musicservicecommand");
		it.putExtra("command", "pause");
		Utils.getContext().sendBroadcast(it);
	}
	
	/**
	 * A path that cannot be listed gives an empty array; only bare entry names are returned, and
	 * only those that are directories.
	 */
	static String[] GetChildDirectories(String path) 
	{
		File file = new File(path);
		String[] children = file.list();
		if(children == null) children = new String[]{};
		
		List<String> dirs = new ArrayList<String>();
		for(int i = 0; i < children.length; i++)
		{
			file = new File(path + "/" + children[i]);
			if(file.isDirectory()) dirs.add(children[i]);
		}
		
		String[] result = new String[dirs.size()];
		return dirs.toArray(result);
	}
	
	static void CreateDirectory(String path)
	{
		File dir = new File(path);
		if(!dir.exists())
		{
			dir.mkdirs();
		}
	}
	
	static void DeleteDirectory(String path)
	{
		File directory = new File(path);
		RemoveDirectoryRecursive(directory);
	}
	
	// Delete recursively, renaming each entry to a unique name before deleting it
	private static void RemoveDirectoryRecursive(File file)
	{
		try
		{
			// Children are removed first, depth-first, so a directory is already empty when it is
			// itself deleted.
			if(file.isDirectory())
			{
				String[] children = file.list();
				if(children != null)
				{
					for (int i = 0; i < children.length; i++)
					{
						RemoveDirectoryRecursive(new File(file, children[i]));
					}
				}
			}

			// The current millisecond count is appended to the absolute path and the entry is
			// deleted under that new name; an exception is swallowed at this level, so sibling
			// entries are still processed.
			File to = new File(file.getAbsolutePath() + System.currentTimeMillis());
			file.renameTo(to);
			to.delete();
		}
		catch(Exception e){}
	}
	
	/**
	 * Mirrors GetChildDirectories but keeps the names of entries that are not directories.
	 */
	static String[] GetFiles(String path) 
	{
		File file = new File(path);
		String[] children = file.list();
		if(children == null) children = new String[]{};
		
		List<String> files = new ArrayList<String>();
		for(int i = 0; i < children.length; i++)
		{
			file = new File(path + "/" + children[i]);
			if(!file.isDirectory()) files.add(children[i]);
		}
		
		String[] result = new String[files.size()];
		return files.toArray(result);
	}
	
	// Renames the file to a unique name before deleting it; directories are left alone
	static void RemoveFile(String path)
	{
		try
		{
			File file = new File(path);
			if(!file.isDirectory())
			{
				File to = new File(file.getAbsolutePath() + System.currentTimeMillis());
				file.renameTo(to);
				to.delete();
			}
		}
		catch(Exception e){}
	}

	/**
	 * Decodes the Base64 text to bytes, writes them to a PNG in the public DCIM directory named
	 * with the current millisecond time, then broadcasts a media scan so the media store indexes
	 * it; any failure is swallowed.
	 */
	static void SaveScreenshot (String dataStream)
	{
		try
		{
			byte[] data = Base64.decode(dataStream, Base64.DEFAULT);
			
			long time = System.currentTimeMillis();
			File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "GLCode_" + time + ".png");
			FileOutputStream fos = new FileOutputStream(file);
			try
			{
				fos.write(data);
			}
			finally
			{
				// Closing in finally releases the stream even if the write throws.
				fos.close();
			}
			
			Intent inte = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			inte.setData(Uri.fromFile(file));
			Utils.getContext().sendBroadcast(inte);
		}
		catch (Exception e) { }
	}
	
	// ===========================================================
    // private Methods
    // ===========================================================
			
	private static DisplayMetrics GetDisplayMetrics()
	{
		Display display = ((WindowManager) Utils.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);

		return dm;
	}

	static float GetUsedMemory()
	{
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		ActivityManager activityManager = (ActivityManager) Utils.getContext().getSystemService(Context.ACTIVITY_SERVICE);
		activityManager.getMemoryInfo(memoryInfo);

		// Reports total minus available RAM in bytes as a float; before Jelly Bean, which lacks
		// totalMem, both memory methods return 0.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
		{
			return memoryInfo.totalMem - memoryInfo.availMem;
		}
		else
		{
			return 0;
		}
	}

	static float GetTotalMemory()
	{
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		ActivityManager activityManager = (ActivityManager) Utils.getContext().getSystemService(Context.ACTIVITY_SERVICE);
		activityManager.getMemoryInfo(memoryInfo);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
		{
			return memoryInfo.totalMem;
		}
		else
		{
			return 0;
		}
	}

	/**
	 * The WebView is built inside a runnable handed to the main thread, which stores its user
	 * agent string in the static userAgent; that field is then returned.
	 */
	public static String GetUserAgent()
	{
		Utils.RunOnMainThread(new Runnable() 
		{
			public void run() 
			{					
				userAgent = new WebView(Utils.getContext()).getSettings().getUserAgentString();			
			}
		});
		
		return userAgent;
	}
}
