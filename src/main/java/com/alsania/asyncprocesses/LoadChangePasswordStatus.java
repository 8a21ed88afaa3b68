/*
 * Queries a URL in the background for a status code while a progress dialog is shown, and passes
 * the resulting integer to a ChangePasswordListener. The listener is the fragment or the activity,
 * depending on the constructor. doInBackground maps the reply to codes 0 to 9, and onPostExecute
 * forwards that code with the first argument set to true.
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
import com.alsania.listeners.ChangePasswordListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadChangePasswordStatus extends AsyncTask<Void, Void, Integer> {

    Activity mActivity ;
    ProgressDialog mProgressDialog ;
    String Str_Status = "" ;
    String Str_Code = "" ;
    String Str_ErrorMsg = "" ;
    String Str_Msg = "" ;
    String Str_Response = "" ;
    String Str_Url = "" ;
    Dialog dialog = null ;
    List<NameValuePair> params = new ArrayList<NameValuePair>(2);
    Fragment mFragment ;
    public static final String MODULE ="LoadUserStatus" ;
    public static String TAG ="" ;
    ChangePasswordListener mCallBack ;
    String Student_ID = "" ;

    public LoadChangePasswordStatus(Activity mActivity, Fragment mFragment, List<NameValuePair> Params, String Str_Url){
        this.mActivity = mActivity ;
        this.mFragment = mFragment ;
        this.params = Params ;
        this.Str_Url = Str_Url ;
        // The fragment must implement ChangePasswordListener, or this cast throws. The second
        // constructor requires the same of the activity.
        this.mCallBack = (ChangePasswordListener)mFragment ;
    }
    public LoadChangePasswordStatus(Activity mActivity,List<NameValuePair> Params,String Str_Url){
        this.mActivity = mActivity ;
        this.params = Params ;
        this.Str_Url = Str_Url ;
        this.mCallBack = (ChangePasswordListener)mActivity ;
    }

    @Override
    protected void onPreExecute() {
        dialog = AppUtils.progressDialog(mActivity);
        dialog.show();
    }
    @Override
    protected Integer doInBackground(Void... arg0) {

        // The result starts at 6, so an exception reaching the outer catch also reports 6, the
        // same as a Status Code of 06.
        int result = 6;
        TAG = "doInBackground" ;
        try{
            ConnectionUtil conUtil = new ConnectionUtil();
            System.out.println("Str_Results" +" Service  Url - "+Str_Url);
            String response = conUtil.makeServiceCall(Str_Url, ConnectionUtil.GET, params,mActivity);
            System.out.println("Results" +" Service Response is - "+response);

            // A non-null reply other than UH or INA is parsed as JSON, and its Status Code field
            // is read. optString returns an empty string for a missing field, which falls through
            // to code 0.
            if(response != null && !response.equals("UH") && !response.equals("INA")){
                try{
                    TAG = "Registration Response";
                    JSONObject jsonObj = new JSONObject(response);

                    Str_Status = jsonObj.optString("Status Code");
                    // Status Codes 01 to 06 map to 1 to 6; for example, "04" gives 4. An unlisted
                    // code gives 0, and invalid JSON gives 7.
                    if(Str_Status.equals("01")){
                        result = 1 ;
                    }else if (Str_Status.equals("02")){
                        result = 2 ;
                    }else if (Str_Status.equals("03")){
                        result = 3 ;
                    }else if (Str_Status.equals("04")){
                        result = 4 ;
                    }else if (Str_Status.equals("05")){
                        result = 5 ;
                    }else if (Str_Status.equals("06")){
                        result = 6 ;
                    }else {
                        // Unrecognised status code
                        result = 0 ;
                    }
                }catch (JSONException ex){
                    ex.printStackTrace();
                    Log.e(MODULE,TAG +" JSON Exception Occurs : "+ex);
                    result = 7 ;
                }
            }else if(response.equals("UH") || response.equals("INA")){
                result = 8 ;
            }else {
                Log.e(MODULE,TAG+" UnknownResponse");
                result = 9 ;
            }
        }catch(Exception ex){
            Log.e(MODULE,TAG+" Exception Occurs - "+ex);
        }
        return result;
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        System.out.println("result : "+result);
        // The dialog from onPreExecute is always closed first. The listener then receives the
        // integer code as its third argument.
        if(dialog.isShowing()) dialog.dismiss();
        if (result == 1)
            mCallBack.onPasswordChangedListener(true,Str_Msg,result);
        else mCallBack.onPasswordChangedListener(true,Str_Msg,result);
    }
}
