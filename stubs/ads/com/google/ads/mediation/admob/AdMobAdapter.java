// Stand-in for the Google Mobile Ads SDK, which needs Google Play services and its ad servers (see README): only the members that the SDK's AdMob bridges call.
package com.google.ads.mediation.admob;

/**
 * Names the AdMob network, whose extras bundle a request carries.
 */
public final class AdMobAdapter {
}
