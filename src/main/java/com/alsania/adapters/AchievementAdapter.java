/*
 * Shows achievement posts in a RecyclerView. A null entry in the list is drawn as a progress-bar
 * row instead of a post. getItemViewType maps null to VIEW_TYPE_LOADING, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills only DataHolder rows. Each post shows
 * up to two images loaded with Glide, and tapping one opens ActivityShowImage with that image's
 * path. Tapping the delete text reports the position and item to the OnRecyclerItemClick given at
 * construction.
 */
package com.alsania.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsania.R;
import com.alsania.listeners.OnRecyclerItemClick;
import com.alsania.models.Achievement;
import com.alsania.view.activities.ActivityShowImage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AchievementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is kept by reference, so the caller's later changes show up here once the
     * adapter is notified.
     */
    private final List<Achievement> achievementList;
    private OnRecyclerItemClick onRecyclerItemClick;
    private Context context;

    /**
     * Shows ic_default_image while a post image loads and ic_no_image if the load fails. It is
     * applied as the default options for both post images.
     */
    private RequestOptions requestOptions=new RequestOptions();

    private RequestOptions requestOptionsUser=new RequestOptions();

    public AchievementAdapter(Context context, List<Achievement> achievementList, OnRecyclerItemClick onRecyclerItemClick) {
        this.achievementList = achievementList;
        this.context = context;
        this.onRecyclerItemClick = onRecyclerItemClick;
        requestOptions.placeholder(R.drawable.ic_default_image);
        requestOptions.error(R.drawable.ic_no_image);
        requestOptionsUser.placeholder(R.drawable.student_male);
        requestOptionsUser.error(R.drawable.student_male);
    }


    /**
     * getItemViewType returns these values, and onCreateViewHolder branches on them to pick a
     * layout.
     */
    public static final int VIEW_TYPE_LOADING = 0;
    public static final int VIEW_TYPE_DATA = 1;

    @Override
    public int getItemViewType(int position) {
        // A null element marks the loading row; any non-null Achievement is a data row.
        return achievementList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_DATA;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any view type other than VIEW_TYPE_DATA gets the progress-bar layout.
        if (viewType == VIEW_TYPE_DATA) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_achievement, viewGroup, false);
            return new DataHolder(view);
        }
        else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_message_progress_bar_, viewGroup, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Loading rows have nothing to bind, so only DataHolder instances are filled.
        if (holder instanceof DataHolder) {
            final Achievement achievement = achievementList.get(position);

            DataHolder dataHolder=(DataHolder)holder;

            dataHolder.textViewName.setText(achievement.getStudentName());
            dataHolder.textViewClass.setText(achievement.getClassName());
            // Two tab characters are prepended to indent the first line of the description.
            String indentedDescription = "\t\t"+achievement.getDescription();
            dataHolder.textViewDescription.setText(indentedDescription);
            dataHolder.textViewDate.setText(achievement.getDate());

            // An empty path means the post has no such image, so the view is hidden. A null path
            // would throw here, so the model must supply "" when there is no image.
            if(achievement.getImagePath1().equals(""))
                dataHolder.imageView1.setVisibility(View.GONE);
            else {
                dataHolder.imageView1.setVisibility(View.VISIBLE);
                // Glide.with(context) ties the request to the context, and the default options
                // supply the placeholder and error images.
                Glide.with(context).setDefaultRequestOptions(requestOptions).load(achievement.getImagePath1()).into(dataHolder.imageView1);
                dataHolder.imageView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The extras go to ActivityShowImage under the keys filePath, fileName and
                        // owner, so they must match what that activity reads. owner carries the
                        // literal "Url" next to the image path.
                        Intent intent=new Intent(context, ActivityShowImage.class);
                        intent.putExtra("filePath",achievement.getImagePath1());
                        intent.putExtra("fileName","Achievement Image");
                        intent.putExtra("owner","Url");
                        context.startActivity(intent);

                    }
                });
            }

            if(achievement.getImagePath2().equals(""))
                dataHolder.imageView2.setVisibility(View.GONE);
            else {
                dataHolder.imageView2.setVisibility(View.VISIBLE);
                // Same loading and viewer launch as the first image, using the second path.
                Glide.with(context).setDefaultRequestOptions(requestOptions).load(achievement.getImagePath2()).into(dataHolder.imageView2);
                dataHolder.imageView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent=new Intent(context, ActivityShowImage.class);
                        intent.putExtra("filePath",achievement.getImagePath2());
                        intent.putExtra("fileName","Achievement Image");
                        intent.putExtra("owner","Url");
                        context.startActivity(intent);

                    }
                });
            }

            // The position captured here is the one at bind time, so it can be stale after items
            // shift without a rebind.
            dataHolder.textViewDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback gets both the bound position and the Achievement itself, so a
                    // listener can remove the item by position and still use its data.
                    onRecyclerItemClick.onRecyclerItemClicked(position,achievement);
                }
            });

        }
    }


    @Override
    public int getItemCount() {
        // The count includes any null loading entries, since each one takes a row.
        return achievementList.size();
    }

    /**
     * Holder for the loading row only.
     */
    public static class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Looks up all the post-row views once when the holder is created, so binding only sets their
     * content.
     */
    public static class DataHolder extends RecyclerView.ViewHolder{

        TextView textViewName,textViewClass,textViewDescription,textViewDate;
        TextView textViewDelete;
        CircleImageView imageViewUser;
        ImageView imageView1,imageView2;

        public DataHolder(View itemView) {
            super(itemView);

            textViewName = itemView.findViewById(R.id.textViewName);
            textViewClass = itemView.findViewById(R.id.textViewClass);
            textViewDescription = itemView.findViewById(R.id.textViewDescription);
            textViewDate = itemView.findViewById(R.id.textViewDate);
            textViewDelete=itemView.findViewById(R.id.textViewDelete);
            imageView1=itemView.findViewById(R.id.imageView1);
            imageView2=itemView.findViewById(R.id.imageView2);
            imageViewUser=itemView.findViewById(R.id.imageViewUser);

        }
    }
}
