/*
 * Fetches photo album listings from a web service in the background and delivers them to a
 * GalleryListener on the UI thread. The JSON reply groups albums under years. doInBackground
 * flattens them into one list of GalleryList entries, each tagged with its year, and picks a
 * result code: 1 loaded, 2 status not 1 or no albums, 3 unrecognised response, 4 no connection, 5
 * JSON parse error, 6 any other exception. onPreExecute shows a progress dialog and onPostExecute
 * dismisses it, both only when call_status is set. onPostExecute then passes the list and the code
 * to the listener.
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
import com.alsania.listeners.GalleryListener;
import com.alsania.models.GalleryList;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadGallery extends AsyncTask<Void, Void, Integer>
{

    public static final String MODULE = "LoadGallery";
    /**
     * Static, so every instance of the class shares it; it holds the last step reached and is used
     * only as a log prefix.
     */
    public static String TAG = "";

    String Str_Status = "", Str_Code = "", Str_ErrorMsg = "", Str_Msg = "";
    String Str_Response = "", Str_Url = "";
    ProgressDialog mProgressDialog;
    Dialog dialog = null;

    List<NameValuePair> params;
    Fragment mFragment;
    Activity mActivity;
    ArrayList<GalleryList> objGalleryList = new ArrayList<GalleryList>();
    boolean call_status, network_flag;

    GalleryListener mCallBack;
    /**
     * Shows the progress dialog by default because call_status is set to true; the fragment must
     * implement GalleryListener or the cast throws ClassCastException.
     */
    public LoadGallery(Activity mActivity, Fragment mFragment, List<NameValuePair> Params, String Str_Url)
    {
        this.mActivity = mActivity;
        this.mFragment = mFragment;
        this.params = Params;
        this.call_status = true;
        this.Str_Url = Str_Url;
        mCallBack=(GalleryListener)mFragment;
    }

    /**
     * Lets the caller turn off the progress dialog by passing call_status false.
     */
    public LoadGallery(Activity mActivity, Fragment mFragment, List<NameValuePair> Params, boolean network_flag, String Str_Url, boolean call_status)
    {
        this.mActivity = mActivity;
        this.mFragment = mFragment;
        this.params = Params;
        this.Str_Url = Str_Url;
        this.network_flag = network_flag;
        this.call_status = call_status;
        mCallBack=(GalleryListener)mFragment;
    }


    /**
     * call_status stays false, so no dialog is shown; the activity must implement GalleryListener.
     */
    public LoadGallery(Activity mActivity, List<NameValuePair> Params, String Str_Url)
    {
        this.mActivity = mActivity;
        this.params = Params;
        this.Str_Url = Str_Url;
        mCallBack=(GalleryListener)mActivity;
    }

    @Override
    protected void onPreExecute()  {
        if (call_status) {
            dialog = AppUtils.progressDialog(mActivity);
            dialog.show();
        }

    }

    @Override
    protected Integer doInBackground(Void... arg0)
    {
        TAG = "doInBackground";
        // The code stays at 2 when the reply's status is not 1 or when the reply has no albums.
        int response = 2;
        ConnectionUtil serviceCall = null;
        JSONObject jResults = null;

        try {
                serviceCall = new ConnectionUtil();
                System.out.println("Str_Gallery Service  Url - " + Str_Url);
                Str_Response = serviceCall.makeServiceCallNew(Str_Url, ConnectionUtil.GET, params,mActivity);
                System.out.println("Gallery Service Response is - " + Str_Response);

                // UH and INA are values the connection helper can return in place of a body; they
                // lead to code 4 in the else branch.
                if (Str_Response != null && !Str_Response.equals("UH") && !Str_Response.equals("INA"))
                {
                    try {
                        TAG = "Gallery Response";
                        jResults = new JSONObject(Str_Response);

                        // optInt gives 0 when status is absent or not a number, so such replies
                        // skip parsing and end with code 2 and an empty list.
                        if(jResults.optInt("status")==1) {

                            JSONObject jsonObjectt = null;
                            JSONArray GalleryArr = jResults.optJSONArray("Album");
                            if (GalleryArr != null && GalleryArr.length() > 0) {

                                // Starts a fresh list for this reply before flattening the years
                                // into it.
                                objGalleryList = new ArrayList<GalleryList>();
                                for (int i = 0; i < GalleryArr.length(); i++) {

                                    JSONObject jsonObjectgal = GalleryArr.getJSONObject(i);
                                    String Str_Year = jsonObjectgal.getString("Year");
                                    // Each year entry holds a Gallery array whose items are added
                                    // with that entry's Year; for example, two years with 3 and 2
                                    // albums yield 5 list entries, the first 3 tagged with the
                                    // first year.
                                    JSONArray albumsArr = jsonObjectgal.optJSONArray("Gallery");

                                    if (albumsArr.length() > 0) {
                                        for (int j = 0; j < albumsArr.length(); j++) {

                                            jsonObjectt = albumsArr.getJSONObject(j);
                                            // These keys contain spaces and must match the reply
                                            // exactly; a missing key throws JSONException, giving
                                            // code 5.
                                            String Str_ChildID = jsonObjectt.getString("Child Id");
                                            String Str_Album = jsonObjectt.getString("Album Name");
                                            GalleryList gllist = new GalleryList(Str_ChildID, Str_Album,Str_Year);
                                            objGalleryList.add(gllist);

                                        }
                                    }

                                }
                                // Set even when every year's Gallery array was empty, in which
                                // case the code is 1 but the list is empty.
                                response = 1;
                            } else {
                                Str_Msg = Str_Status;
                                response = 2;

                            }
                        }

                    } catch (JSONException e) {
                    e.printStackTrace();
                    Str_Msg = "Unknown Response";
                    Log.e(MODULE, TAG + " Exception Occurs : " + e);
                    response = 5;
                }
            } else {
                // Handles the helper's no-connection values with code 4 and a settings hint in
                // Str_Msg.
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


        return response;
    }

    protected void onPostExecute(Integer result)
    {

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
        if (result == 1)
        {

            mCallBack.onGalleryLoaded(true, objGalleryList, result);
        } else {
            mCallBack.onGalleryLoaded(true, objGalleryList, result);
        }
    }
}
