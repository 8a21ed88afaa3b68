// Stand-in for the chart library's PieChart: a plain View holding its PieData, settings and highlights (no renderer).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Highlight;

/**
 * Draws nothing, unlike the library: the hole, center text, rotation and percent settings are
 * stored but never shown or used.
 */
public class PieChart extends Chart {
    private PieData mData;
    private OnChartValueSelectedListener mSelectionListener;
    private Highlight[] mHighlighted;
    private String mCenterText = "";
    private boolean mUsePercentValues;
    private boolean mDrawHoleEnabled = true;
    private boolean mHoleColorTransparent;
    private boolean mDrawCenterText = true;
    private boolean mRotationEnabled = true;
    private int mTransparentCircleColor;
    private float mHoleRadius = 50f;
    private float mTransparentCircleRadius = 55f;
    private float mRotationAngle = 270f;
    private float mDragDecelerationFrictionCoef = 0.9f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        mData = data;
        invalidate();
    }

    public PieData getData() {
        return mData;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /** Marks the given values as selected (null clears the selection) and tells the selection listener. */
    public void highlightValues(Highlight[] highlights) {
        mHighlighted = highlights;
        if (mSelectionListener != null) {
            if (highlights == null || highlights.length == 0 || mData == null) {
                mSelectionListener.onNothingSelected();
            } else {
                Highlight h = highlights[0];
                mSelectionListener.onValueSelected(mData.getDataSet().getEntryForXIndex(h.getXIndex()), h.getDataSetIndex(), h);
            }
        }
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return mHighlighted;
    }

    public void setCenterText(String text) {
        mCenterText = text;
        invalidate();
    }

    public String getCenterText() {
        return mCenterText;
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHoleEnabled = enabled;
    }

    public void setHoleColorTransparent(boolean enabled) {
        mHoleColorTransparent = enabled;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = Math.max(0f, Math.min(coef, 0.999f));
    }
}
