/*
 * Shows a list of essay files fetched from a web endpoint and lets the user download any of them
 * through a background service. On resume it restores a saved list or, once external-storage write
 * permission is granted, runs an asynchronous fetch whose JSON attachments become DrawingBean
 * rows, each marked downloaded when a matching local file already exists. A row tap marks the row,
 * records its URL by position and starts the download service. The download receiver then calls
 * back through a static listener, and the result is matched to its row by URL. The in-flight call,
 * the loading dialog and the essay list are shared state that the lifecycle methods cancel,
 * dismiss or save.
 */
package com.alsania.view.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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

public class FragmentEssay extends Fragment implements OnRecyclerItemClickListener,
        OnDrawingDownloadListener, SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = "Fragment_Essay";

    /**
     * Request code matched in onRequestPermissionsResult to tell this prompt's result apart from
     * others.
     */
    private static final int WRITE_EXTERNAL_PERMISSION_CODE = 101;
    private static final String KEY_SAVED_STATE_LIST = "savedStateEssayListKey";
    private static final String KEY_SAVED_STATE_POSITION = "savedStateEssayPositionKey";
    private Context mContext;
    private Activity mActivity;
    private Dialog mDialog;
    private APIPlaceHolder mAPIPlaceHolder;
    private Call<JsonElement> mCallEssay;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private TextView mTvNoEssays;
    private DrawingAdapter mRecyclerAdapter;
    private ArrayList<DrawingBean> mEssayList;
    /**
     * Set on the first prompt from onResume so later resumes while still denied do not prompt
     * again; onRefresh ignores it and always prompts.
     */
    private boolean mPermissionRequested;
    /**
     * Adapter position mapped to the URL of a download started from that row, so a finished
     * download can be matched to its bean by URL even if positions change.
     */
    private final SparseArray<String> mPendingDownloads = new SparseArray<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "OnCreate");
        // Context and activity are cached once here and used by every later method, including
        // network callbacks.
        mContext = getContext();
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_essay, container, false);
        Log.d(TAG, "OnCreateView");
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshEssay);
        mRecyclerView = view.findViewById(R.id.recyclerViewEssay);
        mTvNoEssays = view.findViewById(R.id.textViewNoEssays);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(TAG, "OnViewCreated");
        // The API object is rebuilt on every view creation from the shared Retrofit instance.
        mAPIPlaceHolder = RetrofitApp.getInstance().create(APIPlaceHolder.class);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // After recreation the saved list is shown at once and scrolled to the saved row; onResume
        // then sees a non-empty list and skips the fetch.
        if (savedInstanceState != null) {
            mEssayList = savedInstanceState.getParcelableArrayList(KEY_SAVED_STATE_LIST);
            int position = savedInstanceState.getInt(KEY_SAVED_STATE_POSITION);
            if (mEssayList != null && mEssayList.size() > 0)
                showEssays(mEssayList, position);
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
        /* To Set all tasks based on Each Downloaded Drawing Updates via Interface. */
        DownloadReceiver.mOnDrawingDownloadListener = this;
        /* From onSaveInstanceState */
        if (mEssayList != null && mEssayList.size() > 0)
            return;
        /* Check if permission available for Marshmallow or Greater Version! */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // When permission is missing nothing is fetched here; after it is granted the prompt
            // closes, onResume runs again, this check passes and the fetch happens then.
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                if (!mPermissionRequested) {
                    mPermissionRequested = true;
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            WRITE_EXTERNAL_PERMISSION_CODE);
                }
            } else {
                /* Get All Essays from Web Server */
                getEssaysFromWeb();
            }
        } else {
            /* Get All Essays from Web Server */
            getEssaysFromWeb();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling makes onFailure see a cancelled call and return early, so no callback touches
        // views that are being destroyed.
        if (mCallEssay != null)
            mCallEssay.cancel();
        cancelLoadingDialog();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mEssayList != null) {
            LinearLayoutManager manager =
                    (LinearLayoutManager) mRecyclerView.getLayoutManager();
            if (manager != null) {
                // This can be -1 when no row is fully visible; showEssays treats -1 as "do not
                // scroll".
                int position = manager.findFirstCompletelyVisibleItemPosition();
                outState.putParcelableArrayList(KEY_SAVED_STATE_LIST, mEssayList);
                outState.putInt(KEY_SAVED_STATE_POSITION, position);
            }
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once because getEssaysFromWeb shows its own loading
        // dialog instead.
        mSwipeRefreshLayout.setRefreshing(false);
        /* Check if permission available for Marshmallow or Greater Version! */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    WRITE_EXTERNAL_PERMISSION_CODE);
        } else {
            /* Get All Essays from Web Server */
            getEssaysFromWeb();
        }
    }

    @Override
    public void onRecyclerItemClick(int position) {
        // Clicks while offline only show a message and leave the row's status unchanged.
        if (!AppUtils.isOnline(mContext)) {
            AppUtils.showSnackBar(getView(), "No Internet Connection");
            return;
        }
        /* Essay DrawingBean Model */
        DrawingBean drawing = mEssayList.get(position);
        String drawingUrl = drawing.getUrl();
        // Status 2 marks a download in progress; the fetch uses 1 for a file present locally and 0
        // for one that is absent, and onFileDownloaded sets 1 or 0 in the same way.
        drawing.setDownloadStatus(2);
        mPendingDownloads.put(position, drawingUrl);
        Intent intent = new Intent(mActivity, DownloadService.class);
        // The name keeps the leading slash, e.g. a URL ending "/a/b.pdf" gives "/b.pdf".
        intent.putExtra("fileName", drawingUrl.substring(drawingUrl.lastIndexOf("/")));
        intent.putExtra("fileUrl", drawingUrl);
        intent.putExtra("filePosition", position);
        // The owner tag comes back in onFileDownloaded, where results for other owners are
        // ignored.
        intent.putExtra("owner", FragmentEssay.class.getSimpleName());
        mActivity.startService(intent);
        mRecyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(
                mContext, R.anim.item_layout_left_to_right_anim));
        mRecyclerAdapter.notifyDataSetChanged();
        mRecyclerView.scheduleLayoutAnimation();
    }

    @Override
    public void onFileDownloaded(@NonNull String owner, boolean status, int position, String filePath) {
        // Only results this fragment started are handled; other owners share the same static
        // listener.
        if (owner.equals(FragmentEssay.class.getSimpleName())) {
            /* Current Drawing BEAN Model */
            String drawingUrl = mPendingDownloads.get(position);
            mPendingDownloads.remove(position);
            // Without a recorded URL the row at the reported position is used, if that position is
            // still in range.
            DrawingBean drawing = drawingUrl == null && position < mEssayList.size()
                    ? mEssayList.get(position) : null;
            // A recorded URL overrides that choice: the list is scanned and the last bean with the
            // same URL wins, so a result still reaches its row after the list was reloaded.
            for (DrawingBean each : mEssayList)
                if (drawingUrl != null && drawingUrl.equals(each.getUrl()))
                    drawing = each;
            if (drawing == null)
                return;
            if (status) {
                // Success marks the row downloaded; failure resets it to not downloaded. Both
                // store the reported path.
                drawing.setDownloadStatus(1);
                drawing.setFilePath(filePath);
            } else {
                drawing.setDownloadStatus(0);
                drawing.setFilePath(filePath);
            }
            mRecyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(
                    mContext, R.anim.item_layout_left_to_right_anim));
            mRecyclerAdapter.notifyDataSetChanged();
            mRecyclerView.scheduleLayoutAnimation();
        }
    }

    /* RETROFIT CALL */
    private void getEssaysFromWeb() {
        // Offline refreshes keep the current list and dialog untouched.
        if (!AppUtils.isOnline(mContext)) {
            AppUtils.showSnackBar(getView(), "No Internet Connection");
            return;
        }
        // Any earlier request is cancelled first so only one response can fill the list.
        if (mCallEssay != null)
            mCallEssay.cancel();
        cancelLoadingDialog();
        showLoadingDialog();
        // The list is replaced before the response arrives, so until then it is empty; the
        // back-key handler and the failure paths show this empty state.
        mEssayList = new ArrayList<>();
        /* API CALL TO GET DATA FROM SERVER */

        mCallEssay = mAPIPlaceHolder.getDrawings("http://www.school.example/api/get_page/?id=181");
        mCallEssay.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call,
                                   @NonNull Response<JsonElement> response) {
                // A non-2xx reply shows the empty list and an alert.
                if (!response.isSuccessful()) {
                    showEssays(mEssayList, -1);
                    cancelLoadingDialog();
                    AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name),
                            "Failed to get essays");
                    return;
                }
                try {
                    String result = Objects.requireNonNull(response.body()).toString();
                    JSONObject root = new JSONObject(result);
                    String status = root.getString("status");
                    // The body must have status "ok" and a page.attachments array whose items
                    // carry title, description and url. Any other status shows an empty list
                    // without an alert.
                    if (status.equals("ok")) {
                        JSONArray attachmentArray = root.getJSONObject("page")
                                .getJSONArray("attachments");
                        for (int i = 0; i < attachmentArray.length(); i++) {
                            /* JSON Each Item Index Values */
                            JSONObject eachObject = attachmentArray.getJSONObject(i);
                            String drawingTitle = eachObject.getString("title");
                            String drawingDescription = eachObject.getString("description");
                            String drawingUrl = eachObject.getString("url");

                            DrawingBean essayItem = new DrawingBean(drawingTitle, drawingUrl,
                                    drawingDescription);
                            // An empty string means no local copy, giving status 0; a found path
                            // gives status 1.
                            String filePath = getFileStatus(drawingUrl);
                            essayItem.setFilePath(filePath.length() > 0 ? filePath : "");
                            essayItem.setDownloadStatus(filePath.length() > 0 ? 1 : 0);
                            mEssayList.add(essayItem);
                        }
                        cancelLoadingDialog();
                        showEssays(mEssayList, -1);
                    } else {
                        cancelLoadingDialog();
                        showEssays(mEssayList, -1);
                    }
                } catch (JSONException e) {
                    // A missing key stops parsing partway through. Items added before the bad one
                    // stay in the list and are shown with the alert.
                    e.printStackTrace();
                    cancelLoadingDialog();
                    showEssays(mEssayList, -1);
                    AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name),
                            "Failed to get essays");
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                // Cancelled calls, from onDestroyView, a newer fetch or the dialog's back key, end
                // silently.
                if (call.isCanceled())
                    return;
                cancelLoadingDialog();
                showEssays(mEssayList, -1);
                AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name),
                        "Failed to get essays");
            }
        });
    }

    /* MAIN FILE STATUS CHECKING. */
    private String getFileStatus(String url) {
        // Returns the absolute path of a file under the external storage root's download folder
        // whose name matches the URL's last segment, or "" when that folder or file is missing.
        // With the leading slash the child name still resolves inside the folder, e.g. "/b.pdf"
        // gives ".../b.pdf".
        String absolutePath = "";
        if (url != null && url.length() > 0) {
            String fileName = url.substring(url.lastIndexOf("/"));
            if (fileName.length() <= 0)
                return "";
            File sdCardRoot = Environment.getExternalStorageDirectory();
            File smartSchoolDir = new File(sdCardRoot.getAbsolutePath() + "/SmartSchool/");
            if (smartSchoolDir.exists()) {
                File localFile = new File(smartSchoolDir.getAbsolutePath(), fileName);
                if (localFile.exists())
                    absolutePath = localFile.getAbsolutePath();
            }
        }
        return absolutePath;
    }

    /**
     * A new adapter and layout manager are attached on every call, so the previous adapter is
     * dropped. A position of -1 leaves the list at its top.
     */
    private void showEssays(ArrayList<DrawingBean> list, int position) {
        if (list.size() > 0) {
            mTvNoEssays.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mRecyclerAdapter = new DrawingAdapter(list, mActivity, mContext, this);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(
                    mContext, R.anim.item_layout_left_to_right_anim));
            mRecyclerView.setAdapter(mRecyclerAdapter);
            if (position != -1)
                mRecyclerView.scrollToPosition(position);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mTvNoEssays.setVisibility(View.VISIBLE);
        }
    }

    /* PERMISSION RESULT FROM FRAGMENT */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case WRITE_EXTERNAL_PERMISSION_CODE:
                // Only a denial is reported. An empty result array, as when the request is
                // interrupted, shows nothing.
                if ((grantResults.length > 0) && grantResults[0] !=
                        PackageManager.PERMISSION_GRANTED) {
                    AppUtils.showSnackBar(getView(), "Permission denied");
                }
                break;
        }
    }

    /* PROGRESS DIALOG */
    private void showLoadingDialog() {
        // A fresh dialog is made on each call; cancelLoadingDialog is always called just before,
        // so an earlier one is dismissed first.
        mDialog = AppUtils.progressDialog(mContext);
        if (mDialog != null && (!mDialog.isShowing())) {
            mDialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
                // Back cancels the request and shows the current list, which is empty here because
                // getEssaysFromWeb reset it. Returning true consumes both the down and the up
                // event.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mCallEssay.cancel();
                    mDialog.dismiss();
                    showEssays(mEssayList, -1);
                    return true;
                }
                return false;
            });
            mDialog.show();
        }
    }

    private void cancelLoadingDialog() {
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
    }
}
