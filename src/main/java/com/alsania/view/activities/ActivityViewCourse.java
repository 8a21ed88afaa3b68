/*
 * Lists the sections and modules of one Moodle course. The course passed in the intent gives the
 * toolbar title, and a single Volley POST calls core_course_get_contents for its id. The JSON
 * reply is turned into MoodleActivity objects, each holding MoodleModule items, and those modules
 * carry file or URL lists. The parsed list goes to showCourseActivities, which shows either a
 * RecyclerView backed by MoodleActivityAdapter or a placeholder text. A loading dialog is shown
 * before the request and closed on every outcome.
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

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.alsania.R;
import com.alsania.adapters.MoodleActivityAdapter;
import com.alsania.apputil.AppUtils;
import com.alsania.apputil.MoodleUtils;
import com.alsania.models.MoodleActivity;
import com.alsania.models.MoodleCourse;
import com.alsania.models.MoodleFile;
import com.alsania.models.MoodleModule;
import com.alsania.models.MoodleUrl;
import com.alsania.models.MoodleUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityViewCourse extends AppCompatActivity {

    private MoodleUser mMoodleUser;
    private MoodleCourse mMoodleCourse;
    private Context mContext;
    private Dialog mDialog;
    private RecyclerView mRecyclerView;
    private TextView mTextViewNoCourseActivities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_course);

        // The window-flag helper and the transparent status bar need API 21; on older devices the
        // default status bar stays as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityHome.setWindowFlag(
                    ActivityViewCourse.this,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        mContext = this;
        // Both objects arrive as Serializable extras under user and course. The course is used at
        // once for the title and the request, so this screen must be started with it.
        mMoodleUser = (MoodleUser) getIntent().getSerializableExtra("user");
        mMoodleCourse = (MoodleCourse) getIntent().getSerializableExtra("course");

        mRecyclerView = findViewById(R.id.recyclerViewActivities);
        mTextViewNoCourseActivities = findViewById(R.id.textViewNoActivities);

        Toolbar toolbar = findViewById(R.id.toolbarViewCourseActivities);
        toolbar.setTitle(mMoodleCourse.getCourseFullName());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the superclass back handling directly, so the toolbar arrow acts like the
                // back key without going through any override in this class.
                ActivityViewCourse.super.onBackPressed();
            }
        });

        getUserCourseActivities(MoodleUtils.MOODLE_COURSE_ACCESS_TOKEN, mMoodleCourse.getCourseId());
    }

    /**
     * The reply is used only if it parses in full. A missing key anywhere makes getString or
     * getJSONArray throw, so the whole list is dropped and one alert is shown instead. Volley runs
     * both listeners on the main thread, so they can change views directly.
     */
    private void getUserCourseActivities(final String accessToken, final String courseId) {

        if (!AppUtils.isOnline(mContext)) {
            AppUtils.showSnackBar(findViewById(R.id.layoutRoot), "No Internet Connection");
            return;
        }

        showLoadingDialog(mContext);

        // Every call goes to the same school domain; the POST parameters choose the web service
        // function and the course.
        String url = MoodleUtils.getSchoolDomain();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The reply must be a top-level JSON array with one entry per section, and
                    // each entry needs id, name and modules.
                    JSONArray moodleActivitiesArray = new JSONArray(response);

                    List<MoodleActivity> moodleActivityList = new ArrayList<>();
                    for (int i = 0; i < moodleActivitiesArray.length(); i++) {

                        JSONObject moodleActivityObject = moodleActivitiesArray.getJSONObject(i);
                        String activityId = moodleActivityObject.getString("id");
                        String activityName = moodleActivityObject.getString("name");
                        MoodleActivity moodleActivity = new MoodleActivity(activityId, activityName);

                        JSONArray moduleJSONArray = moodleActivityObject.getJSONArray("modules");

                        List<MoodleModule> moodleModuleList = new ArrayList<>();
                        for (int js = 0; js < moduleJSONArray.length(); js++) {
                            JSONObject moodleModuleObject = moduleJSONArray.getJSONObject(js);
                            String moduleId = moodleModuleObject.getString("id");
                            String moduleName = moodleModuleObject.getString("name");
                            String moduleInstance = moodleModuleObject.getString("instance");
                            String moduleModicon = moodleModuleObject.getString("modicon");
                            String moduleModname = moodleModuleObject.getString("modname");
                            String moduleModplural = moodleModuleObject.getString("modplural");

                            // The course id and section id are copied into each module, so a
                            // module carries its parents with it.
                            MoodleModule moodleModule = new MoodleModule(courseId, activityId, moduleId, moduleName,
                                    moduleInstance, moduleModicon, moduleModname, moduleModplural);

                            // Only modules whose modname and modplural match resource/Files or
                            // url/URLs get a content list. Every module, matching or not, is still
                            // added below with its basic fields.
                            if (moduleModname.equals("resource") && moduleModplural.equals("Files")) {

                                List<MoodleFile> moodleFileList = new ArrayList<>();
                                JSONArray moodleFilesArray = moodleModuleObject.getJSONArray("contents");
                                for (int j = 0; j < moodleFilesArray.length(); j++) {
                                    JSONObject moodleFileObject = moodleFilesArray.getJSONObject(j);

                                    // The token is appended after an ampersand so the file URL can
                                    // be opened on its own. Its value comes from
                                    // MoodleUtils.MOODLE_COURSE_ACCESS_TOKEN, not from the
                                    // accessToken argument.
                                    String fileurl = moodleFileObject.getString("fileurl") + "&token=" +
                                            MoodleUtils.MOODLE_COURSE_ACCESS_TOKEN;

                                    String filename = moodleFileObject.getString("filename");
                                    String fileSize = moodleFileObject.getString("filesize");
                                    String fileMimetype = moodleFileObject.getString("mimetype");
                                    MoodleFile moodleFile = new MoodleFile(fileurl, filename, fileSize, fileMimetype);
                                    moodleFileList.add(moodleFile);
                                }
                                moodleModule.setFileList(moodleFileList);
                            } else if (moduleModname.equals("url") && moduleModplural.equals("URLs")) {
                                List<MoodleUrl> moodleUrlList = new ArrayList<>();
                                JSONArray moodleUrlsArray = moodleModuleObject.getJSONArray("contents");
                                for (int ji = 0; ji < moodleUrlsArray.length(); ji++) {
                                    JSONObject moodleUrlObject = moodleUrlsArray.getJSONObject(ji);
                                    String urlName = moodleUrlObject.getString("filename");
                                    // For URL modules, the link is read from fileurl and its label
                                    // from filename.
                                    String url = moodleUrlObject.getString("fileurl");
                                    String createdTime = moodleUrlObject.getString("timecreated");
                                    String timeModified = moodleUrlObject.getString("timemodified");
                                    MoodleUrl moodleUrl = new MoodleUrl(urlName, url, createdTime, timeModified);
                                    moodleUrlList.add(moodleUrl);
                                }
                                moodleModule.setUrlList(moodleUrlList);
                            }

                            moodleModuleList.add(moodleModule);
                        }

                        moodleActivity.setMoodleModuleList(moodleModuleList);
                        moodleActivityList.add(moodleActivity);
                    }


                    // The list is shown before the dialog closes, so it is already in place when
                    // the dialog goes away; an empty array leads to the placeholder text.
                    showCourseActivities(moodleActivityList);

                    cancelLoadingDialog();

                } catch (JSONException e) {
                    e.printStackTrace();
                    cancelLoadingDialog();
                    AppUtils.showAlert(mContext, getString(R.string.app_name), "Failed to course activities");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cancelLoadingDialog();
                AppUtils.showAlert(mContext, getString(R.string.app_name), "Failed to course activities");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("wstoken", accessToken);
                params.put("wsfunction", "core_course_get_contents");
                params.put("moodlewsrestformat", "json");
                params.put("courseid", courseId);
                return params;
            }
        };

        // A new queue is created for every call; this class neither keeps it nor stops it.
        RequestQueue requestQueue = Volley.newRequestQueue(mContext);
        requestQueue.add(stringRequest);
    }

    /**
     * A null or empty list hides the RecyclerView and shows the no-activities text. Otherwise the
     * adapter, a linear layout manager and a top-to-bottom layout animation are set up fresh each
     * time.
     */
    private void showCourseActivities(List<MoodleActivity> moodleActivityList) {
        if (moodleActivityList != null && moodleActivityList.size() > 0) {
            mTextViewNoCourseActivities.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            MoodleActivityAdapter moodleActivityAdapter = new MoodleActivityAdapter(mContext, moodleActivityList);
            LayoutAnimationController layoutAnimationController = AnimationUtils.
                    loadLayoutAnimation(mContext, R.anim.item_layout_top_to_bottom_anim);
            mRecyclerView.setLayoutAnimation(layoutAnimationController);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(moodleActivityAdapter);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mTextViewNoCourseActivities.setVisibility(View.VISIBLE);
        }


    }

    /**
     * A new dialog is made on every call. No key listener is set, so nothing here cancels the
     * Volley request from the dialog.
     */
    private void showLoadingDialog(Context context) {
        mDialog = AppUtils.progressDialog(context);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * Does nothing if no dialog was made or it is already closed, so every outcome of the request
     * can call it.
     */
    private void cancelLoadingDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
