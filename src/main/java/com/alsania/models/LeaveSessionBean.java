package com.alsania.models;

/** One leave session (its order is its id) of the school's leave pattern. */
public class LeaveSessionBean {

    private final String mSessionId;
    private final String mSessionName;
    private final String mMaxAllowDays;
    private final String mPatterndId;

    public LeaveSessionBean(String sessionOrder, String sessionName, String maxAllowDays, String patternId) {
        mSessionId = sessionOrder;
        mSessionName = sessionName;
        mMaxAllowDays = maxAllowDays;
        mPatterndId = patternId;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public String getSessionName() {
        return mSessionName;
    }

    public String getPatterndId() {
        return mPatterndId;
    }
}
