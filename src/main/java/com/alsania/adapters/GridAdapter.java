/*
 * Feeds a grid of icon tiles, each with a name, an image and an optional count badge, and filters
 * the tiles by name. mOriginalList keeps the full set and mGridIconsList the shown one. The filter
 * builds a new shown list from the full set, and publishResults swaps it in and asks the grid to
 * redraw. Tile taps go to the dashboard fragment passed to the constructor, and setImageURL lets
 * the "Child Info" tile show a loaded image instead of its resource icon.
 */
package com.alsania.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsania.R;
import com.alsania.listeners.GridItemClickListener;
import com.alsania.models.GridIcon;
import com.alsania.view.fragments.FragmentDashBoard;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class GridAdapter extends BaseAdapter implements Filterable {

    private final Context mContext;
    private List<GridIcon> mGridIconsList;
    private List<GridIcon> mOriginalList;
    /**
     * While this is empty, the "Child Info" tile shows its resource icon like every other tile.
     */
    private String mStrImageURL = "";

    private int[] mColorArray = {R.color.grid_color_1, R.color.grid_color_2, R.color.grid_color_3, R.color.grid_color_4, R.color.grid_color_5,
            R.color.grid_color_6, R.color.grid_color_7, R.color.grid_color_8, R.color.grid_color_9, R.color.grid_color_10, R.color.grid_color_11,
            R.color.grid_color_2, R.color.grid_color_3, R.color.grid_color_4, R.color.grid_color_5, R.color.grid_color_6, R.color.grid_color_7,
            R.color.grid_color_8, R.color.grid_color_9};

    private String[] mColorStrArray = {"#008ddf", "#f27348", "#8a60ab", "#00af98", "#df535a", "#0187b6", "#3656a1", "#f1c40f", "#16a086",
            "#008ddf", "#f27348", "#8a60ab", "#00af98", "#df535a", "#0187b6", "#3656a1", "#f1c40f", "#16a086"};


    private GridItemClickListener mGridItemClickListener;

    public GridAdapter(FragmentDashBoard fragment, List<GridIcon> gridIconList) {
        this.mContext = fragment.getContext();
        // The fragment serves as both the context source and the tile click listener.
        this.mGridItemClickListener = fragment;
        this.mGridIconsList = gridIconList;
        // Both fields point to the same list object; filtering replaces only mGridIconsList, so
        // mOriginalList stays the full set to filter from.
        this.mOriginalList = gridIconList;

    }

    @Override
    public int getCount() {
        return mGridIconsList.size();
    }

    @Override
    public Object getItem(int position) {
        return mGridIconsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new tile view is inflated on each call, so nothing carries over from an earlier
        // position.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.grid_item, null);

        if (convertView != null) {
            final GridIcon icon = mGridIconsList.get(position);
            RelativeLayout layoutGrid = convertView.findViewById(R.id.lyt_grid);
            RelativeLayout layoutBadge = convertView.findViewById(R.id.lyt_badge);

            final CircleImageView imageIcon = convertView.findViewById(R.id.img_icon);
            TextView textViewIconName = convertView.findViewById(R.id.tv_icon_name);
            TextView textViewBadgeCount = convertView.findViewById(R.id.tv_icon);

            // The badge shows only for a count above zero: 3 displays "3", while 0 hides the badge
            // and clears its text.
            if (mGridIconsList.get(position).getCount() > 0) {
                textViewBadgeCount.setText("" + icon.getCount());
                layoutBadge.setVisibility(View.VISIBLE);
            } else {
                layoutBadge.setVisibility(View.GONE);
                textViewBadgeCount.setText("");
            }

            // The name must equal "Child Info" exactly, including case; the round profile drawable
            // is shown while loading and if the load fails.
            if (icon.getName().equals("Child Info") && !mStrImageURL.isEmpty()) {
                Glide.with(mContext)
                        .load(mStrImageURL)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.ic_round_item_profile)
                                .error(R.drawable.ic_round_item_profile))
                        .into(imageIcon);

            } else {
                imageIcon.setImageResource(icon.getIcon());
            }

            textViewIconName.setText(icon.getName());
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The icon is read from the shown list at tap time, so the listener gets the
                    // item at this position in the current filtered list.
                    mGridItemClickListener.onGridItemClick(mGridIconsList.get(position), position, v);
                }
            });
        }
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                List<GridIcon> list = new ArrayList<GridIcon>();
                // A null or empty query returns the full list object itself, restoring every tile.
                if (constraint == null || constraint.length() == 0) {
                    filterResults.count = mOriginalList.size();
                    filterResults.values = mOriginalList;
                } else {
                    // Matching is a case-insensitive substring test on the name, so "info" and
                    // "INFO" both keep "Child Info".
                    String filterPattern = constraint.toString().toLowerCase();
                    for (int i = 0; i < mOriginalList.size(); i++) {
                        if (mOriginalList.get(i).getName().toLowerCase().contains(filterPattern)) {
                            list.add(mOriginalList.get(i));
                        }
                    }
                    filterResults.count = list.size();
                    filterResults.values = list;
                }
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Only the shown list is replaced, so a later query still searches the full set.
                mGridIconsList = (List<GridIcon>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public void setImageURL(String strImageURL) {
        // The address is only stored; it appears when tiles are next drawn, for example after a
        // filter publish.
        this.mStrImageURL = strImageURL;
    }
}
