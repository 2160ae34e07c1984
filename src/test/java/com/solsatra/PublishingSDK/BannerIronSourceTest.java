/*
 * Checks the IronSource banner bridge by reading its private static banner fields through
 * reflection. The banner sits in its own FrameLayout container, which ChangeBanner anchors and
 * offsets. Hiding destroys and detaches the banner, and a second load replaces the first. Tablet
 * size, an empty placement name and a capped placement each take their own path.
 */
package com.solsatra.PublishingSDK;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ironsource.mediationsdk.EBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import org.junit.Test;

import java.lang.reflect.Field;

public class BannerIronSourceTest extends SdkTest
{
	/**
	 * Reads a private static field of BannerIronSource by name; get takes null because the field
	 * belongs to the class, not an instance.
	 */
	private static Object Banner(String field) throws Exception
	{
		Field banner = BannerIronSource.class.getDeclaredField(field);
		banner.setAccessible(true);
		return banner.get(null);
	}

	@Test
	public void bannerLoadsShowsMovesAndHides() throws Exception
	{
		BannerIronSource.LoadBanner("DefaultBanner", "menu");
		idle();
		IronSourceBannerLayout banner = (IronSourceBannerLayout) Banner("mIronSourceBannerLayout");
		FrameLayout container = (FrameLayout) Banner("mBannerParentLayoutB");
		assertSame(container, banner.getParent());
		// On a phone the loaded banner uses SMART size.
		assertEquals(EBannerSize.SMART, banner.getSize());

		BannerIronSource.ShowBanner("DefaultBanner", "menu");
		idle();
		BannerIronSource.ChangeBanner(4, 6, Constants.Anchor.AD_TOP_RIGHT);
		idle();
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getLayoutParams();
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
		// The anchor sets the right-alignment rule on the container, and with a top anchor
		// ChangeBanner's second argument, 6, becomes its top margin.
		assertEquals(6, params.topMargin);

		BannerIronSource.HideBanner();
		idle();
		assertTrue(banner.isDestroyed());
		assertNull(banner.getParent());
		// Showing after HideBanner, with no banner left, adds one more event after the hide's
		// event.
		BannerIronSource.ShowBanner("DefaultBanner", "menu");
		assertEquals(asList("IronSourceNotifyEvent[0, DefaultBanner, 5, 0, 0, , menu]", "IronSourceNotifyEvent[0, , 0, 0, 0, , ]",
				"IronSourceNotifyEvent[0, , 1, 0, 0, , ]", "IronSourceNotifyEvent[0, , 4, 0, 0, , ]", "IronSourceNotifyEvent[0, , 2, 0, 0, , ]"), takeCalls());
	}

	@Test
	public void bannerLoadedAgainReplacesTheFirst() throws Exception
	{
		BannerIronSource.LoadBanner("DefaultBanner", "menu");
		idle();
		IronSourceBannerLayout first = (IronSourceBannerLayout) Banner("mIronSourceBannerLayout");
		BannerIronSource.LoadBanner("DefaultBanner", "menu");
		idle();
		// The replaced banner is destroyed and detached, not left in the container.
		assertTrue(first.isDestroyed());
		assertNull(first.getParent());
	}

	@Test
	public void tabletBannerCappingAndFailure() throws Exception
	{
		// With isPhone false the banner is created at TABLET size.
		JavaUtils.isPhone = false;
		BannerIronSource.LoadBanner("", "menu");
		idle();
		assertEquals(EBannerSize.TABLET, ((IronSourceBannerLayout) Banner("mIronSourceBannerLayout")).getSize());
		// An empty placement name records its load event, followed by an event carrying 606.
		assertEquals(asList("IronSourceNotifyEvent[0, , 5, 0, 0, , menu]", "IronSourceNotifyEvent[0, , 2, 606, 0, , ]"), takeCalls());

		// Capping is set before the next load; a capped placement creates no banner, so the field
		// stays null.
		IronSource.cappedPlacements.add("Capped");
		BannerIronSource.HideBanner();
		idle();
		BannerIronSource.LoadBanner("Capped", "menu");
		idle();
		assertNull(Banner("mIronSourceBannerLayout"));
		assertEquals(asList("IronSourceNotifyEvent[0, , 4, 0, 0, , ]", "IronSourceNotifyEvent[0, , 2, 0, 0, , ]"), takeCalls());
	}
}
