/*
 * Immutable record of one infirmary visit: reason, action taken, medicine given and date, all
 * strings fixed by the constructor and read through getters.
 */
package com.alsania.models;

/** One visit of a student to the school infirmary. */
public class MedicalRecordBean {

    private final String mReason;
    private final String mActionTaken;
    private final String mGivenMedicine;
    private final String mDate;

    /**
     * The date is the last argument, after reason, action and medicine.
     */
    public MedicalRecordBean(String reason, String actionTaken, String givenMedicine, String date) {
        mReason = reason;
        mActionTaken = actionTaken;
        mGivenMedicine = givenMedicine;
        mDate = date;
    }

    public String getReason() {
        return mReason;
    }

    public String getActionTaken() {
        return mActionTaken;
    }

    public String getGivenMedicine() {
        return mGivenMedicine;
    }

    public String getDate() {
        return mDate;
    }
}
