/*
 * Single callback; the value arrives as a String, not as a list position.
 */
package com.alsania.listeners;

/** Receives the value (an exam id) of the list item the user picked. */
public interface OnItemValueListener {
    void onItemValueClick(String value);
}
