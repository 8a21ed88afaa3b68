/*
 * Collects a one-time password typed by the user and, on Done, sends it with the school code and
 * the student id from the launching intent to the ValidateOTP service through LoadOTPStatus. The
 * outcome comes back as a numeric code in onOTPLoaded. Code 1 opens the change-password screen for
 * the returned student id and closes this one. Codes 2, 5 and 7 show alerts, and any other code
 * leaves the screen as it is. Cancel only clears the input.
 */
package com.alsania.view.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.alsania.R;
import com.alsania.apputil.AppUtils;
import com.alsania.asyncprocesses.LoadOTPStatus;
import com.alsania.listeners.OTPStatusListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ActivityOTP extends AppCompatActivity implements View.OnClickListener, OTPStatusListener {

    public static final String MODULE = "LoadOTPStatus";

    private Context mContext;
    private Activity mActivity;
    private EditText mEditOtp;

    private String mStudentId;
    public static String TAG = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        mContext = this;
        mActivity = this;
        // mStudentId is set only when the intent carries extras, so without them it stays null;
        // with extras but no "student_Id" key it becomes "".
        if (getIntent() != null && getIntent().getExtras() != null){
            mStudentId = getIntent().getExtras().getString("student_Id", "");
        }
        mEditOtp = findViewById(R.id.otp_password);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_done).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_done) {
            String OtpText = Objects.requireNonNull(mEditOtp.getText()).toString().trim();
            // The text is already trimmed, so input of only spaces counts as empty and gets the
            // field error instead of a request.
            if (OtpText.equalsIgnoreCase("") || TextUtils.isEmpty(OtpText)){
                mEditOtp.setError("Please enter the OTP");
            }else {
                String strUrl = AppUtils.G_SERVICE_URL + "ValidateOTP";
                // This activity is passed in and also implements OTPStatusListener, whose
                // onOTPLoaded handles the result.
                new LoadOTPStatus(mActivity, FormOTPUrl(OtpText, mStudentId), strUrl).execute();
            }
        } else if (id == R.id.btn_cancel) {
            mEditOtp.setText("");
        }
    }

    /**
     * Returns the three form pairs in a fixed order: OTP, school code, then student id, which may
     * be null. Any exception while adding is printed, and whatever pairs were added so far are
     * still returned.
     */
    public List<NameValuePair> FormOTPUrl(String otpValue, String studentId) {
        List<NameValuePair> strUrl = new ArrayList<>(3);
        try {
            strUrl.add(new BasicNameValuePair("OTPValue", otpValue));
            strUrl.add(new BasicNameValuePair("SchoolCode", AppUtils.G_SCHOOLCODE));
            strUrl.add(new BasicNameValuePair("StudentID", studentId));
        } catch (Exception e) {
            System.out.println("Error Occured At Form Url Registration  - " + e.getMessage());
        }
        return strUrl;
    }

    @Override
    public void onOTPLoaded(boolean IsSuccess, String Str_Msg, int result, String student_id) {
        // Result codes: 1 is success, 2 a wrong OTP, 5 an invalid school code, 7 a server error.
        // Other values do nothing.
        if (result == 1){

            Intent mIntent = new Intent(mContext, ActivityChangePassword.class);
            mIntent.putExtra("userId", student_id);
            mIntent.putExtra("schoolCode", AppUtils.G_SCHOOLCODE);
            startActivity(mIntent);
            finish();
        } else if (result == 2){
            AppUtils.showAlert(mActivity, getResources().getString(R.string.app_name), "Wrong OTP..!");
        } else if (result == 5) {
            AppUtils.showAlert(mActivity, getResources().getString(R.string.app_name), "Invalid SchoolCode..!");
        } else if (result == 7) {
            AppUtils.showAlert(mActivity, getResources().getString(R.string.app_name), "Server Response Error..!");
        }
    }

}
