/*
 * Shows the paid fee receipts for the school code and user id held in AppUtils, one academic year
 * at a time. When the view is created it requests the academic years, fills the spinner from the
 * reply and keeps each year's name and id in two parallel lists. Each spinner selection then
 * requests that year's receipts, parses them into FeeReceipt objects and shows them in the
 * RecyclerView, or shows a no-receipts message. Both Retrofit calls are held in fields so
 * onDestroyView can cancel them, and a progress dialog is shown before each request and hidden on
 * every exit path of its callbacks.
 */
package com.alsania.view.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsania.R;
import com.alsania.adapters.FeeReceiptAdapter;
import com.alsania.apputil.AppUtils;
import com.alsania.models.FeeDueAcademicYearBean;
import com.alsania.models.FeeReceipt;
import com.alsania.repository.retrofit.APIPlaceHolder;
import com.alsania.repository.retrofit.RetrofitApp;
import com.alsania.view.activities.ActivityHome;
import com.google.gson.JsonElement;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentFeeReceipt extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        AdapterView.OnItemSelectedListener {

    public static final String TAG = "FragmentFeeReceipt";

    /**
     * Cached in onCreate and used for adapters, dialogs and online checks inside the network
     * callbacks.
     */
    private Context mContext;
    private RecyclerView mRecyclerView;
    private Spinner mSpinnerAcYear;
    /**
     * Holds only the most recently shown progress dialog; each showProgressDialog call replaces
     * it.
     */
    private Dialog mDialog;
    private TextView mTextViewNoFeeReceipt;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * The parent fragment manager whose back stack the toolbar arrow pops.
     */
    private FragmentManager mManager;

    private APIPlaceHolder mAPIPlaceHolder;
    /**
     * Both pending calls are kept so onDestroyView can cancel them and the failure callbacks can
     * tell a cancel apart from a real error.
     */
    private Call<JsonElement> mCallGetFeeDetails;
    private Call<JsonElement> mCallGetFeeACYear;

    private List<FeeReceipt> mFeeReceiptList;
    /**
     * Parallel to mACYearNameList: index i in both lists describes the same year, matching spinner
     * position i.
     */
    private List<FeeDueAcademicYearBean> mACYearBeanList;
    private List<String> mACYearNameList;

    /**
     * Context and manager are cached here, before any view or network work, so the later lifecycle
     * steps and callbacks can use them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        mManager = getParentFragmentManager();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_fee_receipt, container, false);
        // The header and toolbar are static members of the hosting activity, so this screen
        // overwrites whatever the previous screen set there.
        ActivityHome.mHeader.setText("Fee Receipt");
        ActivityHome.mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
        ActivityHome.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mManager.popBackStack();
            }
        });

        mRecyclerView = view.findViewById(R.id.recyclerViewFeeReceipt);
        mTextViewNoFeeReceipt = view.findViewById(R.id.textViewNoFeeReceipts);
        mSpinnerAcYear = view.findViewById(R.id.spinnerAcademicYear);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshFeeReceipt);

        return view;
    }

    /**
     * The API interface is created here and not in onCreate, so every request made from this view
     * uses the instance built for it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mAPIPlaceHolder = RetrofitApp.getInstance().create(APIPlaceHolder.class);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSpinnerAcYear.setOnItemSelectedListener(this);

        mTextViewNoFeeReceipt.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);

        // Starts the chain: once the years load, setting a non-empty adapter makes the spinner
        // select position 0 and report it through onItemSelected, which loads that year's
        // receipts.
        getFeeAcademicYear();

    }

    /**
     * A cancelled call still reaches onFailure, where isCanceled() routes it to a log line instead
     * of an alert.
     */
    @Override
    public void onDestroyView() {
        if (mCallGetFeeACYear != null)
            mCallGetFeeACYear.cancel();
        if (mCallGetFeeDetails != null)
            mCallGetFeeDetails.cancel();
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // The swipe indicator is cleared at once because the progress dialog shows the loading
        // instead.
        mSwipeRefreshLayout.setRefreshing(false);
        // Reloading the years replaces the spinner adapter, which triggers a new selection and so
        // also reloads the receipts.
        getFeeAcademicYear();
    }

    /**
     * The year name is what the receipt request sends to the server; the id is only copied into
     * each FeeReceipt built from the reply.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        getPaidFeeDetails(mACYearNameList.get(position),
                mACYearBeanList.get(position).getAcademicYearId());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * When offline, only a snackbar is shown, no request is made and the spinner keeps its
     * previous years.
     */
    private void getFeeAcademicYear() {
        if (!AppUtils.isOnline(mContext)) {
            AppUtils.showSnackBar(getView(), mContext.getString(R.string.no_internet_connection));
            return;
        }

        mCallGetFeeACYear = mAPIPlaceHolder.getStudentFeePaidACYear(AppUtils.G_SCHOOLCODE, AppUtils.G_USERID);
        showProgressDialog();
        mCallGetFeeACYear.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (!response.isSuccessful()) {
                    hideProgressDialog();
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to get fee details");
                    return;
                }

                try {
                    List<String> yearNameList = new ArrayList<>();
                    List<FeeDueAcademicYearBean> yearBeanList = new ArrayList<>();
                    // The Gson body is turned back into text and parsed again with org.json so the
                    // opt and get helpers can be used.
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    // optJSONArray returns null when the key is missing or is not an array; the
                    // loop condition treats that as zero years.
                    JSONArray array = jsonObject.optJSONArray("ACADEMICYEAR");
                    for (int i = 0; array != null && i < array.length(); i++) {
                        jsonObject = array.getJSONObject(i);
                        // optString yields an empty string for a missing field, so a partial year
                        // entry is still added rather than failing the parse.
                        yearNameList.add(jsonObject.optString("ACADEMICYEAR"));
                        yearBeanList.add(new FeeDueAcademicYearBean(jsonObject.optString("ACADEMICYEARID"),
                                jsonObject.optString("ACADEMICYEAR")));
                    }

                    hideProgressDialog();

                    // The fields and adapter are replaced only when at least one year came back;
                    // otherwise the previous years stay and only a snackbar appears.
                    if (yearBeanList.size() > 0) {
                        mACYearNameList = yearNameList;
                        mACYearBeanList = yearBeanList;
                        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(mContext,
                                R.layout.support_simple_spinner_dropdown_item, mACYearNameList);
                        arrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                        mSpinnerAcYear.setAdapter(arrayAdapter);
                    } else
                        AppUtils.showSnackBar(getView(), "No Academic year details available");
                } catch (JSONException je) {
                    je.printStackTrace();
                    hideProgressDialog();
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to get fee details");
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideProgressDialog();
                // Checks the field, not the call parameter, to see whether the request was
                // cancelled.
                if (mCallGetFeeACYear.isCanceled())
                    Log.d(TAG, "Request cancelled");
                else if (t instanceof SocketTimeoutException)
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Connection time out please try again.");
                else
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to get fee details");
            }
        });
    }

    /**
     * acYearId is final because the callback copies it into every receipt it builds.
     */
    private void getPaidFeeDetails(String acYearName, final String acYearId) {
        if (!AppUtils.isOnline(mContext)) {
            AppUtils.showSnackBar(getView(), mContext.getString(R.string.no_internet_connection));
            return;
        }

        mCallGetFeeDetails = mAPIPlaceHolder.getStudentHeadWiseFeePaidDetails(AppUtils.G_SCHOOLCODE, AppUtils.G_USERID, acYearName);

        showProgressDialog();
        // The same list object is stored in the field and filled by the callback, so
        // mFeeReceiptList shows the entries as they are added.
        final List<FeeReceipt> feeReceiptList = new ArrayList<>();
        mFeeReceiptList = feeReceiptList;
        mCallGetFeeDetails.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (!response.isSuccessful()) {
                    hideProgressDialog();
                    Log.d(TAG, response.raw().request().url() + "\n" + response.raw().message());
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to get fee details");
                    return;
                }

                try {
                    Log.d(TAG, response.raw().request().url() + "\n" + response.body().toString());
                    // getJSONArray throws when FEEDETAILS is missing, which goes straight to the
                    // catch and shows the empty-state message with the alert.
                    JSONArray mainArray = new JSONObject(response.body().toString()).getJSONArray("FEEDETAILS");
                    for (int i = 0; i < mainArray.length(); i++) {
                        JSONObject jsonObject = mainArray.getJSONObject(i);
                        // getString throws JSONException for any missing key, so one bad record
                        // ends the loop. Example: if the third record has no AMOUNT, the first two
                        // receipts are still shown by the catch block, followed by the alert.
                        String studentId = jsonObject.getString("STUDENTID");
                        String trxId = jsonObject.getString("TRANSACTIONID");
                        String receiptNo = jsonObject.getString("RECEIPTNO");
                        String frequencyName = jsonObject.getString("FREQUENCYNAME");
                        String academicYear = jsonObject.getString("ACADEMICYEAR");
                        String amount = jsonObject.getString("AMOUNT");
                        String trxDate = jsonObject.getString("PAYMENTDATE");
                        String paymentMode = jsonObject.getString("PAYMENTMODE");

                        feeReceiptList.add(new FeeReceipt(studentId, trxId, receiptNo, frequencyName, academicYear,
                                acYearId, amount, trxDate, paymentMode));
                    }
                    hideProgressDialog();
                    showFeeReceipt(feeReceiptList);
                } catch (JSONException je) {
                    je.printStackTrace();
                    hideProgressDialog();
                    Log.d(TAG, response.raw().request().url() + "\n" + je.getMessage());
                    // Shows whatever was parsed before the failure, or the no-receipts text if
                    // nothing was.
                    showFeeReceipt(feeReceiptList);
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to get fee details");
                }


            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideProgressDialog();
                Log.d(TAG, call.request().url() + "\n" + t.getMessage());
                if (mCallGetFeeDetails.isCanceled())
                    Log.d(TAG, "Request cancelled");
                else if (t instanceof SocketTimeoutException)
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Connection time out please try again.");
                else
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to get fee details");

            }
        });
    }

    /**
     * Null and empty both switch to the no-receipts text; otherwise a new adapter and layout
     * manager are set on every call.
     */
    private void showFeeReceipt(List<FeeReceipt> receiptList) {
        if (receiptList != null && receiptList.size() > 0) {
            mTextViewNoFeeReceipt.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);

            FeeReceiptAdapter receiptAdapter = new FeeReceiptAdapter(mContext, receiptList);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(receiptAdapter);

        } else {
            mRecyclerView.setVisibility(View.GONE);
            mTextViewNoFeeReceipt.setVisibility(View.VISIBLE);
        }
    }

    private void showProgressDialog() {
        // A new dialog is created on each call, so hideProgressDialog can only dismiss the one
        // created last.
        mDialog = AppUtils.progressDialog(mContext);
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                // Returning true for every key marks it as handled, so the dialog's default key
                // handling never runs and only the back key dismisses it.
                return true;
            }
        });
        mDialog.show();
    }

    private void hideProgressDialog() {
        // The null and isShowing checks let error paths call this even when no dialog is up.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

}
