/*
 * Lists the discussions of one forum, lets the user refresh the list and, when the server allows
 * it, start a new discussion. getDiscussions fetches and parses the forum's discussions and, when
 * its flag is true, chains canAddDiscussion, which shows or hides the add button from the server's
 * answer. The add button opens a dialog whose submit calls addDiscussion; on success the dialog
 * closes and getDiscussions reloads the list without rechecking permission. Each request is a form
 * POST to the school domain, and all of them share one loading dialog field, opened before a
 * request and closed on each of its outcomes.
 */
package com.alsania.view.activities;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.alsania.R;
import com.alsania.adapters.MoodleDiscussionAdapter;
import com.alsania.apputil.AppUtils;
import com.alsania.apputil.MoodleUtils;
import com.alsania.models.MoodleDiscussion;
import com.alsania.models.MoodleForum;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityMoodleViewForum extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Activity context, used for the Volley queues, dialogs, toasts and the adapter.
     */
    private Context mContext;
    /**
     * Latest loading dialog; getDiscussions and addDiscussion open it, and canAddDiscussion, which
     * opens none, closes whatever is still showing.
     */
    private Dialog mDialog;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private TextView mTextViewNoDiscussions;
    /**
     * Its visibility is set only by canAddDiscussion: shown when the server reports status "true",
     * hidden on any other answer or failure.
     */
    private FloatingActionButton mFloatingButtonAddDiscussion;
    /**
     * From the "forum" intent extra; it must be present, since onCreate and the later requests
     * call its getters without a null check.
     */
    private MoodleForum mMoodleForum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moodle_view_forum);

        // setStatusBarColor needs API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            ActivityHome.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        mContext = this;
        mMoodleForum = (MoodleForum) getIntent().getSerializableExtra("forum");

        mRecyclerView = findViewById(R.id.recyclerViewDiscussion);
        mTextViewNoDiscussions = findViewById(R.id.textViewNoDiscussion);
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshDiscussion);
        mFloatingButtonAddDiscussion = findViewById(R.id.floatingButtonAddDiscussion);

        Toolbar toolbar = findViewById(R.id.toolbarOpenForum);
        toolbar.setTitle(mMoodleForum.getTitle());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mFloatingButtonAddDiscussion.setOnClickListener(this);
        // Passing true makes the first load also check whether the add button should be shown.
        getDiscussions(true, MoodleUtils.MOODLE_COURSE_ACCESS_TOKEN, mMoodleForum.getForumId());
    }

    @Override
    public void onClick(View v) {
        // Only the add button is routed here; taps on any other view id are ignored.
        if(v.getId() == R.id.floatingButtonAddDiscussion) {
            try {
                // A new dialog is built on each tap, so its text fields start empty every time.
                Dialog alertDialog = new Dialog(mContext);
                alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                alertDialog.setContentView(R.layout.dialog_moodle_add_discussion);
                // The transparent window background leaves only the layout's own drawing visible;
                // the width is then forced to match the parent while the height wraps the content.
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(mContext.getResources()
                        .getColor(android.R.color.transparent)));
                WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
                wmlp.copyFrom(alertDialog.getWindow().getAttributes());
                wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
                wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                alertDialog.getWindow().setAttributes(wmlp);

                EditText editTextTitle = alertDialog.findViewById(R.id.editTextTitle);
                EditText editTextDescription = alertDialog.findViewById(R.id.editTextDescription);
                Button buttonAddDiscussion = alertDialog.findViewById(R.id.buttonAddDiscussion);

                buttonAddDiscussion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The fields are read at submit time, and empty strings are sent to the
                        // server unchanged.
                        String title = editTextTitle.getText().toString();
                        String description = editTextDescription.getText().toString();
                        addDiscussion(alertDialog, title, description);
                    }
                });
                alertDialog.show();
            }
            catch (Exception e){
                Log.e(ActivityMoodleViewForum.class.getSimpleName() ,", Exception Occurs "+e);
            }
            catch (OutOfMemoryError e){
                Log.e(ActivityMoodleViewForum.class.getSimpleName() ,", Exception Occurs "+e);
                // System.gc only requests a collection; the tap ends without a dialog.
                System.gc();
            }
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is cleared at once because the loading dialog opened by getDiscussions
        // takes its place; passing true rechecks the add permission on every refresh.
        mSwipeRefreshLayout.setRefreshing(false);
        getDiscussions(true, MoodleUtils.MOODLE_COURSE_ACCESS_TOKEN, mMoodleForum.getForumId());
    }

    /**
     * The flag decides whether canAddDiscussion runs after a successful load; it is true for the
     * first load and refreshes, false after adding a discussion.
     */
    private void getDiscussions(final boolean shoudCheckAddDiscussion, final String accesstoken,
                                final String forumId) {
        // Offline, the method returns before opening a dialog, so the list already shown stays as
        // it was.
        if(!AppUtils.isOnline(mContext)) {
            AppUtils.showSnackBar(findViewById(R.id.layoutRoot), "No Internet Connection");
            return;
        }

        showLoadingDialog(mContext);

        String url = MoodleUtils.getSchoolDomain();
        StringRequest request = new StringRequest(StringRequest.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            List<MoodleDiscussion> list = new ArrayList<>();
                            JSONObject obj = new JSONObject(response);
                            JSONArray arr = obj.getJSONArray("discussions");
                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject obj2 = arr.getJSONObject(i);
                                String id = obj2.getString("id");
                                String name = obj2.getString("subject");
                                // Only paragraph tags are removed from the message; any other
                                // markup remains.
                                String message = obj2.getString("message").
                                        replace("<p>", "").
                                        replace("</p>", "");
                                String createddate = obj2.getString("created");
                                String discussion = obj2.getString("discussion");
                                String numreplies = obj2.getString("numreplies");
                                String userFullname = obj2.getString("userfullname");
                                String userPictureurl = obj2.getString("userpictureurl");

                                // created is seconds since the epoch; for example 3600 becomes
                                // 01/01/1970 01:00 AM in a UTC time zone.
                                long createdSeconds = Long.parseLong(createddate);
                                String createdOn = timeStampToDate(createdSeconds);
                                // The same id fills both of the first two constructor arguments.
                                list.add(new MoodleDiscussion(id, id, userFullname, userPictureurl, name,
                                        message, createdOn, discussion, numreplies));
                            }
                            // The dialog is closed before the list is shown and before the
                            // permission request starts.
                            cancelLoadingDialog();
                            showDiscussions(list);
                            if (shoudCheckAddDiscussion) {
                                canAddDiscussion(accesstoken, forumId);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            cancelLoadingDialog();
                            AppUtils.showAlert(mContext, getString(R.string.app_name), "Failed to discussions");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cancelLoadingDialog();
                AppUtils.showAlert(mContext, getString(R.string.app_name), "Failed to discussions");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("wstoken", accesstoken);
                params.put("wsfunction", "mod_forum_get_forum_discussions");
                params.put("moodlewsrestformat", "json");
                params.put("forumid", forumId);
                return params;
            }
        };
        RequestQueue rQue = Volley.newRequestQueue(mContext);
        rQue.add(request);
    }

    /**
     * Only the exact string "true" in status shows the add button; "false", any other value, a
     * parse error or a network error all hide it.
     */
    private void canAddDiscussion(final String accesstoken,
                                final String forumId) {
        // Being offline leaves the button's visibility as it was.
        if(!AppUtils.isOnline(mContext)) {
            // This method shows no dialog of its own but cancels any loading dialog still open on
            // exit.
            cancelLoadingDialog();
            AppUtils.showSnackBar(findViewById(R.id.layoutRoot), "No Internet Connection");
            return;
        }
        String url = MoodleUtils.getSchoolDomain();
        StringRequest request = new StringRequest(StringRequest.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            String status = obj.getString("status");
                            if(status.equals("true")) {
                                mFloatingButtonAddDiscussion.setVisibility(View.VISIBLE);
                            } else {
                                mFloatingButtonAddDiscussion.setVisibility(View.GONE);
                            }
                            cancelLoadingDialog();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            cancelLoadingDialog();
                            mFloatingButtonAddDiscussion.setVisibility(View.GONE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cancelLoadingDialog();
                mFloatingButtonAddDiscussion.setVisibility(View.GONE);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("wstoken", accesstoken);
                params.put("wsfunction", "mod_forum_can_add_discussion");
                params.put("moodlewsrestformat", "json");
                params.put("forumid", forumId);
                return params;
            }
        };
        RequestQueue rQue = Volley.newRequestQueue(mContext);
        rQue.add(request);
    }

    /**
     * The dialog is passed in so it is closed only on success; on failure it stays open with the
     * user's text, so submit can be pressed again.
     */
    private void addDiscussion(Dialog dialog, String title, String description) {
        if(!AppUtils.isOnline(mContext)) {
            AppUtils.showSnackBar(findViewById(R.id.layoutRoot), "No Internet Connection");
            return;
        }

        showLoadingDialog(mContext);

        String url = MoodleUtils.getSchoolDomain();
        StringRequest request = new StringRequest(StringRequest.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            // The loading dialog closes before the result is checked, so both
                            // branches start with it hidden.
                            cancelLoadingDialog();
                            // Success is judged only by a discussionid key in the reply; any reply
                            // without it lands in the toast branch.
                            if(obj.has("discussionid")) {
                                dialog.dismiss();
                                String discussionid = obj.getString("discussionid");
                                // Reloads with false, so the add button keeps its current
                                // visibility and no second permission request is made.
                                getDiscussions(false, MoodleUtils.MOODLE_COURSE_ACCESS_TOKEN, mMoodleForum.getForumId());
                            } else {
                                Toast.makeText(mContext, "Filed to add discussion", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            cancelLoadingDialog();
                            Toast.makeText(mContext, "Filed to add discussion", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cancelLoadingDialog();
                Toast.makeText(mContext, "Filed to add discussion", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // Unlike the other requests, the token and forum id come from the constant and the
                // activity's forum field rather than from method arguments.
                params.put("wstoken", MoodleUtils.MOODLE_COURSE_ACCESS_TOKEN);
                params.put("wsfunction", "mod_forum_add_discussion");
                params.put("moodlewsrestformat", "json");
                params.put("forumid", mMoodleForum.getForumId());
                params.put("subject", title);
                params.put("message", description);
                return params;
            }
        };
        RequestQueue rQue = Volley.newRequestQueue(mContext);
        rQue.add(request);
    }

    /**
     * A null or empty list swaps the recycler view for the no-discussions text; otherwise a fresh
     * adapter, which also receives the forum, and a fresh layout manager are set each time.
     */
    private void showDiscussions(List<MoodleDiscussion> list) {
        if(list != null && list.size() > 0) {
            mTextViewNoDiscussions.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            MoodleDiscussionAdapter discussionAdapter = new MoodleDiscussionAdapter(mContext, list, mMoodleForum);
            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(
                    mContext, R.anim.item_layout_top_to_bottom_anim);
            mRecyclerView.setLayoutAnimation(controller);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(discussionAdapter);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mTextViewNoDiscussions.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Multiplies by 1000L in long arithmetic to get milliseconds, then formats with a 12-hour
     * clock plus AM/PM marker in the default locale and time zone.
     */
    private String timeStampToDate(long seconds) {
        java.util.Date d = new Date(seconds * 1000L);
        SimpleDateFormat formatter = new SimpleDateFormat(
                "dd/MM/yyyy hh:mm a", Locale.getDefault());
        return formatter.format(d);
    }

    /**
     * Creates a new dialog through AppUtils on every call and shows it.
     */
    private void showLoadingDialog(Context context) {
        mDialog = AppUtils.progressDialog(context);
        if(!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * Does nothing when no dialog has been created yet or it is already hidden, so every response
     * path can call it unconditionally.
     */
    private void cancelLoadingDialog() {
        if(mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

}
