// Stand-in for IronSource's mediation SDK, which is not served (see README): only the members that BannerIronSource calls.
package com.ironsource.mediationsdk;

public enum EBannerSize {
    SMART,
    TABLET
}
