/*
 * Shows a student's attendance: a summary of total, present and absent days, a list of leave and
 * late entries, and a month calendar that marks leave days. Opening the view or pressing the sync
 * item starts the overall request. Its response fills the summary and the list and stores the
 * academic-year limits in mStrStartDate and mStrEndDate, then starts the monthly request for the
 * month the calendar is showing. Scrolling the calendar reads those limits to show or hide the
 * arrows and fetches that month again. Both requests share one loading dialog, which each callback
 * dismisses.
 */
package com.alsania.view.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsania.R;
import com.alsania.adapters.AttendanceAdapter;
import com.alsania.apputil.AppUtils;
import com.alsania.models.LateComing;
import com.alsania.models.Leave;
import com.alsania.models.WorkingDays;
import com.alsania.repository.retrofit.APIPlaceHolder;
import com.alsania.repository.retrofit.RetrofitApp;
import com.alsania.view.activities.ActivityHome;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.google.gson.JsonElement;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentAttendance extends Fragment {

    /**
     * TAG prefixes every log line written by this fragment.
     */
    public static String TAG = "FragmentAttendance", FRAGMENT_TITLE = "";
    private Context mContext;
    private TextView mTextViewOverallWorkingDay, mTextViewOverallPresentDay, mTextViewOverallAbsentDay,
            mTextViewMonthlyWorkingDay, mTextViewMonthlyPresentDay, mTextViewMonthlyAbsentDay, mTextViewMonthName, mTextViewCalendarTitle;

    private RecyclerView mRecyclerViewAttendance;
    private CompactCalendarView mCalendarViewMonthly;
    /**
     * Full month name, two spaces, then four-digit year; used for both the month label and the
     * calendar title so they always match.
     */
    private SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM  yyyy", Locale.getDefault());
    /**
     * Academic-year limits as "dd/MM/yyyy" strings with the day forced to "01". They stay empty
     * until the overall response arrives, and an empty limit never equals a formatted date, so
     * both arrows stay visible and swiping stays on until then.
     */
    private String mStrStartDate, mStrEndDate;
    /**
     * Kept in fields so the dialog's back-key handler and the onFailure checks can reach the
     * request after enqueue has returned.
     */
    private Call<JsonElement> mGetOverallAttendanceRequest, mGetMonthlyAttendanceRequest;
    /**
     * One dialog reference shared by both requests; each showLoadingDialog call replaces it, so
     * cancelLoadingDialog only dismisses the most recent one.
     */
    private Dialog mDialog;
    private ImageView mImgPrevious, mImgNext;

    private APIPlaceHolder mAPIPlaceHolder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The host activity serves as the Context for requests, dialogs and alerts, and is
            // cast to Activity for back navigation.
            mContext = getActivity();
        } catch (Exception e) {
            Log.d(TAG, e.getMessage());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View V = inflater.inflate(R.layout.fragment_attendance, container, false);
        try {
            // Needed so onCreateOptionsMenu runs and the sync item appears in the host toolbar.
            setHasOptionsMenu(true);
            if (V != null) {
                // The header and toolbar belong to the host activity. They are set each time this
                // view is built so the back arrow acts like the system back key on the host activity.
                ActivityHome.mHeader.setText("Attendance");
                ActivityHome.mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
                ActivityHome.mToolbar.setNavigationOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ((Activity) mContext).onBackPressed();
                            }
                        }
                );
            }
            // Prints the current user id to standard output on every view creation.
            System.out.println(AppUtils.G_USERID);
        } catch (Exception e) {
            Log.d(TAG, e.getMessage());
        }
        return V;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTextViewOverallWorkingDay = view.findViewById(R.id.textViewOverallWorkingDays);
        mTextViewOverallPresentDay = view.findViewById(R.id.textViewOverallPresentDays);
        mTextViewOverallAbsentDay = view.findViewById(R.id.textViewOverallAbsentDays);
        mTextViewMonthlyWorkingDay = view.findViewById(R.id.textViewOverallWorkingDaysMonthly);
        mTextViewMonthlyPresentDay = view.findViewById(R.id.textViewOverallPresentDaysMonthly);
        mTextViewMonthlyAbsentDay = view.findViewById(R.id.textViewOverallAbsentDaysMonthly);
        mTextViewMonthName = view.findViewById(R.id.textView4);
        mTextViewCalendarTitle = view.findViewById(R.id.tv_title);
        mCalendarViewMonthly = view.findViewById(R.id.calendarViewAttendance);
        mImgPrevious = view.findViewById(R.id.img_left);
        mImgNext = view.findViewById(R.id.img_right);
        mRecyclerViewAttendance = view.findViewById(R.id.recyclerviewAttendance);
        // The API interface is built here, before any request method can run, since both fetch
        // methods use it.
        mAPIPlaceHolder = RetrofitApp.getInstance().create(APIPlaceHolder.class);

        // Reset on every view creation so limits from an earlier view are not applied before the
        // new overall response arrives.
        mStrStartDate = "";
        mStrEndDate = "";

        // The calendar opens on the current month, so both labels start from today's date.
        String strMonth = monthFormat.format(new Date());
        mTextViewMonthName.setText(strMonth);
        mTextViewCalendarTitle.setText(strMonth);

        mCalendarViewMonthly.setUseThreeLetterAbbreviation(true);
        mCalendarViewMonthly.shouldSelectFirstDayOfMonthOnScroll(false);

        // The arrows scroll the calendar one month forward or back; setupCalendarLimit hides them
        // at the academic-year ends.
        mImgNext.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mCalendarViewMonthly.scrollRight();
                    }
                }
        );
        mImgPrevious.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mCalendarViewMonthly.scrollLeft();
                    }
                }
        );
        mCalendarViewMonthly.setListener(
                new CompactCalendarView.CompactCalendarViewListener() {
                    @Override
                    public void onDayClick(Date dateClicked) {

                    }

                    @Override
                    public void onMonthScroll(Date firstDayOfNewMonth) {
                        // Runs for each month change: refresh both labels, re-check the arrow
                        // limits for the new month, then fetch that month's figures.
                        String strMonth = monthFormat.format(firstDayOfNewMonth);
                        mTextViewMonthName.setText(strMonth);
                        mTextViewCalendarTitle.setText(strMonth);
                        setupCalendarLimit(firstDayOfNewMonth, mStrStartDate, mStrEndDate);
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                        String strFormattedDate = sdf.format(firstDayOfNewMonth);
                        // In "dd/MM/yyyy" the characters at indexes 3 and 4 are the two-digit
                        // month, so any day in July gives "07".
                        String strMonthForMonthlyAttendance = strFormattedDate.substring(3, 5);
                        getMonthlyAttendance(strMonthForMonthlyAttendance, AppUtils.getFirstDateOfMonth(firstDayOfNewMonth), AppUtils.getLastDateOfMonth(firstDayOfNewMonth));
                    }
                }
        );

        // Only the overall request starts here; the monthly request for the current month is
        // chained from its response.
        if (AppUtils.isOnline(mContext)) {
            getOverallAttendance(AppUtils.G_SCHOOLCODE, AppUtils.G_USERID);
        } else
            AppUtils.showSnackBar(getView(), getResources().getString(R.string.no_internet_connection));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_sync, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The sync item re-runs the whole chain, overall then monthly. Any item selection returns
        // true, whether or not it was the sync item.
        if (item.getItemId() == R.id.sync_info)
            if (AppUtils.isOnline(mContext)) {
                getOverallAttendance(AppUtils.G_SCHOOLCODE, AppUtils.G_USERID);
            } else
                AppUtils.showSnackBar(getView(), getResources().getString(R.string.no_internet_connection));
        return true;
    }

    /**
     * Shows the loading dialog and fetches leave, late, working-day and academic-year details for
     * the school code and student id.
     */
    private void getOverallAttendance(String strSchallCode, String strStudentId) {
        showLoadingDialog(mContext);
        mGetOverallAttendanceRequest = mAPIPlaceHolder.getAttendanceDetails(strSchallCode, strStudentId);
        mGetOverallAttendanceRequest.enqueue(
                new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        try {
                            // A non-2xx HTTP status dismisses the dialog and shows an alert;
                            // nothing on screen is changed.
                            if (!response.isSuccessful()) {
                                Log.d(TAG, response.raw().request().url().toString() + "/n" + response.message());
                                cancelLoadingDialog();
                                AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Failed to get attendance details");
                                return;
                            }
                            Log.d(TAG, response.raw().request().url().toString() + "/n" + response.body().toString());

                            List<Object> attendanceList = new ArrayList<>();
                            Leave objLeave;
                            LateComing objLateComing;
                            WorkingDays objWorkingDays = null;

                            // The Gson body is turned back into text and parsed again with
                            // org.json, so the keys below are read with org.json rules.
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // The value is not used, but getString throws JSONException when
                            // "Status Code" is absent, which sends the whole response to the catch
                            // block and its alert.
                            jsonObject.getString("Status Code");
                            // An empty object skips all parsing and only dismisses the dialog.
                            if (jsonObject.length() > 0) {
                                JSONArray leaveDetailsArray = jsonObject.optJSONArray("LeaveDetails");
                                JSONArray lateDetailsArray = jsonObject.optJSONArray("LateDetails");
                                JSONArray workingDaysArray = jsonObject.optJSONArray("WorkingDayDetails");
                                JSONArray academicYearInfoArray = jsonObject.optJSONArray("AcademicYearInfo");

                                String strLeaveReason, strLeaveDateFrom, strLeaveDateTo, strLeaveType, strLeaveSession;
                                // The list mixes String headers with model objects: a header is
                                // added once before the first entry of each group. Two leaves and
                                // one late give ["Leave", leave, leave, "Late", late].
                                if (leaveDetailsArray != null && leaveDetailsArray.length() > 0) {
                                    for (int i = 0; i < leaveDetailsArray.length(); i++) {
                                        if (i == 0)
                                            attendanceList.add(new String("Leave"));
                                        JSONObject jo = leaveDetailsArray.getJSONObject(i);
                                        objLeave = new Leave();
                                        // getString throws if any of these keys is missing, so one
                                        // incomplete entry rejects the whole response through the
                                        // catch block.
                                        strLeaveDateFrom = jo.getString("DATEFROM");
                                        strLeaveDateTo = jo.getString("DATETO");
                                        strLeaveReason = jo.getString("REASON");
                                        strLeaveType = jo.getString("LEAVETYPE");
                                        strLeaveSession = jo.getString("LEAVESESSION");
                                        objLeave.setDateFrom(strLeaveDateFrom);
                                        objLeave.setDateTo(strLeaveDateTo);
                                        objLeave.setReason(strLeaveReason);
                                        objLeave.setType(strLeaveType);
                                        objLeave.setLeaveSession(strLeaveSession);
                                        objLeave.setUserId(AppUtils.G_USERID);
                                        attendanceList.add(objLeave);
                                    }
                                }
                                String strLateTimeFrom, strLateTimeTo, strLateDate, strLateReason, strLateType;
                                if (lateDetailsArray != null && lateDetailsArray.length() > 0) {
                                    for (int i = 0; i < lateDetailsArray.length(); i++) {
                                        if (i == 0)
                                            attendanceList.add(new String("Late"));
                                        // Same shape as the leave loop: one "Late" header, then
                                        // one LateComing per entry, tagged with the current user
                                        // id.
                                        JSONObject jo = lateDetailsArray.getJSONObject(i);
                                        objLateComing = new LateComing();
                                        strLateDate = jo.getString("LATEDATE");
                                        strLateTimeFrom = jo.getString("TIMEFROM");
                                        strLateTimeTo = jo.getString("TIMETO");
                                        strLateType = jo.getString("LATETYPE");
                                        strLateReason = jo.getString("REASON");
                                        objLateComing.setDate(strLateDate);
                                        objLateComing.setTimeFrom(strLateTimeFrom);
                                        objLateComing.setTimeTo(strLateTimeTo);
                                        objLateComing.setType(strLateType);
                                        objLateComing.setReason(strLateReason);
                                        objLateComing.setUserId(AppUtils.G_USERID);
                                        attendanceList.add(objLateComing);
                                    }
                                }
                                String strTotalWorkingDays, strAbsentDays, strPresentDays;
                                // Each element replaces objWorkingDays, so only the last one
                                // reaches the summary. With no elements it stays null and the
                                // summary shows "--".
                                if (workingDaysArray != null && workingDaysArray.length() > 0) {
                                    for (int i = 0; i < workingDaysArray.length(); i++) {
                                        JSONObject jo = workingDaysArray.getJSONObject(i);
                                        objWorkingDays = new WorkingDays();

                                        strTotalWorkingDays = jo.getString("TotalWorkingDays");
                                        strAbsentDays = jo.getString("StudentAbsentDays");
                                        // The present count is read from the StudentWorkingDays
                                        // key.
                                        strPresentDays = jo.getString("StudentWorkingDays");

                                        objWorkingDays.setStrUserId(AppUtils.G_USERID);
                                        objWorkingDays.setStrTotalDays(strTotalWorkingDays);
                                        objWorkingDays.setStrAbsentDays(strAbsentDays);
                                        objWorkingDays.setStrPresentDays(strPresentDays);
                                    }
                                }
                                // The last element wins. substring(2) keeps everything from the
                                // first separator on, so a limit beginning "15/06" becomes "01/06"
                                // with the rest unchanged, which can then equal the first day of a
                                // month formatted the same way.
                                if (academicYearInfoArray != null && academicYearInfoArray.length() > 0) {
                                    for (int i = 0; i < academicYearInfoArray.length(); i++) {
                                        JSONObject jo = academicYearInfoArray.getJSONObject(i);
                                        mStrStartDate = jo.getString("ACYEARFROM");
                                        mStrEndDate = jo.getString("ACYEARTO");
                                        // Replace the day with "01" so the limits match the first day of a month
                                        mStrStartDate = "01" + mStrStartDate.substring(2);
                                        mStrEndDate = "01" + mStrEndDate.substring(2);
                                    }
                                }

                                // Dismissed before the monthly request shows its own dialog.
                                cancelLoadingDialog();

                                // The calendar starts on the current month, so its first day is
                                // checked against the limits.
                                setupCalendarLimit(mCalendarViewMonthly.getFirstDayOfCurrentMonth(), mStrStartDate, mStrEndDate);

                                // The summary and list are filled only after the limits are set;
                                // the monthly request comes last so it runs with the limits in
                                // place.
                                showOverallAttendance(objWorkingDays);
                                showAttendance(attendanceList);

                                // Same month derivation as in onMonthScroll, applied to the month
                                // the calendar is showing now.
                                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                                Date currentDate = mCalendarViewMonthly.getFirstDayOfCurrentMonth();
                                String strFormattedDate = sdf.format(currentDate);
                                String strMonthForMonthlyAttendance = strFormattedDate.substring(3, 5);
                                getMonthlyAttendance(strMonthForMonthlyAttendance, AppUtils.getFirstDateOfMonth(currentDate), AppUtils.getLastDateOfMonth(currentDate));


                            } else {
                                // An empty response leaves the summary, list and calendar as they
                                // were.
                                cancelLoadingDialog();
                            }
                        } catch (JSONException e) {
                            // Any JSON error, including a missing key, dismisses the dialog and
                            // shows the same alert as an HTTP failure.
                            Log.d(TAG, response.raw().request().url().toString() + "/n" + e.getMessage());
                            e.printStackTrace();
                            cancelLoadingDialog();
                            AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Failed to get attendance details");
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        cancelLoadingDialog();
                        Log.d(TAG, call.request().url() + "/n" + t.getMessage());
                        if (!mGetOverallAttendanceRequest.isCanceled()) {
                            AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Failed to get attendance details");
                        }
                    }
                }
        );
    }

    /**
     * Fetches one month's working-day totals and leave entries. month is the two-digit month; fdt
     * and tdt come from AppUtils for the first and last day of that month.
     */
    private void getMonthlyAttendance(String month, String fdt, String tdt) {
        showLoadingDialog(mContext);
        mGetMonthlyAttendanceRequest = mAPIPlaceHolder.getStudentMonthlyAttendance(AppUtils.G_SCHOOLCODE, AppUtils.G_USERID, month, fdt, tdt);
        mGetMonthlyAttendanceRequest.enqueue(
                new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        try {
                            if (!response.isSuccessful()) {
                                Log.d(TAG, response.raw().request().url().toString() + "/n" + response.message());
                                cancelLoadingDialog();
                                AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Failed to get attendance details");
                                return;
                            }
                            Log.d(TAG, response.raw().request().url().toString() + "/n" + response.body().toString());

                            List<Leave> leaveList = new ArrayList<>();
                            Leave objLeave;
                            // Starts non-null, so showMonthlyAttendance takes its first branch
                            // even when no details come back; each count then shows the new
                            // object's getter value, or "--" if that is null or empty.
                            WorkingDays objWorkingDays = new WorkingDays();

                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            String strStatusCode = jsonObject.getString("Status Code");
                            // Only status "01" is parsed. Any other status still reaches the
                            // display steps below with the default counts and an empty leave list,
                            // which clears the calendar markers.
                            if (strStatusCode.equals("01")) {
                                JSONArray workingDaysArray = jsonObject.optJSONArray("WorkingDayDetails");
                                JSONArray leaveDetailsArray = jsonObject.optJSONArray("LeaveDetails");

                                String strLeaveReason, strLeaveDateFrom, strLeaveDateTo, strLeaveType, strLeaveSession;
                                // As in the overall response, the last working-day element
                                // overwrites any earlier ones.
                                if (workingDaysArray != null && workingDaysArray.length() > 0) {
                                    for (int i = 0; i < workingDaysArray.length(); i++) {
                                        JSONObject jo = workingDaysArray.getJSONObject(i);
                                        objWorkingDays = new WorkingDays();

                                        String strTotalWorkingDays = jo.getString("TotalWorkingDays");
                                        String strAbsentDays = jo.getString("StudentAbsentDays");
                                        String strPresentDays = jo.getString("StudentWorkingDays");

                                        objWorkingDays.setStrUserId(AppUtils.G_USERID);
                                        objWorkingDays.setStrTotalDays(strTotalWorkingDays);
                                        objWorkingDays.setStrAbsentDays(strAbsentDays);
                                        objWorkingDays.setStrPresentDays(strPresentDays);
                                    }
                                }
                                // These leaves are kept only for calendar markers, not for the
                                // list.
                                if (leaveDetailsArray != null && leaveDetailsArray.length() > 0) {
                                    for (int i = 0; i < leaveDetailsArray.length(); i++) {
                                        JSONObject jo = leaveDetailsArray.getJSONObject(i);
                                        objLeave = new Leave();
                                        strLeaveDateFrom = jo.getString("DATEFROM");
                                        strLeaveDateTo = jo.getString("DATETO");
                                        strLeaveReason = jo.getString("REASON");
                                        strLeaveType = jo.getString("LEAVETYPE");
                                        strLeaveSession = jo.getString("LEAVESESSION");
                                        objLeave.setDateFrom(strLeaveDateFrom);
                                        objLeave.setDateTo(strLeaveDateTo);
                                        objLeave.setReason(strLeaveReason);
                                        objLeave.setType(strLeaveType);
                                        objLeave.setLeaveSession(strLeaveSession);
                                        objLeave.setUserId(AppUtils.G_USERID);
                                        leaveList.add(objLeave);
                                    }
                                }
                            }

                            // The dialog is dismissed before the display steps, so a failure
                            // inside them does not leave it open.
                            cancelLoadingDialog();

                            showMonthlyAttendance(objWorkingDays);
                            showAbsentDaysInCalendar(leaveList);

                        } catch (JSONException e) {
                            // A JSON error leaves the previous month's counts and markers on
                            // screen.
                            Log.d(TAG, response.raw().request().url().toString() + "/n" + e.getMessage());
                            cancelLoadingDialog();
                            AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Failed to get attendance details");
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        cancelLoadingDialog();
                        Log.d(TAG, call.request().url().toString() + "/n" + t.getMessage());
                        // Checks the monthly request's own cancel flag; the dialog's back key
                        // cancels only the overall request.
                        if (!mGetMonthlyAttendanceRequest.isCanceled()) {
                            AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Failed to get attendance details");
                        }
                    }
                }
        );
    }

    /**
     * Compares the given date, formatted "dd/MM/yyyy", with each limit by exact string equality.
     * At the end limit the next arrow hides; at the start limit the previous arrow hides. Either
     * match turns swiping off, and only when neither matches is it turned back on. With start
     * "01/06/…" and the calendar on that month, the previous arrow hides, swiping stops, and the
     * next arrow stays as the only way forward. A date other than a month's first day never
     * matches.
     */
    private void setupCalendarLimit(Date date, String strStartDate, String strEndDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        String strFormattedDate = sdf.format(date);
        boolean shouldScrollTill = false, shouldScrollPast = false;
        if (strFormattedDate.compareTo(strEndDate) == 0) {
            mCalendarViewMonthly.shouldScrollMonth(false);
            shouldScrollTill = false;
            mImgNext.setVisibility(View.GONE);
        } else {
            shouldScrollTill = true;
            mImgNext.setVisibility(View.VISIBLE);
        }
        // If both limits are equal, the same month hides both arrows.
        if (strFormattedDate.compareTo(strStartDate) == 0) {
            mCalendarViewMonthly.shouldScrollMonth(false);
            shouldScrollPast = false;
            mImgPrevious.setVisibility(View.GONE);
        } else {
            shouldScrollPast = true;
            mImgPrevious.setVisibility(View.VISIBLE);
        }
        if (shouldScrollTill && shouldScrollPast) {
            mCalendarViewMonthly.shouldScrollMonth(true);
        }
    }

    /**
     * Clears every marker first so the previous month's leaves don't remain, then adds one red
     * marker per leave, carrying its reason.
     */
    private void showAbsentDaysInCalendar(List<Leave> leaveList) {
        mCalendarViewMonthly.removeAllEvents();
        if (leaveList != null && leaveList.size() > 0) {
            for (int i = 0; i < leaveList.size(); i++) {
                Leave leave = leaveList.get(i);
                // Only DATEFROM is used, so a leave lasting several days gets a single marker on
                // its first day.
                String strDateFrom = leave.getDateFrom();
                String strLeaveDescription = leave.getReason();
                Date date = null;
                long epoch;
                // DATEFROM must be "yyyy-MM-dd"; a value that fails to parse leaves date null and
                // that leave is skipped.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                try {
                    date = sdf.parse(strDateFrom);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (date != null) {
                    // The marker time is the parsed date at local midnight, in epoch milliseconds.
                    epoch = date.getTime();
                    Event absentDateInfo = new Event(Color.RED, epoch, strLeaveDescription);
                    Date today = new Date();
                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    String strToday = sdf1.format(today);
                    // If a leave starts today, today's highlight is also drawn as a large red
                    // fill.
                    if (strDateFrom.equals(strToday)) {
                        mCalendarViewMonthly.setCurrentDayBackgroundColor(Color.RED);
                        mCalendarViewMonthly.setCurrentDayIndicatorStyle(CompactCalendarView.FILL_LARGE_INDICATOR);
                    }
                    mCalendarViewMonthly.setEventIndicatorStyle(CompactCalendarView.FILL_LARGE_INDICATOR);
                    mCalendarViewMonthly.addEvent(absentDateInfo);
                }
            }
        }
    }

    /**
     * A null argument or any null or empty count shows "--". Total days go to the working-day view
     * and present days to the present view.
     */
    private void showOverallAttendance(WorkingDays workingDays) {
        if (workingDays != null) {
            String strTotalDays = workingDays.getStrTotalDays() != null && !workingDays.getStrTotalDays().isEmpty() ? workingDays.getStrTotalDays() : "--";
            String strWorkingDays = workingDays.getStrPresentDays() != null && !workingDays.getStrPresentDays().isEmpty() ? workingDays.getStrPresentDays() : "--";
            String strAbsentDays = workingDays.getStrAbsentDays() != null && !workingDays.getStrAbsentDays().isEmpty() ? workingDays.getStrAbsentDays() : "--";
            mTextViewOverallWorkingDay.setText(strTotalDays);
            mTextViewOverallPresentDay.setText(strWorkingDays);
            mTextViewOverallAbsentDay.setText(strAbsentDays);
        } else {
            mTextViewOverallWorkingDay.setText("--");
            mTextViewOverallPresentDay.setText("--");
            mTextViewOverallAbsentDay.setText("--");
        }
    }

    /**
     * Same rules as showOverallAttendance, writing to the monthly views.
     */
    private void showMonthlyAttendance(WorkingDays workingDays) {
        if (workingDays != null) {
            String strTotalDays = workingDays.getStrTotalDays() != null && !workingDays.getStrTotalDays().isEmpty() ? workingDays.getStrTotalDays() : "--";
            String strWorkingDays = workingDays.getStrPresentDays() != null && !workingDays.getStrPresentDays().isEmpty() ? workingDays.getStrPresentDays() : "--";
            String strAbsentDays = workingDays.getStrAbsentDays() != null && !workingDays.getStrAbsentDays().isEmpty() ? workingDays.getStrAbsentDays() : "--";
            mTextViewMonthlyWorkingDay.setText(strTotalDays);
            mTextViewMonthlyPresentDay.setText(strWorkingDays);
            mTextViewMonthlyAbsentDay.setText(strAbsentDays);
        } else {
            mTextViewMonthlyWorkingDay.setText("--");
            mTextViewMonthlyPresentDay.setText("--");
            mTextViewMonthlyAbsentDay.setText("--");
        }
    }

    /**
     * Builds a new adapter and layout manager on each call, so a sync replaces the whole list. An
     * empty or null list hides the RecyclerView.
     */
    private void showAttendance(List<Object> attendanceList) {
        if (attendanceList != null && attendanceList.size() > 0) {
            mRecyclerViewAttendance.setVisibility(View.VISIBLE);
            AttendanceAdapter adapterAttendance = new AttendanceAdapter(attendanceList);
            mRecyclerViewAttendance.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerViewAttendance.setAdapter(adapterAttendance);
        } else {
            mRecyclerViewAttendance.setVisibility(View.GONE);
        }
    }

    /**
     * mDialog takes whatever AppUtils.progressDialog returns. If that dialog is already showing,
     * it gets no key listener and is not shown again.
     */
    private void showLoadingDialog(Context context) {
        mDialog = AppUtils.progressDialog(context);
        if (!mDialog.isShowing()) {
            mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // The back key cancels the overall request and is consumed, so the dialog
                    // stays until a callback dismisses it.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        mGetOverallAttendanceRequest.cancel();
                        return true;
                    }
                    return false;
                }
            });
            mDialog.show();
        }
    }

    /**
     * Null-safe before the first request and harmless when the dialog is already closed.
     */
    private void cancelLoadingDialog() {
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
    }

    /**
     * These lifecycle overrides only log; no request is cancelled when the fragment pauses or is
     * destroyed.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: ");
    }
}
