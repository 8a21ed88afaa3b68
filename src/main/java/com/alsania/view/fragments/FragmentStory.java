/*
 * Shows a list of downloadable story files, fetched from a web endpoint, in a RecyclerView and
 * tracks each item's local download state. On resume, if no list is held, it either asks for
 * external storage write permission or fetches the list; swipe-to-refresh fetches it again. The
 * fetch parses a JSON page's attachments into DrawingBean items and marks an item as present when
 * a matching file already exists in a folder on external storage. Tapping an item starts
 * DownloadService with the item's URL and list position, and the result comes back through the
 * static listener on DownloadReceiver into onFileDownloaded. The list and the first fully visible
 * position are saved across recreation, so the view can be rebuilt without a network call.
 */
package com.alsania.view.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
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

public class FragmentStory extends Fragment implements OnRecyclerItemClickListener, OnDrawingDownloadListener, SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = "Fragment_Story";
    /**
     * Request code that onRequestPermissionsResult checks; results for any other code are ignored
     * there.
     */
    private static final int WRITE_EXTERNAL_PERMISSION_CODE = 101;
    /**
     * Bundle keys written by onSaveInstanceState and read back in onViewCreated.
     */
    private static final String KEY_SAVED_STATE_LIST = "savedStateStoryListKey";
    private static final String KEY_SAVED_STATE_POSITION = "savedStateStoryPositionKey";
    private Context mContext;
    private Activity mActivity;
    /**
     * At most one fetch is tracked. It is cancelled before a new one starts, when the view is
     * destroyed, or when back is pressed in the loading dialog.
     */
    private Call<JsonElement> mCallStory;
    private Dialog mDialog;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private TextView mTvNoStories;
    /**
     * The adapter and both callbacks share this list. Each fetch replaces it with a new empty list
     * before the request is sent, so it stays empty while loading.
     */
    private ArrayList<DrawingBean> mStoryList;
    private DrawingAdapter mRecyclerAdapter;
    private APIPlaceHolder mAPIPlaceHolder;
    /**
     * Makes onResume ask for permission only once per fragment instance. onRefresh ignores this
     * flag and asks whenever permission is missing.
     */
    private boolean mPermissionRequested;

    public FragmentStory() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "OnCreate");
        // The context and activity are captured once here, and later code uses these fields.
        mContext = getContext();
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_story, container, false);
        Log.d(TAG, "OnCreateView");
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshStory);
        mRecyclerView = view.findViewById(R.id.recyclerViewStory);
        mTvNoStories = view.findViewById(R.id.textViewNoStories);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(TAG, "OnViewCreated");

        mAPIPlaceHolder = RetrofitApp.getInstance().create(APIPlaceHolder.class);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // When a non-empty list is restored it is shown without any network call, and onResume
        // then returns early because mStoryList is non-empty.
        if (savedInstanceState != null) {
            mStoryList = savedInstanceState.getParcelableArrayList(KEY_SAVED_STATE_LIST);
            int position = savedInstanceState.getInt(KEY_SAVED_STATE_POSITION);
            // A restored empty list is not shown, so onResume fetches again.
            if (mStoryList != null && mStoryList.size() > 0)
                showStories(mStoryList, position);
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

        // The field is static, so whichever instance resumed last receives download results; it is
        // set again on every resume.
        DownloadReceiver.mOnDrawingDownloadListener = this;

        // A list that was restored or loaded earlier skips both the permission request and the
        // fetch.
        if (mStoryList != null && mStoryList.size() > 0)
            return;

        // Below API 23, permissions are granted at install time, so the list is fetched directly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // If permission is missing and has not yet been asked for, this call only requests it
            // and does not fetch. Any later resume fetches anyway, because the flag is now set.
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && !mPermissionRequested) {
                mPermissionRequested = true;
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_PERMISSION_CODE);
            } else
                getStoriesFromWeb();
        } else
            getStoriesFromWeb();
    }

    @Override
    public void onDestroyView() {
        // Cancelling makes onFailure return early, so the callback does not touch views that are
        // being torn down.
        if (mCallStory != null)
            mCallStory.cancel();
        cancelLoadingDialog();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mStoryList != null) {
            // The cast relies on showStories having set a LinearLayoutManager. If no layout
            // manager was ever set (for example, the list was always empty), nothing is saved and
            // the next view fetches again.
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            if (layoutManager != null) {
                // Returns -1 when no item is fully visible, and showStories treats -1 as "do not
                // scroll".
                int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                outState.putParcelableArrayList(KEY_SAVED_STATE_LIST, mStoryList);
                outState.putInt(KEY_SAVED_STATE_POSITION, position);
            }
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once because the loading dialog shows progress instead.
        mSwipeRefreshLayout.setRefreshing(false);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // Unlike onResume, this asks every time permission is missing, and in that case it
            // does not fetch.
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_PERMISSION_CODE);
            } else
                getStoriesFromWeb();
        } else
            getStoriesFromWeb();
    }

    @Override
    public void onRecyclerItemClick(int position) {
        if (!AppUtils.isOnline(mContext)) {
            AppUtils.showSnackBar(getView(), "No Internet Connection");
            return;
        }
        // The position is a direct index into mStoryList, the same list the adapter was built
        // from.
        DrawingBean bean = mStoryList.get(position);
        String fileUrl = bean.getUrl();
        // 2 = downloading
        bean.setDownloadStatus(2);
        Intent intent = new Intent(mActivity, DownloadService.class);
        // The file name keeps the leading slash: ".../files/story.pdf" gives "/story.pdf", the
        // same form that getFileStatus and onFileDownloaded use.
        intent.putExtra("fileName", fileUrl.substring(fileUrl.lastIndexOf("/")));
        intent.putExtra("fileUrl", fileUrl);
        intent.putExtra("filePosition", position);
        // The owner tag lets onFileDownloaded drop results that belong to other screens sharing
        // the static listener.
        intent.putExtra("owner", FragmentStory.class.getSimpleName());
        mActivity.startService(intent);
        // The whole list is rebound with a layout animation rather than notifying a single item
        // change.
        mRecyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(mContext, R.anim.item_layout_left_to_right_anim));
        mRecyclerAdapter.notifyDataSetChanged();
        mRecyclerView.scheduleLayoutAnimation();
    }

    @Override
    public void onFileDownloaded(String owner, boolean downloaded, int position, String filePath) {
        // Results are matched by simple class name, the same value that was sent as "owner" when
        // the download started.
        if (owner.equals(FragmentStory.class.getSimpleName())) {
            // The position is the one captured when the download started; a refresh may have
            // replaced mStoryList since, so a result whose index or file no longer matches is
            // ignored.
            if (position < 0 || position >= mStoryList.size())
                return;
            DrawingBean bean = mStoryList.get(position);
            String beanUrl = bean.getUrl();
            // Example: filePath ".../SmartSchool/story.pdf" with url ".../story.pdf" ends with
            // "/story.pdf", so it is accepted. A null or empty filePath skips this check.
            if (filePath != null && filePath.length() > 0 && beanUrl != null
                    && !filePath.endsWith(beanUrl.substring(beanUrl.lastIndexOf("/"))))
                return;
            // Status 1 and 0 are the same values getStoriesFromWeb assigns to files that are found
            // and not found locally.
            if (downloaded) {
                bean.setDownloadStatus(1);
                bean.setFilePath(filePath);
            } else {
                bean.setDownloadStatus(0);
                bean.setFilePath(filePath);
            }
            mRecyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(mContext, R.anim.item_layout_left_to_right_anim));
            mRecyclerAdapter.notifyDataSetChanged();
            mRecyclerView.scheduleLayoutAnimation();
        }
    }

    private void getStoriesFromWeb() {

        // When offline, the current list and views are left as they are.
        if (!AppUtils.isOnline(mContext)) {
            AppUtils.showSnackBar(getView(), "No Internet Connection");
            return;
        }

        if (mCallStory != null)
            mCallStory.cancel();
        cancelLoadingDialog();
        showLoadingDialog();
        mStoryList = new ArrayList<>();

        mCallStory = mAPIPlaceHolder.getDrawings("http://www.school.example/api/get_page/?id=179");

        mCallStory.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (!response.isSuccessful()) {
                    // On a non-success HTTP response the list is still empty, so the "no stories"
                    // text is shown before the alert.
                    showStories(mStoryList, -1);
                    cancelLoadingDialog();
                    AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Failed to get stories");
                    return;
                }
                try {
                    JSONObject jRoot = new JSONObject(Objects.requireNonNull(response.body()).toString());
                    // Expects a root with "status":"ok" and "page" holding an "attachments" array
                    // of objects with title, description and url. A missing key throws
                    // JSONException and stops parsing at that item.
                    if (jRoot.getString("status").equals("ok")) {
                        JSONArray jAttachments = jRoot.getJSONObject("page").getJSONArray("attachments");

                        for (int i = 0; i < jAttachments.length(); i++) {

                            JSONObject jAttachment = jAttachments.getJSONObject(i);

                            String title = jAttachment.getString("title");
                            String description = jAttachment.getString("description");
                            String fileUrl = jAttachment.getString("url");

                            DrawingBean bean = new DrawingBean(title, fileUrl, description);
                            // Each item is checked against local storage as it is parsed, so files
                            // that were already downloaded show as present right away.
                            String filePath = getFileStatus(fileUrl);
                            bean.setFilePath(filePath.length() > 0 ? filePath : "");
                            bean.setDownloadStatus(filePath.length() > 0 ? 1 : 0);

                            mStoryList.add(bean);

                        }
                        cancelLoadingDialog();
                        showStories(mStoryList, -1);
                    } else {
                        // A status other than "ok" shows the empty state without an alert.
                        cancelLoadingDialog();
                        showStories(mStoryList, -1);
                    }
                } catch (JSONException e) {
                    // Items parsed before the failure stay in the list and are shown.
                    e.printStackTrace();
                    cancelLoadingDialog();
                    showStories(mStoryList, -1);
                    AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Failed to get stories");
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // Cancellation by a new fetch, by onDestroyView or by the back key ends up here
                // and shows nothing.
                if (call.isCanceled())
                    return;
                cancelLoadingDialog();
                showStories(mStoryList, -1);
                AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Failed to get stories");
            }
        });
    }

    private String getFileStatus(String url) {
        String filePath = "";
        if (url != null && url.length() > 0) {
            String fName = url.substring(url.lastIndexOf("/"));
            if (fName.length() > 0) {
                File externalStorage = Environment.getExternalStorageDirectory();
                File folder = new File(externalStorage.getAbsolutePath() + "/SmartSchool/");
                if (folder.exists()) {
                    File file = new File(folder.getAbsolutePath(), fName);
                    if (file.exists())
                        filePath = file.getAbsolutePath();
                }
            }
        }
        return filePath;
    }

    /**
     * The parameter shadows the field, and only the argument is used. Each call builds a new
     * adapter and layout manager, so any earlier scroll is lost unless a position is passed. An
     * empty list keeps the old adapter but hides the RecyclerView.
     */
    private void showStories(ArrayList<DrawingBean> mStoryList, int position) {
        if (mStoryList.size() > 0) {
            mTvNoStories.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mRecyclerAdapter = new DrawingAdapter(mStoryList, mActivity, mContext, this);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(mContext, R.anim.item_layout_left_to_right_anim));
            mRecyclerView.setAdapter(mRecyclerAdapter);
            if (position != -1)
                mRecyclerView.scrollToPosition(position);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mTvNoStories.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == WRITE_EXTERNAL_PERMISSION_CODE) {    // If request is cancelled, the result arrays are empty.
            // Only a denial is reported here. A grant does not start a fetch; the list loads on a
            // later resume or refresh.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED)
                AppUtils.showSnackBar(getView(), "Permission denied");
        }
    }

    private void showLoadingDialog() {
        // A new dialog is created on each call; getStoriesFromWeb dismisses the previous one
        // first.
        mDialog = AppUtils.progressDialog(mContext);
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Back cancels the request, so onFailure returns early. It then closes the
                    // dialog and shows the list, which is still empty at this point, so the "no
                    // stories" text appears.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        mCallStory.cancel();
                        mDialog.dismiss();
                        showStories(mStoryList, -1);
                        return true;
                    }
                    return false;
                }
            });

            mDialog.show();
        }
    }

    /**
     * Does nothing if no dialog exists or it is already closed, so it can be called more than
     * once.
     */
    private void cancelLoadingDialog() {
        if (null != mDialog && mDialog.isShowing())
            mDialog.dismiss();
    }
}
