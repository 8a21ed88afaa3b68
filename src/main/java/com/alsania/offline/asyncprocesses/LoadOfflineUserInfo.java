/*
 * Fetches one user's record from a web service on a background thread and hands it to two listener
 * callbacks. The constructors cast the given activity, fragment or context to the listener
 * interfaces, so the caller must implement them. onPreExecute reports loading started,
 * doInBackground sends a GET with the parameters through ConnectionUtil and parses the first
 * "Table" row into UserObj, and onPostExecute reports loading finished before passing UserObj and
 * the result code on. UserObj and Str_Msg are written on the background thread and read
 * afterwards.
 */
package com.alsania.offline.asyncprocesses;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.alsania.apputil.ConnectionUtil;
import com.alsania.models.UserClass;
import com.alsania.offline.listeners.DownloadUserInfoListener;
import com.alsania.offline.listeners.OfflineUserInfoListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadOfflineUserInfo extends AsyncTask<Void, Void, Integer>
{
	public static final String MODULE = "LoadOfflineUserInfoAsynClass";
	/**
	 * TAG is static, so every instance shares it, and doInBackground overwrites it as it moves
	 * through its steps.
	 */
	public static String TAG ="";
	Activity mActivity;
	Fragment mFragment;
	ProgressDialog mProgressDialog;
	
	OfflineUserInfoListener mCallBack;
	DownloadUserInfoListener mCallBackStatus;
	
	String Str_Status="";
	String Str_Code="";
	String Str_ErrorMsg="";
	String Str_Msg ="";
	String Str_Response ="";
	String Str_Url ="";
	
	/**
	 * Empty by default and replaced only by a non-null list; doInBackground reads its first value
	 * as the admission number.
	 */
	List<NameValuePair> params = new ArrayList<NameValuePair>(2);
	
	ArrayList<UserClass> Lst_OfflineUser = new ArrayList<>();
	/**
	 * Starts as an empty UserClass, so onPostExecute still has a non-null object to pass when
	 * parsing did not succeed.
	 */
	UserClass UserObj = new UserClass();

	/**
	 * The activity must implement OfflineUserInfoListener and the fragment
	 * DownloadUserInfoListener, or the casts throw ClassCastException here.
	 */
	public LoadOfflineUserInfo(Activity Activityreferrence, Fragment Fragmentreference,List<NameValuePair> Params, String Url)
	{
		this.mActivity = Activityreferrence;
		this.mFragment = Fragmentreference;
		if(Params!=null){
			this.params = Params;	
		}
		
		this.mCallBack = (OfflineUserInfoListener) Activityreferrence;
		this.mCallBackStatus = (DownloadUserInfoListener) Fragmentreference;
		this.Str_Url= Url;
	}
	
	/**
	 * The single activity must implement both listener interfaces.
	 */
	public LoadOfflineUserInfo(Activity Activityreferrence, List<NameValuePair> Params, String Url)
	{
		this.mActivity = Activityreferrence;
	
		if(Params!=null){
			this.params = Params;	
		}
		
		this.mCallBack = (OfflineUserInfoListener) Activityreferrence;
		this.mCallBackStatus = (DownloadUserInfoListener) Activityreferrence;
		this.Str_Url= Url;
	}
	
	/**
	 * mActivity stays null with this constructor, so makeServiceCall receives a null activity.
	 */
	public LoadOfflineUserInfo(Context Contextreference, List<NameValuePair> Params, String Url)
	{
		if(Params!=null){
			this.params = Params;	
		}
		
		this.mCallBack = (OfflineUserInfoListener) Contextreference;
		this.mCallBackStatus = (DownloadUserInfoListener) Contextreference;
		this.Str_Url= Url;
	}

	@Override
    protected void onPreExecute()
    {
	   // Paired with the true call in onPostExecute to bracket the load.
	   mCallBackStatus.onDownloadUserInfoLoaded(false);
    }

	// Result codes: 1 loaded, 2 no data, 3 unknown response, 4 no internet, 5 parse error, 6 request failed
	@Override
	protected Integer doInBackground(Void... params)
	{
		int result =0;
		
		TAG = "doInBackground";
		try
		{
			ConnectionUtil servicehandler = new ConnectionUtil();
			System.out.println("Str_OfflineUserInfo Url - " + Str_Url);
			Str_Response=servicehandler.makeServiceCall(Str_Url, ConnectionUtil.GET,this.params ,mActivity);
			
			System.out.println("OfflineUserInfo List Response is - " + Str_Response);
					
			// Null and the "UH" and "INA" markers are handled before any JSON parsing; the inner
			// check gives code 4 to the markers and code 3 to null.
			if(Str_Response==null||(Str_Response.equals("UH"))||(Str_Response.equals("INA")))
			{
				if (Str_Response!=null&&((Str_Response.equals("UH"))||(Str_Response.equals("INA"))))
				{
					Str_Msg="Internet is unavailable.Check your settings.";
					Log.e(MODULE,TAG+Str_Status);
					result = 4;
				}
				else
				{
					Log.e(MODULE,TAG+" UnknownResponse");
					Str_Msg="Unknown Response";
					result = 3;
				}
			}
			else
			{
				try
				{
					
					TAG = "OfflineUserInfo List Response";
					JSONObject jsonObj = new JSONObject(Str_Response);
					// optJSONArray returns null when "Table" is missing, and the length() call
					// then throws NullPointerException, which the outer catch turns into code 6.
					JSONArray jsonArr = jsonObj.optJSONArray("Table");

					if(jsonArr.length()>0){
						// Only the first row is read. getString throws JSONException when any key
						// is absent, which gives code 5.
						JSONObject json = jsonArr.getJSONObject(0);
						// The admission number comes from the request, not the response. An empty
						// params list throws IndexOutOfBoundsException, which gives code 6.
						String AdmissionNo= this.params.get(0).getValue();
						String AppUserId = json.getString("UserId");
						String AppUserName = json.getString("Name");
						String AppUserImage = json.getString("UserImage");
						String AdmissionNoOut = json.getString("AdmissionNo");
						String NameOut = json.getString("Name");
						String Gender = json.getString("Gender");
						String Class = json.getString("Class");
						String FatherName = json.getString("FatherName");
						String MotherName = json.getString("MotherName");
						String Mobile = json.getString("MobileNumber");
						String Address = json.getString("Address");
						String ClassId = json.getString("ClassId");
						String IsAllowPayment = json.getString("AllowOnlinePayment");
						String HasPendingAmount = json.getString("HasPendingAmount");
						// HasPendingAmount and PaymentHistory both come from "HasPendingAmount".
						String PaymentHistory = json.getString("HasPendingAmount");

						UserObj = new UserClass(AppUserId, AppUserName, "", AppUserImage, null,AdmissionNoOut, NameOut, Gender, Class, FatherName, MotherName, Mobile, Address, ClassId,"",AdmissionNo,IsAllowPayment,HasPendingAmount,PaymentHistory);
						result=1;
					}else if(jsonArr.length()==0){
						result=2;
						Str_Msg=Str_Status;
					}

				}
				catch(JSONException e)
				{
					e.printStackTrace();
					Str_Msg="Unknown Response";
					Log.e(MODULE, TAG+" Exception Occurs : " + e);	
					result = 5;
				}
			}
		}
		catch(Exception e)
		{
			Log.e(MODULE, TAG+" Exception Occurs - " + e);
			Str_Msg ="Internet is unavailable.";
			result = 6;
		}

		return result;
	}

	@Override
	protected void onPostExecute(Integer result)
	{
		super.onPostExecute(result);
		System.out.println("result : " + result);
		// The status callback always fires before the result callback.
		mCallBackStatus.onDownloadUserInfoLoaded(true);
		
		// Every code reaches onOfflienUsersLoaded, so the listener must check it; UserObj is the
		// empty default unless the code is 1.
		if( result == 1)
		   mCallBack.onOfflienUsersLoaded(true,UserObj,result);
		else
			mCallBack.onOfflienUsersLoaded(true,UserObj,result);
	}
}
