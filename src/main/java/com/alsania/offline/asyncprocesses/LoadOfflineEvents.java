/*
 * Downloads event records in the background and passes them to a listener, following the same
 * three-step AsyncTask flow as the attendance loader. onPreExecute sends a start signal.
 * doInBackground makes a GET call through ConnectionUtil.makeServiceCallNew and parses the reply
 * into Events objects. onPostExecute sends a finish signal followed by the list and an integer
 * result code; the list is an instance field filled on the worker thread and read on the main
 * thread.
 */
package com.alsania.offline.asyncprocesses;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.alsania.apputil.ConnectionUtil;
import com.alsania.models.Events;
import com.alsania.offline.listeners.DownloadEventsListener;
import com.alsania.offline.listeners.OfflineEventsListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * LoadOfflineEvents is AsyncClass which downloads Events details from the server.
 *
 */
public class LoadOfflineEvents extends AsyncTask<Void, Void, Integer>{
	
	public static final String MODULE = "LoadOfflineEventsAsynClass";
	public static String TAG="";

	String Str_Status="";
	String Str_Code="";
	String Str_ErrorMsg="";
	String Str_Msg="";
	String Str_Response="";
	String Str_Url="";
	/**
	 * Only the Context constructor sets this, and it is copied into every Events record; the other
	 * constructors leave it null.
	 */
	String UserId;
	
	Activity mActivity;
	OfflineEventsListener mCallBack;
	DownloadEventsListener mCallBackStatus;
	List< NameValuePair> params = new ArrayList< NameValuePair>(2);
	Fragment mFragment;
	ArrayList<Events> Lst_OfflineEvents = new ArrayList<Events>();	
	Events objEventCls=null;	
	
	public LoadOfflineEvents(Activity mActivity,Fragment mFragment,List< NameValuePair> Params,String Str_Url){
		this.mActivity=mActivity;
		this.mFragment=mFragment;

		if(params!=null){
			params=Params;
		}
		
		mCallBack=(OfflineEventsListener) mActivity;
		mCallBackStatus=(DownloadEventsListener) mFragment;
		this.Str_Url=Str_Url;
	}
	
	public LoadOfflineEvents(Activity mActivity,List< NameValuePair> Params,String Str_Url){
		this.mActivity=mActivity;

		if(params!=null){
			params=Params;
		}
		
		mCallBack=(OfflineEventsListener) mActivity;
		mCallBackStatus=(DownloadEventsListener) mActivity;
		this.Str_Url=Str_Url;
	}

	/**
	 * Leaves mActivity null, so makeServiceCallNew receives a null activity. The context must
	 * implement both listener interfaces, or the casts throw ClassCastException.
	 */
	public LoadOfflineEvents(Context context, List<NameValuePair> Params, String Str_Url, String userId){
		if(params!=null){
			params=Params;
		}

		mCallBack=(OfflineEventsListener) context;
		mCallBackStatus=(DownloadEventsListener) context;
		this.Str_Url=Str_Url;
		this.UserId=userId;
	}

	protected void onPreExecute() {
		 mCallBackStatus.onDownloadEventsLoaded(false);
	}
	
	@Override
	protected Integer doInBackground(Void... arg0) {
		try {
			
			TAG="doInBackground";
			ConnectionUtil conUtil=new ConnectionUtil();
			Str_Response=conUtil.makeServiceCallNew(Str_Url,ConnectionUtil.GET,params,mActivity);
			
			System.out.println("Offline Events Response is - "+Str_Response);
			// Result codes: 1 means at least one event was parsed, 2 that the Events array is
			// empty, 4 that the reply was UH or INA, 5 a JSON error such as a record missing
			// DATEFROM, DATETO or DESCRIPTION, and 6 any other exception.
			if(Str_Response!=null && !(Str_Response.equals("UH")) && !(Str_Response.equals("INA")))
			{
				try {
					
					TAG="Events Response";
					JSONObject json = new JSONObject(Str_Response);
					JSONArray objJsonArrEvents=json.optJSONArray("Events");							
						
					// For example, {"Events":[{"DATEFROM":…,"DATETO":…,"DESCRIPTION":…}]} yields
					// one Events object and code 1, while {"Events":[]} returns 2 with an empty
					// list.
					if(objJsonArrEvents.length()>0)
					{
						for(int i=0; i < objJsonArrEvents.length(); i++){
						
							JSONObject c = objJsonArrEvents.getJSONObject(i);
							objEventCls= new Events();
							objEventCls.setFromDate(c.getString("DATEFROM"));
							objEventCls.setToDate(c.getString("DATETO"));		
							objEventCls.setDescription(c.getString("DESCRIPTION"));	
							objEventCls.setUserId(UserId);
							
							Lst_OfflineEvents.add(objEventCls);	
						}
					}
					else if(objJsonArrEvents.length()==0)
					{
						Str_Msg=Str_Status;
						return 2;
					}
					else
					{
						return 0;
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
		// The first argument to the events listener is true whatever the code, so the listener
		// tells success from failure only through result. After a code 5 it may receive a partly
		// filled list.
		mCallBackStatus.onDownloadEventsLoaded(true);
		if(result==1)
		{
			mCallBack.onOfflineEventsLoaded(true,Lst_OfflineEvents,result);
		}
		else
		{
			mCallBack.onOfflineEventsLoaded(true,Lst_OfflineEvents,result);
		}
	}
}
