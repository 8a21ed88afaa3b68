/*
 * Downloads the current-date messages from a web service on a background thread and turns them
 * into Messages models. onPreExecute tells the status listener that loading began. doInBackground
 * makes a GET call, parses the CurrentDateMessages array and reduces every outcome to an integer
 * code. onPostExecute first reports completion to the status listener, then hands the list and
 * that code to the data listener. The list is filled on the worker thread and read only after
 * doInBackground returns, and an AsyncTask instance can be executed just once, so the list is
 * never reset between runs.
 */
package com.alsania.offline.asyncprocesses;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.alsania.apputil.ConnectionUtil;
import com.alsania.models.Messages;
import com.alsania.offline.listeners.DownloadMessagesListener;
import com.alsania.offline.listeners.OfflineMessagesListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result codes: 1 means the list was filled, 2 means the array was missing or empty, 4 means the
 * service call returned "UH" or "INA", 5 means a JSON parse failure, and 6 means any other
 * exception.
 */
public class LoadOfflineMessages extends AsyncTask<Void, Void, Integer> {
    public static final String MODULE = "LoadOfflineMessagesAsynClass";
    Activity mActivity;
    Fragment mFragment;
    // These are declared for callbacks
    OfflineMessagesListener mCallBack;
    // These are declared for downloading status callbacks
    DownloadMessagesListener mCallBackStatus;
    // TAG String
    public static String TAG = "";
    // Declare Fields
    String Str_Status = "", Str_Code = "", Str_ErrorMsg = "", Str_Msg = "", Str_Response = "", Str_Url = "";
    // declare List for adding key-value passing parameters
    List<NameValuePair> params = new ArrayList<NameValuePair>(2);
    /**
     * Filled in doInBackground and passed to the listener whatever the code is. After a mid-loop
     * JSON error it can hold the items parsed before the failure.
     */
    ArrayList<Messages> Lst_OfflineMessages = new ArrayList<Messages>();
    // declare model object
    Messages objMessagesCls = null;
    /**
     * Set only by the Context constructor. With the other constructors it stays null, and every
     * parsed message gets a null user id.
     */
    String UserId;

    ////////////////////////////////////////
// CONSTRUCTOR USED PASS CALLER - Fragment
//////////////////////////////////////

    public LoadOfflineMessages(Activity activity, Fragment fragment, List<NameValuePair> Params, String url) {
        this.mActivity = activity;
        this.mFragment = fragment;
        if (params != null) {
            params = Params;
        }
        // Casts at construction time. The activity must implement OfflineMessagesListener and the
        // fragment DownloadMessagesListener, or a ClassCastException is thrown here rather than at
        // execute time.
        mCallBack = (OfflineMessagesListener) activity;
        mCallBackStatus = (DownloadMessagesListener) fragment;
        Str_Url = url;
    }

    //////////////////////////
    // CONSTRUCTOR USED PASS CALLER - Activity
    /////////////////////////
    public LoadOfflineMessages(Activity activity, List<NameValuePair> Params, String url) {
        this.mActivity = activity;
        if (params != null) {
            params = Params;
        }
        mCallBack = (OfflineMessagesListener) activity;
        mCallBackStatus = (DownloadMessagesListener) activity;
        Str_Url = url;
    }

    /**
     * Leaves mActivity null, so doInBackground passes null as the last argument of
     * makeServiceCall.
     */
    public LoadOfflineMessages(Context context, List<NameValuePair> Params, String url,String UserId) {
        if (params != null) {
            params = Params;
        }
        mCallBack = (OfflineMessagesListener) context;
        mCallBackStatus = (DownloadMessagesListener) context;
        this.UserId = UserId;
        Str_Url = url;
    }

    /////////////////////////////
    // DOWNLOADING STARTED ONLY
    /////////////////////////////

    @Override
    protected void onPreExecute() {
        // pass the status as false , while downloading started
        // Fragment - false means, make visible the progressbar
        // Activity - false means, Loading icon visible
        mCallBackStatus.onDownloadMessagesLoaded(false);
    }


    ////////////////////////////////////////
/// DOWNLOADING PROCESS - MAKE NETWORK PROCESS
//////////////////////////////////////////
    @Override
    protected Integer doInBackground(Void... voids) {
        // TAG is static, so every instance shares and overwrites the same value used in the log
        // lines.
        TAG = "doInBackground";
        try {
            /////////////////////////////////
            // Passes Parameters To Service
            /////////////////////////////////
            ConnectionUtil objConnect = new ConnectionUtil();
            System.out.println("Str_OfflineMessages Url - " + Str_Url);
            // A null response skips the parse branch and reaches the else-if, whose equals call
            // throws. The outer catch then returns 6.
            Str_Response = objConnect.makeServiceCall(Str_Url, ConnectionUtil.GET, params, mActivity);
            System.out.println("Offline Messages Response is - " + Str_Response);
            /*<<<<<<<<<JSON Parsing for Array Response>>>>>>>>>>>>>*/
            if (Str_Response != null && !Str_Response.equals("UH")
                    && !Str_Response.equals("INA")) {
                try {
                    TAG = "Offline Messages Response";
                    JSONObject jsonObj = new JSONObject(Str_Response);

                    /*============== Getting Messages Array ===============*/
                    JSONArray offlineMessagesArray = jsonObj.optJSONArray("CurrentDateMessages");
                    // A missing key (optJSONArray gives null) and an empty array both end in code
                    // 2.
                    if (offlineMessagesArray != null && offlineMessagesArray.length() > 0) {

                        if (offlineMessagesArray.length() > 0) {
                            for (int i = 0; i < offlineMessagesArray.length(); i++) {
                                JSONObject item = offlineMessagesArray.getJSONObject(i);
                                objMessagesCls = new Messages();
                                objMessagesCls.setMessageId(item.getString("ID"));
                                objMessagesCls.setMessage(item.getString("CONTENT"));
                                // The stored date is the SMSSENTDATE value, one space, then the
                                // ENDTIME value. Either key being absent throws JSONException and
                                // yields code 5.
                                objMessagesCls.setMessageDate(item.getString("SMSSENTDATE") + " " + item.getString("ENDTIME"));
                                objMessagesCls.setMessageReadStatus(1);
                                // Takes the value of the first request parameter as the school
                                // code, so callers must put it first. An empty parameter list
                                // throws here, and the outer catch returns 6.
                                objMessagesCls.setSchoolCode(params.get(0).getValue());
                                objMessagesCls.setUserId(UserId);
                                /*============== Adding the Message model to Messages List object ===============*/
                                Lst_OfflineMessages.add(objMessagesCls);
                            }
                            // Returned only after every array element has parsed and been added.
                            return 1;
                        } else if (offlineMessagesArray.length() == 0) {
                            Str_Msg = Str_Status;
                            return 2;
                        } else {
                            return 0;
                        }

                    } else {
                        // THERE IS NO DATA
                        Str_Msg = Str_Status;
                        return 2;
                    }

                }
                /*============== JSON Exception is thrown Here ===============*/
                catch (JSONException e) {
                    e.printStackTrace();
                    Str_Msg = "Unknown Response";
                    Log.e(MODULE, TAG + " Exception Occurs : " + e);
                    // Covers malformed JSON as well as any element lacking one of the read keys.
                    return 5;
                }

            } else if (Str_Response.equals("UH") || Str_Response.equals("INA")) {
                // Internet unavailable
                Str_Msg = "Internet is unavailable.Check your settings.";
                Log.e(MODULE, TAG + Str_Status);
                // Str_Status is never reassigned in this class, so this log line holds only the
                // TAG text.
                return 4;
            } else {
                // UNKNOWN ISSUE
                Log.e(MODULE, TAG + " UnknownResponse");
                Str_Msg = "Unknown Response";
                return 3;
            }
        } catch (Exception e) {
            Log.e(MODULE, TAG + " Exception Occurs - " + e);
            Str_Msg = "Internet is unavailable.";
            // Catches non-JSON failures such as the null response or the empty-parameter case
            // above, and gives them the same message regardless of cause.
            return 6;
        }
    }

    ///////////////////////////////////////////////////
/// AFTER COMPLETING THE BACKGROUND PROCESS
/////////////////////////////////////////////////
    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        System.out.println("result : " + result);
        // pass the status as true , while downloading finished
        // Fragment - true means, remove the progressbar
        // Activity - true means, Loading icon remove
        mCallBackStatus.onDownloadMessagesLoaded(true);
        // Both branches make the same call with true as the first argument; the caller tells
        // success from failure only by the result code.
        if (result == 1) {
            // after Success loading, return the responsed object
            mCallBack.onOfflineMessagesLoaded(true, Lst_OfflineMessages, result);
        } else {
            // after Error while loading, return the list with the result code
            mCallBack.onOfflineMessagesLoaded(true, Lst_OfflineMessages, result);
        }
    }

}
