/*
 * The id and display year are fixed at construction, while the pending flag is set later. The flag
 * defaults to false, so a year counts as having nothing pending until setHasPendingAmount(true) is
 * called.
 */
package com.alsania.models;

/** An academic year offered in the fee screens, and whether it still has an amount to pay. */
public class FeeDueAcademicYearBean {

    private final String mAcademicYearId;
    private final String mAcademicYear;
    private boolean mHasPendingAmount;

    public FeeDueAcademicYearBean(String academicYearId, String academicYear) {
        mAcademicYearId = academicYearId;
        mAcademicYear = academicYear;
    }

    public String getAcademicYearId() {
        return mAcademicYearId;
    }

    public String getAcademicYear() {
        return mAcademicYear;
    }

    public boolean isHasPendingAmount() {
        return mHasPendingAmount;
    }

    public void setHasPendingAmount(boolean hasPendingAmount) {
        mHasPendingAmount = hasPendingAmount;
    }
}
