/*
 * Mutable bean created empty and filled by setters; counts stay Strings, so nothing is parsed here
 * and unset values read as null.
 */
package com.alsania.models;

/** A user's working-day totals: total, present and absent days. */
public class WorkingDays {

    private String mStrTotalDays;
    private String mStrPresentDays;
    private String mStrAbsentDays;
    /**
     * Has a setter but no getter, so it is write-only from outside.
     */
    private String mStrUserId;

    public WorkingDays() {
    }

    public String getStrTotalDays() {
        return mStrTotalDays;
    }

    public void setStrTotalDays(String strTotalDays) {
        mStrTotalDays = strTotalDays;
    }

    public String getStrPresentDays() {
        return mStrPresentDays;
    }

    public void setStrPresentDays(String strPresentDays) {
        mStrPresentDays = strPresentDays;
    }

    public String getStrAbsentDays() {
        return mStrAbsentDays;
    }

    public void setStrAbsentDays(String strAbsentDays) {
        mStrAbsentDays = strAbsentDays;
    }

    public void setStrUserId(String strUserId) {
        mStrUserId = strUserId;
    }
}
