// Stand-in for the Google Mobile Ads SDK, which needs Google Play services and its ad servers (see README): only the members that the SDK's AdMob bridges call.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    /**
     * Stand-in only: the request that the last load carried.
     */
    public static AdRequest lastRequest;

    private final Map<Class<?>, Bundle> m_networkExtras;

    private AdRequest(Map<Class<?>, Bundle> networkExtras) {
        m_networkExtras = networkExtras;
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return m_networkExtras.get(adapterClass);
    }

    public static final class Builder {
        private final Map<Class<?>, Bundle> m_networkExtras = new HashMap<>();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            m_networkExtras.put(adapterClass, networkExtras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(new HashMap<>(m_networkExtras));
        }
    }
}
