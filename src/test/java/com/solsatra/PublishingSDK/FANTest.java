/*
 * Checks the Audience Network bridges FAN and NativeFAN. Each test starts unconfigured with the
 * failed-load counter reset, loads and shows an ad, runs the main looper between steps and matches
 * the recorded native events. The tests cover rewarded ads tied to their placement, a loaded
 * rewarded ad aging out after an hour and the stop after twenty straight failed loads. They also
 * cover native layouts with their close button, banners and interstitials.
 */
package com.solsatra.PublishingSDK;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.internal.settings.AdInternalSettings;

import org.junit.Before;
import org.junit.Test;

public class FANTest extends SdkTest
{
	@Before
	public void configure()
	{
		// Configuration and the failed-load counter are reset here because the FAN state the tests
		// read is static and would otherwise carry over between tests.
		FAN.Configure(false);
		FAN.ResetFailedLoadsCounter();
	}

	@Test
	public void rewardedAdLoadsShowsAndRewards()
	{
		FAN.Configure(true);
		// Configure(true) turns on the Audience Network's explicit test mode.
		assertTrue(AdInternalSettings.isExplicitTestMode());

		FAN.LoadIncentivized("123_456", "shop", "player");
		idle();
		assertEquals(asList("FanNotifyEvent[3, 0, 0, shop]"), takeCalls());
		// Availability is kept per placement: the ad loaded for "shop" is not available for
		// "menu".
		assertTrue(FAN.CheckAdAvailable(Constants.AdType.INCENTIVIZED, "123_456", "shop"));
		assertFalse(FAN.CheckAdAvailable(Constants.AdType.INCENTIVIZED, "123_456", "menu"));

		FAN.ShowIncentivized("shop");
		idle();
		assertEquals(asList("FanNotifyEvent[3, 1, 0, shop]", "FanNotifyEvent[3, 6, 0, shop]", "FanNotifyEvent[3, 4, 0, shop]"), takeCalls());
		// Showing uses up the ad, so it is no longer available.
		assertFalse(FAN.CheckAdAvailable(Constants.AdType.INCENTIVIZED, "123_456", "shop"));

		FAN.ShowIncentivized("menu");
		// Showing for a placement with nothing loaded records one event with an empty placement.
		assertEquals(asList("FanNotifyEvent[3, 2, 0, ]"), takeCalls());
	}

	@Test
	public void rewardedAdIsReusedForAnHour()
	{
		FAN.LoadIncentivized("123_456", "shop", "");
		idle();
		// The second load, with a different id, records its event without any idle, because the ad
		// already held for "shop" is reused.
		FAN.LoadIncentivized("999_999", "shop", "");
		assertEquals(asList("FanNotifyEvent[3, 0, 0, shop]", "FanNotifyEvent[3, 0, 0, shop]"), takeCalls());

		// Moving the load time back 61 minutes passes the one-hour limit, so the ad no longer
		// counts as available.
		FAN.s_incentivizedMap.get("shop").m_rewardedVideoAd.m_loadingTime -= 61 * 60 * 1000;
		assertFalse(FAN.CheckAdAvailable(Constants.AdType.INCENTIVIZED, "", "shop"));

		FAN.ShowIncentivized("shop");
		idle();
		// Showing the aged ad still records the show events, but the middle event carries 1 where
		// a fresh show has 0.
		assertEquals(asList("FanNotifyEvent[3, 1, 0, shop]", "FanNotifyEvent[3, 6, 1, shop]", "FanNotifyEvent[3, 4, 0, shop]"), takeCalls());
	}

	@Test
	public void twentyFailedLoadsPutFanToSleep()
	{
		// Nineteen failures followed by one success bring the counter back to zero, so only
		// consecutive failures count.
		for (int i = 0; i < 19; i++) {
			FAN.LoadIncentivized("bad", "shop", "player");
			idle();
		}
		FAN.LoadIncentivized("123_456", "menu", "player");
		idle();
		assertEquals(0, FAN.s_numberOfFailedLoads);

		for (int i = 0; i < 20; i++) {
			FAN.LoadIncentivized("bad", "shop", "player");
			idle();
		}
		// Only the first two recorded calls are checked: a failed load reports an event and an
		// internal error whose 1001 matches AdError.NO_FILL's code.
		assertEquals(asList("FanNotifyEvent[3, 8, 0, shop]", "FAN.ReportInternalError[3, 1001]"), takeCalls().subList(0, 2));
		// After twenty straight failures, even a valid id records only the event that failures
		// record, and no load event.
		FAN.LoadIncentivized("123_456", "bonus", "player");
		idle();
		assertEquals(asList("FanNotifyEvent[3, 8, 0, bonus]"), takeCalls());
	}

	@Test
	public void nativeAdShowsInItsLayoutAndClosesWithItsButton()
	{
		FAN.LoadNative("123_456", "level");
		idle();
		FAN.ShowNative(300, 250, 10, 20, "fan_native_ad", "");
		idle();
		assertEquals(asList("FanNotifyEvent[2, 0, 0, level]", "FanNotifyEvent[2, 1, 0, level]"), takeCalls());
		// The native layout is added directly to the overlay.
		assertSame(AdsManager.relativeLayout, NativeFAN.nativeAdLayout.getParent());
		assertEquals("Headline 123_456", JavaUtils.nativeAdTitle.getText().toString());
		assertEquals("Install 123_456", JavaUtils.nativeAdCallToAction.getText().toString());
		// The AdChoices view goes into the fav icon container as its first child.
		assertTrue(JavaUtils.nativeAdFavIcon.getChildAt(0) instanceof AdChoicesView);

		View layout = NativeFAN.nativeAdLayout;
		// The close button of the "fan_native_ad" layout hides the ad and detaches the layout.
		JavaUtils.closeAdButton.performClick();
		idle();
		assertEquals(asList("FanNotifyEvent[2, 4, 0, level]"), takeCalls());
		assertNull(layout.getParent());
	}

	@Test
	public void nativeAdErrors()
	{
		FAN.LoadNative("123_456", "level");
		idle();
		FAN.ShowNative(300, 250, 0, 0, "no_such_layout", "");
		idle();
		FAN.HideNative();
		idle();
		// An unknown layout name makes ShowNative record an event with 101, and HideNative with
		// nothing shown records one with 100.
		assertEquals(asList("FanNotifyEvent[2, 0, 0, level]", "FanNotifyEvent[2, 2, 101, level]", "FanNotifyEvent[2, 2, 100, level]"), takeCalls());
	}

	@Test
	public void nativeAdLoadedAgainBeforeShowDestroysTheFirst()
	{
		FAN.LoadNative("123_456", "level");
		idle();
		NativeAd first = NativeFAN.nativeAd;
		FAN.LoadNative("123_456", "level");
		idle();
		// Loading again before a show destroys the first ad, so its headline is gone.
		assertNull(first.getAdHeadline());
	}

	@Test
	public void bannerLoadsShowsAndHides()
	{
		FAN.LoadBanner("123_456", "menu");
		idle();
		FAN.ShowBanner(0, 0, Constants.Anchor.AD_BOTTOM_CENTER);
		idle();
		assertEquals(1, AdsManager.relativeLayout.getChildCount());
		View banner = AdsManager.relativeLayout.getChildAt(0);
		// The banner uses the shared JavaUtils.bannerLayoutParams object, not its own copy.
		assertSame(JavaUtils.bannerLayoutParams, banner.getLayoutParams());

		FAN.HideBanner();
		idle();
		assertNull(banner.getParent());
		assertEquals(asList("FanNotifyEvent[0, 0, 0, ]", "FanNotifyEvent[0, 1, 0, ]", "FanNotifyEvent[0, 4, 0, ]"), takeCalls());

		FAN.LoadBanner("bad", "menu");
		idle();
		// A bad id records an event and an internal error carrying 1001, AdError.NO_FILL's code.
		assertEquals(asList("FanNotifyEvent[0, 8, 0, ]", "FAN.ReportInternalError[0, 1001]"), takeCalls());
	}

	@Test
	public void interstitialShowsOnceLoaded()
	{
		FAN.LoadInterstitial("123_456", "menu");
		idle();
		FAN.ShowInterstitial();
		idle();
		FAN.ShowInterstitial();
		idle();
		assertEquals(asList("FanNotifyEvent[1, 0, 0, ]", "FanNotifyEvent[1, 1, 0, ]", "FanNotifyEvent[1, 4, 0, ]", "FanNotifyEvent[1, 2, 0, ]"), takeCalls());
	}
}
