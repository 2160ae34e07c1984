/*
 * Offers a static no-op method that accepts any object, including null, and ignores it.
 */
package com.ixdenor.analytics.mobile.glft.util;

import android.support.annotation.Nullable;

@SuppressWarnings("unused")
public final class Discarder {
    public static void consume(@Nullable final Object o) {
        // Do nothing
    }
}
