/*
 * Checks JavaUtils's layout helpers: the full-size overlay that AdsManager adds to the game view,
 * the rules and margins each banner anchor sets, the banner size in pixels on phones and tablets,
 * and SetNativeSettings finding the views of a named native layout.
 */
package com.solsatra.PublishingSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.MediaView;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class JavaUtilsTest extends SdkTest
{
	@Test
	public void initAndSetCurrentViewAttachAFullSizeOverlay()
	{
		FrameLayout gameView = new FrameLayout(activity);
		activity.setContentView(gameView);
		// Init attaches the overlay through the main looper, so the view has no child until idle
		// runs.
		AdsManager.Init(activity, gameView);
		assertEquals(0, gameView.getChildCount());
		idle();
		assertOverlay(gameView, 0);

		// SetCurrentView on the same view attaches an overlay again after idle, this time as the
		// second child.
		PublishingSDK.SetCurrentView(gameView);
		idle();
		assertOverlay(gameView, 1);
	}

	private static void assertOverlay(ViewGroup gameView, int index)
	{
		assertSame(AdsManager.relativeLayout, gameView.getChildAt(index));
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, AdsManager.relativeLayout.getLayoutParams().width);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, AdsManager.relativeLayout.getLayoutParams().height);
	}

	@Test
	public void bannerAnchorRules()
	{
		// Row i lists the rules anchor value i must set: each must be TRUE, and the count ensures
		// no other rule is set. Anchor 8 centres in the parent with a single rule.
		int[][] rules = {
			{ RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_LEFT },
			{ RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_RIGHT },
			{ RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.CENTER_HORIZONTAL },
			{ RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.CENTER_HORIZONTAL },
			{ RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_LEFT },
			{ RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_RIGHT },
			{ RelativeLayout.CENTER_VERTICAL, RelativeLayout.ALIGN_PARENT_RIGHT },
			{ RelativeLayout.CENTER_VERTICAL, RelativeLayout.ALIGN_PARENT_LEFT },
			{ RelativeLayout.CENTER_IN_PARENT },
		};
		for (int anchor = 0; anchor < rules.length; anchor++) {
			// Each call must start from fresh rules; otherwise the count would include rules left
			// by the previous anchor and fail.
			JavaUtils.SetBannerPositionAndAnchor(5, 7, anchor);
			int[] set = JavaUtils.bannerLayoutParams.getRules();
			int count = 0;
			for (int rule : set) {
				if (rule != 0) count++;
			}
			assertEquals("anchor " + anchor, rules[anchor].length, count);
			for (int rule : rules[anchor]) {
				assertEquals("anchor " + anchor, RelativeLayout.TRUE, set[rule]);
			}
		}
		// After the last anchor, the 5 lands in leftMargin and the 7 in bottomMargin.
		assertEquals(5, JavaUtils.bannerLayoutParams.leftMargin);
		assertEquals(7, JavaUtils.bannerLayoutParams.bottomMargin);
	}

	@Test
	public void phoneBannerIs320x50Dp()
	{
		assertTrue(JavaUtils.isPhone);
		JavaUtils.SetBannerPositionAndAnchor(0, 0, Constants.Anchor.AD_TOP_LEFT);
		float density = activity.getResources().getDisplayMetrics().density;
		// Phone banners are 320 by 50 dp, multiplied by the density and truncated to int.
		assertEquals((int) (320 * density), JavaUtils.bannerLayoutParams.width);
		assertEquals((int) (50 * density), JavaUtils.bannerLayoutParams.height);
	}

	@Test
	@Config(qualifiers = "sw720dp-xhdpi")
	public void tabletBannerIs728x90Dp()
	{
		assertFalse(JavaUtils.isPhone);
		JavaUtils.SetBannerPositionAndAnchor(0, 0, Constants.Anchor.AD_TOP_LEFT);
		// At xhdpi the density is 2, so 728 by 90 dp become 1456 by 180 pixels; sw720dp makes
		// isPhone false.
		assertEquals(728 * 2, JavaUtils.bannerLayoutParams.width);
		assertEquals(90 * 2, JavaUtils.bannerLayoutParams.height);
	}

	@Test
	public void nativeSettingsFindTheLayoutsViews()
	{
		// The null last argument is accepted; the "fan_native_ad" layout has a media view and a
		// close button, and the size and position land in the layout params.
		assertTrue(JavaUtils.SetNativeSettings(300, 250, 10, 20, "fan_native_ad", null));
		assertTrue(JavaUtils.nativeMediaView instanceof MediaView);
		assertSame(JavaUtils.nativeAdView, JavaUtils.nativeAdTitle.getRootView());
		assertTrue(JavaUtils.hasCloseButton);
		assertEquals(300, JavaUtils.nativeLayoutParams.width);
		assertEquals(250, JavaUtils.nativeLayoutParams.height);
		assertEquals(10, JavaUtils.nativeLayoutParams.leftMargin);
		assertEquals(20, JavaUtils.nativeLayoutParams.topMargin);

		assertTrue(JavaUtils.SetNativeSettings(300, 250, 0, 0, "admob_native_ad", null));
		// The "admob_native_ad" layout has no social context view and no close button.
		assertNull(JavaUtils.nativeAdSocialContext);
		assertFalse(JavaUtils.hasCloseButton);

		// An unknown layout name makes SetNativeSettings return false.
		assertFalse(JavaUtils.SetNativeSettings(300, 250, 0, 0, "no_such_layout", null));
	}
}
