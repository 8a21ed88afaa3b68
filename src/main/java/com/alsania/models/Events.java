/*
 * The holder is mutable: it can be built empty and filled through setters, or built fully in one
 * call. Dates stay Strings in whatever format the source used, so comparing or sorting them needs
 * parsing first.
 */
package com.alsania.models;

/** One school event (from/to date and description) of a user, as loaded from the server or the local database. */
public class Events {

    private String mFromDate;
    private String mToDate;
    private String mDescription;
    private String mUserId;

    /**
     * Leaves every field null, so callers that use it must set all four values before reading
     * them.
     */
    public Events() {
    }

    public Events(String fromDate, String toDate, String description, String userId) {
        mFromDate = fromDate;
        mToDate = toDate;
        mDescription = description;
        mUserId = userId;
    }

    public String getFromDate() {
        return mFromDate;
    }

    public void setFromDate(String fromDate) {
        mFromDate = fromDate;
    }

    public String getToDate() {
        return mToDate;
    }

    public void setToDate(String toDate) {
        mToDate = toDate;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }
}
