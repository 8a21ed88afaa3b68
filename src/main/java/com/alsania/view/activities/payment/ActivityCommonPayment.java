/*
 * Shows a student's fee terms for a chosen academic year, sends the ticked terms through a payment
 * SDK, and then records the payment on the school server. Control runs as a chain of Retrofit
 * callbacks: the fee-due years fill the spinner, and a spinner selection resolves a class id. The
 * class id loads the payable terms into an adapter where the user ticks terms, and the pay button
 * fetches gateway settings and launches the Atom PayActivity for one or several products. The
 * gateway result comes back in onActivityResult, where the OK button of a success dialog posts the
 * transaction ids and the summed amount, then returns to the home screen. Shared state lives in
 * fields (selected year bean, class id, adapter, order and payment ids) and in static AppUtils
 * values, so each step relies on the earlier ones having set them. A PayUmoney hash path and a
 * Razorpay order path build their own requests beside the Atom flow.
 */
package com.alsania.view.activities.payment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.atom.mobilepaymentsdk.PayActivity;
import com.alsania.R;
import com.alsania.adapters.AcademicAdapter;
import com.alsania.adapters.AcademicYearFeeInfoAdapter;
import com.alsania.apputil.AppUtils;
import com.alsania.models.AcademicYearFeeInfo;
import com.alsania.models.AtomProduct;
import com.alsania.models.FeeDueAcademicYearBean;
import com.alsania.repository.retrofit.APIPlaceHolder;
import com.alsania.repository.retrofit.RetrofitApp;
import com.alsania.view.activities.ActivityHome;
import com.google.gson.JsonElement;
import com.payumoney.core.PayUmoneySdkInitializer;
import com.payumoney.core.entity.TransactionResponse;
import com.payumoney.sdkui.ui.utils.PayUmoneyFlowManager;
import com.payumoney.sdkui.ui.utils.ResultModel;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;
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
 * Implements the click, spinner, swipe-refresh and Razorpay result listener interfaces itself, so
 * one instance receives the pay button, year selection, pull-to-refresh and Razorpay callbacks.
 */
public class ActivityCommonPayment extends AppCompatActivity implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, SwipeRefreshLayout.OnRefreshListener,
        PaymentResultWithDataListener {
    public static final String MODULE = "ActivityPayment";
    /**
     * TAG doubles as the log tag and as the title of every result dialog built in
     * showDialogMessage.
     */
    public static String TAG = "ActivityPayment";

    private Context mContext;
    /**
     * Each Call field holds the most recent request of its kind; a new request replaces the
     * reference, and every response is handled on the main thread by its own anonymous Callback.
     */
    private Call<JsonElement> mAcYearFeeInfo;
    private Call<JsonElement> mGetACYearClassIdRequest;
    private Call<JsonElement> mFeeDueACYearRequest;
    private Call<JsonElement> mGetCollectFeeDetails;
    private Call<JsonElement> mGetPaymentGatewayInfo;
    private Call<JsonElement> mGetMultiProductInfo;
    private Call<JsonElement> mGetPayUMoneyHash;

    private Spinner mSpAcademciYear;
    private ListView mLytAcademicFeeInfo;
    private TextView mTvNoPaymentData;
    private RelativeLayout mLytPayment;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Year chosen in the spinner; every request after the year list reads its academic year from
     * here, so onItemSelected must set it before any of them runs.
     */
    private FeeDueAcademicYearBean mAcademicYearBean;

    private APIPlaceHolder mAPIPlaceHolder;
    /**
     * Holds the last dialog created by showProgressDialog, which hideProgressDialog dismisses.
     */
    private Dialog mDialog;

    /**
     * Empty means no class id has been resolved for the selected year; the fee loads start only
     * once it is non-empty, and it is also sent with the gateway and multi-product requests.
     */
    private String mAcYearClassId = "";

    /**
     * Null whenever no fee list is built; onClick checks it before paying, and getTotalAmount and
     * getFrequencyId read its selectedDataList on the assumption that it is set.
     */
    private AcademicYearFeeInfoAdapter mAdapter;
    private PayUmoneySdkInitializer.PaymentParam mPaymentParam;
    /**
     * orderId and paymentId are overwritten from the gateway result in onActivityResult
     * (getPayUMoneyParams first sets orderId to a timestamp) and are posted by
     * callCollectFeeDetails.
     */
    private String orderId = "";
    private String paymentId = "";

    private SharedPreferences mPreferences;

    /**
     * Spinner position of the chosen year, handed to the fee adapter when the fee list is built.
     */
    private int positionOfCurrentYearSelection;

    /**
     * Sets up the views and starts the chain by loading the fee-due years when online; otherwise
     * it shows the no-data view and waits for a pull-to-refresh.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_payment);
        mContext = this;

        // setStatusBarColor exists only from API 21, hence the version check before making the
        // status bar transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityHome.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        mLytPayment = findViewById(R.id.lyt_atom_payment);
        mSpAcademciYear = findViewById(R.id.sp_academic_year);
        mLytAcademicFeeInfo = findViewById(R.id.listview);
        mTvNoPaymentData = findViewById(R.id.tv_no_payment_data);
        Toolbar toolbar = findViewById(R.id.toolbar);
        mSwipeRefreshLayout = findViewById(R.id.swipe_refresh_atom_payment);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // One Retrofit service instance serves every request in this activity, so it must exist
        // before the first fetch below.
        mAPIPlaceHolder = RetrofitApp.getInstance().create(APIPlaceHolder.class);

        // The fetch is enqueued before the spinner listener is attached, which works because the
        // Retrofit callback is delivered later on the main thread, after onCreate has finished.
        if (AppUtils.isOnline(mContext)) {
            callGetFeeDueAcademicYear();
        } else {
            AppUtils.showAlert(mContext, this.getResources().getString(R.string.app_name), "No Internet Connection");
            mLytPayment.setVisibility(View.GONE);
            mTvNoPaymentData.setVisibility(View.VISIBLE);
        }

        // Setting the spinner adapter in handleResultOfFeeDueAcademicYear makes the spinner report
        // its initial selection here, which triggers the class-id and fee loads for the first year
        // without any user action.
        mSpAcademciYear.setOnItemSelectedListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // The pay button is visible only when AppUtils.G_PAYMENT_TYPE is "1"; in every other mode
        // the fee list is shown for viewing only.
        Button btnPay = findViewById(R.id.btn_pay_now);
        btnPay.setOnClickListener(this);

        if (AppUtils.G_PAYMENT_TYPE.equals("1")) {
            // online payment
            btnPay.setVisibility(View.VISIBLE);
        } else {
            btnPay.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the years with fees due and the gateway credentials from one response. The years feed
     * the spinner through handleResultOfFeeDueAcademicYear; a non-2xx response, a parse error or a
     * network failure shows the same alert and leaves the spinner as it was.
     */
    public void callGetFeeDueAcademicYear() {
        mFeeDueACYearRequest = mAPIPlaceHolder.getFeeDueAcademicYear(AppUtils.G_SCHOOLCODE, AppUtils.G_USERID);
        mFeeDueACYearRequest.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (!response.isSuccessful()) {
                    hideProgressDialog();
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
                    return;
                }

                // Built fresh for each response, so a refresh replaces the spinner's years rather
                // than appending to them.
                List<FeeDueAcademicYearBean> facYearBeanList = new ArrayList<>();

                try {
                    // Gson's JsonElement is printed back to text so org.json can parse it; a null
                    // body throws here and lands in the catch.
                    JSONObject jsonObject = new JSONObject(response.body().toString());

                    // An empty object skips both arrays, leaving the static credentials unchanged
                    // and passing an empty list, which switches to the no-data view.
                    if (jsonObject.length() > 0) {
                        JSONArray jsonArray = jsonObject.optJSONArray("FeeDueAcademicyear");
                        if (jsonArray != null && jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.optJSONObject(i);

                                // optString returns an empty string for a missing key, so a row
                                // without ids still becomes a bean instead of failing the whole
                                // response.
                                String academicYearId = object.optString("ACADEMICYEARID");
                                String academicYear = object.optString("ACYEAR");

                                facYearBeanList.add(new FeeDueAcademicYearBean(academicYearId, academicYear));
                            }
                        }

                        // Credentials go into static AppUtils fields shared with other code. With
                        // several entries each one overwrites the previous, so the last one wins,
                        // and a missing or empty array resets all three to empty strings.
                        JSONArray credentialArray = jsonObject.optJSONArray("FeeCredential");
                        if (credentialArray != null && credentialArray.length() > 0) {

                            for (int i = 0; i < credentialArray.length(); i++) {
                                JSONObject object = credentialArray.optJSONObject(i);

                                AppUtils.MERCHANT_ID = object.optString("MERCHANT_ID");
                                AppUtils.PURCHASE_KEY = object.optString("MERCHANT_KEY");
                                AppUtils.SALT_KEY = object.optString("SALT");
                            }
                        } else {
                            AppUtils.MERCHANT_ID = "";
                            AppUtils.PURCHASE_KEY = "";
                            AppUtils.SALT_KEY = "";
                        }
                    }

                    handleResultOfFeeDueAcademicYear(facYearBeanList);

                } catch (Exception e) {
                    hideProgressDialog();
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideProgressDialog();
                AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
            }
        });
    }

    /**
     * Resolves the class id for the selected year, then starts the fee load that matches the
     * payment mode. The id is cleared before the request, so after a failure or a non-"01" status
     * it stays empty instead of holding the previous year's value.
     */
    public void callGetAcYearClassId() {
        mGetACYearClassIdRequest = mAPIPlaceHolder.getAcYearClassId(AppUtils.G_SCHOOLCODE, AppUtils.G_USERID, mAcademicYearBean.getAcademicYear());

        showProgressDialog();

        mAcYearClassId = "";
        mGetACYearClassIdRequest.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (!response.isSuccessful()) {
                    hideProgressDialog();
                    mAcYearClassId = "";
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
                    return;
                }

                try {
                    JSONObject mainJsonObject = new JSONObject(response.body().toString());
                    // getJSONArray and getJSONObject(0) throw on a missing key or an empty array,
                    // which sends the response to the catch and its failure alert.
                    JSONArray classPaymentArray = mainJsonObject.getJSONArray("ClassPaymentdetails");
                    JSONObject paymentObject = classPaymentArray.getJSONObject(0);
                    // Only status "01" yields a class id; any other status leaves mAcYearClassId
                    // empty, closes the dialog without an alert and starts no fee load.
                    if (paymentObject.getString("Status Code").equals("01")) {
                        mAcYearClassId = paymentObject.getString("ClassId");
                    }

                    hideProgressDialog();

                    // G_PAYMENT_TYPE "1" selects the online-payment endpoint, whose JSON uses
                    // different field names and a different status layout from the view-only
                    // endpoint.
                    if (!mAcYearClassId.equals("")) {
                        if (AppUtils.G_PAYMENT_TYPE.equals("1")) {
                            callGetAcademicYearOnlineFeeInfo();
                        } else {
                            callGetAcademicYearFeeInfo();
                        }
                    }

                } catch (Exception e) {
                    hideProgressDialog();
                    mAcYearClassId = "";
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideProgressDialog();
                mAcYearClassId = "";
                AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
            }
        });
    }

    /**
     * Loads the payable terms for online payment. Here the status code sits on each row of
     * AcademicyearFeeDetails, only the first row's status is checked, and the field names contain
     * spaces, unlike the view-only variant.
     */
    public void callGetAcademicYearOnlineFeeInfo() {
        // Cleared first, so a failed load does not leave the previous year's terms payable.
        mAdapter = null;
        mLytAcademicFeeInfo.setAdapter(null);
        mAcYearFeeInfo = mAPIPlaceHolder.getACYearFeeDetailsOnlinePayment(AppUtils.G_SCHOOLCODE, AppUtils.G_USERID, mAcademicYearBean.getAcademicYear(), mAcYearClassId);

        showProgressDialog();

        mAcYearFeeInfo.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (!response.isSuccessful()) {
                    hideProgressDialog();
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
                    return;
                }

                try {
                    JSONObject mainJsonObject = new JSONObject(response.body().toString());

                    List<AcademicYearFeeInfo> academicYearFeeInfoList = new ArrayList<>();

                    JSONArray acdemicYearFeeDetailsArray = mainJsonObject.getJSONArray("AcademicyearFeeDetails");
                    for (int i = 0; i < acdemicYearFeeDetailsArray.length(); i++) {
                        JSONObject academicYearFeeObj = acdemicYearFeeDetailsArray.getJSONObject(i);

                        // If the first row's status is not "01", the loop stops with an empty
                        // list, which handleResultOfAcademicFeeInfo turns into the no-payment
                        // alert; later rows are not checked for status.
                        if ((i == 0) && !academicYearFeeObj.getString("Status Code").equals("01")) {
                            hideProgressDialog();
                            break;
                        }

                        AcademicYearFeeInfo yearFeeInfo = new AcademicYearFeeInfo();

                        // optString stores "" for a missing field, but YETTOPAY must still be
                        // numeric for any row the user ticks, because getTotalAmount parses it.
                        yearFeeInfo.setmFrequencyId(academicYearFeeObj.optString("FREQUENCYID"));
                        yearFeeInfo.setmTermName(academicYearFeeObj.optString("TERM NAME"));
                        yearFeeInfo.setmStudentId(academicYearFeeObj.optString("STUDENTID"));
                        yearFeeInfo.setmTotalAmount(academicYearFeeObj.optString("TOTAL AMOUNT"));
                        yearFeeInfo.setmDiscount(academicYearFeeObj.optString("DISCOUNT"));
                        yearFeeInfo.setmPaid(academicYearFeeObj.optString("PAID"));
                        yearFeeInfo.setmLateFee(academicYearFeeObj.optString("LATEFINE"));
                        yearFeeInfo.setmYetToPay(academicYearFeeObj.optString("YETTOPAY"));
                        yearFeeInfo.setmPaidStatus(academicYearFeeObj.optString("PAIDSTATUS"));

                        academicYearFeeInfoList.add(yearFeeInfo);
                    }

                    // Called only after the whole array has parsed, so a bad row throws before any
                    // adapter is set and the list stays cleared.
                    handleResultOfAcademicFeeInfo(academicYearFeeInfoList);

                    hideProgressDialog();

                } catch (Exception e) {
                    hideProgressDialog();
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideProgressDialog();
                AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
            }
        });
    }

    /**
     * View-only counterpart of callGetAcademicYearOnlineFeeInfo: the status is a top-level "Status
     * Code" and the row keys have no spaces. A non-"01" status gives an empty list and thus the
     * no-payment alert.
     */
    public void callGetAcademicYearFeeInfo() {
        // Cleared first, so a failed load does not leave the previous year's terms payable.
        mAdapter = null;
        mLytAcademicFeeInfo.setAdapter(null);
        mAcYearFeeInfo = mAPIPlaceHolder.getAcdemicYearFeeDetails(AppUtils.G_SCHOOLCODE,
                AppUtils.G_USERID, mAcademicYearBean.getAcademicYear(), mAcYearClassId);

        showProgressDialog();

        mAcYearFeeInfo.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (!response.isSuccessful()) {
                    hideProgressDialog();
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
                    return;
                }

                try {
                    JSONObject mainJsonObject = new JSONObject(response.body().toString());

                    List<AcademicYearFeeInfo> academicYearFeeInfoList = new ArrayList<>();

                    // getString throws when the top-level status is missing, so such a response
                    // shows the failure alert rather than the empty-list alert.
                    if (mainJsonObject.getString("Status Code").equals("01")) {
                        JSONArray acdemicYearFeeDetailsArray = mainJsonObject.getJSONArray("AcademicyearFeeDetails");
                        for (int i = 0; i < acdemicYearFeeDetailsArray.length(); i++) {
                            JSONObject academicYearFeeObj = acdemicYearFeeDetailsArray.getJSONObject(i);

                            AcademicYearFeeInfo yearFeeInfo = new AcademicYearFeeInfo();

                            yearFeeInfo.setmFrequencyId(academicYearFeeObj.optString("FREQUENCYID"));
                            yearFeeInfo.setmTermName(academicYearFeeObj.optString("TERMNAME"));
                            yearFeeInfo.setmStudentId(academicYearFeeObj.optString("STUDENTID"));
                            yearFeeInfo.setmTotalAmount(academicYearFeeObj.optString("TOTALAMOUNT"));
                            yearFeeInfo.setmDiscount(academicYearFeeObj.optString("DISCOUNT"));
                            yearFeeInfo.setmPaid(academicYearFeeObj.optString("PAID"));
                            yearFeeInfo.setmLateFee(academicYearFeeObj.optString("LATEFINE"));
                            yearFeeInfo.setmYetToPay(academicYearFeeObj.optString("YETTOPAY"));
                            yearFeeInfo.setmPaidStatus(academicYearFeeObj.optString("PAIDSTATUS"));

                            academicYearFeeInfoList.add(yearFeeInfo);
                        }
                    }

                    handleResultOfAcademicFeeInfo(academicYearFeeInfoList);

                    hideProgressDialog();

                } catch (Exception e) {
                    hideProgressDialog();
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideProgressDialog();
                AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
            }
        });
    }

    /**
     * Fetches the gateway settings for the chosen year and class, then launches the Atom payment
     * as a single product or, when HASMULTIACCOUNT is "1", after fetching the per-product split. A
     * term must already be ticked, because both branches read the adapter's selection.
     */
    public void callGetPaymentGatewayInfo() {
        mGetPaymentGatewayInfo = mAPIPlaceHolder.getPaymentGatewayDetails(AppUtils.G_SCHOOLCODE, AppUtils.G_USERID,
                mAcademicYearBean.getAcademicYear(), mAcYearClassId);

        showProgressDialog();

        mGetPaymentGatewayInfo.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (!response.isSuccessful()) {
                    hideProgressDialog();
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
                    return;
                }

                try {
                    JSONObject mainJsonObject = new JSONObject(response.body().toString());

                    // ClassPaymentdetails
                    JSONArray classPaymentDetails = mainJsonObject.getJSONArray("ClassPaymentdetails");
                    for (int i = 0; i < classPaymentDetails.length(); i++) {
                        JSONObject object = classPaymentDetails.getJSONObject(i);

                        // If the first row's status is not "01", the handler ends quietly after
                        // hiding the dialog: no payment starts and no alert is shown.
                        if ((i == 0) && !object.getString("Status Code").equals("01")) {
                            hideProgressDialog();
                            return;
                        }

                        // getString throws on any missing key, so every one of these fields must
                        // be present in the row; a missing one shows the failure alert.
                        String mPID = object.getString("PID");
                        String mMERCHANT_ID = object.getString("MERCHANT_ID");
                        String mMERCHANT_KEY = object.getString("MERCHANT_KEY");
                        String mSALT = object.getString("SALT");
                        String mGRADECATEGORY = object.getString("GRADECATEGORY");
                        String mPAYU_BASE_URL = object.getString("PAYU_BASE_URL");
                        String mTYPE = object.getString("TYPE");
                        String mPRODUCTID = object.getString("PRODUCTID");
                        String mCLIENTCODE = object.getString("CLIENTCODE");
                        String mCUSTOMERACCOUNTNO = object.getString("CUSTOMERACCOUNTNO");
                        String mHASHREQUESTKEY = object.getString("HASHREQUESTKEY");
                        String mHASHRESPONSEKEY = object.getString("HASHRESPONSEKEY");
                        String mHASMULTIACCOUNT = object.getString("HASMULTIACCOUNT");

                        // The dialog is hidden before branching because the multi-product path
                        // shows its own dialog for the next request, and the single path leaves
                        // the activity for the SDK screen.
                        if (mHASMULTIACCOUNT.equals("1")) {
                            hideProgressDialog();
                            // The joined frequency ids of the ticked terms, for example "3,5",
                            // tell the server which terms to split across products.
                            String frequencyId = getFrequencyId();
                            callMultiProductInfo(frequencyId, mPID, mMERCHANT_ID, mSALT, mPRODUCTID, mCUSTOMERACCOUNTNO, mHASHREQUESTKEY, mHASHRESPONSEKEY);
                        } else {
                            hideProgressDialog();
                            atomPayment(mMERCHANT_ID, mSALT, mPID, mCUSTOMERACCOUNTNO, mHASHREQUESTKEY, mHASHRESPONSEKEY);
                        }
                    }

                } catch (Exception e) {
                    hideProgressDialog();
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideProgressDialog();
                AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
            }
        });
    }

    /**
     * Fetches how the amount is split across products for the ticked terms and hands the list to
     * atomPaymentMultiProduct. The merchant id, password, customer account and the two signature
     * keys pass straight through to the payment intent.
     */
    public void callMultiProductInfo(String mFREQUENCYID, final String pId, final String merchantId, final String password,
                                     final String prodId, final String custAccNo, final String signRequest, final String signResponse) {
        mGetMultiProductInfo = mAPIPlaceHolder.getAtomMultiProductInfo(AppUtils.G_SCHOOLCODE, AppUtils.G_USERID,
                mAcademicYearBean.getAcademicYear(), mFREQUENCYID, mAcYearClassId, pId);

        showProgressDialog();
        mGetMultiProductInfo.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (!response.isSuccessful()) {
                    hideProgressDialog();
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
                    return;
                }

                try {
                    List<AtomProduct> atomProductList = new ArrayList<>();
                    int count = 0;

                    JSONObject mainJsonObject = new JSONObject(response.body().toString());

                    // StudentMultiFeeDetail
                    if (mainJsonObject.getString("Status Code").equals("01")) {
                        JSONArray multiFeeDetails = mainJsonObject.getJSONArray("StudentMultiFeeDetail");
                        for (int i = 0; i < multiFeeDetails.length(); i++) {
                            JSONObject object = multiFeeDetails.getJSONObject(i);
                            // ++count numbers the products from "1" in response order; that number
                            // becomes each product's id element in the XML built by
                            // createXmlForProducts.
                            AtomProduct atomProduct = new AtomProduct(String.valueOf(++count), object.getString("PRODUCTID"), object.getString("AMOUNT"));
                            atomProductList.add(atomProduct);
                        }
                        hideProgressDialog();
                        atomPaymentMultiProduct(atomProductList, merchantId, password, pId, custAccNo, signRequest, signResponse);
                    } else {
                        hideProgressDialog();
                    }
                } catch (Exception e) {
                    hideProgressDialog();
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideProgressDialog();
                AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
            }
        });
    }

    /**
     * Records a completed gateway payment on the school server. It sends AppUtils.G_CLASSID, the
     * year name and id, the ticked terms' frequency ids, the summed amount and the gateway's
     * orderId and paymentId, so the adapter selection must still match what was paid. Its errors
     * tell the user to contact the admin because the gateway payment has already succeeded when
     * this runs.
     */
    public void callCollectFeeDetails() {
        mGetCollectFeeDetails = mAPIPlaceHolder.collectionFeeDetails(AppUtils.G_SCHOOLCODE, AppUtils.G_CLASSID,
                AppUtils.G_USERID, mAcademicYearBean.getAcademicYear(), mAcademicYearBean.getAcademicYearId(),
                getFrequencyId(), getTotalAmount() + "", orderId, paymentId);

        showProgressDialog();

        mGetCollectFeeDetails.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (!response.isSuccessful()) {
                    hideProgressDialog();
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to record fee payment, please contact school admin.");
                    return;
                }

                try {
                    JSONObject mainJsonObject = new JSONObject(response.body().toString());

                    String message = "";

                    // optJSONArray and optString keep a missing TransactionResult from throwing;
                    // the message then stays empty, and handleResultOfPostPaidFeeInfo reports that
                    // as a failed transaction.
                    JSONArray transactionArray = mainJsonObject.optJSONArray("TransactionResult");
                    if ((transactionArray != null) && (transactionArray.length() > 0)) {
                        JSONObject object = transactionArray.optJSONObject(0);
                        message = object.optString("Status");
                    }

                    hideProgressDialog();

                    handleResultOfPostPaidFeeInfo(message);

                } catch (Exception e) {
                    hideProgressDialog();
                    Log.e(TAG, "handleResult: " + e.toString());
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to record fee payment, please contact school admin.");
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideProgressDialog();
                AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to record fee payment, please contact school admin.");
            }
        });
    }

    /**
     * Fills the year spinner; a null or empty list hides the payment layout and shows the no-data
     * text instead.
     */
    public void handleResultOfFeeDueAcademicYear(List<FeeDueAcademicYearBean> dataList) {
        if ((dataList != null) && dataList.size() > 0) {
            AcademicAdapter adapter = new AcademicAdapter(this, dataList);
            mSpAcademciYear.setAdapter(adapter);

            mTvNoPaymentData.setVisibility(View.GONE);
            mLytPayment.setVisibility(View.VISIBLE);
        } else {
            mLytPayment.setVisibility(View.GONE);
            mTvNoPaymentData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the fee list for the chosen year; the user ticks terms in the new adapter, and its
     * selectedDataList is what the pay path sums and sends. An empty list clears the adapter, so
     * nothing from an earlier year stays payable, and shows an alert that no details exist.
     */
    public void handleResultOfAcademicFeeInfo(List<AcademicYearFeeInfo> dataList) {
        if ((dataList != null) && dataList.size() > 0) {
            mTvNoPaymentData.setVisibility(View.GONE);

            mAdapter = new AcademicYearFeeInfoAdapter(this, R.layout.row_academic_year_fee_info, dataList, positionOfCurrentYearSelection);
            mLytAcademicFeeInfo.setAdapter(mAdapter);

        } else {
            mAdapter = null;
            mLytAcademicFeeInfo.setAdapter(null);
            mTvNoPaymentData.setVisibility(View.VISIBLE);
            AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "No payment details available.");
        }
    }

    /**
     * Status "01" is the only success value. Either way the activity finishes and opens
     * ActivityHome, so the user never stays on this screen after a posting, whether it was
     * recorded or failed.
     */
    public void handleResultOfPostPaidFeeInfo(String message) {
        if (message != null && message.equals("01")) {
            Toast.makeText(ActivityCommonPayment.this, "Transaction successful", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(ActivityCommonPayment.this, "Transaction failed. Please contact school admin. ", Toast.LENGTH_LONG).show();
        }

        finish();
        startActivity(new Intent(ActivityCommonPayment.this, ActivityHome.class));
    }

    /**
     * Sums YETTOPAY of every ticked term as doubles: 1200.5 and 800 give 2000.5, and no selection
     * gives 0.0. A non-numeric value throws NumberFormatException, and mAdapter must not be null.
     */
    private double getTotalAmount() {
        double tAmount = 0.00;
        for (AcademicYearFeeInfo feeInfo : mAdapter.selectedDataList) {
            tAmount += Double.parseDouble(feeInfo.getmYetToPay());
        }
        return tAmount;
    }

    /**
     * Joins the ticked terms' frequency ids with commas by prefixing each with one and dropping
     * the first character: ids 3 and 5 build ",3,5" and return "3,5". At least one term must be
     * ticked, since substring(1) on an empty string throws; onClick enforces this before the pay
     * path starts.
     */
    private String getFrequencyId() {
        String frequencyId = "";
        for (AcademicYearFeeInfo feeInfo : mAdapter.selectedDataList) {
            frequencyId += "," + feeInfo.getmFrequencyId();
        }

        return frequencyId.substring(1);
    }

    /**
     * Starts the Atom PayActivity for a single product with request code 1, which onActivityResult
     * matches to read the outcome. The login id reuses the merchant id, and the password and
     * signature keys come from the gateway-info response.
     */
    private void atomPayment(String merchantId, String password, String prodId, String custAcc, String signatureRequest, String signatureResponse) {
        Double payAmount = Double.valueOf("100.00");
        DecimalFormat df = new DecimalFormat(".###");
        payAmount = Double.parseDouble(df.format(payAmount));

        // A fresh random UUID for each launch serves as the transaction id sent to the SDK.
        String transactionId = UUID.randomUUID().toString();
        String ru = "https://payment.atomtech.in/mobilesdk/param";

        Intent intent = new Intent(ActivityCommonPayment.this, PayActivity.class);
        intent.putExtra("merchantId", merchantId);
        intent.putExtra("loginid", merchantId);
        intent.putExtra("password", password);
        intent.putExtra("prodid", prodId);

        intent.putExtra("custacc", custAcc);

        intent.putExtra("signature_request", signatureRequest);
        intent.putExtra("signature_response", signatureResponse);
        intent.putExtra("clientcode", "001");
        intent.putExtra("txnscamt", "0");
        intent.putExtra("txncurr", "INR");
        // The amount is formatted with US symbols, so the decimal separator is always a dot
        // whatever the device locale. "0.0#" keeps one or two decimals: 1500 becomes "1500.0" and
        // 1234.567 becomes "1234.57".
        intent.putExtra("amt", new DecimalFormat("0.0#", DecimalFormatSymbols.getInstance(Locale.US)).format(getTotalAmount()));
        intent.putExtra("txnid", transactionId);
        // The timestamp uses the device's default locale and time zone in the dd/MM/yyyy HH:mm:ss
        // pattern.
        intent.putExtra("date", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault()).format(new Date()));
        intent.putExtra("discriminator", "All");
        intent.putExtra("ru", ru);

        startActivityForResult(intent, 1);
    }

    /**
     * Multi-product variant of atomPayment: prodid is set to "Multi" and the per-product split
     * travels as XML in the mprod extra, while the total in amt still comes from the ticked terms.
     */
    private void atomPaymentMultiProduct(List<AtomProduct> multiProductInfoList, String merchantId, String password, String prodId, String custAcc, String signatureRequest, String signatureResponse) {
        Double payAmount = Double.valueOf("100.00");
        DecimalFormat df = new DecimalFormat(".###");
        payAmount = Double.parseDouble(df.format(payAmount));

        String transactionId = UUID.randomUUID().toString();
        String ru = "https://payment.atomtech.in/mobilesdk/param";

        Intent intent = new Intent(ActivityCommonPayment.this, PayActivity.class);
        intent.putExtra("merchantId", merchantId);
        intent.putExtra("txnscamt", "0");
        intent.putExtra("loginid", merchantId);
        intent.putExtra("password", password);
        intent.putExtra("prodid", "Multi");

        intent.putExtra("custacc", custAcc);

        intent.putExtra("signature_request", signatureRequest);
        intent.putExtra("signature_response", signatureResponse);
        intent.putExtra("clientcode", "001");
        intent.putExtra("txnscamt", "0");
        intent.putExtra("txncurr", "INR");
        intent.putExtra("amt", new DecimalFormat("0.0#", DecimalFormatSymbols.getInstance(Locale.US)).format(getTotalAmount()));
        intent.putExtra("txnid", transactionId);
        intent.putExtra("date", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault()).format(new Date()));
        intent.putExtra("discriminator", "All");
        intent.putExtra("ru", ru);

        // Multiple Products
        String products = "";
        // If the XML cannot be built, the exception is only printed and products stays empty, and
        // the intent is still launched with that value.
        try {
            products = createXmlForProducts(multiProductInfoList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        intent.putExtra("mprod", products);

        startActivityForResult(intent, 1);
    }

    /**
     * Serialises the product list as a products element holding one product per entry, in list
     * order, each with id, name (the product id) and amount. Each entry is first joined with
     * commas and then split again, so product ids and amounts must not contain a comma.
     */
    private String createXmlForProducts(List<AtomProduct> prodList) throws Exception {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();

        ArrayList<String> list = new ArrayList<>();

        String totalAmt = "";
        // tAmt and totalAmt only add up the product amounts for the log line below; the returned
        // XML carries no total.
        double tAmt = 0;
        for (int i = 0; i < prodList.size(); i++) {
            AtomProduct atomProduct = prodList.get(i);
            String product = atomProduct.getNo() + "," + atomProduct.getProductId() + "," + atomProduct.getAmount();
            list.add(product);
        }

        Element rootElement = doc.createElement("products");
        doc.appendChild(rootElement);

        for (String s : list) {
            String[] split = s.split(",");
            Element product = doc.createElement("product");
            rootElement.appendChild(product);

            Element id = doc.createElement("id");
            id.appendChild(doc.createTextNode(split[0]));
            product.appendChild(id);

            Element name = doc.createElement("name");
            name.appendChild(doc.createTextNode(split[1]));
            product.appendChild(name);

            Element amount = doc.createElement("amount");
            amount.appendChild(doc.createTextNode(split[2]));
            product.appendChild(amount);

            // Double.parseDouble throws on a non-numeric AMOUNT, and the exception propagates to
            // the catch in atomPaymentMultiProduct.
            double indiAmt = Double.parseDouble(split[2]);
            tAmt = tAmt + indiAmt;

            totalAmt = Double.toString(tAmt);

        }
        System.out.println("Total Amount :::" + totalAmt);

        try {
            DOMSource domSource = new DOMSource(doc);
            StringWriter writer = new StringWriter();
            StreamResult result = new StreamResult(writer);

            TransformerFactory tf = TransformerFactory.newInstance();
            Transformer transformer = tf.newTransformer();
            transformer.transform(domSource, result);

            writer.flush();

            // drop the leading XML declaration
            String xmlString = (writer.toString().split("\\?")[2]);
            String products = xmlString.substring(1, xmlString.length());

            System.out.println("Product XML : " + products);
            return products;

        } catch (TransformerException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Builds the PayUmoney payment parameters and asks the school server for the request hash,
     * sending the salt with the request instead of hashing on the device. It then starts the
     * PayUmoney flow with that hash, and the flow's result arrives in onActivityResult under
     * provider "1".
     */
    private void PayUMoneyHashGeneration(String KEY, String MERCHANT_ID, String SALT) {
        mPaymentParam = getPayUMoneyParams(KEY, MERCHANT_ID);
        // Every value is read back from the built parameter map, so the hashed fields are exactly
        // the ones the SDK will send.
        mGetPayUMoneyHash = mAPIPlaceHolder.payUMoneyHashGeneration(mPaymentParam.getParams().get("amount"),
                mPaymentParam.getParams().get("firstName"), mPaymentParam.getParams().get("phone"), mPaymentParam.getParams().get("email"),
                mPaymentParam.getParams().get("productInfo"), mPaymentParam.getParams().get("key"), mPaymentParam.getParams().get("txnid"), SALT);

        showProgressDialog();
        mGetPayUMoneyHash.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (!response.isSuccessful()) {
                    hideProgressDialog();
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to get payment details, please try again.");
                    return;
                }

                try {
                    JSONObject mainJsonObject = new JSONObject(response.body().toString());

                    if (mainJsonObject.length() > 0) {
                        JSONArray hashValueArray = mainJsonObject.optJSONArray("HashValue");

                        String hashGenerated = "";
                        if ((hashValueArray != null) && (hashValueArray.length() > 0)) {
                            JSONObject hashValueObj = hashValueArray.optJSONObject(0);

                            hashGenerated = hashValueObj.optString("Hash");
                        }

                        hideProgressDialog();

                        mPaymentParam.setMerchantHash(hashGenerated);
                        PayUmoneyFlowManager.startPayUMoneyFlow(mPaymentParam, ActivityCommonPayment.this, R.style.AppActionBarTheme, true);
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

    /**
     * Sets orderId to the current time in milliseconds as a decimal string and uses it as the
     * transaction id. The amount comes from getTotalAmount, the payer's name, phone and email come
     * from the static AppUtils parent fields, and all ten user-defined fields are empty. If
     * build() throws, the error is printed and null is returned.
     */
    public PayUmoneySdkInitializer.PaymentParam getPayUMoneyParams(String KEY, String MERCHANT_ID) {
        orderId = "" + System.currentTimeMillis();
        PayUmoneySdkInitializer.PaymentParam.Builder builder = new PayUmoneySdkInitializer.PaymentParam.Builder();
        builder.setKey(KEY);
        builder.setMerchantId(MERCHANT_ID);
        builder.setAmount("" + getTotalAmount())
                .setTxnId(orderId)
                .setPhone(AppUtils.G_FATHER_PHONE_NUMBER)
                .setProductName("Fee")
                .setFirstName(AppUtils.G_FATHER_NAME)
                .setEmail(AppUtils.G_FATHER_EMAIL)
                .setsUrl("https://www.payumoney.com/mobileapp/payumoney/success.php")
                .setfUrl("https://www.payumoney.com/mobileapp/payumoney/failure.php")
                .setUdf1("")
                .setUdf2("")
                .setUdf3("")
                .setUdf4("")
                .setUdf5("")
                .setUdf6("")
                .setUdf7("")
                .setUdf8("")
                .setUdf9("")
                .setUdf10("")
                .setIsDebug(false);

        PayUmoneySdkInitializer.PaymentParam param = null;

        try {
            param = builder.build();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return param;
    }

    /**
     * Builds the JSON body for a Razorpay order. The paise amount is made by appending "00" to the
     * whole-rupee value, so 250 becomes "25000".
     */
    private String getOrderIdParams(long amount) {
        JSONObject object = null;
        try {
            object = new JSONObject();
            object.put("amount", amount + "00");
            object.put("currency", "INR");
            object.put("receipt", "order_rcptid_11");
            object.put("payment_capture", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object.toString();
    }

    /**
     * Creates a Razorpay order with a Volley POST. When the reply has status "created", it opens
     * Checkout with the returned order id; any other status shows a toast, and a parse or network
     * error shows an alert.
     */
    private void generateRazorPayOrderId(long amount) {
        showProgressDialog();

        final String requestBody = getOrderIdParams(amount);
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://api.razorpay.com/v1/orders/",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            hideProgressDialog();
                            JSONObject order = new JSONObject(response);
                            if (order.has("status") && order.getString("status").equals("created")) {
                                String orderId = order.getString("id");
                                startRazorPayPaymentGateway(orderId);
                            } else {
                                Toast.makeText(mContext, "Failed to make payment", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            hideProgressDialog();
                            AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to make payment");
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to make payment");
            }
        }) {
            // The JSON body is sent as UTF-8 bytes; Volley would otherwise build the body from
            // getParams, hence this override together with getBodyContentType.
            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s",
                            requestBody, "utf-8");
                    return null;
                }
            }

            // Basic authentication joins the key id and secret with a colon and Base64-encodes
            // them; NO_WRAP keeps the encoded value on one line, because a line break would
            // corrupt the header.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                String userPass = "YOUR_RAZORPAY_KEY_ID" + ":" + "YOUR_RAZORPAY_KEY_SECRET";
                final String auth = Base64.encodeToString(userPass.getBytes(), Base64.NO_WRAP);
                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "Basic " + auth);
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        Volley.newRequestQueue(this).add(stringRequest);
    }

    /**
     * Opens Razorpay Checkout with the order id, the total of the ticked terms, and the parent's
     * email and phone prefilled; the SDK reports back through onPaymentSuccess and onPaymentError,
     * which this activity implements.
     */
    public void startRazorPayPaymentGateway(String orderId) {
        final Checkout checkout = new Checkout();

        String amountInPaise = getTotalAmount() + "00";
        try {
            JSONObject options = new JSONObject();
            options.put("name", getResources().getString(R.string.app_name));
            options.put("description", "Fee collection");
            options.put("key", "YOUR_RAZORPAY_KEY");
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            options.put("currency", "INR");
            options.put("amount", amountInPaise);
            options.put("order_id", orderId);

            JSONObject prefill = new JSONObject();
            prefill.put("email", AppUtils.G_FATHER_EMAIL);
            prefill.put("contact", AppUtils.G_FATHER_PHONE_NUMBER);

            options.put("prefill", prefill);
            checkout.open(this, options);
        } catch (Exception e) {
            Toast.makeText(this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
    }

    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
    }

    /**
     * Dispatches the gateway result by AppUtils.G_PAYMENT_PROVIDER. A success path ends in
     * showDialogMessage(..., true), whose OK button records the payment; every other outcome shows
     * a dialog or only logs, and nothing is posted to the server.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);


        switch (AppUtils.G_PAYMENT_PROVIDER) {
            case "1": {   // Pay U money
                // Only RESULT_OK with data from the PayUmoney request code is handled; other
                // results under this provider are ignored.
                if (requestCode == PayUmoneyFlowManager.REQUEST_CODE_PAYMENT && resultCode == RESULT_OK && intent != null) {
                    //At this point you can process the response (successful or otherwise) of this
                    //transaction that is held in the data intent received from the SDK
                    TransactionResponse transactionResponse = intent.getParcelableExtra(PayUmoneyFlowManager.INTENT_EXTRA_TRANSACTION_RESPONSE);
                    // ResultModel is read under the "result" key and is consulted only when the
                    // transaction response carries no PayUmoney payload.
                    ResultModel resultModel = intent.getParcelableExtra("result");

                    // Check which object is non-null
                    if (transactionResponse != null && transactionResponse.getPayuResponse() != null) {

                        if (transactionResponse.getTransactionStatus().equals(TransactionResponse.TransactionStatus.SUCCESSFUL)) {
                            Log.i(TAG, "Success - Payment ID : " + intent.getStringExtra("paymentId"));
                            try {
                                // The gateway ids are read from the result object inside the
                                // PayUmoney response JSON, and orderId is replaced by the returned
                                // txnid. A JSON error here is only printed, so no dialog appears
                                // and nothing is recorded.
                                JSONObject paymentResultObj = new JSONObject(transactionResponse.getPayuResponse());
                                JSONObject result = paymentResultObj.getJSONObject("result");
                                paymentId = result.getString("paymentId");
                                orderId = result.getString("txnid");
                                showDialogMessage("Payment Success Id : " + paymentId, true);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            //Failure Transaction
                            Log.i(TAG, "failure");
                            showDialogMessage("cancelled", false);
                        }

                        // Response from Payumoney
                        String payuResponse = transactionResponse.getPayuResponse();

                        // Response from SURl and FURL
                        String merchantResponse = transactionResponse.getTransactionDetails();
                    } else if (resultModel != null && resultModel.getError() != null) {
                        Log.d(TAG, "Error response : " + resultModel.getError().getTransactionResponse());
                    } else {
                        Log.d(TAG, "Both objects are null!");
                    }
                }
                break;
            }
            case "3": default: {  // Atom (callGetPaymentGatewayInfo pays through Atom whatever the provider)
                // Request code 1 is the code both Atom launchers use, so this branch carries the
                // Atom result; any other code is treated below as a failed or cancelled payment.
                if (requestCode == 1) {
                    if (intent != null) {
                        String status = intent.getStringExtra("status");
                        String[] responseKeyArray = intent.getStringArrayExtra("responseKeyArray");
                        String[] responseValueArray = intent.getStringArrayExtra("responseValueArray");
                        String f_code = "";
                        // The SDK returns parallel key and value arrays matched by index, so
                        // responseValueArray must be at least as long as responseKeyArray. mer_txn
                        // fills paymentId and bank_txn fills orderId for the later posting.
                        if (responseKeyArray != null && responseValueArray != null) {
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
                        }

                        // Only the f_code "success_00" opens the success dialog that leads to
                        // callCollectFeeDetails; any other code shows just the status toast.
                        if (f_code.equals("success_00")) {
                            showDialogMessage("Payment Id : " + paymentId, true);
                        }


                        Toast.makeText(mContext, status, Toast.LENGTH_LONG).show();
                    }
                } else {
                    // With another request code the status is shown in a dialog flagged false, and
                    // a null intent shows the cancelled dialog; in both cases
                    // callCollectFeeDetails never runs.
                    if (intent != null) {
                        String status = intent.getStringExtra("status");
                        String[] responseKeyArray = intent.getStringArrayExtra("responseKeyArray");
                        String[] responseValueArray = intent.getStringArrayExtra("responseValueArray");

                        if (responseKeyArray != null && responseValueArray != null) {
                            for (int i = 0; i < responseKeyArray.length; i++) {
                                System.out.println("  " + i + " resKey : " + responseKeyArray[i] + " resValue : " + responseValueArray[i]);
                            }
                        }

                        Toast.makeText(mContext, status, Toast.LENGTH_LONG).show();
                        showDialogMessage(status, false);
                    } else {
                        showDialogMessage("cancelled", false);
                        Toast.makeText(mContext, "Transaction Failed", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            }
        }
    }

    /**
     * The pay button needs a fee list and at least one ticked term; this guard keeps
     * getTotalAmount and getFrequencyId from running on a null adapter or an empty selection.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pay_now:
                if (mAdapter != null && mAdapter.selectedDataList.size() > 0) callGetPaymentGatewayInfo();
                else Toast.makeText(this, "Please select the amount to pay.", Toast.LENGTH_LONG).show();
                break;
        }

    }

    /**
     * The swipe indicator is stopped at once, and the later requests show their own progress
     * dialog; a refresh reruns the whole chain from the year list.
     */
    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(false);

        if (AppUtils.isOnline(mContext)) {
            callGetFeeDueAcademicYear();
        } else {
            AppUtils.showAlert(mContext, this.getResources().getString(R.string.app_name), "No Internet Connection");
            mLytPayment.setVisibility(View.GONE);
            mTvNoPaymentData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the position and year bean before any request, because every later request reads
     * them. Offline, the class id is cleared, an alert is shown, and the fee list is not reloaded.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        positionOfCurrentYearSelection = i;

        mAcademicYearBean = ((FeeDueAcademicYearBean) adapterView.getAdapter().getItem(i));

        if (AppUtils.isOnline(mContext)) {
            callGetAcYearClassId();
        } else {
            mAcYearClassId = "";
            AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "No Internet Connection");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * Shows a result dialog titled with TAG; only when isPaymentSuccessful is true does pressing
     * OK post the payment through callCollectFeeDetails, so the posting waits until the user
     * acknowledges the result.
     */
    private void showDialogMessage(String message, final boolean isPaymentSuccessful) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(TAG);
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (isPaymentSuccessful) {
                    callCollectFeeDetails();
                }
            }
        });
        builder.show();

    }

    private void setTheme() {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        if (mPreferences.contains("theme")) {
            int id = mPreferences.getInt("theme", 3);

            if (id == 1) {
                setTheme(R.style.AppThemeRed);
            } else if (id == 2) {
                setTheme(R.style.AppThemeOrange);
            } else if (id == 3) {
                setTheme(R.style.AppTheme);
            } else if (id == 4) {
                setTheme(R.style.AppThemeBlue);
            } else if (id == 5) {
                setTheme(R.style.AppThemeBlueDark);
            } else if (id == 6) {
                setTheme(R.style.AppThemePurple);
            } else if (id == 7) {
                setTheme(R.style.AppThemeLavondor);
            } else if (id == 8) {
                setTheme(R.style.AppThemePink);
            } else if (id == 9) {
                setTheme(R.style.AppThemeRose);
            } else if (id == 10) {
                setTheme(R.style.AppThemeBrown);
            }
        }
    }

    /**
     * Creates a new progress dialog on each call and keeps it in mDialog. The key listener
     * consumes every key by returning true and dismisses on Back, which hides the dialog but
     * leaves the request running, so its callback still arrives.
     */
    private void showProgressDialog() {
        mDialog = AppUtils.progressDialog(mContext);

        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                return true;
            }
        });

        mDialog.show();
    }

    /**
     * Dismisses only when a dialog exists and is showing, so the failure paths can call it even
     * when no dialog was opened, as in callGetFeeDueAcademicYear.
     */
    private void hideProgressDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
