/*
 * The id and name are fixed at construction, but the order can be reset later, so a list sorted by
 * getOrder must be sorted again after setOrder changes a value.
 */
package com.alsania.models;

/** One fee frequency (term) and its order in the term list. */
public class Frequency {

    private final String mFrequencyId;
    private final String mFrequencyName;
    private int mOrder;

    public Frequency(String frequencyId, String frequencyName, int order) {
        mFrequencyId = frequencyId;
        mFrequencyName = frequencyName;
        mOrder = order;
    }

    public String getFrequencyId() {
        return mFrequencyId;
    }

    public String getFrequencyName() {
        return mFrequencyName;
    }

    public int getOrder() {
        return mOrder;
    }

    public void setOrder(int order) {
        mOrder = order;
    }
}
