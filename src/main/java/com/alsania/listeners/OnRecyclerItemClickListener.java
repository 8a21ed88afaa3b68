/*
 * Reports only the index, so implementers look the item up in their own list.
 */
package com.alsania.listeners;

/** Tells the owner of a list which row was tapped. */
public interface OnRecyclerItemClickListener {
    void onRecyclerItemClick(int position);
}
