package com.alsania.offline.asyncprocesses;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.alsania.offline.listeners.DownloadUserImageListener;
import com.alsania.offline.listeners.OfflineUserImageListener;
import com.alsania.repository.database.AppUserHelper;

import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * This Class is Asynchronous Class which is used to fetch the user image by passing parameters
 * through network call
 * Note : You should override onPreExecute(), onPostExecute(),
 * doInBackground() methods.
 * <p/>
 * And also you should call .execute() method to get response
 */

public class LoadOfflineUserImage extends AsyncTask<Void, Void, Integer> {

    //////////////////////////////
    //    CLASS DECLARATION     //
    /////////////////////////////

    public static final String MODULE = "OfflineLoadUserImageAsynClass";
    /**
     * Set only by the Activity and Fragment constructors; nothing in this class reads it.
     */
    Activity mActivity;
    Fragment mFragment;
    /**
     * Set only by the Context constructor. With the other constructors, AppUserHelper receives
     * null.
     */
    Context mContext;
    // These are declared for callbacks
    OfflineUserImageListener mCallBack;
    // These are declared for downloading status callbacks
    DownloadUserImageListener mCallBackStatus;
    // TAG String
    public static String TAG = "";
    // Declare Fields
    String Str_Status = "", Str_Code = "", Str_ErrorMsg = "", Str_Msg = "", Str_Response = "", Str_Url = "";
    // declare List for adding key-value passing parameters
    List<NameValuePair> params = new ArrayList<NameValuePair>(2);
    // declare downloaded user image
    Bitmap objUserImage = null;

    ////////////////////////////////////////
    // CONSTRUCTOR USED PASS CALLER - Fragment
    //////////////////////////////////////

    public LoadOfflineUserImage(Activity activity, Fragment fragment, List<NameValuePair> Params, String url) {
        // This constructor leaves mContext null, and it is still used for the database write.
        this.mActivity = activity;
        this.mFragment = fragment;
        // The field is non-null at this point, so Params always replaces it.
        if (params != null) {
            params = Params;
        }
        mCallBack = (OfflineUserImageListener) activity;
        // The fragment must implement DownloadUserImageListener.
        mCallBackStatus = (DownloadUserImageListener) fragment;
        Str_Url = url;
    }

    //////////////////////////
    // CONSTRUCTOR USED PASS CALLER - Activity
    /////////////////////////
    public LoadOfflineUserImage(Activity activity, List<NameValuePair> Params, String url) {
        this.mActivity = activity;
        if (params != null) {
            params = Params;
        }
        mCallBack = (OfflineUserImageListener) activity;
        mCallBackStatus = (DownloadUserImageListener) activity;
        Str_Url = url;
    }

    //////////////////////////
// CONSTRUCTOR USED PASS CALLER - Context
/////////////////////////
    public LoadOfflineUserImage(Context context, List<NameValuePair> Params, String url) {
        // Only this constructor supplies the context the database helper needs.
        mContext=context;
        if (params != null) {
            params = Params;
        }
        // The context must implement both image listeners.
        mCallBack = (OfflineUserImageListener) context;
        mCallBackStatus = (DownloadUserImageListener) context;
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
        mCallBackStatus.onDownloadUserImageLoaded(false);
    }

    ////////////////////////////////////////
/// DOWNLOADING PROCESS - MAKE NETWORK PROCESS
//////////////////////////////////////////
    @Override
    protected Integer doInBackground(Void... voids) {
        // TAG is static and shared by all instances.
        TAG = "doInBackground";
        try {
            // Downloads and decodes in one step. decodeStream returns null for data that is not an
            // image, giving result 2. Network errors throw and give 6.
            objUserImage = BitmapFactory.decodeStream(new URL(Str_Url).openStream());
            if (objUserImage != null) {
                // The first request parameter must hold the user id; an empty list throws here and
                // gives 6.
                String Str_UserId = params.get(0).getValue();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();

                // PNG is lossless, so the quality value 100 has no effect on the output.
                objUserImage.compress(Bitmap.CompressFormat.PNG, 100 , stream);
                byte[]byte_arr = stream.toByteArray();

                // Any database failure is caught below and reported as 6, even though the image
                // did download.
                AppUserHelper objAppUserHelper = new AppUserHelper(mContext);
                //update user image blob data
                objAppUserHelper.updateUserImage(Str_UserId, byte_arr);

                Str_Msg = "UserImage loaded";
                // 1 means the image was decoded and its bytes stored.
                return 1;
            } else {
                // image could not be decoded
                Str_Msg = "Internet is unavailable.Check your settings.";
                Log.e(MODULE, TAG + Str_Status);
                // 2 means the URL returned data that could not be decoded as an image.
                return 2;
            }
        } catch (Exception e) {
            Log.e(MODULE, TAG + " Exception Occurs - " + e);
            Str_Msg = "Internet is unavailable.";
            return 6;
        }
    }

    //////////////////////////////////////////
    /// AFTER COMPLETING THE BACKGROUND PROCESS
    /////////////////////////////////////////////////

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        System.out.println("result : " + result);
        // pass the status as true , while downloading finished
        // Fragment - true means, remove the progressbar
        // Activity - true means, Loading icon remove
        mCallBackStatus.onDownloadUserImageLoaded(true);
        // Both branches pass the same arguments. On failure objUserImage may be null, so the
        // listener must check the code before using the image.
        if (result == 1) {
            // after Success loading, return the responsed object
            mCallBack.onOfflineUserImageLoaded(true, objUserImage, result);
        } else {
            // after Error while loading, return the image with the result code
            mCallBack.onOfflineUserImageLoaded(true, objUserImage, result);
        }
    }

}
