/*
 * Feeds a Spinner with academic-year rows, showing each year's name in one reused TextView and
 * using that same view for both the closed spinner and its drop-down list.
 */
package com.alsania.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alsania.databinding.SpinnerLayoutBinding;
import com.alsania.models.FeeDueAcademicYearBean;

import java.util.List;

/**
 * Spinner adapter of the academic years offered for payment; getItem returns the
 * FeeDueAcademicYearBean at that position.
 */
public class AcademicAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<FeeDueAcademicYearBean> mAcademicYearList;

    public AcademicAdapter(Context context, List<FeeDueAcademicYearBean> list) {
        mContext = context;
        mAcademicYearList = list;
    }

    @Override
    public int getCount() {
        return mAcademicYearList.size();
    }

    @Override
    public Object getItem(int position) {
        return mAcademicYearList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView; otherwise a fresh
        // SpinnerLayoutBinding row, whose root is itself the TextView, is inflated unattached.
        TextView textView = convertView instanceof TextView ? (TextView) convertView
                : SpinnerLayoutBinding.inflate(LayoutInflater.from(mContext), parent, false).getRoot();
        textView.setText(mAcademicYearList.get(position).getAcademicYear());
        return textView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Drop-down rows go through getView, so both lists look the same.
        return getView(position, convertView, parent);
    }
}
