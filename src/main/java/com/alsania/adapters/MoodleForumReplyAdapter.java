/*
 * Binds a flat list of MoodleForumPost replies into rows of item_moodle_forum_reply, showing each
 * author's photo, name, time and message. It sets no click handling. MoodleDiscussionPostAdapter
 * creates one of these for each post that has replies, to fill that post's nested list.
 */
package com.alsania.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsania.R;
import com.alsania.models.MoodleForumPost;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MoodleForumReplyAdapter extends RecyclerView.Adapter<MoodleForumReplyAdapter.ViewHolder> {
    private List<MoodleForumPost> mForumPostList;
    private Context mContext;

    public MoodleForumReplyAdapter(Context mContext, List<MoodleForumPost> forumPostList) {
        this.mContext = mContext;
        // Held by reference and not copied, so it reflects the post's own reply list; it must be
        // non-null for getItemCount.
        this.mForumPostList = forumPostList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_moodle_forum_reply, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MoodleForumPost forumPost = mForumPostList.get(position);

        // The default user icon shows while loading and on failure, so a recycled reply row never
        // keeps an earlier author's photo.
        Glide.with(mContext)
                .load(forumPost.getUserImage())
                .apply(new RequestOptions().placeholder(R.drawable.ic_no_user_image).error(R.drawable.ic_no_user_image))
                .into(holder.imageViewUser);

        holder.textViewName.setText(forumPost.getUserName());
        holder.textViewTime.setText(forumPost.getCreated());
        holder.textViewComment.setText(forumPost.getMessage());
    }

    @Override
    public int getItemCount() {
        return mForumPostList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView imageViewUser;
        ImageView imageViewReply;
        TextView textViewName;
        TextView textViewTime;
        TextView textViewComment;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Views are looked up once per holder, so binding does only text and image updates.
            imageViewUser = itemView.findViewById(R.id.imageViewUserIcon);
            imageViewReply = itemView.findViewById(R.id.imageViewReply);
            textViewName = itemView.findViewById(R.id.textViewUsername);
            textViewTime = itemView.findViewById(R.id.textViewCreated);
            textViewComment = itemView.findViewById(R.id.textViewComment);
        }
    }
}
