/*
 * Checks PublishingSDK's instance methods. Each test clears the singleton and creates a new one
 * with a listener that records every error as code and message. It then compares those errors and
 * the recorded native calls. The tests cover parameter checks, the single instance, the location
 * each ad call needs, calls passed straight to native code, purchase events and the closed state.
 */
package com.solsatra.PublishingSDK;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class PublishingSDKTest extends SdkTest
{
	final List<String> errors = new ArrayList<>();
	final PublishingListener listener = new PublishingListener() {
		public void OnError(SDKErrorCode errorCode, String message) {
			// Errors are stored as "CODE:message", so an empty message leaves a trailing colon.
			errors.add(errorCode + ":" + message);
		}
	};
	PublishingSDK sdk;

	@Before
	public void createInstance()
	{
		// CreateInstance returns null while an instance exists, so each test clears the field
		// first.
		PublishingSDK.instance = null;
		sdk = PublishingSDK.CreateInstance("com.game", "key", GameLanguage.GERMAN, true, listener);
	}

	@Test
	public void createInstanceChecksItsParametersAndRunsOnce()
	{
		assertNotNull(sdk);
		// GERMAN reaches native code as 2.
		assertEquals(asList("nativeInit[com.game, key, 2, true]"), takeCalls());
		// A second creation while an instance exists returns null and records neither an error nor
		// a native call.
		assertNull(PublishingSDK.CreateInstance("com.game", "key", GameLanguage.ENGLISH, false, listener));

		PublishingSDK.instance = null;
		assertNull(PublishingSDK.CreateInstance("", "key", GameLanguage.ENGLISH, false, listener));
		Utils.setActivity(null);
		// With no current activity, creation fails with INVALID_PARAMETERS, just as it does for
		// the empty first argument above.
		assertNull(PublishingSDK.CreateInstance("com.game", "key", GameLanguage.ENGLISH, false, listener));
		assertEquals(asList("INVALID_PARAMETERS:", "INVALID_PARAMETERS:"), errors);
		assertEquals(asList(), takeCalls());
	}

	@Test
	public void adCallsNeedALocation()
	{
		takeCalls();
		// Empty and null locations are each refused with an INVALID_PARAMETERS error before
		// reaching native code; the fourth error's message reads "Invalid location".
		sdk.ShowBanner("", 1, 2, AdAlign.AD_TOP_LEFT);
		sdk.ShowInterstitial(null);
		sdk.ShowIncentivizedAd("");
		sdk.CheckIncentivizedAdAvailable("");
		assertEquals(asList(), takeCalls());
		assertEquals(4, errors.size());
		assertEquals("INVALID_PARAMETERS:Invalid location", errors.get(3));

		// AD_MIDDLE_LEFT reaches native code as 7.
		sdk.ShowBanner("menu", 1, 2, AdAlign.AD_MIDDLE_LEFT);
		sdk.ShowInterstitial("menu");
		sdk.ShowIncentivizedAd("shop");
		sdk.CheckIncentivizedAdAvailable("shop");
		assertEquals(asList("nativeShowBanner[menu, 1, 2, 7]", "nativeShowInterstitial[menu]",
				"nativeShowIncentivizedAd[shop]", "nativeCheckIncentivizedAdAvailable[shop]"), takeCalls());
	}

	@Test
	public void gameStateCallsReachNativeCode()
	{
		takeCalls();
		sdk.HideBanner();
		sdk.Pause();
		sdk.Resume();
		// OnBackPressed still calls native code and returns false here.
		assertFalse(sdk.OnBackPressed());
		sdk.SetGameLanguage(GameLanguage.CHINESE);
		sdk.ShowMoreFreeGames();
		assertEquals(asList("nativeHideBanner[]", "nativePause[]", "nativeResume[]", "nativeOnBackPressed[]",
				"nativeSetGameLanguage[9]", "nativeShowMoreFreeGames[]"), takeCalls());
	}

	@Test
	public void purchaseEventNeedsAContentId()
	{
		takeCalls();
		// An empty content id is refused with an error that names it.
		sdk.SendPurchaseEvent("", PurchaseAction.REDEEM, 1f, "EUR");
		assertEquals(asList("INVALID_PARAMETERS:Invalid contentID"), errors);
		sdk.SendPurchaseEvent("gems", PurchaseAction.RENEW_SUBSCRIPTION, 4.99f, "EUR");
		// RENEW_SUBSCRIPTION is passed as 247246, and the price and currency are passed as given.
		assertEquals(asList("nativeSendPurchaseEvent[gems, 247246, 4.99, EUR]"), takeCalls());
	}

	@Test
	public void afterCloseEveryCallReportsSdkIsClosed()
	{
		takeCalls();
		sdk.Close();
		sdk.ShowIncentivizedAd("shop");
		// After Close, every call, including a second Close, reports SDK_IS_CLOSED and skips
		// native code; OnBackPressed then returns false.
		sdk.Close();
		assertFalse(sdk.OnBackPressed());
		assertEquals(asList("nativeClose[]"), takeCalls());
		assertEquals(asList("SDK_IS_CLOSED:", "SDK_IS_CLOSED:", "SDK_IS_CLOSED:"), errors);
	}

	@Test
	public void statusAndActionConversions()
	{
		assertEquals(AdAvailableStatus.CAPPING_REACHED, AdAvailableStatus.fromInt(1));
		// -3 maps to NOT_AVAILABLE.
		assertEquals(AdAvailableStatus.NOT_AVAILABLE, AdAvailableStatus.fromInt(-3));
		assertEquals(2, AdAvailableStatus.toInt(AdAvailableStatus.AVAILABLE));
		assertEquals(PurchaseAction.SUBSCRIBE, PurchaseAction.fromInt(240959));
		// fromInt(7) gives RESTORE.
		assertEquals(PurchaseAction.RESTORE, PurchaseAction.fromInt(7));
	}
}
