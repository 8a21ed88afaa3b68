/*
 * Shows assignment cards in a RecyclerView, each with a title, created and due dates, an indented
 * description, a submission status and an icon loaded by Glide. Tapping a card passes its position
 * and assignment to the OnRecyclerItemClick given to the constructor.
 */
package com.alsania.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsania.R;
import com.alsania.listeners.OnRecyclerItemClick;
import com.alsania.models.MoodleAssignment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MoodleAssignmentAdapter extends RecyclerView.Adapter<MoodleAssignmentAdapter.ViewHolder> {

    private Context mContext;
    private List<MoodleAssignment> mAssignmentList;
    /**
     * Receives each card tap; it must be non-null, because every tap calls it.
     */
    private OnRecyclerItemClick mOnRecyclerItemClick;

    public MoodleAssignmentAdapter(Context context,
                                   List<MoodleAssignment> assignmentList, OnRecyclerItemClick onRecyclerItemClick) {

        this.mContext = context;
        this.mAssignmentList = assignmentList;
        this.mOnRecyclerItemClick = onRecyclerItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_moodle_assignment, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final MoodleAssignment moodleAssignment = mAssignmentList.get(position);

        holder.textViewTitle.setText(moodleAssignment.getTitle());
        holder.textViewCreatedDate.setText(moodleAssignment.getCreatedDate());

        // Two leading tab characters indent the description text.
        String text = "\t\t" + moodleAssignment.getDescription();
        holder.textViewDescription.setText(text);

        holder.textViewDueDate.setText(moodleAssignment.getDueDate());

        String status = moodleAssignment.getSubmissionStatus();
        // Only the exact string "1" reads as "Submitted"; any other value, such as "0" or an empty
        // string, reads as "Not Submitted". A null status throws, because equals is called on it.
        status = status.equals("1") ? "Submitted": "Not Submitted";
        holder.textViewStatus.setText(status);

        // Glide loads the icon asynchronously, shows ic_no_image while loading and if loading
        // fails, and a new load into the same ImageView replaces one still pending from the row's
        // earlier binding.
        Glide.with(mContext)
                .load(moodleAssignment.getIcon())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_no_image)
                        .error(R.drawable.ic_no_image))
                .into(holder.imageViewIcon);

        // handle item click events
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the position captured at bind time together with the bound assignment.
                mOnRecyclerItemClick.onRecyclerItemClicked(position, moodleAssignment);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mAssignmentList.size();
    }

    /**
     * Static nested holder; it needs no adapter state, only the six views it looks up once.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageViewIcon;
        TextView textViewTitle, textViewCreatedDate, textViewDescription, textViewDueDate, textViewStatus;

        public ViewHolder(View itemView) {
            super(itemView);

            imageViewIcon = itemView.findViewById(R.id.imageViewAssignmentIcon);
            textViewTitle = itemView.findViewById(R.id.textViewAssignmentTitle);
            textViewCreatedDate = itemView.findViewById(R.id.textViewCreated);
            textViewDescription = itemView.findViewById(R.id.textViewAssignmentDescription);
            textViewDueDate = itemView.findViewById(R.id.textViewDueDate);
            textViewStatus = itemView.findViewById(R.id.textViewStatus);
        }
    }
}
