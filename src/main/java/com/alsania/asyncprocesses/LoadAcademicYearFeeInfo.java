/*
 * Loads per-term fee details from the server in the background and parses them into
 * AcademicYearFeeInfo objects. It then hands the list to one of three activities, chosen by the
 * gateway string given at construction. onPreExecute shows a progress dialog, doInBackground makes
 * a GET call to the first URL argument with the constructor parameters, and onPostExecute
 * dismisses the dialog before dispatching.
 */
package com.alsania.asyncprocesses;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.util.Log;

import com.alsania.apputil.AppUtils;
import com.alsania.apputil.ConnectionUtil;
import com.alsania.models.AcademicYearFeeInfo;
import com.alsania.view.activities.payment.ActivityAtomPayment;
import com.alsania.view.activities.payment.ActivityPayUPayment;
import com.alsania.view.activities.payment.ActivityPaymentHistory;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Async process to get Fees paid details from server and parse it
 */

public class LoadAcademicYearFeeInfo extends AsyncTask<String,Void,String> {
    private Dialog dialog = null;
    private Activity mActivity;
    private List<NameValuePair> params;
    public static String TAG = "LoadAcademicYearFeeInfo";
    /**
     * Must equal one of the three strings tested in onPostExecute. Any other value still dismisses
     * the dialog but delivers no result.
     */
    private String mPaymentGateway = "";

    public LoadAcademicYearFeeInfo(Activity mActivity, List<NameValuePair> Params,String paymentGateway){
        this.mActivity = mActivity;
        params = Params;
        mPaymentGateway = paymentGateway;
    }

    @Override
    protected void onPreExecute(){
        dialog = AppUtils.progressDialog(mActivity);
        dialog.show();
    }

    @Override
    protected String doInBackground(String... Urls) {
        ConnectionUtil Conutil = new ConnectionUtil();
        return Conutil.makeServiceCall(Urls[0], ConnectionUtil.GET,params,mActivity);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if(dialog.isShowing()) dialog.dismiss();

        // The activity that started the task must be of the type that matches the gateway string;
        // otherwise the cast throws ClassCastException.
        if(mPaymentGateway.equals("PayUMoney")) {
            ((ActivityPayUPayment) mActivity).handleResultOfAcademicFeeInfo(parseResult(result));
        }else if(mPaymentGateway.equals("AtomPayment")){
            ((ActivityAtomPayment) mActivity).handleResultOfAcademicFeeInfo(parseResult(result));
        }else if(mPaymentGateway.equals("PaymentHistory")){
            ((ActivityPaymentHistory) mActivity).handleResultOfAcademicFeeInfo(parseResult(result));
        }
    }

    /**
     * Builds one AcademicYearFeeInfo per element of the AcademicyearFeeDetails array, copying each
     * field as a string. optString turns missing keys into empty strings. Any exception stops
     * parsing and returns the entries built so far, so a bad response yields an empty list, never
     * null.
     */
    private List<AcademicYearFeeInfo> parseResult(String result) {
        List<AcademicYearFeeInfo> academicYearFeeInfoList = new ArrayList<AcademicYearFeeInfo>();
        AcademicYearFeeInfo academicYearFeeInfo;

        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.length() > 0) {
                JSONArray dueObjectArray = jsonObject.optJSONArray("AcademicyearFeeDetails");
                if(dueObjectArray!=null && dueObjectArray.length()>0){
                    for(int i=0;i<dueObjectArray.length();i++){
                        academicYearFeeInfo = new AcademicYearFeeInfo();
                        // An element that is not an object gives null here. The first setter call
                        // then throws, which ends the loop at that element.
                        JSONObject json = dueObjectArray.optJSONObject(i);

                        academicYearFeeInfo.setmFrequencyId(json.optString("FREQUENCYID"));
                        academicYearFeeInfo.setmTermName(json.optString("TERMNAME"));
                        academicYearFeeInfo.setmStudentId(json.optString("STUDENTID"));
                        academicYearFeeInfo.setmTotalAmount(json.optString("TOTALAMOUNT"));
                        academicYearFeeInfo.setmDiscount(json.optString("DISCOUNT"));
                        academicYearFeeInfo.setmPaid(json.optString("PAID"));
                        academicYearFeeInfo.setmLateFee(json.optString("LATEFINE"));
                        academicYearFeeInfo.setmYetToPay(json.optString("YETTOPAY"));
                        academicYearFeeInfo.setmPaidStatus(json.optString("PAIDSTATUS"));

                        academicYearFeeInfoList.add(academicYearFeeInfo);
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "handleResult: "+e.toString());
        }
        return academicYearFeeInfoList;
    }
}
