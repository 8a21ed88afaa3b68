/*
 * Single callback passing both the list position and the tapped FieldValueBean.
 */
package com.alsania.listeners;

import com.alsania.models.FieldValueBean;

/** Tells the owner that the profile field at position was tapped for editing. */
public interface OnProfileFieldClickListener {
    void onFieldClick(int position, FieldValueBean fieldValueBean);
}
