/*
 * Collects the school code and e-mail, checks them locally, and only then calls LoadUserStatus
 * against the ForgotPassword service. The loader answers through onUserDetailsLoaded with a
 * numeric result that picks the next step. Code 1 moves to ActivityOTP with the returned student
 * id and closes this screen, other known codes show specific alerts, and anything else shows a
 * generic server error.
 */
package com.alsania.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alsania.R;
import com.alsania.apputil.AppUtils;
import com.alsania.asyncprocesses.LoadUserStatus;
import com.alsania.databinding.ActivityForgotPasswordBinding;
import com.alsania.listeners.UserStatusListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Older forgot-password flow (schools without the mobile-number OTP flow): the parent gives the
 * school code and the registered e-mail id, the server sends an OTP and answers with the student
 * id ({"ForgotPassword":[{"Status Code","StudentId"}]}, read by LoadUserStatus), and ActivityOTP
 * checks the OTP for that "student_Id".
 */
public class ActivityForgotPassword extends AppCompatActivity implements UserStatusListener {

    private static final String MODULE = "ActivityForgotPassword";
    private static String TAG = "";

    private ActivityForgotPasswordBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = "onCreate";
        Log.d(MODULE, TAG);
        mBinding = ActivityForgotPasswordBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.imgProgress.setVisibility(View.GONE);
        // Prefilled with the school code already in the session; the field can still be edited.
        mBinding.txtSchoolCode.setText(AppUtils.G_SCHOOLCODE);
        mBinding.btnOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestOtp();
            }
        });
    }

    private void requestOtp() {
        // Both inputs are trimmed, so surrounding spaces neither fail the checks nor reach the
        // server.
        String schoolCode = mBinding.txtSchoolCode.getText().toString().trim();
        String email = mBinding.txtEmail.getText().toString().trim();
        if (schoolCode.isEmpty()) {
            mBinding.txtSchoolCode.setError(getString(R.string.invalid_school));
        } else if (!email.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
            mBinding.txtEmail.setError("* Please enter valid email id");
        } else if (!AppUtils.isOnline(this)) {
            AppUtils.showSnackBar(mBinding.getRoot(), getString(R.string.no_internet_connection));
        } else {
            // ActivityOTP sends G_SCHOOLCODE with the OTP, so it must be the code entered here.
            AppUtils.G_SCHOOLCODE = schoolCode;
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("SchoolCode", schoolCode));
            params.add(new BasicNameValuePair("EmailId", email));
            // The address is the session base URL with ForgotPassword appended directly.
            new LoadUserStatus(this, params, AppUtils.G_SERVICE_URL + "ForgotPassword").execute();
        }
    }

    @Override
    public void onUserDetailsLoaded(boolean isSuccess, String studentId, String message, int result) {
        String title = getResources().getString(R.string.app_name);
        // Only code 1 leaves this screen; every alert keeps the entered values for another try.
        if (result == 1) {
            Intent intent = new Intent(this, ActivityOTP.class);
            intent.putExtra("student_Id", studentId);
            startActivity(intent);
            // finish removes this screen, so going back from ActivityOTP does not return here.
            finish();
        } else if (result == 2) {
            AppUtils.showAlert(this, title, "No student found for this e-mail id..!");
        } else if (result == 3) {
            AppUtils.showAlert(this, title, "More than one student found for this e-mail id..!");
        } else if (result == 4) {
            AppUtils.showAlert(this, title, "Invalid SchoolCode..!");
        } else if (result == 8) {
            AppUtils.showAlert(this, title, "Internet is unavailable.Check your settings.");
        } else {
            AppUtils.showAlert(this, title, "Server Response Error..!");
        }
    }
}
