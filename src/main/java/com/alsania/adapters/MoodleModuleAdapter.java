/*
 * Lists MoodleModule entries with an icon, a name and a plural module label, and on tap starts the
 * matching screen for forums, files, URLs, assignments or quizzes. The plural label does two jobs:
 * it is shown in the row and it selects the screen, so its text must match one of the switch's
 * case labels exactly. Each new activity gets the tapped module as an extra.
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
import com.alsania.models.MoodleModule;
import com.alsania.view.activities.ActivityMoodleAssignments;
import com.alsania.view.activities.ActivityMoodleFiles;
import com.alsania.view.activities.ActivityMoodleForums;
import com.alsania.view.activities.ActivityMoodleUrls;
import com.alsania.view.activities.ActivityQuizList;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MoodleModuleAdapter extends RecyclerView.Adapter<MoodleModuleAdapter.ViewHolder> {
    /**
     * Held by reference and not copied; it must be non-null, since getItemCount calls size() on
     * it.
     */
    private List<MoodleModule> mMoodleModuleList;
    private Context mContext;

    public MoodleModuleAdapter(Context context, List<MoodleModule> moodleModuleList) {
        mMoodleModuleList = moodleModuleList;
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_moodle_module, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final MoodleModule moodleModule = mMoodleModuleList.get(position);

        holder.textViewTitle.setText(moodleModule.getName());
        // This same string picks the screen in the click handler below.
        holder.textViewModName.setText(moodleModule.getModulePlural());

        // ic_no_image covers loading and failed loads, so a reused row never shows another
        // module's icon.
        Glide.with(mContext)
                .load(moodleModule.getModuleIcon())
                .apply(new RequestOptions().placeholder(R.drawable.ic_no_image).error(R.drawable.ic_no_image))
                .into(holder.imageViewIcon);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matching is exact and case-sensitive, so a label like "forums" matches no case
                // and the tap does nothing. The label must not be null, since a switch on a null
                // String throws NullPointerException.
                switch (moodleModule.getModulePlural()) {
                    case "Forums":
                        Intent intentForum = new Intent(mContext, ActivityMoodleForums.class);
                        intentForum.putExtra("module", moodleModule);
                        mContext.startActivity(intentForum);

                        break;

                    case "Files":
                        Intent intentFiles = new Intent(mContext, ActivityMoodleFiles.class);
                        // The Files screen gets the module under key "file", while every other
                        // case uses "module", so ActivityMoodleFiles must read "file".
                        intentFiles.putExtra("file",moodleModule);
                        mContext.startActivity(intentFiles);

                        break;

                    case "URLs":
                        Intent intentUrls = new Intent(mContext, ActivityMoodleUrls.class);
                        intentUrls.putExtra("module",moodleModule);
                        mContext.startActivity(intentUrls);

                        break;

                    case "Assignments":
                        Intent intentAssignments = new Intent(mContext, ActivityMoodleAssignments.class);
                        intentAssignments.putExtra("module",moodleModule);
                        mContext.startActivity(intentAssignments);

                        break;

                    case "Quizzes":
                        // Quizzes open ActivityQuizList, the only target here whose name lacks the
                        // Moodle prefix.
                        Intent intentQuiz = new Intent(mContext, ActivityQuizList.class);
                        intentQuiz.putExtra("module",moodleModule);
                        mContext.startActivity(intentQuiz);

                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mMoodleModuleList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageViewIcon;
        TextView textViewTitle;
        TextView textViewModName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imageViewIcon = itemView.findViewById(R.id.imageViewModuleIcon);
            textViewTitle = itemView.findViewById(R.id.textViewModuleTitle);
            textViewModName = itemView.findViewById(R.id.textViewModulePlural);
        }
    }
}
