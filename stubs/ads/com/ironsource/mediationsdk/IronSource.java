// Stand-in for IronSource's mediation SDK, which is not served (see README): only the members that BannerIronSource calls.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;

import java.util.HashSet;
import java.util.Set;

/**
 * A load of a named placement fills and one of an empty name fails with error 606, on the main
 * looper as the real callbacks arrive. A destroyed banner gets no callback.
 */
public abstract class IronSource {
    public static final int ERROR_BN_LOAD_NO_FILL = 606;

    /**
     * Stand-in only: the placements that the dashboard caps.
     */
    public static final Set<String> cappedPlacements = new HashSet<>();

    public static boolean isBannerPlacementCapped(String placementName) {
        return cappedPlacements.contains(placementName);
    }

    public static IronSourceBannerLayout createBanner(Activity activity, EBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (banner.isDestroyed()) {
                return;
            }
            if (placementName != null && !placementName.isEmpty()) {
                banner.getBannerListener().onBannerAdLoaded();
            } else {
                banner.getBannerListener().onBannerAdLoadFailed(new IronSourceError(ERROR_BN_LOAD_NO_FILL, "No fill"));
            }
        });
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.m_destroyed = true;
    }
}
