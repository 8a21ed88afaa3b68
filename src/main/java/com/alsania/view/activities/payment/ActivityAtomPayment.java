/*
 * Runs the fee-payment screen: it loads the academic years that have fees due, then loads that
 * year's class id, fee rows and payment instructions, and finally hands the selected amount to the
 * PayActivity payment screen. Every step is an asynchronous Retrofit call whose callback starts
 * the next one, so control passes from onCreate to callGetFeeDueAcademicYear, to the spinner's
 * onItemSelected, to callGetAcYearClassId, callGetAcademicYearFeeInfo and getFeeInstructions. The
 * calls share mAcademicYearBean, mAcYearClassId, mAdapter's selected rows and a single progress
 * dialog. The Pay Now path runs through callGetPaymentGatewayInfo to a single-product or
 * multi-product launch, and onActivityResult then reports a successful payment back through
 * callCollectFeeDetails.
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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.atom.mobilepaymentsdk.PayActivity;
import com.alsania.R;
import com.alsania.adapters.AcademicAdapter;
import com.alsania.adapters.AcademicYearFeeInfoAdapter;
import com.alsania.apputil.AppUtils;
import com.alsania.models.AcademicYearFeeInfo;
import com.alsania.models.AtomProduct;
import com.alsania.models.FeeDueAcademicYearBean;
import com.alsania.models.UserClass;
import com.alsania.repository.database.AppUserHelper;
import com.alsania.repository.retrofit.APIPlaceHolder;
import com.alsania.repository.retrofit.RetrofitApp;
import com.alsania.view.activities.ActivityHome;
import com.google.gson.JsonElement;

import java.io.StringWriter;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener for the pay buttons and instruction text, its own spinner
 * listener for the year selection, and its own pull-to-refresh listener, so those callbacks below
 * are wired in onCreate by passing this.
 */
public class ActivityAtomPayment extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Log tag used by every request callback to record the request URL and any failure message.
     */
    public static String TAG = "ActivityAtomPayment";

    private SharedPreferences mPreferences;
    private RelativeLayout mLytPayment;
    private Spinner mSpAcademicYear;
    private ListView mLytAcademicFeeInfo;
    private TextView mTvNoPaymentData;
    private Context mContext;
    private APIPlaceHolder mAPIPlaceHolder;
    private Button mButtonPayNow;
    private Button mButtonPayPartialFee;
    /**
     * Year currently chosen in the spinner, set only in onItemSelected; every request after the
     * first reads its academic year from it, so those requests must not run before a year has been
     * selected.
     */
    private FeeDueAcademicYearBean mAcademicYearBean;
    /**
     * One Call field per endpoint; each is overwritten on every request, and only
     * mGetUpdateEmailPhoneNumber is ever cancelled.
     */
    private Call<JsonElement> mFeeDueACYearRequest;
    private Call<JsonElement> mGetACYearClassIdRequest;
    private Call<JsonElement> mAcYearFeeInfo;
    private Call<JsonElement> mGetPaymentGatewayInfo;
    private Call<JsonElement> mGetMultiProductInfo;
    private Call<JsonElement> mGetCollectFeeDetails;
    private Call<JsonElement> mGetUpdateEmailPhoneNumber;
    /**
     * Adapter of the fee rows for the selected year; its selectedDataList drives the amount and
     * frequency ids sent to payment and to fee collection, and it is null whenever no fee rows are
     * shown.
     */
    private AcademicYearFeeInfoAdapter mAdapter;
    /**
     * Holds only the most recently shown progress dialog, which is the one hideProgressDialog
     * dismisses.
     */
    private Dialog mDialog;
    private TextView mTextViewPaymentInstruction;
    private TextView mTextViewReadMore;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TextView mTextViewInstructionTitle;
    /**
     * Instruction text from the payment-details response; while it stays empty, each successful
     * fee-info load fetches it again, and once filled it is shown in the read-more dialog.
     */
    private String mStrPaymentInstruction = "";

    /**
     * Class id for the selected year; cleared before each lookup and on every failure so that a
     * stale id is never sent with a later request.
     */
    private String mAcYearClassId = "";
    /**
     * Both ids are filled from the payment result in onActivityResult and sent to
     * callCollectFeeDetails; paymentId comes from the mer_txn key and orderId from the bank_txn
     * key.
     */
    private String orderId = "";
    private String paymentId = "";

    private int positionOfCurrentYearSelection;
    private boolean isFirstPositionLoaded = false;
    /**
     * Used as a toggle while parsing the year list, so that of several consecutive years marked
     * STARTYEAR "1" only every other one is flagged as having a pending amount.
     */
    private boolean isPreviousYearPaid = false;
    /**
     * True while the email/phone update request is in flight; it makes the dialog's Update button
     * act as Cancel.
     */
    private boolean mIsUpdatingEmailPhone = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");
        // Applies the saved theme before super.onCreate so that the chosen style already applies
        // when the layout below is inflated.
        setTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atom_payment);

        mContext = this;

        // From Lollipop on, the translucent-status flag is cleared and the status bar is painted
        // transparent; older versions keep the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityHome.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        mLytPayment = findViewById(R.id.lyt_atom_payment);
        mSpAcademicYear = findViewById(R.id.sp_academic_year);
        mLytAcademicFeeInfo = findViewById(R.id.listview);
        mTvNoPaymentData = findViewById(R.id.tv_no_payment_data);
        Toolbar mToolbar = findViewById(R.id.toolbar);
        mSwipeRefreshLayout = findViewById(R.id.swipe_refresh_atom_payment);
        mTextViewPaymentInstruction = findViewById(R.id.textViewPaymentInstruction);
        mTextViewReadMore = findViewById(R.id.textViewReadMore);
        mTextViewInstructionTitle = findViewById(R.id.textView);

        // The instruction title, text and read-more link stay hidden until getFeeInstructions
        // returns a non-empty instruction.
        mTextViewInstructionTitle.setVisibility(View.GONE);
        mTextViewPaymentInstruction.setVisibility(View.GONE);
        mTextViewReadMore.setVisibility(View.GONE);
        mTextViewPaymentInstruction.setText("");

        // Html.fromHtml with a flags argument exists only from API 24 (N), so older devices use
        // the single-argument form.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            mTextViewInstructionTitle.setText(Html.fromHtml("<u>Payment Instruction : </u>"));
        } else {
            mTextViewInstructionTitle.setText(Html.fromHtml("<u>Payment Instruction : </u>", Html.FROM_HTML_MODE_COMPACT));
        }

        mTextViewPaymentInstruction.setOnClickListener(this);
        mTextViewReadMore.setOnClickListener(this);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The API interface is created before any request starts; every call method below depends
        // on mAPIPlaceHolder being set here.
        mAPIPlaceHolder = RetrofitApp.getInstance().create(APIPlaceHolder.class);

        // Offline, nothing is requested and the payment layout is swapped for the no-data view;
        // pulling to refresh retries the same check.
        if (AppUtils.isOnline(mContext)) {
            callGetFeeDueAcademicYear();

        } else {
            AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "No Internet Connection");
            mLytPayment.setVisibility(View.GONE);
            mTvNoPaymentData.setVisibility(View.VISIBLE);
        }

        // The buttons are looked up after the first request is enqueued; this works because the
        // callback can only run after onCreate returns, on the main thread.
        mButtonPayNow = findViewById(R.id.btn_pay_now);
        mButtonPayPartialFee = findViewById(R.id.btn_pay_partial);

        // Only G_PAYMENT_TYPE "1" shows Pay Now, and partial payment also needs
        // G_ALLOW_PARTIAL_PAYMENT "1"; the fee-info and payment-details responses later reapply
        // the same rule whenever their first row carries status "01".
        if (AppUtils.G_PAYMENT_TYPE.equals("1")) {
            mButtonPayNow.setVisibility(View.VISIBLE);
            mButtonPayPartialFee.setVisibility(AppUtils.G_ALLOW_PARTIAL_PAYMENT.equals("1") ? View.VISIBLE : View.GONE);
        } else {
            mButtonPayNow.setVisibility(View.GONE);
            mButtonPayPartialFee.setVisibility(View.GONE);
        }

        mButtonPayNow.setOnClickListener(this);
        mButtonPayPartialFee.setOnClickListener(this);
        mSpAcademicYear.setOnItemSelectedListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Fetches the fee-due academic years and the FeeCredential block, stores the credentials in
     * AppUtils, and passes the year list to handleResultOfFeeDueAcademicYear, which fills the
     * spinner and so starts the per-year chain.
     */
    public void callGetFeeDueAcademicYear() {
        mFeeDueACYearRequest = mAPIPlaceHolder.getFeeDueAcademicYear(AppUtils.G_SCHOOLCODE, AppUtils.G_USERID);
        showProgressDialog();
        mFeeDueACYearRequest.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                Log.d(TAG, response.raw().request().url().toString());
                if (!response.isSuccessful()) {
                    hideProgressDialog();
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
                    return;
                }

                List<FeeDueAcademicYearBean> mFeeDueAcademicYearList = new ArrayList<>();
                // Reset before parsing so that a refresh does not carry the toggle over from the
                // previous response.
                isPreviousYearPaid = false;
                try {
                    JSONObject rootObject = new JSONObject(response.body().toString());
                    // An empty root object skips both blocks, so an empty list goes on to
                    // handleResultOfFeeDueAcademicYear and the no-data view is shown.
                    if (rootObject.length() > 0) {
                        JSONArray feeDueAcademicYearsArray = rootObject.optJSONArray("FeeDueAcademicyear");
                        if (feeDueAcademicYearsArray != null && feeDueAcademicYearsArray.length() > 0) {
                            for (int i = 0; i < feeDueAcademicYearsArray.length(); i++) {
                                JSONObject academicYearObject = feeDueAcademicYearsArray.optJSONObject(i);
                                String academicYearID = academicYearObject.optString("ACADEMICYEARID");
                                String acYear = academicYearObject.optString("ACYEAR");
                                String startYear = academicYearObject.optString("STARTYEAR");
                                FeeDueAcademicYearBean mYearBean = new FeeDueAcademicYearBean(academicYearID, acYear);

                                // Trace for STARTYEAR values "1","1","0": the first year is
                                // flagged and sets the toggle, the second fails the check because
                                // the toggle is set and so is unflagged and clears it, and the
                                // third is unflagged; only the first year gets a pending amount.
                                if (startYear.equalsIgnoreCase("1") && !isPreviousYearPaid) {
                                    isPreviousYearPaid = true;
                                    mYearBean.setHasPendingAmount(true);
                                } else {
                                    isPreviousYearPaid = false;
                                    mYearBean.setHasPendingAmount(false);
                                }

                                mFeeDueAcademicYearList.add(mYearBean);
                            }
                        }

                        // Every entry overwrites the same three static fields, so when there are
                        // several entries the last one wins; a missing or empty array clears them
                        // to "".
                        JSONArray feeCredentialArray = rootObject.optJSONArray("FeeCredential");
                        if (feeCredentialArray != null && feeCredentialArray.length() > 0) {
                            for (int i = 0; i < feeCredentialArray.length(); i++) {
                                JSONObject feeCredentialObject = feeCredentialArray.optJSONObject(i);
                                AppUtils.MERCHANT_ID = feeCredentialObject.optString("MERCHANT_ID");
                                AppUtils.PURCHASE_KEY = feeCredentialObject.optString("MERCHANT_KEY");
                                AppUtils.SALT_KEY = feeCredentialObject.optString("SALT");
                            }
                        } else {
                            AppUtils.MERCHANT_ID = "";
                            AppUtils.PURCHASE_KEY = "";
                            AppUtils.SALT_KEY = "";
                        }

                    }

                    hideProgressDialog();
                    // The dialog is hidden before the spinner is filled, because filling it leads
                    // to the next request, which shows its own dialog.
                    handleResultOfFeeDueAcademicYear(mFeeDueAcademicYearList);
                } catch (Exception e) {
                    // A JSONException or a null body ends up here, and the spinner keeps whatever
                    // adapter it had before.
                    Log.d(TAG, e.getMessage());
                    hideProgressDialog();
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Log.d(TAG, t.getMessage());
                hideProgressDialog();
                AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
            }
        });
    }

    /**
     * Looks up the class id of the selected year and, when the first ClassPaymentdetails entry has
     * status "01" and a non-empty ClassId, goes on to callGetAcademicYearFeeInfo; any other status
     * only shows a toast and leaves the previous fee list in place.
     */
    public void callGetAcYearClassId() {

        mGetACYearClassIdRequest = mAPIPlaceHolder.getAcYearClassId(AppUtils.G_SCHOOLCODE, AppUtils.G_USERID, mAcademicYearBean.getAcademicYear());
        showProgressDialog();
        // Cleared as soon as the request is made, so that even a late or failed response cannot
        // leave the previous year's class id behind.
        mAcYearClassId = "";

        mGetACYearClassIdRequest.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                Log.d(TAG, response.raw().request().url().toString());

                if (!response.isSuccessful()) {
                    hideProgressDialog();
                    mAcYearClassId = "";
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
                    return;
                }

                try {
                    JSONObject rootObject = new JSONObject(response.body().toString());
                    // getJSONArray and getJSONObject(0) throw when the key is missing or the array
                    // is empty; both cases go to the catch below and are reported as a failed
                    // load.
                    JSONArray classPaymentDetailsArray = rootObject.getJSONArray("ClassPaymentdetails");

                    JSONObject object = classPaymentDetailsArray.getJSONObject(0);
                    String statusCode = object.getString("Status Code");
                    hideProgressDialog();

                    if (statusCode.equals("01")) {
                        mAcYearClassId = object.getString("ClassId");

                        if (!mAcYearClassId.equals("")) {
                            callGetAcademicYearFeeInfo();
                        }
                    } else {
                        Toast.makeText(mContext, "No fee details available", Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    Log.d(TAG, e.getMessage());
                    hideProgressDialog();
                    mAcYearClassId = "";
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

                Log.d(TAG, t.getMessage());
                hideProgressDialog();
                mAcYearClassId = "";
                AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");

            }
        });
    }

    /**
     * Loads the fee rows (term, amounts, paid status) for the selected year and class id, shows
     * them through handleResultOfAcademicFeeInfo, and then fetches the instruction text once.
     */
    public void callGetAcademicYearFeeInfo() {

        mAcYearFeeInfo = mAPIPlaceHolder.getACYearFeeDetailsOnlinePayment(AppUtils.G_SCHOOLCODE, AppUtils.G_USERID,
                mAcademicYearBean.getAcademicYear(), mAcYearClassId);
        showProgressDialog();

        mAcYearFeeInfo.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                Log.d(TAG, response.raw().request().url().toString());

                if (!response.isSuccessful()) {
                    hideProgressDialog();
                    // Passing null clears the adapter and hides the list, so that Pay Now cannot
                    // act on the previous year's rows.
                    handleResultOfAcademicFeeInfo(null);
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
                    return;
                }

                try {
                    JSONObject rootObject = new JSONObject(response.body().toString());

                    List<AcademicYearFeeInfo> list = new ArrayList<>();
                    JSONArray academicYearFeeDetails = rootObject.getJSONArray("AcademicyearFeeDetails");
                    AcademicYearFeeInfo academicYearFeeInfo;
                    JSONObject object;

                    for (int i = 0; i < academicYearFeeDetails.length(); i++) {
                        object = academicYearFeeDetails.getJSONObject(i);

                        // Only the first row's status is checked: any value other than "01" hides
                        // both pay buttons and breaks out with an empty list, which
                        // handleResultOfAcademicFeeInfo treats as no data.
                        if (i == 0) {
                            if (!object.getString("Status Code").equals("01")) {
                                hideProgressDialog();
                                Toast.makeText(mContext, "No fee details", Toast.LENGTH_SHORT).show();
                                mButtonPayNow.setVisibility(View.GONE);
                                mButtonPayPartialFee.setVisibility(View.GONE);
                                break;
                            } else {
                                mButtonPayNow.setVisibility(View.VISIBLE);
                                mButtonPayPartialFee.setVisibility(AppUtils.G_ALLOW_PARTIAL_PAYMENT.equals("1") ? View.VISIBLE : View.GONE);
                            }
                        }

                        // optString turns a missing key into "", so a row without YETTOPAY still
                        // gets added but will make getTotalAmount throw when it is selected.
                        academicYearFeeInfo = new AcademicYearFeeInfo();
                        academicYearFeeInfo.setmFrequencyId(object.optString("FREQUENCYID"));
                        academicYearFeeInfo.setmTermName(object.optString("TERM NAME"));
                        academicYearFeeInfo.setmStudentId(object.optString("STUDENTID"));
                        academicYearFeeInfo.setmTotalAmount(object.optString("TOTAL AMOUNT"));
                        academicYearFeeInfo.setmDiscount(object.optString("DISCOUNT"));
                        academicYearFeeInfo.setmPaid(object.optString("PAID"));
                        academicYearFeeInfo.setmLateFee(object.optString("LATEFINE"));
                        academicYearFeeInfo.setmYetToPay(object.optString("YETTOPAY"));
                        academicYearFeeInfo.setmPaidStatus(object.optString("PAIDSTATUS"));
                        list.add(academicYearFeeInfo);
                    }

                    hideProgressDialog();
                    handleResultOfAcademicFeeInfo(list);

                    // Runs only while no instruction has been stored, so in practice the
                    // instructions are fetched once for each instance of the screen unless the
                    // server keeps returning an empty text.
                    if (mStrPaymentInstruction.isEmpty()) {
                        getFeeInstructions();
                    }
                } catch (Exception e) {
                    Log.d(TAG, e.getMessage());
                    hideProgressDialog();
                    handleResultOfAcademicFeeInfo(null);
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
                }
            }


            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

                Log.d(TAG, t.getMessage());
                hideProgressDialog();
                handleResultOfAcademicFeeInfo(null);
                AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
            }
        });
    }

    /**
     * Reads the payment-details response only for its PAYMENTINSTRUCTION text and the pay-button
     * visibility, then shows the instruction in compact HTML form; the other fields are read but
     * not passed on.
     */
    public void getFeeInstructions() {

        mGetPaymentGatewayInfo = mAPIPlaceHolder.getPaymentGatewayDetails(AppUtils.G_SCHOOLCODE, AppUtils.G_USERID, mAcademicYearBean.getAcademicYear(), mAcYearClassId);

        showProgressDialog();

        mGetPaymentGatewayInfo.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                Log.d(TAG, response.raw().request().url().toString());

                if (response.isSuccessful()) {
                    try {

                        JSONObject rootObject = new JSONObject(response.body().toString());
                        JSONArray classPaymentDetailsArray = rootObject.getJSONArray("ClassPaymentdetails");
                        JSONObject object;

                        for (int i = 0; i < classPaymentDetailsArray.length(); i++) {
                            object = classPaymentDetailsArray.getJSONObject(i);
                            if (i == 0) {
                                // A first row with a status other than "01" hides both pay buttons
                                // and returns without showing any instruction.
                                if (!object.getString("Status Code").equals("01")) {
                                    hideProgressDialog();
                                    mButtonPayNow.setVisibility(View.GONE);
                                    mButtonPayPartialFee.setVisibility(View.GONE);
                                    return;
                                } else {
                                    mButtonPayNow.setVisibility(View.VISIBLE);
                                    mButtonPayPartialFee.setVisibility(AppUtils.G_ALLOW_PARTIAL_PAYMENT.equals("1") ? View.VISIBLE : View.GONE);
                                }
                            }

                            // Set for every row, so when there are several rows the last row's
                            // instruction is the one kept.
                            mStrPaymentInstruction = object.getString("PAYMENTINSTRUCTION");

                            // Each getString throws JSONException when its key is absent, and the
                            // catch below then only dismisses the dialog, without any alert.
                            String pId = object.getString("PID");
                            String merchantId = object.getString("MERCHANT_ID");
                            String password = object.getString("MERCHANT_KEY");
                            String salt = object.getString("SALT");
                            String gradeCategory = object.getString("GRADECATEGORY");
                            String payuBaseUrl = object.getString("PAYU_BASE_URL");
                            String atomType = object.getString("TYPE");
                            String atomProductId = object.getString("PRODUCTID");
                            String atomClientCode = object.getString("CLIENTCODE");
                            String customerAcNo = object.getString("CUSTOMERACCOUNTNO");
                            String atomHashRequestKey = object.getString("HASHREQUESTKEY");
                            String atomHashResponseKey = object.getString("HASHRESPONSEKEY");
                            String atomHasMultiAccount = object.getString("HASMULTIACCOUNT");

                            if (!mStrPaymentInstruction.isEmpty()) {
                                mTextViewInstructionTitle.setVisibility(View.VISIBLE);
                                mTextViewPaymentInstruction.setVisibility(View.VISIBLE);
                                mTextViewReadMore.setVisibility(View.VISIBLE);

                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                    mTextViewPaymentInstruction.setText(Html.fromHtml(mStrPaymentInstruction));
                                } else {
                                    mTextViewPaymentInstruction.setText(Html.fromHtml(mStrPaymentInstruction, Html.FROM_HTML_MODE_COMPACT));
                                }
                            }

                            // Called inside the loop, so it runs once per row; later calls do
                            // nothing because hideProgressDialog checks isShowing first.
                            hideProgressDialog();
                        }
                    } catch (Exception e) {
                        hideProgressDialog();
                    }

                } else {
                    hideProgressDialog();
                }
            }


            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

                Log.d(TAG, t.getMessage());
                hideProgressDialog();
                AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to get fee details, please try again.");
            }
        });
    }

    /**
     * Starts a payment: it fetches the gateway details for the selected year and class, and
     * launches atomPayment directly, or, when HASMULTIACCOUNT is "1", first splits the amount per
     * product through callMultiProductInfo.
     */
    public void callGetPaymentGatewayInfo() {

        mGetPaymentGatewayInfo = mAPIPlaceHolder.getPaymentGatewayDetails(AppUtils.G_SCHOOLCODE, AppUtils.G_USERID, mAcademicYearBean.getAcademicYear(), mAcYearClassId);

        showProgressDialog();

        mGetPaymentGatewayInfo.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                Log.d(TAG, response.raw().request().url().toString());

                if (response.isSuccessful()) {
                    try {

                        JSONObject rootObject = new JSONObject(response.body().toString());
                        JSONArray classPaymentDetailsArray = rootObject.getJSONArray("ClassPaymentdetails");
                        JSONObject object;

                        // The payment launch sits inside the loop, so each row in
                        // ClassPaymentdetails opens the payment screen with its own credentials.
                        for (int i = 0; i < classPaymentDetailsArray.length(); i++) {
                            object = classPaymentDetailsArray.getJSONObject(i);

                            if (i == 0) {
                                if (!object.getString("Status Code").equals("01")) {
                                    hideProgressDialog();
                                    Toast.makeText(mContext, "No payment details available", Toast.LENGTH_SHORT).show();
                                    mButtonPayNow.setVisibility(View.GONE);
                                    mButtonPayPartialFee.setVisibility(View.GONE);
                                    return;
                                } else {
                                    mButtonPayNow.setVisibility(View.VISIBLE);
                                    mButtonPayPartialFee.setVisibility(AppUtils.G_ALLOW_PARTIAL_PAYMENT.equals("1") ? View.VISIBLE : View.GONE);
                                }
                            }

                            String pId = object.getString("PID");
                            String merchantId = object.getString("MERCHANT_ID");
                            // The MERCHANT_KEY value read here is not passed on; it is the SALT
                            // value that fills the password parameter in both branches below.
                            String password = object.getString("MERCHANT_KEY");
                            String salt = object.getString("SALT");
                            String gradeCategory = object.getString("GRADECATEGORY");
                            String payuBaseUrl = object.getString("PAYU_BASE_URL");
                            String atomType = object.getString("TYPE");
                            String atomProductId = object.getString("PRODUCTID");
                            String atomClientCode = object.getString("CLIENTCODE");
                            String customerAcNo = object.getString("CUSTOMERACCOUNTNO");
                            String atomHashRequestKey = object.getString("HASHREQUESTKEY");
                            String atomHashResponseKey = object.getString("HASHRESPONSEKEY");

                            String atomHasMultiAccount = object.getString("HASMULTIACCOUNT");

                            if (atomHasMultiAccount.equals("1")) {
                                hideProgressDialog();
                                // Joins the selected rows' frequency ids, so this needs a
                                // non-empty selection, which onClick checks before calling this
                                // method.
                                String freqId = getFrequencyId();

                                callMultiProductInfo(freqId,
                                        pId,
                                        merchantId,
                                        salt,
                                        atomProductId,
                                        atomClientCode,
                                        customerAcNo,
                                        atomHashRequestKey,
                                        atomHashResponseKey);

                            } else {

                                hideProgressDialog();

                                atomPayment(merchantId,
                                        salt,
                                        atomProductId,
                                        atomClientCode,
                                        customerAcNo,
                                        atomHashRequestKey,
                                        atomHashResponseKey);
                            }
                        }

                    } catch (Exception e) {
                        Log.d(TAG, e.getMessage());
                        hideProgressDialog();
                        AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
                    }

                } else {
                    hideProgressDialog();
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
                }
            }


            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

                Log.d(TAG, t.getMessage());
                hideProgressDialog();
                AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
            }
        });
    }

    /**
     * Asks the server how the selected frequencies split across products; it numbers the non-zero
     * amounts and passes them to atomPaymentMultiProduct, or hides the pay buttons when the root
     * status is not "01".
     */
    public void callMultiProductInfo(String frequencyId,
                                     final String pId,
                                     final String merchantId,
                                     final String password,
                                     final String atomProductId,
                                     final String atomClientCode,
                                     final String customerAcNo,
                                     final String atomHashRequestKey,
                                     final String atomHashResponseKey) {

        mGetMultiProductInfo = mAPIPlaceHolder.getAtomMultiProductInfo(AppUtils.G_SCHOOLCODE, AppUtils.G_USERID,
                mAcademicYearBean.getAcademicYear(),
                frequencyId,
                mAcYearClassId,
                pId);

        showProgressDialog();

        mGetMultiProductInfo.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                Log.d(TAG, response.raw().request().url().toString());

                if (response.isSuccessful()) {
                    try {

                        List<AtomProduct> atomProductList = new ArrayList<>();

                        JSONObject rootObject = new JSONObject(response.body().toString());
                        JSONObject object;
                        // Unlike the other endpoints, this response carries "Status Code" on the
                        // root object instead of on the first array element.
                        if (rootObject.getString("Status Code").equals("01")) {
                            JSONArray studentMultiFeeDetails = rootObject.getJSONArray("StudentMultiFeeDetail");

                            // Products are numbered from 1, counting only the rows that are kept;
                            // for AMOUNT values "500","0","300" the list becomes (1, id, 500) and
                            // (2, id, 300).
                            int i = 1;
                            for (int j = 0; j < studentMultiFeeDetails.length(); j++) {

                                object = studentMultiFeeDetails.getJSONObject(j);

                                // Rows with an empty or "0" AMOUNT are dropped because they would
                                // add zero-amount products to the XML; a value such as "0.00" is
                                // not caught by this check.
                                if (!object.getString("AMOUNT").equals("") && !object.getString("AMOUNT").equals("0")) {
                                    atomProductList.add(new AtomProduct("" + i, object.getString("PRODUCTID"), object.getString("AMOUNT")));
                                    i = i + 1;
                                }
                            }

                            hideProgressDialog();
                            mButtonPayNow.setVisibility(View.VISIBLE);
                            mButtonPayPartialFee.setVisibility(AppUtils.G_ALLOW_PARTIAL_PAYMENT.equals("1") ? View.VISIBLE : View.GONE);

                            // The pId argument goes into atomPaymentMultiProduct's atomProductId
                            // position.
                            atomPaymentMultiProduct(atomProductList,
                                    merchantId,
                                    password,
                                    pId,
                                    atomClientCode,
                                    customerAcNo,
                                    atomHashRequestKey,
                                    atomHashResponseKey);

                        } else {
                            hideProgressDialog();
                            Toast.makeText(mContext, "No payment details available", Toast.LENGTH_SHORT).show();
                            mButtonPayNow.setVisibility(View.GONE);
                            mButtonPayPartialFee.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        Log.d(TAG, e.getMessage());
                        hideProgressDialog();
                        AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
                    }

                } else {
                    hideProgressDialog();
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
                }
            }


            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

                Log.d(TAG, t.getMessage());
                hideProgressDialog();
                AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
            }
        });
    }

    /**
     * Reports a completed payment to the server, using the class id from AppUtils.G_CLASSID, the
     * amount and frequencies recomputed from the current selection, and the ids taken from the
     * payment result.
     */
    public void callCollectFeeDetails() {

        mGetCollectFeeDetails = mAPIPlaceHolder.collectionFeeDetails(AppUtils.G_SCHOOLCODE,
                AppUtils.G_CLASSID,
                AppUtils.G_USERID,
                mAcademicYearBean.getAcademicYear(),
                mAcademicYearBean.getAcademicYearId(),
                getFrequencyId(),
                getTotalAmount() + "",
                orderId,
                paymentId);

        showProgressDialog();

        mGetCollectFeeDetails.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                Log.d(TAG, response.raw().request().url().toString());

                if (!response.isSuccessful()) {
                    hideProgressDialog();
                    // This method is reached only after a successful payment result, so every
                    // failure path tells the user that the payment went through but the record was
                    // not saved.
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Transaction successful, Failed to update the transaction details");
                    return;
                }

                try {

                    String feeCollectionStatus = "";
                    JSONArray transactionResultArray;
                    JSONObject rootObject = new JSONObject(response.body().toString());
                    transactionResultArray = rootObject.optJSONArray("TransactionResult");
                    // A missing or empty TransactionResult leaves the status "", which
                    // handleResultOfPostPaidFeeInfo reports as a failed transaction.
                    if (transactionResultArray != null && transactionResultArray.length() > 0) {
                        JSONObject transactionResultObject = transactionResultArray.optJSONObject(0);
                        feeCollectionStatus = transactionResultObject.optString("Status");
                    }

                    hideProgressDialog();
                    handleResultOfPostPaidFeeInfo(feeCollectionStatus);
                } catch (Exception e) {
                    Log.d(TAG, e.getMessage() + " \n " + response.raw().request().url().toString());
                    hideProgressDialog();
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Transaction successful, Failed to update the transaction details");
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Log.d(TAG, t.getMessage());
                hideProgressDialog();
                AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Transaction successful, Failed to update the transaction details");
            }
        });
    }

    /**
     * A non-empty list replaces the spinner adapter and shows the payment layout; setting the
     * adapter leads the spinner to report its initial selection, which starts the class-id lookup
     * for the first year.
     */
    public void handleResultOfFeeDueAcademicYear(List<FeeDueAcademicYearBean> mFeeDueAcademicYearList) {

        if (mFeeDueAcademicYearList != null && mFeeDueAcademicYearList.size() > 0) {
            AcademicAdapter yearAdapter = new AcademicAdapter(this, mFeeDueAcademicYearList);
            mSpAcademicYear.setAdapter(yearAdapter);
            mTvNoPaymentData.setVisibility(View.GONE);
            mLytPayment.setVisibility(View.VISIBLE);

        } else {
            mLytPayment.setVisibility(View.GONE);
            mTvNoPaymentData.setVisibility(View.VISIBLE);
            Toast.makeText(mContext, "No fee due year details available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills the fee list for the selected year; the adapter receives the year's pending flag as 1
     * or 0 along with the rows.
     */
    public void handleResultOfAcademicFeeInfo(List<AcademicYearFeeInfo> list) {
        if (list != null && list.size() > 0) {

            int hasPendingAmount = mAcademicYearBean.isHasPendingAmount() ? 1 : 0;
            mAdapter = new AcademicYearFeeInfoAdapter(this, R.layout.row_academic_year_fee_info, list, hasPendingAmount);
            mLytAcademicFeeInfo.setAdapter(mAdapter);
            mLytAcademicFeeInfo.setVisibility(View.VISIBLE);

        } else {
            // Clearing mAdapter makes Pay Now stop at its selection check until fee rows load
            // again.
            mAdapter = null;
            mLytAcademicFeeInfo.setAdapter(null);
            mLytAcademicFeeInfo.setVisibility(View.GONE);
            Toast.makeText(this, "No payment details available", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows the final outcome of fee collection: only status "01" counts as success; either way,
     * OK closes this screen and opens ActivityHome.
     */
    public void handleResultOfPostPaidFeeInfo(String feeCollectionStatus) {
        String alertMsg;
        if (feeCollectionStatus != null && feeCollectionStatus.equals("01")) {
            alertMsg = "Transaction successful";
        } else {
            alertMsg = "Transaction failed. Please contact school admin. ";
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_name));
        // Not cancelable, so the only way out is the OK button, which always leaves the screen.
        builder.setCancelable(false);
        builder.setMessage(alertMsg);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
                startActivity(new Intent(mContext, ActivityHome.class));
            }
        });
        builder.show();
    }

    /**
     * Adds up YETTOPAY over the selected rows; for "1500.50" and "200" it returns 1700.5. It needs
     * a non-null mAdapter, and parseDouble throws NumberFormatException on an empty or non-numeric
     * value.
     */
    private double getTotalAmount() {
        double mAmount = 0;
        double yetToPay;
        for (AcademicYearFeeInfo bean : mAdapter.selectedDataList) {
            yetToPay = Double.parseDouble(bean.getmYetToPay());
            mAmount = mAmount + yetToPay;
        }

        return mAmount;
    }

    /**
     * Joins the selected frequency ids with commas by prefixing each with "," and dropping the
     * first character: ids 3 and 5 give ",3,5" and then "3,5"; an empty selection would make
     * substring(1) throw.
     */
    private String getFrequencyId() {

        String frequencyId = "";

        for (AcademicYearFeeInfo bean : mAdapter.selectedDataList) {
            frequencyId = frequencyId + "," + bean.getmFrequencyId();
        }

        frequencyId = frequencyId.substring(1);
        return frequencyId;
    }

    /**
     * Builds the PayActivity intent for a single product with the given credentials, the selected
     * total, a fresh transaction id, the current time and the student fields from AppUtils, and
     * starts it with request code 1.
     */
    private void atomPayment(String merchantId,
                             String password,
                             String atomProductId,
                             String atomClientCode,
                             String atomCustomerAcNo,
                             String atomHashRequestKey,
                             String atomHashResponseKey) {

        String stringPrice = "100.00";
        double price = Double.valueOf(stringPrice);
        DecimalFormat formatter = new DecimalFormat(".###");
        Double productPrice1 = Double.parseDouble(formatter.format(price));


        //Random Transaction ID
        String transactionId = UUID.randomUUID().toString();


        Intent iPay = new Intent(this, PayActivity.class);

        iPay.putExtra("merchantId", merchantId);           //merchant ID
        iPay.putExtra("loginid", merchantId);              //login ID
        iPay.putExtra("password", password);                //merchant password
        iPay.putExtra("prodid", atomProductId);            //product ID
        iPay.putExtra("custacc", atomCustomerAcNo);        //customer account number
        iPay.putExtra("signature_request", atomHashRequestKey); //request hash key
        iPay.putExtra("signature_response", atomHashResponseKey); //response hash key
        iPay.putExtra("clientcode", atomClientCode);               //clientcode
        iPay.putExtra("txnscamt", "0");                       //service charge amount
        iPay.putExtra("txncurr", "INR");                       //transaction currency
        // Locale.US keeps a dot as the decimal separator whatever the device locale; 1700.5 is
        // sent as "1700.50".
        iPay.putExtra("amt", String.format(Locale.US, "%.2f", getTotalAmount()));                         //transaction amount
        iPay.putExtra("txnid", transactionId);               //transaction id
        // The timestamp uses the device's default locale and time zone.
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        iPay.putExtra("date", dateFormat.format(date));         //date in dd/MM/yyyy HH:mm:ss format
        iPay.putExtra("discriminator", "All");
        iPay.putExtra("ru", "https://payment.atomtech.in/mobilesdk/param");

        iPay.putExtra("udf1", AppUtils.G_NAME);                           //user defined fields
        iPay.putExtra("udf2", AppUtils.G_FATHER_EMAIL);
        iPay.putExtra("udf3", AppUtils.G_FATHER_PHONE_NUMBER);
        iPay.putExtra("udf4", AppUtils.G_USERNAME);
        iPay.putExtra("udf5", "Bank");
        iPay.putExtra("udf6", "EMI");
        // The three values are joined with no separator between them.
        iPay.putExtra("udf9",AppUtils.G_NAME + AppUtils.G_ADMISSION_NO + AppUtils.G_CLASS_NAME);

        // open the payment page
        final int PDD_REQUEST_CODE = 1;
        startActivityForResult(iPay, PDD_REQUEST_CODE);


    }

    /**
     * Same launch as atomPayment, except that the product id is "Multi", the customer account is a
     * fixed value, and the per-product amounts travel as XML in the mprod extra.
     */
    private void atomPaymentMultiProduct(List<AtomProduct> atomProductList,
                                         String merchantId,
                                         String password,
                                         String atomProductId,
                                         String atomClientCode,
                                         String atomCustomerAcNo,
                                         String atomHashRequestKey,
                                         String atomHashResponseKey) {

        String stringPrice = "100.00";
        double price = Double.valueOf(stringPrice);
        DecimalFormat formatter = new DecimalFormat(".###");
        Double productPrice1 = Double.parseDouble(formatter.format(price));


        //Random Transaction ID
        String transactionId = UUID.randomUUID().toString();


        Intent iPay = new Intent(this, PayActivity.class);

        iPay.putExtra("merchantId", merchantId);           //merchant ID
        iPay.putExtra("loginid", merchantId);              //login ID
        iPay.putExtra("password", password);                //merchant password
        iPay.putExtra("prodid", "Multi");            //product ID
        iPay.putExtra("custacc", "123456789");        //customer account number
        iPay.putExtra("signature_request", atomHashRequestKey); //request hash key
        iPay.putExtra("signature_response", atomHashResponseKey); //response hash key
        iPay.putExtra("clientcode", atomClientCode);               //clientcode
        iPay.putExtra("txnscamt", "0");                       //service charge amount
        iPay.putExtra("txncurr", "INR");                       //transaction currency
        iPay.putExtra("amt", String.format(Locale.US, "%.2f", getTotalAmount()));                         //transaction amount
        iPay.putExtra("txnid", transactionId);               //transaction id
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        iPay.putExtra("date", dateFormat.format(date));         //date in dd/MM/yyyy HH:mm:ss format
        iPay.putExtra("discriminator", "All");
        iPay.putExtra("ru", "https://payment.atomtech.in/mobilesdk/param");

        iPay.putExtra("udf1", AppUtils.G_NAME);                           //user defined fields
        iPay.putExtra("udf2", AppUtils.G_FATHER_EMAIL);
        iPay.putExtra("udf3", AppUtils.G_FATHER_PHONE_NUMBER);
        iPay.putExtra("udf4", AppUtils.G_USERNAME);
        iPay.putExtra("udf5", "Bank");
        iPay.putExtra("udf6", "EMI");
        iPay.putExtra("udf9",AppUtils.G_NAME + AppUtils.G_ADMISSION_NO + AppUtils.G_CLASS_NAME);


        String mProduct = "";

        try {
            // If building the XML throws, mprod is sent as "", and the payment screen still opens.
            mProduct = createXmlForProducts(atomProductList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        iPay.putExtra("mprod", mProduct);

        // open the payment page
        final int PDD_REQUEST_CODE = 1;
        startActivityForResult(iPay, PDD_REQUEST_CODE);
    }

    /**
     * Serializes the products into a products/product XML tree with id, name (the product id) and
     * amount elements, then returns the text without its XML declaration.
     */
    private String createXmlForProducts(List<AtomProduct> atomProductList) throws Exception {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        ArrayList setData = new ArrayList();

        for (int i = 0; i < atomProductList.size(); i++) {
            AtomProduct atomProduct = atomProductList.get(i);
            // Each product is joined with commas and split again below, so none of the three
            // values may contain a comma.
            setData.add(atomProduct.getNo() + "," + atomProduct.getProductId() + "," + atomProduct.getAmount());
        }

        String totalAmount = "";
        double amount;
        double totalAmounts = 0.00;

        Element root = doc.createElement("products");
        doc.appendChild(root);
        Iterator i = setData.iterator();

        while (i.hasNext()) {
            String[] str = ((String) i.next()).split(",");

            Element products = doc.createElement("product");
            root.appendChild(products);
            Element id = doc.createElement("id");
            id.appendChild(doc.createTextNode(str[0]));
            products.appendChild(id);
            Element name = doc.createElement("name");
            name.appendChild(doc.createTextNode(str[1]));
            products.appendChild(name);
            Element amounts = doc.createElement("amount");
            amounts.appendChild(doc.createTextNode(str[2]));
            products.appendChild(amounts);
            // The running total is only logged; it does not change the returned XML.
            amount = Double.parseDouble(str[2]);
            totalAmounts = totalAmounts + amount;
            totalAmount = Double.toString(totalAmounts);
        }

        System.out.println("Total Amount :::" + totalAmount);

        try {
            Source source = new DOMSource(doc);

            //StringWriter Write XML into String
            StringWriter stringWriter = new StringWriter();
            Result result = new StreamResult(stringWriter);

            // Transform the XML document to a string
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            // A default Transformer writes an XML declaration ahead of the root element, which the
            // line below removes.
            Transformer transformer = transformerFactory.newTransformer();
            transformer.transform(source, result);
            stringWriter.flush();

            // strip the XML declaration
            String productXmlResult = stringWriter.toString().split("\\?")[2].substring(1, stringWriter.toString().split("\\?")[2].length());
            System.out.println("Product XML : " + productXmlResult);
            return productXmlResult;
        } catch (TransformerException de) {
            de.printStackTrace();
            return null;
        }
    }

    /**
     * For request code 1, it pulls mer_txn, bank_txn and f_code out of the parallel key/value
     * arrays; only f_code "success_00" goes on to fee collection, and any other value shows the
     * status message.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (data != null) {
                String responseValueArray[];
                String responseKeyArray[];
                String message = data.getStringExtra("status");
                String f_code = "";
                responseKeyArray = data.getStringArrayExtra("responseKeyArray");
                responseValueArray = data.getStringArrayExtra("responseValueArray");
                // The key and value arrays are indexed together, so they must have the same
                // length; the loop runs over the key array's length.
                if (responseKeyArray != null && responseValueArray != null)
                    for (int i = 0; i < responseKeyArray.length; i++) {
                        System.out.println("  " + i + " resKey : " + responseKeyArray[i] + " resValue : " + responseValueArray[i]);

                        if (responseKeyArray[i].equals("mer_txn")) {
                            paymentId = responseValueArray[i];
                        }

                        if (responseKeyArray[i].equals("bank_txn")) {
                            orderId = responseValueArray[i];
                        }
                        if (responseKeyArray[i].equals("f_code")) {
                            f_code = responseValueArray[i];
                        }

                    }

                // A missing f_code leaves "" and counts as a failure, as does a null data intent,
                // which for request code 1 shows nothing at all.
                if (f_code.equals("success_00")) {
                    callCollectFeeDetails();
                } else {
                    showDialogMessage(message, false);
                }
            }

        } else {
            if (data != null) {
                String responseValueArray[];
                String responseKeyArray[];
                String message = data.getStringExtra("status");
                responseKeyArray = data.getStringArrayExtra("responseKeyArray");
                responseValueArray = data.getStringArrayExtra("responseValueArray");
                if (responseKeyArray != null && responseValueArray != null)
                    for (int i = 0; i < responseKeyArray.length; i++) {
                        System.out.println("  " + i + " resKey : " + responseKeyArray[i] + " resValue : " + responseValueArray[i]);
                    }

                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                showDialogMessage(message, false);

            } else {
                showDialogMessage("cancelled", false);
                Toast.makeText(mContext, "Transaction Failed", Toast.LENGTH_LONG).show();

            }
        }

    }

    @Override
    public void onClick(View v) {

        // Pay Now needs at least one selected fee row, a stored father's phone number and a grade
        // category; a missing phone number opens the update dialog instead of starting the
        // payment.
        if (v.getId() == R.id.btn_pay_now) {
            if (mAdapter != null && mAdapter.selectedDataList != null && mAdapter.selectedDataList.size() > 0) {
                if (!AppUtils.G_FATHER_PHONE_NUMBER.equals("")) {
                    if (AppUtils.G_GRADE_CATEGORY.equals("")) {
                        AppUtils.showAlert(mContext, "Alert", "Please contact your school inorder to process the payment and update the Grade Category");
                    } else {
                        callGetPaymentGatewayInfo();
                    }
                } else {
                    showEmailPhoneNumberUpdateDialog();
                }
            } else {
                Toast.makeText(this, "Please select the amount to pay.", Toast.LENGTH_LONG).show();
            }
        } else if (v.getId() == R.id.btn_pay_partial) {
            // Partial payment is handed off to ActivityPartialPayment with the selected year and
            // the class id looked up for it, so mAcademicYearBean must already be set when this
            // button is tapped.
            Intent mPartialPayment = new Intent(mContext, ActivityPartialPayment.class);
            mPartialPayment.putExtra("academic_year", mAcademicYearBean.getAcademicYear());
            mPartialPayment.putExtra("academic_year_id", mAcademicYearBean.getAcademicYearId());
            mPartialPayment.putExtra("class_id", mAcYearClassId);
            startActivity(mPartialPayment);

        } else if (v.getId() == R.id.textViewPaymentInstruction
            || v.getId() == R.id.textViewReadMore) {
            AppUtils.showPaymentInstructionDialog(mContext, "Payment Instruction", mStrPaymentInstruction);
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once, because loading is shown by the progress dialog
        // instead.
        mSwipeRefreshLayout.setRefreshing(false);

        if (AppUtils.isOnline(mContext)) {
            callGetFeeDueAcademicYear();

        } else {
            AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "No Internet Connection");
            mLytPayment.setVisibility(View.GONE);
            mTvNoPaymentData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each selection, including the one the spinner reports when its adapter is set, loads that
     * year's class id and then its fees.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        positionOfCurrentYearSelection = position;
        mAcademicYearBean = (FeeDueAcademicYearBean) parent.getAdapter().getItem(position);
        if (AppUtils.isOnline(mContext)) {
            callGetAcYearClassId();
        } else {
            // Offline, the class id is cleared so that partial payment and later requests do not
            // use the previous year's id.
            mAcYearClassId = "";
            AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "No Internet Connection");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Collects the father's email and phone number; on success it stores the phone number in the
     * local user record and both values in AppUtils and the default preferences, so that the next
     * Pay Now tap passes the phone check.
     */
    private void showEmailPhoneNumberUpdateDialog() {
        final Dialog dialogUpdateEmailPhone = new Dialog(mContext);
        dialogUpdateEmailPhone.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogUpdateEmailPhone.setContentView(R.layout.dialog_update_email_phone);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        if (dialogUpdateEmailPhone.getWindow() != null) {
            params.copyFrom(dialogUpdateEmailPhone.getWindow().getAttributes());
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogUpdateEmailPhone.getWindow().setAttributes(params);
            dialogUpdateEmailPhone.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dialogUpdateEmailPhone.setCancelable(false);

        Toolbar toolbar = dialogUpdateEmailPhone.findViewById(R.id.toolbarUpdate);
        final EditText textViewEmail = dialogUpdateEmailPhone.findViewById(R.id.editTextEmail);
        final EditText textViewPhoneNumber = dialogUpdateEmailPhone.findViewById(R.id.editTextNumber);
        final ProgressBar progressBar = dialogUpdateEmailPhone.findViewById(R.id.progressBar);
        final Button buttonUpdate = dialogUpdateEmailPhone.findViewById(R.id.buttonUpdate);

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

                // While a request is in flight the same button acts as Cancel; cancelling triggers
                // onFailure, which resets the flag and the progress bar.
                if (mIsUpdatingEmailPhone) {
                    if (mGetUpdateEmailPhoneNumber != null) {
                        mGetUpdateEmailPhoneNumber.cancel();
                    }

                    buttonUpdate.setText("Update");

                } else {
                    final String mETEmail = textViewEmail.getText().toString().trim();
                    final String mETPhone = textViewPhoneNumber.getText().toString().trim();

                    if (!mETEmail.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
                        textViewEmail.setError("* Please enter valid email id");
                    } else if (mETPhone.equals("")) {
                        textViewPhoneNumber.setError("* Please enter valid Phone number");
                    } else {
                        if (AppUtils.isOnline(mContext)) {
                            mIsUpdatingEmailPhone = true;
                            buttonUpdate.setText("Cancel");
                            progressBar.setVisibility(View.VISIBLE);

                            mGetUpdateEmailPhoneNumber = mAPIPlaceHolder.updateEmailPhoneNumber(AppUtils.G_SCHOOLCODE, AppUtils.G_USERID, mETEmail, mETPhone);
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
                                        JSONObject rootObject = new JSONObject(response.body().toString());
                                        JSONArray statusArray = rootObject.getJSONArray("STATUS");
                                        JSONObject statusOBJ = statusArray.getJSONObject(0);

                                        // Only status "02" is treated as a successful update; any
                                        // other status leaves the dialog open with an alert.
                                        if (statusOBJ.getString("Status").equals("02")) {
                                            AppUserHelper database = new AppUserHelper(mContext);
                                            UserClass userClass = database.getUserDetail(AppUtils.G_USERID);
                                            // The local user record receives only the phone
                                            // number; the email is kept in AppUtils and in the
                                            // preferences.
                                            userClass.setFatherMobileNumber(mETPhone);
                                            database.updateUser(AppUtils.G_USERID, userClass);

                                            AppUtils.G_FATHER_EMAIL = mETEmail;
                                            AppUtils.G_FATHER_PHONE_NUMBER = mETPhone;

                                            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(mContext);
                                            SharedPreferences.Editor edit = settings.edit();
                                            edit.putString("father email", AppUtils.G_FATHER_EMAIL);
                                            edit.putString("father phone number", "" + AppUtils.G_FATHER_PHONE_NUMBER);
                                            edit.apply();

                                            progressBar.setVisibility(View.GONE);
                                            dialogUpdateEmailPhone.dismiss();
                                            Toast.makeText(mContext, "Updated successfully", Toast.LENGTH_SHORT).show();
                                        } else {
                                            progressBar.setVisibility(View.GONE);
                                            AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to update details");
                                        }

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
                                    // A user cancel also arrives here, so the alert is skipped for
                                    // cancelled calls to avoid reporting a failure the user asked
                                    // for.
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

    /**
     * When paymentSuccessfull is true, OK goes on to record the fee with callCollectFeeDetails;
     * with false, OK only dismisses the dialog.
     */
    private void showDialogMessage(String message, final boolean paymentSuccessfull) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (paymentSuccessfull) {
                    callCollectFeeDetails();
                }
            }
        });
        builder.show();
    }

    /**
     * Maps the saved "theme" preference 1–10 to a style; with no saved key, or a value outside
     * that range, the activity keeps the theme from its manifest.
     */
    private void setTheme() {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        if (mPreferences.contains("theme")) {
            int theme = mPreferences.getInt("theme", 3);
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

    /**
     * Each call creates a new dialog and replaces mDialog; the key listener consumes every key,
     * and Back dismisses only the dialog while the request keeps running.
     */
    private void showProgressDialog() {
        mDialog = AppUtils.progressDialog(mContext);
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                return true;
            }
        });
        mDialog.show();
    }

    /**
     * Safe to call repeatedly or before any dialog exists, since it checks for null and for
     * isShowing first.
     */
    private void hideProgressDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
