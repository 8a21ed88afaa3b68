/*
 * Shows the circulars for the date in the header field and handles their attachments.
 * loadCirculars fetches JSON through Retrofit and rebuilds mCircularsList with a download status
 * per item: 0 no attachment, 1 not on disk, 2 found on disk, 3 downloading. CircularAdapter draws
 * each row's icons from that status. Date picks, swipe refresh, the sync menu item and a granted
 * storage permission all reload using the date text. DownloadReceiver is registered in onStart and
 * removed in onStop, and onResume points its static listener here, so finished downloads reach
 * onFileDownloaded.
 */
package com.alsania.view.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Spanned;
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
import android.webkit.MimeTypeMap;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsania.R;
import com.alsania.apputil.AppUtils;
import com.alsania.listeners.OnDrawingDownloadListener;
import com.alsania.listeners.OnRecyclerItemClickListener;
import com.alsania.models.Circular;
import com.alsania.receiver.DownloadReceiver;
import com.alsania.repository.retrofit.APIPlaceHolder;
import com.alsania.repository.retrofit.RetrofitApp;
import com.alsania.service.DownloadService;
import com.alsania.view.activities.ActivityHome;
import com.alsania.view.activities.ActivityShowImage;
import com.alsania.view.activities.ActivityViewFile;
import com.google.gson.JsonElement;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentCirculars extends Fragment
        implements View.OnClickListener, OnRecyclerItemClickListener, OnDrawingDownloadListener {

    /**
     * Fixed log tag. Each log line is prefixed with TAG, which names the method that last ran.
     */
    public static final String MODULE = "FragmentCirculars";
    /**
     * Request code shared by every storage permission request here. onRequestPermissionsResult
     * acts only on this code.
     */
    private static final int WRITE_EXTERNAL_PERMISSION_CODE = 101;
    /**
     * Static and reassigned at the start of several methods, so it holds the name of the last one
     * that set it. createFieAbove10 also uses it as a log tag.
     */
    public static String TAG = "";
    public static String FRAGMENT_TITLE = "";
    private APIPlaceHolder mAPIPlaceHolder;
    private Dialog mDialog;
    private RecyclerView mRecyclerView;
    private CircularAdapter mRecyclerAdapter;
    private TextView mTextViewDate, mTextViewNoCirculars;
    private RelativeLayout mLayoutDate;
    /**
     * The pending or last list request. It is kept so that onDestroyView, the back key in the
     * loading dialog and onFailure can cancel it or check whether it was cancelled.
     */
    private Call<JsonElement> mCallCircular;
    private Activity mActivity;
    private Context mContext;
    /**
     * The row picked in onRecyclerItemClick. It is cleared after a download service starts, but
     * kept on the scoped-storage path.
     */
    private Circular mCircular;
    /**
     * Replaced with a new list on each load. The adapter reads this field directly, and download
     * callbacks index into it by position.
     */
    private ArrayList<Circular> mCircularsList;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private DownloadReceiver mDownloadReceiver;
    /**
     * One handler covers both API branches. On Marshmallow and above it reloads only once storage
     * write permission is held; otherwise it requests the permission and the reload waits for
     * onRequestPermissionsResult.
     */
    private SwipeRefreshLayout.OnRefreshListener _OnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The pull indicator is stopped at once, because loadCirculars shows its own progress
            // dialog.
            mSwipeRefreshLayout.setRefreshing(false);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {

                    if (AppUtils.isOnline(mContext)) {
                        loadCirculars(mTextViewDate.getText().toString().trim());
                    } else {
                        AppUtils.showSnackBar(getView(),
                                getResources().getString(R.string.no_internet_connection));
                    }
                } else {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            WRITE_EXTERNAL_PERMISSION_CODE);
                }

            } else {
                if (AppUtils.isOnline(mContext)) {
                    loadCirculars(mTextViewDate.getText().toString().trim());
                } else {
                    AppUtils.showSnackBar(getView(),
                            getResources().getString(R.string.no_internet_connection));
                }
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = "onCreate";
        Log.d(MODULE, "onCreate");
        try {
            // Both fields refer to the host activity. Later code uses mContext for resources and
            // services, and mActivity for navigation and alerts.
            mContext = getActivity();
            mActivity = getActivity();
        } catch (Exception e) {
            Log.e(MODULE, TAG + " Exception Occurs : " + e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        TAG = "onCreateView:";
        Log.d(MODULE, TAG);

        View view = inflater.inflate(R.layout.fragment_circulars, container, false);

        try {

            setHasOptionsMenu(true);
            if (view != null) {
                // A new API proxy is built each time the view is created, before initUI, so any
                // load started from the view has a client.
                mAPIPlaceHolder = RetrofitApp.getInstance().create(APIPlaceHolder.class);
                initUI(view);
                // The header text depends on the school code held in AppUtils.
                if (AppUtils.G_SCHOOLCODE.equals("AUXBAN")) {
                    ActivityHome.mHeader.setText("Holiday Activities");
                } else {
                    ActivityHome.mHeader.setText("Circulars");
                }

                // With no arguments, requireNonNull throws and the catch below logs it. The
                // toolbar navigation setup is then skipped, but initUI has already run.
                if (Objects.requireNonNull(getArguments()).getBoolean("is_from_dashboard", false)) {
                    // Opened from the dashboard: the arrow acts as back. Otherwise the menu icon
                    // opens the navigation drawer.
                    ActivityHome.mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
                    ActivityHome.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mActivity.onBackPressed();
                        }
                    });
                } else {
                    ActivityHome.mToolbar.setNavigationIcon(R.drawable.ic_menu);
                    ActivityHome.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityHome.drawerLayout.openDrawer(GravityCompat.START);

                        }
                    });
                }
            }

        } catch (Exception e) {

            Log.e(MODULE, TAG + ", Exception Occurs " + e);

        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TAG = "OnViewCreated:";
        Log.d(MODULE, TAG);

        // Before Marshmallow the permission is granted at install, so the check is limited to
        // newer APIs. Returning here defers the first load until the permission result arrives.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    WRITE_EXTERNAL_PERMISSION_CODE);
            return;
        }

        if (AppUtils.isOnline(mContext)) {
            loadCirculars(mTextViewDate.getText().toString().trim());
        } else {
            // Offline, both the list and the empty-state text are hidden, so only the alert
            // explains the empty screen.
            mRecyclerView.setVisibility(View.GONE);
            mTextViewNoCirculars.setVisibility(View.GONE);
            AppUtils.showAlert(mContext, getResources().getString(R.string.app_name),
                    getResources().getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop: each start registers a new receiver, and each stop unregisters the
        // current one.
        registerReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Static hook that DownloadReceiver uses to reach the visible instance. It is reassigned
        // on every resume, so the last resumed fragment receives the callbacks.
        DownloadReceiver.mOnDrawingDownloadListener = this;

    }

    @Override
    public void onStop() {
        super.onStop();
        unRegisterReceiver();

    }

    @Override
    public void onDestroyView() {
        if (mCallCircular != null) {
            // Cancelling makes Retrofit report the call through onFailure. That callback returns
            // early once the view is gone, so no UI is touched after teardown.
            mCallCircular.cancel();
        }
        // Dismissing here keeps the dialog from outliving the view that showed it.
        cancelLoadingDialog();
        super.onDestroyView();
    }

    private void initUI(View view) {
        TAG = "initUI";
        Log.d(MODULE, TAG);
        try {

            mLayoutDate = view.findViewById(R.id.dateLayout);
            mTextViewDate = view.findViewById(R.id.txtCircularDate);
            mSwipeRefreshLayout = view.findViewById(R.id.swiperefresh);
            mRecyclerView = view.findViewById(R.id.lst_circulars);
            mTextViewNoCirculars = view.findViewById(R.id.txtNoCirculars);
            mTextViewNoCirculars.setVisibility(View.GONE);
            // Starts at today's date in dd/MM/yyyy. This text is the single date source every
            // reload reads.
            mTextViewDate.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date()));

            mLayoutDate.setOnClickListener(this);
            mSwipeRefreshLayout.setOnRefreshListener(_OnRefreshListener);
        } catch (Exception e) {

            Log.e(MODULE, TAG + ", Exception Occurs " + e);

        }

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
                loadCirculars(mTextViewDate.getText().toString().trim());
            } else {
                AppUtils.showSnackBar(getView(), getResources().getString(R.string.no_internet_connection));
            }
        }

        // Every item is reported as handled, not just the sync item.
        return true;
    }

    /**
     * mDate is the dd/MM/yyyy text from the header. The list is replaced before the call is sent,
     * so a cancelled or failed call leaves it empty.
     */
    private void loadCirculars(String mDate) {
        showLoadingDialog(mContext);

        mCallCircular = mAPIPlaceHolder.getCirculars(AppUtils.G_SCHOOLCODE, "0", AppUtils.G_CLASSID, mDate);
        mCircularsList = new ArrayList<>();

        mCallCircular.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                // An HTTP error status shows a generic alert, and the list on screen is left
                // unchanged.
                if (!response.isSuccessful()) {

                    cancelLoadingDialog();

                    AppUtils.showAlert(mActivity, getResources().getString(R.string.app_name), "Failed to get data");
                } else {

                    JSONObject json;
                    try {

                        // The JSON tree from Gson is turned back into text and parsed again with
                        // org.json.
                        json = new JSONObject(response.body().toString());

                        // Only status "01" fills the list. Any other status falls through with an
                        // empty list, and loadIntoRecyclerView then shows the no-circulars text.
                        if (json.optString("Status Code").equals("01")) {

                            // A missing "Circular" array gives null here. The loop then throws,
                            // and the catch below shows the failure alert.
                            JSONArray jsonarray = json.optJSONArray("Circular");

                            for (int i = 0; i < jsonarray.length(); i++) {

                                JSONObject jsonobject = jsonarray.optJSONObject(i);
                                String fileName = jsonobject.optString("FILENAME");

                                Circular circular = new Circular(jsonobject.optString("DATE"),
                                        jsonobject.optString("CIRCULAR"), fileName);

                                // The literal "NULL" or an empty name means no attachment (status
                                // 0). Otherwise the public Downloads folder is checked for a file
                                // with the same last path segment.
                                if (!fileName.equals("NULL") && fileName.length() > 0) {

                                    // check already file exist or not
                                    String filePath = getFileStatus(fileName);
                                    circular.setFilePath((filePath.length() > 0) ? filePath : "");
                                    // The stored name keeps the leading slash. A path ending in
                                    // /Download/notice.pdf yields "/notice.pdf", with status 2,
                                    // while no local match gives status 1 and empty strings.
                                    circular.setFileName((filePath.length() > 0) ? filePath.substring(filePath.lastIndexOf("/")) : "");
                                    circular.setDownloadStatus((filePath.length() > 0) ? 2 : 1);

                                } else {
                                    circular.setDownloadStatus(0);
                                    circular.setFileName("");
                                    circular.setFilePath("");
                                }

                                mCircularsList.add(circular);

                            }
                        }

                        // The dialog closes before binding, whether or not the list got any items.
                        cancelLoadingDialog();
                        loadIntoRecyclerView();

                    } catch (Exception e) {
                        cancelLoadingDialog();
                        e.printStackTrace();

                        AppUtils.showAlert(mActivity,
                                getResources().getString(R.string.app_name),
                                "Failed to get data");
                    }

                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                // A callback that arrives after the view is destroyed does nothing.
                if (getView() == null) return;

                cancelLoadingDialog();

                // Cancelled by the back key in the loading dialog. The list was already emptied in
                // loadCirculars, so this shows the empty-state text instead of an error.
                if (mCallCircular.isCanceled()) {

                    loadIntoRecyclerView();

                } else {
                    // Timeouts get their own retry message. Any other failure shows the generic
                    // one.
                    if (t instanceof SocketTimeoutException) {
                        AppUtils.showAlert(mActivity,
                                getResources().getString(R.string.app_name),
                                "Connection time out please try again.");
                    } else {
                        AppUtils.showAlert(mActivity,
                                getResources().getString(R.string.app_name),
                                "Failed to get data");

                    }
                }
            }
        });
    }

    private void loadIntoRecyclerView() {

        // A new adapter and layout manager are set on every load, so the rows replay the
        // left-to-right layout animation.
        if (mCircularsList != null && mCircularsList.size() > 0) {

            mTextViewNoCirculars.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);

            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(mContext,
                    R.anim.item_layout_left_to_right_anim);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerAdapter = new CircularAdapter();
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setLayoutAnimation(controller);
            mRecyclerView.setAdapter(mRecyclerAdapter);
        } else {

            mTextViewNoCirculars.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the date picker when the date layout is clicked
     *
     * @param view
     */

    @Override
    public void onClick(View view) {
        final int id = view.getId();

        if (id == R.id.dateLayout) {
            datePickerDialog(mTextViewDate);
        }
    }

    /**
     * Opens the circular's file or starts downloading it
     *
     * @param position
     */
    @Override
    public void onRecyclerItemClick(int position) {

        if (!AppUtils.isOnline(mContext)) {
            AppUtils.showSnackBar(getView(),
                    "No Internet Connection");
            return;
        }

        // position comes from the row bound in the adapter, so it indexes the current
        // mCircularsList.
        mCircular = mCircularsList.get(position);
        String fileUrl = mCircular.getCirFileUrl();

        // Above Android 10 (API 30 and up), the file is not saved. The URL is handed to any app
        // that views it, and the status stays 1, so the download icon returns.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {

//          Scoped Storage
            mCircular.setDownloadStatus(1);
            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(fileUrl)));
            mRecyclerAdapter.notifyDataSetChanged();
        } else {

//             for api level <= 29
            mCircular.setDownloadStatus(3);

            Intent mIntent = new Intent(mActivity, DownloadService.class);
            // The service gets the last URL segment as the file name: a URL ending in
            // /docs/notice.pdf gives notice.pdf, and a URL with no slash is passed whole. The
            // owner and position extras let the broadcast be routed back to this row.
            mIntent.putExtra("fileName", fileUrl.substring(fileUrl.lastIndexOf("/") + 1));
            mIntent.putExtra("fileUrl", fileUrl);
            mIntent.putExtra("filePosition", position);
            mIntent.putExtra("owner", FragmentCirculars.class.getSimpleName());
            mActivity.startService(mIntent);
            mRecyclerAdapter.notifyDataSetChanged();
            mCircular = null;
        }
    }

    @Override
    public void onFileDownloaded(String owner, boolean isDownloaded, int filePosition,
                                 String filePath) {
        // filePosition indexes mCircularsList as it was when the download started; a reload in the
        // meantime (refresh, date change) makes fresh items, none of them downloading (status 3),
        // so a position outside the list or at an item not downloading is ignored.
        if (owner.equals(FragmentCirculars.class.getSimpleName())) {
            if (mCircularsList == null || filePosition < 0 || filePosition >= mCircularsList.size()
                    || mCircularsList.get(filePosition).getDownloadStatus() != 3) return;
            Circular circular = mCircularsList.get(filePosition);
            // Success stores status 2 and the path, so the file icon opens it. Failure returns the
            // row to status 1, so the download icon shows again.
            if (isDownloaded) {
                circular.setDownloadStatus(2);
                circular.setFilePath(filePath);

            } else {
                circular.setDownloadStatus(1);
                circular.setFilePath(filePath);
            }

            mRecyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Inserts a row named fileName into the primary external volume's Downloads collection and
     * returns its content Uri. That Uri is null if the resolver refuses the insert.
     * MediaStore.Downloads needs API 29 or later.
     */
    private Uri createFieAbove10(String fileName) throws IOException {

        ContentValues values = new ContentValues();
        values.put(MediaStore.Downloads.DISPLAY_NAME, fileName);
        Uri external = MediaStore.Downloads.getContentUri("external_primary");
        Log.d(TAG, "" + external);
        return mContext.getContentResolver().insert(external, values);
    }

    /**
     * Grants this package read and write on the Uri, then asks the user to confirm write access
     * through MediaStore.createWriteRequest (API 30 and later). The confirmation runs with request
     * code 311.
     */
    private void getFileCreationIntent(Uri uri) throws IntentSender.SendIntentException {

        mContext.grantUriPermission(mContext.getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        final List<Uri> listUri = new ArrayList<>();
        listUri.add(uri);

        IntentSender sender = MediaStore.createWriteRequest(mContext.getContentResolver(), listUri).getIntentSender();
        startIntentSenderForResult(sender, 311, null, 0, 0, 0, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results, including request code 311, go only to the base implementation.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns the absolute path of the matching file in the public Downloads folder, or "" for a
     * null or empty URL or when no such file exists. It creates the folder if it is missing.
     */
    private String getFileStatus(String fileURL) {
        String localFilePath = "";

        if (fileURL == null || fileURL.length() <= 0) {
            return localFilePath;
        }

        // The name is taken from the last slash onward, slash included, and the File constructor
        // then joins it under the Downloads folder.
        String fileName = fileURL.substring(fileURL.lastIndexOf("/"));

        if (fileName.length() <= 0) return localFilePath;

        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        if (!file.exists()) file.mkdir();

        if (file.exists()) {

            File fileLocal = new File(file.getAbsolutePath(), fileName);
            if (fileLocal.exists()) {
                localFilePath = fileLocal.getAbsolutePath();
            }
        }

        return localFilePath;
    }

    private void registerReceiver() {
        mDownloadReceiver = new DownloadReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // The only action this receiver listens for. DownloadReceiver then passes matching
        // broadcasts to its static listener.
        intentFilter.addAction("com.alsania.downloadservice");

        mContext.registerReceiver(mDownloadReceiver, intentFilter);
    }

    private void unRegisterReceiver() {
        if (mDownloadReceiver != null) {
            // Unregisters the receiver made in the latest onStart. The field is not cleared, so
            // this relies on onStart and onStop alternating.
            mContext.unregisterReceiver(mDownloadReceiver);
        }
    }

    /******************************************************
     * DATE PICKER OPENER
     ******************************************************/
    private void datePickerDialog(final TextView textView) {

        // The picker opens on today's date from the device calendar.
        Calendar mCalendar1 = Calendar.getInstance();
        int day = mCalendar1.get(Calendar.DAY_OF_MONTH);
        int month = mCalendar1.get(Calendar.MONTH);
        int year = mCalendar1.get(Calendar.YEAR);

        if (year != 0) {

            DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                    // The picker's month is zero-based, like Calendar.MONTH, so it is set
                    // directly. The MM pattern then writes it one-based.
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

                    Calendar newCalendar = Calendar.getInstance();
                    newCalendar.set(Calendar.YEAR, year);
                    newCalendar.set(Calendar.MONTH, month);
                    newCalendar.set(Calendar.DATE, dayOfMonth);

                    textView.setText(sdf.format(newCalendar.getTime()));

                    // A picked date is loaded at once, with no permission or network check.
                    loadCirculars(textView.getText().toString().trim());
                }
            }, year, month, day);

            // The latest selectable time is now plus 3600000 ms (one hour), so days after today
            // cannot be picked.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() + 3600000);
            datePickerDialog.show();

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result array means the request was interrupted. It is ignored, and the screen
        // stays unloaded until the user refreshes.
        if (requestCode == WRITE_EXTERNAL_PERMISSION_CODE && grantResults.length > 0) {
            // Permission granted for write external storage.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (AppUtils.isOnline(mContext)) {
                    loadCirculars(mTextViewDate.getText().toString().trim());
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    mTextViewNoCirculars.setVisibility(View.GONE);
                    AppUtils.showSnackBar(getView(),
                            getResources().getString(R.string.no_internet_connection));
                }
            } else {
                AppUtils.showSnackBar(getView(), "Permission denied");
            }

        }
    }

    /**
     * A new dialog comes from AppUtils on each call, so mDialog always points at the latest one.
     * cancelLoadingDialog dismisses only that one.
     */
    private void showLoadingDialog(Context context) {

        mDialog = AppUtils.progressDialog(context);

        if (mDialog != null && !mDialog.isShowing()) {

            mDialog.show();

            mDialog.setOnKeyListener(new Dialog.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // The back key cancels the request and closes the dialog. onFailure then sees
                    // a cancelled call and shows the empty state. Returning true keeps the key
                    // from reaching the activity.
                    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        mCallCircular.cancel();
                        mDialog.dismiss();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    private void cancelLoadingDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Binds mCircularsList rows and sends download taps back to the fragment through
     * onRecyclerItemClick.
     */
    private class CircularAdapter extends RecyclerView.Adapter<CircularAdapter.ViewHolder> {
        private OnRecyclerItemClickListener onRecyclerItemClickListener;

        CircularAdapter() {
            this.onRecyclerItemClickListener = FragmentCirculars.this;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_view_circular, parent, false);

            return new ViewHolder(view);
        }

        @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            try {
                // Each bind reads the field list as it is now, so an item's position must match
                // mCircularsList.
                String date = "Date : " + mCircularsList.get(position).getCirDate();
                holder.tvDate.setText(date);

                String data = mCircularsList.get(position).getCirContent();

                // Only the first <a>…</a> pair is handled. The text between the tags is used as
                // the URL, and spaces become %20 for the viewer.
                if (data.contains("<a>") && data.contains("</a>")) {
                    String url = data.substring(data.indexOf("<a>") + 3, data.indexOf("</a>"));
                    final String finalUrl = url.replace(" ", "%20");

                    holder.tvContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(mContext, ActivityViewFile.class);
                            intent.putExtra("file_url", finalUrl);
                            mContext.startActivity(intent);

                        }
                    });

                    // Turns "See <a>U</a>" into "See <a href=U> Click Here </a>", so the rendered
                    // text shows a link labelled Click Here instead of the raw URL.
                    data = data.replace("<a>" + url
                            , "<a href=" + url + "> Click Here ");
                }

                Spanned content = Html.fromHtml(data);

                holder.tvContent.setText(content);

                final Circular circular = mCircularsList.get(position);

                // Row icons by status: 0 shows none, 1 shows download and view, 2 shows the file
                // icon and view, and 3 shows progress and view. Any other value hides everything.
                if (circular.getDownloadStatus() == 0) {
                    holder.progressBar.setVisibility(View.GONE);
                    holder.imgDownload.setVisibility(View.GONE);
                    holder.imgFile.setVisibility(View.GONE);
                    holder.imgViewFile.setVisibility(View.GONE);
                } else if (circular.getDownloadStatus() == 1) {
                    holder.progressBar.setVisibility(View.GONE);
                    holder.imgFile.setVisibility(View.GONE);
                    holder.imgDownload.setVisibility(View.VISIBLE);
                    holder.imgViewFile.setVisibility(View.VISIBLE);
                } else if (circular.getDownloadStatus() == 2) {
                    holder.progressBar.setVisibility(View.GONE);
                    holder.imgDownload.setVisibility(View.GONE);
                    holder.imgFile.setVisibility(View.VISIBLE);
                    holder.imgViewFile.setVisibility(View.VISIBLE);
                } else if (circular.getDownloadStatus() == 3) {
                    holder.imgDownload.setVisibility(View.GONE);
                    holder.imgFile.setVisibility(View.GONE);
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.imgViewFile.setVisibility(View.VISIBLE);
                } else {
                    holder.progressBar.setVisibility(View.GONE);
                    holder.imgDownload.setVisibility(View.GONE);
                    holder.imgFile.setVisibility(View.GONE);
                    holder.imgViewFile.setVisibility(View.GONE);
                }

                holder.imgViewFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The view action always opens the remote URL, whatever the row's download
                        // status.
                        String fileUrl = circular.getCirFileUrl().replace(" ", "%20");

                        Intent intent = new Intent(mContext, ActivityViewFile.class);
                        intent.putExtra("file_url", fileUrl);
                        intent.putExtra("url_type", "1");
                        mContext.startActivity(intent);

                    }
                });

                // To start downloading the attached file
                holder.imgDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The progress bar is shown right away, before the fragment updates the
                        // status and refreshes the list.
                        holder.imgDownload.setVisibility(View.GONE);
                        holder.imgFile.setVisibility(View.GONE);
                        holder.progressBar.setVisibility(View.VISIBLE);
                        onRecyclerItemClickListener.onRecyclerItemClick(position);
                    }
                });

                // To open file from app when file already exist
                holder.imgFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The MIME type comes from the text after the last dot in the path. An
                        // unknown extension gives null, which takes the generic viewer path.
                        String extension = circular.getFilePath().substring(circular.getFilePath().lastIndexOf(".") + 1);
                        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

                        File file = new File(circular.getFilePath());

                        if (type != null && type.contains("image")) {

                            Intent intent = new Intent(mContext, ActivityShowImage.class);
                            intent.putExtra("filePath", circular.getFilePath());
                            intent.putExtra("owner", "File");
                            mActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            mContext.startActivity(intent);
                        } else {
                            try {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    Uri fileUri = FileProvider.getUriForFile(mContext,
                                            mContext.getPackageName() + ".provider", file);
                                    intent.setDataAndType(fileUri, type);
                                } else {
                                    Uri uri = Uri.fromFile(file);
                                    intent.setDataAndType(uri, type);
                                }

                                mActivity.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(mContext, "No apps found to open this attachment.",
                                        Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });

            } catch (Exception e) {
                // A failure in any step leaves the row partly bound and is only logged.
                e.printStackTrace();
            }
        }

        /******************************************************
         * COUNT THE TOTAL NUMBER OF ITEMS IN THE LIST
         ******************************************************/
        @Override
        public int getItemCount() {
            return mCircularsList.size();
        }

        /******************************************************
         * GET THE ROW ID ASSOCIATED WITH PARTICULAR POSITION
         ******************************************************/
        @Override
        public long getItemId(int position) {
            return position;
        }

        /******************************************************
         * GET THE VIEW TYPE ASSOCIATED WITH PARTICULAR POSITION
         ******************************************************/
        @Override
        public int getItemViewType(int position) {
            // Each position is its own view type, so a holder is only reused for the same
            // position. onCreateViewHolder ignores the type and inflates the same layout.
            return position;
        }

        /******************************************************
         * MAP ALL UI COMPONENTS TO THE FIELDS OF THIS VIEW HOLDER
         ******************************************************/
        class ViewHolder extends RecyclerView.ViewHolder {
            /**
             * Looked up once per holder. The views are shown or hidden in onBindViewHolder
             * according to download status.
             */
            TextView tvContent, tvDate;
            ImageView imgDownload, imgFile, imgViewFile;
            ProgressBar progressBar;
            ViewHolder(View view) {
                super(view);
                tvContent = view.findViewById(R.id.circular);
                tvDate = view.findViewById(R.id.circularDate);
                progressBar = view.findViewById(R.id.progressBarDownload);
                imgDownload = view.findViewById(R.id.imageViewDownload);
                imgFile = view.findViewById(R.id.imageViewFile);
                imgViewFile = view.findViewById(R.id.imageViewViewFile);

            }
        }
    }
}
