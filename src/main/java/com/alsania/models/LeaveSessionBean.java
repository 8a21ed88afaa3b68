/*
 * Immutable record of one session of a leave pattern, set once by the constructor.
 */
package com.alsania.models;

/**
 * One leave session of the school's leave pattern. The session is identified by its name: the
 * leave form checks the picked ids against its lists of session names and sends them as
 * FromSession/ToSession.
 */
public class LeaveSessionBean {

    private final String mSessionOrder;
    private final String mSessionName;
    private final String mMaxAllowDays;
    private final String mPatterndId;

    public LeaveSessionBean(String sessionOrder, String sessionName, String maxAllowDays, String patternId) {
        mSessionOrder = sessionOrder;
        mSessionName = sessionName;
        mMaxAllowDays = maxAllowDays;
        mPatterndId = patternId;
    }

    /**
     * Returns the session name, so the id getter and the name getter always give the same string.
     */
    public String getSessionId() {
        return mSessionName;
    }

    public String getSessionName() {
        return mSessionName;
    }

    /**
     * Returns the pattern id passed as the constructor's last argument.
     */
    public String getPatterndId() {
        return mPatterndId;
    }
}
