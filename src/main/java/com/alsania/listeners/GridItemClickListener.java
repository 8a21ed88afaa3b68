/*
 * Single callback that hands over the GridIcon model itself, not only its index, plus the view.
 */
package com.alsania.listeners;

import android.view.View;

import com.alsania.models.GridIcon;

/** Tells the dashboard which tile was tapped, its position and the tapped view. */
public interface GridItemClickListener {
    void onGridItemClick(GridIcon gridIcon, int position, View view);
}
