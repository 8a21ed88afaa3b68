/*
 * Lists the links held by a Moodle module passed in the "module" extra, using data already in the
 * intent and making no network call. onCreate titles the toolbar with the module name and hands
 * the module's URL list and icon to showURLList. showURLList shows the empty-state text when there
 * are no links, and otherwise builds the inner UrlAdapter. The adapter binds each MoodleUrl's
 * title, address and creation text plus the shared module icon, and a tap opens ActivityViewFile
 * with the link under "file_url".
 */
package com.alsania.view.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsania.R;
import com.alsania.models.MoodleModule;
import com.alsania.models.MoodleUrl;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ActivityMoodleUrls extends AppCompatActivity {
    private Context mContext;
    private TextView mTextViewNoLinks;
    private RecyclerView mRecyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moodle_urls);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityHome.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        mContext=this;

        // The "module" extra is required; getName and getUrlList are called on it with no null
        // check.
        MoodleModule moodleModule = (MoodleModule) getIntent().getSerializableExtra("module");

        mRecyclerView=findViewById(R.id.recyclerViewUrls);
        mTextViewNoLinks=findViewById(R.id.textViewNoUrls);

        Toolbar toolbar = findViewById(R.id.toolbarViewUrls);
        toolbar.setTitle(moodleModule.getName());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { ActivityMoodleUrls.super.onBackPressed(); }
        });

        // The module's own icon is shown on every row, since a MoodleUrl carries no icon of its
        // own.
        showURLList(moodleModule.getUrlList(),moodleModule.getModuleIcon());
    }

    private void showURLList(List<MoodleUrl>urlList,String iconURL){
        // Only a non-null, non-empty list reaches UrlAdapter, so its getItemCount never sees null.
        if (urlList!=null && urlList.size()>0){
            mTextViewNoLinks.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);

            UrlAdapter urlAdapter=new UrlAdapter(urlList,iconURL);

            LayoutAnimationController animation= AnimationUtils.loadLayoutAnimation(
                    mContext,R.anim.item_layout_top_to_bottom_anim);
            mRecyclerView.setLayoutAnimation(animation);

            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mRecyclerView.setAdapter(urlAdapter);
        }else {
            mRecyclerView.setVisibility(View.GONE);
            mTextViewNoLinks.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * A non-static inner class, so it can use the activity's mContext and startActivity.
     */
    class UrlAdapter extends RecyclerView.Adapter<UrlAdapter.ViewHolder>{
        /**
         * Stored as given by showURLList, so the adapter reads the module's list itself.
         */
        List<MoodleUrl> urlList;
        private String iconUrl;

        public UrlAdapter(List<MoodleUrl> urlList,String iconURL) {
            this.urlList = urlList;
            this.iconUrl = iconURL;
            
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the row view itself.
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_moodle_url,parent,false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            MoodleUrl moodleUrl=urlList.get(position);
            holder.textViewTitle.setText(moodleUrl.getTitle());
            holder.textViewUrl.setText(moodleUrl.getUrl());
            holder.textViewCreatedOn.setText(moodleUrl.getCreated());

            // The placeholder shows while loading and the error image shows if the icon cannot be
            // loaded, so rows never appear without an image.
            Glide.with(mContext).load(iconUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.ic_no_image).error(R.drawable.ic_no_image))
                    .into(holder.imageViewIcon);

            // The listener is replaced on every bind, so a recycled row opens the link it
            // currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    Intent intent = new Intent(mContext, ActivityViewFile.class);
                    intent.putExtra("file_url", moodleUrl.getUrl());
                    startActivity(intent);
                }
            });

        }

        @Override
        public int getItemCount() {
            return urlList.size();
        }


        /**
         * Looks up the four row views once per inflated row so that binding does no findViewById
         * calls.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView textViewTitle;
            ImageView imageViewIcon;
            TextView textViewUrl;
            TextView textViewCreatedOn;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                textViewCreatedOn=itemView.findViewById(R.id.textViewCreated);
                textViewTitle=itemView.findViewById(R.id.textViewUrlTitle);
                textViewUrl=itemView.findViewById(R.id.textViewUrl);
                imageViewIcon=itemView.findViewById(R.id.imageViewUrlIcon);
            }
        }
    }
}
