/*
 * Loads one class's timetable from the school API, turns the JSON reply into a flat list of string
 * rows, and shows them as a numbered list with up to six value columns. onCreateView builds the
 * API client and finds the views. onStart then starts a load, and swipe-to-refresh and the sync
 * menu item start one too when the device is online. Each load shows a modal progress dialog and
 * enqueues a Retrofit call; its callback parses the reply and passes rows to showTimetable, which
 * stores them in mTimetableList for the adapter. onStop cancels the call and dismisses the dialog.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsania.R;
import com.alsania.apputil.AppUtils;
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

public class  FragmentTimetable extends Fragment {
    public static final String MODULE = "Fragment Timetable";
    private Context mContext;
    private Activity mActivity;
    /**
     * TAG is static and every method overwrites it with its own step name, so it holds whichever
     * step ran last across all instances.
     */
    public static String TAG="", FRAGMENT_TITLE="";
    private FragmentManager mManager;

    RecyclerView.LayoutManager mLayoutManager;
    TextView txtNoTimetable;
    RecyclerView timeTable;
    LinearLayout lytHeader;

    /**
     * Rows currently shown, one String[] per list row; the adapter reads this field by position,
     * and only showTimetable replaces it, and only with a non-empty list, so failed loads leave
     * earlier rows in place.
     */
    List<String[]> mTimetableList = new ArrayList<>();

    private APIPlaceHolder mAPIPlaceHolder;
    private Call<JsonElement> mCallTimetable;
    private Dialog mDialog;

    private RecyclerView.Adapter mTimetableAdapter = null;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private SwipeRefreshLayout.OnRefreshListener _OnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The swipe spinner is stopped at once because getClassTimetable shows its own
            // progress dialog.
            mSwipeRefreshLayout.setRefreshing(false);
            if (AppUtils.isOnline(mContext)) {
                getClassTimetable();
            } else
                AppUtils.showSnackBar(getView(), getResources().getString(R.string.no_internet_connection));
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = "onCreate";
        Log.d(MODULE, TAG);
        try {
            // Both fields hold the same host activity; mContext is used for network checks and
            // dialogs, mActivity for alerts.
            mContext = getActivity();
            mActivity = getActivity();
            mManager = getFragmentManager();
        } catch (Exception e) {
            Log.e(MODULE, TAG + " Exception Occurs : " + e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TAG = "onCreateView:";
        Log.d(MODULE, TAG);
        View view = inflater.inflate(R.layout.fragment_time_table_two, container, false);
        try {
            setHasOptionsMenu(true);
            if (view != null) {
                // The API client is created here, and getClassTimetable dereferences it, so a load
                // can only start after this view has been created; onStart runs after onCreateView
                // in the fragment lifecycle.
                mAPIPlaceHolder = RetrofitApp.getInstance().create(APIPlaceHolder.class);
                initUI(view);
                // Header and toolbar are static fields of ActivityHome; the back arrow pops this
                // fragment off the back stack.
                ActivityHome.mHeader.setText("Timetable");

                ActivityHome.mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
                ActivityHome.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mManager.popBackStack();
                    }
                });
            }
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }
        return view;
    }

    private void initUI(View rootView) {
        TAG = "initUI";
        Log.d(MODULE, TAG);
        try {
            mSwipeRefreshLayout = rootView.findViewById(R.id.swiperefresh);
            timeTable = rootView.findViewById(R.id.timetable);
            txtNoTimetable = rootView.findViewById(R.id.txtNoTimetable);
            lytHeader = rootView.findViewById(R.id.header_lyt);

            mSwipeRefreshLayout.setOnRefreshListener(_OnRefreshListener);
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        TAG = "onStart:";
        Log.d(MODULE, TAG);
        mManager = getFragmentManager();
        // Each return to the started state reloads, which pairs with the cancel in onStop.
        getClassTimetable();
    }

    private void getClassTimetable() {
        showLoadingDialog(mContext);
        TAG = "Loading Timetable";
        // The school code and class id come from static fields in AppUtils; the call is kept so
        // onStop and the dialog's back key can cancel it.
        mCallTimetable = mAPIPlaceHolder.getClassTimetable(AppUtils.G_SCHOOLCODE, AppUtils.G_CLASSID);
        mCallTimetable.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (!response.isSuccessful()) {
                    cancelLoadingDialog();
                    // On an HTTP error status, the stored list is redisplayed: earlier rows if
                    // any, otherwise the empty-state text.
                    showTimetable(mTimetableList);
                    AppUtils.showAlert(mActivity, getResources().getString(R.string.app_name), "Failed to load timetable");
                } else {
                    List<String[]> mDataset = new ArrayList<>();
                    try {
                        TAG = "Timetable Response";
                        // The Gson body is turned back into JSON text and reparsed with org.json.
                        // The reply holds "Class", "Period" and "Day" arrays, plus one array per
                        // class and period under the key "<class> <period>", each element carrying
                        // a "Subject".
                        JSONObject objectResp = new JSONObject(response.body().toString());

                        // Any status other than "01" passes an empty list, which shows the "no
                        // timetable" text.
                        if (objectResp.optString("Status Code").equals("01")) {
                            JSONArray classArray = objectResp.getJSONArray("Class");
                            String classNames[] = new String[classArray.length()];
                            for (int i = 0; i < classArray.length(); i++)
                                classNames[i] = classArray.optJSONObject(i).getString("Class");

                            JSONArray periodArray = objectResp.getJSONArray("Period");
                            String period[] = new String[periodArray.length()];
                            for (int i = 0; i < periodArray.length(); i++)
                                period[i] = periodArray.optJSONObject(i).getString("TTLPERIOD");

                            JSONArray daysArray = objectResp.getJSONArray("Day");
                            String daysList[] = new String[daysArray.length()];
                            for (int i = 0; i < daysArray.length(); i++)
                                daysList[i] = daysArray.optJSONObject(i).getString("Day");

                            String fillerRow[];

                            // Rows for all classes are appended to one list; within a class they
                            // follow the order of the Period array.
                            for (int classIndex = 0; classIndex < classArray.length(); classIndex++) {
                                // expectedPeriod is the period number this class expects next; it is
                                // compared with the TTLPERIOD value to detect skipped numbers.
                                int expectedPeriod = 0;
                                for (int periodIndex = 0; periodIndex < period.length; periodIndex++) {
                                    JSONArray subjectArray = objectResp.getJSONArray(classNames[classIndex] + " " + period[periodIndex]);
                                    expectedPeriod++;
                                    // Example with periods "1","2","4": expected 1 matches 1 and
                                    // expected 2 matches 2. Expected 3 does not match 4, so a
                                    // break row is added before period 4's subjects, and
                                    // expectedPeriod is then advanced to 4.
                                    if (subjectArray.length() > 0) {
                                        if (expectedPeriod == Integer.parseInt(period[periodIndex])) {
                                            String subjectList[] = new String[subjectArray.length()];
                                            for (int i = 0; i < subjectArray.length(); i++)
                                                subjectList[i] = subjectArray.optJSONObject(i).getString("Subject");
                                            mDataset.add(subjectList);
                                        } else {
                                            // A gap in the period numbers is shown as a break row before this period
                                            fillerRow = new String[subjectArray.length()];
                                            for (int i = 0; i < subjectArray.length(); i++)
                                                fillerRow[i] = "Break";
                                            mDataset.add(fillerRow);

                                            String subjectList[] = new String[subjectArray.length()];
                                            for (int i = 0; i < subjectArray.length(); i++)
                                                subjectList[i] = subjectArray.optJSONObject(i).getString("Subject");
                                            mDataset.add(subjectList);
                                            expectedPeriod++;
                                        }
                                    } else {
                                        // A period with no subjects becomes a row of "-" with one
                                        // cell per entry in the Day array.
                                        fillerRow = new String[daysList.length];
                                        for (int i = 0; i < daysList.length; i++)
                                            fillerRow[i] = "-";
                                        mDataset.add(fillerRow);
                                    }
                                }
                            }

                            cancelLoadingDialog();
                            showTimetable(mDataset);
                        } else {
                            cancelLoadingDialog();
                            showTimetable(mDataset);
                        }
                    } catch (JSONException e) {
                        // Rows parsed before the error are still shown, followed by the failure
                        // alert.
                        e.printStackTrace();
                        Log.e(MODULE, TAG + " Exception Occurs : " + e.getMessage());
                        cancelLoadingDialog();
                        showTimetable(mDataset);
                        AppUtils.showAlert(mActivity, getResources().getString(R.string.app_name), "Failed to load timetable");
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                // Retrofit reports a cancelled call here too, after onStop or the dialog's back
                // key. In that case the current list is redisplayed without an alert, while
                // timeouts get their own message.
                Log.e(MODULE, TAG + " Exception Occurs : " + t.getMessage());
                cancelLoadingDialog();
                if (call.isCanceled()) {
                    showTimetable(mTimetableList);
                } else if (t instanceof SocketTimeoutException) {
                    AppUtils.showAlert(mActivity, getResources().getString(R.string.app_name), "Connection time out please try again.");
                } else {
                    AppUtils.showAlert(mActivity, getResources().getString(R.string.app_name), "Failed to load timetable");
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        // The load in flight is cancelled here and started again by onStart.
        if (mCallTimetable != null)
            mCallTimetable.cancel();
        // Dismissing here keeps the dialog from remaining on the activity window after the
        // fragment stops.
        cancelLoadingDialog();
        super.onStop();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // This callback runs because onCreateView calls setHasOptionsMenu(true).
        inflater.inflate(R.menu.menu_sync, menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Only the sync item triggers a reload, and only when online.
        switch (item.getItemId()) {
            case R.id.sync_info: {
                if (AppUtils.isOnline(mContext)) {
                    getClassTimetable();
                } else
                    AppUtils.showSnackBar(getView(), getResources().getString(R.string.no_internet_connection));
            }
        }

        // True is returned for every item id, so every selection is reported as handled here.
        return true;
    }

    /**
     * A non-empty list becomes mTimetableList and gets a fresh layout manager and adapter, with
     * header and list made visible. An empty list hides the list and header and shows the empty
     * text but leaves mTimetableList unchanged.
     */
    private void showTimetable(List<String[]> _timeTable_List) {
        TAG = "showTimetable";
        Log.d(MODULE, TAG);

        if (_timeTable_List.size() > 0) {
            mTimetableList = _timeTable_List;

            timeTable.setHasFixedSize(true);
            mLayoutManager = new LinearLayoutManager(mContext);
            timeTable.setLayoutManager(mLayoutManager);
            mTimetableAdapter = new TimeTableAdapter();
            timeTable.setAdapter(mTimetableAdapter);

            txtNoTimetable.setVisibility(View.GONE);
            lytHeader.setVisibility(View.VISIBLE);
            timeTable.setVisibility(View.VISIBLE);

        } else {
            txtNoTimetable.setVisibility(View.VISIBLE);
            timeTable.setVisibility(View.GONE);
            lytHeader.setVisibility(View.GONE);
        }
    }

    /**
     * A new dialog is created on every load after any earlier one is dismissed; only that newest
     * one is shown and later dismissed.
     */
    private void showLoadingDialog(Context context) {
        cancelLoadingDialog();
        mDialog = AppUtils.progressDialog(context);

        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
            // Back is consumed while the dialog is up and cancels the call instead; the dialog is
            // then dismissed in onFailure.
            mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Cancelling makes Retrofit deliver onFailure with isCanceled() true.
                        mCallTimetable.cancel();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    private void cancelLoadingDialog() {
        // The mDialog reference is kept after dismissal; showLoadingDialog replaces it on the next
        // load.
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
    }

    /**
     * The adapter has no data of its own and reads mTimetableList directly, so that field must be
     * set before the adapter is attached, as showTimetable does.
     */
    private class TimeTableAdapter extends RecyclerView.Adapter<TimeTableAdapter.ViewHolder> {
        private TimeTableAdapter() {
        }

        @NonNull
        @Override
        public TimeTableAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_timetable, parent, false);
            return new TimeTableAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull TimeTableAdapter.ViewHolder holder, int position) {
            // - get data from your itemsData at this position
            // - replace the contents of the view with that itemsData
            try {
                String rowValues[] = mTimetableList.get(position);
                int rowValueLen = rowValues.length;

                // Numbers count every row, including break and "-" rows, and run on across
                // classes. With periods "1","2","4", the rows are numbered 1, 2, 3 for the break,
                // and 4.
                holder.text1.setText((position + 1) + "");
                // A row of length n from 1 to 6 fills the first n value cells in order and sets
                // the rest to "-".
                if (rowValueLen == 1) {
                    holder.text2.setText(rowValues[0]);
                    holder.text3.setText("-");
                    holder.text4.setText("-");
                    holder.text5.setText("-");
                    holder.text6.setText("-");
                    holder.text7.setText("-");
                } else if (rowValueLen == 2) {
                    holder.text2.setText(rowValues[0]);
                    holder.text3.setText(rowValues[1]);
                    holder.text4.setText("-");
                    holder.text5.setText("-");
                    holder.text6.setText("-");
                    holder.text7.setText("-");
                } else if (rowValueLen == 3) {
                    holder.text2.setText(rowValues[0]);
                    holder.text3.setText(rowValues[1]);
                    holder.text4.setText(rowValues[2]);
                    holder.text5.setText("-");
                    holder.text6.setText("-");
                    holder.text7.setText("-");
                } else if (rowValueLen == 4) {
                    holder.text2.setText(rowValues[0]);
                    holder.text3.setText(rowValues[1]);
                    holder.text4.setText(rowValues[2]);
                    holder.text5.setText(rowValues[3]);
                    holder.text6.setText("-");
                    holder.text7.setText("-");
                } else if (rowValueLen == 5) {
                    holder.text2.setText(rowValues[0]);
                    holder.text3.setText(rowValues[1]);
                    holder.text4.setText(rowValues[2]);
                    holder.text5.setText(rowValues[3]);
                    holder.text6.setText(rowValues[4]);
                    holder.text7.setText("-");
                } else if (rowValueLen == 6) {
                    holder.text2.setText(rowValues[0]);
                    holder.text3.setText(rowValues[1]);
                    holder.text4.setText(rowValues[2]);
                    holder.text5.setText(rowValues[3]);
                    holder.text6.setText(rowValues[4]);
                    holder.text7.setText(rowValues[5]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            // Reads the field on each call, so it reflects whatever list showTimetable last
            // stored.
            return mTimetableList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            /**
             * text1 is the row-number cell; text2 to text7 are the six value cells, bound to ids
             * txt1 to txt6.
             */
            TextView text1,text2,text3,text4,text5,text6,text7;
            public ViewHolder(@NonNull View itemView) {
                super(itemView);

                text1 = itemView.findViewById(R.id.txt_period);
                text2 = itemView.findViewById(R.id.txt1);
                text3 = itemView.findViewById(R.id.txt2);
                text4 = itemView.findViewById(R.id.txt3);
                text5 = itemView.findViewById(R.id.txt4);
                text6 = itemView.findViewById(R.id.txt5);
                text7 = itemView.findViewById(R.id.txt6);
            }
        }
    }
}
