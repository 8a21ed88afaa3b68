package com.alsania.offline.asyncprocesses;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.alsania.apputil.ConnectionUtil;
import com.alsania.apputil.TimeAgoUtil;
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
 * A variant that decides the result from the response's "Status Code" field. Its codes are strings
 * and are converted to Integer before they reach the listener.
 */
public class LoadOfflineMessagesHoly extends AsyncTask<Void, Void, String> {
    public static final String MODULE = "LoadOfflineMessagesAsynClass";
    /**
     * Never assigned, so makeServiceCall always receives null here.
     */
    Activity mActivity;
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
    ArrayList<Messages> Lst_OfflineMessages = new ArrayList<Messages>();
    // declare model object
    Messages objMessagesCls = null;
    String UserId;

    /**
     * The context must implement both OfflineMessagesListener and DownloadMessagesListener.
     */
    public LoadOfflineMessagesHoly(Context context, List<NameValuePair> Params, String url, String UserId) {
        // The field starts non-null, so Params is always assigned.
        if (params != null) {
            params = Params;
        }
        mCallBack = (OfflineMessagesListener) context;
        mCallBackStatus = (DownloadMessagesListener) context;
        this.UserId = UserId;
        Str_Url = url;
    }

    @Override
    protected void onPreExecute() {

        super.onPreExecute();

        mCallBackStatus.onDownloadMessagesLoaded(false);
    }

    @Override
    protected String doInBackground(Void... voids) {

        ConnectionUtil objConnect = new ConnectionUtil();
        System.out.println("Str_OfflineMessages Url - " + Str_Url);
        // Only JSONException is caught below. Any other exception from this task propagates out of
        // doInBackground.
        Str_Response = objConnect.makeServiceCall(Str_Url, ConnectionUtil.GET, params, mActivity);
        System.out.println("Offline Messages Response is - " + Str_Response);

        // An empty body gives "4". A null body makes equalsIgnoreCase throw before
        // TextUtils.isEmpty runs.
        if (Str_Response.equalsIgnoreCase("") || TextUtils.isEmpty(Str_Response)) {

            return "4";

        } else {

            // if result is not empty, then parse the json response
            try {

                JSONObject jsonObject = new JSONObject(Str_Response);

                // check the status
                String status = jsonObject.getString("Status Code");

                // Only "01" is treated as success. "00" and every other code give "2".
                if (status.equals("01")) {

                    // get the messages array here
                    JSONArray currentDateMessagesArray = jsonObject.getJSONArray("CurrentDateMessages");

                    // loop the messages and add the data to the arraylist

                    for (int i = 0; i < currentDateMessagesArray.length(); i++) {

                        // get the object here
                        JSONObject jsonObject1 = currentDateMessagesArray.getJSONObject(i);

                        // get each message details here
                        String PERSONID = jsonObject1.getString("PERSONID");
                        // getString throws on a missing key, which gives "3" for the whole
                        // response.
                        String ID = jsonObject1.getString("ID");
                        // This value is read and discarded, but a missing "TEMPLATE" key still
                        // fails the parse.
                        jsonObject1.getString("TEMPLATE");
                        String SMSSENTDATE = jsonObject1.getString("SMSSENTDATE");
                        String ENDTIME = jsonObject1.getString("ENDTIME");
                        // This value is also discarded, but "CLASSES" must be present.
                        jsonObject1.getString("CLASSES");
                        String CONTENT = jsonObject1.getString("CONTENT");
                        String msgDate = SMSSENTDATE + " " + ENDTIME;
                        // The return value is unused; only an exception thrown here would have an
                        // effect.
                        TimeAgoUtil.covertTimeToText(msgDate);
                        objMessagesCls = new Messages();
                        objMessagesCls.setMessageId(ID);
                        objMessagesCls.setMessage(CONTENT);
                        objMessagesCls.setMessageDate(msgDate);
                        objMessagesCls.setMessageReadStatus(1);
                        // The school code is the first request parameter's value. That parameter
                        // must exist.
                        objMessagesCls.setSchoolCode(params.get(0).getValue());
                        // The user id comes from each item's PERSONID, not from the constructor's
                        // UserId.
                        objMessagesCls.setUserId(PERSONID);
                        /*============== Adding the Message model to Messages List object ===============*/
                        Lst_OfflineMessages.add(objMessagesCls);
                    }

                    // 1 is returned even when the array is empty.
                    return "1";

                } else if (status.equalsIgnoreCase("00")) {


                    return "2";

                } else {

                    return "2";

                }

            } catch (JSONException e) {

                e.printStackTrace();
                // 3 means the JSON did not parse or a required key was missing.
                return "3";

            }
        }
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // pass the status as true , while downloading finished
        // Fragment - true means, remove the progressbar
        // Activity - true means, Loading icon remove
        mCallBackStatus.onDownloadMessagesLoaded(true);
        // Integer.valueOf works because every return path yields one of "1" to "4".
        if (result.equalsIgnoreCase("1")) {

            // after Success loading, return the responsed object
            mCallBack.onOfflineMessagesLoaded(true, Lst_OfflineMessages, Integer.valueOf(result));

        } else {

            // after Error while loading, return the list with the result code
            mCallBack.onOfflineMessagesLoaded(true, Lst_OfflineMessages, Integer.valueOf(result));

        }
    }
}
