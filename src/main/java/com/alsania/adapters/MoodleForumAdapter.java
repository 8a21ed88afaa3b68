/*
 * Lists MoodleForum entries with an icon, title, indented description and modified time, and opens
 * ActivityMoodleViewForum for the tapped forum. RecyclerView drives it through the three
 * overridden methods: inflate a row, bind a row for a position, report the count. Each row's click
 * listener captures its own forum, so recycled rows open the forum they show now.
 */
package com.alsania.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsania.R;
import com.alsania.models.MoodleForum;
import com.alsania.view.activities.ActivityMoodleViewForum;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MoodleForumAdapter extends RecyclerView.Adapter<MoodleForumAdapter.ViewHolder> {
    /**
     * Held by reference and not copied; it must be non-null, as getItemCount calls size() on it.
     */
    private List<MoodleForum> mForumList;
    private Context mContext;

    public MoodleForumAdapter(Context mContext, List<MoodleForum> forumList) {
        this.mContext = mContext;
        mForumList = forumList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_moodle_forum, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final MoodleForum forum = mForumList.get(position);

        holder.textViewTitle.setText(forum.getTitle());
        // Two tab characters indent the first line, so "Weekly chat" is shown as "\t\tWeekly
        // chat"; by Java string concatenation a null description shows as "\t\tnull".
        String desc = "\t\t" + forum.getDescription();
        holder.textViewDescription.setText(desc);
        holder.textViewDateTime.setText(forum.getTimeModified());

        // ic_no_image serves as both placeholder and error image, so a reused row never shows the
        // previous forum's icon.
        Glide.with(mContext)
                .load(forum.getIcon())
                .apply(new RequestOptions().placeholder(R.drawable.ic_no_image).error(R.drawable.ic_no_image))
                .into(holder.imageViewIcon);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ActivityMoodleViewForum.class);
                // The receiver reads the forum under key "forum"; MoodleForum must be Serializable
                // or Parcelable for putExtra to accept it.
                intent.putExtra("forum", forum);

                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mForumList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageViewIcon;
        TextView textViewTitle;
        TextView textViewDateTime;
        TextView textViewDescription;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imageViewIcon = itemView.findViewById(R.id.imageViewForumIcon);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);
            textViewDateTime = itemView.findViewById(R.id.textViewCreated);
            textViewDescription = itemView.findViewById(R.id.textViewForumDesc);
        }
    }
}
