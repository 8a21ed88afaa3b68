/*
 * Fetches gallery image names from a web service on a background thread, turns each into a full
 * image address under the school site stored in shared preferences, and hands the list and a
 * numeric result code to a GalleryListener. onPreExecute may show a progress dialog.
 * doInBackground does the request and parsing and leaves its results in fields. onPostExecute then
 * runs on the UI thread, dismisses the dialog and reports. The listener is the Fragment or
 * Activity passed in, so it must implement GalleryListener or the constructor's cast throws
 * ClassCastException.
 */
package com.alsania.asyncprocesses;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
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

public class LoadImages extends AsyncTask<Void, Void, Integer> {
    public static final String MODULE = "LoadGallery";
    /**
     * This field is static, so every instance shares it; doInBackground overwrites it to label log
     * lines with the current step.
     */
    public static String TAG = "";
    String Str_Status = "", Str_Code = "", Str_ErrorMsg = "", Str_Msg = "", Str_Response = "", Str_Url = "";
    SharedPreferences mPreferences;
    Dialog dialog = null;
    Activity mActivity;
    Fragment mFragment;
    List<NameValuePair> params = new ArrayList<NameValuePair>(2);
    ProgressDialog mProgressDialog;
    GalleryListener mCallBack;
    ArrayList<GalleryList> objGalleryList = new ArrayList<>();
    private SharedPreferences.Editor mEditor = null;
    boolean network_flag ;
    boolean call_status ;

    /**
     * This form leaves call_status false, so tasks built with it show no progress dialog.
     */
    public LoadImages(Activity mActivity, Fragment mFragment, List<NameValuePair> Params, String Str_Url) {
        this.mActivity = mActivity;
        this.mFragment = mFragment;
        this.params = Params;
        this.Str_Url = Str_Url;
        mCallBack = (GalleryListener)mFragment;
    }

    public LoadImages(Activity mActivity, Fragment mFragment, List<NameValuePair> Params,boolean network_flag ,String Str_Url,boolean call_status) {
        this.mActivity = mActivity;
        this.mFragment = mFragment;
        this.params = Params;
        this.Str_Url = Str_Url;
        this.network_flag = network_flag;
        this.call_status = call_status;
        mCallBack = (GalleryListener)mFragment;
    }

    /**
     * This form sets call_status true, so it always shows the progress dialog, and it reports back
     * to the Activity itself.
     */
    public LoadImages(Activity mActivity, List<NameValuePair> Params, String Str_Url) {
        this.mActivity = mActivity;
        this.params = Params;
        this.Str_Url = Str_Url;
        call_status = true;
        mCallBack = (GalleryListener) mActivity;
    }

    @Override
    protected void onPreExecute() {
        // The dialog is only created here, so onPostExecute must test the same flag before
        // touching it.
        if(call_status) {
            dialog = AppUtils.progressDialog(mActivity);
            dialog.show();
        }
    }
    @Override
    protected Integer doInBackground(Void... params) {
        // Result codes: 1 means at least one image was parsed, 2 an empty "info" array, 3 any
        // other response, 4 the "UH"/"INA" markers, 5 malformed JSON and 6 any other exception.
        int result = 0;
        TAG = "doInBackground";

        try {
            ConnectionUtil mConnectionUtil = new ConnectionUtil();
            System.out.println("Str_Gallery Service  Url - " + Str_Url);
            Str_Response = mConnectionUtil.makeServiceCallNew(Str_Url, ConnectionUtil.GET, this.params, mActivity);

            System.out.println("Gallery Service Response is - " + Str_Response);

            // The code treats "UH" and "INA" as no connectivity, as the message it sets for them
            // says; any other non-null text is parsed as JSON.
            if ((null != Str_Response) && !Str_Response.equals("UH") && !Str_Response.equals("INA")) {
                try {
                    TAG = "Gallery Response";
                    JSONObject mJSONObject = null;
                    mJSONObject = new JSONObject(Str_Response);
                    JSONArray mJSONArray = mJSONObject.optJSONArray("info");
                    if (mJSONArray.length() > 0) {

                        // A fresh list is made so that only items from this response are reported.
                        objGalleryList = new ArrayList<>();
                        mPreferences = PreferenceManager.getDefaultSharedPreferences(mActivity);

                        for (int i = 0; i < mJSONArray.length(); i++) {
                            JSONObject objJO = mJSONArray.getJSONObject(i);
                            String Img_Name = objJO.getString("Image Name");

                            // The site address is read again for every item and also stored in the
                            // static AppUtils.G_SCHOOL_WEBSITE; "NA" is used when the preference
                            // is absent.
                            AppUtils.G_SCHOOL_WEBSITE = mPreferences.getString("Shared_school_website" , "NA");
                            String Checkdomain = AppUtils.G_SCHOOL_WEBSITE;
                            // One trailing slash is stripped so the join below has no double
                            // slash. For example, "S/" becomes "S", and "pic.jpg" then ends as
                            // "S/wp-content/uploads/wppa/pic.jpg"; a value of length 1 or less is
                            // left as it is.
                            if(Checkdomain.length() > 1) {
                                if (Checkdomain.charAt(Checkdomain.length() - 1) == '/') {
                                    Checkdomain = Checkdomain.substring(0, Checkdomain.length() - 1);
                                }
                            }

                            // This site keeps its uploads in a sub-folder
                            if(Checkdomain.equals("https://school-site.example")){
                                Img_Name = Checkdomain + "/CBSEHAS/wp-content/uploads/wppa/" +Img_Name;
                            } else {
                                Img_Name = Checkdomain + "/wp-content/uploads/wppa/" +Img_Name;
                            }

                            // Only the image address is filled; the other two constructor
                            // arguments are empty strings.
                            GalleryList objGlryLst = new GalleryList("", Img_Name, "");
                            objGalleryList.add(objGlryLst);

                            result = 1;

                        }
                    } else {
                        result = 2;
                        Str_Msg = Str_Status;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Str_Msg = "Unknown Response";
                    Log.e(MODULE, TAG + " Exception Occurs : " + e);
                    result = 5;
                }

            } else if (Str_Response.equals("UH") || Str_Response.equals("INA")) {
                result = 4;
                Str_Msg = "Internet is unavailable.Check your settings.";
                Log.e(MODULE, TAG + Str_Status);
            } else {
                result = 3;
                Str_Msg = "Unknown Response";
                Log.e(MODULE, TAG + " UnknownResponse");
            }

        } catch (Exception e) {
            Log.e(MODULE, TAG + " Exception Occurs - " + e);
            result = 6;
            Str_Msg = "Internet is unavailable.";
        }
        return result;
    }

    @Override
    protected void onPostExecute(Integer aInt) {
        super.onPostExecute(aInt);
        System.out.println("result : "+ aInt);

        if(call_status) {
            // The dialog exists only when call_status is true, so the flag is checked before
            // isShowing is called.
            if (dialog.isShowing()) dialog.dismiss();
        }

        // Both branches make the same call with true and the same list field, so the listener
        // tells outcomes apart only by aInt.
        if(aInt == 1) {
            mCallBack.onGalleryLoaded(true, objGalleryList,aInt);
        } else {
            mCallBack.onGalleryLoaded(true, objGalleryList,aInt);
        }
    }
}
