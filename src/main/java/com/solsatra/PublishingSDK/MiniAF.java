package com.solsatra.PublishingSDK;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The SIM's state and operator, read from the current context's telephony service.
 */
class MiniAF
{
	static boolean IsSimReady()
	{
		return GetTelephonyManager().getSimState() == TelephonyManager.SIM_STATE_READY;
	}

	/**
	 * The SIM operator's MCC and MNC digits, e.g. "310260".
	 */
	static String getCarrierName()
	{
		return GetTelephonyManager().getSimOperator();
	}

	private static TelephonyManager GetTelephonyManager()
	{
		return (TelephonyManager) Utils.getContext().getSystemService(Context.TELEPHONY_SERVICE);
	}
}
