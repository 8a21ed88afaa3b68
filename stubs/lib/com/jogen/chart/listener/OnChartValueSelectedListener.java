// Stand-in for the chart library's OnChartValueSelectedListener: told when a chart value is selected or the selection is cleared.
package com.jogen.chart.listener;

import com.jogen.chart.data.Entry;
import com.jogen.chart.utils.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, int dataSetIndex, Highlight h);

    void onNothingSelected();
}
