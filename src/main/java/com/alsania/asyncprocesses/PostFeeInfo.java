/*
 * Sends a fee-payment record to the server in the background and passes the returned transaction
 * status to the payment screen that started it. onPreExecute shows a progress dialog,
 * doInBackground issues a GET to the URL given as the first execute argument with the
 * constructor's params, and onPostExecute dismisses the dialog, reads the status and hands it to
 * the activity picked by the gateway name.
 */
package com.alsania.asyncprocesses;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.alsania.apputil.AppUtils;
import com.alsania.apputil.ConnectionUtil;
import com.alsania.view.activities.payment.ActivityAtomPayment;
import com.alsania.view.activities.payment.ActivityPayUPayment;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class PostFeeInfo extends AsyncTask<String, Void, String> {

    Activity mActivity;
    ProgressDialog mProgressDialog;
    Dialog dialog = null;
    List<NameValuePair> params = new ArrayList<>(2);
    String paymentGateway;
    public static String TAG = "PostFeeInfo";

    /**
     * paymentGateway must be "PayUMoney" or "AtomPayment" with context an instance of the matching
     * payment activity; any other name means no result is delivered.
     */
    public PostFeeInfo(Activity context, List<NameValuePair> params, String paymentGateway) {
        mActivity = context;
        this.params = params;
        this.paymentGateway = paymentGateway;
    }

    @Override
    protected void onPreExecute() {
        dialog = AppUtils.progressDialog(mActivity);
        dialog.show();

    }

    @Override
    protected String doInBackground(String... strings) {
        ConnectionUtil con = new ConnectionUtil();
        // execute must be called with at least one string, the service URL, or strings[0] throws.
        return con.makeServiceCall(strings[0], ConnectionUtil.GET, params, mActivity);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // The cast relies on the constructor's pairing of gateway name and activity type.
        if (this.paymentGateway.equals("PayUMoney")) {
            ((ActivityPayUPayment) mActivity).handleResultOfPostPaidFeeInfo(parseResult(result));
        } else if (this.paymentGateway.equals("AtomPayment")) {
            ((ActivityAtomPayment) mActivity).handleResultOfPostPaidFeeInfo(parseResult(result));
        }
    }

    /**
     * For {"TransactionResult":[{"Status":"Success"}]} this returns "Success"; an empty object, a
     * missing or empty array, or any parse exception gives null, and a first entry without Status
     * gives "".
     */
    private String parseResult(String result) {
        String status = null;

        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.length() > 0) {
                JSONArray array = jsonObject.optJSONArray("TransactionResult");
                if (null != array && array.length() > 0) {
                    JSONObject object = array.optJSONObject(0);
                    status = object.optString("Status");
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "handleResult: " + e.toString());
        }

        return status;
    }
}
