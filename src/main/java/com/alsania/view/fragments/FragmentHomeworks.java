/*
 * Shows the homework list for one chosen date in a RecyclerView and lets the user download and
 * open each item's attachment. initUI runs from onCreateView: it writes today's date into the date
 * label and into preferences, clears today's unread badge, then loads either from the server
 * through Retrofit when online or from the local database helper when offline. The date picker,
 * the swipe refresh and the sync menu item all lead into loadHomeWorks or getHomeWorksFromDB,
 * which replace the static mHomeWorkList and pass it to LoadHomeWorksIntoRecyclerView. Dates are
 * shown as dd-MM-yyyy and turned into yyyy-MM-dd by getConvertedDate before they reach the API or
 * database. After a pause, onStart redraws from the static list without fetching again.
 */
package com.alsania.view.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsania.Constants;
import com.alsania.R;
import com.alsania.apputil.AppUtils;
import com.alsania.apputil.BadgeUtils;
import com.alsania.apputil.GetFileTypeUtil;
import com.alsania.models.Homework;
import com.alsania.repository.database.AppHomeworksHelper;
import com.alsania.repository.retrofit.APIPlaceHolder;
import com.alsania.repository.retrofit.RetrofitApp;
import com.alsania.view.activities.ActivityHome;
import com.google.gson.JsonElement;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.text.DateFormat;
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

public class FragmentHomeworks extends Fragment {
    /**
     * Static and reassigned at the start of most methods, so log lines carry the name of the
     * method entered last; every instance of the fragment writes the same field.
     */
    public static String TAG = "";
    public static String FRAGMENT_TITLE = "";
    public static final String MODULE = "FragmentHomeworks";

    /**
     * Static, so it outlives the fragment's view and is what onStart redraws from after a pause.
     * Each load assigns a new list rather than clearing the old one, so an adapter already built
     * keeps the list it was given until a new adapter replaces it.
     */
    private static ArrayList<Homework> mHomeWorkList = new ArrayList<>();
    private static Homework mHomeworkBean = null;
    /**
     * Today's date as dd-MM-yyyy, set in initUI. Comparing it with the date label's text is how
     * the code tells whether the date on screen is today, which decides caching in loadHomeWorks
     * and the data source in onRefresh.
     */
    private static String mCurrentDate;
    private static SharedPreferences mPreferences = null;
    private static SharedPreferences.Editor mEditor = null;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mHomeworkListView;
    private TextView mTvNoHomework, mTvDate;
    private RelativeLayout mLytCalendar;

    private Context mContext;
    private Activity mActivity;
    private FragmentManager mManager;
    /**
     * Holds the most recent request so onDestroyView and the back key on the loading dialog can
     * cancel it; each call to loadHomeWorks overwrites it.
     */
    private Call<JsonElement> mCallHomeWork;

    private Dialog mDialog;
    private AppHomeworksHelper mHomeWorkHelper;
    private APIPlaceHolder mAPIPlaceHolder;
    /**
     * Once onPause sets this it is not cleared again, so every later onStart redraws from
     * mHomeWorkList.
     */
    private boolean isPaused = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = "onCreate";
        Log.d(MODULE, TAG);
        try {
            mContext = getContext();
            mActivity = getActivity();
            // The child manager is only a first value; onStart reassigns mManager to
            // getFragmentManager(), which is the manager the toolbar back arrow pops.
            mManager = getChildFragmentManager();
            mHomeWorkHelper = new AppHomeworksHelper(mActivity);
            mPreferences = PreferenceManager.getDefaultSharedPreferences(mActivity);
            mEditor = mPreferences.edit();
            // Blanked here and set to today's date in initUI, which runs later from onCreateView.
            mEditor.putString("Selected_HomeDate","");
            mEditor.apply();
            // One Retrofit service per fragment instance, reused by every loadHomeWorks call.
            mAPIPlaceHolder = RetrofitApp.getInstance().create(APIPlaceHolder.class);
        } catch (Exception e) {
            Log.e(MODULE, TAG + " Exception Occurs : " + e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TAG = "onCreateView:";
        Log.d(MODULE, TAG);
        View view = inflater.inflate(R.layout.fragment_home_work, container, false);
        try {
            // Without this, onCreateOptionsMenu would not be called and the sync item would not
            // appear.
            setHasOptionsMenu(true);
            if (view != null) {
                initUI(view);
                // The host activity's header and toolbar are static fields; the title wording
                // depends on the Constants.type value.
                if (Constants.type == Constants.Type.DonBoscoSchoolCoimbatore) {
                    ActivityHome.mHeader.setText("Home Fun");
                } else {
                    ActivityHome.mHeader.setText("Homework");
                }
                ActivityHome.mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
                ActivityHome.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // By the time the user can tap the arrow, onStart has pointed mManager at
                        // the fragment manager that holds this fragment, so this pops this screen.
                        mManager.popBackStack();
                    }
                });
            }
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The empty-state wording follows the same Constants.type check as the header title.
        if (Constants.type == Constants.Type.DonBoscoSchoolCoimbatore) {
            mTvNoHomework.setText("No Home Fun available");
        } else {
            mTvNoHomework.setText("No Homework Today");
        }
    }

    private void initUI(View view) {
        TAG = "initUI";
        Log.d(MODULE, TAG);
        try {
            mSwipeRefreshLayout = view.findViewById(R.id.swiperefresh);
            mHomeworkListView = view.findViewById(R.id.homework_list);
            mLytCalendar = view.findViewById(R.id.cal_lyt);
            mTvDate = view.findViewById(R.id.txtHomeworkDate);
            mTvNoHomework = view.findViewById(R.id.txtNoHomework);

            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            // Same dd-MM-yyyy pattern that getConvertedDate parses, so this string can be
            // converted straight into the API and database format.
            mCurrentDate = dateFormat1.format(calendar.getTime());

            mTvDate.setText(mCurrentDate);
            mEditor = mPreferences.edit();
            mEditor.putString("Selected_HomeDate",mCurrentDate);
            mEditor.apply();
            // Opening the screen clears today's unread badge and the notification with id
            // HOMEWORK_NOTIFICATION_ID, then marks today's rows with status "1". The count is
            // read before the update, because afterwards it would be zero.
            int unReadHomeWorksCount = mHomeWorkHelper.getUnReadHomeWorksCount(getConvertedDate(mCurrentDate));
            if (unReadHomeWorksCount > 0) {
                BadgeUtils.getInstance().clearBadge(mContext, unReadHomeWorksCount);
                AppUtils.clearNotification(mContext, AppUtils.HOMEWORK_NOTIFICATION_ID);
            }

            mHomeWorkHelper.updateHomeWorkStatus(getConvertedDate(mCurrentDate), "1");

            // The offline path reads only what the database holds, and loadHomeWorks caches rows
            // only for today's date.
            if(AppUtils.isOnline(mContext)){
                loadHomeWorks(getConvertedDate(mCurrentDate));
            }else{
                getHomeWorksFromDB();
            }
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onDestroyView() {
        // Cancelling here means no response is bound into a view that is going away; the cancelled
        // call's onFailure then finds getView() null and returns early.
        if (mCallHomeWork != null) {
            mCallHomeWork.cancel();
        }
        // Dismissed before the view is destroyed so the dialog does not outlive the screen.
        cancelLoadingDialog();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        TAG = "onStart:";
        Log.d(MODULE, TAG);
        mManager = getFragmentManager();
        // Listeners are attached here rather than in initUI, so they are set again on every start.
        SetListeners();

        // Both branches below redraw the same way: from mHomeWorkList, which holds whatever date
        // was loaded last, whether or not that is today.
        String currentDate = mTvDate.getText().toString();
        if (isPaused) {
            if (currentDate.equals(mCurrentDate)) {
                if (mHomeWorkList != null && mHomeWorkList.size() > 0) {
                    LoadHomeWorksIntoRecyclerView(mHomeWorkList);
                    mHomeworkListView.setVisibility(View.VISIBLE);
                    mTvNoHomework.setVisibility(View.GONE);
                } else {
                    mHomeworkListView.setVisibility(View.GONE);
                    mTvNoHomework.setVisibility(View.VISIBLE);
                }
            } else {
                if (mHomeWorkList != null && mHomeWorkList.size() > 0) {
                    LoadHomeWorksIntoRecyclerView(mHomeWorkList);
                    mHomeworkListView.setVisibility(View.VISIBLE);
                    mTvNoHomework.setVisibility(View.GONE);
                } else {
                    mHomeworkListView.setVisibility(View.GONE);
                    mTvNoHomework.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Requires initUI to have run, since both views are found there.
     */
    private void SetListeners() {
        mLytCalendar.setOnClickListener(onClickListener);
        mSwipeRefreshLayout.setOnRefreshListener(onRefreshListener);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_sync, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Sync always goes back to today: the label is reset and the server is asked again. The
        // method returns true for every item, so all menu selections are treated as consumed here.
        if (item.getItemId() == R.id.sync_info) {
            if (AppUtils.isOnline(mContext)) {
                mTvDate.setText(mCurrentDate);
                loadHomeWorks(getConvertedDate(mCurrentDate));
            } else {
                AppUtils.showSnackBar(getView(), getResources().getString(R.string.no_internet_connection));
            }
        }
        return true;
    }

    /**
     * Reads the database on the calling thread, so the progress dialog is shown and dismissed
     * within this one call. The local Dialog hides the field mDialog, so cancelLoadingDialog does
     * not touch this one.
     */
    private void getHomeWorksFromDB() {
        Dialog mDialog = AppUtils.progressDialog(mActivity);
        mDialog.show();
        mHomeWorkList = new ArrayList<>();

        // The date comes from the label, so this returns rows for whichever date is on screen,
        // matched with the current user id.
        String date = getConvertedDate(mTvDate.getText().toString());
        String userID = AppUtils.G_USERID;

        mHomeWorkList = mHomeWorkHelper.getHomeworksByDate(date, userID);
        // A null or empty result shows the "no homework" text instead of the list.
        if (mHomeWorkList != null && mHomeWorkList.size() > 0) {
            LoadHomeWorksIntoRecyclerView(mHomeWorkList);
        } else {
            mHomeworkListView.setVisibility(View.GONE);
            mTvNoHomework.setVisibility(View.VISIBLE);
        }
        mDialog.dismiss();
    }

    /**
     * Expects yyyy-MM-dd, as produced by getConvertedDate. The list is replaced before the request
     * is sent, so a failed or cancelled request leaves it empty.
     */
    private void loadHomeWorks(final String homeWorkDate) {
        showLoadingDialog(mContext);

        mCallHomeWork = mAPIPlaceHolder.getHomeWorks(AppUtils.G_SCHOOLCODE, AppUtils.G_CLASSID, homeWorkDate);
        mHomeWorkList = new ArrayList<>();
        mCallHomeWork.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // A non-2xx reply shows an alert and leaves mHomeWorkList empty.
                if (!response.isSuccessful()) {
                    cancelLoadingDialog();
                    AppUtils.showAlert(mActivity, getResources().getString(R.string.app_name), "Failed to load homeworks");
                } else {
                    try {
                        // The Gson JsonElement is turned back into JSON text and parsed again with
                        // org.json.
                        JSONObject objHomeWorks = new JSONObject(response.body().toString());
                        JSONArray mJSONArray = objHomeWorks.optJSONArray("HomeWork");
                        // A missing or empty "HomeWork" array falls to the final else, which shows
                        // the empty state; the database cache is left unchanged in that case.
                        if (mJSONArray != null && mJSONArray.length() > 0 ) {
                            if (mJSONArray.length() > 0) {
                                for (int j = 0; j < mJSONArray.length(); j++) {
                                    JSONObject mJSONObject = mJSONArray.getJSONObject(j);
                                    mHomeworkBean = new Homework();
                                    // getString throws JSONException when any of these three keys
                                    // is missing, which sends the whole response to the catch
                                    // block and its alert.
                                    mHomeworkBean.setDate(mJSONObject.getString("HOMEWORKDATE"));
                                    mHomeworkBean.setSubject(mJSONObject.getString("SUBJECTNAME"));
                                    mHomeworkBean.setDescription(mJSONObject.getString("DESCRIPTION"));
                                    // FILENAME and PATH are optional; an empty file name later
                                    // hides the attachment views for that row.
                                    if (mJSONObject.has("FILENAME")) {
                                        mHomeworkBean.setFileName(mJSONObject.getString("FILENAME"));
                                    } else {
                                        mHomeworkBean.setFileName("");
                                    }

                                    if (mJSONObject.has("PATH")) {
                                        mHomeworkBean.setFilePath(mJSONObject.getString("PATH"));
                                    } else {
                                        mHomeworkBean.setFilePath("");
                                    }
                                    // Rows from the server are stored as already read, matching
                                    // the status initUI sets for today.
                                    mHomeworkBean.setStatus("1");
                                    mHomeworkBean.setUserId(AppUtils.G_USERID);
                                    mHomeWorkList.add(mHomeworkBean);
                                }

                                // Only today's homeworks are cached in the local database
                                if (mCurrentDate.equals(mTvDate.getText().toString())) {
                                    // Delete-then-insert makes the table hold exactly the latest
                                    // list for today; the delete is not limited to a date or user.
                                    mHomeWorkHelper.deleteAllHomeworks();
                                    for (int i = 0; i < mHomeWorkList.size(); i++) {
                                        mHomeWorkHelper.addHomework(mHomeWorkList.get(i));
                                    }
                                }

                                // Dismissed before binding so the list animation plays with no
                                // dialog over it.
                                cancelLoadingDialog();
                                LoadHomeWorksIntoRecyclerView(mHomeWorkList);
                            } else if (mJSONArray.length() == 0) {
                                cancelLoadingDialog();
                                LoadHomeWorksIntoRecyclerView(mHomeWorkList);
                            }
                        } else {
                            cancelLoadingDialog();
                            LoadHomeWorksIntoRecyclerView(mHomeWorkList);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        cancelLoadingDialog();
                        AppUtils.showAlert(mActivity, getResources().getString(R.string.app_name), "Failed to load homeworks");
                        Log.e(MODULE, TAG + " Exception Occurs : " + e);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // The request can finish after the view is gone; with no view there is nothing to
                // show an alert or list in.
                if (getView() == null) return;
                Log.e(MODULE, TAG + " Exception Occurs : " + t.getMessage());
                cancelLoadingDialog();
                mHomeWorkList = new ArrayList<>();
                // A cancel from the back key or onDestroyView lands here and shows the empty state
                // instead of an error alert.
                if (mCallHomeWork.isCanceled()) {
                    LoadHomeWorksIntoRecyclerView(mHomeWorkList);
                } else if (t instanceof SocketTimeoutException) {
                    AppUtils.showAlert(mActivity, getResources().getString(R.string.app_name), "Connection time out please try again.");
                } else {
                    AppUtils.showAlert(mActivity, getResources().getString(R.string.app_name), "Failed to load homeworks");
                }
            }
        });
    }

    /**
     * Builds a fresh adapter and layout manager on each call, so the left-to-right layout
     * animation runs every time data is shown. A null or empty list shows the empty-state text. An
     * OutOfMemoryError while building is caught and only printed.
     */
    private void LoadHomeWorksIntoRecyclerView(ArrayList<Homework> objHomeworksList) {
        TAG = "LoadChildren";
        Log.d(MODULE, TAG);
        try {
            if (objHomeworksList != null && objHomeworksList.size() > 0) {
                mTvNoHomework.setVisibility(View.GONE);
                mHomeworkListView.setVisibility(View.VISIBLE);
                mHomeworkListView.setHasFixedSize(true);
                HomeworkAdapter objHomeworkAdapter = new HomeworkAdapter(objHomeworksList);

                mHomeworkListView.setLayoutManager(new LinearLayoutManager(mContext));
                LayoutAnimationController mAnimation = AnimationUtils.loadLayoutAnimation(
                        mContext,
                        R.anim.item_layout_left_to_right_anim);

                mHomeworkListView.setLayoutAnimation(mAnimation);
                mHomeworkListView.setAdapter(objHomeworkAdapter);
            } else {
                mHomeworkListView.setVisibility(View.GONE);
                mTvNoHomework.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();

        }
    }

    /**
     * Current time as yyyy-MM-dd HH:mm:ss in the default locale.
     */
    public String getDate() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date current_date = new Date();
        return dateFormat.format(current_date);
    }

    /**
     * Today as yyyy-MM-dd, the same form getConvertedDate produces.
     */
    public String getShortDate() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date current_date = new Date();
        return dateFormat.format(current_date);
    }

    /**
     * Today as dd-MM-yyyy, the form used on the date label.
     */
    public String getDisplayDate() {
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        Date current_date = new Date();
        return dateFormat.format(current_date);
    }

    /**
     * Turns the label format into the API and database format, for example day 07, month 03
     * becomes year-03-07. Text that does not parse returns "". The parser is lenient, so day 32 of
     * month 01 rolls over to day 01 of month 02 instead of failing.
     */
    public static String getConvertedDate(String currentDate) {
        String strDate = "";
        try {
            Date date = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).parse(currentDate);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            strDate = dateFormat.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
            strDate = "";
        }
        return strDate;
    }

    /**
     * The picker opens on today. Calendar gives a year and day of month of at least 1, so the
     * guard always passes.
     */
    private void datePickerDialog(final TextView textView) {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        if (year != 0 && day != 0) {
            DatePickerDialog datePickerDialog = new DatePickerDialog(
                    mContext, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    // monthOfYear is zero-based like Calendar.MONTH, so it is set as is. The
                    // result is written to the label and then read back to build the request date.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                    Calendar myCalendar = Calendar.getInstance();
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    textView.setText(dateFormat.format(myCalendar.getTime()));
                    loadHomeWorks(getConvertedDate(textView.getText().toString()));
                }
            }, year, month, day);

            // 1000 * 60 * 60 = 3,600,000 ms, so the latest selectable moment is one hour from now;
            // future days can be picked only in the last hour before midnight.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() + (1000 * 60 * 60));
            datePickerDialog.show();
        }
    }

    /**
     * Both list and empty text are hidden and the spinner is stopped at once; the loading dialog
     * shows progress instead. For today it re-reads the database, which initUI or loadHomeWorks
     * filled; for any other date it asks the server again. Offline only a snackbar is shown.
     */
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (AppUtils.isOnline(mContext)) {
                String currentDisplayDate = mTvDate.getText().toString();
                mTvNoHomework.setVisibility(View.GONE);
                mHomeworkListView.setVisibility(View.GONE);
                mSwipeRefreshLayout.setRefreshing(false);
                if (currentDisplayDate.equals(mCurrentDate)) {
                    getHomeWorksFromDB();
                } else {
                    loadHomeWorks(getConvertedDate(mTvDate.getText().toString()));
                }
            } else {
                AppUtils.showSnackBar(getView(), getResources().getString(R.string.no_internet_connection));
            }
        }
    };

    /**
     * Only the calendar layout uses this listener; clicks from any other id do nothing.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.cal_lyt) {
                datePickerDialog(mTvDate);
            }
        }
    };

    /**
     * A new dialog is made on every call and stored in mDialog, which is the one
     * cancelLoadingDialog later dismisses.
     */
    private void showLoadingDialog(Context context) {
        mDialog = AppUtils.progressDialog(context);
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
            mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true consumes the back key so the fragment is not popped; the
                    // cancel sends the request into onFailure's cancelled branch.
                    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        mCallHomeWork.cancel();
                        mDialog.dismiss();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Safe to call more than once or before any dialog exists, since it checks for null and for
     * showing.
     */
    private void cancelLoadingDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Binds subject, description and optional attachment for each homework. Attachments live in
     * one fixed folder under external storage, named by FILENAME, and a row shows either a
     * download icon or an open-file icon depending on whether that file already exists there.
     */
    private class HomeworkAdapter extends RecyclerView.Adapter<HomeworkAdapter.ViewHolder> {
        private List<Homework> objFinalHomeworks;

        HomeworkAdapter(List<Homework> objHomeworks) {
            // Keeps the list it is given, so later changes to that same list object show up in
            // this adapter.
            this.objFinalHomeworks = objHomeworks;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homework, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            try {
                holder.mTxtSubject.setText(objFinalHomeworks.get(position).getSubject());
                holder.mTxtDescription.setText(objFinalHomeworks.get(position).getDescription());

                // Rows are recycled, so every optional view is hidden first and then shown only if
                // this row needs it.
                holder.mTextFileName.setVisibility(View.GONE);
                holder.mImageDownload.setVisibility(View.GONE);
                holder.mImageFile.setVisibility(View.GONE);
                holder.mDownloadProgressBar.setVisibility(View.GONE);

                final String fileName = objFinalHomeworks.get(position).getFileName();
                final File homeworkFolder = new File(Environment.getExternalStorageDirectory() + "/KnowMySchool/");
                final File homeworkFile = new File(homeworkFolder, fileName);
                // isInsideFolder can throw IOException, which jumps to the catch at the end and
                // skips the click listeners for this row.
                final boolean isInFolder = isInsideFolder(homeworkFolder, homeworkFile);
                // A non-empty file name shows the name and the download icon.
                if (!fileName.equals("") && !TextUtils.isEmpty(fileName)) {
                    holder.mTextFileName.setVisibility(View.VISIBLE);
                    holder.mImageDownload.setVisibility(View.VISIBLE);
                    holder.mTextFileName.setText(objFinalHomeworks.get(position).getFileName());
                }

                // If the file is already on disk, the open icon replaces the download icon.
                if (isInFolder && homeworkFile.exists()) {
                    holder.mImageFile.setVisibility(View.VISIBLE);
                    holder.mImageDownload.setVisibility(View.GONE);
                }

                holder.mImageFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checked again at click time, since the file may have been removed after
                        // binding.
                        if (isInFolder && homeworkFile.exists()) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // The MIME type comes from the file's path; NEW_TASK is added because
                            // the Context may not be an Activity.
                            intent.setDataAndType(Uri.fromFile(homeworkFile), GetFileTypeUtil.getFileType(homeworkFile.getPath()));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        } else {
                            Toast.makeText(mContext, "File doesn't exist", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                holder.mImageDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Declared inside the click handler, so each click creates and runs a new
                        // task bound to this row's holder and position.
                        class DownloadFileFromURL extends AsyncTask<String, String, String> {

                            private boolean isInternetAvailable = true, isDownloadFileAvailable = true;

                            @Override
                            protected void onPreExecute() {
                                super.onPreExecute();
                                // Runs on the main thread before the background work, swapping the
                                // download icon for the progress bar.
                                holder.mImageDownload.setVisibility(View.GONE);
                                holder.mDownloadProgressBar.setVisibility(View.VISIBLE);
                            }

                            /**
                             * Downloading file in background thread
                             */

                            @Override
                            protected String doInBackground(String... f_url) {
                                // Reads by the position captured at bind time, not the holder's
                                // current position.
                                String fileName = objFinalHomeworks.get(position).getFileName();
                                try {
                                    URL url = new URL(f_url[0]);
                                    URLConnection connection = url.openConnection();
                                    connection.connect();
                                    // Bytes are read through url.openStream() with an 8192-byte
                                    // buffer.
                                    InputStream input = new BufferedInputStream(url.openStream(), 8192);
                                    File homeworkFolder = new File(Environment.getExternalStorageDirectory() + "/KnowMySchool/");
                                    if (!homeworkFolder.exists()) {
                                        homeworkFolder.mkdirs();
                                    }

                                    File outputFile = new File(homeworkFolder, fileName);
                                    // The same containment check as in binding; a name that
                                    // resolves outside the folder ends in the "file doesn't exist"
                                    // branch through this exception.
                                    if (!isInsideFolder(homeworkFolder, outputFile)) {
                                        input.close();
                                        throw new FileNotFoundException(fileName);
                                    }
                                    if (!outputFile.exists()) {
                                        outputFile.createNewFile();
                                    }
                                    // Opening the stream truncates any existing file, so a retry
                                    // overwrites a partial download.
                                    OutputStream output = new FileOutputStream(outputFile);

                                    byte data[] = new byte[1024];

                                    int count;
                                    // Copies in 1024-byte chunks until read returns -1; a
                                    // 2,500-byte file takes reads of 1024, 1024 and 452 bytes.
                                    while ((count = input.read(data)) != -1) {
                                        output.write(data, 0, count);
                                    }

                                    output.flush();
                                    output.close();
                                    input.close();

                                } catch (FileNotFoundException notFound) {
                                    isDownloadFileAvailable = false;
                                } catch (UnknownHostException unknownHost) {
                                    isInternetAvailable = false;
                                } catch (Exception e) {
                                    Log.e("Error: ", e.getMessage());
                                    isDownloadFileAvailable = false;
                                }
                                // The result is unused; onPostExecute relies only on the two
                                // flags.
                                return null;
                            }

                            @Override
                            protected void onProgressUpdate(String... progress) {
                            }

                            /**
                             * After completing background task, update the download and file views
                             */
                            @Override
                            protected void onPostExecute(String file_url) {
                                // Both flags start true; any exception caught in doInBackground
                                // clears one, so the file icon shows only after a whole download.
                                if (isDownloadFileAvailable && isInternetAvailable) {
                                    holder.mDownloadProgressBar.setVisibility(View.GONE);
                                    holder.mImageFile.setVisibility(View.VISIBLE);
                                } else if (!isDownloadFileAvailable) {
                                    AppUtils.showSnackBar(getView(), "Download File Doesn't Exist");
                                    holder.mDownloadProgressBar.setVisibility(View.GONE);
                                    holder.mImageDownload.setVisibility(View.VISIBLE);
                                } else if (!isInternetAvailable) {
                                    AppUtils.showSnackBar(getView(), getResources().getString(R.string.no_internet_connection));
                                    holder.mDownloadProgressBar.setVisibility(View.GONE);
                                    holder.mImageDownload.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        // PATH from the server is used as the download URL.
                        new DownloadFileFromURL().execute(objFinalHomeworks.get(position).getFilePath());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return objFinalHomeworks.size();
        }

        /**
         * Canonical paths resolve ".", ".." and symbolic links, so a file name such as "../x" is
         * reported as outside. The separator suffix stops a sibling that only shares the prefix,
         * such as folder "/a/B" against "/a/BC/f", from counting as inside.
         */
        private boolean isInsideFolder(File folder, File file) throws IOException {
            String base = folder.getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.equals(base) || path.startsWith(base + File.separator);
        }

        /**
         * Finds each row's views once when the row is inflated, so binding does not search the
         * layout again.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView mTxtSubject, mTxtDescription, mTextFileName;
            ImageView mImageDownload, mImageFile;
            ProgressBar mDownloadProgressBar;

            ViewHolder(View v) {
                super(v);
                mTxtSubject = v.findViewById(R.id.subject);
                mTxtDescription = v.findViewById(R.id.description);
                mTextFileName = v.findViewById(R.id.tv_file_name);
                mImageDownload = v.findViewById(R.id.img_download);
                mImageFile = v.findViewById(R.id.img_file);
                mDownloadProgressBar = v.findViewById(R.id.download_progressbar);
            }
        }
    }
}
