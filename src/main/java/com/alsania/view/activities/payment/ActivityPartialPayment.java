/*
 * Collects a partial fee payment: it loads the school's terms or installments, then the fee heads
 * for a chosen from–to range, lets the user tick heads and edit each amount, and sends the total
 * through the PayUmoney, Atom or Razorpay gateway picked by G_PAYMENT_PROVIDER. Control runs
 * getFrequency → getHead → (for one school code, getHeadMarginAmount) → showHead, then on Pay Now
 * through callGetPaymentGatewayInfo to a gateway launch. Gateway results come back through
 * onActivityResult or the Razorpay listener and store payment and transaction ids in fields.
 * callCollectFeeDetails then posts those ids with getFrequencyIds, calculateTotal and
 * getHeadDetails, all read from the shared mHeadList and range fields.
 */
package com.alsania.view.activities.payment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.atom.mobilepaymentsdk.PayActivity;
import com.alsania.R;
import com.alsania.adapters.HeadAdapter;
import com.alsania.apputil.AppUtils;
import com.alsania.listeners.CheckBoxStateListener;
import com.alsania.listeners.OnTextChangedListener;
import com.alsania.models.AtomProduct;
import com.alsania.models.Frequency;
import com.alsania.models.Head;
import com.alsania.repository.retrofit.APIPlaceHolder;
import com.alsania.repository.retrofit.RetrofitApp;
import com.alsania.view.activities.ActivityHome;
import com.google.gson.JsonElement;
import com.payumoney.core.PayUmoneySdkInitializer.PaymentParam;
import com.payumoney.core.entity.TransactionResponse;
import com.payumoney.sdkui.ui.utils.PayUmoneyFlowManager;
import com.payumoney.sdkui.ui.utils.ResultModel;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilder;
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

import static com.alsania.apputil.AppUtils.G_CLASSID;
import static com.alsania.apputil.AppUtils.G_FATHER_EMAIL;
import static com.alsania.apputil.AppUtils.G_FATHER_NAME;
import static com.alsania.apputil.AppUtils.G_FATHER_PHONE_NUMBER;
import static com.alsania.apputil.AppUtils.G_PAYMENT_PROVIDER;
import static com.alsania.apputil.AppUtils.G_SCHOOLCODE;
import static com.alsania.apputil.AppUtils.G_USERID;
import static com.alsania.apputil.AppUtils.PURCHASE_KEY;
import static com.alsania.apputil.AppUtils.SALT_KEY;
import static com.alsania.apputil.AppUtils.isOnline;
import static com.alsania.apputil.AppUtils.showAlert;
import static com.alsania.apputil.AppUtils.showSnackBar;

/**
 * Implements the head-row callbacks (OnTextChangedListener, CheckBoxStateListener) and Razorpay's
 * PaymentResultWithDataListener, so this one instance receives both list edits and Razorpay
 * outcomes directly.
 */
public class ActivityPartialPayment extends AppCompatActivity
        implements View.OnClickListener, OnTextChangedListener,
        CheckBoxStateListener, PaymentResultWithDataListener {
    public static final String TAG = ActivityPartialPayment.class.getSimpleName();
    /**
     * FROM_FREQUENCY and TO_FREQUENCY are stored in mStrFrequency when a range field is tapped, so
     * the shared picker dialog knows which end of the range its selection sets.
     */
    public static final String FROM_FREQUENCY = "from_frequency";
    public static final String TO_FREQUENCY = "to_frequency";
    /**
     * Holds only the most recently shown progress dialog; showProgressDialog replaces the
     * reference on each call, so hideProgressDialog dismisses that latest one.
     */
    private Dialog mDialog;
    private ConstraintLayout mLayoutRoot;
    private Context mContext;
    /**
     * mStrPaymentId and mStrTransactionId are filled by whichever gateway result arrives and are
     * then read by callCollectFeeDetails; mStrFrequency records which range end the picker is
     * editing.
     */
    private String mStrAcYear = "", mStrAcYearId = "", mStrClassId = "", mStrPaymentId = "", mStrTransactionId = "", mStrFrequency = "";
    private TextView mTextViewFromFrequency, mTextViewToFrequency, mTextViewTotalAmount;
    private RecyclerView mRecyclerViewHead;
    private APIPlaceHolder mAPIPlaceHolder;
    private PaymentParam mPaymentParam;
    /**
     * The selected range ends; their order values are indexes into mFrequencyList, which
     * getFrequencyIds relies on. showFrequency sets both to null when no frequencies can be shown.
     */
    private Frequency mFromFrequency, mToFrequency;
    private List<Frequency> mFrequencyList;
    /**
     * Fee heads for the current range; rebuilt on each getHead call and changed in place by the
     * row callbacks (selection and amount) and by getHeadMarginAmount.
     */
    private List<Head> mHeadList;
    /**
     * Handles for each enqueued Retrofit call; each is reassigned per request and only used to
     * enqueue it.
     */
    private Call<JsonElement> mGetFrequencyRequest,
            mGetFeeHeadRequest,
            mFeeCollectionRequest,
            mGetPayUMoneyHash,
            mGetMultiProductInfo,
            mGetPaymentGatewayInfo,
            mGetHeadWiseMarginAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partial_payment);

        // mContext is this activity and is used for toasts, dialogs, Retrofit error alerts and
        // system services throughout.
        mContext = this;
        // *** Make transparent status bar ***
        if (Build.VERSION.SDK_INT >= 21) {
            // Status bar colouring needs API 21, hence the version check around it.
            ActivityHome.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // *** init view ***
        Toolbar toolbar = findViewById(R.id.toolbarPartialPayment);
        mLayoutRoot = findViewById(R.id.layoutRoot);
        mTextViewFromFrequency = findViewById(R.id.editTextStart);
        mTextViewToFrequency = findViewById(R.id.editTextEnd);
        mTextViewTotalAmount = findViewById(R.id.textViewTotalAmount);
        mRecyclerViewHead = findViewById(R.id.recyclerViewHead);

        // *** set click listener ***
        mTextViewFromFrequency.setOnClickListener(this);
        mTextViewToFrequency.setOnClickListener(this);
        findViewById(R.id.buttonPayNow).setOnClickListener(this);

        // *** get data from previous screen ***
        mStrAcYear = Objects.requireNonNull(getIntent().getExtras()).getString("academic_year", "");
        mStrAcYearId = Objects.requireNonNull(getIntent().getExtras()).getString("academic_year_id", "");
        mStrClassId = Objects.requireNonNull(getIntent().getExtras()).getString("class_id", "");

        // *** init toolbar ***
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
        // The toolbar's back arrow behaves like the system Back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);

        // *** init lists ***
        mTextViewFromFrequency.setText("");
        // The range and total labels start empty until getFrequency and getHead fill them.
        mTextViewToFrequency.setText("");
        mTextViewTotalAmount.setText("");
        mFrequencyList = new ArrayList<>();
        mHeadList = new ArrayList<>();

        // *** init API request handler ***
        mAPIPlaceHolder = RetrofitApp.getInstance().create(APIPlaceHolder.class);

        // *** call API to get term or installment ***
        if (isOnline(mContext)) getFrequency(false);
        else showAlert(mContext, getResources().getString(R.string.app_name), "No Internet Connection");
    }

    // *** handle click actions of UI components ***
    @Override
    public void onClick(View view) {
        // Pay Now runs its checks in order: a valid range (getFrequencyIds not empty), at least
        // one selected head, a positive total, then the per-head margin and per-head ceiling
        // checks; only when all pass does it fetch gateway details.
        if (view.getId() == R.id.buttonPayNow) {
            String strFrequencyIds = getFrequencyIds();
            String strHeadDetails = getHeadDetails();
            double total = calculateTotal();

            if (strFrequencyIds.equals("")) Toast.makeText(mContext, "Please select valid frequencies", Toast.LENGTH_SHORT).show();
            else if (strHeadDetails.equals("")) Toast.makeText(mContext, "Please select fee head(s)", Toast.LENGTH_SHORT).show();
            else if (total <= 0) Toast.makeText(mContext, "Please enter valid amount", Toast.LENGTH_SHORT).show();
            else {
                // *** Validate the amount entered for every selected head with Margin Amount ***
                int isAmountEnteredValid = 1;
                // Margin check: a selected head whose margin is not "0" must be paid at least that
                // much. Example: margin 1000 with 800 entered shows "The minimum margin amount is
                // 1000.0" and stops at the first such head.
                for (int i = 0; i < mHeadList.size(); i++) {
                    Head head = mHeadList.get(i);
                    if (head.isSelected()) {
                        if (!head.getMarginAmount().equals("0")) {
                            double toPay = Double.parseDouble(head.getYetToPay());
                            double margin = Double.parseDouble(head.getMarginAmount());
                            if (toPay < margin) {
                                isAmountEnteredValid = 0;
                                Toast.makeText(mContext, "The minimum margin amount is " + margin, Toast.LENGTH_SHORT).show();
                                break;
                            }
                        }
                    }
                }

                if (isAmountEnteredValid == 1) {
                    // *** Validate the amount entered for every selected head with total fee ***
                    int isPayableAmount = 1;
                    // Ceiling check: each selected head's entered amount may not exceed Total Fee
                    // minus Paid. Example: total 5000 and paid 3000 leave 2000, so 2500 is
                    // rejected while 2000 passes.
                    for (int i = 0; i < mHeadList.size(); i++) {
                        Head head = mHeadList.get(i);
                        if (head.isSelected()) {
                            double totalFee = Double.parseDouble(head.getTotalAmount());
                            double paid = Double.parseDouble(head.getPaid());
                            double availableAmount = totalFee - paid;
                            double toPay = Double.parseDouble(head.getYetToPay());
                            if (toPay > availableAmount) {
                                isPayableAmount = 0;
                                break;
                            }
                        }
                    }

                    if (isPayableAmount == 1) {
                        // Logs the total along with freshly recomputed range ids and head JSON.
                        Log.d(TAG, total + " \n" + getFrequencyIds() + " \n" + getHeadDetails());
                        callGetPaymentGatewayInfo();
                    } else Toast.makeText(mContext, "Please enter valid amount", Toast.LENGTH_SHORT).show();
                }
            }
        }
        else if (view.getId() == R.id.editTextStart) {
            // Remembers which end is being edited before opening the picker; with no cached
            // frequencies it reloads them with isFromClickListener true, so the picker opens when
            // they arrive.
            mStrFrequency = FROM_FREQUENCY;
            if (mFrequencyList != null && mFrequencyList.size() > 0) showFrequency(mFrequencyList);
            else getFrequency(true);
        }
        else if (view.getId() == R.id.editTextEnd) {
            mStrFrequency = TO_FREQUENCY;
            if (mFrequencyList != null && mFrequencyList.size() > 0) showFrequency(mFrequencyList);
            else getFrequency(true);
        }
    }

    // *** handle the action checked or unchecked ***
    @Override
    public void onStateChanged(int position, boolean isChecked) {
        // position indexes mHeadList directly, so adapter rows and this list must stay in the same
        // order. The total is recomputed from every selected head rather than adjusted by a delta.
        mHeadList.get(position).setSelected(isChecked);

        // *** calculate total ***
        String total = calculateTotal() + "";
        mTextViewTotalAmount.setText(total);
    }

    // *** handle the value edited at edit text ***
    @Override
    public void onTextChanged(int position, String newText) {
        // An emptied field is stored as "0", so the parses in calculateTotal and below never see
        // an empty string.
        if (newText.isEmpty()) newText = "0";
        mHeadList.get(position).setYetToPay(newText);
        // The label changes only when the edited head is selected, since unselected heads do not
        // count toward the total.
        if (mHeadList.get(position).isSelected()) {
            runOnUiThread(() -> {
                String total = calculateTotal() + "";
                mTextViewTotalAmount.setText(total);
            });
        }

        // Over-ceiling input only raises a toast here; the value is still stored, and the Pay Now
        // ceiling check blocks payment later.
        double totalFee = Double.parseDouble(mHeadList.get(position).getTotalAmount());
        double paid = Double.parseDouble(mHeadList.get(position).getPaid());
        double availableAmount = totalFee - paid;
        double toPay = Double.parseDouble(newText);
        if (toPay > availableAmount) Toast.makeText(mContext, "Please enter valid amount", Toast.LENGTH_SHORT).show();
    }

    // *** call API to get frequencies ***
    private void getFrequency(final boolean isFromClickListener) {
        // The four "undefined" arguments fill the range slots that getHead supplies with real ids
        // and orders; this call reads only the StudentFeeFrequency array.
        showProgressDialog();
        mGetFrequencyRequest = mAPIPlaceHolder.getFrequencyAndHead(G_SCHOOLCODE, mStrAcYear, G_USERID, "undefined", "undefined", "undefined", "undefined");
        // The list is replaced before the call, so on any failure the picker sees an empty or
        // partly filled list rather than stale data.
        mFrequencyList = new ArrayList<>();
        mGetFrequencyRequest.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject responseObject = new JSONObject(Objects.requireNonNull(response.body()).toString());
                        String strStatusCode = responseObject.getString("Status Code");
                        // "01" is the backend's success code; any other code reaches showFrequency
                        // with the empty list, which clears both ends and shows a snackbar.
                        if (strStatusCode.equals("01")) {
                            JSONArray objectArray = responseObject.getJSONArray("StudentFeeFrequency");

                            for (int i = 0; i < objectArray.length(); i++) {
                                JSONObject result = objectArray.getJSONObject(i);
                                String id = result.getString("Frequency Id");
                                String name = result.getString("Frequency Name");

                                // Each frequency's order is its index in the response and in
                                // mFrequencyList, which is what lets getFrequencyIds map an order
                                // range back to list entries.
                                Frequency frequency = new Frequency(id, name, i);
                                frequency.setOrder(i);
                                mFrequencyList.add(frequency);

                                // The first frequency becomes both ends of the default range, so
                                // the initial head load covers a single term.
                                if (i == 0) {
                                    mFromFrequency = frequency;
                                    mToFrequency = frequency;
                                    mTextViewFromFrequency.setText(mFromFrequency.getFrequencyName());
                                    mTextViewToFrequency.setText(mToFrequency.getFrequencyName());
                                }
                            }

                            // From a tap the picker opens now; on first load the chain continues
                            // to getHead and leaves the progress dialog up for it to dismiss.
                            if (isFromClickListener) {
                                hideProgressDialog();
                                showFrequency(mFrequencyList);
                            } else getHead(false, mFromFrequency, mToFrequency);
                        } else {
                            hideProgressDialog();
                            showFrequency(mFrequencyList);
                        }
                    } catch (JSONException e) {
                        // A malformed response shows whatever frequencies were parsed before the
                        // error, then an alert.
                        e.printStackTrace();
                        hideProgressDialog();
                        showFrequency(mFrequencyList);
                        showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
                    }
                } else {
                    // HTTP errors and network failures both end in the picker with the current
                    // list and a fee-details alert.
                    hideProgressDialog();
                    showFrequency(mFrequencyList);
                    showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideProgressDialog();
                showFrequency(mFrequencyList);
                showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
            }
        });
    }

    // *** call API to get Fee Head ***
    private void getHead(boolean isFromFrequencyClickEvent, Frequency fromFrequency, Frequency toFrequency) {
        // Shows its own progress dialog only when started by a picker choice; on the first load
        // getFrequency's dialog is still visible and is dismissed below.
        if (isFromFrequencyClickEvent) showProgressDialog();
        // Same endpoint as getFrequency, now given both frequency ids and their order values, so
        // the response carries StudentFeeDetails for that range.
        mGetFeeHeadRequest = mAPIPlaceHolder.getFrequencyAndHead(
                G_SCHOOLCODE,
                mStrAcYear,
                G_USERID,
                fromFrequency.getFrequencyId(),
                toFrequency.getFrequencyId(),
                "" + fromFrequency.getOrder(),
                "" + toFrequency.getOrder());
        // mHeadList is replaced before the request; the adapter that showHead creates later is
        // bound to this new list.
        mHeadList = new ArrayList<>();
        mGetFeeHeadRequest.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject responseObject = new JSONObject(Objects.requireNonNull(response.body()).toString());
                        String strStatusCode = responseObject.getString("Status Code");
                        if (strStatusCode.equals("01")) {
                            if (responseObject.has("StudentFeeDetails")) {
                                JSONArray objectArray = responseObject.getJSONArray("StudentFeeDetails");
                                for (int i = 0; i < objectArray.length(); i++) {
                                    JSONObject result = objectArray.getJSONObject(i);
                                    String headId = result.getString("Head Id");
                                    String headName = result.getString("Head");

                                    // Rows with Head Id "0" or named "Total" are skipped, so only
                                    // real heads are listed and summed.
                                    if (!headId.equals("0") && !headName.equals("Total")) {
                                        String totalFee = result.getString("Total Fee");
                                        String paid = result.getString("Paid");
                                        String givenDiscount = result.getString("Given Discount");
                                        String discount = result.getString("Discount");
                                        // Late is optional and defaults to "0"; every other field
                                        // is required, and a missing one throws JSONException and
                                        // ends in the error alert.
                                        String late = result.has("Late") ? result.getString("Late") : "0";
                                        String toPay = result.getString("To Pay");

                                        // Every head starts selected with its To Pay amount as the
                                        // editable value, so the first total equals the full
                                        // outstanding amount for the range.
                                        mHeadList.add(new Head(headId,
                                                headName,
                                                totalFee,
                                                discount,
                                                givenDiscount,
                                                late,
                                                paid,
                                                toPay,
                                                true));
                                    }
                                }

                                // The total label is refreshed as soon as the list is built,
                                // before margins are fetched or rows are shown.
                                String total = calculateTotal() + "";
                                mTextViewTotalAmount.setText(total);
                            }
                        }
                        hideProgressDialog();
                        // Only for this school code are margins fetched before rows are shown; for
                        // other codes the list is displayed straight away.
                        if (G_SCHOOLCODE.equals("DBHYDCBSE")) getHeadMarginAmount();
                        else showHead(mHeadList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        hideProgressDialog();
                        showHead(mHeadList);
                        showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
                    }
                } else {
                    hideProgressDialog();
                    showHead(mHeadList);
                    showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideProgressDialog();
                showHead(mHeadList);
                showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
            }
        });
    }

    // ************************** START API CALL FOR DBHYDCBSE GET MARGIN AMOUNT ***********************************

    private void getHeadMarginAmount() {
        // Fetches head-wise minimum amounts for the year and writes them into mHeadList before the
        // rows appear.
        showProgressDialog();
        mGetHeadWiseMarginAmount =
                mAPIPlaceHolder.getHeadWiseMarginAmount(G_SCHOOLCODE, mStrAcYear);
        mGetHeadWiseMarginAmount.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject object = new JSONObject(Objects.requireNonNull(response.body()).toString());
                        String strStatusCode = object.getString("Status Code");

                        if (strStatusCode.equals("01")) {
                            JSONArray jsonArray = object.getJSONArray("HeadWiseMarginAmount");

                            // Each margin entry is matched to the first head with the same id;
                            // entries with no matching head are ignored, and an empty amount is
                            // stored as "0", which the Pay Now margin check treats as no minimum.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject result = jsonArray.getJSONObject(i);
                                String headId = result.getString("HEADID");
                                String margineAmount = result.getString("AMOUNT");
                                if (margineAmount.isEmpty()) margineAmount = "0";
                                for (int j = 0; j < mHeadList.size(); j++) {
                                    if (mHeadList.get(j).getHeadId().equals(headId)) {
                                        mHeadList.get(j).setMarginAmount(margineAmount);
                                        break;
                                    }
                                }
                            }
                        }

                        // The list is shown whatever the status code, so a non-"01" reply simply
                        // leaves margins unset.
                        hideProgressDialog();
                        showHead(mHeadList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        hideProgressDialog();
                        showHead(mHeadList);
                        showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
                    }
                } else {
                    hideProgressDialog();
                    showHead(mHeadList);
                    showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideProgressDialog();
                showHead(mHeadList);
                showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
            }
        });
    }

    // ************************** END API CALL FOR DBHYDCBSE GET MARGIN AMOUNT ***********************************

    // ************************** START API CALL TO PAY FEE ***********************************

    private void callCollectFeeDetails() {
        // Posts the settled payment to the backend: range ids, total and head JSON are recomputed
        // from current state and sent with the ids a gateway result stored, so it must run only
        // after those ids are assigned.
        mFeeCollectionRequest = mAPIPlaceHolder.collectionFeesDetails(
                G_SCHOOLCODE,
                G_CLASSID,
                G_USERID,
                mStrAcYear,
                mStrAcYearId,
                getFrequencyIds(),
                calculateTotal() + "",
                mStrTransactionId,
                mStrPaymentId,
                getHeadDetails());
        showProgressDialog();
        mFeeCollectionRequest.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(Objects.requireNonNull(response.body()).toString());
                        // The outcome is the Status of the first TransactionResult entry; a
                        // missing or empty array yields "", which handleResultOfPostPaidFeeInfo
                        // reports as a failure.
                        JSONArray jsonArray = jsonObject.optJSONArray("TransactionResult");
                        String strStatus = "";
                        if (jsonArray != null && jsonArray.length() > 0) strStatus = jsonArray.optJSONObject(0).optString("Status");
                        hideProgressDialog();
                        handleResultOfPostPaidFeeInfo(strStatus);
                    } catch (Exception e) {
                        hideProgressDialog();
                        // This runs only after a gateway reported success, hence messages saying
                        // the transaction succeeded but the update did not.
                        showAlert(
                                mContext,
                                getResources().getString(R.string.app_name),
                                "Transaction successful, Failed to update the transaction details");
                    }
                } else {
                    hideProgressDialog();
                    showAlert(
                            mContext,
                            getResources().getString(R.string.app_name),
                            "Transaction successful, Failed to update the transaction details");
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideProgressDialog();
                showAlert(
                        mContext,
                        getResources().getString(R.string.app_name),
                        "Transaction successful, Failed to update the transaction details");
            }
        });
    }

    // ********************************* END API CALL TO PAY FEE ***********************************

    // **************************** START CALL API TO GET MERCHANT ID AND KEY ********************

    public void callGetPaymentGatewayInfo() {
        // Loads the merchant credentials configured for this school, user, year and class, then
        // branches to the gateway named by G_PAYMENT_PROVIDER.
        mGetPaymentGatewayInfo = mAPIPlaceHolder.getPaymentGatewayDetails(G_SCHOOLCODE, G_USERID, mStrAcYear, mStrClassId);
        showProgressDialog();
        mGetPaymentGatewayInfo.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject rootObject = new JSONObject(Objects.requireNonNull(response.body()).toString());
                        JSONArray jsonArray = rootObject.getJSONArray("ClassPaymentdetails");
                        // Every row in ClassPaymentdetails runs through the provider branch in
                        // turn.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            // The status code is read from the first row only; if it is not "01"
                            // the whole response is rejected.
                            if (i == 0) {
                                String strStatusCode = jsonObject.getString("Status Code");
                                if (!strStatusCode.equals("01")) {
                                    hideProgressDialog();
                                    Toast.makeText(mContext, "No payment details available", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }

                            // Every field is read with getString, so a row missing any of them
                            // throws and ends in the generic error alert, even for fields the
                            // chosen gateway does not use.
                            String PID = jsonObject.getString("PID");

                            String MERCHANT_ID = jsonObject.getString("MERCHANT_ID");
                            String MERCHANT_KEY = jsonObject.getString("MERCHANT_KEY");
                            String SALT = jsonObject.getString("SALT");
                            String GRADECATEGORY = jsonObject.getString("GRADECATEGORY");
                            String PAYU_BASE_URL = jsonObject.getString("PAYU_BASE_URL");
                            String TYPE = jsonObject.getString("TYPE");

                            String PRODUCTID = jsonObject.getString("PRODUCTID");
                            String CLIENTCODE = jsonObject.getString("CLIENTCODE");
                            String CUSTOMERACCOUNTNO = jsonObject.getString("CUSTOMERACCOUNTNO");
                            String HASHREQUESTKEY = jsonObject.getString("HASHREQUESTKEY");
                            String HASHRESPONSEKEY = jsonObject.getString("HASHRESPONSEKEY");
                            String HASMULTIACCOUNT = jsonObject.getString("HASMULTIACCOUNT");

                            // Maps the provider code to a branch: "1" to PayUmoney, "3" to Atom,
                            // "4" and "5" to Razorpay. Any other code leaves -1, which matches no
                            // case below, so no gateway starts.
                            int paymentMethod = -1;
                            switch (G_PAYMENT_PROVIDER) {
                                case "1":
                                    paymentMethod = 0;
                                    break;
                                case "3":
                                    paymentMethod = 1;
                                    break;
                                case "4":
                                    paymentMethod = 2;
                                    break;
                                case "5":
                                    paymentMethod = 3;
                                    break;
                            }

                            switch (paymentMethod) {
                                case 0: //payu money
                                    // The PayUmoney credentials are also copied into AppUtils
                                    // statics, which makes them visible outside this activity.
                                    PURCHASE_KEY = MERCHANT_KEY;
                                    AppUtils.MERCHANT_ID = MERCHANT_ID;
                                    SALT_KEY = SALT;

                                    // The dialog is closed here because payUMoneyHashGeneration
                                    // shows its own.
                                    hideProgressDialog();
                                    payUMoneyHashGeneration(MERCHANT_KEY, MERCHANT_ID, SALT);
                                    break;
                                case 1: //atom
                                    // HASMULTIACCOUNT "1" splits the payment into per-head
                                    // products, which needs a product-info call first; otherwise a
                                    // single-product Atom payment starts directly.
                                    if (HASMULTIACCOUNT.equals("1")) {
                                        hideProgressDialog();
                                        // Range ids are taken now because the product list the
                                        // backend returns depends on the chosen frequencies.
                                        String frequencyIds = getFrequencyIds();
                                        callMultiProductInfo(frequencyIds,
                                                PID,
                                                MERCHANT_ID,
                                                SALT,
                                                PRODUCTID,
                                                CLIENTCODE,
                                                CUSTOMERACCOUNTNO,
                                                HASHREQUESTKEY,
                                                HASHRESPONSEKEY);
                                    } else {
                                        hideProgressDialog();
                                        atomPayment(MERCHANT_ID,
                                                SALT,
                                                PRODUCTID,
                                                CLIENTCODE,
                                                CUSTOMERACCOUNTNO,
                                                HASHREQUESTKEY,
                                                HASHRESPONSEKEY);
                                    }
                                    break;
                                case 2: //razorpay
                                case 3: //razorpay
                                    // The Razorpay order amount is the current total as a decimal
                                    // string; getOrderIdParams converts it to paise.
                                    String value = calculateTotal() + "";
                                    generateRazorPayOrderId(value, MERCHANT_KEY);
                                    break;
                            }
                        }
                    } catch (Exception e) {
                        hideProgressDialog();
                        showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
                    }
                } else {
                    hideProgressDialog();
                    showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideProgressDialog();
                showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
            }
        });
    }

    // **************************** END CALL API TO GET MERCHANT ID AND KEY ********************

    // ************************************** STAR PAYMENT GATE WAY FOR PAYU MONEY *********************************

    private void payUMoneyHashGeneration(String merchantKey, String MERCHANT_ID, String SALT) {
        // Builds the PayUmoney parameters first, then asks the backend to compute the hash from
        // them plus the salt; the returned hash is attached to the same mPaymentParam before the
        // flow starts.
        mPaymentParam = getPayUMoneyParams(merchantKey, MERCHANT_ID);
        mGetPayUMoneyHash = mAPIPlaceHolder.payUMoneyHashGeneration(
                mPaymentParam.getParams().get("amount"),
                mPaymentParam.getParams().get("firstName"),
                mPaymentParam.getParams().get("phone"),
                mPaymentParam.getParams().get("email"),
                mPaymentParam.getParams().get("productInfo"),
                mPaymentParam.getParams().get("key"),
                mPaymentParam.getParams().get("txnid"),
                SALT);
        showProgressDialog();
        mGetPayUMoneyHash.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(Objects.requireNonNull(response.body()).toString());
                        // An empty JSON object means no hash came back; otherwise the first
                        // HashValue entry's Hash is used, or "" when the array is missing.
                        if (jsonObject.length() > 0) {
                            JSONArray jsonArray = jsonObject.optJSONArray("HashValue");

                            String value = "";
                            if (jsonArray != null && jsonArray.length() > 0) value = jsonArray.optJSONObject(0).optString("Hash");
                            hideProgressDialog();
                            mPaymentParam.setMerchantHash(value);
                            // The outcome of this flow returns through onActivityResult with
                            // PayUmoneyFlowManager.REQUEST_CODE_PAYMENT.
                            PayUmoneyFlowManager.startPayUMoneyFlow(mPaymentParam, ActivityPartialPayment.this, R.style.AppActionBarTheme, true);
                        } else {
                            hideProgressDialog();
                            showAlert(mContext, getResources().getString(R.string.app_name), "Failed to get payment details, please try again.");
                        }
                    } catch (Exception e) {
                        hideProgressDialog();
                        showAlert(mContext, getResources().getString(R.string.app_name), "Failed to get payment details, please try again.");
                    }
                } else {
                    hideProgressDialog();
                    showAlert(mContext, getResources().getString(R.string.app_name), "Failed to get payment details, please try again.");
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideProgressDialog();
                showAlert(mContext, getResources().getString(R.string.app_name), "Failed to get payment details, please try again.");
            }
        });
    }

    public PaymentParam getPayUMoneyParams(String merchantKey, String MERCHANT_ID) {
        // The transaction id is the current time in milliseconds as a string, kept in
        // mStrTransactionId until the gateway result replaces it.
        mStrTransactionId = System.currentTimeMillis() + "";
        PaymentParam.Builder builder = new PaymentParam.Builder();

        builder.setKey(merchantKey);
        builder.setMerchantId(MERCHANT_ID);

        // The amount is the double total rendered by string concatenation, so 750.5 becomes
        // "750.5" and 500 becomes "500.0".
        String amount = calculateTotal() + "";

        builder.setAmount(amount)                          // Payment amount
                .setTxnId(mStrTransactionId)               // Transaction ID
                .setPhone(G_FATHER_PHONE_NUMBER)           // User Phone number
                .setProductName("Fee")                     // Product Name or description
                .setFirstName(G_FATHER_NAME)               // User First name
                .setEmail(G_FATHER_EMAIL)                  // User Email ID
                .setsUrl("https://www.payumoney.com/mobileapp/payumoney/success.php")   // Success URL (surl)
                .setfUrl("https://www.payumoney.com/mobileapp/payumoney/failure.php")   //Failure URL (furl)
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
                .setIsDebug(false);                     // Integration environment - true (Debug)/ false(Production)

        // If build throws, the exception is printed and null is returned.
        PaymentParam param = null;
        try {
            param = builder.build();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return param;
    }

    // ************************************ END PAYMENT GATE WAY FOR PAYU MONEY *********************************

    // ************************** CALL API TO GET PRODUCT INFO ******************************

    public void callMultiProductInfo(String frequencyIds,
                                     String PID,
                                     String MERCHANT_ID,
                                     String SALT,
                                     String PRODUCTID,
                                     String CLIENTCODE,
                                     String CUSTOMERACCOUNTNO,
                                     String HASHREQUESTKEY,
                                     String HASHRESPONSEKEY) {
        // Asks the backend for one Atom product per fee head for the chosen range and PID.
        mGetMultiProductInfo = mAPIPlaceHolder.getAtomMultiProductInfo(
                G_SCHOOLCODE,
                G_USERID,
                mStrAcYear,
                frequencyIds,
                mStrClassId,
                PID);
        showProgressDialog();
        mGetMultiProductInfo.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.isSuccessful()) {
                    try {
                        List<AtomProduct> atomProducts = new ArrayList<>();

                        JSONObject responseObject = new JSONObject(Objects.requireNonNull(response.body()).toString());

                        String strStatusCode = responseObject.getString("Status Code");
                        if (strStatusCode.equals("01")) {
                            JSONArray array = responseObject.getJSONArray("StudentMultiFeeDetail");
                            // Products are numbered from 1 in response order and carry the
                            // response's PRODUCTID and AMOUNT.
                            int no = 1;
                            // Every product is kept, a fully paid one too: product i pairs with fee
                            // head i, and the amount sent is the head's.
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonObject = array.getJSONObject(i);
                                String amount = jsonObject.getString("AMOUNT");
                                atomProducts.add(new AtomProduct(no + "", jsonObject.getString("PRODUCTID"), amount));
                                no++;
                            }

                            hideProgressDialog();
                            atomPaymentMultiProduct(atomProducts,
                                    MERCHANT_ID,
                                    SALT,
                                    PID,
                                    CLIENTCODE,
                                    CUSTOMERACCOUNTNO,
                                    HASHREQUESTKEY,
                                    HASHRESPONSEKEY);
                        } else {
                            // Any status other than "01" means no product details exist for the
                            // range.
                            hideProgressDialog();
                            Toast.makeText(mContext, "No payment details available", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        hideProgressDialog();
                        showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
                    }
                } else {
                    hideProgressDialog();
                    showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideProgressDialog();
                showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
            }
        });
    }

    // ************************ END CALL API TO GET PRODUCT INFO ******************************

    // ***************************** START ATOM PAYMENT GATEWAY *******************************

    private void atomPayment(String MERCHANT_ID,
                             String SALT,
                             String PRODUCTID,
                             String CLIENTCODE,
                             String CUSTOMERACCOUNTNO,
                             String HASHREQUESTKEY,
                             String HASHRESPONSEKEY) {
        String amt = "100.00";
        DecimalFormat format = new DecimalFormat(".###");
        Double dd = Double.parseDouble(format.format(Double.valueOf(amt)));

        //always generate random number for order id or transaction id
        final String final_id = UUID.randomUUID().toString();

        // Starts the Atom PayActivity with request code 1, which handleAtomPaymentResult checks to
        // recognise an Atom result.
        Intent atomIntent = new Intent(ActivityPartialPayment.this, PayActivity.class);

        atomIntent.putExtra("merchantId", MERCHANT_ID); //Returned by Atom
        atomIntent.putExtra("loginid", MERCHANT_ID);    //Same as Merchant Id
        atomIntent.putExtra("password", SALT);          //Returned by Atom
        atomIntent.putExtra("prodid", PRODUCTID);
        atomIntent.putExtra("custacc", CUSTOMERACCOUNTNO);  //Customer account number
        atomIntent.putExtra("signature_request", HASHREQUESTKEY);  //Returned by Atom
        atomIntent.putExtra("signature_response", HASHRESPONSEKEY);    //Returned by Atom
        atomIntent.putExtra("clientcode", CLIENTCODE);      //Returned by Atom
        atomIntent.putExtra("txnscamt", "0");            //Send 0 as default
        atomIntent.putExtra("txncurr", "INR");          //Send INR as default
        // Locale.US keeps a dot as the decimal separator and %.2f gives two places, so a total of
        // 750.5 becomes "750.50".
        atomIntent.putExtra("amt", String.format(Locale.US, "%.2f", calculateTotal()));          //amount which are going to pay
        atomIntent.putExtra("txnid", final_id);          //Send Merchant txn id
        // The date uses the device's default locale with the dd/MM/yyyy HH:mm:ss pattern.
        atomIntent.putExtra("date", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault()).format(new Date()));        //Send date in given format
        atomIntent.putExtra("discriminator", "All");    //Send "All" as default
        atomIntent.putExtra("ru", "https://payment.atomtech.in/mobilesdk/param");
        startActivityForResult(atomIntent, 1);
    }

    private void atomPaymentMultiProduct(List<AtomProduct> atomProducts,
                                         String MERCHANT_ID,
                                         String SALT,
                                         String PRODUCTID,
                                         String CLIENTCODE,
                                         String CUSTOMERACCOUNTNO,
                                         String HASHREQUESTKEY,
                                         String HASHRESPONSEKEY) {
        String amt = "100.00";
        DecimalFormat format = new DecimalFormat(".###");
        Double dd = Double.parseDouble(format.format(Double.valueOf(amt)));

        //always generate random number for order id or transaction id
        final String final_id = UUID.randomUUID().toString();

        Intent atomIntent = new Intent(ActivityPartialPayment.this, PayActivity.class);

        atomIntent.putExtra("merchantId", MERCHANT_ID); //Returned by Atom
        atomIntent.putExtra("loginid", MERCHANT_ID);    //Same as Merchant Id
        atomIntent.putExtra("password", SALT);          //Returned by Atom
        // The multi-product launch sends "Multi" as prodid and lists the real products in the
        // mprod XML added below.
        atomIntent.putExtra("prodid", "Multi");
        atomIntent.putExtra("custacc", "123456789");  //Customer account number
        atomIntent.putExtra("signature_request", HASHREQUESTKEY);  //Returned by Atom
        atomIntent.putExtra("signature_response", HASHRESPONSEKEY);    //Returned by Atom
        atomIntent.putExtra("clientcode", CLIENTCODE);      //Returned by Atom
        atomIntent.putExtra("txnscamt", "0");            //Send 0 as default
        atomIntent.putExtra("txncurr", "INR");          //Send INR as default
        atomIntent.putExtra("amt", String.format(Locale.US, "%.2f", calculateTotal()));          //amount which are going to pay
        atomIntent.putExtra("txnid", final_id);          //Send Merchant txn id
        atomIntent.putExtra("date", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault()).format(new Date()));        //Send date in given format
        atomIntent.putExtra("discriminator", "All");    //Send "All" as default
        atomIntent.putExtra("ru", "https://payment.atomtech.in/mobilesdk/param");

        String mprod = "";
        try {
            List<AtomProduct> products = new ArrayList<>();

            int no = 1;
            // Only selected heads become products, numbered from 1 among the selected ones, but
            // each product id comes from atomProducts at the head's own index. Example: with heads
            // 0 and 2 selected, products 1 and 2 take the ids of atomProducts[0] and
            // atomProducts[2] and the heads' entered amounts.
            for (int i = 0; i < mHeadList.size(); i++) {
                Head head = mHeadList.get(i);
                if (head.isSelected()) {
                    products.add(new AtomProduct(no + "", atomProducts.get(i).getProductId(), head.getYetToPay()));
                    no++;
                }
            }
            mprod = createXmlForProducts(products);
        } catch (Exception e) {
            // Any failure here, such as fewer products than heads, shows an alert and returns
            // without launching the payment.
            e.printStackTrace();
            showAlert(mContext, getResources().getString(R.string.app_name), "Failed to fee details, please try again.");
            return;
        }

        atomIntent.putExtra("mprod", mprod);

        startActivityForResult(atomIntent, 1);
    }

    /**
     * Turns the product list into a products XML string whose product elements each hold id, name
     * (the product id) and amount.
     */
    private String createXmlForProducts(List<AtomProduct> atomProducts) throws Exception {
        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder documentBuilder = dbFactory.newDocumentBuilder();
        Document document = documentBuilder.newDocument();

        ArrayList<String> productLines = new ArrayList<>();
        for (int i = 0; i < atomProducts.size(); i++) {
            AtomProduct product = atomProducts.get(i);
            // Fields are joined with commas and split again below, so each value must be free of
            // commas for parts[0], parts[1] and parts[2] to line up.
            productLines.add(product.getNo() + "," + product.getProductId() + "," + product.getAmount());
        }

        double Totamt = 0;
        String Amount = "";
        Element rootElement = document.createElement("products");
        document.appendChild(rootElement);
        for (String productLine : productLines) {
            String[] parts = productLine.split(",");

            Element pdt = document.createElement("product");
            rootElement.appendChild(pdt);

            Element id = document.createElement("id");
            id.appendChild(document.createTextNode(parts[0]));
            pdt.appendChild(id);

            Element name = document.createElement("name");
            name.appendChild(document.createTextNode(parts[1]));
            pdt.appendChild(name);

            Element amount = document.createElement("amount");
            amount.appendChild(document.createTextNode(parts[2]));
            pdt.appendChild(amount);

            // Totamt and Amount add up the amounts only for the debug print that follows.
            Totamt = Totamt + Double.parseDouble(parts[2]);
            Amount = Double.toString(Totamt);
        }

        System.out.println("Total Amount :::" + Amount);

        try {
            DOMSource domSource = new DOMSource(document);
            StringWriter stringWriter = new StringWriter();
            StreamResult streamResult = new StreamResult(stringWriter);

            TransformerFactory tf = TransformerFactory.newInstance();
            // A default Transformer writes an XML declaration before the root element.
            Transformer transformer = tf.newTransformer();
            transformer.transform(domSource, streamResult);
            stringWriter.flush();

            // drop the XML declaration and keep only the products element
            String[] xmlList = stringWriter.toString().split("\\?");
            // Example: for "<?xml version=...?><products>..." the pieces are "<", "xml version=...
            // " and "><products>...", so piece 2 without its leading ">" is the products element;
            // product values must not contain "?" for this to hold.
            String XML_DATA_STRING = xmlList[2].substring(1, xmlList[2].length());
            System.out.println("Product XML : " + XML_DATA_STRING);
            return XML_DATA_STRING;
        } catch (TransformerException ex) {
            ex.printStackTrace();
        }
        // Returns null only when serialisation throws TransformerException.
        return null;
    }

    // ***************************** END ATOM PAYMENT GATEWAY *******************************

    // ********************************* START RZP PAYMENT GATEWAY ******************************************

    private String getOrderIdParams(String amount) {
        // Builds the Razorpay order body; amount is in paise and rounded, so "750.5" gives 75050.
        JSONObject object = null;
        try {
            object = new JSONObject();
            object.put("amount", Math.round(Double.parseDouble(amount) * 100));
            object.put("currency", "INR");
            object.put("receipt", "order_rcptid_11");
            object.put("payment_capture", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * Creates a Razorpay order with a Volley POST, then opens Checkout with the returned order id;
     * Retrofit is not used for this request.
     */
    private void generateRazorPayOrderId(String amount, final String key) {
        showProgressDialog();
        final String requestBody = getOrderIdParams(amount);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.razorpay.com/v1/orders/",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            hideProgressDialog();
                            JSONObject rootObject = new JSONObject(response);
                            // Only a response whose status is "created" yields an order id;
                            // anything else shows a failure toast.
                            if (rootObject.has("status")) {
                                if (rootObject.getString("status").equals("created")) {
                                    String id = rootObject.getString("id");
                                    startRazorPayPaymentGateway(id, key);
                                } else
                                    Toast.makeText(mContext, "Failed to make payment", Toast.LENGTH_SHORT).show();
                            } else
                                Toast.makeText(mContext, "Failed to make payment", Toast.LENGTH_SHORT).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            hideProgressDialog();
                            showAlert(mContext, getResources().getString(R.string.app_name), "Failed to make payment");
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideProgressDialog();
                        showAlert(mContext, getResources().getString(R.string.app_name), "Failed to make payment");
                    }
                }) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                // The JSON body is sent as UTF-8 bytes with the JSON content type below rather
                // than Volley's default form encoding.
                return requestBody.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Authorization is HTTP Basic: the id:secret string is Base64-encoded with NO_WRAP
                // so no newline ends up in the header value.
                String credentials = "YOUR_RAZORPAY_KEY_ID:YOUR_RAZORPAY_KEY_SECRET";
                String auth = "Basic " + Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", auth);
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        //adding our stringrequest to queue
        Volley.newRequestQueue(this).add(stringRequest);
    }

    /**
     * Opens Razorpay Checkout for the order; the result comes back through onPaymentSuccess or
     * onPaymentError.
     */
    public void startRazorPayPaymentGateway(String orderId, String key) {
        Checkout checkout = new Checkout();
        checkout.setKeyID(key);
        // The amount is recomputed in paise the same way as the order body, so both match as long
        // as head amounts have not changed in between.
        String value = Math.round(calculateTotal() * 100) + "";

        try {
            JSONObject options = new JSONObject();
            options.put("name", getResources().getString(R.string.app_name));
            options.put("description", "Fee collection");
            options.put("key", key);
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            options.put("currency", "INR");
            options.put("amount", value); //pass amount in currency subunits
            options.put("order_id", orderId);

            JSONObject prefill = new JSONObject();
            prefill.put("email", G_FATHER_EMAIL);
            prefill.put("contact", G_FATHER_PHONE_NUMBER);
            // Prefill passes the stored father email and phone so Checkout opens with them filled
            // in.
            options.put("prefill", prefill);

            checkout.open(this, options);

        } catch (Exception e) {
            Toast.makeText(this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    // ********************************* END RZP PAYMENT GATEWAY ******************************************

    private String getFrequencyIds() {
        // Returns the comma-separated ids from mFromFrequency's order through mToFrequency's
        // order, indexing mFrequencyList by order. Example: orders 1 and 3 give the ids at indexes
        // 1, 2 and 3 as "id1,id2,id3"; equal orders give one id; from after to gives "", which Pay
        // Now rejects. Both ends must be non-null.
        String frequencyIds = "";
        StringBuilder stringBuilder = new StringBuilder();

        if (mFromFrequency.getOrder() > mToFrequency.getOrder()) frequencyIds = "";
        else if (mFromFrequency.getOrder() == mToFrequency.getOrder()) frequencyIds = mFromFrequency.getFrequencyId();
        else {
            for (int i = mFromFrequency.getOrder(); i <= mToFrequency.getOrder(); i++) {
                stringBuilder.append(mFrequencyList.get(i).getFrequencyId());
                stringBuilder.append(",");
            }
            frequencyIds = stringBuilder.toString();

            // Trims the comma the loop appends after the last id.
            if (frequencyIds.charAt(frequencyIds.length() - 1) == ',') frequencyIds = frequencyIds.substring(0, frequencyIds.length() - 1);
        }
        return frequencyIds;
    }

    /**
     * Serialises the selected heads as a JSON array using the server's field names, with the given
     * discount under "Given".
     */
    private String getHeadDetails() {
        String strHeadDetails = "";
        try {
            JSONArray jsonArray = new JSONArray();
            if (mHeadList != null && mHeadList.size() > 0) {
                for (int i = 0; i < mHeadList.size(); i++) {
                    Head head = mHeadList.get(i);
                    if (head.isSelected()) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("Head Id", head.getHeadId());
                        jsonObject.put("Head", head.getHeadName());
                        jsonObject.put("Total Fee", head.getTotalAmount());
                        jsonObject.put("Paid", head.getPaid());
                        jsonObject.put("Given", head.getGivenDiscount());
                        jsonObject.put("Discount", head.getDiscount());
                        jsonObject.put("To Pay", head.getYetToPay());
                        jsonArray.put(jsonObject);
                    }
                }
                strHeadDetails = jsonArray.toString();
            }
            // A non-empty list with nothing selected would serialise as "[]"; this resets it to ""
            // so callers can test emptiness with equals("").
            if (jsonArray.length() == 0) strHeadDetails = "";
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return strHeadDetails;
    }

    /**
     * Sums the entered To Pay amounts of selected heads, skipping empty strings; heads at 500 and
     * 250.5 selected with a third unselected give 750.5. Returns 0 for a null or empty list.
     */
    private double calculateTotal() {
        double total = 0;
        if (mHeadList != null && mHeadList.size() > 0) {
            for (int i = 0; i < mHeadList.size(); i++) {
                Head head = mHeadList.get(i);
                if (head.isSelected()) {
                    if (!head.getYetToPay().isEmpty()) total = total + Double.parseDouble(head.getYetToPay());
                }
            }
        }
        return total;
    }

    // ********************************* PAYMENT SEQUENCE *****************************************************

    public void handleResultOfPostPaidFeeInfo(String strStatus) {
        String message;
        // Only status "01" counts as success; null, empty or any other status gives the failure
        // message.
        if (strStatus == null || strStatus.equals("")) {
            message = "Transaction failed. Please contact school admin. ";
        } else {
            if (strStatus.equals("01")) {
                message = "Transaction successful";
            } else message = "Transaction failed. Please contact school admin. ";
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(R.string.app_name);
        // The dialog cannot be dismissed except by OK, which closes this screen.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // finish runs before ActivityHome starts, so this screen is removed from the back
                // stack.
                finish();
                startActivity(new Intent(mContext, ActivityHome.class));
            }
        });
        alertDialogBuilder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routes gateway results by provider code; Razorpay ("4", "5") reports through the
        // PaymentResultWithDataListener methods instead, so it has no case here.
        switch (G_PAYMENT_PROVIDER) {
            case "1":
                handlePayUMoneyPaymentResult(requestCode, resultCode, data);
                break;
            case "3":
                handleAtomPaymentResult(requestCode, resultCode, data);
                break;
        }
    }

    private void handlePayUMoneyPaymentResult(int requestCode, int resultCode, Intent data) {
        // Only a PayUmoney request code with RESULT_OK and data is handled; a cancelled or other
        // result shows nothing.
        if (requestCode == PayUmoneyFlowManager.REQUEST_CODE_PAYMENT && resultCode == RESULT_OK && data != null) {
            TransactionResponse transactionResponse = data
                    .getParcelableExtra(PayUmoneyFlowManager.INTENT_EXTRA_TRANSACTION_RESPONSE);

            ResultModel resultModel = data.getParcelableExtra("result");

            // Check which object is non-null
            if (transactionResponse != null && transactionResponse.getPayuResponse() != null) {
                if (transactionResponse.getTransactionStatus()
                        .equals(TransactionResponse.TransactionStatus.SUCCESSFUL)) {
                    //Success Transaction
                    try {
                        JSONObject payuResponse = new JSONObject(transactionResponse.getPayuResponse());
                        JSONObject jsonObject = payuResponse.getJSONObject("result");

                        // The PayUmoney response overwrites both ids, replacing the timestamp set
                        // in getPayUMoneyParams, before the payment is posted to the backend.
                        mStrPaymentId = jsonObject.getString("paymentId");
                        mStrTransactionId = jsonObject.getString("txnid");

                        callCollectFeeDetails();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showDialogMessage("Transaction Successful, Failed to update the details");
                    }
                } else {
                    //Failure Transaction
                    Log.i("Payment", "failure");
                    showDialogMessage("Transaction Failed");
                }
            } else if (resultModel != null && resultModel.getError() != null) {
                Log.d("Payment", "Error response : " + resultModel.getError().getTransactionResponse());
                showDialogMessage("Transaction Failed");
            } else {
                Log.d("Payment", "Both objects are null!");
                showDialogMessage("Transaction Failed");
            }
        }
    }

    private void handleAtomPaymentResult(int requestCode, int resultCode, Intent data) {
        String message, f_code;
        // Request code 1 is the one both Atom launches use.
        if (requestCode == 1) {
            if (data != null) {
                message = data.getStringExtra("status");
                f_code = "";
                String[] responseKeyArray = data.getStringArrayExtra("responseKeyArray");
                String[] responseValueArray = data.getStringArrayExtra("responseValueArray");
                if (responseKeyArray != null && responseValueArray != null) {
                    // Keys and values are parallel arrays: the value at each key's index is taken,
                    // mer_txn into mStrPaymentId, bank_txn into mStrTransactionId and f_code as
                    // the outcome.
                    for (int i = 0; i < responseKeyArray.length; i++) {
                        System.out.println("  " + i + " resKey : " + responseKeyArray[i] + " resValue : " + responseValueArray[i]);
                        if (responseKeyArray[i].equals("mer_txn"))
                            mStrPaymentId = responseValueArray[i];
                        if (responseKeyArray[i].equals("bank_txn"))
                            mStrTransactionId = responseValueArray[i];
                        if (responseKeyArray[i].equals("f_code"))
                            f_code = responseValueArray[i];
                    }
                }
                // Only an f_code of "success_00" posts the payment; otherwise the status extra is
                // shown. With request code 1 and no data, nothing is shown.
                if (f_code.equals("success_00")) {
                    callCollectFeeDetails();
                } else {
                    showDialogMessage(message);
                }
            }
        } else {
            // Any other request code just reports the status, or "cancelled" when no data came
            // back.
            if (data != null) {
                message = data.getStringExtra("status");
                String[] responseKeyArray = data.getStringArrayExtra("responseKeyArray");
                String[] responseValueArray = data.getStringArrayExtra("responseValueArray");
                if (responseKeyArray != null && responseValueArray != null) {
                    for (int i = 0; i < responseKeyArray.length; i++) {
                        System.out.println("  " + i + " resKey : " + responseKeyArray[i] + " resValue : " + responseValueArray[i]);
                    }
                }
                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                showDialogMessage(message);
            } else {
                showDialogMessage("cancelled");
                Toast.makeText(mContext, "Transaction Failed", Toast.LENGTH_LONG).show();
            }
        }
    }

    // *******************************  RAZOR PAY SUCCESS AND FAILURE *********************************

    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        // Razorpay success: the payment id and order id become the ids sent by
        // callCollectFeeDetails.
        Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
        mStrPaymentId = paymentData.getPaymentId();
        mStrTransactionId = paymentData.getOrderId();
        callCollectFeeDetails();
    }

    @Override
    public void onPaymentError(int code, String s, PaymentData paymentData) {
        // A Razorpay error only toasts the message; no backend call is made and the user stays on
        // this screen.
        Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
    }

    // ******************************* COMMON DIALOG ****************************************

    private void showDialogMessage(String message) {
        // Dismissable info dialog for gateway outcomes; unlike handleResultOfPostPaidFeeInfo it
        // leaves the activity open.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Online Payment");
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialogBuilder.show();
    }

    /**
     * Binds a fresh HeadAdapter over headList each time, passing this activity, which implements
     * the listeners whose callbacks update mHeadList by position; a null or empty list hides the
     * recycler instead.
     */
    private void showHead(List<Head> headList) {
        if (headList != null && headList.size() > 0) {
            mRecyclerViewHead.setVisibility(View.VISIBLE);
            HeadAdapter adapter = new HeadAdapter(headList, ActivityPartialPayment.this, this);
            mRecyclerViewHead.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerViewHead.setAdapter(adapter);
        } else mRecyclerViewHead.setVisibility(View.GONE);
    }

    private void showFrequency(List<Frequency> frequencies) {
        if (frequencies != null && frequencies.size() > 0) {
            // Builds the full-width frequency picker; the search bar stays hidden until the search
            // icon is tapped.
            Dialog dialog = new Dialog(mContext);
            try {
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.dialog_list_with_search);

                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialog.getWindow().setAttributes(layoutParams);

                TextView textViewDialogTitle, textViewNoMatchFound;
                ImageView imageViewSearch, imageViewClose;
                EditText editTextSearch;
                RelativeLayout layoutSearch, layoutTitle;
                RecyclerView recyclerViewList;

                textViewDialogTitle = dialog.findViewById(R.id.textViewTitle);
                textViewNoMatchFound = dialog.findViewById(R.id.textViewNoData);
                imageViewSearch = dialog.findViewById(R.id.imageViewSearch);
                imageViewClose = dialog.findViewById(R.id.imageViewClose);
                editTextSearch = dialog.findViewById(R.id.editTextSearch);
                layoutSearch = dialog.findViewById(R.id.layoutSearch);
                layoutTitle = dialog.findViewById(R.id.layoutTitle);
                recyclerViewList = dialog.findViewById(R.id.recyclerviewData);

                textViewDialogTitle.setText("Select Term or Installment");
                textViewNoMatchFound.setText("No term or installment");
                layoutSearch.setVisibility(View.GONE);
                textViewNoMatchFound.setVisibility(View.GONE);
                layoutTitle.setVisibility(View.VISIBLE);
                recyclerViewList.setVisibility(View.VISIBLE);

                // The adapter closes this dialog and reloads heads when an entry is picked.
                InstallmentAdapter adapter = new InstallmentAdapter(frequencies, textViewNoMatchFound, recyclerViewList, dialog);
                recyclerViewList.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerViewList.setAdapter(adapter);

                imageViewSearch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openKeyBoard();
                        layoutTitle.setVisibility(View.GONE);
                        layoutSearch.setVisibility(View.VISIBLE);
                    }
                });

                imageViewClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clearing the search text fires the watcher with an empty string, which
                        // restores the full list.
                        editTextSearch.setText("");
                        layoutSearch.setVisibility(View.GONE);
                        layoutTitle.setVisibility(View.VISIBLE);
                        hideKeyBoard(editTextSearch);
                    }
                });

                editTextSearch.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Each keystroke refilters; Filter runs performFiltering off the UI thread
                        // and publishResults on it.
                        adapter.getFilter().filter(s);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
                // On any setup failure, as with an empty list, both range ends are cleared and
                // shown as dashes with a snackbar.
                mFromFrequency = null;
                mToFrequency = null;
                mTextViewFromFrequency.setText("    ---   ");
                mTextViewToFrequency.setText("    ---   ");
                showSnackBar(mLayoutRoot, "No Terms or Installments available");
            }
        } else {
            mFromFrequency = null;
            mToFrequency = null;
            mTextViewFromFrequency.setText("    ---   ");
            mTextViewToFrequency.setText("    ---   ");
            showSnackBar(mLayoutRoot, "No Terms or Installments available");
        }

    }

    // hide keyboard
    private void hideKeyBoard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard using the search field's window token.
        Objects.requireNonNull(imm).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    // open keyboard
    private void openKeyBoard() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
        // Forces the soft keyboard open for the search field.
        Objects.requireNonNull(imm).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    // initialize and show progress dialog
    private void showProgressDialog() {
        // Each call creates and shows a new dialog from AppUtils; the key listener consumes every
        // key, and Back dismisses it.
        mDialog = AppUtils.progressDialog(mContext);
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) dialog.dismiss();
                return true;
            }
        });
        mDialog.show();
    }

    // hide the progress dialog
    private void hideProgressDialog() {
        // Does nothing when no dialog exists or it is already closed.
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
    }

    // *************** INSTALLMENT FREQUENCY FROM AND TO ADAPTER **************************************
    class InstallmentAdapter extends RecyclerView.Adapter<InstallmentAdapter.ViewHolder> implements Filterable {
        /**
         * frequencyList is what is displayed and changes with each filter result; allFrequencies
         * keeps the full list the dialog opened with and is never reassigned.
         */
        private List<Frequency> frequencyList, allFrequencies;
        private final TextView textViewNoData;
        private final RecyclerView recyclerViewData;
        private final Dialog dialog;

        public InstallmentAdapter(List<Frequency> frequencyList, TextView textViewNoData, RecyclerView recyclerViewData, Dialog dialog) {
            this.frequencyList = frequencyList;
            // Both start as the same list reference, so the unfiltered view shows every frequency.
            this.allFrequencies = frequencyList;
            this.textViewNoData = textViewNoData;
            this.recyclerViewData = recyclerViewData;
            this.dialog = dialog;
        }

        @NonNull
        @Override
        public InstallmentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_view, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull InstallmentAdapter.ViewHolder holder, int position) {
            Frequency frequency = frequencyList.get(position);
            holder.textViewData.setText(frequency.getFrequencyName());

            holder.textViewData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A To choice earlier than From is rejected. A From choice later than To is
                    // accepted, and getFrequencyIds then returns "", so Pay Now reports invalid
                    // frequencies.
                    if (mStrFrequency.equals(TO_FREQUENCY) && mFromFrequency.getOrder() > frequency.getOrder()) {
                        Toast.makeText(mContext, "Please select valid order...!", Toast.LENGTH_SHORT).show();
                    } else {
                        if (mStrFrequency.equals(FROM_FREQUENCY)) {
                            mFromFrequency = frequency;
                            mTextViewFromFrequency.setText(mFromFrequency.getFrequencyName());
                        } else if (mStrFrequency.equals(TO_FREQUENCY)) {
                            mToFrequency = frequency;
                            mTextViewToFrequency.setText(mToFrequency.getFrequencyName());
                        }
                        // Any accepted pick reloads heads for the new range, discarding earlier
                        // selections and entered amounts.
                        dialog.dismiss();
                        getHead(true, mFromFrequency, mToFrequency);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return frequencyList.size();
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults filterResults = new FilterResults();
                    // Matching is a case-sensitive substring test on the frequency name; an empty
                    // query restores allFrequencies.
                    String keyString = constraint.toString();
                    if (keyString.isEmpty()) {
                        filterResults.values = allFrequencies;
                    } else {
                        List<Frequency> filter = new ArrayList<>();
                        for (int k = 0; k < allFrequencies.size(); k++) {
                            if (allFrequencies.get(k).getFrequencyName().contains(keyString)) {
                                filter.add(allFrequencies.get(k));
                            }
                        }
                        filterResults.values = filter;
                    }
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    frequencyList = (List<Frequency>) results.values;
                    // An empty result hides the list and shows the no-data text without notifying,
                    // so the old rows stay bound but hidden.
                    if (frequencyList != null && frequencyList.size() > 0) {
                        textViewNoData.setVisibility(View.GONE);
                        recyclerViewData.setVisibility(View.VISIBLE);
                        notifyDataSetChanged();
                    } else {
                        recyclerViewData.setVisibility(View.GONE);
                        textViewNoData.setVisibility(View.VISIBLE);
                    }
                }
            };
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView textViewData;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                textViewData = itemView.findViewById(R.id.tv_list_item);
            }
        }
    }
}
