/*
 * Single callback that hands back the edited FieldValueBean together with its list position.
 */
package com.alsania.listeners;

import com.alsania.models.FieldValueBean;

/** Tells the profile list that the field at position was edited and saved. */
public interface OnFieldStateListener {
    void onFieldChanged(int position, FieldValueBean fieldValueBean);
}
