package com.alsania.asyncprocesses;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.alsania.apputil.AppUtils;
import com.alsania.apputil.ConnectionUtil;
import com.alsania.listeners.UserStatusListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Background task that posts params to Str_Url and maps the server's "Status Code" to an integer
 * result passed to the listener. One instance runs once; the dialog is created in onPreExecute and
 * dismissed before the callback.
 */
public class LoadUserStatus extends AsyncTask<Void, Void, Integer> {

    public static final String MODULE = "LoadUserStatus";

    Activity mActivity;
    Fragment mFragment;
    UserStatusListener mCallBack;
    ProgressDialog mProgressDialog;
    String Str_Status = "", Str_Code = "", Str_ErrorMsg = "", Str_Msg = "", Str_Response = "", Str_Url = "";
    Dialog dialog = null;
    public static String TAG = "";
    List<NameValuePair> params = new ArrayList<>(2);
    String Student_ID = "";

    /**
     * The fragment must implement UserStatusListener, or this cast throws ClassCastException at
     * construction.
     */
    public LoadUserStatus(Activity context, Fragment fragment, List<NameValuePair> Params, String url) {
        mActivity = context;
        mFragment = fragment;
        params = Params;
        Str_Url = url;
        mCallBack = (UserStatusListener) fragment;
    }

    /**
     * With this constructor the activity itself must implement UserStatusListener.
     */
    public LoadUserStatus(Activity context, List<NameValuePair> Params, String url) {
        mActivity = context;
        params = Params;
        Str_Url = url;
        mCallBack = (UserStatusListener) context;
    }

    @Override
    protected void onPreExecute() {
        dialog = AppUtils.progressDialog(mActivity);
        dialog.show();
    }

    @Override
    protected Integer doInBackground(Void... urls) {
        TAG = "doInBackground";
        // This default is replaced on every path below. An exception that escapes ends with
        // result 8.
        int result = 6;
        //result Values are
        //0 - Unknown Status Code
        //1 - Login Success/Fetching the Details Success
        //2 - No Record Found
        //3 - Duplicate Found
        //4 - Invalid
        //5 - Updation Failed
        //6 - Updation Success
        //7 - JSON Exception or Empty Response while fetching the values from Json
        //8 - Unknown Response when fetching the Results
        //9 - Status Code 09
        //--------------
        try {
            ConnectionUtil sh = new ConnectionUtil();
            // Making a request to url and getting response
            System.out.println("Str_Results Service  Url - " + Str_Url);
            // ConnectionUtil.GET puts params in the query string. mActivity is passed through to it.
            String jsonStr = sh.makeServiceCall(Str_Url, ConnectionUtil.GET, params, mActivity);

            System.out.println("Results Service Response is - " + jsonStr);
            // "UH" and "INA" are sentinel replies from makeServiceCall. They are handled like a
            // null reply and end with result 8.
            if (jsonStr != null && !jsonStr.equals("UH") && !jsonStr.equals("INA")) {
                try {
                    TAG = "Registration Response";
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    // Only the first element of the "ForgotPassword" array is read. Any further
                    // entries are ignored.
                    JSONArray jArray = jsonObj.optJSONArray("ForgotPassword");
                    if (jArray != null && jArray.length() > 0) {
                        JSONObject c = jArray.getJSONObject(0);
                        // Codes are compared as exact two-character strings, so "1" instead of
                        // "01" falls through to result 0.
                        Str_Status = c.optString("Status Code");
                        if (Str_Status.equals("01")) {
                            result = 1;//Success
                            // Student_ID is filled only for code "01". For every other result it
                            // stays "".
                            Student_ID = c.optString("StudentId");
                        } else if (Str_Status.equals("02")) {
                            result = 2;//No Record Found
                        } else if (Str_Status.equals("03")) {
                            result = 3;//Duplicate Found
                        } else if (Str_Status.equals("04")) {
                            result = 4;//Invalid
                        } else if (Str_Status.equals("05")) {
                            result = 5;//Updation Failed
                        } else if (Str_Status.equals("06")) {
                            result = 6;//Updation Success
                        } else if (Str_Status.equals("09")) {
                            result = 9;
                        } else {
                            result = 0;//Invalid
                        }
                    } else if (jArray == null || jArray.length() == 0) {
                        Log.e(MODULE, TAG + " Empty Response");
                        result = 7;
                    }
                } catch (JSONException e) {
                    if (dialog.isShowing())
                        dialog.dismiss();
                    result = 7;
                    e.printStackTrace();
                    Log.e(MODULE, TAG + " JSON Exception Occurs : " + e);
                }
            } else {
                if ("UH".equals(jsonStr) || "INA".equals(jsonStr)) {
                    if (dialog.isShowing())
                        dialog.dismiss();
                } else {
                    if (dialog.isShowing())
                        dialog.dismiss();
                    Log.e(MODULE, TAG + " UnknownResponse");
                }
                // Reached for null, "UH" or "INA" alike. The listener cannot tell these apart.
                result = 8;
            }
        } catch (Exception ex) {
            // Non-JSON failures end with result 8.
            if (dialog.isShowing())
                dialog.dismiss();
            result = 8;
            Log.e(MODULE, TAG + " Exception Occurs - " + ex);
        }
        return result;
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        System.out.println("result : " + result);
        //result Values are
        //1 - Login Success/Fetching the Details Success
        //2 - No Record Found
        //3 - Duplicate Found
        //4 - Invalid
        //5 - Updation Failed
        //6 - Updation Success
        //7 - JSON Exception or Empty Response while fetching the values from Json
        //8 - Unknown Response when fetching the Results
        if (dialog.isShowing()) {
            dialog.dismiss();
        }

        // Both branches pass the same arguments. The listener must branch on result, not on the
        // boolean.
        if (result == 1) {
            mCallBack.onUserDetailsLoaded(true, Student_ID, Str_Msg, result);
        } else {
            mCallBack.onUserDetailsLoaded(true, Student_ID, Str_Msg, result);
        }
    }


}
