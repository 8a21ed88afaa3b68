/*
 * Fetches the exam timetable for AppUtils.G_SCHOOLCODE and AppUtils.G_CLASSID through Retrofit,
 * groups the rows by exam date and builds the screen by inflating one day view per date with
 * nested subject rows. Loading starts from onStart, pull-to-refresh and the sync menu item, each
 * checking connectivity first. The pending call is kept in mCallExamTimetable, so onStop and the
 * back key in the loading dialog can cancel it. showExamTimetable clears main_layout before
 * building, so repeated loads replace the list rather than append to it.
 */
package com.alsania.view.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsania.R;
import com.alsania.apputil.AppUtils;
import com.alsania.databinding.ExamDynamicSubviewBinding;
import com.alsania.databinding.ExamDynamicViewBinding;
import com.alsania.databinding.FragmentExamtimeTableTwoBinding;
import com.alsania.repository.retrofit.APIPlaceHolder;
import com.alsania.repository.retrofit.RetrofitApp;
import com.alsania.view.activities.ActivityHome;
import com.google.gson.JsonElement;

import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Exam timetable of the student's class: one block per exam date (in the server's order) with its
 * subjects and durations, marked as today, tomorrow, upcoming or previous.
 */
public class FragmentExamTimetable extends Fragment {
    public static final String MODULE = "FragmentExamTimetable";
    /**
     * Static and rewritten before logging; response callbacks log under whatever was last set.
     */
    public static String TAG = "";

    private Context mContext;
    private Activity mActivity;
    private FragmentManager mManager;
    private FragmentExamtimeTableTwoBinding mBinding;
    /**
     * Created in onCreateView, so getExamTimetable must not run before the view exists.
     */
    private APIPlaceHolder mAPIPlaceHolder;
    /**
     * Holds only the latest call; each load replaces it, and cancelling affects that one call.
     */
    private Call<JsonElement> mCallExamTimetable;
    /**
     * At most one dialog is live, because showLoadingDialog dismisses the previous one first.
     */
    private Dialog mDialog;

    public FragmentExamTimetable() {
        // Required empty public constructor
    }

    private final SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The loading dialog shows the progress instead of the swipe spinner.
            mBinding.swiperefresh.setRefreshing(false);
            if (AppUtils.isOnline(mContext)) {
                getExamTimetable();
            } else {
                AppUtils.showSnackBar(getView(), getResources().getString(R.string.no_internet_connection));
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = "onCreate";
        Log.d(MODULE, TAG);
        try {
            mContext = getActivity();
            mActivity = getActivity();
            mManager = getFragmentManager();
        } catch (Exception e) {
            Log.e(MODULE, TAG + " Exception Occurs : " + e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TAG = "onCreateView:";
        Log.d(MODULE, TAG);
        mBinding = FragmentExamtimeTableTwoBinding.inflate(inflater, container, false);
        try {
            // Without this the fragment's onCreateOptionsMenu is not called and the sync item does
            // not appear.
            setHasOptionsMenu(true);
            mAPIPlaceHolder = RetrofitApp.getInstance().create(APIPlaceHolder.class);
            mBinding.swiperefresh.setOnRefreshListener(mOnRefreshListener);
            ActivityHome.mHeader.setText("Exam Timetable");
            ActivityHome.mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
            ActivityHome.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mManager.popBackStack();
                }
            });
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        TAG = "onStart:";
        Log.d(MODULE, TAG);
        mManager = getFragmentManager();
        // Loads on every start, so the timetable is fetched again after returning to this screen.
        if (AppUtils.isOnline(mContext)) {
            getExamTimetable();
        } else {
            AppUtils.showSnackBar(getView(), getResources().getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // With Retrofit, a cancelled call reports to onFailure with isCanceled true, which only
        // logs, so no alert appears after leaving.
        if (mCallExamTimetable != null) {
            mCallExamTimetable.cancel();
        }
        // Closes a dialog left open by a load that was still pending.
        cancelLoadingDialog();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_sync, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item returns true, so the selection counts as handled even when it is not
        // sync_info.
        if (item.getItemId() == R.id.sync_info) {
            if (AppUtils.isOnline(mContext)) {
                getExamTimetable();
            } else {
                AppUtils.showSnackBar(getView(), getResources().getString(R.string.no_internet_connection));
            }
        }
        return true;
    }

    private void getExamTimetable() {
        TAG = "getExamTimetable";
        Log.d(MODULE, TAG);
        // Opened before the request; both callbacks close it first.
        showLoadingDialog(mContext);
        // Rows grouped by exam date, in the order the dates first appear; each row is {subject, duration}.
        final Map<String, List<String[]>> examDays = new LinkedHashMap<>();
        // Exam names are kept without duplicates, in first-seen order, and joined for the header.
        final List<String> examNames = new ArrayList<>();
        mCallExamTimetable = mAPIPlaceHolder.getExamTimetable(AppUtils.G_SCHOOLCODE, AppUtils.G_CLASSID);
        mCallExamTimetable.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                cancelLoadingDialog();
                // A non-2xx response only alerts; the views from the previous load stay.
                if (!response.isSuccessful()) {
                    AppUtils.showAlert(mActivity, getResources().getString(R.string.app_name), "Failed to load exam timetable");
                    return;
                }
                try {
                    // The Gson tree is turned back into text and parsed again with org.json.
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    // Any status other than "01" means no exam is scheduled for the class.
                    if (jsonObject.optString("Status Code").equals("01")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("ExamTimetable");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject examObject = jsonArray.getJSONObject(i);
                            String examName = examObject.getString("Exam Name");
                            String examDate = examObject.getString("Exam Date");
                            // Example: two rows of one exam on date A and one on date B give
                            // examNames with one name and examDays {A: two rows, B: one row}.
                            if (!examNames.contains(examName)) {
                                examNames.add(examName);
                            }
                            if (!examDays.containsKey(examDate)) {
                                examDays.put(examDate, new ArrayList<String[]>());
                            }
                            examDays.get(examDate).add(new String[]{examObject.getString("Subject"),
                                    examObject.getString("Duration")});
                        }
                    }
                    // Reached with empty collections when the status is not "01", which shows the
                    // no-timetable text.
                    showExamTimetable(examNames, examDays);
                } catch (JSONException e) {
                    Log.e(MODULE, TAG + " Exception Occurs : " + e.getMessage());
                    // A malformed response clears the screen before the alert, so no partly parsed
                    // days remain.
                    showExamTimetable(new ArrayList<String>(), new LinkedHashMap<String, List<String[]>>());
                    AppUtils.showAlert(mActivity, getResources().getString(R.string.app_name), "Failed to load exam timetable");
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                cancelLoadingDialog();
                // A cancel from onStop or the back key ends here quietly, with no alert.
                if (call.isCanceled()) {
                    Log.d(MODULE, TAG + " cancelled");
                } else if (t instanceof SocketTimeoutException) {
                    AppUtils.showAlert(mActivity, getResources().getString(R.string.app_name), "Connection time out please try again.");
                } else {
                    AppUtils.showAlert(mActivity, getResources().getString(R.string.app_name), "Failed to load exam timetable");
                }
            }
        });
    }

    /**
     * Builds one exam_dynamic_view per date into main_layout, with one exam_dynamic_subview per
     * subject. Dates are "dd/MM/yyyy"; one that does not parse is shown as sent, with no marker.
     */
    private void showExamTimetable(List<String> examNames, Map<String, List<String[]>> examDays) {
        TAG = "showExamTimetable";
        Log.d(MODULE, TAG);
        // Cleared first, so both branches below start from an empty container.
        mBinding.mainLayout.removeAllViews();
        // Empty map: the header and scroll view are hidden and only the no-timetable text shows.
        if (examDays.size() == 0) {
            mBinding.txtExamname.setVisibility(View.GONE);
            mBinding.mainScroll.setVisibility(View.GONE);
            mBinding.txtNoTimetable.setVisibility(View.VISIBLE);
            return;
        }
        mBinding.txtNoTimetable.setVisibility(View.GONE);
        mBinding.mainScroll.setVisibility(View.VISIBLE);
        mBinding.txtExamname.setVisibility(View.VISIBLE);
        mBinding.txtExamname.setText(TextUtils.join(", ", examNames));

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        // Two-line button text: the day and short month, then the short weekday name.
        SimpleDateFormat buttonFormat = new SimpleDateFormat("dd MMM\nEEE", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        // Today and tomorrow are formatted once per build with the same pattern as the keys, so
        // the comparison is plain string equality.
        String today = dateFormat.format(calendar.getTime());
        calendar.add(Calendar.DATE, 1);
        String tomorrow = dateFormat.format(calendar.getTime());
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Counts from 1, so the last entry has position equal to the map size.
        int position = 0;
        for (Map.Entry<String, List<String[]>> examDay : examDays.entrySet()) {
            position++;
            ExamDynamicViewBinding dayBinding = ExamDynamicViewBinding.inflate(inflater, mBinding.mainLayout, false);
            // All four markers start hidden, and at most one of them is shown below.
            dayBinding.todayComment.setVisibility(View.GONE);
            dayBinding.tomorrowComment.setVisibility(View.GONE);
            dayBinding.upcomingComment.setVisibility(View.GONE);
            dayBinding.previousComment.setVisibility(View.GONE);
            // The raw key is set first, so a date that fails to parse still shows as sent.
            dayBinding.btnDateImg.setText(examDay.getKey());
            try {
                Date examDate = dateFormat.parse(examDay.getKey());
                dayBinding.btnDateImg.setText(buttonFormat.format(examDate));
                // Reformatting makes the comparison match: a key written without leading zeros
                // parses and comes back with them, so it still equals today's string.
                String date = dateFormat.format(examDate);
                if (date.equals(today)) {
                    dayBinding.todayComment.setText("Today");
                    dayBinding.todayComment.setVisibility(View.VISIBLE);
                } else if (date.equals(tomorrow)) {
                    dayBinding.tomorrowComment.setText("Tomorrow");
                    dayBinding.tomorrowComment.setVisibility(View.VISIBLE);
                } else if (examDate.after(new Date())) {
                    dayBinding.upcomingComment.setText("Upcoming");
                    dayBinding.upcomingComment.setVisibility(View.VISIBLE);
                } else {
                    dayBinding.previousComment.setText("Completed");
                    dayBinding.previousComment.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                Log.e(MODULE, TAG + ", Exception Occurs " + e);
            }
            for (String[] exam : examDay.getValue()) {
                // Each {subject, duration} pair becomes one subview in this day's lytExams.
                ExamDynamicSubviewBinding examBinding = ExamDynamicSubviewBinding.inflate(inflater, dayBinding.lytExams, false);
                examBinding.txtSubject.setText(exam[0]);
                examBinding.txtDuration.setText(exam[1]);
                dayBinding.lytExams.addView(examBinding.getRoot());
            }
            // The line joins a date to the next one, so the last date has none.
            dayBinding.viewLine.setVisibility(position == examDays.size() ? View.GONE : View.VISIBLE);
            mBinding.mainLayout.addView(dayBinding.getRoot());
        }
    }

    private void showLoadingDialog(Context context) {
        // Closes an earlier dialog so repeated loads do not stack dialogs.
        cancelLoadingDialog();
        mDialog = AppUtils.progressDialog(context);
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
            // Back while loading cancels the call and closes the dialog; onFailure then sees
            // isCanceled and shows nothing.
            mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        mCallExamTimetable.cancel();
                        dialog.dismiss();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * The null check covers onStop and the callbacks running before any dialog was made.
     */
    private void cancelLoadingDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
