/*
 * Fetches the current day's messages for ActivityMessagesHoly from a web service and builds a
 * MessagesWithLimitBean for each, with a relative "time ago" text. The list and a status text go
 * to an OnMessagesWithLimitLoadedListener. doInBackground returns a string code from "1" to "4",
 * and onPostExecute maps each code to a message. No progress dialog is used.
 */
package com.alsania.asyncprocesses;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.alsania.apputil.ConnectionUtil;
import com.alsania.apputil.TimeAgoUtil;
import com.alsania.listeners.OnMessagesWithLimitLoadedListener;
import com.alsania.models.MessagesWithLimitBean;
import com.alsania.view.activities.ActivityMessagesHoly;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadMessagesWithLimit extends AsyncTask<Void, Void, String> {

    private String mStrUrl;
    private List<NameValuePair> mParams;
    private ActivityMessagesHoly mActivityMessagesHoly;
    private OnMessagesWithLimitLoadedListener onMessagesWithLimitLoadedListener;

    private static final String MODULE = "Load_Messages";
    /**
     * This field is static, so every instance shares it.
     */
    private static String TAG = "";
    private String mStrResponse = "";
    /**
     * The list starts empty for each task and is filled only when the "CurrentDateMessages" key is
     * present.
     */
    private List<MessagesWithLimitBean> mMessagesWithLimitList = new ArrayList<MessagesWithLimitBean>();



    public LoadMessagesWithLimit(String strUrl, List<NameValuePair> params,ActivityMessagesHoly activityMessagesHoly, OnMessagesWithLimitLoadedListener mOnMessagesWithLimitLoadedListener) {
        super();
        mStrUrl = strUrl;
        mParams = params;
        mActivityMessagesHoly = activityMessagesHoly;
        onMessagesWithLimitLoadedListener = mOnMessagesWithLimitLoadedListener;
    }

    @Override
    protected String doInBackground(Void... voids) {
        TAG = "Background Loading messages";
        Log.d(TAG, MODULE);
        String result = "";

        ConnectionUtil mConnectionUtil = new ConnectionUtil();
        // The activity is passed as the context for the connection helper.
        mStrResponse = mConnectionUtil.makeServiceCall(mStrUrl, ConnectionUtil.GET, mParams, mActivityMessagesHoly);

        // An empty response becomes code "4" without any parsing.
        if(!mStrResponse.equalsIgnoreCase("") && !TextUtils.isEmpty(mStrResponse)) {
            JSONObject mJSONObject = null;
            try {
                mJSONObject = new JSONObject(mStrResponse);
                if (mJSONObject.has("CurrentDateMessages")) {
                    JSONArray mJSONArray = mJSONObject.getJSONArray("CurrentDateMessages");
                    // The code is set before the loop, so an empty array still reports "success"
                    // with an empty list.
                    result = "1";
                    for (int i = 0; i < mJSONArray.length(); i++) {
                        JSONObject mJsonObject = mJSONArray.getJSONObject(i);
                        String personId = mJsonObject.getString("PERSONID");
                        // Key and read status are not in the response and are stored as empty
                        // strings.
                        String messageKey = "";
                        String template = mJsonObject.getString("TEMPLATE");
                        String smsSentDate = mJsonObject.getString("SMSSENTDATE");
                        String endTime = mJsonObject.getString("ENDTIME");
                        String messageContent = mJsonObject.getString("CONTENT");
                        String messageReadStatus = "";
                        // Date and end time are joined with one space, so "D" and "T" give "D T",
                        // which TimeAgoUtil.covertTimeToText turns into the relative text.
                        String sentDateTime =  smsSentDate +  " " + endTime;
                        String messageTimeAgo = TimeAgoUtil.covertTimeToText(sentDateTime);

                        MessagesWithLimitBean mMessagesWithLimitBean = new MessagesWithLimitBean(personId,messageKey,template,smsSentDate,
                                endTime,messageReadStatus,messageContent,messageTimeAgo);

                        mMessagesWithLimitList.add(mMessagesWithLimitBean);
                    }
                } else {
                    // A JSON object without the key is reported as no messages available.
                    result = "2";
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // This covers malformed JSON or a missing field in any item; items added before
                // the failure stay in the list.
                result = "3";
            }
        } else {
            result = "4";
        }

        return result;
    }

    @Override
    protected void onPostExecute(String aString) {
        super.onPostExecute(aString);

        // Every branch passes true and the list, so the listener tells outcomes apart only by the
        // text, and codes "3" and "4" share the same text.
        if(aString.equalsIgnoreCase("1")) {
            onMessagesWithLimitLoadedListener.onMessagesLoaded(true,mMessagesWithLimitList,"success",true);
        } else if(aString.equalsIgnoreCase("2")) {
            onMessagesWithLimitLoadedListener.onMessagesLoaded(true,mMessagesWithLimitList,"No Messages Available",true);
        } else if(aString.equalsIgnoreCase("3")) {
            onMessagesWithLimitLoadedListener.onMessagesLoaded(true,mMessagesWithLimitList,"Failed to load messages",true);
        } else if(aString.equalsIgnoreCase("4")) {
            onMessagesWithLimitLoadedListener.onMessagesLoaded(true,mMessagesWithLimitList,"Failed to load messages",true);
        } else {
            onMessagesWithLimitLoadedListener.onMessagesLoaded(true,mMessagesWithLimitList,"Unknown response",true);
        }

    }
}
