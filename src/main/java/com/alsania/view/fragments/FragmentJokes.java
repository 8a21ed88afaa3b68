/*
 * Fetches a list of downloadable items from a web page's attachments and shows it in a
 * RecyclerView, keeping the list across configuration changes. A tap on an item starts a
 * background download service. On resume the fragment registers as the download receiver's static
 * listener and, on API 23 and later, asks once for storage write permission. It then fetches the
 * list when none is held and the device is online. getJokesFromWeb parses the response into
 * DrawingBean objects, marks each one already downloaded when a matching local file exists, and
 * passes the list to showJokes, which rebuilds the adapter. onFileDownloaded updates the bean at
 * the reported index and redraws the list.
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

public class FragmentJokes extends Fragment
        implements OnRecyclerItemClickListener, OnDrawingDownloadListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Only the list key is written in onSaveInstanceState, so the position read back in
     * onViewCreated is the Bundle default of 0.
     */
    private final static String KEY_SAVED_STATE_LIST = "savedStateKey";
    private static final String KEY_SAVED_STATE_POSITION = "savedStatePositionKey";
    private static final int WRITE_EXTERNAL_PERMISSION_CODE = 101;

    public static final String TAG = "Fragment_Jokes";

    /**
     * Captured once in onCreate and reused by every later callback, including the asynchronous
     * network callbacks.
     */
    private Context mContext;
    private Activity mActivity;
    /**
     * The in-flight list request; a new fetch, onDestroyView and the dialog's back key each cancel
     * it.
     */
    private Call<JsonElement> mCallJokes;
    /**
     * The current progress dialog; showLoadingDialog replaces it each time, and
     * cancelLoadingDialog dismisses it only while it is showing.
     */
    private Dialog mDialog;
    private APIPlaceHolder mAPIPlaceHolder;
    /**
     * Not saved in the Bundle, so a recreated fragment instance asks for the permission again.
     */
    private boolean mPermissionRequested;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TextView mTVNoJokes;
    private RecyclerView mRecyclerView;
    /**
     * Indexed by adapter positions in the click and download callbacks, so it must be the same
     * list the adapter was built with.
     */
    private ArrayList<DrawingBean> mJokesList;
    private DrawingAdapter mRecyclerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "OnCreate");
        mActivity = getActivity();
        mContext = getContext();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jokes, container, false);
        Log.d(TAG, "OnCreateView");
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshJokes);
        mRecyclerView = view.findViewById(R.id.recyclerViewJokes);
        mTVNoJokes = view.findViewById(R.id.textViewNoJokes);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(TAG, "OnViewCreated");

        // A new API proxy is created from the shared Retrofit instance each time the view is
        // created.
        mAPIPlaceHolder = RetrofitApp.getInstance().create(APIPlaceHolder.class);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        // After a configuration change the saved list is shown at once; onResume then skips the
        // fetch because the list is not empty.
        if (savedInstanceState != null) {
            mJokesList = savedInstanceState.getParcelableArrayList(KEY_SAVED_STATE_LIST);
            int position = savedInstanceState.getInt(KEY_SAVED_STATE_POSITION);
            if (mJokesList != null && mJokesList.size() > 0) {
                showJokes(mJokesList, position);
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
        // Download results go to whichever fragment last set this static field, which is why
        // onFileDownloaded checks the owner name.
        DownloadReceiver.mOnDrawingDownloadListener = this;

        // From API 23 the runtime storage permission is checked first; below it the same fetch
        // logic runs directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mPermissionRequested || ContextCompat.checkSelfPermission(mContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                // Fetches only when nothing is held, so returning to a populated screen does not
                // reload it.
                if (mJokesList == null || mJokesList.size() <= 0) {
                    if (AppUtils.isOnline(mContext)) {
                        getJokesFromWeb();
                    } else {
                        AppUtils.showSnackBar(getView(), "No Internet Connection");
                    }
                }
            } else {
                // The permission is asked for once. The result is not handled here, so the fetch
                // runs on the next resume, whatever the answer was.
                mPermissionRequested = true;
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        WRITE_EXTERNAL_PERMISSION_CODE);
            }
        } else {
            if (mJokesList == null || mJokesList.size() <= 0) {
                if (AppUtils.isOnline(mContext)) {
                    getJokesFromWeb();
                } else {
                    AppUtils.showSnackBar(getView(), "No Internet Connection");
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // In Retrofit a cancelled call reports to onFailure, which returns early for cancelled
        // calls, so no UI is touched after the view is gone.
        if (mCallJokes != null) {
            mCallJokes.cancel();
        }
        cancelLoadingDialog();
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once; the modal dialog shows progress instead.
        mSwipeRefreshLayout.setRefreshing(false);
        if (!AppUtils.isOnline(mContext)) {
            AppUtils.showSnackBar(getView(), "No Internet Connection");
            return;
        }

        getJokesFromWeb();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null list writes nothing, and the restore path then skips showing anything.
        if (mJokesList != null) {
            outState.putParcelableArrayList(KEY_SAVED_STATE_LIST, mJokesList);
        }
    }

    @Override
    public void onRecyclerItemClick(int position) {

        if (!AppUtils.isOnline(mContext)) {
            AppUtils.showSnackBar(getView(), "No Internet Connection");
            return;
        }

        // position is an adapter position, which matches mJokesList because showJokes builds the
        // adapter from this list.
        DrawingBean bean = mJokesList.get(position);
        String urlPath = bean.getUrl();
        // Status 2 marks the row as downloading; the fetch and onFileDownloaded use 1 for
        // downloaded and 0 for not downloaded.
        bean.setDownloadStatus(2);
        Intent startService = new Intent(mActivity, DownloadService.class);
        // The file name keeps its leading slash, so for a url ending in /files/a.pdf it is /a.pdf,
        // the same form getFileStatus appends to the folder.
        startService.putExtra("fileName", urlPath.substring(urlPath.lastIndexOf("/")));
        startService.putExtra("fileUrl", urlPath);
        startService.putExtra("filePosition", position);
        // The owner name lets onFileDownloaded tell its own results from those of other screens
        // sharing the receiver.
        startService.putExtra("owner", FragmentJokes.class.getSimpleName());
        mActivity.startService(startService);

        mRecyclerView.setLayoutAnimation(AnimationUtils
                .loadLayoutAnimation(mContext, R.anim.item_layout_left_to_right_anim));
        // The whole list is redrawn with the slide-in animation rather than just the changed row.
        mRecyclerAdapter.notifyDataSetChanged();
        mRecyclerView.scheduleLayoutAnimation();
    }

    @Override
    public void onFileDownloaded(String owner, boolean isFileDownloaded, int position, String filePath) {
        // A failed download resets the row to not downloaded, but it still stores whatever path
        // was reported.
        if (owner.equals(FragmentJokes.class.getSimpleName())) {
            DrawingBean bean = mJokesList.get(position);
            if (isFileDownloaded) {
                bean.setDownloadStatus(1);
                bean.setFilePath(filePath);
            } else {
                bean.setDownloadStatus(0);
                bean.setFilePath(filePath);
            }
            mRecyclerView.setLayoutAnimation(AnimationUtils
                    .loadLayoutAnimation(mContext, R.anim.item_layout_left_to_right_anim));
            mRecyclerAdapter.notifyDataSetChanged();
            mRecyclerView.scheduleLayoutAnimation();
        }
    }

    /**
     * Cancels any earlier request and dialog, then fetches the attachments asynchronously; every
     * outcome except cancellation shows the list again and dismisses the dialog.
     */
    private void getJokesFromWeb() {
        if (mCallJokes != null) {
            mCallJokes.cancel();
        }
        cancelLoadingDialog();
        showLoadingDialog();
        // The current list stays in place until a response with jokes arrives, so clicks and
        // download results keep indexing the list the adapter shows.
        if (mJokesList == null) mJokesList = new ArrayList<>();
        // Beans are collected here and swapped in only after the whole array parses, so a JSON
        // error part-way through leaves the old list in place.
        final ArrayList<DrawingBean> jokesList = new ArrayList<>();

        mCallJokes = mAPIPlaceHolder
                .getJokes("http://www.school-site.example/api/get_page/?id=875");

        mCallJokes.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (!response.isSuccessful()) {
                    // The current list is shown again on failure, so earlier content is kept.
                    showJokes(mJokesList, -1);
                    cancelLoadingDialog();
                    AppUtils.showAlert(mContext,
                            mContext.getResources().getString(R.string.app_name),
                            "Failed to get jokes");
                    return;
                }
                try {
                    // The Gson tree is turned back into text and parsed again with org.json.
                    String result = Objects.requireNonNull(response.body()).toString();
                    JSONObject jsonObject = new JSONObject(result);
                    // Any status other than "ok" keeps the current list without an alert.
                    if (jsonObject.getString("status").equals("ok")) {
                        JSONObject pages = jsonObject.getJSONObject("page");
                        JSONArray attachments = pages.getJSONArray("attachments");

                        // Each attachment needs title, description and url; a missing key throws,
                        // and the whole response is then treated as failed.
                        for (int i = 0; i < attachments.length(); i++) {
                            JSONObject attachment = attachments.getJSONObject(i);
                            String title = attachment.getString("title");
                            String description = attachment.getString("description");
                            String url = attachment.getString("url");
                            DrawingBean bean = new DrawingBean(title, url, description);
                            // An empty path means there is no local copy; a url ending in /a.pdf
                            // counts as downloaded only if SmartSchool/a.pdf exists on external
                            // storage.
                            String filePath = getFileStatus(url);
                            bean.setFilePath(filePath.length() > 0 ? filePath : "");
                            bean.setDownloadStatus(filePath.length() > 0 ? 1 : 0);
                            jokesList.add(bean);
                        }

                        mJokesList = jokesList;
                        showJokes(mJokesList, -1);
                        cancelLoadingDialog();
                    } else {
                        showJokes(mJokesList, -1);
                        cancelLoadingDialog();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showJokes(mJokesList, -1);
                    cancelLoadingDialog();
                    AppUtils.showAlert(mContext,
                            mContext.getResources().getString(R.string.app_name),
                            "Failed to get jokes");
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A newer fetch, the back key or onDestroyView cancels the call, and each of them
                // has already dealt with the dialog.
                if (call.isCanceled()) return;

                showJokes(mJokesList, -1);
                cancelLoadingDialog();
                AppUtils.showAlert(mContext,
                        mContext.getResources().getString(R.string.app_name),
                        "Failed to get jokes");
            }
        });
    }

    /**
     * Returns the absolute path of an existing local copy, or an empty string when the url is
     * empty, the folder is missing or the file is absent.
     */
    private String getFileStatus(String url) {
        String path = "";
        if (url != null && url.length() > 0) {
            // Keeps the last path segment together with its slash, so the result is non-empty
            // whenever the url contains a slash.
            String resourcePath = url.substring(url.lastIndexOf("/"));
            if (resourcePath.length() > 0) {
                File externalStorage = Environment.getExternalStorageDirectory();
                File parent = new File(externalStorage.getAbsolutePath() + "/SmartSchool/");
                if (parent.exists()) {
                    File image = new File(parent.getAbsolutePath(), resourcePath);
                    if (image.exists()) {
                        path = image.getAbsolutePath();
                    }
                }
            }
        }
        return path;
    }

    /**
     * Builds a new adapter and layout manager on every call instead of updating the old ones; an
     * empty list shows the no-items text instead.
     */
    private void showJokes(ArrayList<DrawingBean> jokeBeanList, int position) {
        if (jokeBeanList.size() > 0) {
            mTVNoJokes.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mRecyclerAdapter = new DrawingAdapter(jokeBeanList, mActivity, mContext, this);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setLayoutAnimation(AnimationUtils
                    .loadLayoutAnimation(mContext, R.anim.item_layout_left_to_right_anim));
            mRecyclerView.setAdapter(mRecyclerAdapter);

            // -1 means no saved position, leaving the list at the top.
            if (position != -1) {
                mRecyclerView.scrollToPosition(position);
            }
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mTVNoJokes.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A fresh dialog is obtained on every call, so getJokesFromWeb dismisses the old one first
     * through cancelLoadingDialog.
     */
    private void showLoadingDialog() {
        mDialog = AppUtils.progressDialog(mContext);
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true consumes the back key, so closing the dialog does not also
                    // leave the screen.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        mCallJokes.cancel();
                        mDialog.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            mDialog.show();
        }
    }

    private void cancelLoadingDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
