/*
 * Carries one leave record as mutable strings filled by setters after the no-argument constructor.
 * Dates, session and reason have getters, while Type and UserId only have setters.
 */
package com.alsania.models;

/** One leave (absence) of a user: date range, session and reason. */
public class Leave {

    private String mDateFrom;
    private String mDateTo;
    private String mLeaveSession;
    private String mReason;
    private String mType;
    private String mUserId;

    /**
     * Leaves every field null until it is set.
     */
    public Leave() {
    }

    public String getDateFrom() {
        return mDateFrom;
    }

    /**
     * Dates are plain strings; nothing here parses them or checks that DateFrom comes before
     * DateTo.
     */
    public void setDateFrom(String dateFrom) {
        mDateFrom = dateFrom;
    }

    public String getDateTo() {
        return mDateTo;
    }

    public void setDateTo(String dateTo) {
        mDateTo = dateTo;
    }

    public String getLeaveSession() {
        return mLeaveSession;
    }

    public void setLeaveSession(String leaveSession) {
        mLeaveSession = leaveSession;
    }

    public String getReason() {
        return mReason;
    }

    public void setReason(String reason) {
        mReason = reason;
    }

    public void setType(String type) {
        mType = type;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }
}
