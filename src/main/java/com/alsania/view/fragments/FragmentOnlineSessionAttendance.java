/*
 * Shows a student's online class sessions and their attendance status for one chosen day. When the
 * view is created, it writes today's date into the date text as dd/MM/yyyy and requests that day's
 * attendance. Picking a day from the date row rewrites that text and requests again. Each request
 * shows a progress dialog, builds a fresh list from the JSON reply and hands it to
 * showSessionAttendance, which either binds a new adapter or shows the no-sessions message. The
 * pending call is kept in a field so the dialog's back key and onDestroyView can cancel it.
 */
package com.alsania.view.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsania.R;
import com.alsania.apputil.AppUtils;
import com.alsania.models.SessionAttendance;
import com.alsania.repository.retrofit.APIPlaceHolder;
import com.alsania.repository.retrofit.RetrofitApp;
import com.alsania.view.activities.ActivityHome;
import com.google.gson.JsonElement;

import java.text.ParseException;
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

public class FragmentOnlineSessionAttendance extends Fragment {

    /**
     * Log tag for each request URL together with its response or error message.
     */
    public static final String TAG = "FragmentOnlineSessionAttendance";
    private RelativeLayout mLayoutDate;
    private TextView mTextViewDate, mTextViewNoSessions;
    private RecyclerView mRecyclerView;

    /**
     * Captured in onCreate and used for the online check, the dialogs, the alerts and the list's
     * layout manager.
     */
    private Context mContext;
    private FragmentManager mManager;
    /**
     * Progress dialog of the latest request; each call to showLoadingDialog replaces it.
     */
    private Dialog mDialog;
    /**
     * The request in flight; each call to getSessionAttendanceDetails replaces it, so cancel
     * reaches only the newest one.
     */
    private Call<JsonElement> mCallSessionAttendance;
    private APIPlaceHolder mAPIPlaceHolder;
    /**
     * Rebuilt for every request and filled by the callback; the UI shows it on every outcome, so
     * after a failure it is empty or holds only the rows read so far.
     */
    private List<SessionAttendance> mSessionAttendanceList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        // The toolbar's back arrow pops this manager's back stack to leave the screen.
        mManager = getParentFragmentManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_online_session_attendance, container, false);
        // The header and toolbar belong to the host ActivityHome and are reached through its
        // static fields.
        ActivityHome.mHeader.setText("Online Session Attendance");
        ActivityHome.mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
        ActivityHome.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mManager.popBackStack();
            }
        });

        mLayoutDate = rootView.findViewById(R.id.dateLayout);
        mTextViewDate = rootView.findViewById(R.id.textViewDate);
        mRecyclerView = rootView.findViewById(R.id.recyclerViewSession);
        mTextViewNoSessions = rootView.findViewById(R.id.textViewNoSession);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The date text is the only record of the requested day: it is written as dd/MM/yyyy and
        // parsed back with the same pattern in getSessionAttendanceDetails.
        mAPIPlaceHolder = RetrofitApp.getInstance().create(APIPlaceHolder.class);
        mTextViewDate.setText(new SimpleDateFormat("dd/MM/yyyy",
                Locale.getDefault()).format(new Date()));

        mLayoutDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog(mTextViewDate);
            }
        });

        // First load, for today's date.
        getSessionAttendanceDetails(mTextViewDate.getText().toString());
    }

    @Override
    public void onDestroyView() {
        // A cancelled call reports through onFailure, which returns early once getView is null.
        if (mCallSessionAttendance != null) {
            mCallSessionAttendance.cancel();
        }
        cancelLoadingDialog();
        super.onDestroyView();
    }

    private void getSessionAttendanceDetails(String date) {
        // When offline, only a snackbar is shown; no request is made and the list on screen stays
        // as it was.
        if (!AppUtils.isOnline(mContext)) {
            AppUtils.showSnackBar(getView(), "No internet connection available");
            return;
        }

        showLoadingDialog(mContext);
        // The entered day parses to its midnight. Tomorrow's midnight is after now, so the flag is
        // true. Today's midnight is not, so today's statuses still show. If parsing fails, the
        // flag stays false.
        boolean isFutureDate = false;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            Date enteredDate = sdf.parse(date);
            Date currentDate = new Date();
            if (enteredDate.after(currentDate)) {
                isFutureDate = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        mSessionAttendanceList = new ArrayList<>();
        // Copied into an effectively final local so the anonymous callback can read it.
        boolean finalIsFutureDate = isFutureDate;
        // School code, class id and user id come from AppUtils globals; the date goes out exactly
        // as the text shows it.
        mCallSessionAttendance = mAPIPlaceHolder.getSessionAttendance(AppUtils.G_SCHOOLCODE, AppUtils.G_CLASSID, date, AppUtils.G_USERID);
        mCallSessionAttendance.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                Log.d(TAG, call.request().url() + " \n " + response.toString());
                // For a non-successful HTTP status, the list is still empty here, so the
                // no-sessions message shows under the alert.
                if (!response.isSuccessful()) {
                    cancelLoadingDialog();
                    showSessionAttendance(mSessionAttendanceList);
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to get attendance details");
                } else {
                    try {
                        // The Gson body is turned back into text and parsed again with org.json.
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        // Rows are read only when "Status Code" is "01". Any other code leaves the
                        // list empty and shows the no-sessions message with no alert. A missing
                        // key throws and leads to the catch below.
                        if (jsonObject.getString("Status Code").equals("01")) {
                            JSONArray statementStudentAtt = jsonObject.getJSONArray("StudentAttendanceDetails");
                            for (int i = 0; i < statementStudentAtt.length(); i++) {
                                JSONObject dataObject = statementStudentAtt.getJSONObject(i);
                                String subjectName = dataObject.getString("SUBJECTNAME");
                                String session = dataObject.getString("SESSION");
                                String timeFrom = dataObject.getString("TIMEFROM");
                                String timeTo = dataObject.getString("TIMETO");
                                String staff = dataObject.getString("STAFF");
                                // Stored as text; the adapter shows "1" as Absent and any other
                                // value as Present.
                                String absentStatus = dataObject.getString("ABSENTSTATUS");

                                SessionAttendance sessionAttendance = new SessionAttendance(subjectName, session, timeFrom, timeTo, staff);
                                sessionAttendance.setAttendanceStatus(absentStatus);
                                // Future days keep their rows but hide the status block.
                                sessionAttendance.setShouldShowAttendance(!finalIsFutureDate);
                                mSessionAttendanceList.add(sessionAttendance);
                            }
                        }
                        cancelLoadingDialog();
                        showSessionAttendance(mSessionAttendanceList);
                    } catch (JSONException jsonExp) {
                        Log.d(TAG, call.request().url() + " \n " + jsonExp.getMessage());
                        cancelLoadingDialog();
                        showSessionAttendance(mSessionAttendanceList);
                        AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to get attendance details");
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Log.d(TAG, call.request().url() + " \n " + t.getMessage());
                // Returns without touching the UI once the view is gone. If the view still exists,
                // for example after the dialog's back key cancelled the call, the empty state and
                // the alert are shown.
                if (getView() == null) return;
                cancelLoadingDialog();
                showSessionAttendance(mSessionAttendanceList);
                AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to get attendance details");
            }
        });
    }

    /**
     * A null or empty list hides the RecyclerView and shows the no-sessions text. Otherwise a new
     * adapter and layout manager are set on every call.
     */
    private void showSessionAttendance(List<SessionAttendance> sessionAttendanceList) {
        if (sessionAttendanceList != null && sessionAttendanceList.size() > 0) {
            mTextViewNoSessions.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            SessionAttendanceAdapter adapter = new SessionAttendanceAdapter(sessionAttendanceList);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(adapter);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mTextViewNoSessions.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The picker always opens on today, not on the day in the text. Choosing a day rewrites the
     * text and starts a new request for it.
     */
    private void datePickerDialog(TextView textView) {
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        if (mYear != 0) {
            DatePickerDialog datePickerDialog = new DatePickerDialog(mContext,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int monthOfYear,
                                              int dayOfMonth) {
                            SimpleDateFormat dateFormat = new SimpleDateFormat(
                                    "dd/MM/yyyy", Locale.getDefault());

                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.YEAR, year);
                            // monthOfYear is zero-based, like Calendar.MONTH. For example, day 5
                            // with monthOfYear 2 is formatted as 05/03 followed by the year.
                            calendar.set(Calendar.MONTH, monthOfYear);
                            calendar.set(Calendar.DATE, dayOfMonth);
                            //formatted date Output = dd/MM/yyyy
                            String formattedDate = dateFormat.format(calendar.getTime());
                            textView.setText(formattedDate);
                            getSessionAttendanceDetails(textView.getText().toString().trim());
                        }
                    }, mYear, mMonth, mDay);
            datePickerDialog.show();
        }
    }

    /**
     * Gets a new dialog from AppUtils and stores it in mDialog, so cancelLoadingDialog dismisses
     * the latest one.
     */
    private void showLoadingDialog(Context context) {
        mDialog = AppUtils.progressDialog(context);
        if (!mDialog.isShowing()) {
            mDialog.show();
            mDialog.setOnKeyListener(new Dialog.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode,
                                     KeyEvent event) {
                    // Back cancels the pending call and dismisses the dialog. Returning true
                    // consumes the key, so the dialog's own back handling does not also run.
                    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        mCallSessionAttendance.cancel();
                        mDialog.dismiss();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Does nothing when no dialog was created or it is already closed. Every response path and
     * onDestroyView call it.
     */
    private void cancelLoadingDialog() {
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
    }

    /**
     * Keeps a reference to the list it is given, without copying it, and shows the rows in list
     * order.
     */
    private static class SessionAttendanceAdapter extends RecyclerView.Adapter<SessionAttendanceAdapter.ViewHolder> {

        private final List<SessionAttendance> sessionAttendanceList;

        public SessionAttendanceAdapter(List<SessionAttendance> sessionAttendanceList) {
            this.sessionAttendanceList = sessionAttendanceList;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_online_session_attendance, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final SessionAttendance sessionAttendance = sessionAttendanceList.get(position);

            holder.textViewSessionName.setText(sessionAttendance.getSessionName());
            holder.textViewSubjectName.setText(sessionAttendance.getSubjectName());
            holder.textViewStaffName.setText(sessionAttendance.getStaffName());
            holder.textViewFromTime.setText(sessionAttendance.getSessionFrom());
            holder.textViewToTime.setText(sessionAttendance.getSessionTo());

            if (sessionAttendance.isShouldShowAttendance()) {
                // Compares the status text with "1" to pick both the label and the icon: Absent
                // with ic_cancel, otherwise Present with ic_approve.
                holder.textViewStatus.setText(sessionAttendance.getAttendanceStatus().equals("1") ? "Absent" : "Present");
                holder.imageViewStatus.setBackgroundResource(sessionAttendance.getAttendanceStatus().equals("1") ? R.drawable.ic_cancel : R.drawable.ic_approve);
            }
            // Visibility is set on every bind because holders are recycled. Text and icon are set
            // only when the block is shown, so a hidden block may keep values from an earlier row.
            holder.layoutStatus.setVisibility(sessionAttendance.isShouldShowAttendance() ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            return sessionAttendanceList.size();
        }

        /**
         * Looks up the row's views once per inflated item so binding does no further lookups.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder {

            ConstraintLayout layoutStatus;
            TextView textViewSessionName, textViewSubjectName, textViewFromTime, textViewToTime, textViewStaffName, textViewStatus;
            ImageView imageViewStatus;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                layoutStatus = itemView.findViewById(R.id.layoutStatus);
                // The session name goes into the view with id textViewSubject, and the subject
                // name goes into textViewClassName.
                textViewSessionName = itemView.findViewById(R.id.textViewSubject);
                textViewSubjectName = itemView.findViewById(R.id.textViewClassName);
                textViewFromTime = itemView.findViewById(R.id.textViewTimeForm);
                textViewToTime = itemView.findViewById(R.id.textViewTimeTo);
                textViewStaffName = itemView.findViewById(R.id.textViewStaffName);
                textViewStatus = itemView.findViewById(R.id.textViewStatus);
                imageViewStatus = itemView.findViewById(R.id.imageViewStatus);
            }
        }
    }
}
