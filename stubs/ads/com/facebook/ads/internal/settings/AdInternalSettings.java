// Stand-in for the Audience Network SDK, which cannot run here (see README): only the members that the SDK's FAN bridges call.
package com.facebook.ads.internal.settings;

public class AdInternalSettings {
    private static boolean s_testMode;

    public static void setTestMode(boolean testMode) {
        s_testMode = testMode;
    }

    public static boolean isExplicitTestMode() {
        return s_testMode;
    }
}
