package com.solsatra.PublishingSDK;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import nativelib.NativeLibrary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: a game and the native library stand-in drive the SDK under Robolectric, then the
 * calls that the native library received are printed. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Example
{
	@Test
	public void run()
	{
		// The game: an Activity with its content view, then PublishingSDK's calls.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FrameLayout view = new FrameLayout(activity);
		activity.setContentView(view);

		PublishingSDK.SetCurrentActivity(activity);
		PublishingSDK.SetCurrentView(view);
		PublishingSDK sdk = PublishingSDK.CreateInstance("com.example.game", "app-key", GameLanguage.ENGLISH, true, new PublishingListener() {
			public void OnError(SDKErrorCode errorCode, String message) {
				System.out.println("OnError " + errorCode + " \"" + message + "\"");
			}
		});
		sdk.ShowBanner("main_menu", 0, 0, AdAlign.AD_BOTTOM_CENTER);
		sdk.ShowIncentivizedAd("extra_life");
		sdk.SendPurchaseEvent("coins_100", PurchaseAction.NEW_PURCHASE, 0.99f, "USD");
		sdk.ShowInterstitial("");

		// The native library: what it calls into the Java bridges.
		AdsManager.Init(activity, view);
		FAN.Configure(true);
		FAN.LoadIncentivized("1234_5678", "extra_life", "player-1");
		idle();
		System.out.println("FAN rewarded ad available: " + FAN.CheckAdAvailable(Constants.AdType.INCENTIVIZED, "1234_5678", "extra_life"));
		FAN.ShowIncentivized("extra_life");
		idle();
		AdMob.LoadBanner("ca-app-pub-1234/5678");
		idle();
		AdMob.ShowBanner(0, 0, Constants.Anchor.AD_BOTTOM_CENTER);
		idle();
		System.out.println("Device: " + AndroidDevice.GetModel() + ", language " + AndroidDevice.GetLanguage() + ", volume " + AndroidDevice.GetSoundVolume() + "%, online " + AndroidDevice.HasInternetConnection());

		sdk.Close();
		sdk.ShowInterstitial("game_over");

		System.out.println("The native library received:");
		for (String call : NativeLibrary.calls) {
			System.out.println("  " + call);
		}
	}

	private static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}
}
