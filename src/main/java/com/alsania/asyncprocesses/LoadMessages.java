/*
 * Loads messages either from a web service or, when network_flag is false, from the local
 * AppMessagesHelper database. In the local case the int value picks one of four operations: group
 * messages, a person's messages for a student, a read-status update or the unread count. Request
 * parameters are positional, so callers must put values at the indexes each branch reads.
 * doInBackground fills Lst_Messages or unreadMsgCount and returns a code. onPostExecute dismisses
 * any dialog, then sends value 4 to onUnreadMessageCountsLoaded and every other value to
 * onMessagesLoaded on the MessagesListener cast from the given Fragment or Activity.
 */
package com.alsania.asyncprocesses;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.alsania.apputil.AppUtils;
import com.alsania.apputil.BadgeUtils;
import com.alsania.apputil.ConnectionUtil;
import com.alsania.listeners.MessagesListener;
import com.alsania.models.Messages;
import com.alsania.repository.database.AppMessagesHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadMessages extends AsyncTask<Void, Void, Integer> {
    public static final String MODULE = "LoadMessages";
    /**
     * This field is static, so all instances share the last value written by doInBackground.
     */
    public static String TAG = "";
    Activity mActivity;
    Fragment mFragment;
    String Str_Status = "", Str_Code = "", Str_ErrorMsg = "", Str_Msg = "", Str_Response = "", Str_Url = "";
    List<NameValuePair> params = new ArrayList<NameValuePair>(2);
    ProgressDialog mProgressDialog;
    MessagesListener mCallBack;
    Messages objMessagesCls = new Messages();
    ArrayList<Messages> Lst_Messages = new ArrayList<Messages>();
    Dialog dialog = null;
    /**
     * It is filled only by the value 4 branch and reported only through
     * onUnreadMessageCountsLoaded.
     */
    int unreadMsgCount = 0;
    /**
     * These defaults make the shorter constructors fetch remotely and show a progress dialog.
     */
    boolean network_flag = true;
    boolean progress_flag = true;
    /**
     * Constructors that don't take it leave it at 0, which matches no local branch and is not 4,
     * so results go to onMessagesLoaded.
     */
    int value;

    /**
     * This form leaves value at 0, so with network_flag false the local branch matches no case and
     * returns 0.
     */
    public LoadMessages(Activity mActivity, Fragment mFragment, List<NameValuePair> Params, String Str_Url, boolean network_flag) {
        this.mActivity = mActivity;
        this.mFragment = mFragment;
        this.params = Params;
        this.Str_Url = Str_Url;
        this.network_flag = network_flag;
        mCallBack = (MessagesListener) mFragment;
    }

    public LoadMessages(Activity mActivity, Fragment mFragment, List<NameValuePair> Params, String Str_Url, boolean network_flag,int value) {
        this.mActivity = mActivity;
        this.mFragment = mFragment;
        this.params = Params;
        this.Str_Url = Str_Url;
        this.network_flag = network_flag;
        mCallBack = (MessagesListener) mFragment;
        this.value = value;
    }

    public LoadMessages(Activity mActivity, Fragment mFragment, List<NameValuePair> Params, String Str_Url, boolean network_flag,int value, boolean progress_flag) {
        this.mActivity = mActivity;
        this.mFragment = mFragment;
        this.params = Params;
        this.Str_Url = Str_Url;
        this.network_flag = network_flag;
        this.progress_flag = progress_flag;
        mCallBack = (MessagesListener) mFragment;
        this.value = value;
    }

    /**
     * This form reports to the Activity itself, and network_flag and progress_flag keep their true
     * defaults.
     */
    public LoadMessages(Activity mActivity, List<NameValuePair> Params, String Str_Url) {
        this.mActivity = mActivity;
        this.params = Params;
        this.Str_Url = Str_Url;
        mCallBack = (MessagesListener) mActivity;
    }

    @Override
    protected void onPreExecute() {
        // dialog stays null when the flag is false, which is why onPostExecute checks for null
        // first.
        if(progress_flag) {
            dialog = AppUtils.progressDialog(mActivity);
            dialog.show();
        }
    }
    @Override
    protected Integer doInBackground(Void... params) {
        int result = 0;
        TAG = "doInBackground";

        // When false, the web service is skipped entirely and the local database is read or
        // written.
        if(network_flag) {
            try {
                ConnectionUtil mConnectionUtil = new ConnectionUtil();

                System.out.println("Str_Message Service  Url - " + Str_Url);
                Str_Response = mConnectionUtil.makeServiceCall(Str_Url, ConnectionUtil.GET, this.params, mActivity);

                System.out.println("Message Service Response is - " + Str_Response);

                if ((null != Str_Response) && !Str_Response.equals("UH") && !Str_Response.equals("INA")) {
                    try {
                        TAG = "Messages Response";
                        // The response must be a JSON array whose first element is itself the
                        // array of messages; any other shape throws JSONException and gives result
                        // 5.
                        JSONArray mJSONArray = new JSONArray(Str_Response).getJSONArray(0);
                        if (mJSONArray.length() > 0) {
                            for (int i = 0; i < mJSONArray.length(); i++) {
                                JSONObject objJO = mJSONArray.getJSONObject(i);

                                objMessagesCls = new Messages();

                                objMessagesCls.setMessage(objJO.getString("CONTENT"));
                                objMessagesCls.setMessageDate(objJO.getString("SMSSENTDATE"));
                                // Messages fetched from the server always start as unread (status
                                // 0).
                                objMessagesCls.setMessageReadStatus(0);

                                Lst_Messages.add(objMessagesCls);

                                // This is set on every item; items are appended to Lst_Messages,
                                // which starts empty for each new task.
                                result = 1;
                            }
                        } else {
                            if (mJSONArray.length() == 0) {
                                result = 2;
                                Str_Msg = Str_Status;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Str_Msg = "Unknown Response";
                        Log.e(MODULE, TAG + " Exception Occurs : " + e);
                        result = 5;
                    }

                } else if (Str_Response.equals("UH") || Str_Response.equals("INA")) {

                    // No connection: show a placeholder message instead
                    objMessagesCls = new Messages();
                    objMessagesCls.setMessage("\nHai! This is a test message\nFrom SFSBLR\nPlease complete messages web service\n");
                    // The placeholder is dated today by getDate, and result 1 below makes the
                    // caller show it like any loaded message.
                    objMessagesCls.setMessageDate(getDate());
                    objMessagesCls.setMessageReadStatus(0);

                    Lst_Messages.add(objMessagesCls);

                    result = 1;
                    Str_Msg = "Messages loaded";
                    Log.e(MODULE, TAG + Str_Status);
                } else {
                    result = 3;
                    Str_Msg = "Unknown Response";
                    Log.e(MODULE, TAG + " UnknownResponse");
                }

            } catch (Exception e) {
                // Any other exception during the request ends here with code 6.
                Log.e(MODULE, TAG + " Exception Occurs - " + e);
                result = 6;
                Str_Msg = "Internet is unavailable.";
            }
        } else {
            // Local codes: 1 means messages or unread items were found, 2 none, and 0 follows a
            // status update; a value outside 1 to 4 also returns 0.
            if(value == 1) {
                // The group id comes from the fourth parameter (index 3), so callers must pass at
                // least four parameters.
                String gpid = this.params.get(3).getValue().toString();
                AppMessagesHelper mDB = new AppMessagesHelper(mActivity);
                Lst_Messages  = mDB.getAllGroupMessages(gpid);
                if(Lst_Messages != null && Lst_Messages.size() > 0) {
                    result = 1;
                    Str_Msg = "Messages Loaded";
                } else {
                    result = 2;
                    Str_Msg = "No messages";
                }
            } else if(value == 2) {
                // The person id is at index 0 and the student id at index 1.
                String personid = this.params.get(0).getValue().toString();
                String studentid = this.params.get(1).getValue().toString();
                AppMessagesHelper mDB = new AppMessagesHelper(mActivity);
                Lst_Messages  = mDB.getAllMessages(personid,studentid);
                if(Lst_Messages != null && Lst_Messages.size() > 0) {
                    result = 1;
                    Str_Msg = "Messages Loaded";
                } else {
                    result = 2;
                    Str_Msg = "No messages";
                }
            }  else if(value == 3) {
                // Four parameters are expected, in order: message id, read status as an integer
                // string, person id and student id; a non-numeric status throws
                // NumberFormatException.
                String smsid = this.params.get(0).getValue().toString();
                int readstatus = Integer.parseInt(this.params.get(1).getValue().toString());
                String personid = this.params.get(2).getValue().toString();
                String studentid = this.params.get(3).getValue().toString();
                AppMessagesHelper mDB = new AppMessagesHelper(mActivity);
                mDB.updateMessageStatus(smsid,personid,readstatus,studentid);
                // The badge is set from the same readstatus value taken from the parameters.
                BadgeUtils.getInstance().setBadge(mActivity,readstatus);
                // Code 0 tells the listener that an update ran rather than a load.
                result = 0;
            } else if(value == 4) {
                AppMessagesHelper mDB = new AppMessagesHelper(mActivity);
                unreadMsgCount = mDB.getAllUnreadMessagesCount();
                if(unreadMsgCount > 0) {
                    result = 1;
                } else {
                    result = 2;
                    Str_Msg = "No messages";
                }
            }
        }
        return result;
    }

    @Override
    protected void onPostExecute(Integer aInt) {
        super.onPostExecute(aInt);
        System.out.println("result : " + aInt);
        // dialog is null when progress_flag was false, so both checks are needed.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();

        // The first two branches make the same call; together they send every value except 4 to
        // onMessagesLoaded with the code in aInt.
        if(aInt == 1 && value != 4) {
            mCallBack.onMessagesLoaded(true, Lst_Messages,aInt);
        } else if (value != 4){
            mCallBack.onMessagesLoaded(true, Lst_Messages,aInt);
        } else if (value == 4) {
            mCallBack.onUnreadMessageCountsLoaded(true, unreadMsgCount,aInt);
        }
    }

    /**
     * Formats the current time as year-month-day in the device's default locale; it is used as the
     * placeholder message's date.
     */
    public String getDate() {
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date mDate = new Date();
        return mSimpleDateFormat.format(mDate);
    }
}
