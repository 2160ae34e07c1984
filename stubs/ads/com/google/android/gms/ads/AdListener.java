// Stand-in for the Google Mobile Ads SDK, which needs Google Play services and its ad servers (see README): only the members that the SDK's AdMob bridges call.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }
}
