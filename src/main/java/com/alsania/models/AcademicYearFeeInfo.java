/*
 * The object is built empty and then filled field by field through the setters, so every getter
 * returns null until its setter has run. Amounts are kept as the server's Strings, so any sum or
 * comparison must parse them first and handle empty or non-numeric text.
 */
package com.alsania.models;

/** One fee term of an academic year as the payment screens list it: amounts as sent by the server and whether it is ticked for payment. */
public class AcademicYearFeeInfo {

    private String mStudentId;
    private String mFrequencyId;
    private String mTermName;
    private String mTotalAmount;
    private String mDiscount;
    private String mLateFee;
    private String mPaid;
    /**
     * This value is stored apart from Paid and TotalAmount rather than computed from them, so it
     * returns whatever was set, even when that disagrees with the other amounts.
     */
    private String mYetToPay;
    private String mPaidStatus;
    /**
     * Defaults to false, so a freshly built term starts unticked until setmIsChecked(true) is
     * called.
     */
    private boolean mIsChecked;

    public AcademicYearFeeInfo() {
    }

    public void setmStudentId(String mStudentId) {
        this.mStudentId = mStudentId;
    }

    public String getmFrequencyId() {
        return mFrequencyId;
    }

    public void setmFrequencyId(String mFrequencyId) {
        this.mFrequencyId = mFrequencyId;
    }

    public String getmTermName() {
        return mTermName;
    }

    public void setmTermName(String mTermName) {
        this.mTermName = mTermName;
    }

    public String getmTotalAmount() {
        return mTotalAmount;
    }

    public void setmTotalAmount(String mTotalAmount) {
        this.mTotalAmount = mTotalAmount;
    }

    public String getmDiscount() {
        return mDiscount;
    }

    public void setmDiscount(String mDiscount) {
        this.mDiscount = mDiscount;
    }

    public String getmLateFee() {
        return mLateFee;
    }

    public void setmLateFee(String mLateFee) {
        this.mLateFee = mLateFee;
    }

    public String getmPaid() {
        return mPaid;
    }

    public void setmPaid(String mPaid) {
        this.mPaid = mPaid;
    }

    public String getmYetToPay() {
        return mYetToPay;
    }

    public void setmYetToPay(String mYetToPay) {
        this.mYetToPay = mYetToPay;
    }

    public void setmPaidStatus(String mPaidStatus) {
        this.mPaidStatus = mPaidStatus;
    }

    public boolean ismIsChecked() {
        return mIsChecked;
    }

    public void setmIsChecked(boolean mIsChecked) {
        this.mIsChecked = mIsChecked;
    }
}
