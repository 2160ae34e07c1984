// Stand-in for the Audience Network SDK, which cannot run here (see README): only the members that the SDK's FAN bridges call.
package com.facebook.ads;

public class RewardData {
    private final String m_userID;

    public RewardData(String userID, String currency) {
        m_userID = userID;
    }

    public String getUserID() {
        return m_userID;
    }
}
