/*
 * Fetches the forums of one course from the school's Moodle web service and lists them, with
 * pull-to-refresh repeating the same fetch. onCreate reads the "module" extra, wires the views and
 * calls getForums. getForums posts a form request through Volley and parses the JSON array reply
 * into MoodleForum objects, formatting each timestamp with timeStampToDate. It then dismisses the
 * loading dialog and hands the list to showForums, which switches between the list and an
 * empty-state text. showLoadingDialog and cancelLoadingDialog share mDialog, and each fetch
 * replaces it with a new dialog.
 */
package com.alsania.view.activities;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.alsania.R;
import com.alsania.adapters.MoodleForumAdapter;
import com.alsania.apputil.AppUtils;
import com.alsania.apputil.MoodleUtils;
import com.alsania.listeners.OnRecyclerItemClick;
import com.alsania.models.MoodleForum;
import com.alsania.models.MoodleModule;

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

/**
 * Registers itself as the swipe listener in onCreate, so onRefresh is what a pull gesture runs.
 */
public class ActivityMoodleForums extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, OnRecyclerItemClick {
    private Context mContext;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TextView mTextViewNoForums;
    private RecyclerView mRecyclerView;
    /**
     * Supplies the course id sent to the service and the icon given to every forum row.
     */
    private MoodleModule mMoodleModule;
    /**
     * Holds only the most recent dialog; each call to showLoadingDialog overwrites it.
     */
    private Dialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moodle_forums);
        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityHome.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        mContext=this;
        // Callers must pass a MoodleModule under "module"; getCourseId is called below with no
        // null check.
        mMoodleModule = (MoodleModule) getIntent().getSerializableExtra("module");

        mRecyclerView=findViewById(R.id.recyclerViewForum);
        mTextViewNoForums=findViewById(R.id.textViewNoForums);
        mSwipeRefreshLayout=findViewById(R.id.swipeRefreshForums);

        Toolbar toolbar = findViewById(R.id.toolbarForums);
        toolbar.setTitle("Forums");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            // Calls the superclass back handler directly, so the toolbar arrow closes the screen
            // the same way as back.
            @Override public void onClick(View v) { ActivityMoodleForums.super.onBackPressed(); }
        });

        mSwipeRefreshLayout.setOnRefreshListener(this);

        getForums(MoodleUtils.MOODLE_COURSE_ACCESS_TOKEN, mMoodleModule.getCourseId());
    }

    @Override
    public void onRefresh() {
        // Stops the swipe spinner at once, because getForums shows its own loading dialog while
        // the request runs.
        mSwipeRefreshLayout.setRefreshing(false);
        getForums(MoodleUtils.MOODLE_COURSE_ACCESS_TOKEN,mMoodleModule.getCourseId());
    }

    /**
     * When offline it shows a snackbar and returns before any dialog is created, so there is
     * nothing to dismiss. Otherwise it shows the dialog, and both the success path and the error
     * path must dismiss it.
     */
    private void getForums(final String courseAccessToken, final String courseID){
        if (!AppUtils.isOnline(mContext)){
            AppUtils.showSnackBar(findViewById(R.id.layoutRoot),"No Internet Connection");
            return;
        }
        showLoadingDialog(mContext);
        String SCHOOL_DOMAIN = MoodleUtils.getSchoolDomain();
        // The request goes by POST to the URL from getSchoolDomain, and its parameters come from
        // getParams below.
        StringRequest stringRequest=new StringRequest(Request.Method.POST, SCHOOL_DOMAIN, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        List<MoodleForum> forumList=new ArrayList<>();
                        JSONArray jsonArray=new JSONArray(response);
                        for (int i=0; i<jsonArray.length(); i++){
                            JSONObject jsonObject=jsonArray.getJSONObject(i);
                            // getString throws JSONException for a missing key, so one incomplete
                            // entry sends the whole reply to the failure alert, not to a partial
                            // list.
                            String id=jsonObject.getString("id");
                            String name=jsonObject.getString("name");
                            String type=jsonObject.getString("type");
                            // Only literal paragraph tags are stripped; any other markup stays in
                            // the intro text.
                            String intro=jsonObject.getString("intro")
                                    .replace("<p>","").replace("</p>","");
                            // timemodified is read as Unix seconds, which timeStampToDate
                            // multiplies up to milliseconds.
                            long timeStamp= Long.parseLong(jsonObject.getString("timemodified"));
                            String date=timeStampToDate(timeStamp);
                            MoodleForum forum=new MoodleForum(courseID,id,
                                    mMoodleModule.getModuleIcon(),name,intro,type,date);
                            forumList.add(forum);
                        }
                        // The dialog is dismissed before showForums so the list animation is not
                        // hidden behind it.
                        cancelLoadingDialog();
                        showForums(forumList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        cancelLoadingDialog();
                        AppUtils.showAlert(mContext, getString(R.string.app_name), "Failed to forums");
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    cancelLoadingDialog();
                    AppUtils.showAlert(mContext, getString(R.string.app_name), "Failed to forums");
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("wstoken", courseAccessToken);
                    params.put("wsfunction", "mod_forum_get_forums_by_courses");
                    params.put("moodlewsrestformat", "json");
                    params.put("courseids[0]", courseID);
                    return params;
                }
            };
            // A new request queue is built for every fetch, including each refresh.
            Volley.newRequestQueue(mContext).add(stringRequest);
    }

    @Override
    public void onRecyclerItemClicked(int position, Object object) {

    }

    /**
     * A null or empty list shows the empty-state text. Otherwise a new adapter and layout manager
     * are set on each call, so the top-to-bottom animation replays after every refresh.
     */
    private void showForums(List<MoodleForum> forumList){
        if (forumList!=null && forumList.size()>0){
            mTextViewNoForums.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);

            MoodleForumAdapter forumAdapter=new MoodleForumAdapter(mContext,forumList);

            LayoutAnimationController animation= AnimationUtils.loadLayoutAnimation(
                    mContext,R.anim.item_layout_top_to_bottom_anim);
            mRecyclerView.setLayoutAnimation(animation);

            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mRecyclerView.setAdapter(forumAdapter);
        }else {
            mRecyclerView.setVisibility(View.GONE);
            mTextViewNoForums.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes seconds, not milliseconds: 1700000000 becomes 1700000000000
     * ms before formatting, with a 12-hour clock in the device locale.
     */
    private String timeStampToDate(long seconds){
        // java.sql.Date extends java.util.Date and keeps the full millisecond value, so the
        // formatter prints both the time and the date.
        Date date = new Date(seconds*1000);
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault());
        return format.format(date);
    }

    /**
     * Builds a fresh dialog on every call, so the isShowing check is about a dialog that was just
     * created.
     */
    private void showLoadingDialog(Context context) {
        mDialog= AppUtils.progressDialog(context);
        if (!mDialog.isShowing())
            mDialog.show();
    }

    /**
     * The null check covers a dismissal before any dialog has been created.
     */
    private void cancelLoadingDialog() {
        if (mDialog!=null && mDialog.isShowing())
            mDialog.dismiss();
    }
}
