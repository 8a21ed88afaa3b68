/*
 * Shows each MoodleDiscussion of one forum as a list row with the poster's photo, name, subject,
 * creation time, message and two counters. Tapping a row opens ActivityMoodleViewDiscussion.
 * RecyclerView calls onCreateViewHolder to inflate a row, onBindViewHolder to fill a possibly
 * reused row for a position, and getItemCount to size the list. The forum given at construction is
 * shared by every row and is sent along with the tapped discussion.
 */
package com.alsania.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsania.R;
import com.alsania.models.MoodleDiscussion;
import com.alsania.models.MoodleForum;
import com.alsania.view.activities.ActivityMoodleViewDiscussion;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MoodleDiscussionAdapter extends RecyclerView.Adapter<MoodleDiscussionAdapter.ViewHolder> {
    /**
     * Holds the caller's list by reference without copying it, so the owner's later changes appear
     * only after it calls a notify method; it must not be null, since getItemCount calls size() on
     * it.
     */
    private List<MoodleDiscussion> mDiscussionList;
    private Context mContext;
    /**
     * The same forum for all rows; it is only forwarded in the click intent and never drawn.
     */
    private MoodleForum mMoodleForum;

    public MoodleDiscussionAdapter(Context context, List<MoodleDiscussion> discussionList, MoodleForum moodleForum) {
        mContext = context;
        mDiscussionList = discussionList;
        mMoodleForum = moodleForum;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's own size parameters apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_moodle_discussion, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final MoodleDiscussion discussion = mDiscussionList.get(position);

        // The default user icon is used both while loading and on failure, so a recycled row never
        // keeps the previous poster's photo on screen.
        Glide.with(mContext)
                .load(discussion.getUserPhoto())
                .apply(new RequestOptions().placeholder(R.drawable.ic_no_user_image).error(R.drawable.ic_no_user_image))
                .into(holder.imageViewUser);

        holder.textViewName.setText(discussion.getUserName());
        holder.textViewSubject.setText(discussion.getSubject());
        holder.textViewCreated.setText(discussion.getCreatedOn());
        holder.textViewDescription.setText(discussion.getMessage());

        // Each count is joined to a fixed label, so a count of 3 shows as "Discussions : 3".
        String discussionsText = "Discussions : " + discussion.getNoOfDiscussion();
        String repliesText = "Replies : " + discussion.getNoOfReply();

        holder.textViewNoOfDiscussion.setText(discussionsText);
        holder.textViewNoOfReplies.setText(repliesText);

        // The listener is replaced on every bind, and the final discussion is captured so a tap
        // opens the item bound now rather than one bound earlier to this recycled row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ActivityMoodleViewDiscussion.class);
                // The receiving activity must read the keys "forum" and "discussion", and both
                // objects must be Serializable or Parcelable for putExtra to take them.
                intent.putExtra("forum", mMoodleForum);
                intent.putExtra("discussion", discussion);

                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDiscussionList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView imageViewUser;
        private TextView textViewName;
        private TextView textViewSubject;
        private TextView textViewCreated;
        private TextView textViewDescription;
        private TextView textViewNoOfDiscussion;
        private TextView textViewNoOfReplies;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Each view is looked up once per row here, so binding does no findViewById work while
            // scrolling.
            imageViewUser = itemView.findViewById(R.id.imageViewAssignmentIcon);
            textViewName = itemView.findViewById(R.id.textViewUsername);
            textViewSubject = itemView.findViewById(R.id.textViewTitle);
            textViewCreated = itemView.findViewById(R.id.textViewCreated);
            textViewDescription = itemView.findViewById(R.id.textViewForumDescription);
            textViewNoOfDiscussion = itemView.findViewById(R.id.textViewNoOfDiscussion);
            textViewNoOfReplies = itemView.findViewById(R.id.textViewNoOfReplies);
        }
    }
}
