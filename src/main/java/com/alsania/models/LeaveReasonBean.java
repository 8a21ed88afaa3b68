/*
 * Immutable pair of a reason id and its text, both set by the constructor and read through
 * getters.
 */
package com.alsania.models;

/** One leave reason the school offers. */
public class LeaveReasonBean {

    private final String mReasonId;
    private final String mReason;

    public LeaveReasonBean(String reasonId, String reason) {
        mReasonId = reasonId;
        mReason = reason;
    }

    public String getReasonId() {
        return mReasonId;
    }

    public String getReason() {
        return mReason;
    }
}
