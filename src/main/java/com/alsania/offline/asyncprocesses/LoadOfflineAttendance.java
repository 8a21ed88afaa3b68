/*
 * Fetches a user's leave, late-coming and working-day records from a server URL in the background
 * and hands them to a listener as three lists. onPreExecute tells the download-status listener
 * that loading has begun. doInBackground makes a GET call through ConnectionUtil, parses the JSON
 * reply into Leave, LateComing and WorkingDays objects, and returns an integer result code.
 * onPostExecute reports completion and passes the lists, with that code, to the attendance
 * listener; the lists are instance fields filled on the worker thread and read on the main thread
 * once AsyncTask has finished the background step.
 */
package com.alsania.offline.asyncprocesses;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.alsania.apputil.ConnectionUtil;
import com.alsania.models.LateComing;
import com.alsania.models.Leave;
import com.alsania.models.WorkingDays;
import com.alsania.offline.listeners.DownloadAttendanceListener;
import com.alsania.offline.listeners.OfflineAttendanceListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * LoadOfflineAttendance is AsyncClass which downloads Attendance details like Leave, Late Coming and Working Days Details from the server.
 * 
 */
public class LoadOfflineAttendance extends AsyncTask<Void, Void, Integer>{
	
	public static final String MODULE = "LoadOfflineLeavesAsynClass";
	/**
	 * This field is static, so every instance of the task shares it; it records which stage was
	 * running and is put in front of log messages.
	 */
	public static String TAG="";

	String Str_Status="";
	String Str_Code="";
	String Str_ErrorMsg="";
	String Str_Msg="";
	String Str_Response="";
	String Str_Url="";
	String Str_UserId;
	
	Context mContext;
	Activity mActivity;
	SharedPreferences mpreferences;
	OfflineAttendanceListener mCallBack;
	DownloadAttendanceListener mCallBackStatus;
	/**
	 * Each constructor replaces this with the caller's list, and doInBackground reads entry 1 as
	 * the user id for leave and late-coming records, so the list needs at least two entries.
	 */
	List< NameValuePair> params = new ArrayList< NameValuePair>(2);
	Fragment mFragment;
	ArrayList<Leave> Lst_OfflineLeave = new ArrayList<Leave>();	
	Leave objLeaveCls=null;	
	ArrayList<LateComing> Lst_OfflineLateComing = new ArrayList<LateComing>();	
	LateComing objLateComingCls=null;	
	ArrayList<WorkingDays> Lst_OfflineWorkingDetails = new ArrayList<WorkingDays>();	
	WorkingDays objWorkingCls=null;	
	
	public LoadOfflineAttendance(Activity mActivity,Fragment mFragment,List< NameValuePair> Params,String Str_Url){
		this.mActivity=mActivity;
		this.mFragment=mFragment;

		if(params!=null){
			params=Params;
		}
		
		// These casts throw ClassCastException unless the activity implements
		// OfflineAttendanceListener and the fragment implements DownloadAttendanceListener.
		mCallBack=(OfflineAttendanceListener) mActivity;
		mCallBackStatus=(DownloadAttendanceListener) mFragment;
		this.Str_Url=Str_Url;
	}
	
	public LoadOfflineAttendance(Activity mActivity,List< NameValuePair> Params,String Str_Url){
		this.mActivity=mActivity;

		if(params!=null){
			params=Params;
		}
		
		mCallBack=(OfflineAttendanceListener) mActivity;
		mCallBackStatus=(DownloadAttendanceListener) mActivity;
		this.Str_Url=Str_Url;
	}

	/**
	 * Leaves mActivity null, so the service call receives a null activity. It is the only
	 * constructor that sets Str_UserId, which working-day records use, so the other constructors
	 * produce WorkingDays with a null user id.
	 */
	public LoadOfflineAttendance(Context context,List< NameValuePair> Params,String Str_Url,String userId){
		this.mContext=context;
		if(params!=null){
			params=Params;
		}
		
		Str_UserId=userId;
		mCallBack=(OfflineAttendanceListener) context;
		mCallBackStatus=((DownloadAttendanceListener) context);
		this.Str_Url=Str_Url;
	}
	
	protected void onPreExecute() {
		 mCallBackStatus.onDownloadAttendanceLoaded(false);
	}
	
	@Override
	protected Integer doInBackground(Void... arg0) {
		try {

			TAG="doInBackground";
			ConnectionUtil conUtil=new ConnectionUtil();
			Str_Response=conUtil.makeServiceCall(Str_Url,ConnectionUtil.GET,params,mActivity);
			
			System.out.println("Offline Attendance Response is - "+Str_Response);
			// Result codes: 1 means parsed, 2 an empty JSON object, 4 the connection marker UH or
			// INA, 5 a JSON parsing failure, and 6 any other exception.
			if(Str_Response!=null && !(Str_Response.equals("UH")) && !(Str_Response.equals("INA")))
			{
				try {
					
					TAG="Attendance Response";
					JSONObject jsonObj = new JSONObject(Str_Response);
					if(jsonObj.length() > 0){
					// optJSONArray gives null for a missing or non-array key, so any of the three
					// sections may be absent. For example, {"LeaveDetails":[{...}]} yields one
					// Leave and two empty lists and still returns 1.
					JSONArray objJsonArrLeaveDetails=jsonObj.optJSONArray("LeaveDetails");
					JSONArray objJsonArrLateDetails=jsonObj.optJSONArray("LateDetails");
					JSONArray objJsonArrUserWorkingDays=jsonObj.optJSONArray("WorkingDayDetails");
					
					if(objJsonArrLeaveDetails!=null && objJsonArrLeaveDetails.length()>0){
						for(int i=0; i < objJsonArrLeaveDetails.length(); i++){
						
							JSONObject c = objJsonArrLeaveDetails.getJSONObject(i);
							objLeaveCls= new Leave();
							objLeaveCls.setDateFrom(c.getString("DATEFROM"));
							objLeaveCls.setDateTo(c.getString("DATETO"));		
							objLeaveCls.setReason(c.getString("REASON"));	
							objLeaveCls.setType(c.getString("LEAVETYPE"));
							// Every record in the reply gets the same user id, taken from params
							// entry 1 and not from the JSON.
							objLeaveCls.setUserId(params.get(1).getValue());
							Lst_OfflineLeave.add(objLeaveCls);	
						}
					}
					
					if(objJsonArrLateDetails!=null && objJsonArrLateDetails.length()>0){
						for(int i=0; i < objJsonArrLateDetails.length(); i++){
						
							JSONObject c = objJsonArrLateDetails.getJSONObject(i);
							objLateComingCls= new LateComing();
							objLateComingCls.setDate(c.getString("LATEDATE"));
							objLateComingCls.setTimeFrom(c.getString("TIMEFROM"));
							objLateComingCls.setTimeTo(c.getString("TIMETO"));	
							objLateComingCls.setType(c.getString("LATETYPE"));
							objLateComingCls.setReason(c.getString("REASON"));
							objLateComingCls.setUserId(params.get(1).getValue());
							Lst_OfflineLateComing.add(objLateComingCls);	
						}
					}
					
					if(objJsonArrUserWorkingDays!=null && objJsonArrUserWorkingDays.length()>0){
						for(int i=0; i < objJsonArrUserWorkingDays.length(); i++){
						
							JSONObject c = objJsonArrUserWorkingDays.getJSONObject(i);
							objWorkingCls= new WorkingDays();
							objWorkingCls.setStrUserId(Str_UserId);
							objWorkingCls.setStrTotalDays(c.getString("TotalWorkingDays"));
							objWorkingCls.setStrAbsentDays(c.getString("StudentAbsentDays"));
							objWorkingCls.setStrPresentDays(c.getString("StudentWorkingDays"));	
							Lst_OfflineWorkingDetails.add(objWorkingCls);	
						}
					}
					
					
					}else{
						Str_Msg=Str_Status;
						return 2;
					}
				} 
				catch (JSONException e) {
					e.printStackTrace();
					Str_Msg="Unknown Response";
					Log.e(MODULE, TAG+" Exception Occurs : "+e);
					return 5;
				}
			}
			else if(Str_Response.equals("UH") || Str_Response.equals("INA"))
			{
				Str_Msg="Internet is unavailable.Check your settings.";
				Log.e(MODULE,TAG+Str_Status);
				return 4;
			}
			else
			{
				Log.e(MODULE,TAG+" UnknownResponse");
				Str_Msg="Unknown Response";
				return 3;
			}
		} catch (Exception e) {
			Log.e(MODULE,TAG+" Exception Occurs - "+e);			
			Str_Msg="Internet is unavailable.";
			return 6;
		}
		return 1;

	}

	
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		System.out.println("result : "+result);
		// The status listener hears false in onPreExecute and true here whatever the outcome. The
		// attendance listener always receives the lists and the code, so it must check the code to
		// tell success from failure.
		mCallBackStatus.onDownloadAttendanceLoaded(true);
		
		if(result==1)
		{
			mCallBack.onOfflineAttendanceLoaded(true,Lst_OfflineLeave,Lst_OfflineLateComing,Lst_OfflineWorkingDetails,result);
		}else{
			mCallBack.onOfflineAttendanceLoaded(true,Lst_OfflineLeave,Lst_OfflineLateComing,Lst_OfflineWorkingDetails,result);
		}
	}
}
