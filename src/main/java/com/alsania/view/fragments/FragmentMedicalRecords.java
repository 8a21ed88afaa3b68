/*
 * Lists the student's medical records page by page and filters them with the search box.
 * onViewCreated resets the list and requests the first page behind a progress dialog. Scrolling to
 * the last row while the search box is empty runs loadMore, which appends a null loading row and,
 * after a one-second delay on the main-thread handler, requests the next page with no dialog. Each
 * response removes the loading row, appends the parsed records, ends paging when a page is short,
 * and refreshes the adapter. mIsLoading prevents overlapping page requests and blocks filtering
 * while the loading row is in the list.
 */
package com.alsania.view.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsania.R;
import com.alsania.adapters.MedicalRecordsAdapter;
import com.alsania.apputil.AppUtils;
import com.alsania.databinding.FragmentMedicalRecordsBinding;
import com.alsania.models.MedicalRecordBean;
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

/**
 * Paged list of the student's infirmary visits, ten at a time, searchable by reason. A null entry
 * at the end of mMedicalRecordList is the loading row while the next page is fetched.
 * Argument "is_from_dashboard": true shows the back arrow, otherwise the drawer icon.
 */
public class FragmentMedicalRecords extends Fragment {
    public static final String MODULE = "FragmentMedicalRecords";
    public static String TAG = "";
    /**
     * Records per page; a page with fewer than this ends paging.
     */
    private static final int PAGE_SIZE = 10;

    private Context mContext;
    private FragmentManager mManager;
    private FragmentMedicalRecordsBinding mBinding;
    private APIPlaceHolder mAPIPlaceHolder;
    private Call<JsonElement> mCallMedicalRecords;
    private Dialog mDialog;
    private MedicalRecordsAdapter mRecordsAdapter;
    /**
     * Final and owned by the fragment, so it outlives the view; onViewCreated clears it, and the
     * adapter is built over this same list object.
     */
    private final List<MedicalRecordBean> mMedicalRecordList = new ArrayList<>();
    /**
     * Set by loadMore and cleared by removeLoadingRow when the request ends; while set, it blocks
     * both further paging and filtering.
     */
    private boolean mIsLoading = false;
    /**
     * Cleared once a page returns fewer than PAGE_SIZE records, and set back to true only when a
     * new view is created.
     */
    private boolean mIsRecordAvailable = true;
    /**
     * Index where the loading row was inserted, which is also the start of the range sent for the
     * next page.
     */
    private int mLastPosition = 0;
    /**
     * Bound to the main looper, so the delayed request from loadMore runs on the UI thread next to
     * the list and adapter.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public FragmentMedicalRecords() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = "onCreate";
        Log.d(MODULE, TAG);
        mContext = getActivity();
        mManager = getFragmentManager();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TAG = "onCreateView:";
        Log.d(MODULE, TAG);
        mBinding = FragmentMedicalRecordsBinding.inflate(inflater, container, false);
        try {
            mAPIPlaceHolder = RetrofitApp.getInstance().create(APIPlaceHolder.class);
            ActivityHome.mHeader.setText("Medical Records");
            if (getArguments() != null && getArguments().getBoolean("is_from_dashboard", false)) {
                ActivityHome.mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
                ActivityHome.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mManager.popBackStack();
                    }
                });
            } else {
                ActivityHome.mToolbar.setNavigationIcon(R.drawable.ic_menu);
                ActivityHome.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityHome.drawerLayout.openDrawer(GravityCompat.START);
                    }
                });
            }
            initSearch();
            initScrollListener();
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh view starts again from the first page.
        mMedicalRecordList.clear();
        mRecordsAdapter = null;
        mLastPosition = 0;
        mIsLoading = false;
        mIsRecordAvailable = true;
        if (AppUtils.isOnline(mContext)) {
            // Only the first page gets a dialog; showLoadingDialog does nothing while mDialog is
            // null.
            mDialog = AppUtils.progressDialog(mContext);
            // The first range sent is "0,10".
            getMedicalRecords(0 + "," + PAGE_SIZE);
        } else {
            AppUtils.showSnackBar(view, getResources().getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void onDestroyView() {
        // Drops a pending delayed request from loadMore so it cannot start after the view is gone.
        mHandler.removeCallbacksAndMessages(null);
        if (mCallMedicalRecords != null) {
            mCallMedicalRecords.cancel();
        }
        cancelLoadingDialog();
        super.onDestroyView();
    }

    private void initSearch() {
        mBinding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke; clearing the box with the close button also arrives
                // here, with empty text.
                filterRecords(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // do nothing
            }
        });
        mBinding.imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies text typed while a page was loading, which filterRecords skipped at the
                // time.
                filterRecords(mBinding.editSearch.getText());
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mBinding.editSearch.getWindowToken(), 0);
            }
        });
        mBinding.imgCloseSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text goes through onTextChanged, so the filter runs again with an empty
                // query.
                mBinding.editSearch.setText("");
            }
        });
    }

    /**
     * The adapter's filter cannot read the loading row, so the search waits until no page is loading.
     */
    private void filterRecords(CharSequence text) {
        // Text typed during a load is not applied again when the load ends; the next change or the
        // search button applies it.
        if (mRecordsAdapter != null && !mIsLoading) {
            mRecordsAdapter.getFilter().filter(text);
        }
    }

    private void initScrollListener() {
        mBinding.recyclerViewMedicalRecords.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Only the unfiltered list is paged.
                if (mIsRecordAvailable && !mIsLoading && layoutManager != null
                        && mBinding.editSearch.getText().length() == 0
                        && layoutManager.findLastCompletelyVisibleItemPosition() == mMedicalRecordList.size() - 1) {
                    loadMore();
                }
            }
        });
    }

    private void loadMore() {
        // Set before the row is added, so further scroll events during the one-second delay cannot
        // call loadMore again.
        mIsLoading = true;
        mLastPosition = mMedicalRecordList.size();
        // The null element is the loading row shown at the bottom of the list.
        mMedicalRecordList.add(mLastPosition, null);
        mRecordsAdapter.notifyItemInserted(mLastPosition);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Later pages show the loading row instead of the dialog.
                mDialog = null;
                // After the first page mLastPosition is 10, so the range is "10,20"; after a
                // second full page it becomes "20,30".
                getMedicalRecords(mLastPosition + "," + (mLastPosition + PAGE_SIZE));
            }
        }, 1000);
    }

    private void getMedicalRecords(@NonNull String limit) {
        TAG = "getMedicalRecords";
        Log.d(MODULE, TAG + " " + limit);
        showLoadingDialog();
        mCallMedicalRecords = mAPIPlaceHolder.getMedicalRecords(AppUtils.G_SCHOOLCODE, AppUtils.G_USERID, limit);
        mCallMedicalRecords.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                // The view may be gone by the time the reply arrives; in that case nothing is
                // touched.
                if (getView() == null) {
                    return;
                }
                cancelLoadingDialog();
                // Must run before new records are appended, because removeLoadingRow finds the row
                // at mLastPosition, which is the end of the list.
                removeLoadingRow();
                if (!response.isSuccessful()) {
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to get medical records");
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    // Stays 0 when the status is not "01", so that reply also counts as a short
                    // page.
                    int count = 0;
                    // Any status other than "01" means there are no (more) records.
                    if (jsonObject.optString("Status Code").equals("01")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("MedicalRecords");
                        count = jsonArray.length();
                        for (int i = 0; i < count; i++) {
                            JSONObject recordObject = jsonArray.getJSONObject(i);
                            mMedicalRecordList.add(new MedicalRecordBean(recordObject.getString("Reason"),
                                    recordObject.getString("ActionTaken"), recordObject.getString("GivenMedicine"),
                                    recordObject.getString("Date")));
                        }
                    }
                    // A short page is the last one.
                    if (count < PAGE_SIZE) {
                        mIsRecordAvailable = false;
                    }
                    showMedicalRecords();
                } catch (JSONException e) {
                    // Records added before the failing entry stay in the list, but
                    // showMedicalRecords is not called for them here.
                    Log.e(MODULE, TAG + " Exception Occurs : " + e.getMessage());
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to get medical records");
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                if (getView() == null) {
                    return;
                }
                cancelLoadingDialog();
                removeLoadingRow();
                // A cancel from the dialog's back key ends here without an alert.
                if (!mCallMedicalRecords.isCanceled()) {
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to get medical records");
                }
            }
        });
    }

    private void removeLoadingRow() {
        // On the first page nothing is removed, because no adapter exists yet and the list is
        // empty; mIsLoading is cleared in every case.
        if (mRecordsAdapter != null && mMedicalRecordList.size() > mLastPosition
                && mMedicalRecordList.get(mLastPosition) == null) {
            mMedicalRecordList.remove(mLastPosition);
            mRecordsAdapter.notifyItemRemoved(mLastPosition);
        }
        mIsLoading = false;
    }

    private void showMedicalRecords() {
        TAG = "showMedicalRecords";
        Log.d(MODULE, TAG);
        if (mRecordsAdapter == null) {
            // The adapter gets the list object itself, plus the recycler view and the empty-text
            // view; later pages are appended to that list and announced with notifyDataSetChanged.
            mRecordsAdapter = new MedicalRecordsAdapter(mMedicalRecordList, mBinding.recyclerViewMedicalRecords,
                    mBinding.tvNoMedicalRecords);
            mBinding.recyclerViewMedicalRecords.setLayoutManager(new LinearLayoutManager(mContext));
            mBinding.recyclerViewMedicalRecords.setAdapter(mRecordsAdapter);
        } else {
            mRecordsAdapter.notifyDataSetChanged();
        }
        // Visibility is set again after every page, so an empty first page shows the no-records
        // text.
        if (mMedicalRecordList.size() > 0) {
            mBinding.tvNoMedicalRecords.setVisibility(View.GONE);
            mBinding.recyclerViewMedicalRecords.setVisibility(View.VISIBLE);
        } else {
            mBinding.recyclerViewMedicalRecords.setVisibility(View.GONE);
            mBinding.tvNoMedicalRecords.setVisibility(View.VISIBLE);
        }
    }

    private void showLoadingDialog() {
        if (mDialog == null) {
            return;
        }
        // Back only cancels the call and consumes the key; the dialog is then closed by
        // cancelLoadingDialog in onFailure.
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mCallMedicalRecords.cancel();
                    return true;
                }
                return false;
            }
        });
        mDialog.show();
    }

    /**
     * Called from both callbacks and onDestroyView; it does nothing when there is no dialog or it
     * is already closed.
     */
    private void cancelLoadingDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
