/*
 * Loads a list of events in the background, either from a web service or from the local events
 * database, and hands the list with an integer result code to an EventsListener on the UI thread.
 * The constructor fixes the data source (network_flag), whether a progress dialog is shown
 * (call_status) and who receives the result. onPreExecute shows the dialog, doInBackground fills
 * Lst_Events and picks the code, and onPostExecute dismisses the dialog and calls back. Codes are
 * 1 events found, 2 none found, 3 unrecognised response, 4 no connection, 5 JSON parse error and 6
 * any other exception.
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
import com.alsania.listeners.EventsListener;
import com.alsania.models.Events;
import com.alsania.repository.database.AppEventsHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadEvents extends AsyncTask<Void, Void, Integer>
{
    public static final String MODULE = "LoadEventsAsyncProcess";
    /**
     * Static, so it is shared by every instance of the class and holds the name of the last step
     * any of them reached; it is used only as a log prefix.
     */
    public static String TAG = "";

    String Str_Status = "", Str_Code = "", Str_ErrorMsg = "", Str_Msg = "";
    String Str_Response = "", Str_Url = "";
    ProgressDialog mProgressDialog;
    Dialog dialog = null;

    /**
     * Replaced by the constructor's list. The local-database path reads entries at index 2 and 3,
     * so callers using that path must pass at least four pairs.
     */
    List<NameValuePair> params = new ArrayList<NameValuePair>(2);
    Activity mActivity;
    Fragment mFragment;
    boolean call_status;
    boolean network_flag;
    Events objEventCls = new Events();
    /**
     * Handed to the listener whatever the result code, so on failure it holds whatever was added
     * before the error, or the database result.
     */
    ArrayList<Events> Lst_Events = new ArrayList<Events>();
    EventsListener mCallBack;

    public LoadEvents(Activity mActivity, Fragment mFragment, List<NameValuePair> Params, String Str_Url, boolean network_flag, boolean call_status) {
        this.mActivity = mActivity;
        this.mFragment = mFragment;
        this.params = Params;
        this.Str_Url = Str_Url;
        this.network_flag = network_flag;
        this.call_status = call_status;
        // The fragment must implement EventsListener, or the cast throws ClassCastException when
        // the task is built.
        mCallBack = (EventsListener) mFragment;
    }

    /**
     * Leaves network_flag and call_status false, so this form always reads from the local database
     * and shows no dialog; the activity must implement EventsListener.
     */
    public LoadEvents(Activity mActivity, List<NameValuePair> Params, String Str_Url) {
        this.mActivity = mActivity;
        this.params = Params;
        this.Str_Url = Str_Url;
        mCallBack = (EventsListener) mActivity;
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground; the dialog exists only when call_status is
        // set, and onPostExecute relies on the same condition.
        if (call_status) {
            dialog = AppUtils.progressDialog(mActivity);
            dialog.show();
        }
    }

    @Override
    protected Integer doInBackground(Void... arg0)
    {
        // Defaults to 2, meaning nothing loaded, so a path that sets no code still reports an
        // empty result.
        int response = 2;
        TAG = "doInBackground";
        if (network_flag) {
            ConnectionUtil serviceCall = null;
            JSONObject jResults = null;
            JSONArray Eventsarr = null;
            JSONObject objject = null;
            try {
                serviceCall = new ConnectionUtil();
                System.out.println("Str_Events Service  Url - " + Str_Url);
                Str_Response = serviceCall.makeServiceCallNew(Str_Url, ConnectionUtil.GET, params,mActivity);
                System.out.println("Events Service Response is - " + Str_Response);
                // UH and INA are values the connection helper can return in place of a body; they
                // go to the else branch, which reports code 4.
                if (Str_Response != null && !Str_Response.equals("UH") && !Str_Response.equals("INA"))
                {
                    try {
                        TAG = "Events Response";

                        jResults = new JSONObject(Str_Response);
                        // The reply is expected to be an object with an Events array whose items
                        // carry DATEFROM, DATETO and DESCRIPTION; if any of these keys is missing,
                        // getString throws JSONException and the code becomes 5.
                        Eventsarr = jResults.optJSONArray("Events");
                        if (Eventsarr.length() > 0) {

                            for (int i = 0; i < Eventsarr.length(); i++) {
                                objject = Eventsarr.getJSONObject(i);

                                // Each item gets its own Events object, so every list entry keeps
                                // its own dates and description.
                                objEventCls = new Events();
                                objEventCls.setFromDate(objject.getString("DATEFROM"));
                                objEventCls.setToDate(objject.getString("DATETO"));
                                objEventCls.setDescription(objject.getString("DESCRIPTION"));

                                Lst_Events.add(objEventCls);
                            }
                            // Reached only after every item has parsed; for example, three items
                            // give code 1 and a list of three.
                            response = 1;
                        } else if (Eventsarr.length() == 0) {
                            Str_Msg = Str_Status;
                            response = 2;
                        }

                    } catch (JSONException e)
                    {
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
        } else
        {
            AppEventsHelper mEvents = new AppEventsHelper(mActivity);
            // Entries 2 and 3 of params supply the date range for the database query, and the
            // helper's list replaces the one built so far.
            Lst_Events = mEvents.getEventsDetailsByDate(params.get(2).getValue().toString(), params.get(3).getValue().toString());
            // A null or empty result leaves the code at 2 with the message No Events.
            if (Lst_Events != null && Lst_Events.size() != 0)
            {
                response = 1;
            } else {
                Str_Msg = "No Events";
            }
        }
        return response;
    }

    protected void onPostExecute(Integer result)
    {
        super.onPostExecute(result);
        System.out.println("result : " + result);
        if (call_status) {
            // dialog is non-null here because onPreExecute created it under the same call_status
            // condition.
            if (dialog.isShowing())
                dialog.dismiss();
        }

        // Both branches pass true, the list and the code, so the listener must read the code to
        // tell success from failure.
        if (result == 1)
        {
            mCallBack.onEventsLoaded(true, Lst_Events, result);
        } else {
            mCallBack.onEventsLoaded(true, Lst_Events, result);
        }
    }
}
