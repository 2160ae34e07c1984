// Stand-in for the Audience Network SDK, which cannot run here (see README): only the members that the SDK's FAN bridges call.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd implements Ad {
    private final String m_placementId;
    private RewardedVideoAdListener m_listener;
    private RewardData m_rewardData;
    private boolean m_loaded;

    public RewardedVideoAd(Context context, String placementId) {
        m_placementId = placementId;
    }

    public void setRewardData(RewardData rewardData) {
        m_rewardData = rewardData;
    }

    public void setAdListener(RewardedVideoAdListener listener) {
        m_listener = listener;
    }

    public void loadAd() {
        StandIn.load(this, m_placementId, m_listener, () -> m_loaded = true);
    }

    public boolean isAdLoaded() {
        return m_loaded;
    }

    /**
     * A loaded ad shows once and is watched to the end. With reward data, the reward server
     * answers an S2S listener: it rewards a user id and refuses an empty one.
     */
    public boolean show() {
        if (!m_loaded) {
            return false;
        }
        m_loaded = false;
        StandIn.post(() -> {
            m_listener.onLoggingImpression(this);
            m_listener.onRewardedVideoCompleted();
            if (m_rewardData != null && m_listener instanceof S2SRewardedVideoAdListener) {
                S2SRewardedVideoAdListener s2sListener = (S2SRewardedVideoAdListener) m_listener;
                String userID = m_rewardData.getUserID();
                if (userID != null && !userID.isEmpty()) {
                    s2sListener.onRewardServerSuccess();
                } else {
                    s2sListener.onRewardServerFailed();
                }
            }
            m_listener.onRewardedVideoClosed();
        });
        return true;
    }

    public void destroy() {
        m_loaded = false;
    }
}
