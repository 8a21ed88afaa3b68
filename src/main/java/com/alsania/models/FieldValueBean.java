/*
 * The definition parts (id, name, type, input rules, status) are fixed at construction, while the
 * value, the selection flag and the option list change as the user edits. DefValue serves as both
 * the starting value and the edited result, so after setDefValue the original value is gone.
 * Numbers such as MaxLength stay Strings and need parsing before use.
 */
package com.alsania.models;

import java.util.List;

/**
 * One editable profile field: id, label, type ("1" text, "4" check box, …), current value (DefValue),
 * input rules, edit status and, for choice fields, the options (SubFieldList).
 */
public class FieldValueBean {

    private final String mFiledId;
    private final String mFieldName;
    private final String mFieldType;
    /**
     * This field is not final because it holds the live value; an edit overwrites it in place.
     */
    private String mDefValue;
    private final String mInputType;
    private final String mMaxLength;
    private final String mFieldValidation;
    private final String mStatus;
    /**
     * Defaults to false for every new field.
     */
    private boolean mSelected;
    /**
     * Null until setSubFieldList runs, so a field that is not a choice field may have no option
     * list at all.
     */
    private List<NameValueBean> mSubFieldList;

    public FieldValueBean(String filedId, String fieldName, String fieldType, String defValue, String inputType,
                          String maxLength, String fieldValidation, String status) {
        mFiledId = filedId;
        mFieldName = fieldName;
        mFieldType = fieldType;
        mDefValue = defValue;
        mInputType = inputType;
        mMaxLength = maxLength;
        mFieldValidation = fieldValidation;
        mStatus = status;
    }

    public String getFiledId() {
        return mFiledId;
    }

    public String getFieldName() {
        return mFieldName;
    }

    public String getFieldType() {
        return mFieldType;
    }

    public String getDefValue() {
        return mDefValue;
    }

    public void setDefValue(String defValue) {
        mDefValue = defValue;
    }

    public String getInputType() {
        return mInputType;
    }

    public String getMaxLength() {
        return mMaxLength;
    }

    public String getFieldValidation() {
        return mFieldValidation;
    }

    public String getStatus() {
        return mStatus;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    public List<NameValueBean> getSubFieldList() {
        return mSubFieldList;
    }

    public void setSubFieldList(List<NameValueBean> subFieldList) {
        mSubFieldList = subFieldList;
    }
}
