/*
 * Lists the student's messages from the on-device database in a RecyclerView backed by one shared
 * list. loadMessages refills that list and the inner adapter reads it directly. A pull-to-refresh
 * just repeats the read, and a label appears when the list is empty.
 */
package com.alsania.view.activities;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsania.apputil.AppUtils;
import com.alsania.databinding.ActivityTwoWayMessagesBinding;
import com.alsania.databinding.ItemTwoWayMessageBinding;
import com.alsania.models.Messages;
import com.alsania.repository.database.AppMessagesHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Message threads of the current student (dashboard tile of other builds). No two-way message
 * service exists in this build, so the list shows the student's messages stored on the device,
 * newest first: sender (school code), text and date.
 */
public class TwoWayMessagesActivity extends AppCompatActivity {

    private static final String MODULE = "TwoWayMessagesActivity";
    private static String TAG = "";

    private ActivityTwoWayMessagesBinding mBinding;
    /**
     * Final and filled in place, never replaced, so the adapter always reads the current contents.
     */
    private final List<Messages> mMessages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = "onCreate";
        Log.d(MODULE, TAG);
        mBinding = ActivityTwoWayMessagesBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.toolbarTwoWayMessages.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mBinding.recyclerViewTwoWayMessages.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is set before the first loadMessages, so getAdapter() there is never null.
        mBinding.recyclerViewTwoWayMessages.setAdapter(new MessagesAdapter());
        mBinding.swipeRefreshTwoWayMessages.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The database read runs in this same call, so the spinner can stop right away.
                mBinding.swipeRefreshTwoWayMessages.setRefreshing(false);
                loadMessages();
            }
        });
        loadMessages();
    }

    private void loadMessages() {
        // Cleared first, so each refresh replaces the rows instead of adding duplicates.
        mMessages.clear();
        mMessages.addAll(new AppMessagesHelper(this).getAllMessages(AppUtils.G_SCHOOLCODE, AppUtils.G_USERID));
        mBinding.recyclerViewTwoWayMessages.getAdapter().notifyDataSetChanged();
        // The empty label and the list depend on the same size check, so the label shows only when
        // there are no rows.
        mBinding.textViewNoMessages.setVisibility(mMessages.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * A non-static inner class, so it reads the activity's mMessages directly.
     */
    private class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(ItemTwoWayMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            Messages message = mMessages.get(position);
            // The school code goes in the template slot and serves as the sender line.
            holder.mRow.tvTemplate.setText(message.getSchoolCode());
            // The one-argument fromHtml is used here on every Android version.
            holder.mRow.tvMessage.setText(Html.fromHtml(message.getMessage()));
            holder.mRow.tvDateTime.setText(message.getMessageDate());
        }

        @Override
        public int getItemCount() {
            return mMessages.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ItemTwoWayMessageBinding mRow;

            Holder(ItemTwoWayMessageBinding row) {
                super(row.getRoot());
                mRow = row;
            }
        }
    }
}
