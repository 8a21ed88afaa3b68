/*
 * Fetches the server's date and time for FragmentAddLeaveRequest, which is also the
 * ServerDateTimeListener. It shows the caller's dialog if one was given and reads the "Table1"
 * array from the JSON reply. It keeps the Date and Time of the last row and reports success only
 * when both are non-empty. The dialog is never dismissed here, so closing it is up to the caller.
 */
package com.alsania.asyncprocesses;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.alsania.apputil.ConnectionUtil;
import com.alsania.listeners.ServerDateTimeListener;
import com.alsania.view.fragments.FragmentAddLeaveRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoadServerDateTime extends AsyncTask<Void, Void, String> {
    private static final String MODULE = "Load_Server_Date_Time";
    private static String TAG = "";

    private String mStrResponse = "", mStrDate = "", mStrTime = "";

    private Activity mActivity;
    private FragmentAddLeaveRequest mFragment;
    private Dialog mDialog;
    private String strUrl;
    private ServerDateTimeListener mServerDateTimeListener;

    public LoadServerDateTime(Activity mActivity, FragmentAddLeaveRequest mFragment, String strUrl, Dialog dialog) {
        this.mActivity = mActivity;
        this.mFragment = mFragment;
        this.strUrl = strUrl;
        this.mDialog = dialog;
        this.mServerDateTimeListener = mFragment;
    }

    protected void onPreExecute() {
        super.onPreExecute();
        if (mDialog != null) {
            mDialog.show();
        }
    }

    @Override
    protected String doInBackground(Void... params) {
        TAG = "Background_Loading_Date_Time";
        Log.d(TAG, MODULE);
        try {
            ConnectionUtil ServiceHandler = new ConnectionUtil();

            mStrResponse = ServiceHandler.makeServiceCall(strUrl, ConnectionUtil.GET,
                    mActivity);
            // equalsIgnoreCase runs first, so a null reply throws NullPointerException before
            // TextUtils.isEmpty is reached; the catch absorbs it and both values stay "".
            if (!mStrResponse.equalsIgnoreCase("") && !TextUtils.isEmpty(mStrResponse)) {
                JSONObject jsonObject = new JSONObject(mStrResponse);
                JSONArray jsonArray = jsonObject.getJSONArray("Table1");

                // Each row overwrites the previous values, so with several rows only the last
                // one's Date and Time are reported; optString gives "" for a missing key.
                for (int j = 0; j < jsonArray.length(); j++) {
                    jsonObject = jsonArray.getJSONObject(j);
                    mStrDate = jsonObject.optString("Date");
                    mStrTime = jsonObject.optString("Time");
                }
            }
        } catch (Exception e) {
            // Exceptions are only printed; the outcome is signalled solely by whether the date and
            // time ended up non-empty.
            e.printStackTrace();
        }

        return mStrResponse;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // Success needs both fields non-empty; on failure the listener still gets any partial
        // value, such as a date with an empty time.
        if (!mStrTime.equalsIgnoreCase("") && !mStrDate.equalsIgnoreCase("")) {
            mServerDateTimeListener.onDateTimeLoaded(true, mStrDate, mStrTime);
        } else {
            mServerDateTimeListener.onDateTimeLoaded(false, mStrDate, mStrTime);
        }
    }
}
