/*
 * Validates a login form, sends the login call through Retrofit and turns the reply into the
 * current child. The path is btnAdd, then addChild, then loginChild, then the async callback, then
 * storeChild. mLoginRequest and mDialog are shared by loginChild, the callback and the dialog's
 * back-key handler, so a back press can cancel the call and silence its failure alert. storeChild
 * rewrites the shared AppUtils and MoodleUtils statics and the default SharedPreferences, which
 * other screens read, and then pops the back stack to the dashboard.
 */
package com.alsania.view.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alsania.Constants;
import com.alsania.R;
import com.alsania.apputil.AppUtils;
import com.alsania.apputil.MoodleUtils;
import com.alsania.databinding.FragmentAddNewChildBinding;
import com.alsania.models.UserClass;
import com.alsania.repository.database.AppUserHelper;
import com.alsania.repository.retrofit.APIPlaceHolder;
import com.alsania.repository.retrofit.RetrofitApp;
import com.alsania.view.activities.ActivityHome;
import com.google.gson.JsonElement;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Logs in another child with username and password (the same login call as the login screen),
 * stores the child on the device, makes it the current child and returns to the dashboard.
 * Argument "is_from_dashboard": false (drawer) shows the drawer icon, otherwise the back arrow.
 */
public class FragmentAddNewChild extends Fragment {
    public static final String MODULE = "FragmentAddNewChild";
    /**
     * Static and shared by all instances; overwritten with the current method's name before
     * logging.
     */
    public static String TAG = "";

    private Context mContext;
    private Activity mActivity;
    private FragmentManager mManager;
    private FragmentAddNewChildBinding mBinding;
    private APIPlaceHolder mAPIPlaceHolder;
    /**
     * Kept so the loading dialog's back key can cancel it and onFailure can tell a cancel from a
     * real failure.
     */
    private Call<JsonElement> mLoginRequest;
    /**
     * Replaced on every showLoadingDialog call; cancelLoadingDialog dismisses only the latest one.
     */
    private Dialog mDialog;

    public FragmentAddNewChild() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = "onCreate";
        Log.d(MODULE, TAG);
        try {
            // The host activity is kept twice, once as the Context used for strings and services
            // and once as the Activity used for the database and preferences.
            mContext = getActivity();
            mActivity = getActivity();
            // Fetched again in onStart, so the manager used for popping is the current one.
            mManager = getFragmentManager();
        } catch (Exception e) {
            Log.e(MODULE, TAG + " Exception Occurs : " + e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TAG = "onCreateView:";
        Log.d(MODULE, TAG);
        mBinding = FragmentAddNewChildBinding.inflate(inflater, container, false);
        try {
            // A new API proxy is created each time the view is built.
            mAPIPlaceHolder = RetrofitApp.getInstance().create(APIPlaceHolder.class);
            ActivityHome.mHeader.setText("Add Child");
            // FragmentSettings passes no arguments; only the drawer passes false.
            Bundle args = getArguments();
            // A null bundle takes the else branch. For example, no arguments or
            // "is_from_dashboard" true give the back arrow, while arguments holding false give the
            // drawer icon. A bundle without the key counts as false.
            if (args != null && !args.getBoolean("is_from_dashboard", false)) {
                ActivityHome.mToolbar.setNavigationIcon(R.drawable.ic_menu);
                ActivityHome.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityHome.drawerLayout.openDrawer(GravityCompat.START);
                    }
                });
            } else {
                ActivityHome.mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
                ActivityHome.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Pops only the top transaction, returning to whichever screen pushed this
                        // one.
                        mManager.popBackStack();
                    }
                });
            }
            // The school code is typed only where the login screen asks for it; otherwise the
            // new child belongs to the school of the current one.
            if (Constants.type == Constants.Type.KnowMySchool || Constants.type == Constants.Type.StGermanBengaluru
                    || Constants.type == Constants.Type.SacredHeartInstitutions) {
                mBinding.txtSchoolCode.setVisibility(View.VISIBLE);
            } else {
                mBinding.txtSchoolCode.setVisibility(View.GONE);
            }
            mBinding.cbShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Unchecked masks the password; checked shows it as plain text.
                    if (!isChecked) {
                        mBinding.txtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        mBinding.txtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    }
                }
            });
            mBinding.btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addChild();
                }
            });
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        mManager = getFragmentManager();
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle args = getArguments();
        // Same test as the toolbar choice, so only the drawer-opened instance highlights its
        // drawer entry.
        if (args != null && !args.getBoolean("is_from_dashboard", false)) {
            ActivityHome.mNavigationView.setCheckedItem(R.id.add_child);
        }
    }

    private void addChild() {
        TAG = "addChild";
        Log.d(MODULE, TAG);
        // The keyboard is hidden first so the field error or snackbar is not covered.
        hideKeyBoard();
        // When the field is hidden, the global school code of the current child is used. When it
        // is visible, the typed value is used, and leaving it blank gives the invalid-school
        // error.
        String schoolCode = mBinding.txtSchoolCode.getVisibility() == View.VISIBLE
                ? mBinding.txtSchoolCode.getText().toString().trim() : AppUtils.G_SCHOOLCODE;
        String username = mBinding.txtUsername.getText().toString().trim();
        String password = mBinding.txtPassword.getText().toString().trim();
        // Checks run in order and stop at the first failure, so only one field is flagged. For
        // example, a blank username and a blank password mark only the username.
        if (schoolCode.length() == 0) {
            mBinding.txtSchoolCode.setError(mContext.getString(R.string.invalid_school));
        } else if (username.length() == 0) {
            mBinding.txtUsername.setError(mContext.getString(R.string.msg_blank_email));
        } else if (password.length() == 0) {
            mBinding.txtPassword.setError(mContext.getString(R.string.msg_blank_password));
        } else if (!AppUtils.isOnline(mContext)) {
            AppUtils.showSnackBar(mBinding.lytParent, getResources().getString(R.string.no_internet_connection));
        } else {
            loginChild(schoolCode, username, password);
        }
    }

    private void loginChild(final String schoolCode, String username, String password) {
        // The dialog is shown before the call is queued. Every branch of onResponse and onFailure
        // dismisses it.
        showLoadingDialog(mContext);
        mLoginRequest = mAPIPlaceHolder.loginResponse(schoolCode, username, password);
        mLoginRequest.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // A non-2xx HTTP status gives the generic failure alert, and the body is not read.
                if (!response.isSuccessful()) {
                    cancelLoadingDialog();
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to add child, please try again.");
                    return;
                }
                try {
                    // The Gson JsonElement is turned back into text and parsed again with
                    // org.json.
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    // Only the first element of "UserInfo" is read; a missing or empty array gives
                    // the "Could not add child" alert.
                    JSONArray mJsonArray = jsonObject.optJSONArray("UserInfo");
                    if (mJsonArray != null && mJsonArray.length() > 0) {
                        JSONObject mJsonObject = mJsonArray.getJSONObject(0);
                        String responseCode = mJsonObject.optString("Status Code");
                        // The dialog is dismissed before the switch, so every status code closes
                        // it. A code not listed below shows no message at all.
                        cancelLoadingDialog();
                        switch (responseCode) {
                            case "01":
                                // Status "01" with any role other than "Student" is rejected as
                                // invalid credentials, and nothing is stored.
                                if (mJsonObject.optString("Role").equals("Student")) {
                                    storeChild(schoolCode, mJsonObject);
                                } else {
                                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Invalid user credentials..!");
                                }
                                break;
                            case "02":
                                AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Invalid Username");
                                break;
                            case "03":
                                AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Invalid Password");
                                break;
                            case "04":
                                AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Invalid School code");
                                break;
                            case "05":
                                AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Student is not studying this academic year");
                                break;
                            case "06":
                                AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "The Student is not active");
                                break;
                            default:
                                break;
                        }
                    } else {
                        cancelLoadingDialog();
                        AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Could not add child. Please try again later.");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    cancelLoadingDialog();
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Could not add child. Please try again later.");
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                cancelLoadingDialog();
                // A cancel from the dialog's back key arrives here with isCanceled true, so no
                // alert is shown.
                if (!mLoginRequest.isCanceled()) {
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Failed to add child, please try again.");
                }
            }
        });
    }

    /**
     * Stores the logged-in child (added, or updated when already stored) and makes it the current
     * child, as the login does, then goes back to the dashboard.
     */
    private void storeChild(String schoolCode, JSONObject mJsonObject) throws JSONException {
        TAG = "storeChild";
        Log.d(MODULE, TAG);
        String userName = mJsonObject.getString("Username").trim();
        String fatherName = mJsonObject.getString("FatherName").trim();
        String fatherPhoneNo = mJsonObject.getString("FatherMobileNumber").trim();
        String roleId = mJsonObject.getString("ROLEID").trim();
        String paymentHistory = mJsonObject.getString("ShowFeeInPortal").trim();
        // An "ISACTIVATED" value of "0" returns before anything is stored or switched; the dialog
        // is already dismissed.
        if (mJsonObject.getString("ISACTIVATED").trim().equals("0")) {
            AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "The User is Inactive");
            return;
        }
        // For school code "ABC" and username "John" this gives "abc.john". For "OLNSTN" the
        // username is used as is, without lower-casing.
        String moodleUsername = schoolCode.equals("OLNSTN") ? userName : (schoolCode + "." + userName).toLowerCase();
        String moodlePassword = mJsonObject.getString("MoodlePassword").trim();
        UserClass userClass = new UserClass(mJsonObject.getString("UserId").trim(), userName,
                mJsonObject.getString("Password").trim(), mJsonObject.getString("UserImage").trim(), null,
                mJsonObject.getString("AdmissionNo").trim(), mJsonObject.getString("Name").trim(),
                mJsonObject.getString("Gender").trim(), mJsonObject.getString("Class").trim(), fatherName,
                mJsonObject.getString("MotherName").trim(), fatherPhoneNo,
                mJsonObject.getString("MotherMobileNumber").trim(), mJsonObject.getString("RollNo").trim(),
                mJsonObject.getString("Address").trim(), mJsonObject.getString("ClassId").trim(), "", schoolCode,
                mJsonObject.getString("AllowOnlinePayment").trim(), mJsonObject.getString("HasPendingAmount").trim(),
                paymentHistory, mJsonObject.getString("SchoolWebsiteURL").trim());
        userClass.setHasMultiHeadPayment(mJsonObject.getString("HasMultiHeadPayment").trim());
        userClass.setPaymentHistory(paymentHistory);
        userClass.setPaymentProvider(mJsonObject.getString("OnlinePaymentProvider").trim());
        userClass.setMoodleUsername(moodleUsername);
        userClass.setMoodlePassword(moodlePassword);
        userClass.setAllowPartialPayment(mJsonObject.getString("AllowPartialOnlinePayment").trim());

        AppUserHelper appUserHelper = new AppUserHelper(mActivity);
        // Keyed by user id, so adding a child already on the device updates that row instead of
        // making a duplicate.
        if (!appUserHelper.checkUserByIDAvailable(userClass.getUserId())) {
            appUserHelper.addUser(userClass);
        } else {
            appUserHelper.updateUser(userClass.getUserId(), userClass);
        }
        // G_DEFAULT_USER becomes the child's index in the order of getUserIds. For example, ids
        // [a, b, c] with the new child c give 2. If the id is not found, the index keeps its old
        // value and no sync date is written.
        String[] userIds = appUserHelper.getUserIds();
        if (userIds != null) {
            for (int i = 0; i < userIds.length; i++) {
                if (userClass.getUserId().equals(userIds[i])) {
                    AppUtils.G_DEFAULT_USER = i;
                    appUserHelper.updateUserPrevsyncDt(userClass.getUserId(), AppUtils.GetLocalDateTime());
                    break;
                }
            }
        }
        // Switches the process-wide current child; screens opened later read these statics instead
        // of the database.
        AppUtils.G_SCHOOLCODE = userClass.getSchoolCode();
        AppUtils.G_USERID = userClass.getUserId();
        AppUtils.G_USER_ROLL = roleId;
        AppUtils.G_ADMISSION_NO = userClass.getAdmissionNumber();
        AppUtils.G_USERNAME = userClass.getUsername();
        AppUtils.G_CLASSID = userClass.getClassId();
        AppUtils.G_CLASS_NAME = userClass.getClassNumber();
        AppUtils.G_PASSWORD = userClass.getPassword();
        AppUtils.G_USER_IMAGEURL = userClass.getUserImageUrl();
        AppUtils.G_NAME = userClass.getName();
        AppUtils.G_PAYMENT_TYPE = userClass.getPaymentType();
        AppUtils.G_PAYMENT_HISTORY = userClass.getPaymentHistory();
        AppUtils.G_PAYMENT_PROVIDER = userClass.getPaymentProvider();
        AppUtils.G_HAS_PENDING_PAYMENT = userClass.getHasPaymentPending();
        AppUtils.G_HAS_MULTI_HEAD_PAYMENT = userClass.getHasMultiHeadPayment();
        AppUtils.G_ALLOW_PARTIAL_PAYMENT = userClass.getAllowPartialPayment();
        AppUtils.G_SCHOOL_WEBSITE = userClass.getSchoolWebSite();
        AppUtils.G_GRADE_CATEGORY = mJsonObject.optString("GradeCategory");
        AppUtils.G_FATHER_NAME = fatherName;
        AppUtils.G_MOTHER_NAME = userClass.getMotherName();
        AppUtils.G_FATHER_EMAIL = mJsonObject.optString("FatherEmailID");
        AppUtils.G_FATHER_PHONE_NUMBER = fatherPhoneNo;
        // The previous child's stored Moodle data is cleared before the new credentials are set.
        MoodleUtils.clearMoodlePreferences(mContext);
        MoodleUtils.MOODLE_USER_NAME = moodleUsername;
        MoodleUtils.MOODLE_PASSWORD = moodlePassword;

        // The preferences mirror the statics just set, so the next app start restores this child.
        // The "" + prefix turns a null value into the text "null".
        SharedPreferences.Editor mEditor = PreferenceManager.getDefaultSharedPreferences(mActivity).edit();
        mEditor.putString("Shared_Username", AppUtils.G_USERNAME);
        mEditor.putString("Shared_UserRoll", AppUtils.G_USER_ROLL);
        mEditor.putString("Shared_AdmissionNo", AppUtils.G_ADMISSION_NO);
        mEditor.putString("Shared_Name", AppUtils.G_NAME);
        mEditor.putString("Shared_Password", AppUtils.G_PASSWORD);
        mEditor.putString("Shared_UserId", AppUtils.G_USERID);
        mEditor.putString("Shared_Schoolcode", AppUtils.G_SCHOOLCODE);
        mEditor.putString("Shared_ClassId", AppUtils.G_CLASSID);
        mEditor.putString("Shared_ClassName", AppUtils.G_CLASS_NAME);
        mEditor.putString("Shared_UserImageURL", AppUtils.G_USER_IMAGEURL);
        mEditor.putString("Shared_user_pos", "" + AppUtils.G_DEFAULT_USER);
        mEditor.putString("Shared_user_payment", "" + AppUtils.G_PAYMENT_TYPE);
        mEditor.putString("Shared_user_HasPayment", "" + AppUtils.G_HAS_PENDING_PAYMENT);
        mEditor.putString("Shared_multi_head_payment", "" + AppUtils.G_HAS_MULTI_HEAD_PAYMENT);
        mEditor.putString("Shared_payment_history", "" + AppUtils.G_PAYMENT_HISTORY);
        mEditor.putString("Shared_payment_provider", "" + AppUtils.G_PAYMENT_PROVIDER);
        mEditor.putString("Shared_partial_payment", "" + AppUtils.G_ALLOW_PARTIAL_PAYMENT);
        mEditor.putString("Shared_school_website", "" + AppUtils.G_SCHOOL_WEBSITE);
        mEditor.putString("grade category", AppUtils.G_GRADE_CATEGORY);
        mEditor.putString("father name", AppUtils.G_FATHER_NAME);
        mEditor.putString("father email", AppUtils.G_FATHER_EMAIL);
        mEditor.putString("father phone number", "" + AppUtils.G_FATHER_PHONE_NUMBER);
        mEditor.putString(MoodleUtils.KEY_USER_NAME, moodleUsername);
        mEditor.putString(MoodleUtils.KEY_PASSWORD, moodlePassword);
        // apply returns at once and writes to disk in the background.
        mEditor.apply();

        // After the toast, popping to "Dashboard" with flag 0 keeps that entry and removes
        // everything above it, including this screen.
        Toast.makeText(mContext, "Child added successfully", Toast.LENGTH_LONG).show();
        // The dashboard stays at the bottom of the back stack under "Dashboard"; on its return it
        // reloads the children (switch-child button) and the notification tags.
        mManager.popBackStack("Dashboard", 0);
    }

    private void hideKeyBoard() {
        try {
            // Uses the root view's window token, so it does nothing useful once the view is
            // detached; any exception is only logged.
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mBinding.getRoot().getWindowToken(), 0);
        } catch (Exception e) {
            Log.e(MODULE, "hideKeyBoard Exception Occurs " + e);
        }
    }

    private void showLoadingDialog(Context context) {
        // A new dialog is made each call. If progressDialog returns null, nothing is shown and no
        // back-key handler is set.
        mDialog = AppUtils.progressDialog(context);
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
            mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Back cancels the login; onFailure then shows no alert.
                        mLoginRequest.cancel();
                        // The back key is consumed by returning true, so the dialog is dismissed
                        // here explicitly.
                        mDialog.dismiss();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    private void cancelLoadingDialog() {
        // Does nothing when the dialog is already dismissed, so the second call in the JSON error
        // path has no effect.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
