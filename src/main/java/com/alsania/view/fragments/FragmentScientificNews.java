/*
 * Fetches a list of downloadable attachments from a web API, shows them in a RecyclerView, starts
 * DownloadService when an item is tapped and updates the item's status when DownloadReceiver
 * reports the result. On resume the fragment registers itself as the receiver's static download
 * listener, then loads the list unless it already holds a non-empty one, asking for storage
 * permission first from API 23. getScientificNewsFromWeb parses the JSON into DrawingBean items,
 * marks those whose file already exists in the app folder on external storage, and passes the list
 * to showScientificNews. The list and scroll position survive recreation through
 * onSaveInstanceState and onViewCreated. One shared Call and one shared loading dialog are
 * cancelled before each new request and when the view is destroyed.
 */
package com.alsania.view.fragments;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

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

public class FragmentScientificNews extends Fragment implements OnRecyclerItemClickListener,
                                                                OnDrawingDownloadListener,
                                                                SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = "Fragment_ScientificNews";

    // Keys to store and retrieve position of recyclerView item and list of items
    private final static String KEY_SAVED_STATE_POSITION = "savedStateScientificPositionKey";
    private final static String KEY_SAVED_STATE_LIST = "savedStateScientificListKey";

    /**
     * Set once in onCreate and used by the permission checks, dialogs, alerts and the download
     * intent.
     */
    private Context mContext;
    private Activity mActivity;
    /**
     * Null until restored or first fetched; each fetch replaces it with a new empty list before
     * the request, so every callback and the back-key handler show whatever this field holds at
     * that moment.
     */
    private ArrayList<DrawingBean> mScientificNewsList;
    private DrawingAdapter mRecyclerAdapter;
    private APIPlaceHolder mAPIPlaceHolder;
    /**
     * Matched in onRequestPermissionsResult to pick out this fragment's storage request.
     */
    private static final int WRITE_EXTERNAL_PERMISSION_CODE = 101;

    private RecyclerView mRecyclerView;
    private TextView mTvNoScientificNews;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private Dialog mDialog;
    /**
     * The one pending request, cancelled before a new fetch, on the back key in the loading dialog
     * and in onDestroyView.
     */
    private Call<JsonElement> mCallScientificNews;
    /**
     * Becomes true the first time onResume asks and is never reset, so later resumes load without
     * asking again; onRefresh ignores it and asks whenever permission is missing.
     */
    private boolean mPermissionRequested;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "OnCreate");
        mContext = getContext();
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scientific_news, container, false);
        Log.d(TAG, "OnCreateView");
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshScientificInformation);
        mRecyclerView = view.findViewById(R.id.recyclerViewScientificInformation);
        mTvNoScientificNews = view.findViewById(R.id.textViewNoScientificNewsAvailable);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(TAG, "OnViewCreated");
        // The API interface is created again each time a view is created.
        mAPIPlaceHolder = RetrofitApp.getInstance().create(APIPlaceHolder.class);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // The restored position can be -1 when no item was fully visible, and showScientificNews
        // skips scrolling for -1. An empty restored list is not shown, and onResume then fetches
        // again.
        if(savedInstanceState != null){
            mScientificNewsList = savedInstanceState.getParcelableArrayList(KEY_SAVED_STATE_LIST);
            int position = savedInstanceState.getInt(KEY_SAVED_STATE_POSITION);
            if(mScientificNewsList != null && mScientificNewsList.size()>0)
                showScientificNews(mScientificNewsList, position);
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
        // The listener is static, so download results reach whichever fragment resumed last; it is
        // not cleared when this fragment pauses.
        DownloadReceiver.mOnDrawingDownloadListener = this;

        if(mScientificNewsList != null && mScientificNewsList.size()>0){
            // Nothing to do when the list is already populated
            return;
        }

        // From API 23 storage access must be granted at run time. When it is not granted, the
        // request is made once and nothing is loaded; onRequestPermissionsResult does not start the
        // load, and the next resume loads the list even after a denial.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if(ContextCompat.checkSelfPermission(mContext, WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED && !mPermissionRequested){
                mPermissionRequested = true;
                requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_PERMISSION_CODE);
            }else {
                getScientificNewsFromWeb();
            }
        }else {
            getScientificNewsFromWeb();
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        int position = -1;
        if(mScientificNewsList != null){
            LinearLayoutManager linearLayoutManager =
                    (LinearLayoutManager) mRecyclerView.getLayoutManager();
            if(linearLayoutManager != null){
                // Returns -1 when no item is fully visible. Nothing is written when the list or
                // layout manager is null, so the restore in onViewCreated finds no list.
                position = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                outState.putParcelableArrayList(KEY_SAVED_STATE_LIST, mScientificNewsList);
                outState.putInt(KEY_SAVED_STATE_POSITION, position);
            }
        }
    }


    @Override
    public void onDestroyView() {
        // Cancelling makes onFailure see isCanceled and return without touching views or showing
        // an alert after the view is gone.
        if(mCallScientificNews != null){
            mCallScientificNews.cancel();
        }
        cancelLoadingDialog();
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is hidden at once; progress is shown by the loading dialog instead.
        mSwipeRefreshLayout.setRefreshing(false);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if(ContextCompat.checkSelfPermission(mContext, WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED){
                requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_PERMISSION_CODE);
            }else {
                getScientificNewsFromWeb();
            }
        }else {
            getScientificNewsFromWeb();
        }
    }

    @Override
    public void onRecyclerItemClick(int position) {
        // Checked before any state changes, so an offline tap leaves the item's status untouched.
        if(!AppUtils.isOnline(mContext)){
            AppUtils.showSnackBar(getView(), "No Internet Connection");
            return;
        }

        DrawingBean drawingBean = mScientificNewsList.get(position);
        String fileUrl =  drawingBean.getUrl();
        // The name keeps its leading slash: a url ending in "docs/report.pdf" gives "/report.pdf".
        String fileName = fileUrl.substring(fileUrl.lastIndexOf("/"));
        // Status 2 marks the item as downloading until onFileDownloaded sets 1 on success or 0 on
        // failure.
        drawingBean.setDownloadStatus(2);

        Intent intent = new Intent(mActivity, DownloadService.class);
        intent.putExtra("fileName", fileName);
        intent.putExtra("fileUrl", fileUrl);
        intent.putExtra("filePosition", position);
        // The owner name is echoed back in onFileDownloaded so that results for requests made by
        // other screens through the same static listener are ignored.
        intent.putExtra("owner", FragmentScientificNews.class.getSimpleName());
        mActivity.startService(intent);

        // Animate recyclerView item change due to change in download status
        mRecyclerView.setLayoutAnimation(
                AnimationUtils.loadLayoutAnimation(mContext, R.anim.item_layout_left_to_right_anim));
        // The whole data set is notified so the layout animation replays over every item.
        mRecyclerAdapter.notifyDataSetChanged();
        mRecyclerView.scheduleLayoutAnimation();
    }

    @Override
    public void onFileDownloaded(String owner, boolean isSuccess, int position, String filePath) {
        if(owner.equals(FragmentScientificNews.class.getSimpleName())){
            // The position is the one sent with the download request, so it indexes the current
            // list only if the list has not been rebuilt by a refresh since then; a position
            // outside the list, or a finished download whose file name does not match the item,
            // is ignored.
            if(mScientificNewsList == null || position < 0 || position >= mScientificNewsList.size()){
                return;
            }
            DrawingBean drawingBean = mScientificNewsList.get(position);
            String itemUrl = drawingBean.getUrl();
            // Compares the reported path with the url's name without the slash, e.g. url
            // ".../docs/report.pdf" and path ".../SmartSchool/report.pdf" match on "report.pdf";
            // failed results skip this check.
            if(isSuccess && filePath != null && itemUrl != null
                    && !filePath.endsWith(itemUrl.substring(itemUrl.lastIndexOf("/") + 1))){
                return;
            }

            if(isSuccess){
                // Set download status and file path
                drawingBean.setDownloadStatus(1);
                drawingBean.setFilePath(filePath);
            }else {
                // Set download status and file path to failed state of downloading
                drawingBean.setDownloadStatus(0);
                // A failed download still stores whatever path the receiver reported.
                drawingBean.setFilePath(filePath);
            }

            // Animate recyclerView item change due to change in download status
            mRecyclerView.setLayoutAnimation(
                    AnimationUtils.loadLayoutAnimation(mContext, R.anim.item_layout_left_to_right_anim));
            mRecyclerAdapter.notifyDataSetChanged();
            mRecyclerView.scheduleLayoutAnimation();
        }
    }

    // Fetch the scientific news list from the server and show it
    private void getScientificNewsFromWeb() {
        // Returning here leaves the current list, adapter and dialog as they were.
        if(!AppUtils.isOnline(mContext)){
            AppUtils.showSnackBar(getView(), "No Internet Connection");
            return;
        }

        // Cancel the old call first so its late response cannot fill the list about to be
        // replaced; then replace any open dialog with a fresh one.
        if(mCallScientificNews != null){
            mCallScientificNews.cancel();
        }
        cancelLoadingDialog();
        showLoadingDialog();
        // A new list rather than clearing the old one, so the adapter keeps its current items
        // until showScientificNews sets a new adapter.
        mScientificNewsList = new ArrayList<>();
        mCallScientificNews =
                mAPIPlaceHolder.getDrawings("http://www.school.example/api/get_page/?id=187");

        mCallScientificNews.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call,
                                   Response<JsonElement> response) {
                // A non-2xx reply shows the empty list, which brings up the no-news text, and then
                // an alert.
                if(!response.isSuccessful()){
                    showScientificNews(mScientificNewsList,-1); // Initialize view
                    cancelLoadingDialog(); // Dismiss progress dialog
                    AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name),
                            "Failed to get scientific news");
                }else {
                    try{
                        JsonElement jsonElement = Objects.requireNonNull(response.body());
                        // The Gson tree is written back to text and parsed again with org.json,
                        // whose getters throw JSONException on a missing key or wrong type.
                        String responseString = jsonElement.toString();
                        JSONObject jsonObject = new JSONObject(responseString);
                        String statusString = jsonObject.getString("status");
                        if(statusString.equals("ok")){
                            JSONObject jsonObjectPage = jsonObject.getJSONObject("page");
                            JSONArray jsonArrayAttachments= jsonObjectPage.getJSONArray("attachments");
                            // Items are added in array order; if one lacks a field the loop stops
                            // in the catch block, and the items added before it stay in the list
                            // and are shown.
                            for(int i=0; i<jsonArrayAttachments.length(); i++){
                                JSONObject object = jsonArrayAttachments.getJSONObject(i);
                                String title = object.getString("title");
                                String description = object.getString("description");
                                String url = object.getString("url");
                                DrawingBean drawingBean = new DrawingBean(title, url, description);

                                // Set file status and file path in the model beans
                                String filePath = getFileStatus(url);
                                if(filePath.length() > 0){
                                    // Set model bean properties
                                    drawingBean.setFilePath(filePath);
                                    drawingBean.setDownloadStatus(1);
                                }
                                else {
                                    // Set model bean properties
                                    drawingBean.setFilePath("");
                                    drawingBean.setDownloadStatus(0);
                                }

                                mScientificNewsList.add(drawingBean);
                            }
                            cancelLoadingDialog();
                            showScientificNews(mScientificNewsList, -1);
                        }
                        else {
                            cancelLoadingDialog();
                            showScientificNews(mScientificNewsList, -1); // Initialize view
                        }
                    }catch (JSONException jsonException){
                        jsonException.printStackTrace();
                        cancelLoadingDialog();
                        showScientificNews(mScientificNewsList, -1); // Initialize view
                        AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name),
                                "Failed to get scientific news");
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // Calls cancelled by a refresh, the back key or onDestroyView end here silently;
                // only real failures reset the view and alert.
                if(call.isCanceled()){
                    return;
                }else {
                    cancelLoadingDialog();
                    showScientificNews(mScientificNewsList,-1); // Initialize view
                    AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name),
                            "Failed to get scientific news");
                }
            }
        });

    }

    /**
     * Looks for the url's file in the SmartSchool folder under the external storage root and
     * returns its absolute path, or an empty string when the url is null or empty or when the
     * folder or file does not exist.
     */
    private String getFileStatus(String fileUrl) {
        if(fileUrl == null || fileUrl.length() <= 0) return "";
        String fileName = fileUrl.substring(fileUrl.lastIndexOf("/"));
        if(fileName.length() <= 0) return "";
        String filePath = "";
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        File appFilesDirectory = new File(externalStorageDirectory.getAbsolutePath()
                + "/SmartSchool/");
        if(appFilesDirectory.exists()){
            // With the slash-prefixed name from above, "/report.pdf" resolves to "<external
            // root>/SmartSchool/report.pdf".
            File requestedFile = new File(appFilesDirectory.getAbsolutePath(), fileName);
            if(requestedFile.exists()){
                filePath = requestedFile.getAbsolutePath();
            }
        }
        return filePath;
    }


    /**
     * Builds a new adapter and layout manager on every call instead of updating the old ones, so
     * the caller's list becomes the adapter's data; a position of -1 means no scroll.
     */
    private void showScientificNews(ArrayList<DrawingBean> scientificNewsList, int position) {
        if(scientificNewsList.size() > 0){
            mTvNoScientificNews.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mRecyclerAdapter =
                    new DrawingAdapter(scientificNewsList, mActivity, mContext,
                            FragmentScientificNews.this);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setLayoutAnimation(
                    AnimationUtils.loadLayoutAnimation(mContext, R.anim.item_layout_left_to_right_anim));
            mRecyclerView.setAdapter(mRecyclerAdapter);
            if(position != -1){
                mRecyclerView.scrollToPosition(position);
            }
            return;
        }
        // An empty list hides the RecyclerView and shows the no-news text instead.
        mRecyclerView.setVisibility(View.GONE);
        mTvNoScientificNews.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a denial is reported; a grant does nothing here, and an empty result array from an
        // interrupted request is ignored.
        if(requestCode == WRITE_EXTERNAL_PERMISSION_CODE && grantResults.length>0
                && grantResults[0] != PackageManager.PERMISSION_GRANTED){
            AppUtils.showSnackBar(getView(), "Permission denied");
        }
    }

    private void showLoadingDialog(){
        // A new dialog is created on every call; callers dismiss the previous one first through
        // cancelLoadingDialog, since this field then points only to the new one.
        mDialog = AppUtils.progressDialog(mContext);
        if(mDialog != null){
            if(!mDialog.isShowing()){
                mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Back cancels the fetch, so onFailure returns quietly, and shows the list
                        // as it stands, normally the new empty list, which brings up the no-news
                        // text.
                        if(keyCode == KeyEvent.KEYCODE_BACK){
                            mCallScientificNews.cancel();
                            mDialog.dismiss();
                            showScientificNews(mScientificNewsList, -1);
                            return true;
                        }
                        // Other keys are left to the dialog's default handling.
                        return false;
                    }
                });
                mDialog.show();
            }
        }
    }

    /**
     * Does nothing when no dialog has been created yet or it is already hidden, so it can be
     * called before any dialog is shown.
     */
    private void cancelLoadingDialog(){
        if(mDialog != null){
            if(mDialog.isShowing()){
                mDialog.dismiss();
            }
        }
    }
}
