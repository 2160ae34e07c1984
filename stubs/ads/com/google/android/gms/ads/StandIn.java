// Stand-in for the Google Mobile Ads SDK, which needs Google Play services and its ad servers (see README): only the members that the SDK's AdMob bridges call.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * The stand-in's ad server: an ad unit id of the form ca-app-pub-digits/digits fills; any other
 * fails with ERROR_CODE_INVALID_REQUEST. Callbacks arrive on the main looper, as the real ones do.
 */
final class StandIn {
    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    static void load(AdRequest request, String adUnitId, AdListener listener, Runnable onLoaded) {
        AdRequest.lastRequest = request;
        post(() -> {
            if (adUnitId != null && adUnitId.matches("ca-app-pub-\\d+/\\d+")) {
                onLoaded.run();
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            }
        });
    }
}
