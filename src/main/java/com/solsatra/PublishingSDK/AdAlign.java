package com.solsatra.PublishingSDK;

/**
 * The banner's place on screen. Each constant's int is the Constants.Anchor value that native
 * code receives.
 */
public enum AdAlign {
	AD_TOP_LEFT(Constants.Anchor.AD_TOP_LEFT),
	AD_TOP_RIGHT(Constants.Anchor.AD_TOP_RIGHT),
	AD_TOP_CENTER(Constants.Anchor.AD_TOP_CENTER),
	AD_BOTTOM_CENTER(Constants.Anchor.AD_BOTTOM_CENTER),
	AD_BOTTOM_LEFT(Constants.Anchor.AD_BOTTOM_LEFT),
	AD_BOTTOM_RIGHT(Constants.Anchor.AD_BOTTOM_RIGHT),
	AD_MIDDLE_RIGHT(Constants.Anchor.AD_MIDDLE_RIGHT),
	AD_MIDDLE_LEFT(Constants.Anchor.AD_MIDDLE_LEFT),
	AD_CENTER(Constants.Anchor.AD_CENTER);

	private final int Value;

	AdAlign(final int value) {
		Value = value;
	}

	public int toInt(){
		return Value;
	}
}
