/*
 * Carries one late-arrival record as mutable strings filled by setters after the no-argument
 * constructor. Date, times and reason have getters, while Type and UserId only have setters.
 */
package com.alsania.models;

/** One late arrival of a user: date, time window and reason. */
public class LateComing {

    private String mDate;
    private String mTimeFrom;
    private String mTimeTo;
    private String mReason;
    private String mType;
    private String mUserId;

    /**
     * Creates an empty record; every field stays null until its setter is called.
     */
    public LateComing() {
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public String getTimeFrom() {
        return mTimeFrom;
    }

    /**
     * The time window is kept as two free strings, and nothing checks the order of TimeFrom and
     * TimeTo.
     */
    public void setTimeFrom(String timeFrom) {
        mTimeFrom = timeFrom;
    }

    public String getTimeTo() {
        return mTimeTo;
    }

    public void setTimeTo(String timeTo) {
        mTimeTo = timeTo;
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
