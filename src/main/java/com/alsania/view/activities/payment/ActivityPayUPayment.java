/*
 * Runs the online fee payment screen. It loads the academic years that still have dues, and for
 * the chosen year it resolves a class id, loads the per-term fee rows, and fetches the gateway
 * credentials and payment instructions. On Pay Now it gets a server-computed hash and launches the
 * PayUmoney checkout. Each step starts the next from inside a Retrofit callback:
 * callGetFeeDueAcademicYear fills the spinner, a spinner selection runs callGetAcYearClassId, that
 * runs callGetAcademicYearFeeInfo, and that runs getFeeInstructions. mAcademicYearBean,
 * mAcYearClassId, mAdapter and the merchant strings are set by earlier callbacks and read by later
 * ones, so payment only works once that chain has finished. When checkout returns,
 * onActivityResult posts the transaction ids through callCollectFeeDetails, and the screen then
 * goes back to home, reading and also overwriting static values held on AppUtils along the way.
 */
package com.alsania.view.activities.payment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.alsania.R;
import com.alsania.adapters.AcademicAdapter;
import com.alsania.adapters.AcademicYearFeeInfoAdapter;
import com.alsania.apputil.AppUtils;
import com.alsania.models.AcademicYearFeeInfo;
import com.alsania.models.FeeDueAcademicYearBean;
import com.alsania.models.UserClass;
import com.alsania.repository.database.AppUserHelper;
import com.alsania.repository.retrofit.APIPlaceHolder;
import com.alsania.repository.retrofit.RetrofitApp;
import com.alsania.view.activities.ActivityHome;
import com.google.gson.JsonElement;
import com.payumoney.core.PayUmoneySdkInitializer;
import com.payumoney.core.entity.TransactionResponse;
import com.payumoney.sdkui.ui.utils.PayUmoneyFlowManager;
import com.payumoney.sdkui.ui.utils.ResultModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own click listener and spinner listener, so onClick tells its buttons and
 * text views apart by view id, and onItemSelected reacts to academic year changes.
 */
public class ActivityPayUPayment extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    public static final String MODULE = "PayUMoneyActivity";
    /**
     * Used both as the log tag and as the title of the result dialog shown by showDialogMessage.
     */
    public static String TAG = "ActivityPayUPayment";

    /**
     * HTML instruction text filled by getFeeInstructions. It is cleared before every refetch and
     * shown in full when the instruction views are tapped.
     */
    private String mStrPaymentInstruction = "";
    /**
     * Built in payUMoneyHashGeneration through getPayUMoneyParams, which returns null if the
     * builder throws. The hash is set on it before it is handed to the checkout flow.
     */
    private PayUmoneySdkInitializer.PaymentParam mPaymentParam;

    /**
     * The three credential fields are filled only by getFeeInstructions. When all three are
     * non-empty, Pay Now goes straight to hash generation instead of fetching gateway details
     * again.
     */
    private String mStrMerchantId = "";
    private String mStrMerchantKey = "";
    private String mStrSalt = "";

    /**
     * Holds the most recent progress dialog only. Each showProgressDialog call replaces it, so
     * hideProgressDialog dismisses whichever dialog was shown last.
     */
    private Dialog mDialog;
    private APIPlaceHolder mAPIPlaceHolder;

    /**
     * Written by both getFeeInstructions and callGetPaymentGatewayInfo, so it always refers to the
     * latest gateway-details request.
     */
    private Call<JsonElement> mGetPaymentGatewayInfo;
    private Call<JsonElement> mGetPayUMoneyHash;
    private Call<JsonElement> mFeeDueACYearRequest;
    private Call<JsonElement> mGetACYearClassIdRequest;
    private Call<JsonElement> mAcYearFeeInfo;
    private Call<JsonElement> mGetCollectFeeDetails;
    /**
     * Kept as a field so a second tap on the update button can cancel the request while it is in
     * flight.
     */
    private Call<JsonElement> mGetUpdateEmailPhoneNumber;

    private Spinner mSpinnerAcademicYear;
    private ListView mLytAcademicFeeInfo;
    private Button mButtonPayNow, mButtonPayPartialFee;
    private TextView mTextViewInstructionTitle, mTextViewPaymentInstruction, mTextViewReadMore;
    /**
     * Null until fee rows load, and set back to null when a fee load fails or returns nothing. Pay
     * Now and the amount helpers read its selectedDataList.
     */
    private AcademicYearFeeInfoAdapter mAdapter;
    private Context mContext;
    private SharedPreferences mPreferences;
    /**
     * Set on each spinner selection. Every later request takes its academic year from this bean,
     * and the partial payment screen also reads its id.
     */
    private FeeDueAcademicYearBean mAcademicYearBean;

    /**
     * True while an email/phone update request is running. It makes the dialog's button act as
     * Cancel instead of submitting again.
     */
    private boolean mIsUpdatingEmailPhone = false;

    /**
     * Cleared at the start of each class-id lookup and on any failure, so a value left over from a
     * previous year is never sent with the new year.
     */
    private String mAcYearClassId = "";
    /**
     * First set to a millisecond timestamp as the transaction id in getPayUMoneyParams.
     * onActivityResult then replaces it with the txnid from the gateway response before
     * callCollectFeeDetails sends it.
     */
    private String orderId = "";
    /**
     * Filled from the gateway's success response in onActivityResult and sent with the collection
     * update.
     */
    private String payUMoneyId = "";

    /**
     * Records the spinner index of the last academic year selected.
     */
    private int positionOfCurrentYearSelection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payu_payment);

        // On Lollipop and later, removes the translucent status flag through the ActivityHome
        // helper and then paints the status bar transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityHome.setWindowFlag(ActivityPayUPayment.this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // mContext must be set before initialize and before any request, because callbacks, alerts
        // and dialogs all use it.
        mContext = this;
        initialize();
        // The API proxy has to exist before callGetFeeDueAcademicYear runs, since that method uses
        // it at once.
        mAPIPlaceHolder = RetrofitApp.getInstance().create(APIPlaceHolder.class);

        // When offline, only an alert is shown and no request starts, so the spinner and the fee
        // list stay empty until the screen is opened again.
        if (AppUtils.isOnline(mContext)) {
            callGetFeeDueAcademicYear();
        } else {
            AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "No Internet Connection");
        }
    }

    /**
     * Initialise the UI components
     */
    private void initialize() {
        // The toolbar comes from the activity layout, and its title view is set to a fixed
        // caption.
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView mTextViewToolbar = toolbar.findViewById(R.id.toolbar_title);
        mTextViewToolbar.setText("Online Payment");

        mSpinnerAcademicYear = findViewById(R.id.sp_academic_year);
        mLytAcademicFeeInfo = findViewById(R.id.listview);
        mButtonPayNow = findViewById(R.id.btn_pay_now);
        mButtonPayPartialFee = findViewById(R.id.btn_pay_partial);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The back arrow calls onBackPressed, so it behaves exactly like the system back key.
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        actionBar.setDisplayHomeAsUpEnabled(true);

        mTextViewPaymentInstruction = findViewById(R.id.textViewPaymentInstruction);
        mTextViewReadMore = findViewById(R.id.textViewReadMore);
        mTextViewInstructionTitle = findViewById(R.id.textView);

        // All instruction views start hidden. getFeeInstructions shows them only when the server
        // returns a non-empty instruction.
        mTextViewInstructionTitle.setVisibility(View.GONE);
        mTextViewPaymentInstruction.setVisibility(View.GONE);
        mTextViewReadMore.setVisibility(View.GONE);

        mTextViewPaymentInstruction.setText("");
        // Html.fromHtml takes a mode flag from API 24 (N) onward. Older devices use the
        // one-argument form, which renders the underline the same way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mTextViewInstructionTitle.setText(Html.fromHtml("<u>Payment Instruction : </u>", Html.FROM_HTML_MODE_COMPACT));
        } else {
            mTextViewInstructionTitle.setText(Html.fromHtml("<u>Payment Instruction : </u>"));
        }

        // Tapping the instruction text or the read-more link opens the same full instruction
        // dialog.
        mTextViewPaymentInstruction.setOnClickListener(this);
        mTextViewReadMore.setOnClickListener(this);
        mSpinnerAcademicYear.setOnItemSelectedListener(this);
        mButtonPayNow.setOnClickListener(this);
        mButtonPayPartialFee.setOnClickListener(this);

        // G_PAYMENT_TYPE "1" shows Pay Now, and partial payment also needs G_ALLOW_PARTIAL_PAYMENT
        // "1". onItemSelected and the fee and gateway callbacks overwrite these visibilities later
        // without checking G_PAYMENT_TYPE.
        if (AppUtils.G_PAYMENT_TYPE.equals("1")) {
            mButtonPayNow.setVisibility(View.VISIBLE);
            mButtonPayPartialFee.setVisibility(AppUtils.G_ALLOW_PARTIAL_PAYMENT.equals("1") ? View.VISIBLE : View.GONE);
        } else {
            mButtonPayNow.setVisibility(View.GONE);
            mButtonPayPartialFee.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_pay_now) {
            // Pay Now needs at least one fee row selected in the adapter. getTotalAmount and
            // getFrequencyId both depend on a non-empty selection.
            if (mAdapter != null && mAdapter.selectedDataList != null && mAdapter.selectedDataList.size() > 0) {

                // A missing father phone number or name opens the update dialog instead of paying.
                // The dialog stores email and phone, so the user taps Pay Now again afterwards.
                if (!AppUtils.G_FATHER_PHONE_NUMBER.equals("") && !AppUtils.G_FATHER_NAME.equals("")) {
                    // An empty grade category stops payment with an alert, before any gateway call
                    // is made.
                    if (AppUtils.G_GRADE_CATEGORY.equals("")) {
                        AppUtils.showAlert(mContext, "Alert", "Please contact your school inorder to process the payment and update the Grade Category");
                    } else {
                        // If credentials are already cached from getFeeInstructions, the hash is
                        // requested straight away. Otherwise callGetPaymentGatewayInfo fetches
                        // them and starts hash generation from its own callback.
                        if (!mStrMerchantId.isEmpty() && !mStrMerchantKey.isEmpty() && !mStrSalt.isEmpty()) {
                            payUMoneyHashGeneration(mStrMerchantKey, mStrMerchantId, mStrSalt);
                        } else {
                            callGetPaymentGatewayInfo();
                        }
                    }
                } else {
                    showEmailPhoneNumberUpdateDialog();
                }

            } else {
                Toast.makeText(ActivityPayUPayment.this, "Please select the amount to pay.", Toast.LENGTH_LONG).show();
            }
        } else if (v.getId() == R.id.btn_pay_partial) {
            // Passes the academic year, its id and the resolved class id to the partial payment
            // screen. All of these come from mAcademicYearBean and mAcYearClassId, which are set
            // by the selection chain.
            Intent intent = new Intent(mContext, ActivityPartialPayment.class);
            intent.putExtra("academic_year", mAcademicYearBean.getAcademicYear());
            intent.putExtra("academic_year_id", mAcademicYearBean.getAcademicYearId());
            intent.putExtra("class_id", mAcYearClassId);
            startActivity(intent);
        } else if (v.getId() == R.id.textViewPaymentInstruction || v.getId() == R.id.textViewReadMore) {
            AppUtils.showPaymentInstructionDialog(mContext, "Payment Instruction", mStrPaymentInstruction);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        positionOfCurrentYearSelection = position;
        // The spinner's adapter is the AcademicAdapter built from FeeDueAcademicYearBean items,
        // which makes this cast hold.
        mAcademicYearBean = (FeeDueAcademicYearBean) adapterView.getAdapter().getItem(position);
        // Partial payment visibility is first set from the year's pending flag here. The fee-info
        // callback may narrow it further using G_ALLOW_PARTIAL_PAYMENT.
        mButtonPayPartialFee.setVisibility(mAcademicYearBean.isHasPendingAmount() ? View.VISIBLE : View.GONE);

        // Every selection restarts the whole chain: class id, then fee rows, then instructions and
        // credentials.
        callGetAcYearClassId();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    public void callGetFeeDueAcademicYear() {

        // The first request of the screen, keyed only by school code and user id.
        mFeeDueACYearRequest = mAPIPlaceHolder.getFeeDueAcademicYear(AppUtils.G_SCHOOLCODE, AppUtils.G_USERID);
        showProgressDialog();

        mFeeDueACYearRequest.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Logs the full request URL for debugging.
                Log.d(TAG, response.raw().request().url().toString());
                if (!response.isSuccessful()) {
                    hideProgressDialog();
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to get fee details, please try again.");
                    return;
                }
                // index counts how many STARTYEAR "1" entries have been placed at the front so
                // far.
                List<FeeDueAcademicYearBean> dataList = new ArrayList<>();
                int index = 0;

                try {
                    JSONObject object = new JSONObject(response.body().toString());
                    if (object.length() > 0) {
                        JSONArray jArray = object.optJSONArray("FeeDueAcademicyear");
                        // Entries with STARTYEAR "1" are inserted at the front in response order,
                        // and all others are appended. Only the first "1" entry is flagged as
                        // having a pending amount. For years A(0), B(1), C(1), D(0) the list
                        // becomes B, C, A, D, with only B flagged.
                        if (jArray != null && jArray.length() > 0) {
                            boolean isFirst = true;
                            for (int i = 0; i < jArray.length(); i++) {
                                JSONObject job = jArray.optJSONObject(i);

                                String ayid = job.optString("ACADEMICYEARID");
                                String ayStr = job.optString("ACYEAR");
                                String startYear = job.optString("STARTYEAR");

                                FeeDueAcademicYearBean bean = new FeeDueAcademicYearBean(ayid, ayStr);
                                if (startYear.equals("1")) {
                                    bean.setHasPendingAmount(isFirst);
                                    dataList.add(index, bean);
                                    isFirst = false;
                                    index++;
                                } else {
                                    bean.setHasPendingAmount(false);
                                    dataList.add(bean);
                                }

                            }
                        }

                        // The last FeeCredential entry overwrites the static AppUtils credentials,
                        // and a missing or empty array clears them. The merchant fields of this
                        // activity are not touched here.
                        jArray = object.optJSONArray("FeeCredential");
                        if (jArray != null && jArray.length() > 0) {
                            for (int i = 0; i < jArray.length(); i++) {
                                JSONObject job = jArray.optJSONObject(i);
                                AppUtils.MERCHANT_ID = job.optString("MERCHANT_ID");
                                AppUtils.PURCHASE_KEY = job.optString("MERCHANT_KEY");
                                AppUtils.SALT_KEY = job.optString("SALT");
                            }
                        } else {
                            AppUtils.MERCHANT_ID = "";
                            AppUtils.PURCHASE_KEY = "";
                            AppUtils.SALT_KEY = "";
                        }
                    }
                    // An empty JSON object or a missing year array leaves dataList empty, which
                    // leads to the "No pending payments" toast. An unreadable body ends up in the
                    // catch block and shows an alert.
                    hideProgressDialog();
                    handleResultOfFeeDueAcademicYear(dataList);
                } catch (Exception e) {
                    hideProgressDialog();
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to get fee details, please try again.");
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideProgressDialog();
                AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to get fee details, please try again.");
            }
        });
    }

    public void callGetAcYearClassId() {
        // Requests the class for the selected academic year string, not for its id.
        mGetACYearClassIdRequest = mAPIPlaceHolder.getAcYearClassId(AppUtils.G_SCHOOLCODE, AppUtils.G_USERID, mAcademicYearBean.getAcademicYear());
        showProgressDialog();
        mAcYearClassId = "";

        mGetACYearClassIdRequest.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (!response.isSuccessful()) {
                    hideProgressDialog();
                    mAcYearClassId = "";
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to get fee details, please try again.");
                    return;
                }

                String status = "";
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    // getJSONArray, getJSONObject and getString throw on a missing key or an empty
                    // array. That lands in the catch block, which clears the class id and shows an
                    // alert.
                    JSONArray jsonArray = jsonObject.getJSONArray("ClassPaymentdetails");
                    JSONObject obj = jsonArray.getJSONObject(0);
                    status = obj.getString("Status Code");

                    hideProgressDialog();

                    // Only status "01" from the first element is accepted. An empty ClassId ends
                    // the chain quietly, and any other status gives a toast without requesting fee
                    // rows.
                    if (status.equals("01")) {
                        mAcYearClassId = obj.getString("ClassId");
                        if (!mAcYearClassId.equals("")) {
                            callGetAcademicYearFeeInfo();
                        }
                    } else {
                        Toast.makeText(mContext, "No fee details available", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    hideProgressDialog();
                    mAcYearClassId = "";
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to get fee details, please try again.");
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideProgressDialog();
                mAcYearClassId = "";
                AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to get fee details, please try again.");
            }
        });
    }

    public void callGetAcademicYearFeeInfo() {
        // Needs both the academic year and the class id resolved just before by
        // callGetAcYearClassId.
        mAcYearFeeInfo = mAPIPlaceHolder.getACYearFeeDetailsOnlinePayment(AppUtils.G_SCHOOLCODE, AppUtils.G_USERID, mAcademicYearBean.getAcademicYear(), mAcYearClassId);
        showProgressDialog();

        mAcYearFeeInfo.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                Log.d(TAG, response.raw().request().url().toString());
                if (!response.isSuccessful()) {
                    hideProgressDialog();
                    // On failure, passing null clears the adapter and hides the list, so Pay Now
                    // then reports that nothing is selected.
                    handleResultOfAcademicFeeInfo(null);
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to get fee details, please try again.");
                    return;
                }

                try {
                    JSONObject object = new JSONObject(response.body().toString());
                    String status;

                    List<AcademicYearFeeInfo> dataList = new ArrayList<>();

                    JSONArray jsonArray = object.getJSONArray("AcademicyearFeeDetails");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jobject = jsonArray.getJSONObject(i);
                        // The status comes only from the first row. A non-"01" status hides both
                        // buttons and breaks before any row is added, so the list ends up empty
                        // and shows "No pending payments".
                        if (i == 0) {
                            status = jobject.getString("Status Code");
                            if (!status.equals("01")) {
                                mButtonPayNow.setVisibility(View.GONE);
                                mButtonPayPartialFee.setVisibility(View.GONE);
                                break;
                            } else {
                                mButtonPayNow.setVisibility(View.VISIBLE);
                                if (AppUtils.G_ALLOW_PARTIAL_PAYMENT.equals("1")) {
                                    // With status "01", the partial button needs both the global
                                    // partial-payment flag and the selected year's pending flag.
                                    mButtonPayPartialFee.setVisibility(mAcademicYearBean.isHasPendingAmount() ? View.VISIBLE : View.GONE);
                                } else {
                                    mButtonPayPartialFee.setVisibility(View.GONE);
                                }
                            }
                        }

                        // optString gives an empty string for missing columns, so a row with
                        // absent fields is still added. YETTOPAY, however, is later parsed as a
                        // number by getTotalAmount.
                        AcademicYearFeeInfo info = new AcademicYearFeeInfo();
                        info.setmFrequencyId(jobject.optString("FREQUENCYID"));
                        info.setmTermName(jobject.optString("TERM NAME"));
                        info.setmStudentId(jobject.optString("STUDENTID"));
                        info.setmTotalAmount(jobject.optString("TOTAL AMOUNT"));
                        info.setmDiscount(jobject.optString("DISCOUNT"));
                        info.setmPaid(jobject.optString("PAID"));
                        info.setmLateFee(jobject.optString("LATEFINE"));
                        info.setmYetToPay(jobject.optString("YETTOPAY"));
                        info.setmPaidStatus(jobject.optString("PAIDSTATUS"));

                        dataList.add(info);
                    }

                    hideProgressDialog();
                    handleResultOfAcademicFeeInfo(dataList);
                    // Because the instruction is cleared first, getFeeInstructions runs after
                    // every successful fee load. This refreshes the instruction and credentials
                    // for the newly selected year and class.
                    mStrPaymentInstruction = "";
                    if (mStrPaymentInstruction.isEmpty()) {
                        getFeeInstructions();
                    }
                } catch (Exception e) {
                    hideProgressDialog();
                    handleResultOfAcademicFeeInfo(null);
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to get fee details, please try again.");
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideProgressDialog();
                handleResultOfAcademicFeeInfo(null);
                AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to get fee details, please try again.");
            }
        });
    }

    public void getFeeInstructions() {
        // Calls the same endpoint as callGetPaymentGatewayInfo, but only stores the results for
        // later and never starts a payment.
        mGetPaymentGatewayInfo = mAPIPlaceHolder.getPaymentGatewayDetails(AppUtils.G_SCHOOLCODE, AppUtils.G_USERID, mAcademicYearBean.getAcademicYear(), mAcYearClassId);
        showProgressDialog();

        mGetPaymentGatewayInfo.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // An unsuccessful HTTP response only hides the progress dialog here. No alert is
                // shown, and the instruction views stay hidden.
                if (!response.isSuccessful()) {
                    hideProgressDialog();
                    return;
                }

                try {

                    String status;

                    JSONObject jObject = new JSONObject(response.body().toString());
                    JSONArray jsonArray = jObject.getJSONArray("ClassPaymentdetails");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jobject = jsonArray.getJSONObject(i);

                        if (i == 0) {
                            status = jobject.getString("Status Code");
                            // A non-"01" status on the first row hides both pay buttons, even
                            // though the fee rows are already listed.
                            if (!status.equals("01")) {
                                hideProgressDialog();
                                mButtonPayNow.setVisibility(View.GONE);
                                mButtonPayPartialFee.setVisibility(View.GONE);
                                return;
                            } else {
                                mButtonPayNow.setVisibility(View.VISIBLE);
                                if (AppUtils.G_ALLOW_PARTIAL_PAYMENT.equals("1")) {
                                    mButtonPayPartialFee.setVisibility(mAcademicYearBean.isHasPendingAmount() ? View.VISIBLE : View.GONE);
                                } else {
                                    mButtonPayPartialFee.setVisibility(View.GONE);
                                }
                            }
                        }

                        // the unused fields are still read, so a response missing any of them is rejected
                        mStrPaymentInstruction = jobject.getString("PAYMENTINSTRUCTION");
                        jobject.getString("PID");
                        mStrMerchantId = jobject.getString("MERCHANT_ID");
                        mStrMerchantKey = jobject.getString("MERCHANT_KEY");
                        mStrSalt = jobject.getString("SALT");

                        jobject.getString("GRADECATEGORY");
                        jobject.getString("PAYU_BASE_URL");
                        jobject.getString("TYPE");
                        jobject.getString("PRODUCTID");
                        jobject.getString("CLIENTCODE");
                        jobject.getString("CUSTOMERACCOUNTNO");
                        jobject.getString("HASHREQUESTKEY");
                        jobject.getString("HASHRESPONSEKEY");
                        jobject.getString("HASMULTIACCOUNT");

                        // Mirrors the credentials into the static AppUtils fields. With several
                        // rows, the last row's values are the ones that stay in both places.
                        AppUtils.PURCHASE_KEY = mStrMerchantKey;
                        AppUtils.MERCHANT_ID = mStrMerchantId;
                        AppUtils.SALT_KEY = mStrSalt;

                        // The instruction is rendered as HTML and made visible only when it is
                        // non-empty. Otherwise the views keep the hidden state set in initialize.
                        if (!mStrPaymentInstruction.isEmpty()) {
                            mTextViewInstructionTitle.setVisibility(View.VISIBLE);
                            mTextViewPaymentInstruction.setVisibility(View.VISIBLE);
                            mTextViewReadMore.setVisibility(View.VISIBLE);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                mTextViewPaymentInstruction.setText(Html.fromHtml(mStrPaymentInstruction, Html.FROM_HTML_MODE_COMPACT));
                            } else {
                                mTextViewPaymentInstruction.setText(Html.fromHtml(mStrPaymentInstruction));
                            }
                        }

                        hideProgressDialog();
                    }
                } catch (Exception e) {
                    hideProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideProgressDialog();
                AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to get fee details, please try again.");
            }
        });
    }

    public void callGetPaymentGatewayInfo() {
        // Reached from Pay Now only when the cached credentials are incomplete.
        mGetPaymentGatewayInfo = mAPIPlaceHolder.getPaymentGatewayDetails(AppUtils.G_SCHOOLCODE, AppUtils.G_USERID, mAcademicYearBean.getAcademicYear(), mAcYearClassId);
        showProgressDialog();

        mGetPaymentGatewayInfo.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (!response.isSuccessful()) {
                    hideProgressDialog();
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to get fee details, please try again.");
                    return;
                }
                // The credentials are kept in locals and copied to AppUtils only. The activity's
                // cached merchant fields stay as they were, so the next Pay Now calls this method
                // again unless getFeeInstructions has filled them.
                String strMerchantId, strMerchantKey, strSalt;
                String status;

                try {
                    JSONObject jObject = new JSONObject(response.body().toString());
                    JSONArray jsonArray = jObject.getJSONArray("ClassPaymentdetails");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jobject = jsonArray.getJSONObject(i);

                        if (i == 0) {
                            status = jobject.getString("Status Code");
                            // A non-"01" status hides the pay buttons and returns, so no hash
                            // request is made.
                            if (!status.equals("01")) {
                                hideProgressDialog();
                                mButtonPayNow.setVisibility(View.GONE);
                                mButtonPayPartialFee.setVisibility(View.GONE);
                                return;
                            } else {
                                mButtonPayNow.setVisibility(View.VISIBLE);
                                if (AppUtils.G_ALLOW_PARTIAL_PAYMENT.equals("1")) {
                                    mButtonPayPartialFee.setVisibility(mAcademicYearBean.isHasPendingAmount() ? View.VISIBLE : View.GONE);
                                } else {
                                    mButtonPayPartialFee.setVisibility(View.GONE);
                                }
                            }
                        }

                        // the unused fields are still read, so a response missing any of them is rejected
                        jobject.getString("PID");
                        strMerchantId = jobject.getString("MERCHANT_ID");
                        strMerchantKey = jobject.getString("MERCHANT_KEY");
                        strSalt = jobject.getString("SALT");
                        jobject.getString("GRADECATEGORY");
                        jobject.getString("PAYU_BASE_URL");
                        jobject.getString("TYPE");
                        jobject.getString("PRODUCTID");
                        jobject.getString("CLIENTCODE");
                        jobject.getString("CUSTOMERACCOUNTNO");
                        jobject.getString("HASHREQUESTKEY");
                        jobject.getString("HASHRESPONSEKEY");
                        jobject.getString("HASMULTIACCOUNT");

                        AppUtils.PURCHASE_KEY = strMerchantKey;
                        AppUtils.MERCHANT_ID = strMerchantId;
                        AppUtils.SALT_KEY = strSalt;

                        hideProgressDialog();
                        // This call sits inside the loop, so each element of ClassPaymentdetails
                        // starts its own hash request. A single-row response leads to a single
                        // checkout launch.
                        payUMoneyHashGeneration(strMerchantKey, strMerchantId, strSalt);
                    }
                } catch (Exception e) {
                    hideProgressDialog();
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to get fee details, please try again.");
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideProgressDialog();
                AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to get fee details, please try again.");
            }
        });
    }

    public void callCollectFeeDetails() {

        // Reports the completed payment using AppUtils.G_CLASSID (not mAcYearClassId), the
        // comma-joined frequency ids, the summed amount, and the gateway's txnid and payuMoneyId.
        mGetCollectFeeDetails = mAPIPlaceHolder.collectionFeeDetails(AppUtils.G_SCHOOLCODE, AppUtils.G_CLASSID, AppUtils.G_USERID, mAcademicYearBean.getAcademicYear(),
                mAcademicYearBean.getAcademicYearId(), getFrequencyId(), "" + getTotalAmount(), orderId, payUMoneyId);

        showProgressDialog();
        mGetCollectFeeDetails.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (!response.isSuccessful()) {
                    hideProgressDialog();
                    // These messages say the transaction succeeded because this method runs only
                    // after the gateway reports a successful payment. Only the server-side record
                    // update has failed.
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Transaction successful, Failed to update the transaction details");
                    return;
                }

                String result = "";
                try {
                    JSONObject jObject = new JSONObject(response.body().toString());
                    // A missing or empty TransactionResult leaves result empty.
                    // handleResultOfPostPaidFeeInfo then shows the contact-admin message instead
                    // of the plain success one.
                    JSONArray jArray = jObject.optJSONArray("TransactionResult");
                    if (jArray != null && jArray.length() > 0) {
                        JSONObject obj = jArray.optJSONObject(0);
                        result = obj.optString("Status");
                    }
                    hideProgressDialog();
                    handleResultOfPostPaidFeeInfo(result);
                } catch (Exception e) {
                    hideProgressDialog();
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Transaction successful, Failed to update the transaction details");
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideProgressDialog();
                AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Transaction successful, Failed to update the transaction details");
            }
        });
    }

    private void payUMoneyHashGeneration(String strPurchaseKey, String strMerchantId, String strSalt) {
        // Building the parameters also creates a new orderId, so every Pay Now attempt uses a
        // fresh transaction id.
        mPaymentParam = getPayUMoneyParams(strPurchaseKey, strMerchantId);

        // The fields sent for hashing are read back from the built parameter map, so the server
        // hashes exactly the values the checkout will use. The salt is passed along with them.
        mGetPayUMoneyHash = mAPIPlaceHolder.payUMoneyHashGeneration(mPaymentParam.getParams().get("amount"), mPaymentParam.getParams().get("firstName"),
                mPaymentParam.getParams().get("phone"), mPaymentParam.getParams().get("email"), mPaymentParam.getParams().get("productInfo"),
                mPaymentParam.getParams().get("merchantId"), mPaymentParam.getParams().get("txnid"), strSalt);

        showProgressDialog();
        mGetPayUMoneyHash.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (!response.isSuccessful()) {
                    hideProgressDialog();
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to get payment details, please try again.");
                    return;
                }

                String hashValue = "";
                try {
                    JSONObject jObject = new JSONObject(response.body().toString());
                    // An empty object gives an alert. A missing HashValue array makes optJSONArray
                    // return null, which throws on length() and is caught as a failure.
                    if (jObject.length() > 0) {
                        JSONArray jArray = jObject.optJSONArray("HashValue");
                        // If several entries are present, the last Hash value wins.
                        for (int i = 0; i < jArray.length(); i++) {
                            JSONObject jobject = jArray.getJSONObject(i);
                            hashValue = jobject.getString("Hash");
                        }

                        hideProgressDialog();
                        mPaymentParam.setMerchantHash(hashValue);
                        // Opens the PayUmoney checkout. Its result comes back through
                        // onActivityResult with PayUmoneyFlowManager.REQUEST_CODE_PAYMENT.
                        PayUmoneyFlowManager.startPayUMoneyFlow(mPaymentParam, ActivityPayUPayment.this, R.style.AppActionBarTheme, true);

                    } else {
                        hideProgressDialog();
                        AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to get payment details, please try again.");
                    }
                } catch (Exception e) {
                    hideProgressDialog();
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to get payment details, please try again.");
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideProgressDialog();
                AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to get payment details, please try again.");
            }
        });
    }

    public PayUmoneySdkInitializer.PaymentParam getPayUMoneyParams(String purchaseKey, String merchantId) {
        // The current time in milliseconds becomes the transaction id, so two calls within the
        // same millisecond would share one id.
        orderId = System.currentTimeMillis() + "";
        PayUmoneySdkInitializer.PaymentParam.Builder builder = new PayUmoneySdkInitializer.PaymentParam.Builder();
        builder.setKey(purchaseKey);
        builder.setMerchantId(merchantId);

        // The amount is the string from getTotalAmount, for example "1500.5" for dues of 1200 and
        // 300.5. The payer's phone, name and email come from the static AppUtils father fields.
        builder.setAmount("" + getTotalAmount())
                .setTxnId(orderId)
                .setPhone(AppUtils.G_FATHER_PHONE_NUMBER)
                .setProductName("Fees")
                .setFirstName(AppUtils.G_FATHER_NAME)
                .setEmail(AppUtils.G_FATHER_EMAIL)
                .setsUrl("https://www.payumoney.com/mobileapp/payumoney/success.php")
                .setfUrl("https://www.payumoney.com/mobileapp/payumoney/failure.php")
                .setIsDebug(true);

        PayUmoneySdkInitializer.PaymentParam paymentParam = null;
        try {
            // If build throws, the stack trace is printed and null is returned to the caller.
            paymentParam = builder.build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return paymentParam;
    }

    private void showEmailPhoneNumberUpdateDialog() {
        final Dialog dialogUpdateEmailPhone = new Dialog(mContext);
        dialogUpdateEmailPhone.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogUpdateEmailPhone.setContentView(R.layout.dialog_update_email_phone);

        // Copies the current window attributes and then widens the dialog to full width, keeping
        // its height wrapped to the content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialogUpdateEmailPhone.getWindow();
        if (window != null) {
            lp.copyFrom(dialogUpdateEmailPhone.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            dialogUpdateEmailPhone.getWindow().setAttributes(lp);
            dialogUpdateEmailPhone.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        }
        // Not cancelable by back or outside touch. It closes only through the toolbar navigation
        // or after a successful update.
        dialogUpdateEmailPhone.setCancelable(false);

        Toolbar toolbar = dialogUpdateEmailPhone.findViewById(R.id.toolbarUpdate);
        final EditText textViewEmail = dialogUpdateEmailPhone.findViewById(R.id.editTextEmail);
        final EditText textViewPhoneNumber = dialogUpdateEmailPhone.findViewById(R.id.editTextNumber);
        final ProgressBar progressBar = dialogUpdateEmailPhone.findViewById(R.id.progressBar);
        final Button buttonUpdate = dialogUpdateEmailPhone.findViewById(R.id.buttonUpdate);

        // Prefilled with the currently stored email and phone so the user only edits what is
        // missing.
        textViewEmail.setText(AppUtils.G_FATHER_EMAIL);
        textViewPhoneNumber.setText(AppUtils.G_FATHER_PHONE_NUMBER);

        progressBar.setVisibility(View.GONE);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogUpdateEmailPhone.dismiss();
            }
        });

        buttonUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while a request is running cancels it. The cancelled call's onFailure then
                // resets the flag and progress bar without an alert, because isCanceled is true.
                if (mIsUpdatingEmailPhone) {
                    if (mGetUpdateEmailPhoneNumber != null) {
                        mGetUpdateEmailPhoneNumber.cancel();
                    }
                    buttonUpdate.setText("Update");
                } else {
                    String email = textViewEmail.getText().toString().trim();
                    String phone = textViewPhoneNumber.getText().toString().trim();

                    if (!email.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
                        textViewEmail.setError("* Please enter valid email id");
                    } else if (phone.equals("")) {
                        textViewPhoneNumber.setError("* Please enter valid Phone number");
                    } else if (phone.length() != 10) {
                        textViewPhoneNumber.setError("* Please enter valid Phone number");
                    } else {

                        if (AppUtils.isOnline(mContext)) {
                            mIsUpdatingEmailPhone = true;
                            buttonUpdate.setText("Cancel");
                            progressBar.setVisibility(View.VISIBLE);

                            mGetUpdateEmailPhoneNumber = mAPIPlaceHolder.updateEmailPhoneNumber(AppUtils.G_SCHOOLCODE, AppUtils.G_USERID, email, phone);
                            mGetUpdateEmailPhoneNumber.enqueue(new Callback<JsonElement>() {
                                @Override
                                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                                    if (!response.isSuccessful()) {
                                        mIsUpdatingEmailPhone = false;
                                        buttonUpdate.setText("Update");
                                        progressBar.setVisibility(View.GONE);
                                        AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to update details");
                                        return;
                                    }

                                    try {
                                        JSONObject jObject = new JSONObject(response.body().toString());
                                        JSONArray jArray = jObject.getJSONArray("STATUS");
                                        JSONObject obj = jArray.getJSONObject(0);
                                        String status = obj.getString("Status");

                                        // This endpoint reports success as status "02", unlike the
                                        // "01" used by the fee endpoints.
                                        if (status.equals("02")) {
                                            // Only the phone number is written to the local user
                                            // record. The email is kept in the static field and in
                                            // preferences alone.
                                            AppUserHelper mAppUserHelper = new AppUserHelper(mContext);
                                            UserClass userClass = mAppUserHelper.getUserDetail(AppUtils.G_USERID);
                                            userClass.setFatherMobileNumber(phone);
                                            mAppUserHelper.updateUser(AppUtils.G_USERID, userClass);

                                            AppUtils.G_FATHER_EMAIL = email;
                                            AppUtils.G_FATHER_PHONE_NUMBER = phone;

                                            // Persists the new values under the "father email" and
                                            // "father phone number" preference keys with an
                                            // asynchronous apply.
                                            SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
                                            prefs.putString("father email", AppUtils.G_FATHER_EMAIL);
                                            prefs.putString("father phone number", "" + AppUtils.G_FATHER_PHONE_NUMBER);
                                            prefs.apply();

                                            progressBar.setVisibility(View.GONE);
                                            dialogUpdateEmailPhone.dismiss();

                                            Toast.makeText(mContext, "Updated successfully", Toast.LENGTH_SHORT).show();

                                        } else {
                                            progressBar.setVisibility(View.GONE);
                                            AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to update details");
                                        }

                                        // Runs after both the success and the failure status, so
                                        // the button always returns to Update once a response has
                                        // been handled.
                                        buttonUpdate.setText("Update");
                                        mIsUpdatingEmailPhone = false;
                                    } catch (JSONException e) {
                                        buttonUpdate.setText("Update");
                                        mIsUpdatingEmailPhone = false;
                                        progressBar.setVisibility(View.GONE);
                                        e.printStackTrace();
                                        AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to update details");
                                    }
                                }

                                @Override
                                public void onFailure(Call<JsonElement> call, Throwable t) {
                                    buttonUpdate.setText("Update");
                                    mIsUpdatingEmailPhone = false;
                                    progressBar.setVisibility(View.GONE);
                                    // A failure caused by the user's own cancel gives no alert.
                                    // Real network failures still show one.
                                    if (!call.isCanceled()) {
                                        AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to update details");
                                    }
                                }
                            });
                        } else {
                            AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "No Internet Connection");
                        }
                    }
                }
            }
        });
        dialogUpdateEmailPhone.show();
    }

    private String getTotalAmount() {
        double total = 0.0;
        // Each selected row's YETTOPAY must parse as a double, or Double.parseDouble throws. For
        // example, "1200" and "300.5" sum to 1500.5, which is returned as "1500.5".
        for (AcademicYearFeeInfo info : mAdapter.selectedDataList) {
            total += Double.parseDouble(info.getmYetToPay());
        }
        return String.valueOf(total);
    }

    private String getFrequencyId() {
        // A comma is added before every id and the leading one is dropped at the end. Ids 3 and 5
        // become ",3,5" and then "3,5". An empty selection would make substring(1) throw, which is
        // why onClick requires at least one row.
        StringBuilder strFreqId = new StringBuilder();
        for (AcademicYearFeeInfo info : mAdapter.selectedDataList) {
            strFreqId.append(",");
            strFreqId.append(info.getmFrequencyId());
        }
        return strFreqId.substring(1);
    }

    public void handleResultOfFeeDueAcademicYear(List<FeeDueAcademicYearBean> responseList) {
        if (responseList != null && responseList.size() > 0) {
            // Setting the adapter normally makes the spinner select its first item. That calls
            // onItemSelected and starts the class-id chain for the first year in the sorted list.
            AcademicAdapter adapter = new AcademicAdapter(ActivityPayUPayment.this, responseList);
            mSpinnerAcademicYear.setAdapter(adapter);
        } else {
            Toast.makeText(ActivityPayUPayment.this, "No pending payments", Toast.LENGTH_LONG).show();
        }
    }

    public void handleResultOfAcademicFeeInfo(List<AcademicYearFeeInfo> responseList) {
        if (responseList != null && responseList.size() > 0) {
            // The year's pending flag is passed to the row adapter as 1 or 0, as its
            // partial-payment mode.
            int isForPartialPayment = mAcademicYearBean.isHasPendingAmount() ? 1 : 0;
            mAdapter = new AcademicYearFeeInfoAdapter(ActivityPayUPayment.this, R.layout.row_academic_year_fee_info, responseList, isForPartialPayment);
            mLytAcademicFeeInfo.setAdapter(mAdapter);
            mLytAcademicFeeInfo.setVisibility(View.VISIBLE);
        } else {
            // Clearing mAdapter keeps a stale selection from being paid after a failed or empty
            // reload.
            mAdapter = null;
            mLytAcademicFeeInfo.setAdapter(null);
            mLytAcademicFeeInfo.setVisibility(View.GONE);
            Toast.makeText(ActivityPayUPayment.this, "No pending payments", Toast.LENGTH_LONG).show();
        }
    }

    public void handleResultOfPostPaidFeeInfo(String status) {

        // Status "01" shows plain success. Any other value, including empty or null, still counts
        // as a paid transaction but asks the user to contact the admin.
        if (status != null && status.equals("01")) {
            Toast.makeText(ActivityPayUPayment.this, "Transaction successful", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(ActivityPayUPayment.this, "Transaction successful. Please contact school admin to update your transaction details", Toast.LENGTH_LONG).show();
        }

        // In both cases the activity closes and the home screen opens.
        finish();
        startActivity(new Intent(ActivityPayUPayment.this, ActivityHome.class));
    }

    public void handleGetPaymentHashResponse(String transactionHash) {
        // Needs mPaymentParam to be built already. The hash is attached to it and checkout starts,
        // while a null hash shows a toast instead.
        if (transactionHash != null) {
            mPaymentParam.setMerchantHash(transactionHash);
            PayUmoneyFlowManager.startPayUMoneyFlow(mPaymentParam, ActivityPayUPayment.this, R.style.AppActionBarTheme, true);
        } else {
            Toast.makeText(ActivityPayUPayment.this, "Hash is not generated in the server", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the payment request code with RESULT_OK and non-null data is handled. Any other
        // result, such as the user leaving checkout, produces no message here.
        if (requestCode == PayUmoneyFlowManager.REQUEST_CODE_PAYMENT && resultCode == RESULT_OK && data != null) {
            TransactionResponse transactionResponse = data.getParcelableExtra(PayUmoneyFlowManager.INTENT_EXTRA_TRANSACTION_RESPONSE);

            ResultModel resultModel = data.getParcelableExtra("result");
            if (transactionResponse != null && transactionResponse.getPayuResponse() != null) {
                // On success, the gateway's JSON response gives payuMoneyId and txnid. txnid
                // replaces the locally generated orderId before the collection update is posted.
                if (transactionResponse.getTransactionStatus().equals(TransactionResponse.TransactionStatus.SUCCESSFUL)) {
                    String responseMsg = transactionResponse.getPayuResponse();
                    try {
                        JSONObject jo = new JSONObject(responseMsg);
                        JSONObject result = jo.getJSONObject("result");
                        payUMoneyId = result.getString("payuMoneyId");
                        orderId = result.getString("txnid");
                        callCollectFeeDetails();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // The payment is reported as successful because the gateway already
                        // confirmed it. Only the read of its details failed, so no collection
                        // update is sent.
                        showDialogMessage("Transaction Successful, Failed to update the details");
                    }

                } else {
                    Log.i(TAG, "failure");
                    showDialogMessage("Transaction Failed");
                }
            } else if (resultModel != null && resultModel.getError() != null) {
                Log.d(TAG, "Error response : " + resultModel.getError().getTransactionResponse());
                showDialogMessage("Transaction Failed");
            } else {
                Log.d(TAG, "Both objects are null!");
                showDialogMessage("Transaction Failed");
            }
        }
    }

    private void showDialogMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityPayUPayment.this);
        // The dialog title is the TAG string, and the OK button only dismisses the dialog.
        builder.setTitle(TAG);
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void setTheme() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Does nothing unless a "theme" preference is stored. Stored values 1 to 10 map to styles,
        // and any other value leaves the current theme unchanged.
        if (preferences.contains("theme")) {
            int theme = preferences.getInt("theme", 3);
            if (theme == 1) {
                setTheme(R.style.AppThemeRed);
            } else if (theme == 2) {
                setTheme(R.style.AppThemeOrange);
            } else if (theme == 3) {
                setTheme(R.style.AppTheme);
            } else if (theme == 4) {
                setTheme(R.style.AppThemeBlue);
            } else if (theme == 5) {
                setTheme(R.style.AppThemeBlueDark);
            } else if (theme == 6) {
                setTheme(R.style.AppThemePurple);
            } else if (theme == 7) {
                setTheme(R.style.AppThemeLavondor);
            } else if (theme == 8) {
                setTheme(R.style.AppThemePink);
            } else if (theme == 9) {
                setTheme(R.style.AppThemeRose);
            } else if (theme == 10) {
                setTheme(R.style.AppThemeBrown);
            }
        }
    }

    private void showProgressDialog() {
        // Each call creates a new dialog from AppUtils and overwrites mDialog, so overlapping
        // requests leave earlier dialogs untracked.
        mDialog = AppUtils.progressDialog(mContext);
        mDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                // Back dismisses the dialog without cancelling the pending request. Returning true
                // consumes every key event while the dialog is up.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    arg0.dismiss();
                }
                return true;
            }
        });
        mDialog.show();
    }

    private void hideProgressDialog() {
        // Does nothing when no dialog exists or the current one is already closed, so callbacks
        // may call it more than once.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
