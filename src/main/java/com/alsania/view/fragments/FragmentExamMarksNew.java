/*
 * Shows a student's exam marks for a chosen academic year in an expandable list, loaded through
 * three chained network requests. Once the view is created it loads the academic years into a
 * spinner. Each spinner selection, menu toggle or swipe refresh first asks the server whether
 * results may be shown, and only an allowing status starts the marks request for the selected year
 * and view mode. Each marks group becomes a list of subject rows plus a computed total row and a
 * report card row, or an empty-state text is shown instead. The three calls and one loading dialog
 * are kept in fields so that onDestroyView can cancel them, and school, user and class ids come
 * from static fields in AppUtils.
 */
package com.alsania.view.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsania.R;
import com.alsania.adapters.ExamMarksAdapter;
import com.alsania.apputil.AppUtils;
import com.alsania.models.ExamMarksGroup;
import com.alsania.models.NameValueBean;
import com.alsania.repository.retrofit.APIPlaceHolder;
import com.alsania.repository.retrofit.RetrofitApp;
import com.alsania.view.activities.ActivityHome;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentExamMarksNew extends Fragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemSelectedListener {

    public static final String TAG = "FragmentExamMarksNew";
    private ExpandableListView mExpandableListViewExamMarks;
    private TextView mTvNoExamsAvailable;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private Activity mActivity;
    private Context mContext;
    private FragmentManager mManager;
    private APIPlaceHolder mAPIPlaceHolder;
    private Spinner mSpinnerAcYear;
    /**
     * The academic year sent with the marks request; it is replaced on each spinner selection
     * before the permission check runs.
     */
    private String mStrAcYear = "";
    /**
     * The same list object is handed to the spinner adapter, so a spinner position maps directly
     * to an index here.
     */
    private List<String> mAcYearList = new ArrayList<>();
    /**
     * Rebuilt for each marks request and filled in the callback; on any failure it is still passed
     * to showExamMarks, so a partly filled or empty list decides what is shown.
     */
    private List<ExamMarksGroup> mExamMarksList = new ArrayList<>();
    /**
     * Kept so onDestroyView can cancel any request still in flight; each field holds only the
     * latest call of its kind.
     */
    private Call<JsonElement> mCallAcademicYear, mCallExamMarks, mGetResultAllowed;
    private Dialog mDialog;
    /**
     * References to the four toggle menu items, taken when the menu is created, so
     * onOptionsItemSelected can flip their visibility without rebuilding the menu.
     */
    private MenuItem mMenuItemActivity, mMenuItemInActivity, mMenuImgActivity, mMenuImgInActivity;
    /**
     * Chooses the marks view mode; getExamMarksFromWeb sends it as "1" when true and "0" when
     * false, and onCreateOptionsMenu uses it to pick which toggle items are visible.
     */
    private boolean isActivityView = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity and context are cached here because the network callbacks and dialog helpers
        // use these fields rather than calling getActivity or getContext again.
        mActivity = getActivity();
        mContext = getContext();
        mManager = getParentFragmentManager();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exam_marks_new, container, false);
        mExpandableListViewExamMarks = view.findViewById(R.id.expandableListViewExamMarks);
        mTvNoExamsAvailable = view.findViewById(R.id.textViewNoExamMarks);
        mSpinnerAcYear = view.findViewById(R.id.spinnerAcademicYear);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshExamMarks);

        // Sets the title and back arrow through static fields on the host activity; the back arrow
        // pops this fragment from the parent manager's back stack.
        ActivityHome.mHeader.setText("All Year Exam Results");
        ActivityHome.mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
        ActivityHome.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mManager.popBackStack();

            }
        });
        // Required so onCreateOptionsMenu runs and adds the view-mode toggle to the toolbar.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The API is created before the listeners are attached and the first request starts,
        // because both callback paths use mAPIPlaceHolder.
        mAPIPlaceHolder = RetrofitApp.getInstance().create(APIPlaceHolder.class);
        mSpinnerAcYear.setOnItemSelectedListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Starts the chain: years fill the spinner, and the spinner's selection (including the one
        // it reports once an adapter is set) triggers the permission check.
        getAcademicYear();
    }

    @Override
    public void onDestroyView() {
        // Pending calls are cancelled because their callbacks touch views and the dialog, which
        // are no longer valid once the view is gone. Retrofit reports cancelled calls through
        // onFailure.
        if (mCallAcademicYear != null) {
            mCallAcademicYear.cancel();
        }
        if (mGetResultAllowed != null) {
            mGetResultAllowed.cancel();
        }
        if (mCallExamMarks != null) {
            mCallExamMarks.cancel();
        }
        cancelLoadingDialog();
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_exam_time_table, menu);
        // The menu file is shared, so its sync item is hidden here.
        menu.findItem(R.id.sync_info_exam_time_table).setVisible(false);

        // The items come in two pairs, a text pair and an image pair, and only one item of each
        // pair is visible. The visible item reflects the current isActivityView value.
        if (isActivityView) {
            mMenuItemActivity = menu.findItem(R.id.activity_view).setVisible(true);
            mMenuItemInActivity = menu.findItem(R.id.normal_view).setVisible(false);
            mMenuImgActivity = menu.findItem(R.id.img_view_checked).setVisible(true);
            mMenuImgInActivity = menu.findItem(R.id.img_view).setVisible(false);
        } else {
            mMenuItemActivity = menu.findItem(R.id.activity_view).setVisible(false);
            mMenuItemInActivity = menu.findItem(R.id.normal_view).setVisible(true);
            mMenuImgActivity = menu.findItem(R.id.img_view_checked).setVisible(false);
            mMenuImgInActivity = menu.findItem(R.id.img_view).setVisible(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int i = item.getItemId();
        // Each branch toggles the mode: picking a visible item switches to the opposite mode,
        // swaps which item of each pair is visible, and reloads marks through the permission
        // check. For example, with isActivityView true, activity_view is visible; selecting it
        // sets false and shows normal_view.
        if (i == R.id.activity_view) {
            isActivityView = false;
            mMenuItemActivity.setVisible(false);
            mMenuItemInActivity.setVisible(true);
            mMenuImgActivity.setVisible(false);
            mMenuImgInActivity.setVisible(true);
            getResultAllowedStudent();
            return true;
        } else if (i == R.id.normal_view) {
            isActivityView = true;
            mMenuItemActivity.setVisible(true);
            mMenuItemInActivity.setVisible(false);
            mMenuImgActivity.setVisible(true);
            mMenuImgInActivity.setVisible(false);
            getResultAllowedStudent();
            return true;
        } else if (i == R.id.img_view_checked) {
            isActivityView = false;
            mMenuItemActivity.setVisible(false);
            mMenuItemInActivity.setVisible(true);
            mMenuImgActivity.setVisible(false);
            mMenuImgInActivity.setVisible(true);
            getResultAllowedStudent();
            return true;
        } else if (i == R.id.img_view) {
            isActivityView = true;
            mMenuItemActivity.setVisible(true);
            mMenuItemInActivity.setVisible(false);
            mMenuImgActivity.setVisible(true);
            mMenuImgInActivity.setVisible(false);
            getResultAllowedStudent();
        }
        // Returns true for every item id, including ones not handled above, so no selection passes
        // on to other handlers.
        return true;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes mAcYearList because that same list backs the spinner adapter set in
        // getAcademicYear.
        mStrAcYear = mAcYearList.get(position);
        getResultAllowedStudent();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onRefresh() {
        // The indicator is stopped at once, since progress is shown by the loading dialog instead.
        // If years are already loaded, only the marks chain for the current year reruns; otherwise
        // the years are loaded again.
        mSwipeRefreshLayout.setRefreshing(false);
        if (mAcYearList.size() > 0) {
            getResultAllowedStudent();
        } else {
            getAcademicYear();
        }
    }

    /**
     * Offline, it only shows a snackbar and makes no request, so the spinner keeps its previous
     * adapter.
     */
    private void getAcademicYear() {
        if (!AppUtils.isOnline(mContext)) {
            AppUtils.showSnackBar(getView(), "No Internet Connection");
            return;
        }
        showLoadingDialog();
        // A new list is assigned before the request, so the adapter built in the callback gets a
        // fresh list and not years left over from an earlier load.
        mAcYearList = new ArrayList<>();
        mCallAcademicYear = mAPIPlaceHolder.getStudentAcYearDetails(AppUtils.G_SCHOOLCODE, AppUtils.G_USERID);
        mCallAcademicYear.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                Log.d(TAG, call.request().url() + " \n " + response.toString());
                if (!response.isSuccessful()) {
                    cancelLoadingDialog();
                    AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Failed to get exam marks details");
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    // Each entry in StudentAcademicyearlist must have an ACADEMICYEAR string. A
                    // missing key throws JSONException, and the catch below then shows the failure
                    // alert without setting an adapter.
                    JSONArray jsonArray = jsonObject.getJSONArray("StudentAcademicyearlist");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jb = jsonArray.getJSONObject(i);
                        String acYear = jb.getString("ACADEMICYEAR");
                        mAcYearList.add(acYear);
                    }
                    cancelLoadingDialog();

                    // Setting the adapter is what leads on to the permission check, through
                    // onItemSelected. With no years, only a snackbar is shown and no marks are
                    // requested.
                    if (mAcYearList.size() > 0) {
                        ArrayAdapter<String> arrayAdapter = new ArrayAdapter(mContext, R.layout.support_simple_spinner_dropdown_item, mAcYearList);
                        arrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                        mSpinnerAcYear.setAdapter(arrayAdapter);
                    } else {
                        AppUtils.showSnackBar(getView(), "No Academic year details available");
                    }
                } catch (JSONException e) {
                    cancelLoadingDialog();
                    AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Failed to get exam marks details");
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                Log.d(TAG, call.request().url() + " \n " + t.getMessage());
                // After onDestroyView the view is null, and cancelled calls arrive here, so it
                // returns before touching the dialog or showing an alert.
                if (getView() == null) return;
                cancelLoadingDialog();
                AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Failed to get exam marks details");
            }
        });
    }

    /**
     * Checks with the server whether results may be shown for this user and class. Only an
     * allowing status goes on to getExamMarksFromWeb, which is the only place marks are requested.
     */
    private void getResultAllowedStudent() {
        if (!AppUtils.isOnline(mContext)) {
            AppUtils.showSnackBar(getView(), "No Internet Connection");
            return;
        }
        showLoadingDialog();
        mGetResultAllowed = mAPIPlaceHolder.getResultAllowedStudent(AppUtils.G_SCHOOLCODE, AppUtils.G_USERID, AppUtils.G_CLASSID);
        mGetResultAllowed.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                Log.d(TAG, call.request().url() + " \n " + response.toString());
                if (!response.isSuccessful()) {
                    cancelLoadingDialog();
                    AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Failed to get details");
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String statusCode = jsonObject.getString("Status Code");
                    // A status code other than "01" only dismisses the dialog, with no message,
                    // and the shown marks stay as they were.
                    if (statusCode.equals("01")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("STATUS");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jb = jsonArray.getJSONObject(i);
                            String status = jb.getString("Status");
                            // Status "1" or "2" allows results and starts the marks request.
                            // Status "0" shows the server's own message. The first allowing entry
                            // starts the request and ends the loop.
                            if (status.equals("2") || status.equals("1")) {
                                // The dialog is dismissed before getExamMarksFromWeb shows a new
                                // one, because mDialog holds only the latest dialog and an earlier
                                // one still showing would lose its reference.
                                cancelLoadingDialog();
                                getExamMarksFromWeb();
                                break;
                            } else if (status.equals("0")) {
                                // Status "0" does not break the loop, so every "0" entry before an
                                // allowing one shows its own alert.
                                String strMsg = jb.getString("Message");
                                cancelLoadingDialog();
                                mTvNoExamsAvailable.setVisibility(View.VISIBLE);
                                AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), strMsg);
                            }
                        }
                    } else {
                        cancelLoadingDialog();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    cancelLoadingDialog();
                    AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Failed to get details");
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                Log.d(TAG, call.request().url() + " \n " + t.getMessage());
                if (getView() == null) return;
                cancelLoadingDialog();
                AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Failed to get details");
            }
        });
    }

    /**
     * Requests marks for mStrAcYear in the current view mode and rebuilds mExamMarksList from the
     * response. It is reached only after the permission check allows it.
     */
    private void getExamMarksFromWeb() {
        if (!AppUtils.isOnline(mContext)) {
            AppUtils.showSnackBar(getView(), "No Internet Connection");
            return;
        }
        showLoadingDialog();
        // The boolean mode is turned into 1 or 0 and sent as a string; for example, isActivityView
        // true sends "1".
        int isActualActivityView;

        if (isActivityView) {
            isActualActivityView = 1;
        } else {
            isActualActivityView = 0;
        }

        mExamMarksList = new ArrayList<>();
        mCallExamMarks = mAPIPlaceHolder.getExamMarksYearWise(AppUtils.G_SCHOOLCODE, AppUtils.G_USERID, mStrAcYear, String.valueOf(isActualActivityView));
        mCallExamMarks.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                Log.d(TAG, call.request().url() + " \n " + response.toString());
                if (!response.isSuccessful()) {
                    cancelLoadingDialog();
                    showExamMarks(mExamMarksList);
                    AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Failed to get exam marks details");
                    return;
                }

                try {
                    JSONObject jb = new JSONObject(response.body().toString());
                    String responseCode = jb.getString("Status Code");

                    // A status code other than "01" falls through with an empty list, so
                    // showExamMarks shows the no-exams text.
                    if (responseCode.equals("01")) {
                        JSONArray jsonArray = jb.getJSONArray("StudentAcademicyearExamMarks");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String groupName = jsonObject.getString("GROUPNAME");
                            String groupId = jsonObject.getString("GROUPID");
                            JSONArray array = jsonObject.getJSONArray("Subjects");
                            ExamMarksGroup examMarks = new ExamMarksGroup(groupName, groupId);
                            // Every group is tagged with the year that was requested, so all
                            // groups in one response share the same year.
                            examMarks.setAcYear(mStrAcYear);

                            List<NameValueBean> subjectMarks = new ArrayList<>();
                            // Sums the value of each subject whose ISADDITIONALSUBJECT is "0". A
                            // value that is not a number adds nothing. For example, values "45"
                            // and "38.5" with flag "0", plus "20" with flag "1", give 83.5, shown
                            // as "83.5".
                            float total = 0;
                            for (int j = 0; j < array.length(); j++) {
                                JSONObject obj = array.getJSONObject(j);
                                NameValueBean nameValue = new NameValueBean(
                                        obj.getString("Subject"),
                                        obj.getString("MARK"),
                                        obj.getString("GRADE"),
                                        obj.getString("MAXMARK"));
                                subjectMarks.add(nameValue);

                                String additionSubject = obj.getString("ISADDITIONALSUBJECT");
                                try {
                                    if (additionSubject.equals("0")) {
                                        total += Float.valueOf(nameValue.getValue());
                                    }
                                } catch (NumberFormatException n) {
                                    total += 0;
                                }
                                // The Total and Download Report Card rows are added only after the
                                // last subject, so a group with an empty Subjects array gets no
                                // extra rows.
                                if (j == array.length() - 1) {
                                    subjectMarks.add(new NameValueBean("Total", String.valueOf(total)));
                                    subjectMarks.add(new NameValueBean("Download Report Card", ""));
                                }
                            }
                            examMarks.setSubjectMarks(subjectMarks);
                            mExamMarksList.add(examMarks);
                        }
                    }

                    cancelLoadingDialog();
                    showExamMarks(mExamMarksList);
                } catch (JSONException e) {
                    cancelLoadingDialog();
                    showExamMarks(mExamMarksList);
                    AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Failed to get exam marks details");
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                Log.d(TAG, call.request().url() + " \n " + t.getMessage());
                if (getView() == null) return;
                cancelLoadingDialog();
                showExamMarks(mExamMarksList);
                AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Failed to get exam marks details");
            }
        });
    }

    /**
     * A new adapter and layout animation are set on each call. The first group is expanded, which
     * works because this branch requires at least one group.
     */
    private void showExamMarks(List<ExamMarksGroup> mExamMarks) {
        if (mExamMarks.size() > 0) {
            mTvNoExamsAvailable.setVisibility(View.GONE);
            mExpandableListViewExamMarks.setVisibility(View.VISIBLE);
            ExamMarksAdapter marksAdapter = new ExamMarksAdapter(mActivity, mExamMarks);
            mExpandableListViewExamMarks.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(mContext, R.anim.item_layout_top_to_bottom_anim));
            mExpandableListViewExamMarks.setAdapter(marksAdapter);
            mExpandableListViewExamMarks.expandGroup(0);
        } else {
            mExpandableListViewExamMarks.setVisibility(View.GONE);
            mTvNoExamsAvailable.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each call asks AppUtils for a new dialog and replaces mDialog, so cancelLoadingDialog can
     * dismiss only the most recent one. The key listener returns false, leaving all keys to the
     * dialog's default handling.
     */
    private void showLoadingDialog() {
        mDialog = AppUtils.progressDialog(mActivity);
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return false;
                }
            });
            mDialog.show();
        }
    }

    /**
     * Safe to call when no dialog exists or it is already hidden, so callbacks and onDestroyView
     * can call it without checking state.
     */
    private void cancelLoadingDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
