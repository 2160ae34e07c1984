// Stand-in for the Audience Network SDK, which cannot run here (see README): only the members that the SDK's FAN bridges call.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
