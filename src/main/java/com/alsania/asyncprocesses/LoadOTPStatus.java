/*
 * Sends an OTP validation request on a background thread and turns the returned status code into
 * an integer result for an OTPStatusListener. A progress dialog is always shown in onPreExecute
 * and dismissed in onPostExecute. onPostExecute then reports the result, a message field and, on
 * success, the student id taken from the request parameters. The listener is the Fragment or
 * Activity passed to the constructor, cast to OTPStatusListener.
 */
package com.alsania.asyncprocesses;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.alsania.apputil.AppUtils;
import com.alsania.apputil.ConnectionUtil;
import com.alsania.listeners.OTPStatusListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadOTPStatus extends AsyncTask<Void, Void, Integer> {
    public static final String MODULE = "LoadOTPStatus";
    /**
     * This field is static, so all instances share the last value written by doInBackground.
     */
    public static String TAG = "";
    /**
     * Student_ID stays empty unless the status is "01".
     */
    String Str_Status = "", Str_Code = "", Str_ErrorMsg = "", Str_Msg = "", Str_Response = "", Str_Url = "", Student_ID = "";
    Dialog dialog = null;
    Activity mActivity;
    Fragment mFragment;
    List<NameValuePair> params = new ArrayList<NameValuePair>(2);
    ProgressDialog mProgressDialog;
    OTPStatusListener mCallBack;


    public LoadOTPStatus(Activity mActivity, Fragment mFragment, List<NameValuePair> Params, String Str_Url) {
        this.mActivity = mActivity;
        this.mFragment = mFragment;
        this.params = Params;
        this.Str_Url = Str_Url;
        mCallBack = (OTPStatusListener)mFragment;
    }

    public LoadOTPStatus(Activity mActivity, List<NameValuePair> Params, String Str_Url) {
        this.mActivity = mActivity;
        this.params = Params;
        this.Str_Url = Str_Url;
        mCallBack = (OTPStatusListener) mActivity;
    }

    @Override
    protected void onPreExecute() {
            // The dialog is shown unconditionally, so onPostExecute can call dialog.isShowing
            // without a null check.
            dialog = AppUtils.progressDialog(mActivity);
            dialog.show();
    }
    @Override
    protected Integer doInBackground(Void... params) {
        // Codes 1 to 6 mirror status codes "01" to "06", 7 means an empty or malformed response, 8
        // the "UH"/"INA" markers and 9 any other response; any exception also gives 6, and an
        // unrecognised status code leaves 0.
        int result = 0;
        TAG = "doInBackground";

        try {
            ConnectionUtil mConnectionUtil = new ConnectionUtil();
            System.out.println("Str_Results Service  Url - " + Str_Url);
            Str_Response = mConnectionUtil.makeServiceCall(Str_Url, ConnectionUtil.GET, this.params,mActivity);

            System.out.println("Results Service Response is - " + Str_Response);

            if ((null != Str_Response) && !Str_Response.equals("UH") && !Str_Response.equals("INA")) {
                try {
                    TAG = "Registration Response";
                    JSONObject mJSONObject = null;
                    mJSONObject = new JSONObject(Str_Response);
                    // A missing "ValidateOTP" array gives null and is treated like an empty one,
                    // result 7.
                    JSONArray mJSONArray = mJSONObject.optJSONArray("ValidateOTP");
                    if (mJSONArray != null && mJSONArray.length() > 0) {

                        // Only the first array element is read; any further elements are ignored.
                        JSONObject objJO = mJSONArray.getJSONObject(0);
                        // optString returns "" for a missing "Status Code", which matches no
                        // branch and leaves result 0.
                        Str_Status = objJO.optString("Status Code");
                        if(Str_Status.equals("01")) {
                            result = 1;
                            // The student id is the third request parameter (index 2), so callers
                            // must put it there.
                            Student_ID = this.params.get(2).getValue();
                        } else if(Str_Status.equals("02")) {
                            result = 2;
                        } else if(Str_Status.equals("03")) {
                            result = 3;
                        } else if(Str_Status.equals("04")) {
                            result = 4;
                        } else if(Str_Status.equals("05")) {
                            result = 5;
                        }  else if(Str_Status.equals("06")) {
                            result = 6;
                        }
                    } else {
                        if (mJSONArray == null || mJSONArray.length() == 0){
                            Log.e(MODULE, TAG + " Empty Response");
                            result = 7;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e(MODULE, TAG + " JSON Exception Occurs : " + e);
                    result = 7;
                }

            } else if (Str_Response.equals("UH") || Str_Response.equals("INA")) {
                result = 8;
            } else {
                result = 9;
                Log.e(MODULE, TAG + " UnknownResponse");
            }

        } catch (Exception e) {
            Log.e(MODULE, TAG + " Exception Occurs - " + e);
            result = 6;
        }
        return result;
    }

    @Override
    protected void onPostExecute(Integer aInt) {
        super.onPostExecute(aInt);
        System.out.println("result : "+ aInt);

        if (dialog.isShowing()) dialog.dismiss();

        // Both branches make the same call, so the listener tells outcomes apart only by aInt.
        if(aInt == 1) {
            mCallBack.onOTPLoaded(true, Str_Msg,aInt,Student_ID);
        } else {
            mCallBack.onOTPLoaded(true, Str_Msg,aInt,Student_ID);
        }
    }
}
