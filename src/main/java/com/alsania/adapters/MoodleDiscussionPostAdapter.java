/*
 * Shows the posts of a discussion as rows with the author's photo, name, time and message. Each
 * row nests a second RecyclerView for that post's replies, filled by MoodleForumReplyAdapter.
 * Every bind builds a fresh reply adapter for the post at that position, or hides the nested list
 * when the post has no replies.
 */
package com.alsania.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsania.R;
import com.alsania.models.MoodleForumPost;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MoodleDiscussionPostAdapter extends RecyclerView.Adapter<MoodleDiscussionPostAdapter.ViewHolder> {
    /**
     * Held by reference and not copied; it must be non-null, since getItemCount calls size() on
     * it.
     */
    private List<MoodleForumPost> mForumPostList;
    private Context mContext;

    public MoodleDiscussionPostAdapter(Context context, List<MoodleForumPost> forumPostList) {
        mContext = context;
        mForumPostList = forumPostList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_moodle_forum_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MoodleForumPost forumPost = mForumPostList.get(position);

        // The default user icon covers loading and failed loads, so a reused row doesn't show the
        // previous author's photo.
        Glide.with(mContext)
                .load(forumPost.getUserImage())
                .apply(new RequestOptions().placeholder(R.drawable.ic_no_user_image).error(R.drawable.ic_no_user_image))
                .into(holder.imageViewUser);

        holder.textViewName.setText(forumPost.getUserName());
        holder.textViewTime.setText(forumPost.getCreated());
        holder.textViewComment.setText(forumPost.getMessage());

        // Null and empty reply lists are treated the same way; a post with 2 replies shows a
        // nested list of 2 rows.
        if (forumPost.getReplyList() != null && forumPost.getReplyList().size()>0) {
            holder.recyclerViewReply.setVisibility(View.VISIBLE);

            // A new adapter and layout manager are set on every bind because this holder may
            // earlier have shown another post, whose replies would otherwise stay in the nested
            // list.
            MoodleForumReplyAdapter replyAdapter = new MoodleForumReplyAdapter(mContext, forumPost.getReplyList());
            holder.recyclerViewReply.setLayoutManager(new LinearLayoutManager(mContext));
            holder.recyclerViewReply.setAdapter(replyAdapter);
        }
        else {
            // GONE rather than INVISIBLE, so a post without replies takes no extra height; the
            // adapter set for an earlier post stays attached but is not shown.
            holder.recyclerViewReply.setVisibility(View.GONE);
        }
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

        /**
         * Nested list for replies; its visibility and adapter are reset on each bind.
         */
        RecyclerView recyclerViewReply;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imageViewUser = itemView.findViewById(R.id.imageViewUserIcon);
            imageViewReply = itemView.findViewById(R.id.imageViewReply);
            textViewName = itemView.findViewById(R.id.textViewUsername);
            textViewTime = itemView.findViewById(R.id.textViewCreated);
            textViewComment = itemView.findViewById(R.id.textViewComment);

            recyclerViewReply = itemView.findViewById(R.id.recyclerViewReply);
        }
    }
}
