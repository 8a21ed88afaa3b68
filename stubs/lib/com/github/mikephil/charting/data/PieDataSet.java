// Stand-in for the chart library's PieDataSet: the slices' entries, label, colours and spacing.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    private final List<Entry> mEntries;
    private final String mLabel;
    /**
     * Starts empty in this stub, unlike the library's data set, whose constructor puts one default
     * colour in the list.
     */
    private List<Integer> mColors = new ArrayList<>();
    private float mSliceSpace;
    private float mSelectionShift = 18f;

    public PieDataSet(List<Entry> entries, String label) {
        mEntries = entries == null ? new ArrayList<Entry>() : entries;
        mLabel = label;
    }

    public List<Entry> getEntries() {
        return mEntries;
    }

    public String getLabel() {
        return mLabel;
    }

    /** The entry at the given x index, or null if there is none. */
    public Entry getEntryForXIndex(int xIndex) {
        for (Entry entry : mEntries) {
            if (entry.getXIndex() == xIndex) {
                return entry;
            }
        }
        return null;
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    public List<Integer> getColors() {
        return mColors;
    }

    public void setSliceSpace(float degrees) {
        mSliceSpace = Math.max(0f, Math.min(degrees, 45f));
    }

    public void setSelectionShift(float shift) {
        mSelectionShift = shift;
    }
}
