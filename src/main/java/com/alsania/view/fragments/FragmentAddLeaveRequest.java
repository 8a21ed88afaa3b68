/*
 * Lets a user fill in and send a leave request using two date fields, From and To session spinners
 * and a reason spinner. Once the view is built and the device is online, it fetches the server
 * date and time and puts that date in both date fields. It then fetches sessions and leave reasons
 * to fill the spinners, keeping one loading dialog up across both loads. Spinner picks store
 * session ids, the reason and a pattern id in fields, which the send button checks with validation
 * and posts. The returned status code is then mapped to a message, and only the latest call is
 * kept in mCallLeave for onDestroyView to cancel.
 */
package com.alsania.view.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alsania.R;
import com.alsania.apputil.AppUtils;
import com.alsania.listeners.LeaveRequestListener;
import com.alsania.listeners.LeaveSessionListener;
import com.alsania.listeners.ServerDateTimeListener;
import com.alsania.models.LeaveReasonBean;
import com.alsania.models.LeaveSessionBean;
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

/**
 * A simple {@link Fragment} subclass.
 */
public class FragmentAddLeaveRequest extends Fragment implements View.OnClickListener, LeaveRequestListener, ServerDateTimeListener, LeaveSessionListener, AdapterView.OnItemSelectedListener {

    public static final String MODULE = "FragmentAddLeaveRequest";
    /**
     * TAG is static, so every instance shares it; onCreate overwrites it with "On Create", and
     * every later log call in this class uses that as its tag.
     */
    public static String TAG = MODULE;
    private View mView;
    private TextView mTvToDate, mTvFromDate, mTvErrorFromDate, mTvErrorToDate, mTvErrorFromSession, mTvErrorToSession, mTvErrorReason;
    private Spinner mSpinnerFromSession, mSpinnerToSession, mSpinnerReason;
    private Context mContext;
    private Dialog mDialog;
    private APIPlaceHolder mAPIPlaceHolder;
    // The one request in flight (server date, sessions or a send), cancelled when the view goes.
    private Call<JsonElement> mCallLeave;
    private FragmentManager mManager;
    /**
     * Both stay empty until the date-time load succeeds. While the date is empty, datePicker opens
     * nothing and the cancel button clears the date fields.
     */
    private String mStrServerDate = "", mStrServerTime = "";
    /**
     * mStrPatternId always comes from the first session bean, whichever session is picked.
     * mStrReasonId comes from the reason bean at the picked index.
     */
    private String mStrPatternId = "", mStrReasonId = "";
    /**
     * These values are passed to validation and SendLeaveRequest. The session fields hold ids from
     * getSessionId, not the names shown in the spinners. All start as "", which validation treats
     * as "not chosen".
     */
    private String mStrFromDate = "", mStrToDate = "", mStrReason = "", mStrFromSession = "", mStrToSession = "";
    private boolean fromErrorFlag = false, toErrorFlag = false;
    /**
     * These lists are null until LoadSessions creates them. Their order matches the spinner
     * positions, so a spinner index can be used directly on the bean lists.
     */
    private List<LeaveReasonBean> mReasonBeanList;
    private List<LeaveSessionBean> mLeaveSessionBeanList;
    private List<String> mReasonList;
    /**
     * Both lists receive the same names in the same order, so a value has the same index in each.
     */
    private List<String> mSessionFromList, mSessionToList;
    /**
     * This one adapter over mSessionFromList is set on both session spinners.
     */
    private ArrayAdapter<String> mArrayAdapter;
    private ArrayAdapter<String> mArrayAdapter1;

    public FragmentAddLeaveRequest() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentAddLeaveRequest.TAG = "On Create";
        Log.d(FragmentAddLeaveRequest.TAG, MODULE);

        try {
            // mManager is kept for the toolbar back arrow set up in onCreateView.
            mContext = getActivity();
            mManager = getFragmentManager();
        } catch (Exception e) {
            Log.e(FragmentAddLeaveRequest.MODULE, FragmentAddLeaveRequest.TAG + " Exception Occurs : " + e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_add_leave_request, container, false);
        // The header and toolbar are static members of ActivityHome, so this changes the host's
        // shared toolbar. The back arrow pops this fragment off the back stack.
        ActivityHome.mHeader.setText("Add New Leave Request");
        ActivityHome.mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
        ActivityHome.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mManager.popBackStack();
            }
        });
        // InitView looks up views in mView, so it must run after the inflate above.
        InitView();
        return mView;
    }

    @Override
    public void onDestroyView() {
        // A cancelled Retrofit call reports through onFailure. Each onFailure here returns early
        // once getView() is null, so no alert or dialog work runs after the view is gone.
        if (mCallLeave != null) {
            mCallLeave.cancel();
        }
        // Dismisses the loading dialog so it does not stay on screen after this view is destroyed.
        cancelLoadingDialog();
        super.onDestroyView();
    }

    private void InitView() {
        mTvFromDate = mView.findViewById(R.id.tv_from_date_leave);
        mTvToDate = mView.findViewById(R.id.tv_to_date_leave);
        mTvErrorFromDate = mView.findViewById(R.id.tv_error_from_date_leave);
        mTvErrorToDate = mView.findViewById(R.id.tv_error_to_date_leave);
        mTvErrorFromSession = mView.findViewById(R.id.tv_error_from_session_leave);
        mTvErrorToSession = mView.findViewById(R.id.tv_error_to_session_leave);
        mTvErrorReason = mView.findViewById(R.id.tv_error_reason_leave);
        mSpinnerFromSession = mView.findViewById(R.id.spinner_from_session_leave);
        mSpinnerToSession = mView.findViewById(R.id.spinner_to_session_leave);
        mSpinnerReason = mView.findViewById(R.id.spinner_reason_leave);

        // The service must exist before any load below runs.
        mAPIPlaceHolder = RetrofitApp.getInstance().create(APIPlaceHolder.class);

        // When offline, nothing loads: the date fields keep their layout text and the spinners get
        // no adapters. The user has to reopen the screen to retry.
        if (AppUtils.isOnline(mContext))
            LoadServerDateTime();
        else
            AppUtils.showSnackBar(mView.findViewById(R.id.lyt_parent), getResources().getString(R.string.no_internet_connection));

        mTvFromDate.setOnClickListener(this);
        mTvToDate.setOnClickListener(this);
        mView.findViewById(R.id.btn_send_request_leave).setOnClickListener(this);
        mView.findViewById(R.id.btn_cancel_leave).setOnClickListener(this);

        // All three spinners report to the one onItemSelected, which tells them apart by view id.
        mSpinnerFromSession.setOnItemSelectedListener(this);
        mSpinnerToSession.setOnItemSelectedListener(this);
        mSpinnerReason.setOnItemSelectedListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_from_date_leave:
                // The dialog returns at once, so this reads the field's text as it was before the
                // user picks a date. The send case reads both fields again before validating.
                datePicker(mTvFromDate);
                mStrFromDate = mTvFromDate.getText().toString().trim();
                break;
            case R.id.tv_to_date_leave:
                datePicker(mTvToDate);
                mStrToDate = mTvToDate.getText().toString().trim();
                break;
            case R.id.btn_send_request_leave:
                mStrFromDate = mTvFromDate.getText().toString().trim();
                mStrToDate = mTvToDate.getText().toString().trim();
                // validation shows an error for the first failing field only. The request is sent
                // only when validation passes and the device is online.
                if (validation(mStrFromDate, mStrToDate, mStrFromSession, mStrToSession, mStrReason)) {
                    if (AppUtils.isOnline(mContext))
                        SendLeaveRequest();
                    else
                        AppUtils.showSnackBar(mView.findViewById(R.id.lyt_parent), getResources().getString(R.string.no_internet_connection));
                }
                break;
            case R.id.btn_cancel_leave:
                // Resets both dates to the server date and both session spinners to their first
                // entry. The reason spinner and the stored reason are left as they are.
                mTvFromDate.setText(mStrServerDate);
                mTvToDate.setText(mStrServerDate);
                mSpinnerFromSession.setSelection(0);
                mSpinnerToSession.setSelection(0);
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        switch (adapterView.getId()) {
            case R.id.spinner_from_session_leave:
                // When an adapter is set, the spinner selects position 0 and reports it here. So
                // after the load, the From and To session ids hold the first session's id without
                // any tap.
                mStrPatternId = mLeaveSessionBeanList.get(0).getPatterndId();
                mStrFromSession = mLeaveSessionBeanList.get(i).getSessionId();
                break;
            case R.id.spinner_to_session_leave:
                mStrPatternId = mLeaveSessionBeanList.get(0).getPatterndId();
                mStrToSession = mLeaveSessionBeanList.get(i).getSessionId();
                // This flags the To session when the To entry's index is lower than the From
                // entry's, so To must sit at the same or a later position in the shared list. A
                // value not found gives -1, so the check depends on both values being in these
                // lists.
                if (mSessionFromList.indexOf(mStrFromSession) > mSessionToList.indexOf(mStrToSession)) {
                    mTvErrorToSession.setText("* Please select valid session");
                    mTvErrorToSession.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.spinner_reason_leave:
                // Index i can be used on mReasonBeanList because mReasonList was built from it in
                // the same order.
                mStrReasonId = mReasonBeanList.get(i).getReasonId();
                mStrReason = mReasonBeanList.get(i).getReason();
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onDateTimeLoaded(boolean mIsSuccess, String Date, String Time) {
        if (mIsSuccess) {
            mStrServerDate = Date;
            mStrServerTime = Time;
            mTvFromDate.setText(mStrServerDate);
            mTvToDate.setText(mStrServerDate);
            LoadSessions();
        } else {
            if (mDialog != null && mDialog.isShowing())
                mDialog.dismiss();
            AppUtils.showAlert(mContext, "Leave Request", "Couldn't  load date and time \n Please try again...");
        }
    }

    @Override
    public void onLeaveSessionLoaded(boolean isSuccess, List<LeaveSessionBean> mLeaveSessionBeanList, List<LeaveReasonBean> mReasonBeanList, String mMessage) {
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
        if (isSuccess) {

            for (int i = 0; i < mLeaveSessionBeanList.size(); i++) {
                this.mLeaveSessionBeanList.add(mLeaveSessionBeanList.get(i));
                mSessionFromList.add(mLeaveSessionBeanList.get(i).getSessionName());
                mSessionToList.add(mLeaveSessionBeanList.get(i).getSessionName());
            }

            for (int i = 0; i < mReasonBeanList.size(); i++) {
                this.mReasonBeanList.add(mReasonBeanList.get(i));
                mReasonList.add(mReasonBeanList.get(i).getReason());
            }

            mArrayAdapter = new ArrayAdapter<String>(mContext, R.layout.spinner_layout, mSessionFromList);
            mArrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
            mSpinnerFromSession.setAdapter(mArrayAdapter);
            mSpinnerToSession.setAdapter(mArrayAdapter);

            mArrayAdapter1 = new ArrayAdapter<String>(mContext, R.layout.spinner_layout, mReasonList);
            mArrayAdapter1.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
            mSpinnerReason.setAdapter(mArrayAdapter1);
            mSpinnerReason.setAdapter(mArrayAdapter1);
        } else
            AppUtils.showAlert(mContext, "Leave Request", mMessage);
    }

    @Override
    public void onLeaveRequestLoaded(boolean isSuccess, String mMessage) {
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
        if (isSuccess) {
            mTvFromDate.setText(mStrServerDate);
            mTvToDate.setText(mStrServerDate);
            mSpinnerFromSession.setSelection(0);
            mSpinnerToSession.setSelection(0);
            mSpinnerReason.setSelection(0);
            AppUtils.showAlert(mContext, "Leave Request", mMessage);
        } else {
            AppUtils.showAlert(mContext, "Leave Request", mMessage);
        }
    }

    /**
     * The else-if chain stops at the first failing check, in this order: From date, To date, date
     * order, From session, To session, reason, session order. The later block only hides error
     * labels for fields that now pass. It returns true only when no check in the chain failed.
     */
    private boolean validation(String FromDate, String ToDate, String FromSession, String ToSession, String Reason) {

        boolean isValid = true;
        // Parsing uses the default locale. If a parse fails, the exception is printed and the Date
        // keeps its new Date() value, the current moment. Because To is parsed after From, a bad
        // From date leaves both unparsed.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        Date FromDt = new Date();
        Date ToDt = new Date();

        try {
            FromDt = format.parse(FromDate);
            ToDt = format.parse(ToDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The field still showing the R.string.date_format_leave placeholder means no date was
        // picked.
        if (FromDate.equalsIgnoreCase(getResources().getString(R.string.date_format_leave))) {
            isValid = false;
            mTvErrorFromDate.setVisibility(View.VISIBLE);
        } else if (ToDate.equalsIgnoreCase(getResources().getString(R.string.date_format_leave))) {
            isValid = false;
            mTvErrorToDate.setText("* Please select To date");
            mTvErrorToDate.setVisibility(View.VISIBLE);
        } else if (FromDt.after(ToDt)) {
            isValid = false;
            mTvErrorToDate.setText("* Please select valid To date");
            mTvErrorToDate.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(FromSession) || FromSession.equalsIgnoreCase("")) {
            isValid = false;
            fromErrorFlag = true;
            mTvErrorFromSession.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(ToSession) || ToSession.equalsIgnoreCase("")) {
            isValid = false;
            toErrorFlag = true;
            mTvErrorToSession.setText("* Please select To session");
            mTvErrorToSession.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(mStrReason) || Reason.equalsIgnoreCase("")) {
            isValid = false;
            toErrorFlag = true;
            mTvErrorReason.setText("* Please select reason");
            mTvErrorReason.setVisibility(View.VISIBLE);
        } else if (mSessionFromList.indexOf(FromSession) > mSessionToList.indexOf(ToSession)) {
            isValid = false;
            mTvErrorToSession.setText("Please select valid session");
            mTvErrorToSession.setVisibility(View.VISIBLE);
        }
        // This second pass never shows an error; it only hides labels. An error from an earlier
        // send therefore clears once the field is fixed.
        if (!FromDate.equalsIgnoreCase(getResources().getString(R.string.date_format_leave))) {
            mTvErrorFromDate.setVisibility(View.GONE);
        }

        // The To-date label is hidden when From is before To, or when both parse to the same
        // moment. For example, both fields holding the server date parse equal, so the label goes.
        if (!ToDate.equalsIgnoreCase(getResources().getString(R.string.date_format_leave)) && FromDt.before(ToDt)) {
            mTvErrorToDate.setVisibility(View.GONE);
        } else if (FromDt.equals(ToDt)) {
            mTvErrorToDate.setVisibility(View.GONE);
        }

        // Since these fields start as "" and are never set to null, this condition is true exactly
        // when the value is not empty.
        if (!TextUtils.isEmpty(FromSession) || !FromSession.equalsIgnoreCase("")) {
            mTvErrorFromSession.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mStrReason) || !Reason.equalsIgnoreCase("")) {
            mTvErrorReason.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(ToSession) || !ToSession.equalsIgnoreCase("")) {
            // The To-session label is hidden only when the session positions are in order, using
            // the same comparison as the chain.
            if (mSessionFromList.indexOf(FromSession) <= mSessionToList.indexOf(ToSession)) {
                mTvErrorToSession.setVisibility(View.GONE);
            }
        }
        return isValid;
    }

    /**
     * Shows the loading dialog and leaves it up on success, because LoadSessions shows none and
     * dismisses it when done. Each failure path dismisses it here.
     */
    private void LoadServerDateTime() {

        showLoadingDialog(mContext);
        mCallLeave = mAPIPlaceHolder.getServerDateTime();
        mCallLeave.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (!response.isSuccessful()) {
                    cancelLoadingDialog();
                    Log.d(TAG, response.message());
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name),
                            "Failed to get server date and time, please try again.");
                } else {

                    try {
                        // The Gson JsonElement is turned into text and parsed again with org.json.
                        // The response must be an object holding a "Table1" array.
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        JSONArray jsonArray = jsonObject.getJSONArray("Table1");
                        // Each row overwrites the fields, so the last row's Date and Time win. An
                        // empty array leaves the server date as it was and still goes on to
                        // LoadSessions.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            mStrServerDate = obj.optString("Date");
                            mStrServerTime = obj.optString("Time");
                            mTvFromDate.setText(mStrServerDate);
                            mTvToDate.setText(mStrServerDate);
                        }
                        // Called only after a parsed response, so sessions always load after the
                        // server date.
                        LoadSessions();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        cancelLoadingDialog();
                        AppUtils.showAlert(mContext, getResources().getString(R.string.app_name),
                                "Failed to get server date and time, please try again.");
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A call cancelled in onDestroyView ends here. With the view gone, it returns
                // before touching the dialog or resources.
                if (getView() == null) return;
                cancelLoadingDialog();
                Log.d(TAG, t.getMessage());
                AppUtils.showAlert(mContext, getResources().getString(R.string.app_name),
                        "Failed to get server date and time, please try again.");
            }
        });
    }

    private void LoadSessions() {

        // Each call makes new lists, so a reload starts from empty rather than adding to earlier
        // entries. The adapters below are built over these new lists.
        mLeaveSessionBeanList = new ArrayList<>();
        mReasonBeanList = new ArrayList<>();
        mReasonList = new ArrayList<>();
        mSessionFromList = new ArrayList<>();
        mSessionToList = new ArrayList<>();
        mCallLeave = mAPIPlaceHolder.getSessions(AppUtils.G_SCHOOLCODE, AppUtils.G_CLASSID);
        mCallLeave.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (!response.isSuccessful()) {
                    cancelLoadingDialog();
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name),
                            "Failed to get sessions, please try again.");
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    JSONArray jsonArray = jsonObject.getJSONArray("Session");
                    // The status code is read from the first element of the "Session" array. That
                    // same array is then read as session rows, element 0 included. An empty array
                    // throws JSONException and ends in the failure alert.
                    JSONObject object = jsonArray.getJSONObject(0);
                    String statusCode = object.getString("Status Code");

                    // Any code other than "01" leaves the lists empty, which leads to "No sessions
                    // available" below.
                    if (statusCode.equals("01")) {
                        JSONArray reasonArray = jsonObject.getJSONArray("LeaveReason");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            String sessionOrder = obj.optString("SessionOrder");
                            String sessionName = obj.optString("Name");
                            String maxAllowDays = obj.optString("MaximumAllowedDays");
                            String patternId = obj.optString("PatternId");
                            LeaveSessionBean leaveSessionBean = new LeaveSessionBean(sessionOrder, sessionName, maxAllowDays, patternId);
                            mLeaveSessionBeanList.add(leaveSessionBean);
                            mSessionFromList.add(leaveSessionBean.getSessionName());
                            mSessionToList.add(leaveSessionBean.getSessionName());
                        }

                        for (int i = 0; i < reasonArray.length(); i++) {
                            JSONObject obj = reasonArray.getJSONObject(i);
                            // getString throws if a reason lacks either key, which sends the whole
                            // load into the catch.
                            String reasonId = obj.getString("LEAVEREASONID");
                            String reason = obj.getString("LEAVEREASON");
                            LeaveReasonBean leaveReasonBean = new LeaveReasonBean(reasonId, reason);
                            mReasonBeanList.add(leaveReasonBean);
                            mReasonList.add(leaveReasonBean.getReason());
                        }
                    }

                    // Adapters are set only when there is at least one session. Sessions with no
                    // reasons still fill both session spinners and leave the reason spinner empty.
                    if (mLeaveSessionBeanList.size() > 0) {
                        mArrayAdapter = new ArrayAdapter<String>(mContext, R.layout.spinner_layout, mSessionFromList);
                        mArrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                        mSpinnerFromSession.setAdapter(mArrayAdapter);
                        // Both spinners share one adapter, so their positions match
                        // mLeaveSessionBeanList.
                        mSpinnerToSession.setAdapter(mArrayAdapter);

                        mArrayAdapter1 = new ArrayAdapter<String>(mContext, R.layout.spinner_layout, mReasonList);
                        mArrayAdapter1.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                        mSpinnerReason.setAdapter(mArrayAdapter1);
                        cancelLoadingDialog();
                    } else {
                        cancelLoadingDialog();
                        AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "No sessions available");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    cancelLoadingDialog();
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name),
                            "Failed to get sessions, please try again.");
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                if (getView() == null) return;
                Log.d(TAG, t.getMessage());
                cancelLoadingDialog();
                AppUtils.showAlert(mContext, getResources().getString(R.string.app_name),
                        "Failed to get sessions, please try again.");
            }
        });
    }

    private void SendLeaveRequest() {
        showLoadingDialog(mContext);
        // Sends the session ids and the reason id rather than their display text. The pattern id
        // comes from the first session bean, and the school, user and class values come from
        // AppUtils.
        mCallLeave = mAPIPlaceHolder.sendNewLeaveRequest(AppUtils.G_SCHOOLCODE, AppUtils.G_USERID, AppUtils.G_CLASSID, mStrFromDate,
                mStrToDate, mStrFromSession, mStrToSession, mStrReasonId, mStrPatternId);
        mCallLeave.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    // There is no isSuccessful check here. Retrofit gives a null body for a
                    // non-2xx response, so toString throws, and the catch shows the generic
                    // failure.
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    JSONArray jsonArray = jsonObject.getJSONArray("LeaveRequest");
                    String statusCode = "";
                    // Only the last row's status code is kept. An empty array leaves it as "",
                    // which falls to the default branch.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        statusCode = jsonObject1.optString("Status Code");
                    }

                    cancelLoadingDialog();
                    // "01" clears the form and reports success; "02" to "06" are server refusals,
                    // each with its own message; any other code gets the generic failure.
                    switch (statusCode) {
                        case "01":
                            mTvFromDate.setText(mStrServerDate);
                            mTvToDate.setText(mStrServerDate);
                            mSpinnerFromSession.setSelection(0);
                            mSpinnerToSession.setSelection(0);
                            mSpinnerReason.setSelection(0);
                            AppUtils.showAlert(mContext, "Leave Request", "Leave Request sent Successfully...");
                            break;
                        case "02":
                            AppUtils.showAlert(mContext, "Leave Request", "From Date does not fall in the current academic year");
                            break;
                        case "03":
                            AppUtils.showAlert(mContext, "Leave Request", "To date does not fall in the current academic year");
                            break;
                        case "04":
                            AppUtils.showAlert(mContext, "Leave Request", "The date you have selected is a holiday");
                            break;
                        case "05":
                            AppUtils.showAlert(mContext, "Leave Request", "Leave request already applied");
                            break;
                        case "06":
                            AppUtils.showAlert(mContext, "Leave Request", "Leave already exits in the date range and session");
                            break;
                        default:
                            AppUtils.showAlert(mContext, getResources().getString(R.string.app_name),
                                    "Failed to send leave request, please try again.");
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    cancelLoadingDialog();
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name),
                            "Failed to send leave request, please try again.");
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                if (getView() == null) return;
                Log.d(TAG, t.getMessage());
                cancelLoadingDialog();
                AppUtils.showAlert(mContext, getResources().getString(R.string.app_name),
                        "Failed to send leave request, please try again.");
            }
        });
    }

    /**
     * Opens a date dialog set to the server date, with earlier days blocked, and writes the picked
     * day into tv as dd/MM/yyyy. Nothing opens until the server date has loaded and parsed.
     */
    private void datePicker(final TextView tv) {

        final Calendar c = Calendar.getInstance();
        int year = 0;
        int month = 0;
        int day = 0;
        long serverTimeInMillis = 0;
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US);
        try {

            if (!mStrServerDate.equalsIgnoreCase("") && !TextUtils.isEmpty(mStrServerDate)) {
                // Takes the first five characters of the time, as HH:mm. A shorter time string
                // throws StringIndexOutOfBoundsException, which the ParseException catch does not
                // handle.
                Date date = format.parse(mStrServerDate + " " + mStrServerTime.substring(0, 5));
                c.setTime(date);
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);
                serverTimeInMillis = date.getTime();
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // year stays 0 when the server date is empty or fails to parse, so no dialog is shown.
        if (year != 0) {
            DatePickerDialog datePickerDialog;

            DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                    SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

                    // A fresh Calendar keeps today's time of day, but only the date part is
                    // formatted. monthOfYear is zero-based like Calendar.MONTH, so index 0 becomes
                    // "01" in the text.
                    Calendar c = Calendar.getInstance();
                    c.set(Calendar.YEAR, year);
                    c.set(Calendar.MONTH, monthOfYear);
                    c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    tv.setText(format.format(c.getTime()));
                }
            };

            datePickerDialog = new DatePickerDialog(mContext, mDateSetListener, year, month, day);
            // The minimum comes from the server moment rather than the device clock, so a wrong
            // device clock does not move the earliest day. It is set one second before that
            // moment.
            datePickerDialog.getDatePicker().setMinDate(serverTimeInMillis - 1000);
            datePickerDialog.show();
        }
    }

    private void showLoadingDialog(Context context) {
        // Each call replaces mDialog. After that, cancelLoadingDialog can only reach the newest
        // dialog.
        mDialog = AppUtils.progressDialog(context);
        if (mDialog != null && !mDialog.isShowing())
            mDialog.show();

    }

    /**
     * Does nothing when there is no dialog or it is already hidden, so every success and failure
     * path can call it.
     */
    private void cancelLoadingDialog() {
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
    }
}
