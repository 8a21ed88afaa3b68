package com.alsania.offline.asyncprocesses;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.alsania.apputil.ConnectionUtil;
import com.alsania.models.Homework;
import com.alsania.offline.listeners.DownloadHomeworksListener;
import com.alsania.offline.listeners.OfflineHomeworksListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This Class is Asynchronous Class which is used to fetch the homeworks by passing parameters
 * to the web service through network call
 * Note : You should override onPreExecute(), onPostExecute(),
 * doInBackground() methods.
 * <p/>
 * And also you should call .execute() method to get response
 */

public class LoadOfflineHomeworks extends AsyncTask<Void, Void, Integer> {

    //////////////////////////////
    //    CLASS DECLARATION     //
    /////////////////////////////

    public static final String MODULE = "LoadOfflineHomeworksAsynClass";
    /**
     * Only the Activity and Fragment constructors set this. The Context constructor leaves it
     * null, and it is still passed to makeServiceCall.
     */
    Activity mActivity;
    Fragment mFragment;
    // These are declared for callbacks
    OfflineHomeworksListener mCallBack;
    // These are declared for downloading status callbacks
    DownloadHomeworksListener mCallBackStatus;
    // TAG String
    public static String TAG = "";
    // Declare Fields
    String Str_Status = "", Str_Code = "", Str_ErrorMsg = "", Str_Msg = "", Str_Response = "", Str_Url = "";
    // declare List for adding key-value passing parameters
    List<NameValuePair> params = new ArrayList<NameValuePair>(2);
    /**
     * Filled by doInBackground and handed to the listener whatever the result code. If parsing
     * fails partway, it keeps the items added before the failure.
     */
    ArrayList<Homework> Lst_OfflineHomework = new ArrayList<Homework>();
    /**
     * Set only by the Context constructor; otherwise every parsed Homework gets a null user id.
     */
    String UserId;
    // declare model object
    Homework objHomeworkCls = null;

    ////////////////////////////////////////
    // CONSTRUCTOR USED PASS CALLER - Fragment
    //////////////////////////////////////

    public LoadOfflineHomeworks(Activity activity,Fragment fragment, List<NameValuePair> Params, String url) {
        this.mActivity = activity;
        this.mFragment = fragment;
        // This tests the field, not the argument. The field starts as a non-null list, so Params
        // always replaces it, even when Params is null.
        if (params != null) {
            params = Params;
        }
        // The activity must implement OfflineHomeworksListener, or this cast throws
        // ClassCastException.
        mCallBack = (OfflineHomeworksListener) activity;
        // Progress callbacks go to the fragment, which must implement DownloadHomeworksListener.
        mCallBackStatus = (DownloadHomeworksListener) fragment;
        Str_Url = url;
    }

    //////////////////////////
    // CONSTRUCTOR USED PASS CALLER - Activity
    /////////////////////////
    public LoadOfflineHomeworks(Activity activity, List<NameValuePair> Params, String url) {
        this.mActivity = activity;
        if (params != null) {
            params = Params;
        }
        mCallBack = (OfflineHomeworksListener) activity;
        // With no fragment, the activity must implement both listeners.
        mCallBackStatus = (DownloadHomeworksListener) activity;
        Str_Url = url;
    }
    //////////////////////////
    // CONSTRUCTOR USED PASS CALLER - Context
    /////////////////////////
    public LoadOfflineHomeworks(Context context, List<NameValuePair> Params, String url,String userId) {
        // The field is already non-null, so Params is always assigned here.
        if (params != null) {
            params = Params;
        }
        // The context must implement both listener interfaces, usually an Activity or Service.
        mCallBack = (OfflineHomeworksListener) context;
        mCallBackStatus = (DownloadHomeworksListener) context;
        Str_Url = url;
        UserId=userId;
    }


    /////////////////////////////
    // DOWNLOADING STARTED ONLY
    /////////////////////////////

    @Override
    protected void onPreExecute() {
        // pass the status as false , while downloading started
        // Fragment - false means, make visible the progressbar
        // Activity - false means, Loading icon visible
        mCallBackStatus.onDownloadHomeworksLoaded(false);
    }

    ////////////////////////////////////////
/// DOWNLOADING PROCESS - MAKE NETWORK PROCESS
//////////////////////////////////////////
    @Override
    protected Integer doInBackground(Void... voids) {
        // TAG is static, so concurrent instances of this task overwrite each other's log prefix.
        TAG = "doInBackground";
        try {
            /////////////////////////////////
            // Passes Parameters To Service
            /////////////////////////////////
            ConnectionUtil objConnect = new ConnectionUtil();
            // "UH" and "INA" are sentinel strings from this call, checked below.
            Str_Response = objConnect.makeServiceCall(Str_Url, ConnectionUtil.GET, params, mActivity);
            System.out.println("Offline Homeworks Response is - " + Str_Response);
            /*<<<<<<<<<JSON Parsing for Array Response>>>>>>>>>>>>>*/
            if (Str_Response != null && !Str_Response.equals("UH")
                    && !Str_Response.equals("INA")) {
                try {
                    TAG = "Homeworks Response";
                    // A body that is not a JSON object throws JSONException here, which gives
                    // result 5.
                    JSONObject jsonObj = new JSONObject(Str_Response);

                    /*============== Getting Home works Array ===============*/
                    JSONArray offlineHomeworksArray = jsonObj.optJSONArray("HomeWork");
                    // optJSONArray returns null when "HomeWork" is absent or not an array. Absent,
                    // non-array and empty all give result 2.
                    if(offlineHomeworksArray!=null && offlineHomeworksArray.length()>0)
                    {
                        if (offlineHomeworksArray != null && offlineHomeworksArray.length() > 0) {
                            for (int i = 0; i < offlineHomeworksArray.length(); i++) {
                                // getJSONObject and getString throw when an element or key is
                                // missing. That aborts the whole loop with result 5, keeping the
                                // items already added.
                                JSONObject item = offlineHomeworksArray.getJSONObject(i);
                                objHomeworkCls = new Homework();
                                objHomeworkCls.setDate(item.getString("HOMEWORKDATE"));
                                objHomeworkCls.setSubject(item.getString("SUBJECTNAME"));
                                objHomeworkCls.setDescription(item.getString("DESCRIPTION"));
                                objHomeworkCls.setFileName(item.getString("FILENAME"));
                                objHomeworkCls.setFilePath(item.getString("PATH"));
                                // Every downloaded homework starts with status "0".
                                objHomeworkCls.setStatus("0");
                                objHomeworkCls.setUserId(UserId);
                                /*============== Adding the Home work model to Homeworks List object ===============*/
                                Lst_OfflineHomework.add(objHomeworkCls);
                            }
                            // 1 means at least one homework was parsed.
                            return 1;
                        } else if (offlineHomeworksArray.length() == 0) {
                            Str_Msg = Str_Status;
                            return 2;
                        } else {
                            return 0;
                        }
                    }else{
                        // THERE IS NO DATA
                        Str_Msg = Str_Status;
                        // 2 means no homework data. Str_Status is never assigned, so Str_Msg
                        // becomes "".
                        return 2;
                    }

                }
                /*============== JSON Exception is thrown Here ===============*/
                catch (JSONException e) {
                    e.printStackTrace();
                    Str_Msg = "Unknown Response";
                    Log.e(MODULE, TAG + " Exception Occurs : " + e);
                    // 5 means the response was not the expected JSON.
                    return 5;
                }

            } else if (Str_Response.equals("UH") || Str_Response.equals("INA")) {
                // Internet unavailable
                Str_Msg = "Internet is unavailable.Check your settings.";
                Log.e(MODULE, TAG + Str_Status);
                // 4 means the connection helper reported no network.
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
            // A null response reaches here: the equals call above throws NullPointerException, so
            // null gives 6, not 3.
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
        mCallBackStatus.onDownloadHomeworksLoaded(true);
        // Both branches make the same call. The listener must tell success from failure by the
        // code: 1 ok, 2 empty, 4 no network, 5 bad JSON, 6 exception.
        if (result == 1) {
            // after Success loading, return the responsed object
            mCallBack.onOfflineHomeworksLoaded(true, Lst_OfflineHomework, result);
        } else {
            // after Error while loading, return the list with the result code
            mCallBack.onOfflineHomeworksLoaded(true, Lst_OfflineHomework, result);
        }
    }

}
