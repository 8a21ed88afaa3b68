/*
 * Shows the student's school messages as a list that loads one page at a time. onCreate restores
 * the session globals when needed, marks the stored messages read and asks for the first range,
 * "0,10". Near the bottom of the list, the scroll listener calls loadMore, which adds a null
 * loading row and asks for the next range. Every page comes back through onMessagesLoaded, which
 * removes that row, adds the page and decides whether paging goes on. mIsLoading and
 * mIsMessageAvailable keep only one request running at a time.
 */
package com.alsania.view.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsania.R;
import com.alsania.adapters.MessageAdapterHoly;
import com.alsania.apputil.AppUtils;
import com.alsania.apputil.BadgeUtils;
import com.alsania.asyncprocesses.LoadMessagesWithLimit;
import com.alsania.databinding.ActivityMessageHolyBinding;
import com.alsania.listeners.OnMessagesWithLimitLoadedListener;
import com.alsania.models.MessagesWithLimitBean;
import com.alsania.repository.database.AppMessagesHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * School messages of the current student, fetched page by page ("start,end" limits) through
 * LoadMessagesWithLimit and shown with MessageAdapterHoly; the messages twin of
 * ActivityNotifications (same paging, search, read marking and back rule).
 */
public class ActivityMessagesHoly extends AppCompatActivity implements OnMessagesWithLimitLoadedListener {

    private static final String MODULE = "ActivityMessagesHoly";
    private static String TAG = "";

    private Context mContext;
    private ActivityMessageHolyBinding mBinding;
    private MessageAdapterHoly mRecyclerAdapter;
    /**
     * The adapter is built on this same list object, so changes here show up in the list. A null
     * entry is the loading row: loadMore adds it and onMessagesLoaded removes it.
     */
    private List<MessagesWithLimitBean> mMessagesList = new ArrayList<>();
    /**
     * mIsLoading blocks a second request while one is running. mIsMessageAvailable becomes false
     * once a response ends paging, and nothing sets it back to true on this screen.
     */
    private boolean mIsLoading = false, mIsMessageAvailable = true;
    /**
     * Range of the current request. mLastPosition is the index where loadMore put the loading row.
     */
    private int mStartLimit = 0, mEndLimit = 10, mLastPosition = 0;
    /**
     * Set only for the first page; loadMore sets it to null, so later pages show only the loading
     * row.
     */
    private Dialog mDialog;
    /** "Yes" when opened from the dashboard: back returns there; otherwise back opens ActivityHome. */
    private String mIsFromActivity = "No";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = "onCreate";
        Log.d(MODULE, TAG);
        mContext = this;
        mBinding = ActivityMessageHolyBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // With no extras at all, the value stays "No", so the globals are restored from
        // preferences and back opens ActivityHome.
        if (getIntent().getExtras() != null) {
            mIsFromActivity = getIntent().getExtras().getString("FromActivity", "No");
        }
        // Opened from a notification the session globals may not be set yet.
        if (mIsFromActivity.equalsIgnoreCase("No")) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
            // If a key is missing, the current global value is kept as the default.
            AppUtils.G_USERID = preferences.getString("Shared_UserId", AppUtils.G_USERID);
            AppUtils.G_SCHOOLCODE = preferences.getString("Shared_Schoolcode", AppUtils.G_SCHOOLCODE);
            AppUtils.G_CLASSID = preferences.getString("Shared_ClassId", AppUtils.G_CLASSID);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityHome.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setSupportActionBar(mBinding.toolbarMessages);
        mBinding.toolbarMessages.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Opening the inbox reads the stored messages: clear the unread badge and notification.
        AppMessagesHelper messagesHelper = new AppMessagesHelper(mContext);
        // The unread count is read before updateMessageStatus below, so the badge is cleared by
        // the count that was unread when the screen opened.
        int unread = messagesHelper.getUnreadMessagesCountByStudent(AppUtils.G_USERID);
        if (unread > 0) {
            BadgeUtils.getInstance().clearBadge(mContext, unread);
            AppUtils.clearNotification(mContext, AppUtils.MESSAGE_NOTIFICATION_ID);
        }
        messagesHelper.updateMessageStatus(AppUtils.G_SCHOOLCODE, 0, AppUtils.G_USERID);

        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Example: with 10 rows, once position 9 is fully visible loadMore runs. After
                // that, mIsLoading stops further scroll events from asking again until the page
                // arrives. Without an adapter (no first page yet) nothing is requested.
                if (!mIsLoading && mIsMessageAvailable && layoutManager != null && mRecyclerAdapter != null
                        && layoutManager.findLastCompletelyVisibleItemPosition() == mMessagesList.size() - 1) {
                    loadMore();
                }
            }
        });

        // When offline, no request is made and no adapter is ever created, so the list stays empty
        // and search does nothing.
        if (AppUtils.isOnline(mContext)) {
            mDialog = AppUtils.progressDialog(mContext);
            mDialog.show();
            loadMessages(mStartLimit + "," + mEndLimit);
        } else {
            AppUtils.showAlert(mContext, "School Messages", "No internet connection");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.message_menu, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.menuItemSearch).getActionView();
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setQueryHint("Search message,date...");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The adapter stays null until the first page has arrived, so typing before then
                // has no effect.
                if (mRecyclerAdapter != null) {
                    mRecyclerAdapter.getFilter().filter(newText);
                }
                // Returning false leaves the SearchView's own handling in place.
                return false;
            }
        });
        return true;
    }

    /** Starts one page request; limit is "start,end", e.g. "0,10" then "11,20". */
    private void loadMessages(String limit) {
        // Set before the request starts, so scroll events during the request cannot start another
        // one.
        mIsLoading = true;
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("SchoolCode", AppUtils.G_SCHOOLCODE));
        params.add(new BasicNameValuePair("ClassId", AppUtils.G_CLASSID));
        params.add(new BasicNameValuePair("StudentID", AppUtils.G_USERID));
        params.add(new BasicNameValuePair("Limit", limit));
        new LoadMessagesWithLimit(AppUtils.G_SERVICE_URL + "GetCurrentDateMessageswithlimit", params, this, this).execute();
    }

    /** Appends the loading row and asks for the next ten messages. */
    private void loadMore() {
        // The null row is the loading indicator. Its index is kept so onMessagesLoaded can remove
        // it.
        mMessagesList.add(null);
        mLastPosition = mMessagesList.size() - 1;
        mRecyclerAdapter.notifyItemInserted(mLastPosition);
        // Trace: the range goes "0,10", then "11,20", then "21,30".
        mStartLimit = mEndLimit + 1;
        mEndLimit = mEndLimit + 10;
        mDialog = null;
        loadMessages(mStartLimit + "," + mEndLimit);
    }

    @Override
    public void onMessagesLoaded(boolean isSuccess, List<MessagesWithLimitBean> messages, String message, boolean isMoreMessagesAvailable) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Drop the loading row of a "load more" request before appending the page.
        if (mLastPosition < mMessagesList.size() && mMessagesList.get(mLastPosition) == null) {
            mMessagesList.remove(mLastPosition);
            mRecyclerAdapter.notifyItemRemoved(mLastPosition);
        }
        // The server message is compared ignoring case. Any other text, or a failed request, shows
        // it as an alert and stops paging.
        if (isSuccess && message.equalsIgnoreCase("success")) {
            // An empty page means the server has nothing older: stop paging.
            mIsMessageAvailable = isMoreMessagesAvailable && messages.size() > 0;
            mMessagesList.addAll(messages);
        } else if (isSuccess && message.equalsIgnoreCase("No Messages Available")) {
            mIsMessageAvailable = false;
        } else {
            mIsMessageAvailable = false;
            AppUtils.showAlert(mContext, "Messages", message);
        }
        // Shown whenever the list ends up empty, including after a failed first page, where it
        // appears together with the alert.
        if (mMessagesList.size() == 0) {
            AppUtils.showSnackBar(mBinding.lytMain, "No Messages Available");
        }
        // The first response creates the adapter, the layout manager and the entry animation.
        // Later responses only refresh the existing adapter.
        if (mRecyclerAdapter == null) {
            mRecyclerAdapter = new MessageAdapterHoly(mContext, mMessagesList);
            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mBinding.recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(mContext, R.anim.item_layout_left_to_right_anim));
            mBinding.recyclerView.setAdapter(mRecyclerAdapter);
        } else {
            mRecyclerAdapter.notifyDataSetChanged();
        }
        // Cleared only after the list is updated, so the next scroll to the bottom can ask for the
        // following range.
        mIsLoading = false;
    }

    @Override
    public void onBackPressed() {
        // "Yes" is compared ignoring case. Any other value, including the default "No", closes
        // this screen and opens ActivityHome instead.
        if (mIsFromActivity.equalsIgnoreCase("Yes")) {
            super.onBackPressed();
        } else {
            finish();
            startActivity(new Intent(mContext, ActivityHome.class));
        }
    }
}
