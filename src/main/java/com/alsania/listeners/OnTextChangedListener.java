/*
 * Single callback carrying the row index and the full current text as a String.
 */
package com.alsania.listeners;

/** Tells the owner of a list that the text typed in the row at position changed. */
public interface OnTextChangedListener {
    void onTextChanged(int position, String text);
}
