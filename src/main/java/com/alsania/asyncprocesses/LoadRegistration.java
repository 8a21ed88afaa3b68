/*
 * Runs a login request off the UI thread and turns the server reply into a numeric outcome code
 * and message for a RegistrationListener. onPreExecute shows a progress dialog. doInBackground
 * issues a GET with the given parameters and reads the first element of the "UserInfo" array. For
 * status "01" with role "Student" it builds a UserClass, inserts or updates it in the local user
 * database, copies its fields into AppUtils static globals and saves them to default
 * SharedPreferences. onPostExecute dismisses the dialog and hands the code, message and user
 * object to the callback. The instance fields carry results from the background thread to
 * onPostExecute, so each instance serves one execution.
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
import com.alsania.listeners.RegistrationListener;
import com.alsania.models.UserClass;
import com.alsania.repository.database.AppUserHelper;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadRegistration extends AsyncTask<Void, Void, Integer> {

	public static final String MODULE = "LoadRegistration";
	/**
	 * Static, so it is shared by every instance; doInBackground overwrites it at each stage to
	 * label the log lines that follow.
	 */
	public static String TAG = "";

	String Str_Status = "", Str_Code = "", Str_ErrorMsg = "",
			Str_Msg = "", Str_Response = "", Str_Url = "";

	Activity mActivity;
	Fragment mFragment;
	ProgressDialog mProgressDialog;
	Dialog dialog = null;
	List<NameValuePair> params;
	RegistrationListener mCallBack;
	/**
	 * Stays null unless the reply has status "01" and role "Student"; the callback receives it on
	 * every outcome, so listeners must handle null.
	 */
	private UserClass objUserCls = null;


	/**
	 * The fragment is cast to RegistrationListener, so it must implement that interface or
	 * construction throws ClassCastException; mActivity is still needed for the dialog, database
	 * and preferences.
	 */
	@SuppressWarnings("unchecked")
	public LoadRegistration(Activity mActivity, Fragment mFragment, List<NameValuePair> Params, String Url) {
		this.mActivity = mActivity;
		this.mFragment = mFragment;
		this.params = Params;
		this.Str_Url = Url;
		this.mCallBack = (RegistrationListener) mFragment;
	}

	/**
	 * The activity itself must implement RegistrationListener; mFragment stays null with this
	 * constructor.
	 */
	public LoadRegistration(Activity mActivity, List<NameValuePair> Params, String Url) {
		this.mActivity = mActivity;
		this.params = Params;
		this.Str_Url = Url;
		this.mCallBack = ((RegistrationListener) mActivity);
	}

	protected void onPreExecute() {
		// The dialog is built from mActivity, so an activity must have been supplied;
		// onPostExecute dismisses it again if it is still showing.
		dialog = AppUtils.progressDialog(mActivity);
		dialog.show();
	}

	@Override
	protected Integer doInBackground(Void... params) {
		TAG = "doInBackground";
		try {
			ConnectionUtil ServiceHandler = new ConnectionUtil();
			System.out.println("Str_Results Service  Url - " + Str_Url);

			// The URL and parameter list go to ConnectionUtil unchanged; the replies "UH" and
			// "INA" are handled below as special markers rather than parsed as JSON.
			Str_Response = ServiceHandler.makeServiceCall(Str_Url, ConnectionUtil.GET, this.params,mActivity);
			System.out.println("Results Service Response is - " + Str_Response);
			if (Str_Response != null && !Str_Response.equals("UH")
					&& !Str_Response.equals("INA")) {
				try {
					TAG = "Registration Response";

					JSONObject obj = new JSONObject(Str_Response);
					// optJSONArray returns null when "UserInfo" is missing or not an array;
					// array.length() then throws, and the outer handler reports code 6 with the
					// exception message.
					JSONArray array = obj.optJSONArray("UserInfo");

					JSONObject jsonobj;
					if (array.length() > 0) {
						jsonobj = array.getJSONObject(0);
						String Str_Role = "";
						// end_execution is the result code: 1 student login, 2 non-student role or
						// status "02", 3 "03", 4 "04", 5 "05", 6 empty array or other exception, 7
						// JSON failure, 8 "UH" or "INA" reply, 9 null reply. A status outside "01"
						// to "05" leaves it at 0.
						end_execution = 0;
						Str_Status = jsonobj.optString("Status Code");

						// Only the first array element is examined; any further entries are
						// ignored.
						if (Str_Status.equals("01")) {
							end_execution = 1;
							Str_Role = jsonobj.optString("Role");
							if (Str_Role.equals("Student")) {
								Str_Msg = "Login Successful";

								//Save User Details
								String Str_Schoolcode = this.params.get(0).getValue().trim();
								// The school code above is taken from the first request parameter,
								// not from the reply, so callers must put it first. Each getString
								// here throws JSONException when its key is missing, which turns
								// an already-successful "01" into code 7.
								String Str_Userid = jsonobj.getString("UserId").trim();
								String Str_UserName = jsonobj.getString("Username").trim();
								String Str_Password = jsonobj.getString("Password").trim();
								String Str_UserImage = jsonobj.getString("UserImage").trim();
								String Str_AdmissionNo = jsonobj.getString("AdmissionNo").trim();
								String Str_Name = jsonobj.getString("Name").trim();
								String Str_Gender = jsonobj.getString("Gender").trim();
								String Str_Class = jsonobj.getString("Class").trim();
								String Str_FName = jsonobj.getString("FatherName").trim();
								String Str_MName = jsonobj.getString("MotherName").trim();
								String Str_FMobno = jsonobj.getString("FatherMobileNumber").trim();
								String Str_MMobno = jsonobj.getString("MotherMobileNumber").trim();
								String Str_Rollno = jsonobj.getString("RollNo").trim();
								String Str_Address = jsonobj.getString("Address").trim();
								String Str_Classid = jsonobj.getString("ClassId").trim();
								String Str_PaymentType = jsonobj.getString("AllowOnlinePayment").trim();
								String Str_HAS_PAYMENT_PENDING = jsonobj.getString("HasPendingAmount").trim();
								String Str_HAS_MULTI_HEAD_PAYMENT = jsonobj.getString("HasMultiHeadPayment").trim();
								String Str_SHOW_FEE_PORTAL = jsonobj.getString("ShowFeeInPortal").trim();
								String Str_SchoolWebsite = jsonobj.getString("SchoolWebsiteURL").trim();
								String Str_User_Roll = jsonobj.getString("ROLEID").trim();

								objUserCls = new UserClass(
										Str_Userid,
										Str_UserName,
										Str_Password,
										Str_UserImage,
										null,
										Str_AdmissionNo,
										Str_Name,
										Str_Gender,
										Str_Class,
										Str_FName,
										Str_MName,
										Str_FMobno,
										Str_MMobno,
										Str_Rollno,
										Str_Address,
										Str_Classid,
										"",
										Str_Schoolcode,
										Str_PaymentType,
										Str_HAS_PAYMENT_PENDING,
										Str_SHOW_FEE_PORTAL,
										Str_SchoolWebsite);

								//are we having multi head payments ?
								objUserCls.setHasMultiHeadPayment(Str_HAS_MULTI_HEAD_PAYMENT);

								//payment history follows the show-fee-in-portal flag
								objUserCls.setPaymentHistory(Str_SHOW_FEE_PORTAL);

								{
									// The row is inserted or updated by user ID, so a repeated
									// login for the same account refreshes its row instead of
									// adding a duplicate.
									AppUserHelper objUserDb = new AppUserHelper(mActivity);
									boolean isUserAvailable = objUserDb.checkUserByIDAvailable(objUserCls.getUserId());
									if (!isUserAvailable)
										objUserDb.addUser(objUserCls);
									else
										objUserDb.updateUser(objUserCls.getUserId(), objUserCls);
									// G_DEFAULT_USER becomes this user's index in the order
									// getUserIds returns; with IDs ["A12","B07"] and user "B07" it
									// is 1. The prior-sync time is updated only when a match is
									// found.
									String[] users = objUserDb.getUserIds();
									if (users != null && users.length > 0) {
										for (int i = 0; i < users.length; i++) {
											if (objUserCls.getUserId().equals(users[i])) {
												AppUtils.G_DEFAULT_USER = i;
												objUserDb.updateUserPrevsyncDt(objUserCls.getUserId(), AppUtils.GetLocalDateTime());
												break;
											}
										}

									}

									// These globals are assigned only on the student success path;
									// every other outcome leaves their earlier values in place.
									AppUtils.G_USERID = objUserCls.getUserId();
									AppUtils.G_USER_ROLL = Str_User_Roll;
									AppUtils.G_USERNAME = objUserCls.getUsername();
									AppUtils.G_CLASSID = objUserCls.getClassId();
									AppUtils.G_PASSWORD = objUserCls.getPassword();
									AppUtils.G_USER_IMAGEURL = objUserCls.getUserImageUrl();
									AppUtils.G_NAME = objUserCls.getName();

									//Payment Details
									AppUtils.G_PAYMENT_TYPE = objUserCls.getPaymentType();
									AppUtils.G_PAYMENT_HISTORY = objUserCls.getPaymentHistory();
									AppUtils.G_HAS_PENDING_PAYMENT = objUserCls.getHasPaymentPending();
									AppUtils.G_HAS_MULTI_HEAD_PAYMENT = objUserCls.getHasMultiHeadPayment();
									AppUtils.G_SCHOOL_WEBSITE = objUserCls.getSchoolWebSite();

									//Grade category, Father details
									AppUtils.G_GRADE_CATEGORY = jsonobj.optString("GradeCategory");
									AppUtils.G_FATHER_NAME = Str_FName;
									AppUtils.G_FATHER_EMAIL = jsonobj.optString("FatherEmailID");
									AppUtils.G_FATHER_PHONE_NUMBER = Str_FMobno;

									Log.e(MODULE, TAG + " UserID : " + AppUtils.G_USERID);
									Log.e(MODULE, TAG + " UserID : " + AppUtils.G_USERNAME);

									// The globals are mirrored into default SharedPreferences.
									// Fields concatenated with "" are stored as text, so an index
									// of 0 becomes "0". G_SCHOOLCODE is written from whatever
									// value it already holds, since this class never assigns it.
									SharedPreferences.Editor edit = PreferenceManager
											.getDefaultSharedPreferences(mActivity).edit();
									edit.putString("Shared_Username", AppUtils.G_USERNAME);
									edit.putString("Shared_UserRoll", AppUtils.G_USER_ROLL);
									edit.putString("Shared_Name", AppUtils.G_NAME);
									edit.putString("Shared_Password", AppUtils.G_PASSWORD);
									edit.putString("Shared_UserId", AppUtils.G_USERID);
									edit.putString("Shared_Schoolcode", AppUtils.G_SCHOOLCODE);
									edit.putString("Shared_ClassId", AppUtils.G_CLASSID);
									edit.putString("Shared_UserImageURL", AppUtils.G_USER_IMAGEURL);
									edit.putString("Shared_user_pos", AppUtils.G_DEFAULT_USER + "");
									edit.putString("Shared_user_payment", AppUtils.G_PAYMENT_TYPE + "");
									edit.putString("Shared_user_HasPayment", AppUtils.G_HAS_PENDING_PAYMENT + "");
									edit.putString("Shared_payment_history", AppUtils.G_PAYMENT_HISTORY + "");
									edit.putString("Shared_multi_head_payment", AppUtils.G_HAS_MULTI_HEAD_PAYMENT + "");
									edit.putString("Shared_school_website", AppUtils.G_SCHOOL_WEBSITE + "");
									edit.putString("grade category", AppUtils.G_GRADE_CATEGORY);
									edit.putString("father name", AppUtils.G_FATHER_NAME);
									edit.putString("father email", AppUtils.G_FATHER_EMAIL);
									edit.putString("father phone number", AppUtils.G_FATHER_PHONE_NUMBER + "");
									// apply updates the in-memory preferences at once and writes
									// to disk asynchronously, so the background thread does not
									// wait on storage.
									edit.apply();
								}
							} else {
								// A "01" status with any role other than "Student" is reported as
								// code 2, the same as an invalid username, and objUserCls stays
								// null.
								Str_Msg = "Invalid user credentials..!";
								end_execution = 2;
							}
						} else if (Str_Status.equals("02")) {
							end_execution = 2;
							Str_Msg = "Invalid Username";
						} else if (Str_Status.equals("03")) {
							end_execution = 3;
							Str_Msg = "Invalid Password";
						} else if (Str_Status.equals("04")) {
							end_execution = 4;
							Str_Msg = "Already Registered";
						} else if (Str_Status.equals("05")) {
							Str_Msg = "Student is not studying this academic year";
							end_execution = 5;

						}
					} else if (array.length() == 0) {
						Str_Msg = "Empty Response";
						Log.e(MODULE, TAG + " Empty Response");
						end_execution = 6;
					}
				} catch (JSONException e) {
					e.printStackTrace();
					if (dialog.isShowing())
						dialog.dismiss();
					// The message is the JSON library's exception text rather than a fixed string.
					Str_Msg = e.getMessage();
					Log.e(MODULE, TAG + " JSON Exception Occurs : " + e.getMessage());
					end_execution = 7;
				}
			} else if (Str_Response != null && Str_Response.equals("UH")
					|| Str_Response != null && Str_Response.equals("INA")) {
				if (dialog.isShowing())
					dialog.dismiss();

				Str_Msg = "Unknown Response..!";
				Log.e(MODULE, TAG + Str_Msg);
				end_execution = 8;
			} else {
				if (dialog.isShowing())
					dialog.dismiss();
				Log.e(MODULE, TAG + " UnknownResponse");
				Str_Msg = "Unknown Response. Please contact your school for further steps";
				end_execution = 9;
			}
		} catch (Exception e1) {

			if (dialog.isShowing())
				dialog.dismiss();

			Log.e(MODULE, TAG + " Exception Occurs - " + e1.getMessage());
			Str_Msg = e1.getMessage();
			// Any other exception, including a network failure or a missing "UserInfo" array, maps
			// to 6, the same code as an empty array.
			end_execution = 6;
		}

		return end_execution;
	}

	/**
	 * An instance field despite its position; it starts at 0 and holds the code that
	 * doInBackground returns.
	 */
	int end_execution = 0;

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		System.out.println("result : " + result);
		if (dialog.isShowing())
			dialog.dismiss();

		// The first callback argument is true on every outcome, so listeners must go by the result
		// code, where only 1 means a successful student login.
		if (result== 1)
			mCallBack.onRegistraionDetailsLoaded(true, objUserCls, Str_Msg, result);
		else
			mCallBack.onRegistraionDetailsLoaded(true, objUserCls, Str_Msg, result);
	}

}
