/*
 * Loads homework entries in the background, from a web service when networkflag is set and
 * otherwise from the local homeworks database filtered by a date range. It passes them with an
 * integer result code to a HomeworksListener on the UI thread. doInBackground fills objHomeworks
 * and picks the code: 1 loaded, 2 nothing found, 3 unrecognised response, 4 no connection, 5 JSON
 * parse error, 6 any other exception. A progress dialog is shown by onPreExecute and dismissed by
 * onPostExecute only when call_status is set.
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
import com.alsania.listeners.HomeworksListener;
import com.alsania.models.Homework;
import com.alsania.repository.database.AppHomeworksHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadHomeworks extends AsyncTask<Void, Void, Integer> {
    public static final String MODULE = "LoadHomeworks";
    public static String TAG = "";

    String Str_Status = "", Str_Code = "", Str_ErrorMsg = "", Str_Msg = "";
    String Str_Response = "", Str_Url = "";
    ProgressDialog mProgressDialog;
    Dialog dialog = null;

    /**
     * Replaced by the constructor's list; the database path reads entries at index 2 and 3, so it
     * needs at least four pairs.
     */
    List<NameValuePair> params = new ArrayList<NameValuePair>(2);
    Activity mActivity;
    Fragment mFragment;
    boolean call_status;
    boolean networkflag;
    ArrayList<Homework> objHomeworks = new ArrayList<Homework>();
    /**
     * Holds the item being built; a new instance is assigned for each JSON item before it is added
     * to objHomeworks.
     */
    Homework objHomeworkCls = null;
    HomeworksListener mCallBack;

    public LoadHomeworks(Activity mActivity, Fragment mFragment, List<NameValuePair> Params, boolean networkflag, String Str_Url, boolean call_status) {
        this.mActivity = mActivity;
        this.mFragment = mFragment;
        this.params = Params;
        this.Str_Url = Str_Url;
        this.networkflag = networkflag;
        this.call_status = call_status;
        // The fragment must implement HomeworksListener, or the cast throws ClassCastException
        // when the task is built.
        mCallBack = (HomeworksListener) mFragment;
    }

    /**
     * networkflag and call_status stay false, so this form reads from the database without showing
     * a dialog.
     */
    public LoadHomeworks(Activity mActivity, List<NameValuePair> Params, String Str_Url) {
        this.mActivity = mActivity;
        this.params = Params;
        this.Str_Url = Str_Url;
        mCallBack = (HomeworksListener) mActivity;
    }

    @Override
    protected void onPreExecute() {
        if (call_status) {
            dialog = AppUtils.progressDialog(mActivity);
            dialog.show();
        }
    }

    @Override
    protected Integer doInBackground(Void... arg0) {
        int response = 2;
        TAG = "doInBackground";
        ConnectionUtil serviceCall = null;
        JSONArray HomeworksArray = null;
        if (networkflag) {
            try {
                serviceCall = new ConnectionUtil();
                System.out.println("Str_Results Service  Url - " + Str_Url);
                // Unlike the events and gallery loaders, this one calls makeServiceCall rather
                // than makeServiceCallNew.
                Str_Response = serviceCall.makeServiceCall(Str_Url, ConnectionUtil.GET, params,mActivity);
                System.out.println("Results Service Response is - " + Str_Response);

                // UH and INA are values the connection helper can return in place of a body; they
                // lead to code 4.
                if (Str_Response != null && !Str_Response.equals("UH") && !Str_Response.equals("INA")) {
                    try {
                        TAG = "Homeworks Response";
                        // jsonArray is an array which is containing array of arrays
                        JSONArray jsonArray = new JSONArray(Str_Response);

                        // get the nested json array
                        HomeworksArray = jsonArray.getJSONArray(0);
                        // If the outer array is empty, getJSONArray(0) throws JSONException and
                        // the code is 5; an empty inner array reaches the code 2 branch.
                        if (HomeworksArray.length() > 0) {

                            for (int i = 0; i < HomeworksArray.length(); i++) {

                                JSONObject jsonObjectc = HomeworksArray.getJSONObject(i);

                                objHomeworkCls = new Homework();

                                objHomeworkCls.setDate(jsonObjectc.getString("HOMEWORKDATE"));
                                objHomeworkCls.setSubject(jsonObjectc.getString("SUBJECTNAME"));
                                objHomeworkCls.setDescription(jsonObjectc.getString("DESCRIPTION"));
                                objHomeworkCls.setFileName(jsonObjectc.getString("FILENAME"));
                                objHomeworkCls.setFilePath(jsonObjectc.getString("PATH"));
                                // Status is read from the key named 0; like the other keys, a
                                // missing one throws JSONException and gives code 5.
                                objHomeworkCls.setStatus(jsonObjectc.getString("0"));

                                objHomeworks.add(objHomeworkCls);

                            }
                            // Reached only after every item has parsed; for example, four items
                            // give code 1 and a list of four.
                            response = 1;
                        } else if (HomeworksArray.length() == 0) {
                            Str_Msg = Str_Status;
                            response = 2;
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Str_Msg = "Unknown Response";
                        Log.e(MODULE, TAG + " Exception Occurs : " + e);
                        response = 5;
                    }
                } else {
                    if (Str_Response.equals("UH") || Str_Response.equals("INA")) {
                        Str_Msg = "Internet is unavailable.Check your settings.";
                        Log.e(MODULE, TAG + Str_Status);
                        response = 4;
                    } else {
                        Log.e(MODULE, TAG + " UnknownResponse");
                        Str_Msg = "Unknown Response";
                        response = 3;
                    }
                }
            } catch (Exception e) {
                Log.e(MODULE, TAG + " Exception Occurs - " + e);
                Str_Msg = "Internet is unavailable.";
                response = 6;
            }
        } else {
            AppHomeworksHelper mHomeworks = new AppHomeworksHelper(mActivity);
            // Entries 2 and 3 of params are the date range; the helper's result replaces the whole
            // list and may be null.
            objHomeworks = mHomeworks.getHomeworksByDate(params.get(2).getValue().toString(), params.get(3).getValue().toString());
            // A null or empty result leaves the code at 2 with the message No HomeWorks.
            if (objHomeworks != null && objHomeworks.size() > 0) {
                Str_Msg = "Homeworks Loaded";
                response = 1;
            } else {
                Str_Msg = "No HomeWorks";
            }
        }
        return response;
    }

    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        // Dismiss the progress dialog
        System.out.println("result : " + result);
        if (call_status) {
            // dialog is non-null here because onPreExecute created it under the same call_status
            // condition.
            if (dialog.isShowing())
                dialog.dismiss();
        }

        // Both branches pass true, the list and the code, so the listener must read the code to
        // tell success from failure.
        if (result == 1) {
            mCallBack.onHomeworksLoaded(true, objHomeworks, result);
        } else {
            mCallBack.onHomeworksLoaded(true, objHomeworks, result);
        }
    }
}
