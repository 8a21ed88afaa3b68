/*
 * Carries the new check state, so implementers need not read the check box back.
 */
package com.alsania.listeners;

/** Tells the owner of a list that the check box of the row at position was ticked or cleared. */
public interface CheckBoxStateListener {
    void onStateChanged(int position, boolean isChecked);
}
