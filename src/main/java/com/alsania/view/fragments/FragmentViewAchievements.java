/*
 * Shows the current student's achievements in a RecyclerView that pages in five records at a time
 * from a Retrofit endpoint keyed by the school code, user id and class id held in AppUtils.
 * onViewCreated resets the paging fields and requests the first page. Each response is parsed into
 * Achievement objects, appended to mAchievementList (the list shared with the adapter) and bound
 * by loadIntoRecyclerView. Scrolling to the last fully visible row calls loadMore, which appends a
 * null placeholder row, waits one second and requests the next range. The flags mIsLoading and
 * mIsRecordAvailable decide whether another load may start, and a progress dialog lets the back
 * key cancel the running call.
 */
package com.alsania.view.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsania.R;
import com.alsania.adapters.AchievementAdapter;
import com.alsania.apputil.AppUtils;
import com.alsania.listeners.OnRecyclerItemClick;
import com.alsania.models.Achievement;
import com.alsania.repository.retrofit.APIPlaceHolder;
import com.alsania.repository.retrofit.RetrofitApp;
import com.alsania.view.activities.ActivityHome;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentViewAchievements extends Fragment implements OnRecyclerItemClick {

    public static final String TAG = "FragmentViewAchievements";
    private Context mContext;
    private FragmentManager mManager;
    private RecyclerView mRecyclerView;
    private AchievementAdapter mRecyclerAdapter;
    /**
     * The adapter is built over this same list instance, so appends here show up after a notify
     * call; a null entry stands for the loading row.
     */
    private List<Achievement> mAchievementList = new ArrayList<>();
    /**
     * True from the moment loadMore inserts the placeholder until loadIntoRecyclerView rebinds, so
     * scroll events in between start no second request.
     */
    private boolean mIsLoading = false;
    /**
     * Cleared once a page returns fewer than five records; after that the scroll listener no
     * longer calls loadMore.
     */
    private boolean mIsRecordAvailable = true;
    private Dialog mDialog;
    /**
     * Index of the null placeholder row, remembered so loadIntoRecyclerView can remove it once the
     * next page has been appended behind it.
     */
    private int mLastPosition = 0;
    /**
     * Range sent to the API as "start,end"; the first request is "0,5" and each later one starts
     * at the count of real rows.
     */
    private int mStartLimit = 0;
    private int mEndLimit = 5;
    private APIPlaceHolder mAPIPlaceHolder;
    private Call<JsonElement> mCallAchievements;
    private TextView mTextViewNoAchievement;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Context and manager are captured once here and reused by callbacks that run after the
        // view exists.
        mContext = getContext();
        mManager = getParentFragmentManager();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_achievements, container, false);

        mRecyclerView = view.findViewById(R.id.recyclerViewAchievements);
        mTextViewNoAchievement = view.findViewById(R.id.textViewNoAchievements);

        // Sets the shared ActivityHome header and back arrow; the arrow pops this fragment off the
        // parent back stack.
        ActivityHome.mHeader.setText("Achievements");
        ActivityHome.mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
        ActivityHome.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mManager.popBackStack();
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loading the APIPlaceHolder from Retrofit Instance.
        mAPIPlaceHolder = RetrofitApp.getInstance().create(APIPlaceHolder.class);

        initScrollListener();

        // The dialog is created before the first request so showLoadingDialog has something to
        // show; loadMore later sets mDialog to null, so later pages load without it.
        mDialog = AppUtils.progressDialog(mContext);

        // Reset the paging state for a fresh view
        mStartLimit = 0;
        mEndLimit = 5;
        mLastPosition = 0;
        mIsLoading = false;
        mIsRecordAvailable = true;
        // Dropping the adapter makes loadIntoRecyclerView build a new one and set a layout manager
        // on the fresh RecyclerView from onCreateView.
        mRecyclerAdapter = null;
        mAchievementList.clear();

        // Loading the initial records in the RecyclerView
        getAchievements(mStartLimit + "," + mEndLimit);
    }

    private void initScrollListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The layout manager is only set once the first page is bound, so it can be null
                // before then; the cast relies on the LinearLayoutManager set in
                // loadIntoRecyclerView.
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();

                if (mIsRecordAvailable) {
                    // Fires when the last fully visible row is the last list entry; with 5 rows
                    // that is position 4. While a load runs the placeholder is the last entry, but
                    // mIsLoading blocks a repeat call.
                    if (!mIsLoading && layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == mAchievementList.size() - 1) {
                        loadMore();
                    }
                }
            }
        });
    }

    private void loadIntoRecyclerView() {
        // Removes the loading placeholder, which stays at mLastPosition because new records were
        // appended after it. Example: 5 rows, placeholder at index 5, 5 new rows at 6 to 10;
        // removing index 5 leaves 10 rows. On the first load the adapter is null, so nothing is
        // removed.
        if (mRecyclerAdapter != null && mAchievementList.size() > 0 && mAchievementList.get(mLastPosition) == null) {
            mAchievementList.remove(mLastPosition);
            mRecyclerAdapter.notifyItemRemoved(mLastPosition);
        }
        // The first page creates the adapter and layout manager; later pages only refresh the
        // existing adapter over the grown list.
        if (mRecyclerAdapter == null) {
            mRecyclerAdapter = new AchievementAdapter(mContext, mAchievementList, this);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(mRecyclerAdapter);
            mIsLoading = false;
        } else {
            mRecyclerAdapter.notifyDataSetChanged();
            mIsLoading = false;
        }

        // The list can only be empty here when the first page returned no records, and a snackbar
        // on the fragment's view reports it.
        if (mAchievementList.size() == 0) {
            AppUtils.showSnackBar(getView(), "No achievements available");
        }
    }

    private void loadMore() {
        if (mIsRecordAvailable) {
            // These checks repeat the scroll listener's, so any caller that reaches this method
            // still cannot start a second load.
            if (!mIsLoading) {
                mIsLoading = true;
                // Inserting a help view to make user understand that we are in loading state.
                mLastPosition = mAchievementList.size();
                mAchievementList.add(mLastPosition, null);
                mRecyclerAdapter.notifyItemInserted(mLastPosition);
                // The request is posted on the main looper one second later, so the placeholder
                // shows before records arrive, and the list and adapter are touched only on the
                // main thread.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With mDialog null, showLoadingDialog returns at once and
                        // cancelLoadingDialog does nothing, so paged loads show only the
                        // placeholder row.
                        mDialog = null;
                        // The size still counts the null placeholder, so it is left out. With 5
                        // items plus the placeholder the request becomes "5,10".
                        mStartLimit = mAchievementList.size() - 1;
                        mEndLimit = mStartLimit + 5;
                        getAchievements(mStartLimit + "," + mEndLimit);

                    }
                }, 1000);
            }
        }
    }

    /**
     * Enqueues the call asynchronously; Retrofit on Android delivers the callback on the main
     * thread, where records are appended to the shared list.
     */
    private void getAchievements(@NonNull String limit) {
        showLoadingDialog();
        // The call is kept in a field so the dialog's back-key handler can cancel it.
        mCallAchievements = mAPIPlaceHolder.getAchievements(AppUtils.G_SCHOOLCODE, AppUtils.G_USERID, AppUtils.G_CLASSID, limit);
        mCallAchievements.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                Log.d(TAG, call.request().url() + " \n " + response.toString());
                // An HTTP error response stops here with an alert and leaves the list unchanged.
                if (!response.isSuccessful()) {
                    cancelLoadingDialog();
                    AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Failed to get achievement details");
                    return;
                }

                try {
                    // The Gson body is turned back into text and reparsed with org.json; a missing
                    // key or a non-array value throws JSONException and lands in the catch.
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    JSONArray jsonArray = jsonObject.getJSONArray("StudentwiseAchievementsDetails");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        String mAchievementId = jsonObject1.getString("ACHIEVEID");
                        String mStudentName = jsonObject1.getString("STUDENTNAME");
                        String mStudentPhoto = jsonObject1.getString("STUDENTPHOTO");
                        String mStaffName = jsonObject1.getString("STAFFNAME");
                        String mImageUrl1 = jsonObject1.getString("IMAGE1URL");
                        String mImageUrl2 = jsonObject1.getString("IMAGE2URL");
                        String mDate = jsonObject1.getString("DATE");
                        String mClassName = jsonObject1.getString("Class");
                        String mDescription = jsonObject1.getString("DESCRIPTION");
                        Achievement achievement = new Achievement(mAchievementId, mStudentName, mClassName, mStudentPhoto, mStaffName, mDescription, mImageUrl1, mImageUrl2, mDate);
                        mAchievementList.add(achievement);
                    }

                    // A page shorter than the requested five means the server has run out: with 3
                    // records returned the flag clears and scrolling requests no more.
                    if (jsonArray.length() < 5) {
                        mIsRecordAvailable = false;
                    }

                    // When records are populated in model object, then call the method "loadIntoRecyclerView" to bind data into views.
                    cancelLoadingDialog();
                    loadIntoRecyclerView();
                } catch (JSONException e) {
                    cancelLoadingDialog();
                    AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Failed to get achievement details");
                }
            }

            // Runs on network errors and also after the back key cancels the call, so a cancel
            // ends in the same failure alert.
            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                cancelLoadingDialog();
                AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Failed to get achievement details");
            }
        });
    }

    /**
     * Returns early when mDialog is null, which is the case for every page after loadMore has run.
     */
    private void showLoadingDialog() {
        if (mDialog == null) {
            return;
        }
        mDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Consumes the back key and cancels the call; Retrofit then reports the cancel
                    // through onFailure, which dismisses the dialog.
                    mCallAchievements.cancel();
                    return true;
                } else
                    return false;
            }
        });
        mDialog.show();
    }

    /**
     * Does nothing when there is no dialog or it is already hidden, so every callback path can
     * call it.
     */
    private void cancelLoadingDialog() {
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
    }

    @Override
    public void onRecyclerItemClicked(int position, Object mObj) {
    }
}
