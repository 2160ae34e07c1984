// Stand-in for IronSource's mediation SDK, which is not served (see README): only the members that BannerIronSource calls.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends FrameLayout {
    private final EBannerSize m_size;
    private BannerListener m_listener;
    boolean m_destroyed;

    IronSourceBannerLayout(Activity activity, EBannerSize size) {
        super(activity);
        m_size = size;
    }

    public EBannerSize getSize() {
        return m_size;
    }

    public void setBannerListener(BannerListener listener) {
        m_listener = listener;
    }

    public BannerListener getBannerListener() {
        return m_listener;
    }

    public boolean isDestroyed() {
        return m_destroyed;
    }
}
