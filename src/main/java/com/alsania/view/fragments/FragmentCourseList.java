/*
 * Loads and lists the signed-in user's Moodle courses through a chain of three Volley requests.
 * The first asks for a token, and it is skipped when MoodleUtils or the default preferences
 * already hold one. The second fetches site info, which yields the user id, and the third fetches
 * the enrolled courses for that id. Each request starts the next only from its success callback,
 * so the user id is stored before the courses call reads it. All three report network and JSON
 * failures to one handler, which closes the loading dialog, shows the empty state and raises an
 * alert.
 */
package com.alsania.view.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.alsania.R;
import com.alsania.apputil.AppUtils;
import com.alsania.apputil.MoodleUtils;
import com.alsania.databinding.FragmentCourseListBinding;
import com.alsania.databinding.ItemCourseBinding;
import com.alsania.models.MoodleCourse;
import com.alsania.models.MoodleUser;
import com.alsania.view.activities.ActivityHome;
import com.alsania.view.activities.ActivityViewCourse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Moodle subjects (courses) the student is enrolled in. The course access token is made from the
 * Moodle username and password once and kept in the preferences; then the site info gives the
 * Moodle user id, and the user's courses are listed. A course opens ActivityViewCourse.
 */
public class FragmentCourseList extends Fragment {
    public static final String MODULE = "FragmentCourseList";
    /**
     * Static and shared by every instance: onCreateView and loadCourses overwrite it, so onFailed
     * logs whichever step name was set last.
     */
    public static String TAG = "";

    private Context mContext;
    private FragmentManager mManager;
    private FragmentCourseListBinding mBinding;
    private SharedPreferences mPreferences;
    /**
     * One queue per fragment instance; onDestroyView cancels everything still queued in it.
     */
    private RequestQueue mRequestQueue;
    /**
     * Replaced on every load by showLoadingDialog; cancelLoadingDialog only dismisses the dialog
     * held here.
     */
    private Dialog mDialog;

    public FragmentCourseList() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        mManager = getFragmentManager();
        // The token and the user details are saved here, so a later load can skip the token
        // request.
        mPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        mRequestQueue = Volley.newRequestQueue(mContext);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TAG = "onCreateView:";
        Log.d(MODULE, TAG);
        mBinding = FragmentCourseListBinding.inflate(inflater, container, false);
        // The header and toolbar are static fields of ActivityHome, so this screen expects to be
        // hosted there; the back arrow pops it off the back stack.
        ActivityHome.mHeader.setText("Subjects");
        ActivityHome.mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
        ActivityHome.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mManager.popBackStack();
            }
        });
        mBinding.swipeRefreshCourseList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull spinner is stopped at once because loadCourses shows its own progress
                // dialog instead.
                mBinding.swipeRefreshCourseList.setRefreshing(false);
                loadCourses();
            }
        });
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        mManager = getFragmentManager();
        // Loading in onStart rather than onCreateView fetches the list again each time the screen
        // returns to the front, for example after closing a course.
        loadCourses();
    }

    @Override
    public void onDestroyView() {
        // A reply that comes after the screen is gone is dropped; onStart loads again.
        mRequestQueue.cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                // Matching every request cancels all that this fragment's queue still holds.
                return true;
            }
        });
        cancelLoadingDialog();
        super.onDestroyView();
    }

    private void loadCourses() {
        TAG = "loadCourses";
        Log.d(MODULE, TAG);
        // The online check runs before the dialog is shown, so being offline gives only a snackbar
        // and no dialog to dismiss.
        if (!AppUtils.isOnline(mContext)) {
            AppUtils.showSnackBar(getView(), getResources().getString(R.string.no_internet_connection));
            return;
        }
        showLoadingDialog();
        // An empty static token is refilled from preferences first; only when both are empty is a
        // new token requested with the Moodle credentials.
        if (MoodleUtils.MOODLE_COURSE_ACCESS_TOKEN.equals("")) {
            MoodleUtils.MOODLE_COURSE_ACCESS_TOKEN = mPreferences.getString(MoodleUtils.KEY_COURSE_ACCESS_TOKEN, "");
        }
        if (!MoodleUtils.MOODLE_COURSE_ACCESS_TOKEN.equals("")) {
            getSiteInfo();
            return;
        }
        String url = MoodleUtils.courseTokenGenerationURL(MoodleUtils.MOODLE_USER_NAME, MoodleUtils.MOODLE_PASSWORD);
        mRequestQueue.add(new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject tokenObject = new JSONObject(response);
                    // A wrong login answers {"error": …} instead of a token.
                    if (!tokenObject.has("token")) {
                        cancelLoadingDialog();
                        // optString falls back to the generic text when the reply has no "error"
                        // key either.
                        AppUtils.showAlert(mContext, getString(R.string.app_name), tokenObject.optString("error", "Failed to load subjects"));
                        return;
                    }
                    MoodleUtils.MOODLE_COURSE_ACCESS_TOKEN = tokenObject.getString("token");
                    // Kept both in memory and in preferences, so the next load goes straight to
                    // getSiteInfo.
                    mPreferences.edit().putString(MoodleUtils.KEY_COURSE_ACCESS_TOKEN, MoodleUtils.MOODLE_COURSE_ACCESS_TOKEN).apply();
                    getSiteInfo();
                } catch (JSONException e) {
                    onFailed(e.toString());
                }
            }
        }, mErrorListener));
    }

    private void getSiteInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("wsfunction", "core_webservice_get_site_info");
        postMoodle(params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject siteInfo = new JSONObject(response);
                    // getString throws when "userid" is absent, which routes to onFailed; the name
                    // and photo use optString and become "" when missing.
                    MoodleUtils.MOODLE_USER_ID = siteInfo.getString("userid");
                    MoodleUtils.MOODLE_FULL_NAME = siteInfo.optString("fullname");
                    MoodleUtils.MOODLE_PHOTO_URL = siteInfo.optString("userpictureurl");
                    mPreferences.edit().putString(MoodleUtils.KEY_USER_ID, MoodleUtils.MOODLE_USER_ID)
                            .putString(MoodleUtils.KEY_FULL_NAME, MoodleUtils.MOODLE_FULL_NAME)
                            .putString(MoodleUtils.KEY_PHOTO_URL, MoodleUtils.MOODLE_PHOTO_URL).apply();
                    // Called only after MOODLE_USER_ID is set, because the courses request sends
                    // it.
                    getUserCourses();
                } catch (JSONException e) {
                    onFailed(e.toString());
                }
            }
        });
    }

    private void getUserCourses() {
        Map<String, String> params = new HashMap<>();
        params.put("wsfunction", "core_enrol_get_users_courses");
        params.put("userid", MoodleUtils.MOODLE_USER_ID);
        postMoodle(params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // A reply that is a JSON object rather than an array makes this parse throw,
                    // so the failure path is taken.
                    JSONArray coursesArray = new JSONArray(response);
                    List<MoodleCourse> courseList = new ArrayList<>();
                    for (int i = 0; i < coursesArray.length(); i++) {
                        JSONObject courseObject = coursesArray.getJSONObject(i);
                        // For example, [{"id":5,"fullname":"Maths"}] yields one MoodleCourse("5",
                        // "Maths"); an element without either key throws.
                        courseList.add(new MoodleCourse(courseObject.getString("id"), courseObject.getString("fullname")));
                    }
                    cancelLoadingDialog();
                    // An empty array gives an empty list, which shows the "no subjects" text.
                    showCourses(courseList);
                } catch (JSONException e) {
                    onFailed(e.toString());
                }
            }
        });
    }

    /** Posts a Moodle REST call with the course token, asking for JSON. */
    private void postMoodle(final Map<String, String> params, Response.Listener<String> listener) {
        // Adds the token and the format to the caller's map, so the token is read when the request
        // is built, after any refresh in loadCourses.
        params.put("wstoken", MoodleUtils.MOODLE_COURSE_ACCESS_TOKEN);
        params.put("moodlewsrestformat", "json");
        // Every call goes by POST to the school domain; the overridden getParams sends the map as
        // the form body.
        mRequestQueue.add(new StringRequest(Request.Method.POST, MoodleUtils.getSchoolDomain(), listener, mErrorListener) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        });
    }

    /**
     * Shared by all three requests, so any network error ends the chain the same way.
     */
    private final Response.ErrorListener mErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            onFailed(String.valueOf(error));
        }
    };

    private void onFailed(String reason) {
        Log.e(MODULE, TAG + " Exception Occurs : " + reason);
        cancelLoadingDialog();
        // An empty list replaces any previously shown courses with the "no subjects" text.
        showCourses(new ArrayList<MoodleCourse>());
        AppUtils.showAlert(mContext, getString(R.string.app_name), "Failed to load subjects");
    }

    private void showCourses(List<MoodleCourse> courseList) {
        // A fresh adapter and layout manager are set on each call, so a reload fully replaces the
        // list.
        if (courseList.size() > 0) {
            mBinding.textViewNoSubjects.setVisibility(View.GONE);
            mBinding.recyclerViewCourses.setVisibility(View.VISIBLE);
            mBinding.recyclerViewCourses.setLayoutManager(new LinearLayoutManager(mContext));
            mBinding.recyclerViewCourses.setAdapter(new CourseAdapter(courseList));
        } else {
            mBinding.recyclerViewCourses.setVisibility(View.GONE);
            mBinding.textViewNoSubjects.setVisibility(View.VISIBLE);
        }
    }

    private void showLoadingDialog() {
        mDialog = AppUtils.progressDialog(mContext);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    private void cancelLoadingDialog() {
        // The null check covers a cancel that runs before any dialog exists, such as onDestroyView
        // after an offline load.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.ViewHolder> {
        private final List<MoodleCourse> mCourseList;

        CourseAdapter(List<MoodleCourse> courseList) {
            // Keeps the caller's list as given; showCourses builds a new adapter rather than
            // changing this list.
            mCourseList = courseList;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ItemCourseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final MoodleCourse course = mCourseList.get(position);
            holder.mItemBinding.textViewSubjectName.setText(course.getCourseFullName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ActivityViewCourse.class);
                    // Sends an empty MoodleUser together with the chosen course; putExtra accepts
                    // them only because both types are Parcelable or Serializable.
                    intent.putExtra("user", new MoodleUser());
                    intent.putExtra("course", course);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mCourseList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final ItemCourseBinding mItemBinding;

            ViewHolder(ItemCourseBinding itemBinding) {
                super(itemBinding.getRoot());
                // Holding the binding lets onBindViewHolder reach the subject name view without a
                // lookup.
                mItemBinding = itemBinding;
            }
        }
    }
}
