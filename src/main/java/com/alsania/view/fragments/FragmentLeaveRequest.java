/*
 * Shows the current student's leave requests fetched from the server, and opens the screen for
 * adding a new one. Every start of the fragment and every tap of the sync menu item runs
 * loadLeaveRequests. That method shows a modal progress dialog, enqueues one Retrofit call and, in
 * the callback, turns the JSON reply into LeaveRequestsBean objects for showLeaveRequests. The
 * pending call and the dialog are kept in fields so that the dialog's back key and onDestroyView
 * can cancel or dismiss them. The toolbar title and navigation are set through static fields of
 * ActivityHome, so the fragment must be hosted by that activity.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alsania.R;
import com.alsania.adapters.LeaveRequestAdapter;
import com.alsania.apputil.AppUtils;
import com.alsania.databinding.FragmentLeaveRequestBinding;
import com.alsania.models.LeaveRequestsBean;
import com.alsania.repository.retrofit.APIPlaceHolder;
import com.alsania.repository.retrofit.RetrofitApp;
import com.alsania.view.activities.ActivityHome;
import com.google.gson.JsonElement;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The leave requests already sent for the current student, with their status; the add button opens
 * FragmentAddLeaveRequest, and the list reloads when that screen is closed.
 */
public class FragmentLeaveRequest extends Fragment {
    public static final String MODULE = "FragmentLeaveRequest";
    /**
     * Static and rewritten at the start of each method, so a log line carries the name of the last
     * method entered; inside the asynchronous callbacks it may already name a later method.
     */
    public static String TAG = "";
    /**
     * Used both as the fragment tag and as the back-stack entry name when the add screen is
     * opened.
     */
    public static String FRAGMENT_TITLE = "";

    private Context mContext;
    private Activity mActivity;
    private FragmentManager mManager;
    private FragmentLeaveRequestBinding mBinding;
    private APIPlaceHolder mAPIPlaceHolder;
    /**
     * Always the latest load, kept so the dialog's back key and onDestroyView can cancel the
     * request in flight.
     */
    private Call<JsonElement> mCallLeaveRequests;
    /**
     * Replaced by a new progress dialog on every load.
     */
    private Dialog mDialog;

    public FragmentLeaveRequest() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = "onCreate";
        Log.d(MODULE, TAG);
        try {
            mContext = getActivity();
            mActivity = getActivity();
            // The manager holding this fragment, used to pop back and to run the replace
            // transaction that opens the add screen.
            mManager = getFragmentManager();
        } catch (Exception e) {
            Log.e(MODULE, TAG + " Exception Occurs : " + e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TAG = "onCreateView:";
        Log.d(MODULE, TAG);
        mBinding = FragmentLeaveRequestBinding.inflate(inflater, container, false);
        try {
            // Without this the sync item from menu_sync is not added to the toolbar.
            setHasOptionsMenu(true);
            mAPIPlaceHolder = RetrofitApp.getInstance().create(APIPlaceHolder.class);
            ActivityHome.mHeader.setText("Leave Request");
            ActivityHome.mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
            ActivityHome.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mManager.popBackStack();
                }
            });
            mBinding.floatingAddLeaveRequest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GotoAddLeaveRequestFragment();
                }
            });
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }
        return mBinding.getRoot();
    }

    /**
     * Loading here rather than once in onCreate is what refreshes the list after the add screen
     * closes: replace puts this fragment on the back stack, and popping back to it runs onStart
     * again.
     */
    @Override
    public void onStart() {
        super.onStart();
        TAG = "onStart:";
        Log.d(MODULE, TAG);
        // Re-read on every start so the field matches the manager currently holding the fragment.
        mManager = getFragmentManager();
        if (AppUtils.isOnline(mContext)) {
            loadLeaveRequests();
        } else {
            AppUtils.showSnackBar(mBinding.lytParent, getResources().getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling ends the call in onFailure, which finds getView() null and returns without
        // touching the destroyed view.
        if (mCallLeaveRequests != null) {
            mCallLeaveRequests.cancel();
        }
        cancelLoadingDialog();
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_sync, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.sync_info) {
            if (AppUtils.isOnline(mContext)) {
                loadLeaveRequests();
            } else {
                AppUtils.showSnackBar(mBinding.lytParent, getResources().getString(R.string.no_internet_connection));
            }
        }
        // True is returned for every item, so menu selections made on this screen are treated as
        // handled here.
        return true;
    }

    private void loadLeaveRequests() {
        TAG = "loadLeaveRequests";
        Log.d(MODULE, TAG);
        showLoadingDialog(mContext);
        // Filled only by onResponse; when it stays empty, showLeaveRequests shows the no-requests
        // text.
        final List<LeaveRequestsBean> leaveRequestsList = new ArrayList<>();
        mCallLeaveRequests = mAPIPlaceHolder.getLeaveRequests(AppUtils.G_SCHOOLCODE, AppUtils.G_USERID);
        mCallLeaveRequests.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                cancelLoadingDialog();
                if (!response.isSuccessful()) {
                    AppUtils.showAlert(mActivity, getResources().getString(R.string.app_name), "Failed to load leave requests");
                    return;
                }
                try {
                    // The Gson element is turned back into JSON text and parsed again with
                    // org.json.
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    // Any status other than "01" means the student has no leave requests.
                    if (jsonObject.optString("Status Code").equals("01")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("LeaveRequests");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject leaveObject = jsonArray.getJSONObject(i);
                            leaveRequestsList.add(new LeaveRequestsBean(leaveObject.getString("FromDate"),
                                    leaveObject.getString("ToDate"), leaveObject.getString("FromSession"),
                                    leaveObject.getString("ToSession"), leaveObject.getString("Status")));
                        }
                    }
                    // Also reached with an empty list, so a status other than "01" shows the empty
                    // text rather than an error.
                    showLeaveRequests(leaveRequestsList);
                } catch (JSONException e) {
                    Log.e(MODULE, TAG + " Exception Occurs : " + e.getMessage());
                    // Entries parsed before the bad one are still shown; for example, if the third
                    // of five entries has no Status, the first two appear together with the alert.
                    showLeaveRequests(leaveRequestsList);
                    AppUtils.showAlert(mActivity, getResources().getString(R.string.app_name), "Failed to load leave requests");
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A null view means the view was destroyed, as after the cancel in onDestroyView,
                // so no dialog or widget is touched.
                if (getView() == null) return;
                cancelLoadingDialog();
                // Cancellation comes from the back key in the loading dialog; the list is still
                // empty at this point, so the empty text is shown instead of an error alert.
                if (mCallLeaveRequests.isCanceled()) {
                    showLeaveRequests(leaveRequestsList);
                } else if (t instanceof SocketTimeoutException) {
                    AppUtils.showAlert(mActivity, getResources().getString(R.string.app_name), "Connection time out please try again.");
                } else {
                    AppUtils.showAlert(mActivity, getResources().getString(R.string.app_name), "Failed to load leave requests");
                }
            }
        });
    }

    /**
     * Creates a new layout manager and adapter on every call, so each load replaces the rows
     * instead of adding to them.
     */
    private void showLeaveRequests(List<LeaveRequestsBean> leaveRequestsList) {
        TAG = "showLeaveRequests";
        Log.d(MODULE, TAG);
        if (leaveRequestsList.size() > 0) {
            mBinding.tvNoLeaveRequests.setVisibility(View.GONE);
            mBinding.recyclerViewLeave.setVisibility(View.VISIBLE);
            mBinding.recyclerViewLeave.setLayoutManager(new LinearLayoutManager(mContext));
            mBinding.recyclerViewLeave.setAdapter(new LeaveRequestAdapter(leaveRequestsList));
        } else {
            mBinding.recyclerViewLeave.setVisibility(View.GONE);
            mBinding.tvNoLeaveRequests.setVisibility(View.VISIBLE);
        }
    }

    private void GotoAddLeaveRequestFragment() {
        TAG = "GotoAddLeaveRequestFragment";
        Log.d(MODULE, TAG);
        try {
            FRAGMENT_TITLE = "Add Leave Request";
            FragmentAddLeaveRequest mFragment = new FragmentAddLeaveRequest();
            FragmentTransaction ft = mManager.beginTransaction();
            ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.popup_enter, R.anim.popup_exit);
            // replace removes this fragment's view from content_frame, and addToBackStack lets the
            // back action return to it, which triggers the reload in onStart.
            ft.replace(R.id.content_frame, mFragment, FRAGMENT_TITLE);
            ft.addToBackStack(FRAGMENT_TITLE);
            ft.commit();
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }
    }

    private void showLoadingDialog(Context context) {
        // A new dialog is created for every call, and mDialog always points at the newest one.
        mDialog = AppUtils.progressDialog(context);
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
            mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Back cancels the request and closes the dialog, returning true so the key is
                    // not passed on; the cancelled call then ends in onFailure.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        mCallLeaveRequests.cancel();
                        mDialog.dismiss();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Does nothing when there is no dialog or it is already closed, so both callbacks and
     * onDestroyView can call it.
     */
    private void cancelLoadingDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
