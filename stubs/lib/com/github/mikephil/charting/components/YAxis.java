// Stand-in for the chart library's YAxis: a chart's left or right value axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private final boolean mLeft;

    public YAxis(boolean left) {
        mLeft = left;
    }

    public boolean isLeft() {
        return mLeft;
    }
}
