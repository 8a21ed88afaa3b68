/*
 * Lets the user choose a new password, checks both entries on the device and sends the confirmed
 * one to the server. A click on the save button runs validateUserDetails. It checks each field for
 * emptiness, a six-character minimum and PASSWORD_PATTERN, then compares the two fields. Only when
 * every check passes and the device is online does ChangePasswordRequest build the form fields
 * from AppUtils globals and start LoadChangePassword with this fragment as listener. The reply
 * arrives in onPasswordChangedListener, which shows a success or failure alert, while the toolbar
 * and drawer state are set through ActivityHome's static views.
 */
package com.alsania.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.alsania.R;
import com.alsania.apputil.AppUtils;
import com.alsania.asyncprocesses.LoadChangePassword;
import com.alsania.listeners.ChangePasswordListener;
import com.alsania.view.activities.ActivityHome;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class FragmentChangePassword extends Fragment implements ChangePasswordListener {

    private Activity mActivity;
    private EditText mEditNewPassword, mEditConfirmPassword;
    private Context mContext;
    /**
     * Only the btn_save id is handled; clicks from any other view fall through the switch and do
     * nothing.
     */
    private View.OnClickListener _OnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.btn_save:
                    validateUserDetails();
                    break;
            }
        }
    };
    /**
     * The lookaheads require at least one lowercase letter, one digit, one uppercase letter and
     * one of @ # $ % !, and the whole string must be 6 to 40 characters. For example, "Abc1@x"
     * passes, "abc1@x" fails for lack of an uppercase letter, and a 41-character string fails on
     * length.
     */
    private static final String PASSWORD_PATTERN = "((?=.*[a-z])(?=.*\\d)(?=.*[A-Z])(?=.*[@#$%!]).{6,40})";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Both fields hold the same host activity: mContext is used for alerts and the online
            // check, and mActivity is passed to the background task.
            mContext = getActivity();
            mActivity = getActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View mRootView = inflater.inflate(R.layout.fragment_change_password, container, false);

        try {
            setHasOptionsMenu(false);
            if (mRootView != null) {
                initUI(mRootView);

                // These are static views owned by ActivityHome; if any is null, the exception is
                // caught below and the inflated view is still returned.
                ActivityHome.mHeader.setText("Change Password");
                ActivityHome.mToolbar.setNavigationIcon(R.drawable.ic_menu);
                ActivityHome.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityHome.drawerLayout.openDrawer(Gravity.START);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mRootView;
    }

    private void initUI(View mRootView) {
        try {
            mEditNewPassword = mRootView.findViewById(R.id.new_password);
            mEditConfirmPassword = mRootView.findViewById(R.id.confirm_password);
            CheckBox mShowPwd = mRootView.findViewById(R.id.cbShowPwd);
            Button btn_save = mRootView.findViewById(R.id.btn_save);
            btn_save.setOnClickListener(_OnClickListener);

            // Checked shows the typed text in both fields through HideReturnsTransformationMethod;
            // unchecked masks both again.
            mShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (!b) {
                        // hide password
                        mEditNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        mEditConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        // show password
                        mEditNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        mEditConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every return to the foreground so the drawer highlights this screen even after
        // another screen changed the selection.
        ActivityHome.mNavigationView.setCheckedItem(R.id.change_password);
    }

    /**
     * Compiles the pattern on each call; matches() needs the whole input to fit the pattern, not
     * just a substring of it.
     */
    public boolean validate(final String password) {

        Pattern pattern = Pattern.compile(PASSWORD_PATTERN);
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }

    private void validateUserDetails() {

        // Both values are trimmed, so surrounding spaces neither count toward the length checks
        // nor get sent.
        String newPass = mEditNewPassword.getText().toString().trim();
        String confirmPass = mEditConfirmPassword.getText().toString().trim();
        boolean Cancel = false;
        View focusView = null;

        // The else-if chain shows only the first failing rule for this field, while the confirm
        // field below is checked independently, so both fields can carry errors at once.
        if (TextUtils.isEmpty(newPass)) {
            mEditNewPassword.setError("This Field is Required");
            focusView = mEditNewPassword;
            Cancel = true;
        } else if ((newPass.length() < 6)) {
            mEditNewPassword.setError("Password should contain at least 6 characters.!");
            focusView = mEditNewPassword;
            Cancel = true;
        } else if (!validate(newPass)) {
            mEditNewPassword.setError("Password should contain at least one lower and upper case, digit and @,$,#,&");
            focusView = mEditNewPassword;
            Cancel = true;
        }

        // focusView is overwritten in check order, so when both fields fail the confirm field ends
        // up focused.
        if (TextUtils.isEmpty(confirmPass)) {
            mEditConfirmPassword.setError("This Field is Required");
            focusView = mEditConfirmPassword;
            Cancel = true;
        } else if ((confirmPass.length() < 6)) {
            mEditConfirmPassword.setError("Password should contain at least 6 characters.!");
            focusView = mEditConfirmPassword;
            Cancel = true;
        } else if(!validate(confirmPass)) {
            mEditConfirmPassword.setError("Password should contain at least one lower and upper case, digit and @,$,#,&");
            focusView = mEditConfirmPassword;
            Cancel = true;
        }

        // Runs even after a field error, so the mismatch alert can appear alongside field errors;
        // two empty fields compare equal and raise no alert.
        if (!newPass.equals(confirmPass)) {
            AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "Password mismatch..!");
            focusView = mEditConfirmPassword;
            Cancel = true;
        }

        // Every branch that sets Cancel also sets focusView, so focusView is non-null here.
        if (Cancel) {
            /*----------There was an Error Occurred in Form-------------*/
            focusView.requestFocus();
        } else {
            if (AppUtils.isOnline(mContext)) {
                /*--------------Submit the new password to server-----------------*/
                ChangePasswordRequest(confirmPass);
            } else {
                AppUtils.showSnackBar(getView(), getResources().getString(R.string.no_internet_connection));
            }
        }
    }

    /*-------------------- Method is used to form change password details which will be submitted to server---------------*/
    private List<NameValuePair> FormUrlUserInfo(String Password) {
        // The pairs are added in a fixed order, and MobilePasswordUpdate is always sent as an
        // empty value. If an exception occurs, the message is printed and the pairs added before
        // it are still returned.
        List<NameValuePair> nameValuePairList = new ArrayList<>();
        try {
            nameValuePairList.add(new BasicNameValuePair("SchoolCode", AppUtils.G_SCHOOLCODE));
            nameValuePairList.add(new BasicNameValuePair("UserId", AppUtils.G_USERID));
            nameValuePairList.add(new BasicNameValuePair("Password", Password));
            nameValuePairList.add(new BasicNameValuePair("RoleId", AppUtils.G_USER_ROLL));
            nameValuePairList.add(new BasicNameValuePair("MobilePasswordUpdate", ""));

        } catch (Exception e) {
            System.out.println("Error Occured At Form Url Registration  - " + e.getMessage());
        }
        return nameValuePairList;
    }

    private void ChangePasswordRequest(String ConfirmPassword) {
        // Passing this as the listener routes the task's outcome back to
        // onPasswordChangedListener.
        new LoadChangePassword(mActivity, mContext, this, FormUrlUserInfo(ConfirmPassword), AppUtils.G_CHANGE_PASSWORD_URL).execute();
    }

    @Override
    public void onPasswordChangedListener(boolean IsSuccess, String Str_Msg, int result) {
        // Success needs both the flag and a result code of 1; for example, IsSuccess true with
        // result 0 still shows the failure alert.
        if (IsSuccess && result == 1) {
            AppUtils.showAlert(mActivity, mContext.getResources().getString(R.string.app_name), "Password Changed Successfully.!", 2);

        } else {

            AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Password updated failed!, Try Later.!!");
        }
    }
}
