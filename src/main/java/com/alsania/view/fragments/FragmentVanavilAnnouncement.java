/*
 * Lists downloadable announcement attachments fetched from a web endpoint and lets the user
 * download each one through DownloadService. onResume fetches only when no list is held, and on
 * API 23+ first asks once for storage permission. getAnnouncementFromWeb turns every attachment of
 * every post into a DrawingBean, marks those already on external storage via getFileStatus, and
 * passes the list to showAnnouncements. A click marks the item as downloading and starts the
 * service. onFileDownloaded then sets the final status, finding the item by position through
 * mPendingDownloads. The list and the first visible position are kept across recreation in the
 * saved-state bundle.
 */
package com.alsania.view.fragments;

import android.Manifest.permission;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsania.R;
import com.alsania.adapters.DrawingAdapter;
import com.alsania.apputil.AppUtils;
import com.alsania.listeners.OnDrawingDownloadListener;
import com.alsania.listeners.OnRecyclerItemClickListener;
import com.alsania.models.DrawingBean;
import com.alsania.receiver.DownloadReceiver;
import com.alsania.repository.retrofit.APIPlaceHolder;
import com.alsania.repository.retrofit.RetrofitApp;
import com.alsania.service.DownloadService;
import com.google.gson.JsonElement;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance is handed to the adapter, DownloadReceiver's listener field and the
 * SwipeRefreshLayout as their listener, so item clicks, download results and refreshes all arrive
 * here.
 */
public class FragmentVanavilAnnouncement extends Fragment implements OnRecyclerItemClickListener,
        OnDrawingDownloadListener, SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = "Fragment_Announcement";
    private Context mContext;
    private Activity mActivity;
    private APIPlaceHolder mAPIPlaceHolder;
    /**
     * The request in flight, kept so that a new fetch, a back press on the loading dialog, or
     * onDestroyView can cancel it.
     */
    private Call<JsonElement> mCallAnnouncement;
    /**
     * Null until a fetch completes or state is restored, and replaced whole by each completed
     * fetch. Its indexes are the positions sent to DownloadService.
     */
    private ArrayList<DrawingBean> mAnnouncementList;
    private TextView mTvNoAnnouncement;
    /**
     * Reassigned by each showLoadingDialog, so cancelLoadingDialog only reaches the latest dialog.
     */
    private Dialog mDialog;
    private DrawingAdapter mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private static final String KEY_SAVED_STATE_POSITION = "savedStateAnnouncementPositionKey";
    private static final String KEY_SAVED_STATE_LIST = "savedAnnouncementPoemListKey";

    private static final int WRITE_EXTERNAL_PERMISSION_CODE = 101;
    /**
     * Limits the onResume request to once per fragment instance. onRefresh ignores this flag and
     * asks every time permission is missing.
     */
    private boolean mPermissionRequested;
    // Items whose download is running, keyed by the position sent to DownloadService.
    private final SparseArray<DrawingBean> mPendingDownloads = new SparseArray<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "OnCreate");
        // Captured once here and used later by network and download callbacks, which run after the
        // view exists.
        mContext = getContext();
        mActivity = getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vanavil_announcement, container, false);
        Log.d(TAG, "OnCreateView");
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshAnnouncement);
        mRecyclerView = view.findViewById(R.id.recyclerViewAnnouncement);
        mTvNoAnnouncement = view.findViewById(R.id.textViewNoAnnouncements);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(TAG, "OnViewCreated");
        // Created before onResume runs, which is where getAnnouncementFromWeb first needs it.
        mAPIPlaceHolder = RetrofitApp.getInstance().create(APIPlaceHolder.class);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        if (savedInstanceState != null) {
            // A non-empty restored list is shown at its saved scroll position, and onResume then
            // returns early, so rotation causes no new fetch. An empty or missing list is not
            // shown here, and onResume fetches again.
            mAnnouncementList = savedInstanceState.getParcelableArrayList(KEY_SAVED_STATE_LIST);
            int firstVisiblePosition = savedInstanceState.getInt(KEY_SAVED_STATE_POSITION);
            if (mAnnouncementList != null && mAnnouncementList.size() > 0) {
                showAnnouncements(mAnnouncementList, firstVisiblePosition);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "OnStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "OnResume");
        // This is a static field, so download results go to whichever fragment instance resumed
        // last.
        DownloadReceiver.mOnDrawingDownloadListener = this;
        if (mAnnouncementList != null && mAnnouncementList.size() > 0) {
            return;
        }
        // Storage permission is requested once, before fetching, so that getFileStatus can check
        // external storage. The fetch then waits for the next resume or refresh, because
        // onRequestPermissionsResult never starts it; that resume fetches even if it was denied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(mContext, permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED && !mPermissionRequested) {
                mPermissionRequested = true;
                requestPermissions(new String[]{permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_PERMISSION_CODE);
            } else {
                getAnnouncementFromWeb();
            }
        } else {
            getAnnouncementFromWeb();
        }
    }

    @Override
    public void onDestroyView() {
        if (mCallAnnouncement != null) {
            // A cancelled call's onFailure returns at its isCanceled check, so it never touches
            // the views being destroyed.
            mCallAnnouncement.cancel();
        }
        cancelLoadingDialog();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mAnnouncementList != null) {
            // The layout manager is only set by showAnnouncements, so before any list is shown
            // this is null and nothing is saved.
            LinearLayoutManager layoutManager = ((LinearLayoutManager) mRecyclerView.getLayoutManager());
            if (layoutManager != null) {
                // The first fully visible item is saved. It is -1 when no item is fully visible,
                // and showAnnouncements then skips the scroll.
                int firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                outState.putParcelableArrayList(KEY_SAVED_STATE_LIST, mAnnouncementList);
                outState.putInt(KEY_SAVED_STATE_POSITION, firstVisiblePosition);
            }
        }

    }

    @Override
    public void onRefresh() {
        // The swipe spinner is hidden at once; the loading dialog shows progress instead.
        mSwipeRefreshLayout.setRefreshing(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(mContext, permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Unlike onResume, this asks on every refresh and does not fetch after asking.
                // Only a refresh made while permission is held, or on older APIs, fetches.
                requestPermissions(new String[]{permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_PERMISSION_CODE);
            } else {
                getAnnouncementFromWeb();
            }
        } else {
            getAnnouncementFromWeb();
        }
    }

    @Override
    public void onRecyclerItemClick(int position) {
        if (!AppUtils.isOnline(mContext)) {
            AppUtils.showSnackBar(getView(), "No Internet Connection");
            return;
        }
        // The position indexes the current mAnnouncementList, the same list the adapter was built
        // from.
        DrawingBean currentObj = mAnnouncementList.get(position);
        String url = currentObj.getUrl();
        // Codes as used here: 0 not downloaded, 1 downloaded, 2 downloading.
        currentObj.setDownloadStatus(2); //downloading
        mPendingDownloads.put(position, currentObj);
        Intent intent = new Intent(mActivity, DownloadService.class);
        // The name keeps its leading slash. For example, "x/y/a.pdf" gives "/a.pdf", the same form
        // getFileStatus looks up.
        intent.putExtra("fileName", url.substring(url.lastIndexOf("/")));
        intent.putExtra("fileUrl", url);
        // The position and owner name sent here are what onFileDownloaded receives back to find
        // the item and filter results.
        intent.putExtra("filePosition", position);
        intent.putExtra("owner", FragmentVanavilAnnouncement.class.getSimpleName());
        mActivity.startService(intent);
        mRecyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(mContext,
                R.anim.item_layout_left_to_right_anim));
        // The whole list is rebound and re-animated so the clicked row shows its downloading
        // state.
        mRecyclerAdapter.notifyDataSetChanged();
        mRecyclerView.scheduleLayoutAnimation();
    }

    @Override
    public void onFileDownloaded(String owner, boolean isSuccess, int position, String filePath) {
        // Results for downloads started by other owners are ignored.
        if (owner.equals(FragmentVanavilAnnouncement.class.getSimpleName())) {
            // The item is taken from the downloads started here, since a later fetch may have
            // replaced mAnnouncementList; a download started before recreation uses the restored list.
            DrawingBean currentObj = mPendingDownloads.get(position);
            mPendingDownloads.remove(position);
            if (currentObj == null) {
                // In the fallback, a position past the end of the current list is dropped.
                if (position >= mAnnouncementList.size()) {
                    return;
                }
                currentObj = mAnnouncementList.get(position);
            }
            if (isSuccess) {
                currentObj.setDownloadStatus(1); //downloaded
                currentObj.setFilePath(filePath);
            } else {
                // On failure the item returns to status 0, and whatever path was reported is still
                // stored.
                currentObj.setDownloadStatus(0);
                currentObj.setFilePath(filePath);
            }
            mRecyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(mContext,
                    R.anim.item_layout_left_to_right_anim));
            mRecyclerAdapter.notifyDataSetChanged();
            mRecyclerView.scheduleLayoutAnimation();
        }
    }

    private void getAnnouncementFromWeb() {
        if (!AppUtils.isOnline(mContext)) {
            AppUtils.showSnackBar(getView(), "No Internet Connection");
            return;
        }
        // Only one fetch is kept in flight. The cancelled one's onFailure returns early and never
        // replaces the list.
        if (mCallAnnouncement != null) {
            mCallAnnouncement.cancel();
        }
        cancelLoadingDialog();
        showLoadingDialog();
        // A new list is built for this request and replaces mAnnouncementList when a callback other
        // than a cancel arrives, so every such branch shows this new list, which stays empty on failure.
        final ArrayList<DrawingBean> announcementList = new ArrayList<>();
        mCallAnnouncement = mAPIPlaceHolder.getDrawings("http://www.school.example/api/get_category_posts/?id=2");
        mCallAnnouncement.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Assigned before the success check, so an error response also replaces any
                // earlier list with the empty new one.
                mAnnouncementList = announcementList;
                if (!response.isSuccessful()) {
                    showAnnouncements(mAnnouncementList, -1);
                    cancelLoadingDialog();
                    AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name),
                            "Failed to get announcement");
                    return;
                }
                try {
                    // The Gson body is turned back into text for org.json parsing. requireNonNull
                    // throws NullPointerException on a null body.
                    String strJsonData = Objects.requireNonNull(response.body()).toString();
                    JSONObject jsonMainNode = new JSONObject(strJsonData);
                    String status = jsonMainNode.getString("status");
                    // A status other than "ok" shows the empty list with no alert.
                    if (status.equals("ok")) {
                        JSONArray posts = jsonMainNode.getJSONArray("posts");
                        DrawingBean currentData;
                        // Attachments are flattened in order. For example, two posts with 3 and 1
                        // attachments give 4 items.
                        for (int k = 0; k < posts.length(); k++) {
                            JSONObject postNode = posts.getJSONObject(k);
                            JSONArray attachments = postNode.getJSONArray("attachments");
                            for (int i = 0; i < attachments.length(); i++) {
                                JSONObject obj = attachments.getJSONObject(i);
                                String title = obj.getString("title");
                                String content = obj.getString("description");
                                String url = obj.getString("url");
                                // A missing key throws JSONException and ends the parse. Items
                                // added before it stay in mAnnouncementList and are shown by the
                                // catch branch.
                                currentData = new DrawingBean(title, url, content);
                                String filePath = getFileStatus(url);
                                // Status is 1 only when a local copy already exists, so a
                                // previously downloaded file shows as downloaded without a new
                                // download.
                                currentData.setFilePath(filePath.length() > 0 ? filePath : "");
                                currentData.setDownloadStatus(filePath.length() > 0 ? 1 : 0);
                                mAnnouncementList.add(currentData);
                            }
                        }
                        cancelLoadingDialog();
                        showAnnouncements(mAnnouncementList, -1);
                    } else {
                        cancelLoadingDialog();
                        showAnnouncements(mAnnouncementList, -1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    cancelLoadingDialog();
                    showAnnouncements(mAnnouncementList, -1);
                    AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name),
                            "Failed to get announcement");
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                mAnnouncementList = announcementList;
                cancelLoadingDialog();
                showAnnouncements(mAnnouncementList, -1);
                AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name),
                        "Failed to get announcement");
            }
        });
    }

    // Returns the local path of an already downloaded file, or an empty string
    private String getFileStatus(String url) {
        String filePath = "";
        if (url != null && url.length() > 0) {
            // The last path segment, slash included, is resolved inside the SmartSchool folder on
            // external storage. An empty string comes back when that folder or file is absent.
            String fileName = url.substring(url.lastIndexOf("/"));
            if (fileName.length() > 0) {
                File externalStorage = Environment.getExternalStorageDirectory();
                File smartSchoolDir = new File(externalStorage.getAbsolutePath() + "/SmartSchool/");
                if (smartSchoolDir.exists()) {
                    File existingFile = new File(smartSchoolDir.getAbsolutePath(), fileName);
                    if (existingFile.exists()) {
                        filePath = existingFile.getAbsolutePath();
                    }
                }
            }
        }
        return filePath;
    }

    /**
     * Each call builds a new adapter and layout manager, so any earlier adapter state is dropped.
     */
    private void showAnnouncements(ArrayList<DrawingBean> list, int firstVisiblePosition) {
        if (list.size() > 0) {
            mTvNoAnnouncement.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mRecyclerAdapter = new DrawingAdapter(list, mActivity, mContext,
                    FragmentVanavilAnnouncement.this);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(mContext,
                    R.anim.item_layout_left_to_right_anim));
            mRecyclerView.setAdapter(mRecyclerAdapter);
            // Fetches pass -1, and onSaveInstanceState stores -1 when no item was fully visible;
            // both leave the list at its top.
            if (firstVisiblePosition != -1) {
                mRecyclerView.scrollToPosition(firstVisiblePosition);
            }
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mTvNoAnnouncement.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a denial is reported; neither outcome starts a fetch. An empty grantResults, as for
        // an interrupted request, shows nothing.
        if (requestCode == WRITE_EXTERNAL_PERMISSION_CODE) {
            if (grantResults.length > 0) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    AppUtils.showSnackBar(getView(), "Permission denied");
                }
            }
        }

    }

    private void showLoadingDialog() {
        mDialog = AppUtils.progressDialog(mContext);
        if (mDialog != null && !mDialog.isShowing()) {
            // Back cancels the request and closes the dialog. The cancelled call's onFailure
            // returns early, so the old list stays on screen.
            mDialog.setOnKeyListener(new Dialog.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        mCallAnnouncement.cancel();
                        mDialog.dismiss();
                        // Returning true consumes the back key, so it does not also reach the
                        // activity.
                        return true;
                    }
                    return false;
                }
            });
            mDialog.show();
        }
    }

    private void cancelLoadingDialog() {
        // Does nothing when no dialog was created or it is already dismissed, so it can be called
        // before every show and from onDestroyView.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
