/*
 * Sends a password-change request to the server in the background and reports the outcome to a
 * ChangePasswordListener. The listener is the fragment, or the activity itself when the
 * activity-only constructor is used. doInBackground turns the response into an integer code, and
 * onPostExecute gives the success message only for code 1. The constructor used decides whether a
 * progress dialog appears.
 */
package com.alsania.asyncprocesses;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.alsania.apputil.AppUtils;
import com.alsania.apputil.ConnectionUtil;
import com.alsania.listeners.ChangePasswordListener;
import com.alsania.models.GalleryList;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadChangePassword extends AsyncTask<Void, Void, Integer> {

    Activity mActivity ;
    Context mContext ;
    Fragment mFragment ;
    ProgressDialog mProgressDialog ;
    String Str_Status = "" ;
    String Str_Code = "" ;
    String Str_ErrorMsg = "" ;
    String Str_Msg = "" ;
    String Str_Response = "" ;
    String Str_Url = "" ;
    Dialog dialog = null ;
    List<NameValuePair> params = new ArrayList<NameValuePair>(2);
    ArrayList<GalleryList> objGalleryList = new ArrayList<GalleryList>() ;
    boolean call_status,network_flag;
    public static final String MODULE ="LoadChangePassword" ;
    /**
     * Static, so one value is shared across all instances. doInBackground reassigns it to label
     * the log lines of the current stage.
     */
    public static String TAG ="" ;
    ChangePasswordListener mCallBack ;

    public LoadChangePassword(Activity mActivity,Context mContext,Fragment mFragment,List<NameValuePair> Params,String Str_Url){
        this.mActivity = mActivity ;
        this.mContext = mContext ;
        this.mFragment = mFragment ;
        this.params = Params ;
        this.call_status = true ;
        this.Str_Url = Str_Url ;
        // The fragment must implement ChangePasswordListener, or this cast throws. This
        // constructor always shows the progress dialog.
        this.mCallBack = (ChangePasswordListener)mFragment ;
    }
    public LoadChangePassword(Activity mActivity,Fragment mFragment,List<NameValuePair> Params,
                              boolean network_flag,String Str_Url,boolean call_status){
        this.mActivity = mActivity ;
        this.mFragment = mFragment ;
        this.params = Params ;
        this.Str_Url = Str_Url ;
        this.network_flag = network_flag ;
        this.call_status = call_status ;
        this.mCallBack = (ChangePasswordListener)mFragment ;
    }

    /**
     * call_status stays false here, so no dialog is shown or dismissed. The activity must
     * implement ChangePasswordListener.
     */
    public LoadChangePassword(Activity mActivity,List<NameValuePair> Params,String Str_Url){
        this.mActivity = mActivity ;
        this.params = Params ;
        this.Str_Url = Str_Url ;
        this.mCallBack = (ChangePasswordListener)mActivity ;
    }

    @Override
    protected void onPreExecute() {
        // The dialog is created only when call_status is true, and onPostExecute checks the same
        // flag before dismissing it.
        if (call_status){
            dialog = AppUtils.progressDialog(mActivity);
            dialog.show();
        }
    }

    @Override
    protected Integer doInBackground(Void... arg0) {

        TAG = "doInBackground" ;
        try{
            ConnectionUtil conUtil = new ConnectionUtil();
            System.out.println("Str_Change_password"+" Service  Url - "+Str_Url);
            Str_Response = conUtil.makeServiceCall(Str_Url, ConnectionUtil.GET, params,mActivity);
            System.out.println("Change_password"+" Service Response is - "+Str_Response);

            // The responses UH and INA give code 4 with a no-internet message. Any other non-null
            // text is parsed as JSON.
            if(Str_Response != null && !Str_Response.equals("UH") && !Str_Response.equals("INA")){
                try{
                    TAG="Change_password Response";
                    JSONObject jsonObj = new JSONObject(Str_Response);
                    String statusCode = jsonObj.optString("Status Code");

                    // A Status Code of 01 gives 1. Code 07 and every other value give 2, and text
                    // that is not valid JSON gives 5.
                    if (statusCode.equals("01")){
                        return 1 ;
                    }else if (statusCode.equals("07")){
                        return 2 ;
                    }
                    else return 2 ;
                }catch (JSONException ex){

                    Str_Msg = "Unknown Response";
                    ex.printStackTrace();
                    Log.e(MODULE,TAG +" Exception Occurs : "+ex);
                    return 5 ;
                }
            }else if(Str_Response.equals("UH") || Str_Response.equals("INA")){

                Str_Msg = "Internet is unavailable.Check your settings.";
                Log.e(MODULE,TAG+Str_Status);
                return 4 ;
            }else {
                Str_Msg = "Unknown Response";
                Log.e(MODULE,TAG+" UnknownResponse");
                return 3 ;
            }
        }catch(Exception ex){
            Str_Msg = "Internet is unavailable.";
            Log.e(MODULE,TAG+" Exception Occurs - "+ex);
            return 6 ;
        }
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        System.out.println("result : "+result);
        if(call_status) {
            if (dialog.isShowing()) dialog.dismiss();
        }
        // The first listener argument is always true. Only result 1 carries the success text, and
        // codes 2 to 6 all get the same failure text, so the third argument is what tells the
        // causes apart.
        if (result == 1)
            mCallBack.onPasswordChangedListener(true,"Password Changed Successfully.!",result);
        else mCallBack.onPasswordChangedListener(true,"Password updated failed!, Try Later.!!",result);

    }
}
