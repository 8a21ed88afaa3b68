/*
 * Runs in three steps: onPreExecute shows a progress dialog, doInBackground posts params to the
 * URL given to execute, and onPostExecute closes the dialog, parses the reply and calls
 * handleResultOfFeeDueAcademicYear on the starting activity. Parsing also has a side effect: the
 * FeeCredential block sets the static AppUtils MERCHANT_ID, PURCHASE_KEY and SALT_KEY. The task
 * holds the activity until it ends and, like any AsyncTask, can be executed only once.
 */
package com.alsania.asyncprocesses;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.util.Log;

import com.alsania.apputil.AppUtils;
import com.alsania.apputil.ConnectionUtil;
import com.alsania.models.FeeDueAcademicYearBean;
import com.alsania.view.activities.payment.ActivityAtomPayment;
import com.alsania.view.activities.payment.ActivityPayUPayment;
import com.alsania.view.activities.payment.ActivityPaymentHistory;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches the academic years with fee dues and the gateway credentials, then hands the parsed
 * years to whichever payment screen started it.
 */
public class LoadFeeDueAcademicYear extends AsyncTask<String, Void, String> {

    public static String TAG = "LoadFeeDueAcademicYear";

    private Activity mActivity;
    /**
     * Form fields posted to the server as name-value pairs.
     */
    private List<NameValuePair> params;
    /**
     * Created in onPreExecute; onPostExecute relies on it being set.
     */
    private Dialog dialog = null;
    private String mPaymentGateway;


    /**
     * mPaymentGateway picks the activity type mActivity is cast to in onPostExecute: "PayUMoney",
     * "AtomPayment" or "PaymentHistory".
     */
    public LoadFeeDueAcademicYear(Activity mActivity, List<NameValuePair> Params, String mPaymentGateway) {
        this.mActivity = mActivity;
        this.params = Params;
        this.mPaymentGateway = mPaymentGateway;

    }


    @Override
    protected void onPreExecute() {

        // Shown on the UI thread before doInBackground starts, and dismissed in onPostExecute
        // whatever the reply.
        dialog = AppUtils.progressDialog(mActivity);
        dialog.show();
    }

    @Override

    protected String doInBackground(String... arg0)
    {

        ConnectionUtil serviceCall = null;
        serviceCall = new ConnectionUtil();
        // The URL comes from the first execute argument; the raw reply is passed unchanged to
        // onPostExecute.
        String JsonStr = serviceCall.makeServiceCall(arg0[0], 1, params, mActivity);


        return JsonStr;
    }


    @Override
    protected void onPostExecute(String result)
    {

        super.onPostExecute(result);

        if (dialog.isShowing())
            dialog.dismiss();

        // Any other gateway value delivers nothing, and a mismatched activity type throws
        // ClassCastException.
        if(mPaymentGateway.equals("PayUMoney"))
        {
            ((ActivityPayUPayment) mActivity).handleResultOfFeeDueAcademicYear(parseResult(result));

        }
        else if(mPaymentGateway.equals("AtomPayment"))
        {
            ((ActivityAtomPayment) mActivity).handleResultOfFeeDueAcademicYear(parseResult(result));
        }
        else if(mPaymentGateway.equals("PaymentHistory"))
        {
            ((ActivityPaymentHistory) mActivity).handleResultOfFeeDueAcademicYear(parseResult(result));

        }

    }


    /**
     * Returns an empty list rather than null when the reply is null, unparsable or has no years,
     * since all exceptions are only logged.
     */
    private List<FeeDueAcademicYearBean> parseResult(String result){

        // Filled in reply order, one bean per array entry; missing fields become empty strings
        // through optString.
        List<FeeDueAcademicYearBean> retuList = new ArrayList<>();
        try {

            // A null or non-object reply throws here and is caught below, leaving the list empty
            // and the AppUtils credentials unchanged.
            JSONObject response = new JSONObject(result);

            // An empty object skips both blocks, so credentials from an earlier reply stay set.
            if (response.length() > 0) {
                // optJSONArray gives null when the key is missing or not an array, so either case
                // adds no years.
                JSONArray feeDueAcademicYearArray = response.optJSONArray("FeeDueAcademicyear");

                if (feeDueAcademicYearArray != null && feeDueAcademicYearArray.length() > 0) {

                    for (int i = 0; i < feeDueAcademicYearArray.length(); i++) {
                        // An entry that is not an object gives null here and the next line throws,
                        // which ends parsing; years added before it are kept and the credentials
                        // are not read.
                        JSONObject jObjFeeDueAcademicYearinfo = feeDueAcademicYearArray.optJSONObject(i);
                        String Str_DueAcademicYearID = jObjFeeDueAcademicYearinfo.optString("ACADEMICYEARID");
                        String Str_AcademicYearName = jObjFeeDueAcademicYearinfo.optString("ACYEAR");
                        FeeDueAcademicYearBean feeDueAcademicYearBean = new FeeDueAcademicYearBean(Str_DueAcademicYearID,Str_AcademicYearName);
                        retuList.add(feeDueAcademicYearBean);
                    }
                }

                // Read even when no years were found, so a reply with credentials and no dues
                // still sets them.
                JSONArray FeeCredential = response.optJSONArray("FeeCredential");

                if ( FeeCredential!= null && FeeCredential.length() > 0) {

                    // With several credential entries, the last one wins because each pass
                    // overwrites the shared AppUtils fields.
                    for (int j = 0; j < FeeCredential.length(); j++) {

                        JSONObject jObjected = FeeCredential.optJSONObject(j);
                        // optString gives an empty string for a missing key, so a partial entry
                        // blanks that field.
                        AppUtils.MERCHANT_ID = jObjected.optString("MERCHANT_ID");
                        AppUtils.PURCHASE_KEY = jObjected.optString("MERCHANT_KEY");
                        AppUtils.SALT_KEY =  jObjected.optString("SALT");
                    }
                } else {

                    // Clearing the fields keeps credentials from an earlier reply from being
                    // reused when this reply carries none.
                    AppUtils.MERCHANT_ID = "";
                    AppUtils. PURCHASE_KEY = "";
                    AppUtils.SALT_KEY = "";
                }
            }

        } catch (Exception e) {
            Log.e(TAG, "handleResult: "+e.toString() );
        }

        return retuList;
    }


}
