/*
 * Maps each purchase kind to the fixed integer code that SendPurchaseEvent passes to native code,
 * and maps codes back to kinds.
 */
package com.solsatra.PublishingSDK;

public enum PurchaseAction {
	NEW_PURCHASE(124735),
	REDEEM(243271),
	RENEW_SUBSCRIPTION(247246),
	RESTORE(124736),
	SUBSCRIBE(240959);


	private final int Value;

	PurchaseAction(final int value) {
		Value = value;
	}

	public int toInt(){
		return Value;
	}

	public static PurchaseAction fromInt (final int value) {
		switch (value) {
			case 124735:
				return PurchaseAction.NEW_PURCHASE;
			case 243271:
				return PurchaseAction.REDEEM;
			case 247246:
				return PurchaseAction.RENEW_SUBSCRIPTION;
			case 124736:
				return PurchaseAction.RESTORE;
			case 240959:
				return PurchaseAction.SUBSCRIBE;
		}
		// Any unknown code, for example 0, falls back to RESTORE instead of failing.
		return PurchaseAction.RESTORE;
	};
}
