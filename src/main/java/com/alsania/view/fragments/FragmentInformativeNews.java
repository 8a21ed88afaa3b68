/*
 * Loads a list of downloadable attachments from a web API into a swipe-refreshable RecyclerView,
 * and starts a background service to download an item when it is tapped. On API 23 and later,
 * onResume fetches only once write-storage permission is granted, and only when no list is held.
 * onViewCreated restores a saved list and scroll position instead of fetching.
 * getInformativeNewsFromWeb replaces the shared list, parses the page attachments, and marks an
 * item downloaded when a matching file already exists in the SmartSchool folder on external
 * storage. Download results arrive through DownloadReceiver's static listener, which updates the
 * item's status and path before the adapter is refreshed.
 */
package com.alsania.view.fragments;

import android.Manifest;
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
 * Acts as its own item-click handler for the adapter, download-result listener for
 * DownloadReceiver, and pull-to-refresh listener.
 */
public class FragmentInformativeNews extends Fragment implements OnRecyclerItemClickListener,
        OnDrawingDownloadListener, SwipeRefreshLayout.OnRefreshListener {

    public final static String TAG = "Fragment_Latest_News";

    private Context mContext;
    private Activity mActivity;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    private RecyclerView mRecyclerView;
    private DrawingAdapter mRecyclerAdapter;
    private TextView mTvNoInformativeNews;

    private APIPlaceHolder mAPIPlaceHolder;
    /**
     * Holds the request in flight so that a new fetch, the back key in the loading dialog and
     * onDestroyView can cancel it.
     */
    private Call<JsonElement> mCallInformativeNews;
    /**
     * Shared by the adapter, the click handler and the download callback. Each fetch swaps in a
     * fresh instance, so positions captured before a fetch are read against the new list.
     */
    private ArrayList<DrawingBean> mInformativeNewsList;

    /**
     * Lets onRequestPermissionsResult ignore results from other permission requests.
     */
    private static final int WRITE_EXTERNAL_PERMISSION_CODE = 101;

    private static final String KEY_SAVED_STATE_LIST = "savedStateInfoNewsListKey";
    private static final String KEY_SAVED_STATE_POSITION = "savedStateInfoNewsPositionKey";

    private Dialog mDialog;

    /**
     * Set in onRequestPermissionsResult and read only by onResume. It stays true until a later
     * request is granted.
     */
    private boolean mPermissionDenied;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached here because the network callbacks and dialogs use them later, outside this
        // lifecycle call.
        mContext = getContext();
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_lnformative_news, container, false);
        Log.d(TAG, "OnCreateView");

        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLatesNews);

        mRecyclerView = view.findViewById(R.id.recyclerViewLatestNews);
        mTvNoInformativeNews = view.findViewById(R.id.textViewNoLatestNews);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(TAG, "OnViewCreated");

        mAPIPlaceHolder = RetrofitApp.getInstance().create(APIPlaceHolder.class);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        // A missing or empty saved list leaves nothing shown, and onResume then fetches because
        // its size check fails.
        if(savedInstanceState != null) {

            mInformativeNewsList = savedInstanceState.getParcelableArrayList(KEY_SAVED_STATE_LIST);
            int position = savedInstanceState.getInt(KEY_SAVED_STATE_POSITION);

            if (mInformativeNewsList != null && mInformativeNewsList.size()>0){
                showInformativeNews(mInformativeNewsList, position);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "OnResume");

        // The listener is a static field, so whichever fragment resumed last receives download
        // results.
        DownloadReceiver.mOnDrawingDownloadListener = this;

        // A held list, restored or already fetched, skips the network call, so coming back to the
        // screen does not reload it.
        if(mInformativeNewsList != null && mInformativeNewsList.size()>0) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            int writeExternalPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (writeExternalPermission !=  PackageManager.PERMISSION_GRANTED) {
                // Once denied, no prompt is shown here and nothing loads until a pull to refresh.
                if (!mPermissionDenied) requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_PERMISSION_CODE);
            } else {
                getInformativeNewsFromWeb();
            }
        } else {
            getInformativeNewsFromWeb();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != WRITE_EXTERNAL_PERMISSION_CODE) return;

        // After a denial, onResume no longer asks again; a pull to refresh asks once more.
        mPermissionDenied = grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED;
        if (mPermissionDenied) {
            AppUtils.showSnackBar(getView(), "Storage permission is needed to load the news");
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling before the view goes away keeps the callback from updating destroyed views;
        // onFailure below returns early for cancelled calls.
        if (mCallInformativeNews != null) mCallInformativeNews.cancel();
        cancelLoadingDialog();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        if (mInformativeNewsList != null){
            // The cast relies on showInformativeNews being the only place that sets a layout
            // manager, always a LinearLayoutManager.
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            if (layoutManager != null) {
                // This is -1 when no item is fully visible; showInformativeNews treats -1 as
                // "do not scroll".
                int position = layoutManager.findFirstCompletelyVisibleItemPosition();

                // The list is only saved while the layout manager is set, which happens once
                // showInformativeNews has shown a non-empty list.
                outState.putParcelableArrayList(KEY_SAVED_STATE_LIST, mInformativeNewsList);
                outState.putInt(KEY_SAVED_STATE_POSITION, position);
            }
        }
    }

    @Override
    public void onRefresh() {
        // The refresh spinner is cleared at once; the loading dialog shows progress instead.
        mSwipeRefreshLayout.setRefreshing(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int writeExternalPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (writeExternalPermission != PackageManager.PERMISSION_GRANTED) {
                // Unlike onResume, this asks for the permission even after an earlier denial.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_PERMISSION_CODE);
            } else {
                getInformativeNewsFromWeb();
            }
        } else {
            getInformativeNewsFromWeb();
        }
    }

    @Override
    public void onRecyclerItemClick(int position) {
        if(!AppUtils.isOnline(mContext)){
            AppUtils.showSnackBar(getView(), "No Internet Connection");
            return;
        }

        DrawingBean drawingsBean = mInformativeNewsList.get(position);
        String fileUrl = drawingsBean.getUrl();

        // Status 2 marks the item while the service works; onFileDownloaded later sets 1 on
        // success or 0 on failure.
        drawingsBean.setDownloadStatus(2);

        Intent downloadService = new Intent(mActivity, DownloadService.class);
        // The name is the URL tail from the last slash, slash included, e.g. ".../docs/map.pdf"
        // gives "/map.pdf". It is the same cut getFileStatus uses to look for the local copy.
        downloadService.putExtra("fileName", fileUrl.substring(fileUrl.lastIndexOf("/")));
        downloadService.putExtra("fileUrl", fileUrl);
        downloadService.putExtra("filePosition", position);
        // onFileDownloaded accepts only results carrying this same owner string, so the two must
        // be changed together.
        downloadService.putExtra("owner", FragmentDrawing.class.getSimpleName());
        mActivity.startService(downloadService);

        // The animation is reset and replayed with the full refresh, so every row animates again,
        // not only the tapped one.
        mRecyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(mContext, R.anim.item_layout_left_to_right_anim));
        mRecyclerAdapter.notifyDataSetChanged();
        mRecyclerView.scheduleLayoutAnimation();
    }

    @Override
    public void onFileDownloaded(String owner, boolean status, int position, String filePath) {

        // Results tagged with any other owner are ignored.
        if (owner.equals(FragmentDrawing.class.getSimpleName())) {
            // The position is the one sent with the service intent, so it only points at the right
            // item while the list has not been rebuilt in the meantime; a position outside the
            // list is ignored.
            if (position < 0 || position >= mInformativeNewsList.size()) return;
            DrawingBean drawingsBean = mInformativeNewsList.get(position);

            // Both branches store the returned path; only the status differs, 1 for success and 0
            // for failure.
            if (status) {
                drawingsBean.setDownloadStatus(1);
                drawingsBean.setFilePath(filePath);
            } else {
                drawingsBean.setDownloadStatus(0);
                drawingsBean.setFilePath(filePath);
            }

            mRecyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(mContext, R.anim.item_layout_left_to_right_anim));
            mRecyclerAdapter.notifyDataSetChanged();
            mRecyclerView.scheduleLayoutAnimation();
        }
    }

    private void getInformativeNewsFromWeb(){

        if (!AppUtils.isOnline(mContext)) {
            AppUtils.showSnackBar(getView(), "No Internet Connection");
            return;
        }

        // Cancelling the earlier call keeps two responses from filling the list; the cancelled one
        // ends in onFailure's early return.
        if (mCallInformativeNews != null) mCallInformativeNews.cancel();
        showLoadingDialog();

        // A fresh empty list is created before the request, so every failure path below shows it
        // empty and the "no news" text appears.
        mInformativeNewsList = new ArrayList<>();

        mCallInformativeNews = mAPIPlaceHolder.getLatestNews("http://www.school.example/api/get_page/?id=186");
        mCallInformativeNews.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {

                // A non-2xx response shows the empty list and an alert.
                if (!(response.isSuccessful())){
                    showInformativeNews(mInformativeNewsList, -1);
                    cancelLoadingDialog();

                    AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Failed to get latest news");
                    return;
                }

                try {

                    // The Gson JsonElement is turned back into text and parsed again with
                    // org.json.
                    String jsonResponse = Objects.requireNonNull(response.body()).toString();
                    JSONObject mainObject = new JSONObject(jsonResponse);

                    String statusResult = mainObject.getString("status");

                    // Any status other than "ok" shows the empty list without an alert.
                    if (statusResult.equals("ok")){
                        JSONObject pageObject = mainObject.getJSONObject("page");

                        JSONArray attachmentArray = pageObject.getJSONArray("attachments");

                        DrawingBean drawingsBean;

                        // Each attachment needs title, description and url strings. A missing one
                        // throws JSONException, and the catch then shows only the items added
                        // before it.
                        for (int i=0; i<attachmentArray.length(); i++){
                            JSONObject drawingObject = attachmentArray.getJSONObject(i);

                            String fileTitle = drawingObject.getString("title");
                            String fileDescription = drawingObject.getString("description");
                            String fileUrl = drawingObject.getString("url");

                            drawingsBean = new DrawingBean(fileTitle, fileUrl, fileDescription);
                            // getFileStatus returns "" when no local copy exists. That gives
                            // status 0 with an empty path; a found file gives status 1 with its
                            // absolute path.
                            String filePath = getFileStatus(fileUrl);
                            drawingsBean.setFilePath(filePath.length()>0 ? filePath : "");
                            drawingsBean.setDownloadStatus(filePath.length()>0 ? 1 : 0);

                            mInformativeNewsList.add(drawingsBean);
                        }

                        cancelLoadingDialog();
                        showInformativeNews(mInformativeNewsList, -1);

                    } else {
                        cancelLoadingDialog();
                        showInformativeNews(mInformativeNewsList, -1);
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                    cancelLoadingDialog();
                    showInformativeNews(mInformativeNewsList, -1);

                    AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Failed to get latest news");
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                // A cancel comes from a new fetch, the back key or onDestroyView; none of these
                // should show an alert or touch the list.
                if(call.isCanceled()) return;

                cancelLoadingDialog();
                showInformativeNews(mInformativeNewsList, -1);

                AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Failed to get latest news");
            }
        });
    }

    /**
     * Returns the absolute path of an existing local copy, or "" when the URL is null or empty,
     * the folder is missing or the file is absent. For example, ".../docs/a.pdf" checks "<external
     * storage>/SmartSchool/a.pdf".
     */
    private String getFileStatus(String fileUrl){
        String filePath = "";

        if (fileUrl != null && fileUrl.length()>0){

            String fileName = fileUrl.substring(fileUrl.lastIndexOf("/"));

            if (fileName.length() <= 0) return "";

            File pathFolder = null;

            File externalStorageDirectory = Environment.getExternalStorageDirectory();

            pathFolder = new File(externalStorageDirectory.getAbsolutePath() + "/SmartSchool/");

            // Without the folder no file can exist, so the result stays "".
            if (pathFolder.exists()) {
                File localFile = new File(pathFolder.getAbsolutePath(), fileName);
                if (localFile.exists()) {
                    filePath = localFile.getAbsolutePath();
                }
            }
        }
        return filePath;
    }
    /**
     * Builds a new adapter and layout manager on every call. A non-empty list is shown and
     * scrolled to listPosition unless it is -1; an empty list hides the RecyclerView and shows the
     * "no news" text.
     */
    private void showInformativeNews(ArrayList<DrawingBean> latestNewsList, int listPosition){

        if(latestNewsList.size() > 0) {
            mTvNoInformativeNews.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);

            // The adapter gets the same list instance, so status changes made on beans in place
            // show up after notifyDataSetChanged.
            mRecyclerAdapter = new DrawingAdapter(latestNewsList, mActivity, mContext, this);

            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(mContext, R.anim.item_layout_left_to_right_anim));
            mRecyclerView.setAdapter(mRecyclerAdapter);

            if (listPosition != -1) mRecyclerView.scrollToPosition(listPosition);

        } else {
            mRecyclerView.setVisibility(View.GONE);
            mTvNoInformativeNews.setVisibility(View.VISIBLE);
        }
    }

    private void showLoadingDialog(){
        // Any earlier dialog is closed first, so at most one loading dialog is showing at a time.
        cancelLoadingDialog();
        mDialog = AppUtils.progressDialog(mContext);

        if (mDialog != null && !mDialog.isShowing()){
            mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode,
                                     KeyEvent event) {
                    // Back key cancels the pending request along with the dialog
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Cancelling makes the callback end in onFailure's early return. The list
                        // shown is whatever the fresh list held at that moment, usually empty.
                        mCallInformativeNews.cancel();
                        mDialog.dismiss();
                        showInformativeNews(mInformativeNewsList, -1);
                        return true;
                    }
                    return false;
                }
            });

            mDialog.show();
        }
    }

    /**
     * Does nothing when no dialog was created or it is already closed.
     */
    private void cancelLoadingDialog(){
        if(mDialog != null && mDialog.isShowing()){
            mDialog.dismiss();
        }
    }
}
