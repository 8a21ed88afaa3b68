/*
 * Runs a Razorpay fee payment through a chain of calls where each step starts the next. The
 * academic years fill the spinner, and a selection fetches the year's class, then its terms, then
 * the payment instruction. Pay Now fetches the gateway key, creates a Razorpay order over Volley
 * and opens Checkout. A successful payment is then reported to the school. The selected year, its
 * class id, the adapter's ticked terms and the shared progress dialog carry state between these
 * steps. Server calls go through enqueue, which turns any error into one alert.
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
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alsania.R;
import com.alsania.adapters.AcademicAdapter;
import com.alsania.adapters.AcademicYearFeeInfoAdapter;
import com.alsania.apputil.AppUtils;
import com.alsania.databinding.ActivityRazorPaymentBinding;
import com.alsania.databinding.DialogUpdateEmailPhoneBinding;
import com.alsania.models.AcademicYearFeeInfo;
import com.alsania.models.FeeDueAcademicYearBean;
import com.alsania.models.UserClass;
import com.alsania.repository.database.AppUserHelper;
import com.alsania.repository.retrofit.APIPlaceHolder;
import com.alsania.repository.retrofit.RetrofitApp;
import com.alsania.view.activities.ActivityHome;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.JsonElement;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fee payment for schools whose provider is Razorpay (G_PAYMENT_PROVIDER "4"). Same flow as
 * ActivityAtomPayment: academic years with dues, the year's class, its terms to tick, the payment
 * instruction and Pay Now / Pay Partial; Pay Now takes the Razorpay key (MERCHANT_KEY), creates
 * an order and opens Razorpay Checkout like ActivityPartialPayment, and a successful payment is
 * reported to the school (collectionFeeDetails).
 */
public class ActivityRazorPayment extends AppCompatActivity implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, PaymentResultWithDataListener {

    public static final String TAG = "ActivityRazorPayment";
    /**
     * Error text shown for any failure in the loading calls.
     */
    private static final String GENERIC_ERROR = "Failed to fee details, please try again.";

    private Context mContext;
    private ActivityRazorPaymentBinding mBinding;
    private APIPlaceHolder mAPIPlaceHolder;
    /**
     * Null until the spinner reports a selection. The class, fee, gateway and report calls all
     * read it.
     */
    private FeeDueAcademicYearBean mAcademicYearBean;
    /**
     * Null whenever no terms are loaded. Pay Now checks it before reading selectedDataList.
     */
    private AcademicYearFeeInfoAdapter mAdapter;
    private Dialog mDialog;
    /**
     * Stays empty until an instruction arrives; callGetAcademicYearFeeInfo fetches it only while
     * it is still empty.
     */
    private String mStrPaymentInstruction = "";
    /**
     * Reset on every year selection. While it is empty, the fee lookup never starts.
     */
    private String mAcYearClassId = "";
    /**
     * Filled by onPaymentSuccess and sent to the school by callCollectFeeDetails.
     */
    private String mOrderId = "", mPaymentId = "";
    /**
     * True while the e-mail and phone update is running; during that time the dialog's button
     * cancels the request.
     */
    private boolean mIsUpdatingEmailPhone = false;

    /** Themes of the "theme" preference 1..10, as in the other payment screens. */
    private static final int[] THEMES = {R.style.AppThemeRed, R.style.AppThemeOrange, R.style.AppTheme, R.style.AppThemeBlue,
            R.style.AppThemeBlueDark, R.style.AppThemePurple, R.style.AppThemeLavondor, R.style.AppThemePink,
            R.style.AppThemeRose, R.style.AppThemeBrown};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Example: theme 4 picks THEMES[3], AppThemeBlue. A value of 0 or above 10 keeps the
        // default theme.
        int theme = PreferenceManager.getDefaultSharedPreferences(this).getInt("theme", 0);
        if (theme >= 1 && theme <= THEMES.length) {
            setTheme(THEMES[theme - 1]);
        }
        // setTheme has to run before super.onCreate and the layout inflation, or the chosen theme
        // is not applied.
        super.onCreate(savedInstanceState);
        mContext = this;
        mBinding = ActivityRazorPaymentBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityHome.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        mBinding.textView.setText(Html.fromHtml("<u>Payment Instruction : </u>"));
        showInstruction(false);
        mBinding.toolbarRazorPayment.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // First visibility comes from the payment type. Later server statuses change it through
        // showPayButtons.
        showPayButtons(AppUtils.G_PAYMENT_TYPE.equals("1"));
        mBinding.btnPayNow.setOnClickListener(this);
        mBinding.btnPayPartial.setOnClickListener(this);
        mBinding.textViewPaymentInstruction.setOnClickListener(this);
        mBinding.textViewReadMore.setOnClickListener(this);
        mBinding.spAcademicYear.setOnItemSelectedListener(this);

        mAPIPlaceHolder = RetrofitApp.getInstance().create(APIPlaceHolder.class);
        if (AppUtils.isOnline(mContext)) {
            // Starts the chain: years, then the spinner selection, class, terms and instruction.
            callGetFeeDueAcademicYear();
        } else {
            AppUtils.showAlert(mContext, getString(R.string.app_name), "No Internet Connection");
            showPaymentLayout(false);
        }
    }

    /** Runs a school-server call with the progress dialog; a failed call shows errorMessage. */
    private void enqueue(Call<JsonElement> call, final String errorMessage, final JsonHandler handler) {
        // showProgressDialog closes any dialog still showing first, so calls that follow each
        // other never stack dialogs.
        showProgressDialog();
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                Log.d(TAG, response.raw().request().url().toString());
                hideProgressDialog();
                try {
                    // A non-2xx reply or an empty body is treated the same as a network failure.
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new IllegalStateException("HTTP " + response.code());
                    }
                    // Exceptions from the handler, such as a missing JSON key, also end in the
                    // catch and show errorMessage.
                    handler.handle(new JSONObject(response.body().toString()));
                } catch (Exception e) {
                    Log.e(TAG, "Exception Occurs " + e);
                    AppUtils.showAlert(mContext, getString(R.string.app_name), errorMessage);
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Log.e(TAG, "Exception Occurs " + t);
                hideProgressDialog();
                AppUtils.showAlert(mContext, getString(R.string.app_name), errorMessage);
            }
        });
    }

    private interface JsonHandler {
        /**
         * Declared with throws Exception, so handlers can use getJSONArray and getString without
         * wrapping them.
         */
        void handle(JSONObject root) throws Exception;
    }

    /** Academic years with dues (and the gateway credentials) for the year spinner. */
    private void callGetFeeDueAcademicYear() {
        enqueue(mAPIPlaceHolder.getFeeDueAcademicYear(AppUtils.G_SCHOOLCODE, AppUtils.G_USERID), GENERIC_ERROR, new JsonHandler() {
            @Override
            public void handle(JSONObject root) {
                List<FeeDueAcademicYearBean> years = new ArrayList<>();
                JSONArray yearArray = root.optJSONArray("FeeDueAcademicyear");
                boolean isPreviousYearPaid = false;
                // A missing array gives no years at all.
                for (int i = 0; yearArray != null && i < yearArray.length(); i++) {
                    JSONObject year = yearArray.optJSONObject(i);
                    FeeDueAcademicYearBean bean = new FeeDueAcademicYearBean(year.optString("ACADEMICYEARID"), year.optString("ACYEAR"));
                    // As in ActivityAtomPayment: the first year flagged STARTYEAR "1" has pending dues.
                    boolean pending = year.optString("STARTYEAR").equalsIgnoreCase("1") && !isPreviousYearPaid;
                    // The flag takes the last pending value. Trace for STARTYEAR values 1, 1, 1:
                    // pending is true, false, true.
                    isPreviousYearPaid = pending;
                    bean.setHasPendingAmount(pending);
                    years.add(bean);
                }
                JSONArray credentials = root.optJSONArray("FeeCredential");
                // The last credential entry is used. With none, an empty object makes all three
                // globals empty strings.
                JSONObject credential = credentials != null && credentials.length() > 0 ? credentials.optJSONObject(credentials.length() - 1) : new JSONObject();
                AppUtils.MERCHANT_ID = credential.optString("MERCHANT_ID");
                AppUtils.PURCHASE_KEY = credential.optString("MERCHANT_KEY");
                AppUtils.SALT_KEY = credential.optString("SALT");
                if (years.size() > 0) {
                    // Setting the adapter makes the Spinner report its first item through
                    // onItemSelected, which starts the class lookup.
                    mBinding.spAcademicYear.setAdapter(new AcademicAdapter(mContext, years));
                    showPaymentLayout(true);
                } else {
                    showPaymentLayout(false);
                    Toast.makeText(mContext, "No fee due year details available", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        mAcademicYearBean = (FeeDueAcademicYearBean) parent.getAdapter().getItem(position);
        // Cleared before the lookup, so a failed lookup cannot leave the previous year's class in
        // use.
        mAcYearClassId = "";
        if (AppUtils.isOnline(mContext)) {
            callGetAcYearClassId();
        } else {
            AppUtils.showAlert(mContext, getString(R.string.app_name), "No Internet Connection");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /** The student's class in the chosen academic year, needed by the fee calls. */
    private void callGetAcYearClassId() {
        enqueue(mAPIPlaceHolder.getAcYearClassId(AppUtils.G_SCHOOLCODE, AppUtils.G_USERID, mAcademicYearBean.getAcademicYear()),
                GENERIC_ERROR, new JsonHandler() {
                    @Override
                    public void handle(JSONObject root) throws Exception {
                        // Only the first row is read. A missing array or key throws and leads to
                        // the GENERIC_ERROR alert.
                        JSONObject object = root.getJSONArray("ClassPaymentdetails").getJSONObject(0);
                        if (object.getString("Status Code").equals("01")) {
                            mAcYearClassId = object.getString("ClassId");
                            // An empty class id ends the chain without any message.
                            if (!mAcYearClassId.equals("")) {
                                callGetAcademicYearFeeInfo();
                            }
                        } else {
                            Toast.makeText(mContext, "No fee details available", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /** Terms of the year with their amounts, shown as a list to tick. */
    private void callGetAcademicYearFeeInfo() {
        // Cleared first, so a failed load does not leave the previous year's terms payable.
        mAdapter = null;
        mBinding.listview.setAdapter(null);
        enqueue(mAPIPlaceHolder.getACYearFeeDetailsOnlinePayment(AppUtils.G_SCHOOLCODE, AppUtils.G_USERID,
                mAcademicYearBean.getAcademicYear(), mAcYearClassId), GENERIC_ERROR, new JsonHandler() {
            @Override
            public void handle(JSONObject root) throws Exception {
                List<AcademicYearFeeInfo> list = new ArrayList<>();
                JSONArray details = root.getJSONArray("AcademicyearFeeDetails");
                for (int i = 0; i < details.length(); i++) {
                    JSONObject object = details.getJSONObject(i);
                    // Only the first row carries the status. If it is not "01", the loop stops
                    // with an empty list, so both the "No fee details" and "No payment details
                    // available" toasts appear.
                    if (i == 0) {
                        boolean available = object.getString("Status Code").equals("01");
                        showPayButtons(available);
                        if (!available) {
                            Toast.makeText(mContext, "No fee details", Toast.LENGTH_SHORT).show();
                            break;
                        }
                    }
                    AcademicYearFeeInfo info = new AcademicYearFeeInfo();
                    info.setmFrequencyId(object.optString("FREQUENCYID"));
                    info.setmTermName(object.optString("TERM NAME"));
                    info.setmStudentId(object.optString("STUDENTID"));
                    info.setmTotalAmount(object.optString("TOTAL AMOUNT"));
                    info.setmDiscount(object.optString("DISCOUNT"));
                    info.setmPaid(object.optString("PAID"));
                    info.setmLateFee(object.optString("LATEFINE"));
                    info.setmYetToPay(object.optString("YETTOPAY"));
                    info.setmPaidStatus(object.optString("PAIDSTATUS"));
                    list.add(info);
                }
                if (list.size() > 0) {
                    // The last argument is 1 for a year flagged as pending and 0 otherwise.
                    mAdapter = new AcademicYearFeeInfoAdapter(mContext, R.layout.row_academic_year_fee_info, list,
                            mAcademicYearBean.isHasPendingAmount() ? 1 : 0);
                    mBinding.listview.setAdapter(mAdapter);
                    mBinding.listview.setVisibility(View.VISIBLE);
                } else {
                    mAdapter = null;
                    mBinding.listview.setVisibility(View.GONE);
                    Toast.makeText(mContext, "No payment details available", Toast.LENGTH_LONG).show();
                }
                // The instruction is requested once per screen, after the first term load that
                // reaches this point.
                if (mStrPaymentInstruction.isEmpty()) {
                    callGetPaymentGatewayInfo(false);
                }
            }
        });
    }

    /**
     * Gateway details of the year's class: with forPayment false only the payment instruction is
     * shown; with true, MERCHANT_KEY (the Razorpay key id) starts the payment.
     */
    private void callGetPaymentGatewayInfo(final boolean forPayment) {
        enqueue(mAPIPlaceHolder.getPaymentGatewayDetails(AppUtils.G_SCHOOLCODE, AppUtils.G_USERID,
                mAcademicYearBean.getAcademicYear(), mAcYearClassId), GENERIC_ERROR, new JsonHandler() {
            @Override
            public void handle(JSONObject root) throws Exception {
                JSONObject object = root.getJSONArray("ClassPaymentdetails").getJSONObject(0);
                // A failed status hides the pay buttons. The toast is shown only when the user was
                // trying to pay.
                if (!object.getString("Status Code").equals("01")) {
                    showPayButtons(false);
                    if (forPayment) {
                        Toast.makeText(mContext, "No payment details available", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                showPayButtons(true);
                if (forPayment) {
                    // The same key is used to create the order and to open Checkout.
                    generateRazorPayOrderId(object.getString("MERCHANT_KEY"));
                } else {
                    // An empty instruction keeps the block hidden, and it will be requested again
                    // after the next term load.
                    mStrPaymentInstruction = object.optString("PAYMENTINSTRUCTION");
                    if (!mStrPaymentInstruction.isEmpty()) {
                        showInstruction(true);
                        mBinding.textViewPaymentInstruction.setText(Html.fromHtml(mStrPaymentInstruction));
                    }
                }
            }
        });
    }

    /** Razorpay order for the selected amount (as ActivityPartialPayment), then Checkout. */
    private void generateRazorPayOrderId(final String key) {
        showProgressDialog();
        final String requestBody;
        try {
            // If building the body fails, for example when a term's YETTOPAY is not a number, the
            // dialog is closed and nothing further happens.
            requestBody = new JSONObject().put("amount", getAmountInPaise()).put("currency", "INR")
                    .put("receipt", "order_rcptid_11").put("payment_capture", true).toString();
        } catch (Exception e) {
            hideProgressDialog();
            return;
        }
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.razorpay.com/v1/orders/",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        hideProgressDialog();
                        try {
                            JSONObject rootObject = new JSONObject(response);
                            // Only an order in status "created" goes to Checkout, and its "id"
                            // becomes the Checkout order_id.
                            if (rootObject.optString("status").equals("created")) {
                                startRazorPayPaymentGateway(rootObject.getString("id"), key);
                            } else {
                                Toast.makeText(mContext, "Failed to make payment", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            AppUtils.showAlert(mContext, getString(R.string.app_name), "Failed to make payment");
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideProgressDialog();
                        AppUtils.showAlert(mContext, getString(R.string.app_name), "Failed to make payment");
                    }
                }) {
            @Override
            public byte[] getBody() {
                // The body is sent as UTF-8 to match the content type declared below.
                return requestBody.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                String credentials = "YOUR_RAZORPAY_KEY_ID:YOUR_RAZORPAY_KEY_SECRET";
                Map<String, String> headers = new HashMap<>();
                // Basic authentication: the credential string is Base64-encoded, and NO_WRAP keeps
                // the header on a single line.
                headers.put("Authorization", "Basic " + Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP));
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        // Each order request creates its own Volley queue.
        Volley.newRequestQueue(this).add(request);
    }

    private void startRazorPayPaymentGateway(String orderId, String key) {
        try {
            JSONObject options = new JSONObject();
            options.put("name", getString(R.string.app_name));
            options.put("description", "Fee collection");
            options.put("key", key);
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            options.put("currency", "INR");
            // Worked out again from the current selection, the same way as for the order, so the
            // two amounts agree unless the ticked terms change in between.
            options.put("amount", getAmountInPaise());
            options.put("order_id", orderId);
            JSONObject prefill = new JSONObject();
            // Filled from the parent's globals, which the e-mail/phone dialog updates.
            prefill.put("email", AppUtils.G_FATHER_EMAIL);
            prefill.put("contact", AppUtils.G_FATHER_PHONE_NUMBER);
            options.put("prefill", prefill);
            Checkout checkout = new Checkout();
            checkout.setKeyID(key);
            // Checkout reports back through onPaymentSuccess or onPaymentError on this activity.
            checkout.open(this, options);
        } catch (Exception e) {
            Log.e(TAG, "Exception Occurs " + e);
            Toast.makeText(this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
        // Both ids are kept for the report to the school.
        mPaymentId = paymentData.getPaymentId();
        mOrderId = paymentData.getOrderId();
        callCollectFeeDetails();
    }

    @Override
    public void onPaymentError(int code, String s, PaymentData paymentData) {
        // A failed payment shows only a toast; nothing is reported to the school.
        Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
    }

    /** Reports the completed payment to the school. */
    private void callCollectFeeDetails() {
        // Sends the current G_CLASSID. Example: ticked terms with YETTOPAY "1000" and "500" and
        // ids 2 and 3 send "1500.0" and "2,3".
        enqueue(mAPIPlaceHolder.collectionFeeDetails(AppUtils.G_SCHOOLCODE, AppUtils.G_CLASSID, AppUtils.G_USERID,
                mAcademicYearBean.getAcademicYear(), mAcademicYearBean.getAcademicYearId(), getFrequencyId(),
                getTotalAmount() + "", mOrderId, mPaymentId),
                "Transaction successful, Failed to update the transaction details", new JsonHandler() {
                    @Override
                    public void handle(JSONObject root) {
                        JSONArray result = root.optJSONArray("TransactionResult");
                        // A missing or empty TransactionResult gives an empty status, which leads
                        // to the failure message.
                        String status = result != null && result.length() > 0 ? result.optJSONObject(0).optString("Status") : "";
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setTitle(getString(R.string.app_name));
                        // Cannot be cancelled, so the user must tap OK, which closes the screen
                        // and opens ActivityHome.
                        builder.setCancelable(false);
                        builder.setMessage(status.equals("01") ? "Transaction successful" : "Transaction failed. Please contact school admin. ");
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
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_pay_now) {
            // Checks run in order: ticked terms, parent phone, grade category. Only when all pass
            // does the gateway lookup start.
            if (mAdapter == null || mAdapter.selectedDataList == null || mAdapter.selectedDataList.size() == 0) {
                Toast.makeText(this, "Please select the amount to pay.", Toast.LENGTH_LONG).show();
            } else if (AppUtils.G_FATHER_PHONE_NUMBER == null || AppUtils.G_FATHER_PHONE_NUMBER.equals("")) {
                showEmailPhoneNumberUpdateDialog();
            } else if (AppUtils.G_GRADE_CATEGORY.equals("")) {
                AppUtils.showAlert(mContext, "Alert", "Please contact your school inorder to process the payment and update the Grade Category");
            } else {
                // Payment starts with the gateway lookup in payment mode, which leads to the order
                // and Checkout.
                callGetPaymentGatewayInfo(true);
            }
        } else if (v.getId() == R.id.btn_pay_partial) {
            // Nothing happens until a year has been chosen.
            if (mAcademicYearBean == null) {
                return;
            }
            Intent partialPayment = new Intent(mContext, ActivityPartialPayment.class);
            partialPayment.putExtra("academic_year", mAcademicYearBean.getAcademicYear());
            partialPayment.putExtra("academic_year_id", mAcademicYearBean.getAcademicYearId());
            // This may still be empty if the class lookup has not finished or failed.
            partialPayment.putExtra("class_id", mAcYearClassId);
            startActivity(partialPayment);
        } else if (v.getId() == R.id.textViewPaymentInstruction || v.getId() == R.id.textViewReadMore) {
            AppUtils.showPaymentInstructionDialog(mContext, "Payment Instruction", mStrPaymentInstruction);
        }
    }

    /** Parent's e-mail and phone, needed by the gateway, updated at the school (as ActivityAtomPayment). */
    private void showEmailPhoneNumberUpdateDialog() {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final DialogUpdateEmailPhoneBinding view = DialogUpdateEmailPhoneBinding.inflate(getLayoutInflater());
        dialog.setContentView(view.getRoot());
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(false);
        view.editTextEmail.setText(AppUtils.G_FATHER_EMAIL);
        view.editTextNumber.setText(AppUtils.G_FATHER_PHONE_NUMBER);
        view.progressBar.setVisibility(View.GONE);
        view.toolbarUpdate.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // A one-element array holds the Call, so the button listener can cancel a request started
        // by an earlier tap; the anonymous class can only capture effectively final locals.
        final Call<JsonElement>[] request = new Call[1];
        view.buttonUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap while the update runs cancels it, and onFailure then skips the
                // alert.
                if (mIsUpdatingEmailPhone) {
                    request[0].cancel();
                    return;
                }
                final String email = view.editTextEmail.getText().toString().trim();
                final String phone = view.editTextNumber.getText().toString().trim();
                if (!email.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
                    view.editTextEmail.setError("* Please enter valid email id");
                } else if (phone.equals("")) {
                    view.editTextNumber.setError("* Please enter valid Phone number");
                } else if (!AppUtils.isOnline(mContext)) {
                    AppUtils.showAlert(mContext, getString(R.string.app_name), "No Internet Connection");
                } else {
                    mIsUpdatingEmailPhone = true;
                    view.buttonUpdate.setText("Cancel");
                    view.progressBar.setVisibility(View.VISIBLE);
                    request[0] = mAPIPlaceHolder.updateEmailPhoneNumber(AppUtils.G_SCHOOLCODE, AppUtils.G_USERID, email, phone);
                    request[0].enqueue(new Callback<JsonElement>() {
                        @Override
                        public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                            boolean updated = false;
                            try {
                                // Status "02" means success here. A null body or a missing key
                                // throws, which leaves updated false.
                                updated = response.isSuccessful() && new JSONObject(response.body().toString())
                                        .getJSONArray("STATUS").getJSONObject(0).getString("Status").equals("02");
                            } catch (Exception e) {
                                Log.e(TAG, "Exception Occurs " + e);
                            }
                            // Runs before the result is handled, so the button and progress bar
                            // reset on both paths.
                            finishUpdate();
                            if (updated) {
                                // Only the stored user's phone is changed in the local database.
                                AppUserHelper database = new AppUserHelper(mContext);
                                UserClass user = database.getUserDetail(AppUtils.G_USERID);
                                if (user != null) {
                                    user.setFatherMobileNumber(phone);
                                    database.updateUser(AppUtils.G_USERID, user);
                                }
                                AppUtils.G_FATHER_EMAIL = email;
                                AppUtils.G_FATHER_PHONE_NUMBER = phone;
                                // Also written to preferences, so the new values last beyond the
                                // current globals.
                                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
                                edit.putString("father email", email);
                                edit.putString("father phone number", phone);
                                edit.apply();
                                dialog.dismiss();
                                Toast.makeText(mContext, "Updated successfully", Toast.LENGTH_SHORT).show();
                            } else {
                                AppUtils.showAlert(mContext, getString(R.string.app_name), "Failed to update details");
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonElement> call, Throwable t) {
                            finishUpdate();
                            // A cancelled request reaches onFailure too, but shows no alert.
                            if (!call.isCanceled()) {
                                AppUtils.showAlert(mContext, getString(R.string.app_name), "Failed to update details");
                            }
                        }

                        private void finishUpdate() {
                            mIsUpdatingEmailPhone = false;
                            view.buttonUpdate.setText("Update");
                            view.progressBar.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
        dialog.show();
    }

    private double getTotalAmount() {
        double amount = 0;
        // Adds up the yet-to-pay amounts of the ticked terms. A value that is not a number throws
        // NumberFormatException.
        for (AcademicYearFeeInfo bean : mAdapter.selectedDataList) {
            amount = amount + Double.parseDouble(bean.getmYetToPay());
        }
        return amount;
    }

    /** Razorpay takes the amount in paise, as a whole number. */
    private long getAmountInPaise() {
        // Rounding absorbs floating-point error: 100.29 * 100 is 10028.999..., which rounds to
        // 10029.
        return Math.round(getTotalAmount() * 100);
    }

    private String getFrequencyId() {
        StringBuilder frequencyId = new StringBuilder();
        for (AcademicYearFeeInfo bean : mAdapter.selectedDataList) {
            // Comma-separated with no trailing comma, e.g. ids 2 and 3 give "2,3".
            frequencyId.append(frequencyId.length() > 0 ? "," : "").append(bean.getmFrequencyId());
        }
        return frequencyId.toString();
    }

    private void showPayButtons(boolean show) {
        mBinding.btnPayNow.setVisibility(show ? View.VISIBLE : View.GONE);
        // Pay Partial also needs G_ALLOW_PARTIAL_PAYMENT set to "1".
        mBinding.btnPayPartial.setVisibility(show && AppUtils.G_ALLOW_PARTIAL_PAYMENT.equals("1") ? View.VISIBLE : View.GONE);
    }

    private void showPaymentLayout(boolean show) {
        // The payment block and the no-data text are always shown opposite each other.
        mBinding.lytRazorPayment.setVisibility(show ? View.VISIBLE : View.GONE);
        mBinding.tvNoPaymentData.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private void showInstruction(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        mBinding.textView.setVisibility(visibility);
        mBinding.textViewPaymentInstruction.setVisibility(visibility);
        mBinding.textViewReadMore.setVisibility(visibility);
    }

    private void showProgressDialog() {
        // Any dialog still showing is closed before mDialog is replaced, so no dialog is left
        // without a reference.
        hideProgressDialog();
        mDialog = AppUtils.progressDialog(mContext);
        mDialog.show();
    }

    private void hideProgressDialog() {
        // Does nothing when there is no dialog or it is already closed.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
