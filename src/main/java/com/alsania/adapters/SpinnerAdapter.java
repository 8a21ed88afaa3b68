/*
 * Backs a Spinner with two parallel string lists: the closed spinner shows the text from mItems
 * and each open row the text from mDropDownItems at the same index. The two views are TextViews
 * inflated from different layouts, so the closed and open looks can differ.
 */
package com.alsania.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alsania.databinding.SpinnerSelectionBinding;
import com.alsania.databinding.SpinneritemBinding;

import java.util.List;

/**
 * Text spinner adapter: the closed spinner shows mItems, the open list shows mDropDownItems at the
 * same positions. getItem returns the String of mItems.
 */
public class SpinnerAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<String> mItems;
    /**
     * Must be at least as long as mItems, because getCount uses mItems and getDropDownView indexes
     * this list by the same position.
     */
    private final List<String> mDropDownItems;

    public SpinnerAdapter(Context context, List<String> items, List<String> dropDownItems) {
        mContext = context;
        mItems = items;
        mDropDownItems = dropDownItems;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change if the lists are reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView
                : SpinnerSelectionBinding.inflate(LayoutInflater.from(mContext), parent, false).text1;
        textView.setText(mItems.get(position));
        return textView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView
                : SpinneritemBinding.inflate(LayoutInflater.from(mContext), parent, false).text1;
        textView.setText(mDropDownItems.get(position));
        return textView;
    }
}
