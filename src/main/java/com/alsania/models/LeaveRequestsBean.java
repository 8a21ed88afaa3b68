/*
 * Immutable record of a sent leave request: five strings fixed by the constructor and read through
 * getters, with no parsing of dates or status.
 */
package com.alsania.models;

/** One leave request already sent: date range, from/to session and its status (Pending, Approved, …). */
public class LeaveRequestsBean {

    private final String mFromDate;
    private final String mToDate;
    private final String mFromSession;
    private final String mToSession;
    private final String mStatus;

    /**
     * Arguments go in field order: from date, to date, from session, to session, then status.
     */
    public LeaveRequestsBean(String fromDate, String toDate, String fromSession, String toSession, String status) {
        mFromDate = fromDate;
        mToDate = toDate;
        mFromSession = fromSession;
        mToSession = toSession;
        mStatus = status;
    }

    public String getFromDate() {
        return mFromDate;
    }

    public String getToDate() {
        return mToDate;
    }

    public String getFromSession() {
        return mFromSession;
    }

    public String getToSession() {
        return mToSession;
    }

    public String getStatus() {
        return mStatus;
    }
}
