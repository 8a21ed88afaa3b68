/*
 * Shows a scrollable list of downloadable poem attachments fetched from a web API and lets the
 * user download each one through a background service. onResume fetches the list when none is
 * held, first asking for external storage write permission where the platform requires it, and
 * swipe-to-refresh fetches again. getPoemsFromWeb parses the JSON response into DrawingBean items,
 * marking those whose file already sits in the local SmartSchool folder, and showPoems binds them
 * to a fresh adapter or shows the empty-state text. Tapping a row starts DownloadService, whose
 * result comes back through onFileDownloaded to update that row. The list and scroll position
 * survive recreation through the saved instance state.
 */
package com.alsania.view.fragments;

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
 * Acts as its own row click, download result and refresh listener, so the adapter, the download
 * receiver and the swipe layout all call back into this one instance.
 */
public class FragmentPoem extends Fragment implements OnRecyclerItemClickListener, OnDrawingDownloadListener, SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = "Fragment_Poem";
    /**
     * Request code that onRequestPermissionsResult matches; onResume and onRefresh both send it.
     */
    private static final int WRITE_EXTERNAL_PERMISSION_CODE = 101;
    private static final String KEY_SAVED_STATE_LIST = "savedStatePoemListKey";
    private static final String KEY_SAVED_STATE_POSITION = "savedStatePoemPositionKey";

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private Activity mActivity;
    private Context mContext;
    private Dialog mDialog;
    private APIPlaceHolder mAPIPlaceHolder;
    /**
     * The request in flight, kept so that a new fetch, view destruction or the back key can cancel
     * it.
     */
    private Call<JsonElement> mCallPoem;
    /**
     * Null until the first fetch or restore, and replaced by a new empty list at the start of each
     * fetch; the adapter receives this same list, so positions in download callbacks index into
     * it.
     */
    private ArrayList<DrawingBean> mPoemList;
    private TextView mTvNoPoems;
    private DrawingAdapter mRecyclerAdapter;
    /**
     * Keeps onResume from asking for permission more than once per fragment instance; onRefresh
     * ignores this flag and asks again each time.
     */
    private boolean mPermissionRequested;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "OnCreate");
        // Cached for later asynchronous network and download callbacks, which use them to show
        // alerts and build intents.
        mContext = getContext();
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_poem, container, false);
        Log.d(TAG, "OnCreateView");

        mSwipeRefreshLayout = v.findViewById(R.id.swipeRefreshPoem);
        mRecyclerView = v.findViewById(R.id.recyclerViewPoem);
        mTvNoPoems = v.findViewById(R.id.textViewNoPoems);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(TAG, "OnViewCreated");

        // Created here because onResume, which runs after this, may call getPoemsFromWeb, and that
        // method uses it.
        mAPIPlaceHolder = RetrofitApp.getInstance().create(APIPlaceHolder.class);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Restores the saved list and scroll position; a missing or empty list is left for
        // onResume to fetch.
        if (savedInstanceState != null) {
            mPoemList = savedInstanceState.getParcelableArrayList(KEY_SAVED_STATE_LIST);
            int position = savedInstanceState.getInt(KEY_SAVED_STATE_POSITION);
            if (mPoemList != null && mPoemList.size() > 0) {
                showPoems(mPoemList, position);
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

        // Registered again on every resume so download results reach the instance that is
        // currently showing.
        DownloadReceiver.mOnDrawingDownloadListener = this;
        // Fetches only when no list is held. For example, after a rotation that restored 5 items,
        // no request is made.
        if (mPoemList == null || (mPoemList != null && mPoemList.size() <= 0)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int permissionCheck = ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // When permission is missing and has not been asked for, this pass only sends the
                // request. A later resume takes the else branch and fetches, even if permission
                // stays denied.
                if (permissionCheck != PackageManager.PERMISSION_GRANTED && !mPermissionRequested) {
                    mPermissionRequested = true;
                    requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_PERMISSION_CODE);
                } else {
                    getPoemsFromWeb();
                }
            } else {
                getPoemsFromWeb();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops the callback from touching views that are going away; onFailure returns
        // early for cancelled calls.
        if (mCallPoem != null) {
            mCallPoem.cancel();
        }
        cancelLoadingDialog();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mPoemList != null) {
            // Saved only once showPoems has set a layout manager. The position can be -1 when no
            // row is fully visible, and showPoems then skips scrolling on restore.
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            if (layoutManager != null) {
                int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                outState.putParcelableArrayList(KEY_SAVED_STATE_LIST, mPoemList);
                outState.putInt(KEY_SAVED_STATE_POSITION, position);
            }
        }
    }

    @Override
    public void onRefresh() {

        // The swipe spinner is stopped at once, and the loading dialog shows progress instead.
        mSwipeRefreshLayout.setRefreshing(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck = ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                // Unlike onResume, this asks again on every refresh while permission is missing,
                // and it does not fetch on that pass.
                requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_PERMISSION_CODE);
            } else {
                getPoemsFromWeb();
            }
        } else {
            getPoemsFromWeb();
        }
    }

    @Override
    public void onRecyclerItemClick(int position) {

        // Checked first so that no row is marked as downloading when there is no connection.
        if (!AppUtils.isOnline(mContext)) {
            AppUtils.showSnackBar(getView(), "No Internet Connection");
            return;
        }

        DrawingBean poemBean = mPoemList.get(position);
        String fileUrl = poemBean.getUrl();
        // Status 2 marks a download in progress, and onFileDownloaded later replaces it with 1 or
        // 0.
        poemBean.setDownloadStatus(2);

        Intent serviceIntent = new Intent(mActivity, DownloadService.class);
        // Keeps the leading slash: a URL ending in /files/poem.pdf gives /poem.pdf, the same form
        // getFileStatus uses to look for the saved file.
        String fileName = fileUrl.substring(fileUrl.lastIndexOf("/"));
        serviceIntent.putExtra("fileName", fileName);
        serviceIntent.putExtra("fileUrl", fileUrl);
        serviceIntent.putExtra("filePosition", position);
        // The owner tag lets onFileDownloaded ignore results meant for other screens that share
        // the receiver.
        serviceIntent.putExtra("owner", FragmentPoem.class.getSimpleName());
        mActivity.startService(serviceIntent);

        mRecyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(mContext, R.anim.item_layout_left_to_right_anim));
        // Rebinding every row shows the new status and replays the slide-in animation.
        mRecyclerAdapter.notifyDataSetChanged();
        mRecyclerView.scheduleLayoutAnimation();
    }

    @Override
    public void onFileDownloaded(String owner, boolean status, int position, String filePath) {
        if (owner.equals(FragmentPoem.class.getSimpleName())) {
            // Drops a result whose position no longer fits the list, for example position 7 after
            // a refresh produced only 5 items.
            if (position < 0 || position >= mPoemList.size()) {
                return;
            }
            DrawingBean poemBean = mPoemList.get(position);
            if (status) {
                poemBean.setDownloadStatus(1);
                poemBean.setFilePath(filePath);
            } else {
                // A failed download sets the row back to 0 and still stores whatever path the
                // service reported.
                poemBean.setDownloadStatus(0);
                poemBean.setFilePath(filePath);
            }

            mRecyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(mContext, R.anim
                    .item_layout_left_to_right_anim));
            mRecyclerAdapter.notifyDataSetChanged();
            mRecyclerView.scheduleLayoutAnimation();
        }
    }

    private void getPoemsFromWeb() {

        if (!AppUtils.isOnline(mContext)) {
            AppUtils.showSnackBar(getView(), "No Internet Connection");
            return;
        }

        // The earlier request and its dialog are closed first, so only one request and one dialog
        // are live at a time.
        if (mCallPoem != null) {
            mCallPoem.cancel();
        }
        cancelLoadingDialog();
        showLoadingDialog();
        // Emptied before the request, so every failure path passes an empty list to showPoems,
        // which then shows the no-poems text.
        mPoemList = new ArrayList<>();

        mCallPoem = mAPIPlaceHolder.getDrawings("http://www.school-portal.example/api/get_page/?id=183");
        mCallPoem.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                // A response with a non-success HTTP code shows the empty state and an alert.
                if (!response.isSuccessful()) {
                    showPoems(mPoemList, -1);
                    cancelLoadingDialog();
                    AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Failed to get poems");
                    return;
                }

                try {

                    // The Gson element is written back to text and reparsed with org.json so that
                    // fields can be read by name.
                    JSONObject responseObj = new JSONObject(Objects.requireNonNull(response.body()).toString());
                    String status = responseObj.getString("status");

                    // Expects page.attachments to be an array of objects, each with title,
                    // description and url. A missing key throws into the catch, and items already
                    // added stay in the list and are shown.
                    if (status.equals("ok")) {
                        JSONObject pageObj = responseObj.getJSONObject("page");
                        JSONArray attachmentArr = pageObj.getJSONArray("attachments");
                        for (int i = 0; i < attachmentArr.length(); i++) {
                            JSONObject drawingObj = attachmentArr.getJSONObject(i);
                            String title = drawingObj.getString("title");
                            String desc = drawingObj.getString("description");
                            String url = drawingObj.getString("url");
                            DrawingBean bean = new DrawingBean(title, url, desc);
                            // An attachment whose file is already saved locally starts at status 1
                            // with its path; otherwise it starts at status 0 with an empty path.
                            String filePath = getFileStatus(url);
                            bean.setFilePath(filePath.length() > 0 ? filePath : "");
                            bean.setDownloadStatus(filePath.length() > 0 ? 1 : 0);
                            mPoemList.add(bean);
                        }
                        cancelLoadingDialog();
                        showPoems(mPoemList, -1);

                    } else {
                        cancelLoadingDialog();
                        showPoems(mPoemList, -1);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    cancelLoadingDialog();
                    showPoems(mPoemList, -1);
                    AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Failed to get poems");
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A cancelled call comes from a new fetch, the back key or view destruction, and
                // each of these already handles the UI.
                if (call.isCanceled()) {
                    return;
                }
                cancelLoadingDialog();
                showPoems(mPoemList, -1);
                AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Failed to get poems");
            }
        });
    }

    /**
     * Returns the absolute path of the local copy in the SmartSchool folder on external storage,
     * or an empty string when the URL is null or empty or no such file exists.
     */
    private String getFileStatus(String fileUrl) {
        String filePath = "";
        if (fileUrl != null && fileUrl.length() > 0) {
            String fileName = fileUrl.substring(fileUrl.lastIndexOf("/"));
            if (fileName.length() > 0) {
                File sdCard = Environment.getExternalStorageDirectory();
                File dest = new File(sdCard.getAbsolutePath() + "/SmartSchool/");
                if (dest.exists()) {
                    File file = new File(dest.getAbsolutePath(), fileName);
                    if (file.exists()) {
                        filePath = file.getAbsolutePath();
                    }
                }
            }
        }
        return filePath;
    }

    private void showPoems(ArrayList<DrawingBean> arrayList, int position) {

        // Builds a new adapter and layout manager on every call instead of updating the old ones;
        // a position of -1 means no scrolling.
        if (arrayList.size() > 0) {
            mTvNoPoems.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mRecyclerAdapter = new DrawingAdapter(arrayList, mActivity, mContext, this);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(mContext, R.anim.item_layout_left_to_right_anim));
            mRecyclerView.setAdapter(mRecyclerAdapter);
            if (position != -1) {
                mRecyclerView.scrollToPosition(position);
            }
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mTvNoPoems.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == WRITE_EXTERNAL_PERMISSION_CODE) {
            // A denial only shows a message. A grant does not fetch here; the next resume or
            // refresh does that.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                AppUtils.showSnackBar(getView(), "Permission denied");
            }
        }
    }

    // Show loading dialog
    private void showLoadingDialog() {
        // Each call creates a new dialog and overwrites the reference, so callers close the
        // previous one first, as getPoemsFromWeb does.
        mDialog = AppUtils.progressDialog(mContext);
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Pressing back while loading cancels the request and shows the list held at
                    // that moment, which is still empty during a fetch.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        mCallPoem.cancel();
                        mDialog.dismiss();
                        showPoems(mPoemList, -1);
                        return true;
                    }
                    return false;
                }
            });
            mDialog.show();
        }
    }

    // Close loading dialog
    private void cancelLoadingDialog() {
        // Does nothing when no dialog was created or it is already closed, so every exit path can
        // call it.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
