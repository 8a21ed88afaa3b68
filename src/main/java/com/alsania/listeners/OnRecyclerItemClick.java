/*
 * The item is typed Object, so implementers cast it to the row's model type.
 */
package com.alsania.listeners;

/** Tells the owner of a list which row was tapped and hands over the row's item. */
public interface OnRecyclerItemClick {
    void onRecyclerItemClicked(int position, Object item);
}
