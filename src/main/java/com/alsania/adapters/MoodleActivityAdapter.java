/*
 * Lists activities in a RecyclerView, each row with a title and, when the activity has modules, a
 * nested vertical RecyclerView of those modules. On each bind, onBindViewHolder builds a fresh
 * MoodleModuleAdapter for that row, or hides the nested list and its icon when there are no
 * modules.
 */
package com.alsania.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsania.R;
import com.alsania.models.MoodleActivity;
import com.alsania.models.MoodleModule;

import java.util.List;

public class MoodleActivityAdapter extends RecyclerView.Adapter<MoodleActivityAdapter.ViewHolder> {

    /**
     * Held by reference; changes to the caller's list appear after the next notify.
     */
    private List<MoodleActivity> mMoodleActivityList;
    private Context mContext;

    public MoodleActivityAdapter(Context context, List<MoodleActivity> moodleActivityList) {

        this.mMoodleActivityList = moodleActivityList;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_moodle_activity, parent, false);


        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        MoodleActivity moodleActivity = mMoodleActivityList.get(position);

        holder.textViewTitle.setText(moodleActivity.getName());

        List<MoodleModule> moodleModuleList = moodleActivity.getMoodleModuleList();

        // A null or empty module list hides both the dropdown icon and the nested list; a
        // non-empty one shows both again, so a recycled row never keeps the previous item's
        // visibility.
        if (moodleModuleList != null && moodleModuleList.size()>0){
            holder.imageViewIcon.setVisibility(View.VISIBLE);
            holder.recyclerViewModule.setVisibility(View.VISIBLE);

            // A new adapter and layout manager are set on every bind, so a recycled row's nested
            // list always shows the current activity's modules rather than those of the item it
            // last held.
            MoodleModuleAdapter moodleModuleAdapter =
                    new MoodleModuleAdapter(mContext, moodleModuleList);

            holder.recyclerViewModule.setLayoutManager(new LinearLayoutManager(mContext));

            holder.recyclerViewModule.setAdapter(moodleModuleAdapter);
        }else {

            holder.imageViewIcon.setVisibility(View.GONE);
            holder.recyclerViewModule.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mMoodleActivityList.size();
    }

    /**
     * Non-static inner class that caches the title, the icon and the nested RecyclerView, so
     * binding needs no view lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView textViewTitle;
        ImageView imageViewIcon;
        RecyclerView recyclerViewModule;

        public ViewHolder(View itemView) {
            super(itemView);

            textViewTitle = itemView.findViewById(R.id.textViewActivityTitle);
            imageViewIcon = itemView.findViewById(R.id.imageViewDropDown);
            recyclerViewModule = itemView.findViewById(R.id.recyclerViewModules);
        }
    }

}
