package com.solsatra.PublishingSDK;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Logging, the screen class, and the layout of the banner and native ad views that the provider
 * bridges place in AdsManager.relativeLayout.
 */
class JavaUtils
{
	static boolean isPhone;

	/**
	 * Set by SetBannerPositionAndAnchor; the banner bridges apply them to their banner view.
	 */
	static RelativeLayout.LayoutParams bannerLayoutParams;

	/**
	 * The native ad's views, set by SetNativeSettings from the inflated layout. A view that the
	 * layout lacks leaves its field null.
	 */
	static RelativeLayout.LayoutParams nativeLayoutParams;
	static View nativeAdView;
	static TextView nativeAdTitle;
	static TextView nativeAdBody;
	static TextView nativeAdCallToAction;
	static TextView nativeAdSocialContext;
	static ImageView nativeAdIcon;
	static View nativeMediaView;
	static ViewGroup nativeAdFavIcon;
	static View closeAdButton;
	static boolean hasCloseButton;

	static void AdsManagerLog(String file, String method, String message)
	{
		Log.d(AdsManager.TAG, file + " " + method + ": " + message);
	}

	static void AdsManagerLogInfo(String file, String method, String message)
	{
		Log.i(AdsManager.TAG, file + " " + method + ": " + message);
	}

	static void AdsManagerLogError(String file, String method, String message)
	{
		Log.e(AdsManager.TAG, file + " " + method + ": " + message);
	}

	/**
	 * A smallest screen width under 600 dp is a phone, anything wider a tablet.
	 */
	static void Init()
	{
		isPhone = AdsManager.mainActivity.getResources().getConfiguration().smallestScreenWidthDp < 600;
	}

	/**
	 * The banner is 320x50 dp on a phone and 728x90 dp on a tablet, placed at its anchor and moved
	 * in from it by pos_x and pos_y pixels.
	 */
	static void SetBannerPositionAndAnchor(int pos_x, int pos_y, int anchor)
	{
		float density = AdsManager.mainActivity.getResources().getDisplayMetrics().density;
		int width = isPhone ? Constants.BANNER_WIDTH_DP : Constants.TABLET_WIDTH_DP;
		int height = isPhone ? Constants.BANNER_HEIGHT_DP : Constants.TABLET_HEIGHT_DP;

		bannerLayoutParams = new RelativeLayout.LayoutParams((int) (width * density), (int) (height * density));
		switch (anchor)
		{
			case Constants.Anchor.AD_TOP_LEFT:
				AddBannerRules(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_LEFT);
				break;
			case Constants.Anchor.AD_TOP_RIGHT:
				AddBannerRules(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_RIGHT);
				break;
			case Constants.Anchor.AD_TOP_CENTER:
				AddBannerRules(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.CENTER_HORIZONTAL);
				break;
			case Constants.Anchor.AD_BOTTOM_CENTER:
				AddBannerRules(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.CENTER_HORIZONTAL);
				break;
			case Constants.Anchor.AD_BOTTOM_LEFT:
				AddBannerRules(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_LEFT);
				break;
			case Constants.Anchor.AD_BOTTOM_RIGHT:
				AddBannerRules(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_RIGHT);
				break;
			case Constants.Anchor.AD_MIDDLE_RIGHT:
				AddBannerRules(RelativeLayout.CENTER_VERTICAL, RelativeLayout.ALIGN_PARENT_RIGHT);
				break;
			case Constants.Anchor.AD_MIDDLE_LEFT:
				AddBannerRules(RelativeLayout.CENTER_VERTICAL, RelativeLayout.ALIGN_PARENT_LEFT);
				break;
			case Constants.Anchor.AD_CENTER:
				AddBannerRules(RelativeLayout.CENTER_IN_PARENT);
				break;
		}
		bannerLayoutParams.setMargins(pos_x, pos_y, pos_x, pos_y);
	}

	private static void AddBannerRules(int... verbs)
	{
		for (int verb : verbs)
		{
			bannerLayoutParams.addRule(verb);
		}
	}

	/**
	 * Inflates the layout named layoutName and finds its views by their ids' names. Returns false
	 * when the app has no such layout.
	 */
	static boolean SetNativeSettings(int size_x, int size_y, int pos_x, int pos_y, String layoutName, String fontLocation)
	{
		Context context = AdsManager.mainActivity;
		int layoutId = context.getResources().getIdentifier(layoutName, "layout", context.getPackageName());
		if (layoutId == 0)
		{
			AdsManagerLogError("JavaUtils.java", "SetNativeSettings", "No layout named " + layoutName);
			return false;
		}

		nativeAdView = LayoutInflater.from(context).inflate(layoutId, null);
		nativeAdTitle = (TextView) FindNativeView("nativeAdTitle");
		nativeAdBody = (TextView) FindNativeView("nativeAdBody");
		nativeAdCallToAction = (TextView) FindNativeView("nativeAdCallToAction");
		nativeAdSocialContext = (TextView) FindNativeView("nativeAdSocialContext");
		nativeAdIcon = (ImageView) FindNativeView("nativeAdIcon");
		nativeMediaView = FindNativeView("nativeMediaView");
		nativeAdFavIcon = (ViewGroup) FindNativeView("nativeAdFavIcon");
		closeAdButton = FindNativeView("closeAdButton");
		hasCloseButton = closeAdButton != null;

		nativeLayoutParams = new RelativeLayout.LayoutParams(size_x, size_y);
		ChangeNativePosition(pos_x, pos_y);

		if (fontLocation != null && !fontLocation.isEmpty())
		{
			Typeface font = Typeface.createFromAsset(context.getAssets(), fontLocation);
			for (TextView text : new TextView[] { nativeAdTitle, nativeAdBody, nativeAdCallToAction, nativeAdSocialContext })
			{
				if (text != null) text.setTypeface(font);
			}
		}
		return true;
	}

	private static View FindNativeView(String idName)
	{
		Context context = nativeAdView.getContext();
		return nativeAdView.findViewById(context.getResources().getIdentifier(idName, "id", context.getPackageName()));
	}

	static void ChangeNativePosition(int pos_x, int pos_y)
	{
		nativeLayoutParams.leftMargin = pos_x;
		nativeLayoutParams.topMargin = pos_y;
	}

	static void RemoveViewFromParent(View view)
	{
		if (view != null && view.getParent() instanceof ViewGroup)
		{
			((ViewGroup) view.getParent()).removeView(view);
		}
	}
}
