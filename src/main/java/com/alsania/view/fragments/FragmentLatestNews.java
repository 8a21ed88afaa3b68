/*
 * Shows a list of downloadable news attachments fetched from a web API and lets the user download
 * each one. On API 23 and above the fragment asks for external storage write permission before
 * fetching, and the view-created, refresh and permission-result paths all lead to
 * getLatestNewsFromWeb. That method enqueues a Retrofit call, flattens every post's attachments
 * into DrawingBean rows, marks rows whose file already exists locally, and hands the list to
 * showLatestNews, which builds a fresh adapter. Tapping a row starts DownloadService, and the
 * static DownloadReceiver listener reports back through onFileDownloaded, which updates that row's
 * status.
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
import androidx.fragment.app.FragmentManager;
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
import com.alsania.view.activities.ActivityHome;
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
 * Acts as its own item click, download result and pull-to-refresh listener, so the adapter,
 * DownloadReceiver and swipe layout all call back into this instance.
 */
public class FragmentLatestNews extends Fragment implements OnRecyclerItemClickListener, OnDrawingDownloadListener, SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = "Fragment_Latest_News";
    private static final String KEY_SAVED_STATE_LIST = "savedStateNewsListKey";
    private static final String KEY_SAVED_STATE_POSITION = "savedStateNewsPositionKey";
    /**
     * Request code matched in onRequestPermissionsResult to tell this permission request apart
     * from any other.
     */
    private static final int WRITE_EXTERNAL_PERMISSION_CODE = 101;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private DrawingAdapter mRecyclerAdapter;
    /**
     * Replaced by a new list on every response or real failure, never appended to across requests;
     * download callbacks index into it by row position.
     */
    private ArrayList<DrawingBean> mLatestNewsList;
    private FragmentManager mFragmentManager;
    private TextView mTVNoLatestNews;
    private APIPlaceHolder mAPIPlaceHolder;
    /**
     * Kept so onDestroyView and the dialog's back key can cancel the request in flight, and so
     * onFailure can tell a cancellation from a real error.
     */
    private Call<JsonElement> mCallLatestNews;
    private Context mContext;
    private Activity mActivity;
    /**
     * Holds the latest dialog from showLoadingDialog; each fetch creates a new one and overwrites
     * this reference.
     */
    private Dialog mDialog;

    /**
     * Caches context, activity and fragment manager once; later methods use these fields rather
     * than calling the getters again.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        mActivity = getActivity();
        mFragmentManager = getFragmentManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_latest_news, container, false);
        Log.d(TAG, "OnCreateView");
        // Header and toolbar are static members of ActivityHome, so this screen rewrites the
        // shared toolbar each time its view is inflated; the back arrow pops this fragment off the
        // back stack.
        ActivityHome.mHeader.setText("Latest News");
        ActivityHome.mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
        ActivityHome.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragmentManager.popBackStack();
            }
        });

        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLatesNews);
        mRecyclerView = view.findViewById(R.id.recyclerViewLatestNews);
        mTVNoLatestNews = view.findViewById(R.id.textViewNoLatestNews);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(TAG, "OnViewCreated");
        // The API interface is created here, before any fetch path can run, because
        // getLatestNewsFromWeb dereferences it.
        mAPIPlaceHolder = RetrofitApp.getInstance().create(APIPlaceHolder.class);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Registers this fragment as the receiver's single static listener; results meant for
        // other owners are filtered out in onFileDownloaded by the owner string.
        DownloadReceiver.mOnDrawingDownloadListener = this;
        // On API 23 and above the fetch waits for the write permission, and if the request dialog
        // is shown, onRequestPermissionsResult starts the fetch only when it is granted. Below API
        // 23 the fetch runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_PERMISSION_CODE);
            } else getLatestNewsFromWeb();
        } else getLatestNewsFromWeb();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "OnResume");
    }

    @Override
    public void onDestroyView() {
        // Cancelling makes Retrofit report onFailure, where the isCanceled check returns before
        // any view is touched; the dialog is dismissed too so it does not outlive the view.
        if (mCallLatestNews != null) {
            mCallLatestNews.cancel();
        }
        cancelLoadingDialog();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once because the loading dialog, not the swipe
        // indicator, shows progress for the fetch.
        mSwipeRefreshLayout.setRefreshing(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_PERMISSION_CODE);
            } else getLatestNewsFromWeb();
        } else getLatestNewsFromWeb();
    }

    /**
     * Starts a background download for the tapped row. The status is set to 2 before the service
     * starts so the redraw below shows the row as in progress. Offline taps only show a snackbar
     * and leave the row unchanged.
     */
    @Override
    public void onRecyclerItemClick(int position) {
        if (AppUtils.isOnline(mContext)) {
            DrawingBean drawingBean = mLatestNewsList.get(position);
            String fileUrl = drawingBean.getUrl();
            drawingBean.setDownloadStatus(2);
            Intent intent = new Intent(mActivity, DownloadService.class);
            // The file name keeps the leading slash: a URL ending in /files/map.pdf gives
            // /map.pdf, the same form getFileStatus uses to look the file up. The owner tag lets
            // onFileDownloaded accept only results for this screen.
            intent.putExtra("fileName", fileUrl.substring(fileUrl.lastIndexOf("/")));
            intent.putExtra("fileUrl", fileUrl);
            intent.putExtra("filePosition", position);
            intent.putExtra("owner", FragmentLatestNews.class.getSimpleName());

            mActivity.startService(intent);

            // The layout animation is reloaded and rescheduled so the whole list replays its
            // left-to-right entry after notifyDataSetChanged.
            mRecyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(mContext, R.anim.item_layout_left_to_right_anim));
            mRecyclerAdapter.notifyDataSetChanged();
            mRecyclerView.scheduleLayoutAnimation();
        } else AppUtils.showSnackBar(getView(), "No Internet Connection");
    }

    /**
     * Called through DownloadReceiver's static listener. Success stores status 1 and failure
     * status 0, with the reported path in both cases; position indexes mLatestNewsList, so it must
     * refer to the list that was showing when the download began.
     */
    @Override
    public void onFileDownloaded(String owner, boolean result, int position, String filePath) {
        if (owner.equals(FragmentLatestNews.class.getSimpleName())) {
            DrawingBean drawingBean = mLatestNewsList.get(position);
            if (result) {
                drawingBean.setDownloadStatus(1);
                drawingBean.setFilePath(filePath);
            } else {
                drawingBean.setDownloadStatus(0);
                drawingBean.setFilePath(filePath);
            }
            mRecyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(mContext, R.anim.item_layout_left_to_right_anim));
            mRecyclerAdapter.notifyDataSetChanged();
            mRecyclerView.scheduleLayoutAnimation();
        }
    }

    /***
     * This method to get latest news
     */
    private void getLatestNewsFromWeb() {
        // When offline, nothing is requested and the current list stays as it was.
        if (AppUtils.isOnline(mContext)) {
            showLoadingDialog();
            // Each request fills its own list, which becomes mLatestNewsList only when a response
            // or real failure arrives, so a refresh replaces the rows rather than adding
            // duplicates.
            final ArrayList<DrawingBean> latestNewsList = new ArrayList<>();
            mCallLatestNews = mAPIPlaceHolder.getLatestNews("http://www.school.example/api/get_category_posts/?id=2");

            mCallLatestNews.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    mLatestNewsList = latestNewsList;
                    if (response.isSuccessful()) {
                        try {
                            JsonElement body = Objects.requireNonNull(response.body());
                            JSONObject jsonObject = new JSONObject(body.toString());
                            String status = jsonObject.getString("status");
                            // Any status other than ok shows the empty list, which reveals the
                            // no-news text without an alert.
                            if (status.equals("ok")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("posts");
                                // Every attachment of every post becomes one row, and posts
                                // without attachments add nothing; two posts with three and one
                                // attachments give four rows. jsonObject is reused as the loop
                                // cursor, which works because status was read before the loop.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    jsonObject = jsonArray.getJSONObject(i);
                                    JSONArray jsonArrayDraw = jsonObject.getJSONArray("attachments");
                                    for (int j = 0; j < jsonArrayDraw.length(); j++) {
                                        jsonObject = jsonArrayDraw.getJSONObject(j);
                                        String drawingName = jsonObject.getString("title");
                                        String drawingDescription = jsonObject.getString("description");
                                        String drawingUrl = jsonObject.getString("url");

                                        DrawingBean drawingBean = new DrawingBean(drawingName, drawingUrl, drawingDescription);
                                        // An empty path means no local copy, so the row gets
                                        // status 0 and no path; otherwise it gets status 1 and the
                                        // stored path, so already-downloaded files show as done.
                                        String filePath = getFileStatus(drawingUrl);
                                        drawingBean.setFilePath(filePath.length() > 0 ? filePath : "");
                                        drawingBean.setDownloadStatus(filePath.length() > 0 ? 1 : 0);

                                        mLatestNewsList.add(drawingBean);
                                    }
                                }
                                cancelLoadingDialog();
                                showLatestNews(mLatestNewsList, -1);
                            } else {
                                cancelLoadingDialog();
                                showLatestNews(mLatestNewsList, -1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            cancelLoadingDialog();
                            showLatestNews(mLatestNewsList, -1);
                            AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Failed to get latest news");
                        }
                    } else {
                        showLatestNews(mLatestNewsList, -1);
                        cancelLoadingDialog();
                        AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Failed to get latest news");
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // A cancel from onDestroyView or the back key ends here silently, without
                    // touching views or showing an alert.
                    if (mCallLatestNews.isCanceled()) {
                        return;
                    }
                    mLatestNewsList = latestNewsList;
                    cancelLoadingDialog();
                    showLatestNews(mLatestNewsList, -1);
                    AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Failed to get latest news");
                }
            });
        } else AppUtils.showSnackBar(getView(), "No Internet Connection");
    }

    /**
     * Returns the absolute path of a local copy of the file named by the URL's last segment inside
     * the app's folder on external storage, or an empty string when the URL is null or empty, the
     * folder is missing or the file is absent.
     */
    private String getFileStatus(String fileUrl) {
        String filePath = "";
        if (fileUrl != null && fileUrl.length() > 0) {
            String fileName = fileUrl.substring(fileUrl.lastIndexOf("/"));
            if (fileName.length() > 0) {
                File path = Environment.getExternalStorageDirectory();
                File dir = new File(path.getAbsolutePath() + "/SmartSchool/");
                if (dir.exists()) {
                    File file = new File(dir.getAbsolutePath(), fileName);
                    if (file.exists()) {
                        filePath = file.getAbsolutePath();
                    }
                }
            }
        }
        return filePath;
    }

    /**
     * Shows either the list or the no-news text depending on size. A fresh adapter and layout
     * manager are built on each call, so scroll position resets; position -1 means no scroll, and
     * every caller here passes -1.
     */
    private void showLatestNews(ArrayList<DrawingBean> drawingList, int position) {
        if (drawingList.size() > 0) {
            mTVNoLatestNews.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);

            mRecyclerAdapter = new DrawingAdapter(drawingList, mActivity, mContext, this);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(mContext, R.anim.item_layout_left_to_right_anim));
            mRecyclerView.setAdapter(mRecyclerAdapter);

            if (position != -1) mRecyclerView.scrollToPosition(position);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mTVNoLatestNews.setVisibility(View.VISIBLE);
        }
    }

    /***
     * Method to handle runtime permissions response
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this fragment's request code is handled; a denied or cancelled request, with empty
        // results, leaves the screen unfetched until the user refreshes, which asks again.
        if (requestCode == WRITE_EXTERNAL_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getLatestNewsFromWeb();
            }
        }
    }

    /**
     * Show loading dialog while fetching latest news
     */
    private void showLoadingDialog() {
        // A new dialog is created on every call; the isShowing check only guards against a dialog
        // the helper returned already showing.
        mDialog = AppUtils.progressDialog(mContext);

        if ((mDialog != null) && !mDialog.isShowing()) {
            // Back key cancels the request and closes the dialog
            mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Cancelling the call routes to onFailure, which returns on the isCanceled
                    // check, so backing out shows no error alert; returning true consumes the key
                    // so the dialog's default back handling does not also run.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        mCallLatestNews.cancel();
                        mDialog.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            // Show dialog
            mDialog.show();
        }
    }

    /***
     * Method to dismiss loader
     */
    private void cancelLoadingDialog() {
        // Does nothing when no dialog was created or it is already closed, so every response path
        // can call it regardless of state.
        if ((mDialog != null) && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
