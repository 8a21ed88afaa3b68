/*
 * The server amounts for one fee head are fixed at construction, while the amount to pay, its
 * limit and the selection flag change as the user edits. Every amount is a String, so totals
 * across heads require parsing each value, and empty or non-numeric text must be handled before
 * any arithmetic.
 */
package com.alsania.models;

/** One fee head of a term in partial payment: amounts as sent by the server, the amount the user enters (YetToPay) and its limit (MarginAmount). */
public class Head {

    private final String mHeadId;
    private final String mHeadName;
    private final String mTotalAmount;
    private final String mDiscount;
    private final String mGivenDiscount;
    private final String mLate;
    private final String mPaid;
    /**
     * Starts with the value passed to the constructor; setYetToPay replaces it, so that first
     * figure is not kept anywhere else in this object.
     */
    private String mYetToPay;
    /** "0" means the head has no minimum amount; the school may send one per head. */
    private String mMarginAmount = "0";
    /**
     * Taken from the constructor, unlike the margin, which always starts at "0".
     */
    private boolean mSelected;

    public Head(String headId, String headName, String totalAmount, String discount, String givenDiscount, String late,
                String paid, String yetToPay, boolean selected) {
        mHeadId = headId;
        mHeadName = headName;
        mTotalAmount = totalAmount;
        mDiscount = discount;
        mGivenDiscount = givenDiscount;
        mLate = late;
        mPaid = paid;
        mYetToPay = yetToPay;
        mSelected = selected;
    }

    public String getHeadId() {
        return mHeadId;
    }

    public String getHeadName() {
        return mHeadName;
    }

    public String getTotalAmount() {
        return mTotalAmount;
    }

    public String getDiscount() {
        return mDiscount;
    }

    public String getGivenDiscount() {
        return mGivenDiscount;
    }

    public String getLate() {
        return mLate;
    }

    public String getPaid() {
        return mPaid;
    }

    public String getYetToPay() {
        return mYetToPay;
    }

    public void setYetToPay(String yetToPay) {
        mYetToPay = yetToPay;
    }

    public String getMarginAmount() {
        return mMarginAmount;
    }

    /**
     * Stored as given with no parsing; passing null here replaces the "0" default.
     */
    public void setMarginAmount(String marginAmount) {
        mMarginAmount = marginAmount;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }
}
