// Stand-in for the chart library's axis base: settings common to the X and Y axes.
package com.github.mikephil.charting.components;

public abstract class AxisBase {
    private boolean mDrawGridLines = true;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }
}
