/*
 * Immutable record: all nine values are set once in the constructor and kept as Strings, including
 * the amount and date, so nothing is parsed or validated here.
 */
package com.alsania.models;

/** One fee payment receipt of a student. */
public class FeeReceipt {

    private final String mStudentId;
    private final String mTransactionId;
    private final String mReceiptNo;
    private final String mFrequencyName;
    private final String mAcademicYear;
    private final String mAcademicYearId;
    private final String mAmount;
    private final String mDate;
    private final String mPaidBy;

    /**
     * All parameters are Strings in a fixed positional order, so swapped arguments such as
     * academicYear and academicYearId compile without error and show up in the wrong place.
     */
    public FeeReceipt(String studentId, String transactionId, String receiptNo, String frequencyName, String academicYear,
                      String academicYearId, String amount, String date, String paidBy) {
        mStudentId = studentId;
        mTransactionId = transactionId;
        mReceiptNo = receiptNo;
        mFrequencyName = frequencyName;
        mAcademicYear = academicYear;
        mAcademicYearId = academicYearId;
        mAmount = amount;
        mDate = date;
        mPaidBy = paidBy;
    }

    public String getTransactionId() {
        return mTransactionId;
    }

    public String getReceiptNo() {
        return mReceiptNo;
    }

    public String getFrequencyName() {
        return mFrequencyName;
    }

    public String getAcademicYear() {
        return mAcademicYear;
    }

    public String getAcademicYearId() {
        return mAcademicYearId;
    }

    /**
     * Returned exactly as passed to the constructor, with no currency formatting.
     */
    public String getAmount() {
        return mAmount;
    }

    public String getDate() {
        return mDate;
    }

    public String getPaidBy() {
        return mPaidBy;
    }
}
