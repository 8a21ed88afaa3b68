/*
 * The item is typed Object, so implementers cast it after branching on the flag String.
 */
package com.alsania.listeners;

/** Tells the owner of a list which row was tapped, which action the flag names and the row's item. */
public interface OnRecyclerItemClickListenerWithFlag {
    void onRecyclerItemClick(int position, String flag, Object item);
}
