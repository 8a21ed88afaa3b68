/*
 * Shows the quizzes of a course module. It reads a MoodleModule from the "module" extra, puts its
 * name in the toolbar title, and posts a form request to the school's Moodle web-service endpoint
 * calling mod_quiz_get_quizzes_by_courses for the module's course. The JSON reply becomes
 * MoodleQuiz objects tagged with the course and module ids, and showQuizList switches between the
 * list and the empty-state text. A progress dialog covers the request and is dismissed on every
 * outcome.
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
import com.alsania.adapters.MoodleQuizListAdapter;
import com.alsania.apputil.AppUtils;
import com.alsania.apputil.MoodleUtils;
import com.alsania.models.MoodleModule;
import com.alsania.models.MoodleQuiz;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityQuizList extends AppCompatActivity {

    private Context mContext;
    private Dialog mDialog;
    private RecyclerView mRecyclerView;
    private TextView mTextViewNoQuizzes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_list);
        // The status bar colour can only be set from API 21. The helper is called with false to
        // clear the translucent flag.
        if (Build.VERSION.SDK_INT >= 21) {
            ActivityHome.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        mContext = this;

        // The extra must be present: its name is read next with no null check.
        MoodleModule moodleModule = (MoodleModule) getIntent().getSerializableExtra("module");
        mRecyclerView = findViewById(R.id.recyclerViewQuizzes);
        mTextViewNoQuizzes = findViewById(R.id.textViewNoQuizzes);
        Toolbar mToolbarViewQuizList = findViewById(R.id.toolbarViewQuizList);
        mToolbarViewQuizList.setTitle(moodleModule.getName());
        mToolbarViewQuizList.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the AppCompatActivity back handling directly.
                ActivityQuizList.super.onBackPressed();
            }
        });

        getQuizList(MoodleUtils.MOODLE_COURSE_ACCESS_TOKEN, moodleModule.getCourseId(), moodleModule.getModuleId());
    }

    private void getQuizList(final String MOODLE_COURSE_ACCESS_TOKEN, final String COURSEID, final String MODULEID) {
        // Offline, the method returns before the dialog opens, so nothing needs dismissing.
        if (!AppUtils.isOnline(mContext)) {
            AppUtils.showSnackBar(findViewById(R.id.layoutRoot), "No Internet Connection");
            return;
        }

        showLoadingDialog(mContext);
        String url = MoodleUtils.getSchoolDomain();
        // A POST whose form body is built from getParams below.
        StringRequest mRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject mainObject = new JSONObject(response);
                    List<MoodleQuiz> moodleQuizList = new ArrayList<MoodleQuiz>();
                    // A reply without "quizzes" gives an empty list and the empty-state text, not
                    // an error.
                    if (mainObject.has("quizzes")) {
                        JSONArray arrayQuiz = mainObject.getJSONArray("quizzes");
                        for (int i = 0; i < arrayQuiz.length(); i++) {
                            JSONObject objectQuiz = arrayQuiz.getJSONObject(i);
                            // getString throws if any field is missing, so one incomplete entry
                            // discards the whole list and shows the failure alert.
                            String quizId = objectQuiz.getString("id");
                            String name = objectQuiz.getString("name");
                            String intro = objectQuiz.getString("intro");
                            String sumGrades = objectQuiz.getString("sumgrades");
                            String grade = objectQuiz.getString("grade");

                            // The course and module ids come from the method arguments, not the
                            // reply. Note that grade comes before sumGrades in the constructor
                            // call.
                            moodleQuizList.add(new MoodleQuiz(COURSEID, MODULEID, quizId, name, intro, grade, sumGrades));
                        }
                    }
                    showQuizList(moodleQuizList);
                    cancelLoadingDialog();
                } catch (JSONException je) {
                    je.printStackTrace();
                    cancelLoadingDialog();
                    AppUtils.showAlert(mContext, getString(R.string.app_name), "Failed to quizzes");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cancelLoadingDialog();
                AppUtils.showAlert(mContext, getString(R.string.app_name), "Failed to quizzes");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("wstoken", MOODLE_COURSE_ACCESS_TOKEN);
                // courseids[0] is the indexed form field holding the single course id.
                params.put("wsfunction", "mod_quiz_get_quizzes_by_courses");
                params.put("moodlewsrestformat", "json");
                params.put("courseids[0]", COURSEID);
                return params;
            }
        };

        // A new request queue is created for each call.
        RequestQueue requestQueue = Volley.newRequestQueue(mContext);
        requestQueue.add(mRequest);
    }

    private void showQuizList(List<MoodleQuiz> moodleQuizList) {
        // A null or empty list shows the "no quizzes" text instead of the list.
        if (moodleQuizList != null && moodleQuizList.size() > 0) {
            mTextViewNoQuizzes.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            MoodleQuizListAdapter adapterQuiz = new MoodleQuizListAdapter(moodleQuizList);
            // The layout animation is set before the adapter, so items animate in on their first
            // layout.
            mRecyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(mContext, R.anim.item_layout_top_to_bottom_anim));
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(adapterQuiz);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mTextViewNoQuizzes.setVisibility(View.VISIBLE);

        }
    }

    private void showLoadingDialog(Context mContext) {
        mDialog = AppUtils.progressDialog(mContext);
        if (!mDialog.isShowing())
            mDialog.show();
    }

    /**
     * Guards against no dialog or one already dismissed, so every path can call it.
     */
    private void cancelLoadingDialog() {
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
    }
}
