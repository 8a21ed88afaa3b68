/*
 * Downloads a user's image from a URL, shrinks large images, compresses the result to PNG and
 * stores the bytes against the user ID in the local user database. The user ID comes from the
 * first request parameter. onPreExecute shows a progress dialog. onPostExecute dismisses it and
 * reports success or failure to the UserImageListener, passing the bitmap as it was decoded from
 * the URL.
 */
package com.alsania.asyncprocesses;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.alsania.apputil.AppUtils;
import com.alsania.listeners.UserImageListener;
import com.alsania.repository.database.AppUserHelper;

import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class LoadUserImage extends AsyncTask<Void, Void, Integer> {

	public static final String MODULE = "LoadUserImage";
	public static String TAG = "";

	String Str_Status = "", Str_Code = "", Str_ErrorMsg = "",
			Str_Msg = "", Str_Response = "", Str_Url = "";

	Activity mActivity;
	Fragment mFragment;
	ProgressDialog mProgressDialog;
	Dialog dialog = null;
	boolean network_flag = true;
	List<NameValuePair> params = new ArrayList<NameValuePair>(2);
	UserImageListener mCallBack;
	Bitmap objUserImage = null;
	Context mContext;


	@SuppressWarnings("unchecked")
	public LoadUserImage(Activity mActivity, Fragment mFragment, List<NameValuePair> Params, String Url, boolean flag) {

		this.mActivity = mActivity;
		this.mFragment = mFragment;
		this.params = Params;
		this.Str_Url = Url;
		this.network_flag = flag;
		this.mCallBack = (UserImageListener) mFragment;
	}


	public LoadUserImage(Activity mActivity, List<NameValuePair> Params, String Url, boolean flag) {
		this.mActivity = mActivity;
		this.params = Params;
		this.Str_Url = Url;
		this.network_flag = flag;
		this.mCallBack = (UserImageListener) mActivity;
	}


	/**
	 * The context must implement UserImageListener; it is stored as mActivity only when it is an
	 * Activity, and both the dialog and the database helper use mActivity.
	 */
	public LoadUserImage(Context mContext, List<NameValuePair> Params, String Url, boolean flag) {
		this.mContext = mContext;
		if (mContext instanceof Activity)
			this.mActivity = (Activity) mContext;
		this.params = Params;
		this.Str_Url = Url;
		this.network_flag = flag;
		this.mCallBack = (UserImageListener) mContext;
	}

	protected void onPreExecute() {
		dialog = AppUtils.progressDialog(mActivity);
		dialog.show();
	}

	@Override
	protected Integer doInBackground(Void... params) {
		TAG = "doInBackground";

		try {
			end_execution = 1;

			// decodeStream returns null when the bytes are not a decodable image; that case stores
			// nothing yet still reports code 1 with the same message.
			objUserImage = BitmapFactory.decodeStream(new URL(Str_Url).openStream());
			if (objUserImage != null) {
				String Str_Userid = this.params.get(0).getValue();
				// Scaling applies only when both sides exceed 600, so a 1200x500 image is stored
				// at full size.
				if (objUserImage.getWidth() > 600
						&& objUserImage.getHeight() > 600) {
					// The width becomes 512 and the height keeps the aspect ratio, truncated to an
					// int: 1200x900 gives 900 * (512 / 1200) = 384, so 512x384.
					int nh = (int) (objUserImage.getHeight() * (512.0 / objUserImage.getWidth()));
					Bitmap scaled = Bitmap.createScaledBitmap(objUserImage, 512, nh, true);

					ByteArrayOutputStream bos = new ByteArrayOutputStream();
					// PNG is lossless, so Bitmap.compress ignores the quality value of 50 for this
					// format.
					scaled.compress(Bitmap.CompressFormat.PNG, 50, bos);
					byte[] bb = bos.toByteArray();

					AppUserHelper objUserDb = new AppUserHelper(mActivity);
					// The bytes replace the stored image for the ID taken from params.get(0), so
					// that parameter must be the user ID.
					objUserDb.updateUserImage(Str_Userid, bb);
				} else {
					ByteArrayOutputStream bos = new ByteArrayOutputStream();
					objUserImage.compress(Bitmap.CompressFormat.PNG, 50, bos);
					byte[] bb = bos.toByteArray();

					AppUserHelper objUserDb = new AppUserHelper(mActivity);
					objUserDb.updateUserImage(Str_Userid, bb);
				}
				Str_Msg = "UserImage loaded";
			} else {
				Str_Msg = "UserImage loaded";
			}
		} catch (Exception e) {
			// Any failure, whether a bad URL, a network error or a database error, is reported as
			// code 6 with the same message.
			Log.e(MODULE, TAG + " Exception Occurs - " + e);
			Str_Msg = "Internet is unavailable.";
			end_execution = 6;
		}
		return end_execution;
	}

	int end_execution = 0;

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		System.out.println("result : " + result);
		if (dialog.isShowing())
			dialog.dismiss();

		// The first callback argument is false on failure. The bitmap passed is the unscaled
		// download or null, never the scaled copy.
		if (result == 1)
			mCallBack.onUserImageLoaded(true, objUserImage, Str_Msg);
		else
			mCallBack.onUserImageLoaded(false, objUserImage, Str_Msg);
	}

}
