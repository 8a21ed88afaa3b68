/*
 * Fetches a payment hash from the server on a background thread while a progress dialog is shown,
 * then passes the parsed hash to the activity. The URL is the first execute argument, and the
 * query parameters come from the constructor. The activity must be the one that has
 * handleGetPaymentHashResponse, or the cast after the request throws.
 */
package com.alsania.asyncprocesses;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.alsania.apputil.AppUtils;
import com.alsania.apputil.ConnectionUtil;
import com.alsania.view.activities.payment.ActivityPayUPayment;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Async process to get payment hash from server
 */
public class GetPayuHash extends AsyncTask<String,Void,String> {
    Activity mActivity;
    ProgressDialog mProgressDialog;
    Dialog dialog = null;
    public static String TAG = "GetPayuHash";
    List<NameValuePair> params = new ArrayList<NameValuePair>(2);

    public GetPayuHash(Activity mActivity, List<NameValuePair> Params){
        this.mActivity = mActivity;
        params = Params;
    }

    @Override
    protected void onPreExecute(){
        dialog = AppUtils.progressDialog(mActivity);
        dialog.show();
    }

    @Override
    protected String doInBackground(String... Urls) {
        ConnectionUtil Conutil = new ConnectionUtil();
        // Runs off the main thread and hands the raw response text to onPostExecute unchanged.
        return Conutil.makeServiceCall(Urls[0], ConnectionUtil.GET,params,mActivity);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if(dialog.isShowing()) dialog.dismiss();
        ((ActivityPayUPayment) mActivity).handleGetPaymentHashResponse(parseResult(result));
    }

    /**
     * Reads the Hash field of the first element of the HashValue array. It returns null when the
     * response is empty, not JSON, or has no such array. It returns an empty string when that
     * element has no Hash field.
     */
    private String parseResult(String result) {
        String hash = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.length() > 0) {
                JSONArray hashValueArray = jsonObject.optJSONArray("HashValue");
                if(hashValueArray!=null && hashValueArray.length()>0){
                    JSONObject json = hashValueArray.optJSONObject(0);
                    hash = json.optString("Hash");
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "handleResult: "+e.toString());
        }
        return hash;
    }
}
