/*
 * Lists the online class sessions scheduled for one day, starting with today's date and fetching
 * again whenever another date is picked. Each fetch sends the school code, the chosen date in
 * dd/MM/yyyy form and the class id from AppUtils. It parses the VideoMeet array into OnlineSession
 * objects and hands the list to showSessions, which switches between the RecyclerView and a
 * no-sessions text. A progress dialog covers each request and lets the back key cancel it, and
 * onDestroyView cancels any running call so its callback stops before touching a removed view.
 */
package com.alsania.view.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsania.R;
import com.alsania.adapters.OnlineClassAdapter;
import com.alsania.apputil.AppUtils;
import com.alsania.models.OnlineSession;
import com.alsania.repository.retrofit.APIPlaceHolder;
import com.alsania.repository.retrofit.RetrofitApp;
import com.alsania.view.activities.ActivityHome;
import com.google.gson.JsonElement;

import java.net.SocketTimeoutException;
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

public class FragmentViewOnlineClasses extends Fragment {

    private Context mContext;

    private FragmentManager mManager;

    private RecyclerView mRecyclerView;

    private TextView mTextViewDate, mTextViewNoSessions;

    private RelativeLayout mLayoutDate;

    private APIPlaceHolder mAPIPlaceHolder;

    /**
     * The latest call, kept so the back-key handler and onDestroyView can cancel it; each new
     * fetch replaces it.
     */
    private Call<JsonElement> mCallOnlineClasses;

    /**
     * Replaced on every showLoadingDialog call, so it refers to the dialog of the most recent
     * request.
     */
    private Dialog mDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        mManager = getFragmentManager();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_online_classes, container, false);

        ActivityHome.mHeader.setText("Online Sessions");
        ActivityHome.mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
        ActivityHome.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mManager.popBackStack();
            }
        });

        mLayoutDate = view.findViewById(R.id.dateLayout);

        mTextViewDate = view.findViewById(R.id.txtCircularDate);

        mRecyclerView = view.findViewById(R.id.recyclerViewSession);

        mTextViewNoSessions = view.findViewById(R.id.textViewNoSession);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loading the APIPlaceHolder from Retrofit Instance.
        mAPIPlaceHolder = RetrofitApp.getInstance().create(APIPlaceHolder.class);

        // The same dd/MM/yyyy string is shown and sent to the API, so the first fetch is for
        // today's date in the device locale.
        String mDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());

        mTextViewDate.setText(mDate);

        mLayoutDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog(mTextViewDate);
            }
        });

        // When offline no request is made; the empty state is shown with an alert instead.
        if(AppUtils.isOnline(mContext)){
            getSessionThroughAPI(mDate);
        }else{
            mRecyclerView.setVisibility(View.GONE);
            mTextViewNoSessions.setVisibility(View.VISIBLE);
            AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), getResources().getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling makes Retrofit call onFailure, where the getView() check returns early once
        // the view is gone.
        if (mCallOnlineClasses != null) {
            mCallOnlineClasses.cancel();
        }
        cancelLoadingDialog();
        super.onDestroyView();
    }

    private void getSessionThroughAPI(@NonNull String mDate) {
        showLoadingDialog(mContext);
        // A fresh list per request, captured by the callback, so results from different dates
        // never mix.
        List<OnlineSession> onlineSessionList = new ArrayList<>();

        mCallOnlineClasses = mAPIPlaceHolder.getOnlineClasses(AppUtils.G_SCHOOLCODE, mDate, AppUtils.G_CLASSID);
        mCallOnlineClasses.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                // A non-2xx response ends with an alert and leaves the rows from the previous
                // request on screen.
                if (!response.isSuccessful()) {
                    cancelLoadingDialog();
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to get session details");
                    return;
                }

                try{
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    // Only status "01" is parsed; any other status leaves the list empty, which
                    // showSessions displays as no sessions.
                    if(jsonObject.getString("Status Code").equals("01")){
                        JSONArray jsonArray = jsonObject.getJSONArray("VideoMeet");
                        for(int i = 0 ; i < jsonArray.length(); i++){
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            String mSubject = jsonObject1.getString("SUBJECT");
                            String mSubjectId = jsonObject1.getString("SUBJECTID");
                            String mClassId = jsonObject1.getString("CLASSID");
                            String mClassName = jsonObject1.getString("CLASS");
                            String mTimeFrom = jsonObject1.getString("TIMEFROM");
                            String mTimeTo = jsonObject1.getString("TIMETO");
                            String mVideoUrl = jsonObject1.getString("VIDEOURL");

                            // Entries with an empty TIMEFROM are skipped, and each kept session
                            // stores the requested date rather than a date from the response.
                            if(!mTimeFrom.equals("")){
                                OnlineSession onlineSession = new OnlineSession(mDate, mTimeFrom, mTimeTo, mClassName, mClassId, mSubjectId, mSubject, mVideoUrl);
                                onlineSessionList.add(onlineSession);
                            }
                        }
                    }
                    cancelLoadingDialog();
                    showSessions(onlineSessionList);
                }catch(JSONException e){
                    e.printStackTrace();
                    cancelLoadingDialog();
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to get session details");
                    showSessions(onlineSessionList);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                // Returns once the view is gone, as happens after onDestroyView cancels the call.
                if (getView() == null) return;
                cancelLoadingDialog();
                // A cancel from the back key passes the still-empty list, so the no-sessions text
                // replaces any earlier results.
                if (mCallOnlineClasses.isCanceled()) {
                    showSessions(onlineSessionList);
                } else if ((t instanceof SocketTimeoutException)) {
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Connection time out please try again.");
                } else {
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to get session details");
                }
            }
        });
    }

    /**
     * A null or empty list hides the RecyclerView and shows the text; otherwise a new adapter and
     * layout manager are set each time, replacing the previous date's rows.
     */
    private void showSessions(List<OnlineSession> onlineSessionList) {
        if(onlineSessionList == null || onlineSessionList.size() <= 0){
            mRecyclerView.setVisibility(View.GONE);
            mTextViewNoSessions.setVisibility(View.VISIBLE);
        }else{
            mTextViewNoSessions.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            OnlineClassAdapter onlineClassAdapter = new OnlineClassAdapter(onlineSessionList, mContext);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(onlineClassAdapter);
        }
    }

    /**
     * Opens on the current date each time, not on the date last picked.
     */
    private void datePickerDialog(final TextView textView) {
        java.util.Calendar calendar = Calendar.getInstance();
        // The values go to DatePickerDialog and come back in onDateSet in year, month, day order.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        if (year != 0) {
            DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                    java.util.Calendar calendar = java.util.Calendar.getInstance();
                    calendar.set(java.util.Calendar.YEAR, year);
                    calendar.set(java.util.Calendar.MONTH, month);
                    calendar.set(java.util.Calendar.DAY_OF_MONTH, dayOfMonth);
                    textView.setText(simpleDateFormat.format(calendar.getTime()));
                    // The request uses the text just written, so the displayed and requested dates
                    // match.
                    getSessionThroughAPI(textView.getText().toString().trim());
                }
            }, year, month, dayOfMonth);
            datePickerDialog.show();
        }
    }

    /**
     * Whatever AppUtils.progressDialog returns replaces mDialog, and the show call and key
     * listener apply to that instance.
     */
    private void showLoadingDialog(@NonNull Context mContext) {
        mDialog = AppUtils.progressDialog(mContext);
        if(!mDialog.isShowing()){
            mDialog.show();
            mDialog.setOnKeyListener(new Dialog.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        // Back cancels the running call and closes the dialog, consuming the key;
                        // the cancel then reaches the isCanceled branch in onFailure.
                        mCallOnlineClasses.cancel();
                        mDialog.dismiss();
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }
    }

    /**
     * Does nothing when no dialog exists or it is already closed, so both callbacks and
     * onDestroyView can call it.
     */
    private void cancelLoadingDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

}
