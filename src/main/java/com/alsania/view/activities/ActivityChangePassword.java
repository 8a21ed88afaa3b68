/*
 * Validates a new password typed twice and submits it to the ChangePassword endpoint through a
 * LoadChangePasswordStatus task. The user id and school code come from the launching intent and
 * are sent, with the password and fixed role fields, as form pairs built by FormChangePasswordUrl.
 * The activity implements ChangePasswordListener, and onPasswordChangedListener turns an integer
 * result code into either a toast plus navigation to ActivityRegistration or an alert. Back asks
 * for confirmation before leaving for ActivityRegistration.
 */
package com.alsania.view.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alsania.R;
import com.alsania.apputil.AppUtils;
import com.alsania.apputil.Utils;
import com.alsania.asyncprocesses.LoadChangePasswordStatus;
import com.alsania.listeners.ChangePasswordListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ActivityChangePassword extends AppCompatActivity implements View.OnClickListener, ChangePasswordListener {

    /**
     * Needs a lowercase letter, a digit, an uppercase letter and one of @#$%!, with 6 to 40
     * characters in total; "Abcde1@" matches, "abcde1@" does not.
     */
    private static final String PASSWORD_PATTERN = "((?=.*[a-z])(?=.*\\d)(?=.*[A-Z])(?=.*[@#$%!]).{6,40})";

    private Context mContext;
    private Activity mActivity;
    private EditText mEditPassword, mEditConfirmPassword;
    /**
     * Both come from the "userId" and "schoolCode" extras and stay null when the intent has no
     * extras.
     */
    private String mStrUserId, mStrSchoolCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        mContext = this;
        mActivity = this;

        if (getIntent() != null && getIntent().getExtras() != null) {
            mStrUserId = getIntent().getExtras().getString("userId");
            mStrSchoolCode = getIntent().getExtras().getString("schoolCode");
        }

        mEditPassword = findViewById(R.id.edit_new_password);
        mEditConfirmPassword = findViewById(R.id.edit_confirm_password);
        findViewById(R.id.btn_change_password).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_change_password) {

            Utils.clickAniamtion(v);

            String mStrNewPwd = mEditPassword.getText().toString().trim();
            String mStrCnfLoginPwd = mEditConfirmPassword.getText().toString().trim();

            // Nothing is sent unless validation passes; on failure it has already shown an alert
            // and focused the field at fault.
            if (validation(mStrNewPwd, mStrCnfLoginPwd)) {

                String url = AppUtils.G_SERVICE_URL + "ChangePassword";

                // The activity itself is handed to the task together with the form pairs and the
                // full endpoint URL.
                new LoadChangePasswordStatus(mActivity, FormChangePasswordUrl(mStrNewPwd), url).execute();
            }
        }
    }

    /**
     * Only the result code decides the outcome: 1 shows a toast and moves to ActivityRegistration,
     * 2, 5, 6 and 7 show alerts, and any other value leaves the screen unchanged without a
     * message.
     */
    @Override
    public void onPasswordChangedListener(boolean IsSuccess, String Str_Msg, int result) {
        if (result == 1) {

            Toast.makeText(getApplicationContext(), "Password updated Successfully..!", Toast.LENGTH_LONG).show();
            gotoRegisterActivity();

        } else if (result == 2) {

            AppUtils.showAlert(mActivity, getResources()
                    .getString(R.string.app_name), "Password Not Updated..!");

        } else if (result == 5) {

            AppUtils.showAlert(mActivity, getResources()
                    .getString(R.string.app_name), "Invalid SchoolCode..!");

        } else if (result == 6) {

            AppUtils.showAlert(mActivity, getResources()
                    .getString(R.string.app_name), "Server Response Error..!");

        } else if (result == 7) {

            AppUtils.showAlert(mActivity, getResources()
                    .getString(R.string.app_name), "Server Response Error..!");

        }
    }

    /**
     * finish keeps this screen out of the back stack once registration is opened.
     */
    private void gotoRegisterActivity() {
        Intent intent = new Intent(mContext, ActivityRegistration.class);
        startActivity(intent);
        finish();
    }

    /**
     * Builds five pairs in a fixed order: school code, user id, the new password, a RoleId of "3"
     * and an empty MobilePasswordUpdate value.
     */
    public List<NameValuePair> FormChangePasswordUrl(final String Password) {

        List<NameValuePair> params = new ArrayList<>(3);
        try {

            params.add(new BasicNameValuePair("SchoolCode", mStrSchoolCode));
            params.add(new BasicNameValuePair("UserId", mStrUserId));
            params.add(new BasicNameValuePair("Password", Password));
            params.add(new BasicNameValuePair("RoleId", "3"));
            params.add(new BasicNameValuePair("MobilePasswordUpdate", ""));


        } catch (Exception e) {
            System.out.println("Error Occured At Form Url Registration  - " + e.getMessage());
        }

        return params;
    }

    /**
     * Checks run in a fixed order and stop at the first failure: the new password's emptiness,
     * length and pattern, then the same three for the confirmation, and finally equality. Each
     * failure shows an alert, focuses the relevant field and returns false.
     */
    private boolean validation(String str_password, String str_con_password) {

        // Stays true if a check or alert throws before the failure is recorded
        boolean isPasswordValidate = true;

        try {

            if (str_password.length() == 0) {

                AppUtils.showAlert(mActivity, mContext.getString(R.string.app_name), "Enter new password..!", 0);

                isPasswordValidate = false;
                mEditPassword.requestFocus();

            } else if (str_password.length() <= 6) {

                // Reached for lengths 1 to 6; together with the pattern's own range, only
                // passwords of 7 to 40 characters get through.
                AppUtils.showAlert(mActivity, mContext.getString(R.string.app_name), "Password should contain at least 6 characters.!", 0);

                isPasswordValidate = false;
                mEditPassword.requestFocus();

            } else if (!matchPattern(str_password)) {

                AppUtils.showAlert(this, mContext.getString(R.string.app_name), "Password should contain at least one lower and upper case, digit and @,$,#,&", 0);

                isPasswordValidate = false;
                mEditPassword.requestFocus();

            } else {

                if (str_con_password.length() == 0) {

                    AppUtils.showAlert(mActivity, mContext.getString(R.string.app_name), "Please confirm your password..!", 0);

                    isPasswordValidate = false;
                    mEditConfirmPassword.requestFocus();

                } else if (str_con_password.length() <= 6) {

                    AppUtils.showAlert(mActivity, mContext.getString(R.string.app_name), "Password should contain at least 6 characters.!", 0);

                    isPasswordValidate = false;
                    mEditConfirmPassword.requestFocus();

                } else if (!matchPattern(str_con_password)) {

                    AppUtils.showAlert(this, mContext.getString(R.string.app_name), "Password should contain at least one lower and upper case, digit and @,$,#,&", 0);

                    isPasswordValidate = false;
                    mEditConfirmPassword.requestFocus();

                } else {

                    // Equality is tested only after both entries pass on their own; for example
                    // "Abcdef1@" and "Abcdef1#" both pass, then fail here and focus the new
                    // password field.
                    if (str_password.equals(str_con_password)) {

                        isPasswordValidate = true;

                    } else {

                        AppUtils.showAlert(mActivity, mContext.getString(R.string.app_name), "Password mismatch..!", 0);

                        isPasswordValidate = false;
                        mEditPassword.requestFocus();

                    }
                }
            }

        } catch (Exception e) {
            Log.e("Change Password ", "Password Validation , Exception Occurs " + e);
        }

        return isPasswordValidate;
    }

    public boolean matchPattern(final String password) {
        Pattern pattern = Pattern.compile(PASSWORD_PATTERN);
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }

    /**
     * Replaces the default Back behaviour, so Back never closes the screen directly. The dialog
     * cannot be dismissed by touching outside or pressing Back; Yes opens ActivityRegistration and
     * finishes this screen, No just closes the dialog.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Exit Confirmation");
        builder.setMessage("Are sure, you want to cancel the change password progress ?");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                gotoRegisterActivity();
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog ad = builder.create();
        ad.show();
    }
}
