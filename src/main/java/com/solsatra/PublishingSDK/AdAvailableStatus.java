/*
 * Availability states for an ad, converted to and from the integer codes 0, 1 and 2 so they can
 * cross an int-based boundary.
 */
package com.solsatra.PublishingSDK;

public enum AdAvailableStatus {
    NOT_AVAILABLE,
    CAPPING_REACHED,
    AVAILABLE;

    /**
     * Any code other than 1 or 2, such as -1 or 7, falls to NOT_AVAILABLE.
     */
    public static AdAvailableStatus fromInt(int status) {
        switch (status) {
            case 0:
            default:
                return NOT_AVAILABLE;
            case 1:
                return CAPPING_REACHED;
            case 2:
                return AVAILABLE;
        }
    }

    public static int toInt(AdAvailableStatus status) {
        switch (status) {
            case NOT_AVAILABLE:
                return 0;
            case CAPPING_REACHED:
                return 1;
            case AVAILABLE:
                return 2;
            default:
                return -1;
        }
    }
}
