/*
 * Immutable pair built in one constructor call; the position is stored as given with no range
 * check, so the caller must keep it within its list.
 */
package com.alsania.models;

/** Marks whether a data column has a header column (flag) and at which position of the column list it sits. */
public class FlagBeen {

    private final int mPosition;
    private final boolean mFlag;

    public FlagBeen(int position, boolean flag) {
        mPosition = position;
        mFlag = flag;
    }

    public int getPosition() {
        return mPosition;
    }

    public boolean isFlag() {
        return mFlag;
    }
}
