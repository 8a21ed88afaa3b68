/*
 * Holds a fixed title and value, an optional grade and maximum grade, and a mutable selected flag.
 */
package com.alsania.models;

/** A title/value pair: a subject with its mark, grade and maximum mark, or one option of a choice field. */
public class NameValueBean {

    private final String mTitle;
    private final String mValue;
    private String mGrade;
    private String mMaxGrade;
    private boolean mSelected;

    /**
     * Leaves Grade and MaxGrade null and Selected false.
     */
    public NameValueBean(String title, String value) {
        mTitle = title;
        mValue = value;
    }

    /**
     * Sets title and value through the short constructor, then the grade pair; Selected still
     * starts false.
     */
    public NameValueBean(String title, String value, String grade, String maxGrade) {
        this(title, value);
        mGrade = grade;
        mMaxGrade = maxGrade;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getValue() {
        return mValue;
    }

    public String getGrade() {
        return mGrade;
    }

    public String getMaxGrade() {
        return mMaxGrade;
    }

    public boolean isSelected() {
        return mSelected;
    }

    /**
     * Selected is the only field that can change after construction.
     */
    public void setSelected(boolean selected) {
        mSelected = selected;
    }
}
