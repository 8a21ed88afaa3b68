/*
 * Shows a class's sessions for a chosen date range. When the view is created, both dates default
 * to today and a Retrofit request is sent with the school code, the range and the class ID. The
 * JSON reply is parsed into SessionSchedule items. These are grouped by date under header rows and
 * shown through the inner adapter, or a "no sessions" text is shown when the list is empty.
 * Tapping either date opens a picker, and a new date is kept only if the start is not after the
 * end; then the list reloads. A progress dialog covers each request, and pressing back in it
 * cancels the request.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsania.R;
import com.alsania.apputil.AppUtils;
import com.alsania.models.SessionSchedule;
import com.alsania.models.SessionScheduleHeader;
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

/**
 * Acts as the click listener for both date fields, so onClick tells them apart by view ID.
 */
public class FragmentSessionSchedules extends Fragment implements View.OnClickListener {
    public static final String TAG = "FragmentSessionSchedules";
    private Context mContext;
    private APIPlaceHolder mAPIPlaceHolder;
    /**
     * Holds only the most recent request, which onDestroyView and the dialog's back-key handler
     * cancel.
     */
    private Call<JsonElement> mCallSessionSchedules;

    private RecyclerView mRecyclerViewSession;
    private TextView mTextViewStartDate, mTextViewEndDate,mTextViewNoSession;
    /**
     * The current range as "dd/MM/yyyy" text. The same strings are shown in the date fields and
     * sent to the API unchanged.
     */
    private String mStrStartDate = "", mStrEndDate = "";
    /**
     * Replaced with a new empty list at the start of each request, so rows never build up across
     * reloads.
     */
    private List<SessionSchedule> mSessionScheduleList;

    /**
     * Holds the last dialog made by showLoadingDialog; each call replaces it, and
     * cancelLoadingDialog dismisses only this one.
     */
    private Dialog mDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_session_schedules, container, false);
        // Writes to the host activity's static header and toolbar, so this screen sets the title
        // and the back arrow each time its view is built.
        ActivityHome.mHeader.setText("Class Schedule");
        ActivityHome.mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
        ActivityHome.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar back arrow pops this fragment off the parent's back stack instead of
                // finishing the activity.
                getParentFragmentManager().popBackStack();
            }
        });
        mTextViewStartDate = rootView.findViewById(R.id.textViewStartDate);
        mTextViewEndDate = rootView.findViewById(R.id.textViewEndDate);
        mTextViewNoSession = rootView.findViewById(R.id.textViewNoSessions);
        mRecyclerViewSession = rootView.findViewById(R.id.recyclerViewSession);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAPIPlaceHolder = RetrofitApp.getInstance().create(APIPlaceHolder.class);

        mRecyclerViewSession.setVisibility(View.VISIBLE);
        mTextViewNoSession.setVisibility(View.GONE);

        // The pattern must match the one in onDateSet and isValidDate, because those strings are
        // parsed back and compared there.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        mStrStartDate = simpleDateFormat.format(new Date());
        mStrEndDate = simpleDateFormat.format(new Date());
        mTextViewStartDate.setText(mStrStartDate);
        mTextViewEndDate.setText(mStrEndDate);

        mTextViewStartDate.setOnClickListener(this);
        mTextViewEndDate.setOnClickListener(this);

        // Loads today's sessions as soon as the screen opens, before the user picks any date.
        getSessionDetails(mStrStartDate, mStrEndDate);

    }

    @Override
    public void onDestroyView() {
        // Cancelling the request makes Retrofit deliver onFailure. The getView() check there then
        // stops it from touching views that no longer exist.
        if (mCallSessionSchedules != null) {
            mCallSessionSchedules.cancel();
        }
        cancelLoadingDialog();
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textViewStartDate:
                datePicker(mTextViewStartDate, true);
                break;
            case R.id.textViewEndDate:
                datePicker(mTextViewEndDate, false);
                break;
        }
    }

    private void getSessionDetails(String strStartDate, String strEndDate) {
        // When offline, the method shows an alert and returns before any dialog or request is
        // made, so the current list stays on screen.
        if (!AppUtils.isOnline(mContext)) {
            AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), getResources().getString(R.string.no_internet_connection));
            return;
        }
        showLoadingDialog(mContext);
        mSessionScheduleList = new ArrayList<>();
        mCallSessionSchedules = mAPIPlaceHolder.getSessionSchedules(AppUtils.G_SCHOOLCODE, strStartDate, strEndDate, AppUtils.G_CLASSID);

        mCallSessionSchedules.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                Log.d(TAG, call.request().url() + " \n " + response.toString());
                if (!response.isSuccessful()) {
                    cancelLoadingDialog();
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to get session details");
                    return;
                }
                try {
                    // The body is turned back into text and parsed with org.json, so a null body
                    // or a non-object reply ends in the catch block or escapes as an exception.
                    JSONObject jObj = new JSONObject(response.body().toString());
                    // Only the status "01" is read as data being present. Any other value, or a
                    // missing key (optString gives ""), shows the empty state.
                    if (jObj.optString("Status Code").equals("01")){
                        JSONArray jsonArraySession = jObj.getJSONArray("ClassSessionDetails");
                        int size = jsonArraySession.length();
                        for (int i = 0; i < size; i++) {
                            JSONObject jsonObjectSession = jsonArraySession.getJSONObject(i);
                            // getString throws on any missing key. One bad entry stops the loop,
                            // and the catch block still shows the entries parsed before it.
                            final String strDate = jsonObjectSession.getString("DATE");
                            String strClass = jsonObjectSession.getString("CLASS");
                            String strSubject = jsonObjectSession.getString("SUBJECTNAME");
                            String strSession = jsonObjectSession.getString("SESSION");
                            String strFromTime = jsonObjectSession.getString("TIMEFROM");
                            String strToTime = jsonObjectSession.getString("TIMETO");
                            String strStaff = jsonObjectSession.getString("STAFF");
                            SessionSchedule sessionSchedule = new SessionSchedule(strDate, strClass, strSubject, strSession, strFromTime, strToTime, strStaff);
                            mSessionScheduleList.add(sessionSchedule);
                        }
                        cancelLoadingDialog();
                        showSessionSchedules(mSessionScheduleList);
                    } else {
                        cancelLoadingDialog();
                        AppUtils.showSnackBar(getView(), "No Session details available..!");
                        // The list is still empty here, so this call hides the RecyclerView and
                        // shows the "no sessions" text.
                        showSessionSchedules(mSessionScheduleList);
                    }
                } catch (JSONException e) {
                    Log.d(TAG, call.request().url() + " \n " +e.getMessage());
                    e.printStackTrace();
                    cancelLoadingDialog();
                    showSessionSchedules(mSessionScheduleList);
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to get session details");
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Log.d(TAG, call.request().url() + " \n "+t.getMessage());
                // Returns early once the view is gone, such as after the cancel in onDestroyView,
                // so the alert and view updates are skipped.
                if (getView() == null) return;
                cancelLoadingDialog();
                showSessionSchedules(mSessionScheduleList);
                AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to get session details");
            }
        });
    }

    /**
     * The picker always opens on today's date, not on the date currently shown in the field.
     */
    public void datePicker(final TextView tv, final boolean isStartDate) {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH);
        int day = now.get(Calendar.DAY_OF_MONTH);
        if (year != 0) {
            DatePickerDialog dpd = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, month);
                    calendar.set(Calendar.DAY_OF_MONTH, day);

                    String strDate = simpleDateFormat.format(calendar.getTime());

                    // Builds the range that would result from the new date, with the other end
                    // taken from the stored fields, so the check runs before any state changes.
                    String strFromDate = "",strToDate = "";
                    if (isStartDate) {
                        strFromDate = strDate;
                        strToDate = mStrEndDate;
                    }else{
                        strFromDate = mStrStartDate;
                        strToDate = strDate;
                    }
                    // A rejected date leaves both the fields and the stored strings unchanged and
                    // only shows a snackbar.
                    if (isValidDate(strFromDate,strToDate)) {
                        if (isStartDate) {
                            mStrStartDate = strDate;
                        }else{
                            mStrEndDate = strDate;
                        }
                        tv.setText(strDate);
                        getSessionDetails(mStrStartDate,mStrEndDate);
                    }else{
                        AppUtils.showSnackBar(getView(),"Please select valid date");
                    }

                }
            }, year, month, day);
            dpd.show();
        }
    }

    /**
     * Compares whole days: a start one day after the end makes after() true, so it returns false;
     * equal dates return true.
     */
    private boolean isValidDate(String strFromDate, String strToDate){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        Date date1 = new Date(), date2 = new Date();
        try {
            date1 = simpleDateFormat.parse(strFromDate);
            date2 = simpleDateFormat.parse(strToDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (date1.after(date2)){
            return false;
        }else{
            return true;
        }
    }

    private void showSessionSchedules(List<SessionSchedule> sessionScheduleList) {
        // An empty or null list shows the "no sessions" text. Otherwise a new adapter and layout
        // manager are set on every reload.
        if (sessionScheduleList != null && sessionScheduleList.size() > 0) {
            mTextViewNoSession.setVisibility(View.GONE);
            mRecyclerViewSession.setVisibility(View.VISIBLE);
            // The adapter gets the grouped list, which mixes header objects with session items,
            // not the raw list.
            SessionScheduleAdapter sessionListAdapter = new SessionScheduleAdapter(sortSchedule(sessionScheduleList));

            mRecyclerViewSession.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerViewSession.setAdapter(sessionListAdapter);
        } else {
            mRecyclerViewSession.setVisibility(View.GONE);
            mTextViewNoSession.setVisibility(View.VISIBLE);
        }
    }

    // Groups the sessions by date, each group led by a header row.
    private List<SessionSchedule> sortSchedule(List<SessionSchedule> sessionScheduleList) {

        // Creating this dialog replaces mDialog, so the request's dialog reference is lost once
        // this one is dismissed at the end.
        showLoadingDialog(mContext);
        List<String> parentsList = new ArrayList<>();
        List objectList = new ArrayList<>();
        // Collects each distinct date in the order it first appears. For dates A, B, A this gives
        // the parents A, B.
        for (int i = 0; i < sessionScheduleList.size(); i++) {
            if (!parentsList.contains(sessionScheduleList.get(i).getDate())) {
                parentsList.add(sessionScheduleList.get(i).getDate());
            }
        }

        // For each date, adds a header and then every session with that date, keeping response
        // order. Sessions 1(A), 2(B), 3(A) become header A, 1, 3, header B, 2.
        for (int p = 0; p < parentsList.size(); p++) {
            objectList.add(new SessionScheduleHeader(parentsList.get(p)));
            for (int c = 0; c < sessionScheduleList.size(); c++) {
                if (parentsList.get(p).equals(sessionScheduleList.get(c).getDate())) {
                    objectList.add(sessionScheduleList.get(c));
                }
            }
        }
        cancelLoadingDialog();
        return objectList;
    }

    /**
     * Shows one flat list where a SessionScheduleHeader marks a date row and every other entry is
     * a session row. The view type comes from instanceof in getItemViewType.
     */
    class SessionScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final int TYPE_HEADER = 0;
        private final int TYPE_DATA_ITEM = 1;
        private List<SessionSchedule> sessionScheduleList;

        public SessionScheduleAdapter(List<SessionSchedule> sessionScheduleList) {
            this.sessionScheduleList = sessionScheduleList;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Any view type other than TYPE_HEADER gets a session row layout.
            if (viewType == TYPE_HEADER) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_session_schedule_parent, parent, false);
                return new HeaderHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_session_schedule_child, parent, false);
                return new DataItemHolder(view);
            }

        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            // The holder type was chosen from this same position's entry, so the cast below
            // matches the object stored there.
            if (holder instanceof HeaderHolder) {
                SessionScheduleHeader itemsModel = (SessionScheduleHeader) sessionScheduleList.get(position);
                HeaderHolder viewHolder = (HeaderHolder) holder;
                viewHolder.textViewHeader.setText(itemsModel.getHeader());

            } else if (holder instanceof DataItemHolder) {
                SessionSchedule sessionSchedule = (SessionSchedule) sessionScheduleList.get(position);
                DataItemHolder viewHolder = (DataItemHolder) holder;
                // The session row shows the session name followed by its subject in brackets, for
                // example "Period 1(Maths)".
                String strSession = sessionSchedule.getSessionName() + "(" + sessionSchedule.getSubjectName() + ")";
                viewHolder.textViewSessionName.setText(strSession);
                viewHolder.textViewStaffName.setText(sessionSchedule.getStaffName());
                viewHolder.textViewFromTime.setText(sessionSchedule.getSessionFrom());
                viewHolder.textViewToTime.setText(sessionSchedule.getSessionTo());
            }
        }

        @Override
        public int getItemCount() {
            return sessionScheduleList.size();
        }


        @Override
        public int getItemViewType(int position) {
            if (sessionScheduleList.get(position) instanceof SessionScheduleHeader) {
                return TYPE_HEADER;
            } else
                return TYPE_DATA_ITEM;
        }

        public class HeaderHolder extends RecyclerView.ViewHolder {
            TextView textViewHeader;

            public HeaderHolder(final View itemView) {
                super(itemView);
                textViewHeader = itemView.findViewById(R.id.textViewHeader);

            }
        }

        /**
         * This holder is for session rows, not headers.
         */
        public class DataItemHolder extends RecyclerView.ViewHolder {

            TextView textViewSessionName, textViewStaffName, textViewFromTime, textViewToTime;

            public DataItemHolder(final View itemView) {
                super(itemView);
                textViewSessionName = itemView.findViewById(R.id.textViewSubject);
                textViewStaffName = itemView.findViewById(R.id.textViewStaffName);
                textViewFromTime = itemView.findViewById(R.id.textViewTimeForm);
                textViewToTime = itemView.findViewById(R.id.textViewTimeTo);

            }
        }
    }

    private void showLoadingDialog(Context context) {
        mDialog = AppUtils.progressDialog(context);
        // The check runs on a dialog that was just created, and the key listener is set after
        // show() on that new instance.
        if (!mDialog.isShowing()) {
            mDialog.show();
            mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    // Back consumes the key: it cancels the request and closes the dialog. Other
                    // keys return false so the dialog handles them normally.
                    if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        // mCallSessionSchedules is assigned in getSessionDetails, so this handler
                        // relies on a request having been started first.
                        mCallSessionSchedules.cancel();
                        mDialog.dismiss();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    private void cancelLoadingDialog() {
        // Safe to call when no dialog has been made yet or it is already closed. Both the response
        // paths and onDestroyView rely on this.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
