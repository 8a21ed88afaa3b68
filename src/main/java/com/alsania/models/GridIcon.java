/*
 * The icon and label are fixed at construction, while the badge count is updated later; it starts
 * at 0, since an int field defaults to zero, until setCount runs.
 */
package com.alsania.models;

/** One dashboard tile: its drawable id (which also identifies the tile), label and badge count. */
public class GridIcon {

    private final int mIcon;
    private final String mName;
    private int mCount;

    public GridIcon(int iconResId, String name) {
        mIcon = iconResId;
        mName = name;
    }

    public int getIcon() {
        return mIcon;
    }

    public String getName() {
        return mName;
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        mCount = count;
    }
}
