/*
 * Lists the languages a game can run in; toInt gives each one the fixed int that native code
 * expects.
 */
package com.solsatra.PublishingSDK;

public enum GameLanguage {
    ENGLISH,
    FRENCH,
    GERMAN,
    ITALIAN,
    SPANISH,
    PORTUGUESE,
    RUSSIAN,
    JAPANESE,
    KOREAN,
    CHINESE;

    /**
     * The int that native code receives for each language. A null language throws
     * NullPointerException at the switch.
     */
    public static int toInt(GameLanguage language) {
        // The ints run 0 to 9 in declaration order, set by explicit cases rather than ordinal(),
        // so reordering the constants keeps them. A new constant without its own case falls to
        // default and maps to -1.
        switch (language) {
            case ENGLISH:
                return 0;
            case FRENCH:
                return 1;
            case GERMAN:
                return 2;
            case ITALIAN:
                return 3;
            case SPANISH:
                return 4;
            case PORTUGUESE:
                return 5;
            case RUSSIAN:
                return 6;
            case JAPANESE:
                return 7;
            case KOREAN:
                return 8;
            case CHINESE:
                return 9;
            default:
                return -1;
        }
    }
}
