/*
 * Fetches a student's exam marks from a web service and shows them as an expandable list of exam
 * groups, each holding per-subject marks, a computed total and a report-card row. The lifecycle
 * sets things up in order: onCreate caches the activity, context and fragment manager,
 * onCreateView binds views and sets up the shared home toolbar, and onViewCreated builds the API
 * client, shows today's date and starts the first fetch when online. Options-menu items flip
 * isActivityView and fetch again, sending the mode as "1" or "0". Each fetch shows a modal loading
 * dialog and replaces mExamMarksList; its callback parses the JSON and hands the list to
 * showExamMarks. The date picker only changes the displayed text and is not sent with any request.
 */
package com.alsania.view.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alsania.R;
import com.alsania.adapters.ExamMarksAdapter;
import com.alsania.apputil.AppUtils;
import com.alsania.models.ExamMarksGroup;
import com.alsania.models.NameValueBean;
import com.alsania.repository.retrofit.APIPlaceHolder;
import com.alsania.repository.retrofit.RetrofitApp;
import com.alsania.view.activities.ActivityHome;
import com.google.gson.JsonElement;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentExamMarks extends Fragment {

    public static final String TAG = "Fragment_Exam_marks";
    private Context mContext;
    private Activity mActivity;
    private ExpandableListView mExpandableListViewExamMarks;
    private APIPlaceHolder mAPIPlaceHolder;
    private Dialog mDialog;
    private Call<JsonElement> mCallAcademicYear, mCallExamMarks;
    private List<ExamMarksGroup> mExamMarksList = new ArrayList<>(), mACYearList = new ArrayList<>();
    private TextView mTvNoExamsAvailable, mTextViewDate;
    private RelativeLayout mLayoutDate;
    private FragmentManager mManager;
    private MenuItem mMenuItemActivity , mMenuItemInActivity, mMenuImgActivity, mMenuImgInActivity ;
    /**
     * Selects the mode sent to the server and which pair of menu items is visible; it starts
     * false, so the first fetch sends "0".
     */
    private boolean isActivityView = false;


    /**
     * Caches the host references here so the callbacks and dialogs below can use them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        mContext = getContext();
        mManager = getFragmentManager();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_exam_marks, container, false);
        mExpandableListViewExamMarks = mView.findViewById(R.id.expandableListViewExamMarks);
        mTvNoExamsAvailable = mView.findViewById(R.id.textViewNoExamMarks);
        mLayoutDate = mView.findViewById(R.id.dateLayout);
        mTextViewDate = mView.findViewById(R.id.txtCircularDate);
        // The title and back arrow are set on static views of the host activity, so they stay
        // changed after this fragment is popped.
        ActivityHome.mHeader.setText("Exam Results");
        ActivityHome.mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
        ActivityHome.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mManager.popBackStack();
            }
        });
        // Without this call onCreateOptionsMenu never runs, and the four menu item fields stay
        // null for onOptionsItemSelected.
        setHasOptionsMenu(true);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAPIPlaceHolder = RetrofitApp.getInstance().create(APIPlaceHolder.class);
        String date = new SimpleDateFormat("dd/MM/yyyy",
                Locale.getDefault()).format(new Date());
        mTextViewDate.setText(date);
        // Picking a date only rewrites mTextViewDate; the fetch below does not read it.
        mLayoutDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog(mTextViewDate);
            }
        });
        if (AppUtils.isOnline(mContext)) {
            getExamMarksFromWeb();
        } else {
            AppUtils.showSnackBar(getView(), "No Internet Connection");
        }
    }

    /**
     * Cancelling the pending call makes Retrofit deliver onFailure later, where the getView() null
     * check stops it from touching views that no longer exist.
     */
    @Override
    public void onDestroyView() {
        if (mCallExamMarks != null) {
            mCallExamMarks.cancel();
        }
        cancelLoadingDialog();
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_exam_time_table, menu);
        // The menu is rebuilt from isActivityView, so the visible pair always matches the current
        // mode. The four items are kept so onOptionsItemSelected can flip them without rebuilding
        // the menu.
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

    /**
     * Items come in two pairs, a text pair and an image pair. Choosing the visible item of a pair
     * switches the mode and shows its partner. activity_view and img_view_checked switch to mode
     * 0, while normal_view and img_view switch to mode 1. Every item id, including unknown ones,
     * returns true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.sync_info_exam_time_table) {
            if (AppUtils.isOnline(mContext)) {
                getExamMarksFromWeb();
            } else {
                AppUtils.showSnackBar(getView(), getResources().getString(R.string.no_internet_connection));
            }
        }else if(id == R.id.activity_view){
            isActivityView = false;
            mMenuItemActivity.setVisible(false);
            mMenuItemInActivity.setVisible(true);
            mMenuImgActivity.setVisible(false);
            mMenuImgInActivity.setVisible(true);
            getExamMarksFromWeb();
            return true;
        }else if(id == R.id.normal_view){
            isActivityView = true;
            mMenuItemActivity.setVisible(true);
            mMenuItemInActivity.setVisible(false);
            mMenuImgActivity.setVisible(true);
            mMenuImgInActivity.setVisible(false);
            getExamMarksFromWeb();
            return true;
        }else if(id == R.id.img_view_checked){
            isActivityView = false;
            mMenuItemActivity.setVisible(false);
            mMenuItemInActivity.setVisible(true);
            mMenuImgActivity.setVisible(false);
            mMenuImgInActivity.setVisible(true);
            getExamMarksFromWeb();
            return true;
        }else if(id == R.id.img_view){
            isActivityView = true;
            mMenuItemActivity.setVisible(true);
            mMenuItemInActivity.setVisible(false);
            mMenuImgActivity.setVisible(true);
            mMenuImgInActivity.setVisible(false);
            getExamMarksFromWeb();
        }
        return true;
    }

    /**
     * Starts a new fetch and drops any earlier results. Both views are hidden until the callback
     * calls showExamMarks, so only the loading dialog is on screen meanwhile.
     */
    private void getExamMarksFromWeb() {
        showLoadingDialog();
        int is_activity_view = (isActivityView) ? 1 : 0;
        mExamMarksList = new ArrayList<>();
        mExpandableListViewExamMarks.setVisibility(View.GONE);
        mTvNoExamsAvailable.setVisibility(View.GONE);

        // These two school codes use one endpoint, and every other code uses the second one. Both
        // take the same three arguments.
        if (AppUtils.G_SCHOOLCODE.equals("SSPSTJOSSLM") || AppUtils.G_SCHOOLCODE.equals("HANPSTGODE")) {
            mCallExamMarks = mAPIPlaceHolder.getExamMarksForStJosephSalem(AppUtils.G_SCHOOLCODE, AppUtils.G_USERID, String.valueOf(is_activity_view));
        } else {
            mCallExamMarks = mAPIPlaceHolder.getExamMarksForHolyAngelsCBSE(AppUtils.G_SCHOOLCODE, AppUtils.G_USERID, String.valueOf(is_activity_view));
        }

        mCallExamMarks.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                Log.d(TAG, call.request().url() + " \n " + response.toString());
                // The view is null once it has been destroyed, such as after onDestroyView cancels
                // the call, so the method returns before touching any views.
                if (getView() == null) {
                    return;
                }
                if (!response.isSuccessful()) {
                    cancelLoadingDialog();
                    AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name),
                            "Failed to get exam marks details");
                    return;
                }
                try {
                    // The Gson body is turned back into text and parsed again with org.json. Any
                    // missing key or wrong type jumps to the JSONException handler, which shows
                    // the groups already added plus an alert.
                    JSONObject jExamMarksObject = new JSONObject(response.body().toString());
                    // A top-level "Status Code" other than "01" skips parsing, and the else branch
                    // shows the "no exam marks" text.
                    if (jExamMarksObject.getString("Status Code").equals("01")) {
                        JSONArray jArrayExamGroups = jExamMarksObject.getJSONArray("ExamName");
                        for (int i = 0; i < jArrayExamGroups.length(); i++) {
                            JSONObject jGroupObject = jArrayExamGroups.getJSONObject(i);
                            // Only the first group is checked for its own status code. If it is
                            // present and not "01", the loop stops with an empty list.
                            if (i == 0) {
                                if (jGroupObject.has("Status Code") && !jGroupObject.getString("Status Code").equals("01"))
                                    break;
                            }
                            String GROUPNAME = jGroupObject.getString("GROUPNAME");
                            String GROUPID = jGroupObject.getString("GROUPID");

                            // A group's subject rows are stored under a top-level key equal to its
                            // GROUPNAME. Groups without such a key are skipped silently.
                            if (jExamMarksObject.has(GROUPNAME)) {
                                ExamMarksGroup mExamMarksGroup = new ExamMarksGroup(GROUPNAME, GROUPID);
                                JSONArray jArraySubjectMarks = jExamMarksObject.getJSONArray(GROUPNAME);
                                List<NameValueBean> mSubjectMarkses = new ArrayList<>();
                                float total_mark = 0;
                                for (int j = 0; j < jArraySubjectMarks.length(); j++) {
                                    JSONObject jSubjectMark = jArraySubjectMarks.getJSONObject(j);
                                    NameValueBean mExamSubMarks = new NameValueBean(jSubjectMark.getString("Subject"),
                                            jSubjectMark.getString("MARK"), jSubjectMark.getString("GRADE"),
                                            jSubjectMark.getString("MAXMARK"));
                                    mSubjectMarkses.add(mExamSubMarks);
                                    // Only subjects flagged "0" count toward the total. For
                                    // example, core marks "45", "38.5" and "AB" plus an additional
                                    // "20" give 83.5: "AB" throws NumberFormatException and adds
                                    // nothing, and the additional subject is left out.
                                    String ISADDITIONALSUBJECT = jSubjectMark.getString("ISADDITIONALSUBJECT");
                                    try {
                                        if (ISADDITIONALSUBJECT.equals("0")) {
                                            total_mark += Float.valueOf(mExamSubMarks.getValue());
                                        }
                                    } catch (NumberFormatException e) {
                                        // non-numeric marks add nothing to the total
                                    }

                                    // The Total and "Download Report Card" rows are added after
                                    // the last subject. A group with an empty marks array gets
                                    // neither row. The total is printed from a float, so 83 shows
                                    // as "83.0".
                                    if (j == jArraySubjectMarks.length() - 1) {
                                        mSubjectMarkses.add(new NameValueBean("Total", String.valueOf(total_mark)));
                                        mSubjectMarkses.add(new NameValueBean("Download Report Card", ""));
                                    }
                                }
                                mExamMarksGroup.setSubjectMarks(mSubjectMarkses);
                                mExamMarksList.add(mExamMarksGroup);
                            }
                        }
                        cancelLoadingDialog();
                        showExamMarks(mExamMarksList);
                    } else {
                        cancelLoadingDialog();
                        showExamMarks(mExamMarksList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    cancelLoadingDialog();
                    showExamMarks(mExamMarksList);
                    AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name),
                            "Failed to get exam marks details");
                }
            }

            // This also runs when the call is cancelled with the back key or in onDestroyView. In
            // the back-key case the dialog is dismissed and the failure alert appears.
            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                if (getView() == null) {
                    return;
                }
                cancelLoadingDialog();
                showExamMarks(mExamMarksList);
                AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name),
                        "Failed to get exam marks details");
            }
        });
    }


    /**
     * Opens a picker set to today. Both DatePicker and Calendar count months from zero, so
     * monthReceived goes straight into Calendar.MONTH: a March pick arrives as 2 and is formatted
     * as 03.
     */
    private void datePickerDialog(final TextView textView) {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        if (year != 0) {
            DatePickerDialog datePickerDialog = new DatePickerDialog(
                    mContext,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int yearReceived, int monthReceived, int dayOfMonthReceived) {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy",
                                    Locale.getDefault());
                            Calendar calender = Calendar.getInstance();
                            calender.set(Calendar.YEAR, yearReceived);
                            calender.set(Calendar.MONTH, monthReceived);
                            calender.set(Calendar.DAY_OF_MONTH, dayOfMonthReceived);
                            textView.setText(simpleDateFormat.format(calender.getTime()));
                        }
                    }, year, month, day);
            datePickerDialog.show();
        }
    }

    /**
     * Creates a new adapter on each call and expands the first group, so the latest exam is open.
     * An empty list shows the "no exam marks" text instead.
     */
    private void showExamMarks(List<ExamMarksGroup> examMarksList) {
        if (examMarksList.size() > 0) {
            mTvNoExamsAvailable.setVisibility(View.GONE);
            mExpandableListViewExamMarks.setVisibility(View.VISIBLE);
            ExamMarksAdapter mExamMarksAdapter = new ExamMarksAdapter(mActivity, examMarksList);
            mExpandableListViewExamMarks.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(mContext, R.anim.item_layout_top_to_bottom_anim));
            mExpandableListViewExamMarks.setAdapter(mExamMarksAdapter);
            mExpandableListViewExamMarks.expandGroup(0);
        } else {
            mExpandableListViewExamMarks.setVisibility(View.GONE);
            mTvNoExamsAvailable.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A new dialog is requested on each fetch and stored in mDialog, which cancelLoadingDialog
     * later dismisses.
     */
    private void showLoadingDialog() {
        mDialog = com.alsania.apputil.AppUtils.progressDialog(mActivity);
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // The back key cancels the in-flight request rather than closing the dialog.
                    // Returning true consumes the key, and the dialog closes when the cancelled
                    // call reaches onFailure.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        mCallExamMarks.cancel();
                        return true;
                    }
                    return false;
                }
            });
            mDialog.show();
        }
    }

    /**
     * Dismisses only a showing dialog, so the several callback paths and onDestroyView can all
     * call it without checking first.
     */
    private void cancelLoadingDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

}
