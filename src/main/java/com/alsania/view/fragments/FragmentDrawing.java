/*
 * Lists drawings taken from a web page's attachments, marks those already saved on external
 * storage, and starts a background download when a row is tapped. On resume with no list held, it
 * asks once for storage permission on API 23 and later, or else calls getDrawingsFromWeb. That
 * method enqueues a Retrofit call, parses the attachments into DrawingBean rows and passes them to
 * showDrawings. A tap starts DownloadService with the row position and this class's simple name as
 * owner, and DownloadReceiver reports back through its static listener, which onResume points at
 * this fragment. The list and first visible position survive recreation through the saved-state
 * bundle.
 */
package com.alsania.view.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.view.animation.LayoutAnimationController;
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

public class FragmentDrawing extends Fragment implements OnRecyclerItemClickListener, OnDrawingDownloadListener, SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = "Fragment_Drawing";
    private static final String KEY_SAVED_STATE_LIST = "savedStateDrawingListKey";
    private static final String KEY_SAVED_STATE_POSITION = "savedStateDrawingPositionKey";
    /**
     * Matched in onRequestPermissionsResult to pick out this fragment's own storage request.
     */
    private static final int WRITE_EXTERNAL_PERMISSION_CODE = 101;

    private RecyclerView mRecyclerView;
    private TextView mTVNoDrawings;
    /**
     * Row positions from taps and download results index into this list; each fetch replaces it
     * with a new empty list before the call, so every failure path shows the empty state.
     */
    private ArrayList<DrawingBean> mDrawingList;
    private Context mContext;
    private Activity mActivity;
    private DownloadReceiver mDownloadReceiver;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private DrawingAdapter mRecyclerAdapter;
    private APIPlaceHolder mAPIPlaceHolder;
    /**
     * Kept so a newer fetch, the back key in the loading dialog and onDestroyView can cancel the
     * request in flight.
     */
    private Call<JsonElement> mCallDrawings;
    private Dialog mDialog;
    /**
     * Stops onResume from prompting again after a denial; it is not written to outState, so a
     * recreated fragment starts with false again, and onRefresh ignores it.
     */
    private boolean mPermissionRequested;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "OnCreate");
        mContext = getContext();
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.fragment_drawing, container,false);
        Log.d(TAG, "OnCreateView");
        mSwipeRefreshLayout = mRootView.findViewById(R.id.swipeRefreshDrawing);
        mRecyclerView = mRootView.findViewById(R.id.recyclerViewDrawings);
        mTVNoDrawings = mRootView.findViewById(R.id.textViewNoDrawings);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(TAG, "OnViewCreated");

        // A fresh service instance is created each time the view is created.
        mAPIPlaceHolder = RetrofitApp.getInstance().create(APIPlaceHolder.class);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // A restored non-empty list is shown at once at its saved position, which also makes
        // onResume skip the network fetch; a restored empty list is not shown, and onResume
        // fetches again.
        if (savedInstanceState != null) {
            mDrawingList = savedInstanceState.getParcelableArrayList(KEY_SAVED_STATE_LIST);
            int mDrawingPosition = savedInstanceState.getInt(KEY_SAVED_STATE_POSITION);
            if (mDrawingList != null && mDrawingList.size() > 0) {
                showDrawings(mDrawingList, mDrawingPosition);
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
        DownloadReceiver.mOnDrawingDownloadListener = this;
        // A held non-empty list, whether restored or from an earlier fetch, is reused as it is;
        // only a null or empty list leads to a fetch.
        if (mDrawingList != null && mDrawingList.size() > 0) {
            // do nothing
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Storage permission is asked for once before fetching, because getFileStatus reads
            // external storage to mark drawings already downloaded. onRequestPermissionsResult
            // does not fetch; the next resume fetches, even after a denial.
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && !mPermissionRequested) {
                mPermissionRequested = true;
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_PERMISSION_CODE);
            } else {
                getDrawingsFromWeb();
            }
        } else {
            getDrawingsFromWeb();
        }
    }

    @Override
    public void onDestroyView() {
        // The request is cancelled and the dialog dismissed before the view goes, so neither
        // outlives it.
        if (mCallDrawings != null) {
            mCallDrawings.cancel();
        }
        cancelLoadingDialog();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mDrawingList != null) {
            // State is saved only when a list exists and a layout manager is attached.
            // findFirstCompletelyVisibleItemPosition returns -1 when no row is fully visible, and
            // on restore showDrawings treats -1 as "no scroll".
            LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            if (mLinearLayoutManager != null) {
                int firstVisiblePosition = mLinearLayoutManager.findFirstCompletelyVisibleItemPosition();
                outState.putParcelableArrayList(KEY_SAVED_STATE_LIST, mDrawingList);
                outState.putInt(KEY_SAVED_STATE_POSITION, firstVisiblePosition);
            }
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once; progress is shown by the loading dialog instead.
        mSwipeRefreshLayout.setRefreshing(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Unlike onResume, a refresh asks again every time the permission is missing and
            // returns without fetching; the fetch waits for a later refresh or resume.
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_PERMISSION_CODE);
                return;
            }
        }
        getDrawingsFromWeb();
    }

    @Override
    public void onRecyclerItemClick(int position) {
        if (!AppUtils.isOnline(mContext)) {
            AppUtils.showSnackBar(getView(), "No Internet Connection");
            return;
        }
        // Status 2 is set when the download starts; onFileDownloaded later replaces it with 1 on
        // success or 0 on failure.
        DrawingBean bean = mDrawingList.get(position);
        String fileUrl = bean.getUrl();
        bean.setDownloadStatus(2);
        Intent mIntent = new Intent(mActivity, DownloadService.class);
        // The name keeps the leading slash. For example, ".../files/plan.pdf" gives "/plan.pdf",
        // the same substring getFileStatus uses to look for an existing copy.
        mIntent.putExtra("fileName", fileUrl.substring(fileUrl.lastIndexOf("/")));
        mIntent.putExtra("fileUrl", fileUrl);
        mIntent.putExtra("filePosition", position);
        // The owner tag lets onFileDownloaded ignore results meant for other screens that share
        // the receiver.
        mIntent.putExtra("owner", FragmentDrawing.class.getSimpleName());
        mActivity.startService(mIntent);

        // The whole list is rebound and re-animated rather than only the tapped row.
        mRecyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(mContext, R.anim.item_layout_left_to_right_anim));
        mRecyclerAdapter.notifyDataSetChanged();
        mRecyclerView.scheduleLayoutAnimation();
    }

    @Override
    public void onFileDownloaded(String owner, boolean result, int filePosition, String filePath) {
        if (owner.equals(FragmentDrawing.class.getSimpleName())) {
            // Discards results whose position no longer fits the list, for example a download
            // started before a refresh replaced the list with a new, shorter one.
            if (filePosition < 0 || filePosition >= mDrawingList.size()) {
                return;
            }
            DrawingBean bean = mDrawingList.get(filePosition);
            // Both outcomes store the reported path; only the status differs, 1 for success and 0
            // for failure.
            if (result) {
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

    private void getDrawingsFromWeb() {
        if (!AppUtils.isOnline(mContext)) {
            AppUtils.showSnackBar(getView(), "No Internet Connection");
            return;
        }
        // Cancelling the older call and dismissing its dialog first keeps at most one request and
        // one loading dialog at a time.
        if (mCallDrawings != null) {
            mCallDrawings.cancel();
        }
        cancelLoadingDialog();
        showLoadingDialog();
        mDrawingList = new ArrayList<>();
        mCallDrawings = mAPIPlaceHolder.getDrawings("http://www.sampleschool.example/api/get_page/?id=175");
        mCallDrawings.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // A non-2xx reply shows the empty list along with a failure alert.
                if (!response.isSuccessful()) {
                    showDrawings(mDrawingList, -1);
                    cancelLoadingDialog();
                    AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Failed to get drawings");
                    return;
                }
                try {
                    String result = Objects.requireNonNull(response.body()).toString();
                    JSONObject jsonObject = new JSONObject(result);
                    // The expected shape is status "ok", then page, then an attachments array
                    // whose items carry title, description and url. Any other status shows the
                    // empty state without an alert. A missing key throws JSONException, and the
                    // rows added so far stay in the list: if the third attachment lacks "url", the
                    // first two are still shown, together with the alert.
                    if (jsonObject.getString("status").equals("ok")) {
                        JSONObject jsonPageObject = jsonObject.getJSONObject("page");
                        JSONArray jsonAttachments = jsonPageObject.getJSONArray("attachments");
                        for (int i = 0; i < jsonAttachments.length(); i++) {
                            JSONObject json = jsonAttachments.getJSONObject(i);
                            String title = json.getString("title");
                            String description = json.getString("description");
                            String url = json.getString("url");
                            DrawingBean bean = new DrawingBean(title, url, description);
                            // A non-empty path means a copy already exists on storage, so the row
                            // starts with status 1 and that path; otherwise it starts with status
                            // 0 and an empty path.
                            String filePath = getFileStatus(url);
                            bean.setFilePath(filePath.length() > 0 ? filePath : "");
                            bean.setDownloadStatus(filePath.length() > 0 ? 1 : 0);
                            mDrawingList.add(bean);
                        }
                        cancelLoadingDialog();
                        showDrawings(mDrawingList, -1);
                    } else {
                        cancelLoadingDialog();
                        showDrawings(mDrawingList, -1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    cancelLoadingDialog();
                    showDrawings(mDrawingList, -1);
                    AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Failed to get drawings");
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A cancel from the back key in the loading dialog, a newer load or the destroyed
                // view also arrives here; it only shows the emptied list while the view exists,
                // without an alert, because the dialog is already dismissed.
                if (call.isCanceled()) {
                    if (getView() != null) {
                        showDrawings(mDrawingList, -1);
                    }
                    return;
                }
                cancelLoadingDialog();
                showDrawings(mDrawingList, -1);
                AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Failed to get drawings");
            }
        });
    }

    /**
     * Returns the absolute path of the file with the URL's last segment inside SmartSchool under
     * the external storage root, or an empty string for a null or empty URL, a missing folder or a
     * missing file. File(parent, child) joins the name even though it starts with a slash.
     */
    private String getFileStatus(String fileUrl) {
        String filePath = "";
        if (fileUrl != null && fileUrl.length() > 0) {
            String fileName = fileUrl.substring(fileUrl.lastIndexOf("/"));
            if (fileName.length() <= 0) {
                return "";
            }
            File externalStorage = Environment.getExternalStorageDirectory();
            File dirSmartSchool = new File(externalStorage.getAbsolutePath() + "/SmartSchool/");
            if (dirSmartSchool.exists()) {
                File fileToDownload = new File(dirSmartSchool.getAbsolutePath(), fileName);
                if (fileToDownload.exists()) {
                    filePath = fileToDownload.getAbsolutePath();
                }
            }
        }
        return filePath;
    }

    /**
     * Each call builds a new adapter and layout manager, so rows rebind from scratch. A
     * lastPosition of -1 means no scroll, and an empty list hides the RecyclerView behind the
     * no-drawings text while keeping the previous adapter.
     */
    private void showDrawings(ArrayList<DrawingBean> list, int lastPosition) {
        if (list.size() > 0) {
            mTVNoDrawings.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            LayoutAnimationController layoutAnimationController = AnimationUtils.loadLayoutAnimation(mContext, R.anim.item_layout_left_to_right_anim);
            mRecyclerAdapter = new DrawingAdapter(list, mActivity, mContext, this);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setLayoutAnimation(layoutAnimationController);
            mRecyclerView.setAdapter(mRecyclerAdapter);
            if (lastPosition != -1) {
                mRecyclerView.scrollToPosition(lastPosition);
            }
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mTVNoDrawings.setVisibility(View.VISIBLE);
        }
    }

    private void registerReceiver() {
        mDownloadReceiver = new DownloadReceiver();
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("com.alsania.downloadservice");
        mContext.registerReceiver(mDownloadReceiver, mIntentFilter);
        DownloadReceiver.mOnDrawingDownloadListener = this;
    }

    private void unRegisterReceiver() {
        if (mDownloadReceiver != null) {
            mContext.unregisterReceiver(mDownloadReceiver);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, as from an interrupted request, is ignored; a denial only
        // shows a snackbar.
        if (requestCode == WRITE_EXTERNAL_PERMISSION_CODE && grantResults.length > 0) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                AppUtils.showSnackBar(getView(), "Permission denied");
            }
        }
    }

    // LoadingDrawing... dialog
    private void showLoadingDialog() {
        // Each call creates a new dialog and overwrites mDialog, so any earlier dialog must be
        // dismissed first, as getDrawingsFromWeb does by calling cancelLoadingDialog beforehand.
        mDialog = AppUtils.progressDialog(mContext);
        if (!mDialog.isShowing()) {
            mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Back cancels the in-flight request; onFailure then sees isCanceled and
                        // only shows the emptied list.
                        mCallDrawings.cancel();
                        mDialog.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            mDialog.show();
        }
    }

    // Cancel LoadingDrawing... dialog
    private void cancelLoadingDialog() {
        // Does nothing when no dialog has been created yet or it is already hidden, so
        // onDestroyView and every callback path can call it without checks.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
