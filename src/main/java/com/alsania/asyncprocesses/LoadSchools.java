/*
 * Fetches the list of schools in the background and passes it to a SchoolsListener with a numeric
 * outcome code. The GET reply must be a JSON array whose first element is itself an array of
 * objects with SCHOOLCODE and SCHOOLNAME keys. Each object becomes a School appended to
 * Lst_Schools. onPreExecute shows a progress dialog. onPostExecute dismisses it and hands over the
 * accumulated list, which may be empty or partial.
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
import com.alsania.listeners.SchoolsListener;
import com.alsania.models.School;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadSchools extends AsyncTask<Void, Void, Integer> {

	public static final String MODULE = "LoadHomeworks";
	public static String TAG = "";

	String Str_Status = "", Str_Code = "", Str_ErrorMsg = "",
			Str_Msg = "", Str_Response = "", Str_Url = "";

	Activity mActivity;
	Fragment mFragment;
	ProgressDialog mProgressDialog;
	Dialog dialog = null;
	List<NameValuePair> params = new ArrayList<>(2);
	SchoolsListener mCallBack;

	School objSchoolCls = new School();
	ArrayList<School> Lst_Schools = new ArrayList<>();


	@SuppressWarnings("unchecked")
	public LoadSchools(Activity mActivity, Fragment mFragment, List<NameValuePair> Params, String Url) {
		this.mActivity = mActivity;
		this.mFragment = mFragment;
		this.params = Params;
		this.Str_Url = Url;
		// The fragment must implement SchoolsListener, otherwise this cast throws
		// ClassCastException.
		this.mCallBack = (SchoolsListener) mFragment;
	}

	public LoadSchools(Activity mActivity, List<NameValuePair> Params, String Url) {
		this.mActivity = mActivity;
		this.params = Params;
		this.Str_Url = Url;
		this.mCallBack = (SchoolsListener) mActivity;
	}

	protected void onPreExecute() {
		dialog = AppUtils.progressDialog(mActivity);
		dialog.show();
	}

	@Override
	protected Integer doInBackground(Void... params) {
		TAG = "doInBackground";
		try {
			ConnectionUtil ServiceHandler = new ConnectionUtil();
			System.out.println("Str_Schools Service  Url - " + Str_Url);

			// Set to 1 before the call, so a successful parse needs no further assignment;
			// failures overwrite it with 4, 5 or 6.
			end_execution = 1;
			Str_Response = ServiceHandler.makeServiceCall(Str_Url, ConnectionUtil.GET,
					this.params, mActivity);
			System.out.println("Schools Service Response is - " + Str_Response);
			if (Str_Response != null && !Str_Response.equals("UH")
					&& !Str_Response.equals("INA")) {
				try {
					TAG = "Schools Response";
					JSONArray arr = new JSONArray(Str_Response);
					// Only the first element of the outer array is read; getJSONArray throws when
					// it is missing or not an array, which leads to code 5.
					JSONArray array = arr.getJSONArray(0);

					JSONObject jsonobj;
					if (array.length() > 0) {

						for (int j = 0; j < array.length(); j++) {
							jsonobj = array.getJSONObject(j);
							// A new School is created for each entry, so the list never holds the
							// same object twice.
							objSchoolCls = new School();
							objSchoolCls.setSchoolCode(jsonobj
									.getString("SCHOOLCODE"));
							objSchoolCls.setSchoolName(jsonobj
									.getString("SCHOOLNAME"));
							// Entries are appended as they are parsed, so a JSONException partway
							// through still delivers the earlier schools, with code 5.
							Lst_Schools.add(objSchoolCls);
						}
					} else if (array.length() == 0) {
						// Str_Status is never assigned in this class, so an empty inner array
						// leaves Str_Msg as "" and the code at 1.
						Str_Msg = Str_Status;
					}
				} catch (JSONException e) {
					e.printStackTrace();
					Str_Msg = "Unknown Response";
					Log.e(MODULE, TAG + " Exception Occurs : " + e);
					end_execution = 5;
				}
			} else if (Str_Response.equals("UH")
					|| Str_Response.equals("INA")) {
				Str_Msg = "Internet is unavailable.Check your settings.";
				Log.e(MODULE, TAG + Str_Status);
				end_execution = 4;
			} else {
				Log.e(MODULE, TAG + " UnknownResponse");
				Str_Msg = "Unknown Response";
				end_execution = 3;
			}
		} catch (Exception e1) {
			Log.e(MODULE, TAG + " Exception Occurs - " + e1);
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

		// The first callback argument is true on every outcome; the result code tells success (1)
		// from failure.
		if (result== 1)
			mCallBack.onSchoolsLoaded(true, Lst_Schools, result);
		else
			mCallBack.onSchoolsLoaded(true, Lst_Schools, result);
	}

}
