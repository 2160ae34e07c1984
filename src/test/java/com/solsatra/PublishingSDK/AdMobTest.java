/*
 * Drives the AdMob bridge through its static calls, and runs the main looper with idle after each
 * step so that posted UI work finishes. It then checks the views in AdsManager.relativeLayout, the
 * last ad request and the native events taken from the recorder. The tests cover consent extras,
 * banner anchors and hiding, interstitials shown after a load, and native ad placement.
 */
package com.solsatra.PublishingSDK;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import org.junit.Test;

public class AdMobTest extends SdkTest
{
	@Test
	public void requestsCarryTheConsent()
	{
		AdMob.Configure(false);
		// Configure(false) leaves "npa" set to "1" in the consent bundle, and the next
		// interstitial request must carry the same extra.
		assertEquals("1", AdMob.GetConsentBoundle().getString("npa"));
		AdMob.LoadInterstitial("ca-app-pub-1/2");
		idle();
		assertEquals("1", AdRequest.lastRequest.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));

		AdMob.Configure(true);
		AdMob.LoadInterstitial("ca-app-pub-1/2");
		idle();
		// After Configure(true) the request's AdMob extras are entirely empty, not just without
		// "npa".
		assertTrue(AdRequest.lastRequest.getNetworkExtrasBundle(AdMobAdapter.class).isEmpty());
	}

	@Test
	public void bannerLoadsShowsAtItsAnchorAndHides()
	{
		AdMob.LoadBanner("ca-app-pub-1/2");
		// This event is checked before idle, so LoadBanner records it on the calling thread before
		// any main-thread work runs.
		assertEquals(asList("AdMobNotifyEvent[0, 5, 0, ]"), takeCalls());
		idle();
		AdMob.ShowBanner(0, 0, Constants.Anchor.AD_BOTTOM_RIGHT);
		idle();
		// The banner is the overlay's first child, and its layout rules hold the anchor: here
		// bottom and right.
		View banner = AdsManager.relativeLayout.getChildAt(0);
		int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);

		AdMob.ChangeBanner(0, 0, Constants.Anchor.AD_TOP_LEFT);
		idle();
		assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_TOP]);

		AdMob.HideBanner();
		idle();
		assertNull(banner.getParent());
		assertEquals(asList("AdMobNotifyEvent[0, 0, 0, ]", "AdMobNotifyEvent[0, 1, 0, ]", "AdMobNotifyEvent[0, 4, 0, ]"), takeCalls());

		// Loading with the id "banner" records a different sequence: two events followed by
		// AdMob.ReportInternalError.
		AdMob.LoadBanner("banner");
		idle();
		assertEquals(asList("AdMobNotifyEvent[0, 5, 0, ]", "AdMobNotifyEvent[0, 8, 1, ]", "AdMob.ReportInternalError[0, 1]"), takeCalls());
	}

	@Test
	public void interstitialShowsOnceLoaded()
	{
		AdMob.LoadInterstitial("ca-app-pub-1/2");
		idle();
		AdMob.ShowInterstitial();
		idle();
		AdMob.ShowInterstitial();
		idle();
		assertEquals(asList("AdMobNotifyEvent[1, 5, 0, ]", "AdMobNotifyEvent[1, 0, 0, ]", "AdMobNotifyEvent[1, 1, 0, ]",
				"AdMobNotifyEvent[1, 4, 0, ]", "AdMobNotifyEvent[1, 2, 0, ]"), takeCalls());
	}

	@Test
	public void nativeAdShowsMovesAndHides()
	{
		AdMob.LoadNative("ca-app-pub-1/3", "key");
		idle();
		AdMob.ShowNative(10, 20, 300, 250, "");
		idle();
		assertEquals("Headline ca-app-pub-1/3", JavaUtils.nativeAdTitle.getText().toString());
		assertEquals("Body ca-app-pub-1/3", JavaUtils.nativeAdBody.getText().toString());
		assertTrue(JavaUtils.nativeAdIcon.getDrawable() != null);
		View layout = AdsManager.relativeLayout.getChildAt(0);
		// The overlay's child is the native layout, whose width comes from ShowNative's third
		// argument, 300.
		assertEquals(300, layout.getLayoutParams().width);

		AdMob.ChangeNative(30, 40);
		idle();
		// ChangeNative moves the layout through its margins, and its first argument becomes
		// leftMargin.
		assertEquals(30, ((RelativeLayout.LayoutParams) layout.getLayoutParams()).leftMargin);

		// The click comes before HideNative, so whatever it records sits ahead of the hide's event
		// in the expected list.
		JavaUtils.nativeAdCallToAction.performClick();
		AdMob.HideNative();
		idle();
		assertNull(layout.getParent());
		assertEquals(asList("AdMobNotifyEvent[2, 5, 0, ]", "AdMobNotifyEvent[2, 0, 0, ]", "AdMobNotifyEvent[2, 1, 0, ]",
				"AdMobNotifyEvent[2, 3, 0, ]", "AdMobNotifyEvent[2, 4, 0, ]"), takeCalls());
	}
}
