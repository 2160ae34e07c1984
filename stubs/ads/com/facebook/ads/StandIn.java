// Stand-in for the Audience Network SDK, which cannot run here (see README): only the members that the SDK's FAN bridges call.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * The stand-in's ad server: a placement id of digits, an underscore and digits fills; any other
 * has no fill. Callbacks arrive on the main looper, as the real ones do.
 */
final class StandIn {
    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    static void load(Ad ad, String placementId, AdListener listener, Runnable onLoaded) {
        post(() -> {
            if (placementId != null && placementId.matches("\\d+_\\d+")) {
                onLoaded.run();
                listener.onAdLoaded(ad);
            } else {
                listener.onError(ad, AdError.NO_FILL);
            }
        });
    }
}
