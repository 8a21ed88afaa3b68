// Stand-in for the PayUmoney SDK's payment screen: answers at once, unpaid (cancelled) unless a test set PayUmoneyFlowManager.setTestAnswerPaid(true).
package com.payumoney.sdkui.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.payumoney.core.entity.PayUmoneyError;
import com.payumoney.core.entity.TransactionResponse;
import com.payumoney.sdkui.ui.utils.PayUmoneyFlowManager;
import com.payumoney.sdkui.ui.utils.ResultModel;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class PayUmoneyActivity extends Activity {
    private static final String TAG = "PayUmoneyActivity";

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(getIntent().getIntExtra(PayUmoneyFlowManager.EXTRA_THEME, android.R.style.Theme_DeviceDefault));
        super.onCreate(savedInstanceState);
        Map<String, String> params = (Map<String, String>) getIntent().getSerializableExtra(PayUmoneyFlowManager.EXTRA_PAYMENT_PARAMS);
        // Unlike the SDK's payment screen, this stub shows no page and makes no network call. It
        // builds the answer locally with buildResult and finishes inside onCreate, so the caller's
        // onActivityResult runs at once.
        setResult(RESULT_OK, buildResult(params == null ? new HashMap<String, String>() : params));
        finish();
    }

    /** A flow is paid only when a test asked for it and the caller signed the request with its merchant hash. */
    static Intent buildResult(Map<String, String> params) {
        boolean paid = PayUmoneyFlowManager.isTestAnswerPaid() && !TextUtils.isEmpty(params.get("hash"));
        // A paid flow gets the current time in milliseconds as its payment id, not an id issued by
        // the payment service, so two paid flows in the same millisecond share one id.
        String paymentId = paid ? String.valueOf(System.currentTimeMillis()) : "";
        String status = paid ? "success" : "cancelled";
        Intent data = new Intent();
        try {
            JSONObject result = new JSONObject();
            result.put("txnid", params.get("txnid"));
            result.put("amount", params.get("amount"));
            result.put("status", status);
            if (paid) {
                result.put("paymentId", paymentId);
                result.put("payuMoneyId", paymentId);
            }
            JSONObject response = new JSONObject();
            response.put("status", paid ? 0 : -1);
            response.put("message", paid ? "Payment successful" : "Payment cancelled by user");
            response.put("result", result);
            String details = "txnid=" + params.get("txnid") + "&amount=" + params.get("amount") + "&status=" + status;
            data.putExtra(PayUmoneyFlowManager.INTENT_EXTRA_TRANSACTION_RESPONSE, new TransactionResponse(paid
                    ? TransactionResponse.TransactionStatus.SUCCESSFUL : TransactionResponse.TransactionStatus.CANCELLED,
                    response.toString(), details));
            data.putExtra("result", new ResultModel(paid ? null : new PayUmoneyError(response.toString())));
            if (paid) {
                data.putExtra("paymentId", paymentId);
            }
        } catch (Exception e) {
            Log.d(TAG, "Exception Occurs " + e.getMessage());
        }
        return data;
    }
}
