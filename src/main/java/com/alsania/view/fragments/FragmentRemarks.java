/*
 * Loads today's remarks for the current school code and user through a Retrofit call, parses the
 * JSON reply into ViewRemarks objects, and shows them in a RecyclerView or, if there are none, in
 * a no-remarks text. onCreate stores the context and fragment manager, and onCreateView builds the
 * UI and takes over the shared home toolbar. After that, onStart, the sync menu item and
 * swipe-to-refresh each call loadRemarks when the device is online and show a snackbar when it is
 * not. loadRemarks shows a progress dialog and enqueues the call, keeping it in mCallRemarks so
 * that onStop and the dialog's back key can cancel it. The callbacks dismiss the dialog, then
 * either render the list or show an alert.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsania.R;
import com.alsania.apputil.AppUtils;
import com.alsania.models.ViewRemarks;
import com.alsania.repository.retrofit.APIPlaceHolder;
import com.alsania.repository.retrofit.RetrofitApp;
import com.alsania.view.activities.ActivityHome;
import com.google.gson.JsonElement;

import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentRemarks extends Fragment {
    public static final String MODULE ="FragmentRemarks";
    /**
     * Static and reassigned at the start of most methods, so every instance shares it and a log
     * line carries the name of whichever method set it last.
     */
    public static String TAG = "";
    public static String FRAGMENT_TITLE = "";


    /**
     * mContext and mActivity both hold the same getActivity() result; the callbacks use either one
     * for alerts.
     */
    private Context mContext;
    private Activity mActivity;
    private FragmentManager mManager;
    private TextView mTvNoRemarks;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;

    //Retrofit
    private Call<JsonElement> mCallRemarks;
    /**
     * A new list is created for each load and filled by the response callback, so results never
     * pile up across reloads.
     */
    private ArrayList<ViewRemarks> mRemarksList;
    private APIPlaceHolder mAPIPlaceHolder;

    /**
     * Holds the dialog from the latest showLoadingDialog, which cancelLoadingDialog and the
     * back-key listener act on.
     */
    private Dialog mDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = "onCreate";
        Log.d(MODULE, TAG);

        try{
            mContext = getActivity();
            mActivity = getActivity();
            // Starts as the child fragment manager; onStart later replaces it with
            // getFragmentManager(), so the toolbar's back arrow pops the host's back stack once
            // the fragment has started.
            mManager = getChildFragmentManager();
        }catch(Exception ex){
            Log.e(MODULE, TAG+" Exception Occurs : "+ex);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        TAG = "onCreateView:";
        Log.d(MODULE,TAG);

        View myView = inflater.inflate(R.layout.fragment_remarks, container, false);

        try {
            setHasOptionsMenu(true);
            if (myView!= null) {
                // The API proxy must exist before onStart runs, because loadRemarks calls it
                // without a null check.
                mAPIPlaceHolder = RetrofitApp.getInstance().create(APIPlaceHolder.class);

                initUI(myView);

                // ActivityHome's header and toolbar are static and shared, so this fragment sets
                // its own title and a back arrow that pops mManager.
                ActivityHome.mHeader.setText(getResources().getString(R.string.lbl_Remarks));
                ActivityHome.mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
                ActivityHome.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mManager.popBackStack();
                    }
                });
            }
        } catch (Exception ex) {
            Log.e(MODULE, TAG +", Exception Occurs "+ex);
        }
        return myView;
    }

    private void initUI(View myView) {
        TAG = "initUI";
        Log.d(MODULE,TAG);

        try{
            mRecyclerView = myView.findViewById(R.id.lst_remarks);
            mTvNoRemarks = myView.findViewById(R.id.txtNoMessage);
            //Swipe Refresh
            mSwipeRefreshLayout = myView.findViewById(R.id.swiperefresh);
            // onRefreshListener is a field initializer, so it is already set by the time initUI
            // runs.
            mSwipeRefreshLayout.setOnRefreshListener(onRefreshListener);

        }catch(Exception ex){
            Log.e(MODULE, TAG+", Exception Occurs "+ex);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        TAG ="onStart:";
        Log.d(MODULE,TAG);
        mManager = getFragmentManager();
        if (AppUtils.isOnline(mContext)) {
            loadRemarks();
        } else {
            AppUtils.showSnackBar(getView(), getResources().getString(
                    R.string.no_internet_connection));
        }
   }

    @Override
    public void onStop() {
        super.onStop();
        // A pending load is cancelled here; onStart loads the remarks again.
        if (mCallRemarks != null) {
            mCallRemarks.cancel();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_sync, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.sync_info){
            if (AppUtils.isOnline(mContext)) {
                loadRemarks();
            } else {
                AppUtils.showSnackBar(getView(), getResources().getString(
                        R.string.no_internet_connection));
            }
        }
        // Returns true for every item, including items other than sync_info, so the event always
        // counts as handled here.
        return true;
    }

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The swipe spinner is hidden at once, because the loading dialog shows progress
            // instead.
            mSwipeRefreshLayout.setRefreshing(false);
            //Reload the remarks
            if (AppUtils.isOnline(mContext)) {
                loadRemarks();
            } else {
                AppUtils.showSnackBar(getView(), getResources().getString(
                        R.string.no_internet_connection));
            }
        }
    };

    //Load Remarks.
    private void loadRemarks() {
        //Loading Dialog.
        showLoadingDialog(mContext);
        //Get Today's Date
        final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        // The pattern gives a two-digit day, a two-digit month and a four-digit year, separated by
        // slashes, in the device's default locale. This string is sent as the date filter.
        String date = sdf.format(new Date());

        // Kept in a field so onStop, the back-key listener and onFailure can cancel the call or
        // check whether it was cancelled. A new load overwrites the reference.
        mCallRemarks = mAPIPlaceHolder.getRemarks(AppUtils.G_SCHOOLCODE, AppUtils.G_USERID, date);
        mRemarksList = new ArrayList<>();
        mCallRemarks.enqueue(new Callback<JsonElement>() {
        @Override
        public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
            try {
            if (response.isSuccessful()) {
                // A null body makes requireNonNull throw a NullPointerException, which the
                // JSONException handler below does not catch.
                String jsonData = Objects.requireNonNull(response.body()).toString();
                JSONObject jsonObject = new JSONObject(jsonData);
                // Only status "01" is parsed. Any other status leaves the list empty, so the
                // no-remarks text appears instead of an alert.
                if (jsonObject.optString("Status Code").equals("01")) {
                    JSONArray mJsonArray = jsonObject.optJSONArray("RemarkView");
                    if (mJsonArray != null) {
                        for (int i = 0; i < mJsonArray.length(); i++) {
                            JSONObject remarkObject = mJsonArray.optJSONObject(i);
                            // optString returns an empty string for a missing key, so absent
                            // fields show as blank text.
                            String strClass = remarkObject.optString("CLASS");
                            String strName = remarkObject.optString("NAME");
                            String strDateOfFact = remarkObject.optString("DATEOFACT");
                            String strActOfDiscipline = remarkObject.optString("ACTOFINDISCIPLINE");
                            String strRemarkType = remarkObject.optString("Remark Type");
                            String strActionTaken = remarkObject.optString("Action Taken");
                            // The constructor order is class, name, date of fact, act of
                            // indiscipline, remark type, action taken.
                            mRemarksList.add(new ViewRemarks(strClass, strName, strDateOfFact, strActOfDiscipline,strRemarkType,strActionTaken));
                        }
                    }
                }
                cancelLoadingDialog();
                showRemarks(mRemarksList);
            } else {
                cancelLoadingDialog();
                // On a non-2xx HTTP reply, only an alert is shown and showRemarks is not called,
                // so the previous list stays on screen.
                AppUtils.showAlert(mContext, getResources().getString(
                        R.string.app_name), "couldn't get remarks, please try again.");
            }
            } catch (JSONException e) {
                e.printStackTrace();
                //Stop Loading Dialog.
                cancelLoadingDialog();
                // On a parse error, the entries parsed before the error are still shown, and the
                // alert follows.
                showRemarks(mRemarksList);
                AppUtils.showAlert(mActivity, getResources().getString(
                R.string.app_name), "couldn't get remarks, please try again.");
            }
        }

        @Override
        public void onFailure(Call<JsonElement> call, Throwable t) {
            //Stop Loading Dialog.
            cancelLoadingDialog();
            // A cancel from onStop or the back key also ends up here. The list has not been filled
            // at that point, so the no-remarks text is shown and no alert appears.
            if (mCallRemarks.isCanceled()) {
                showRemarks(mRemarksList);
            } else {
                // Timeouts get their own message. Every other failure gets a generic one.
                if (t instanceof SocketTimeoutException) {
                    // "Connection Timeout";
                    AppUtils.showAlert(mActivity, getResources().getString(
                        R.string.app_name), "Connection time out please try again.");

                } else {
                    AppUtils.showAlert(mActivity, getResources().getString(
                        R.string.app_name), "Failed to load remarks");
                }
            }
        }
        });
    }

    //Show remarks
    private void showRemarks(ArrayList<ViewRemarks> RemarksList) {
        TAG = "showRemarks";
        Log.d(MODULE, TAG);

        // An empty list hides the RecyclerView and shows the no-remarks text.
        if (RemarksList.size() > 0) {
            mTvNoRemarks.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mRecyclerView.setHasFixedSize(true);
            // A new adapter and layout manager are set on each load, so the left-to-right layout
            // animation plays again for every refresh.
            RemarksAdapter remarkssAdapter = new RemarksAdapter(RemarksList);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(mContext,
                    R.anim.item_layout_left_to_right_anim));
            mRecyclerView.setAdapter(remarkssAdapter);
        } else{
            mRecyclerView.setVisibility(View.GONE);
            mTvNoRemarks.setVisibility(View.VISIBLE);
        }
    }

    //Loading Dialog
    private void showLoadingDialog(Context context) {
        mDialog = AppUtils.progressDialog(context);
        // The dialog is shown only when it is not already showing, and the key listener is
        // attached just after it appears.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
            mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    // onKey fires for both the key-down and key-up of back. Returning true
                    // consumes the event after the call is cancelled and the dialog is dismissed,
                    // which routes the callback to onFailure's cancelled branch.
                    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        mCallRemarks.cancel();
                        mDialog.dismiss();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    //Cancel Dialog.
    private void cancelLoadingDialog() {
        // Both checks let the callbacks call this even when no dialog was created or it was
        // already dismissed by the back key.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    //REMARK ADAPTER
    private class RemarksAdapter extends RecyclerView.Adapter<RemarksAdapter.ViewHolder> {
        /**
         * Keeps a reference to the list passed in, not a copy.
         */
        List<ViewRemarks> remarksList;
        RemarksAdapter(List<ViewRemarks> remarksList) {
            this.remarksList = remarksList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_remark,
                    parent, false);
            return new ViewHolder(convertView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            try {
                // Each row binds four text fields from its ViewRemarks. Any exception is printed,
                // and the row keeps whatever its views held before.
                ViewRemarks dmodel = remarksList.get(position);
                holder.mTxtDate.setText(dmodel.getStrDateOfFact());
                holder.mTxtRemark.setText(dmodel.getStrActOfDiscipline());
                holder.mTxtRemarkType.setText(dmodel.getStrRemarkType());
                holder.mTxtActionTaken.setText(dmodel.getStrActionTaken());
                //Hide Action Taken fields for this school code.
                holder.layoutActionTaken.setVisibility((AppUtils.G_SCHOOLCODE.equals("DBEMREXC")) ? View.GONE : View.VISIBLE);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return remarksList.size();
        }

        @Override
        public long getItemId(int position) { return position; }

        @Override
        public int getItemViewType(int position) { return position; }


        /**
         * Looks up the row's views once, when the holder is created, so binding only sets text and
         * visibility.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            TextView mTxtRemark;
            TextView mTxtRemarkType,mTxtActionTaken;
            TextView mTxtDate;
            LinearLayout layoutActionTaken;

            ViewHolder(View itemView) {
                super(itemView);
                mTxtRemark = itemView.findViewById(R.id.stuRemarks);
                mTxtRemarkType = itemView.findViewById(R.id.textViewRemarkType);
                mTxtActionTaken = itemView.findViewById(R.id.textViewActionTaken);
                mTxtDate = itemView.findViewById(R.id.remarkDate);
                layoutActionTaken = itemView.findViewById(R.id.layoutActionTaken);

            }
        }
    }
}
