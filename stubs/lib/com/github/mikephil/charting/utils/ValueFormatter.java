// Stand-in for the chart library's value formatter type: turns a chart value into its label text.
package com.github.mikephil.charting.utils;

public interface ValueFormatter {
    String getFormattedValue(float value);
}
