/*
 * Feeds a list-style menu with one title row per MoreMenuModel, reusing recycled rows.
 */
package com.alsania.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alsania.databinding.ListItemTmmoreMenuBinding;
import com.alsania.models.MoreMenuModel;

import java.util.List;

/**
 * Adapter of the popup "more" menu list; each row shows the item's title and getItem returns the
 * MoreMenuModel at that position.
 */
public class MoreMenuAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<MoreMenuModel> mMenuList;

    public MoreMenuAdapter(Context context, List<MoreMenuModel> list) {
        mContext = context;
        mMenuList = list;
    }

    @Override
    public int getCount() {
        return mMenuList.size();
    }

    @Override
    public Object getItem(int position) {
        return mMenuList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is rebound with bind, which looks its views up again; a new row is
        // inflated unattached because the list view adds it itself.
        ListItemTmmoreMenuBinding binding = convertView != null ? ListItemTmmoreMenuBinding.bind(convertView)
                : ListItemTmmoreMenuBinding.inflate(LayoutInflater.from(mContext), parent, false);
        binding.lblMoreTitle.setText(mMenuList.get(position).getTitle());
        return binding.getRoot();
    }
}
