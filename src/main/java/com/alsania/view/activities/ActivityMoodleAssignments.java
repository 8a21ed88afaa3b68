/*
 * Loads the assignments of one Moodle course through the Moodle REST web service and lists them.
 * onCreate takes the module from the "module" extra and calls getAssignments, which posts the
 * token, function name, format and course id with Volley. The response listener walks courses,
 * then assignments, then intro attachments, and builds MoodleAssignment objects with their
 * MoodleFile lists, which showAssignments hands to a new adapter. A swipe refresh repeats the same
 * request, and tapping a row opens ActivityMoodleViewAssignment with both the module and the
 * chosen assignment. A progress dialog covers each request and is dismissed on success, on a parse
 * failure and on a network error.
 */
package com.alsania.view.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.alsania.R;
import com.alsania.adapters.MoodleAssignmentAdapter;
import com.alsania.listeners.OnRecyclerItemClick;
import com.alsania.models.MoodleAssignment;
import com.alsania.models.MoodleFile;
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

import static com.alsania.apputil.AppUtils.isOnline;
import static com.alsania.apputil.AppUtils.progressDialog;
import static com.alsania.apputil.AppUtils.showAlert;
import static com.alsania.apputil.AppUtils.showSnackBar;
import static com.alsania.apputil.MoodleUtils.MOODLE_COURSE_ACCESS_TOKEN;
import static com.alsania.apputil.MoodleUtils.getSchoolDomain;

public class ActivityMoodleAssignments extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener,
        OnRecyclerItemClick {

    private Context mContext;
    private Dialog mDialog;
    private TextView mTextViewNoAssignments;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Set once from the intent; supplies the course id for every request, the icon copied onto
     * each assignment, and is forwarded when an assignment is opened.
     */
    private MoodleModule mMoodleModule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moodle_assignments);
        // setStatusBarColor only exists from API 21, so older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            ActivityHome.setWindowFlag(ActivityMoodleAssignments.this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            Window window = ActivityMoodleAssignments.this.getWindow();
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        mContext = ActivityMoodleAssignments.this;
        // Callers must put a Serializable MoodleModule under "module"; if it is missing, this is
        // null and the getCourseId call at the end of onCreate throws.
        mMoodleModule = (MoodleModule) getIntent().getSerializableExtra("module");
        mRecyclerView = findViewById(R.id.recyclerViewAssignment);
        mTextViewNoAssignments = findViewById(R.id.textViewNoAssignments);
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshAssignment);

        // setting up toolbar
        Toolbar toolbarAssignment = findViewById(R.id.toolbarAssignment);
        toolbarAssignment.setTitle("Assignments");
        toolbarAssignment.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the superclass back handling directly, so the navigation arrow behaves
                // exactly like the system back key.
                ActivityMoodleAssignments.super.onBackPressed();
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(this);
        getAssignments(MOODLE_COURSE_ACCESS_TOKEN, mMoodleModule.getCourseId());
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is cleared at once because the progress dialog shown by getAssignments
        // is the loading indicator.
        mSwipeRefreshLayout.setRefreshing(false);
        getAssignments(MOODLE_COURSE_ACCESS_TOKEN, mMoodleModule.getCourseId());
    }

    // loading assignments
    private void getAssignments(final String token, final String courseId) {
        // When offline, no dialog is shown and no request is sent, so the list keeps whatever it
        // showed before.
        if (!isOnline(mContext)) {
            showSnackBar(findViewById(R.id.layoutRoot), "No Internet Connection");
            return;
        }
        showLoadingDialog(mContext);
        // Every call goes to the same school endpoint; which Moodle function runs is chosen by the
        // POST parameters in getParams.
        String url = getSchoolDomain();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            List<MoodleAssignment> moodleAssignmentList = new ArrayList<>();
                            JSONObject rootObj = new JSONObject(response);
                            JSONArray coursesArr = rootObj.getJSONArray("courses");
                            for (int i = 0; i < coursesArr.length(); i++) {
                                JSONObject courseObj = coursesArr.getJSONObject(i);
                                // This local shadows the courseId parameter, so each assignment
                                // carries the course id reported by the response, not the one
                                // requested.
                                String courseId = courseObj.getString("id");
                                JSONArray assignmentsArr = courseObj.getJSONArray("assignments");
                                for (int y = 0; y < assignmentsArr.length(); y++) {
                                    JSONObject assignmentObj = assignmentsArr.getJSONObject(y);
                                    String assignmentId = assignmentObj.getString("id");
                                    String moduleIcon = mMoodleModule.getModuleIcon();
                                    String assignmentName = assignmentObj.getString("name");
                                    // Only literal p tags are stripped; any other HTML in the
                                    // intro is kept as text.
                                    String assignmentIntro = assignmentObj.getString("intro").replace("<p>", "");
                                    assignmentIntro = assignmentIntro.replace("</p>", "");
                                    String timestampMod = assignmentObj.getString("timemodified");
                                    String timestampDue = assignmentObj.getString("duedate");
                                    // Moodle timestamps are seconds since the epoch, so they are
                                    // multiplied by 1000 for the millisecond Date constructor;
                                    // 86400 becomes 86,400,000 ms, one day after the epoch.
                                    long mod = Long.parseLong(timestampMod);
                                    long due = Long.parseLong(timestampDue);
                                    String timeModified = "";
                                    String timeDue = "";
                                    Date dateModified = new Date(mod * 1000);
                                    Date dateDue = new Date(due * 1000);
                                    // Formats day/month/year in the device's default locale and
                                    // time zone, so the same timestamp can show a different day on
                                    // devices in different zones.
                                    timeModified = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(dateModified);
                                    timeDue = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(dateDue);
                                    String assignmentGrade = assignmentObj.getString("grade");
                                    String completionSubmit = assignmentObj.getString("completionsubmit");

                                    MoodleAssignment moodleAssignment = new MoodleAssignment(courseId, assignmentId, moduleIcon, assignmentName,
                                            assignmentIntro, timeModified, timeDue, assignmentGrade, completionSubmit);

                                    List<MoodleFile> moodleFileList = new ArrayList<>();
                                    // Each assignment must have an introattachments array; if the
                                    // key is absent, getJSONArray throws and the whole list fails
                                    // through the catch below.
                                    JSONArray introAttach = assignmentObj.getJSONArray("introattachments");
                                    for (int x = 0; x < introAttach.length(); x++) {
                                        JSONObject resourceIntro = introAttach.getJSONObject(x);
                                        String fileName = resourceIntro.getString("filename");
                                        // The query adds forced download and the access token so
                                        // the URL can be fetched directly; ActivityMoodleFiles
                                        // later cuts the local file name at the last "?" of such
                                        // URLs.
                                        String fileUrl = resourceIntro.getString("fileurl") + "?forcedownload=1&token=" + MOODLE_COURSE_ACCESS_TOKEN;
                                        String mimeType = resourceIntro.getString("mimetype");
                                        String fileSize = resourceIntro.getString("filesize");

                                        MoodleFile moodleFile = new MoodleFile(fileUrl, fileName, fileSize, mimeType);

                                        moodleFileList.add(moodleFile);
                                    }
                                    moodleAssignment.setFileList(moodleFileList);
                                    moodleAssignmentList.add(moodleAssignment);
                                }
                            }
                            // Dismissed before the list is drawn so the dialog does not sit over
                            // the new rows.
                            cancelLoadingDialog();
                            showAssignments(moodleAssignmentList);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            cancelLoadingDialog();
                            showAlert(mContext, getString(R.string.app_name), "Failed to assignments");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        cancelLoadingDialog();
                        showAlert(mContext, getString(R.string.app_name), "Failed to assignments");
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("wstoken", token);
                params.put("wsfunction", "mod_assign_get_assignments");
                params.put("moodlewsrestformat", "json");
                // Moodle expects an indexed array parameter; a single course is sent as element
                // zero.
                params.put("courseids[0]", courseId);
                return params;
            }
        };
        // A fresh queue is created for every load, including each refresh.
        RequestQueue queue = Volley.newRequestQueue(mContext);
        queue.add(stringRequest);
    }

    private void showAssignments(List<MoodleAssignment> moodleAssignmentList) {
        // A null or empty list shows the empty-state text and hides the recycler.
        if (moodleAssignmentList != null && moodleAssignmentList.size() > 0) {
            mTextViewNoAssignments.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // The adapter is rebuilt on every load with this activity as its click listener, which
            // routes taps to onRecyclerItemClicked.
            MoodleAssignmentAdapter moodleAssignmentAdapter = new MoodleAssignmentAdapter(mContext, moodleAssignmentList, ActivityMoodleAssignments.this);
            mRecyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(mContext, R.anim.item_layout_top_to_bottom_anim));
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(moodleAssignmentAdapter);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mTextViewNoAssignments.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRecyclerItemClicked(int pos, Object object) {
        // The adapter must pass the MoodleAssignment of the tapped row as the object, or this cast
        // throws.
        MoodleAssignment moodleAssignment = (MoodleAssignment) object;
        Intent intent = new Intent(mContext, ActivityMoodleViewAssignment.class);
        intent.putExtra("module", mMoodleModule);
        intent.putExtra("assignment", moodleAssignment);
        startActivity(intent);
    }

    /**
     * progressDialog returns a new dialog on each call, and the field then points at it so
     * cancelLoadingDialog can dismiss it.
     */
    private void showLoadingDialog(Context context) {
        mDialog = progressDialog(context);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    private void cancelLoadingDialog() {
        // The null check covers a dismissal before any dialog has been created.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
