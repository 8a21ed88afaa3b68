/*
 * Single callback a paged list fires to ask its owner for more rows.
 */
package com.alsania.adapters;

/**
 * Called by a paged list when it is scrolled to its end and the next page should be loaded.
 */
public interface OnLoadMoreListener {

    void onLoadMore();
}
