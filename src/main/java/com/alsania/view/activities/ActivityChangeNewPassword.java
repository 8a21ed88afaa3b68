/*
 * Lets a user set a new password for the account named in the launching intent and sends it to the
 * server through the Retrofit APIPlaceHolder. onCreate reads isNewRegister, StudentId and
 * AdmissionNo from the extras, shows the admission number, and wires the Continue button. A
 * non-empty password plus a network connection leads to changePasswordService, which shows a
 * progress dialog and enqueues the request; each callback branch dismisses the dialog before
 * alerting. A status of "01" opens ActivityRegistration and finishes this screen, and every other
 * outcome leaves the user here to retry.
 */
package com.alsania.view.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alsania.R;
import com.alsania.apputil.AppUtils;
import com.alsania.databinding.ActivityChangeNewPasswordBinding;
import com.alsania.repository.retrofit.APIPlaceHolder;
import com.alsania.repository.retrofit.RetrofitApp;
import com.google.gson.JsonElement;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityChangeNewPassword extends AppCompatActivity {
    private Context mContext;
    public static String TAG = "ActivityMobileNumberOTP";
    private ActivityChangeNewPasswordBinding binding;
    private APIPlaceHolder mAPIPlaceHolder;
    private String studentId ="";
    private String otp ="";
    private String mobileNO ="";
    private String username ="";
    /**
     * Passed through unchanged as the isNewRegister argument of the change-password call; it is 0
     * when the extra is missing.
     */
    private int isnNewRegister = 0;
    private int studentNo = 0;
    private String admissionId;
    private Dialog mDialog;
    private Activity mActivity;
    private Call<JsonElement> mChangePasswordRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangeNewPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mContext = this;
        mAPIPlaceHolder = RetrofitApp.getInstance().create(APIPlaceHolder.class);

        final Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            // Bundle.getInt yields 0 and getString yields null for absent keys, so missing extras
            // send student number 0 and a null username; if the whole bundle is absent, username
            // keeps its empty default.
            isnNewRegister = extras.getInt("isNewRegister");
            studentNo = extras.getInt("StudentId");
            username = extras.getString("AdmissionNo");
        }

        binding.textViewUser.setText(username);

        binding.btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Surrounding whitespace is trimmed, so a field of only spaces counts as empty and
                // gets a field error instead of being sent.
                String password = binding.editTextPassword.getText().toString().trim();
                if (password.isEmpty() || (password == null)) {
                    binding.editTextPassword.setError("please enter password");
                } else {
                    // Without a connection only a snackbar is shown and no request is made.
                    if (AppUtils.isOnline(mContext)) {
                        changePasswordService(AppUtils.G_SCHOOLCODE, studentNo,
                                username, password, isnNewRegister);
                    } else {
                        AppUtils.showSnackBar(findViewById(R.id.lyt_parent), getResources().getString(R.string.no_internet_connection));
                    }
                }
            }
        });

    }
    /**
     * Requires at least one digit, one lowercase and one uppercase letter, one of @#$%^&+=, no
     * whitespace, and eight or more characters: "Abcdef1@" matches, while "abcdef1@" fails for
     * lack of an uppercase letter.
     */
    public boolean isValidPassword(final String password) {


        Pattern pattern;
        Matcher matcher;

        final String PASSWORD_PATTERN =
                "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%^&+=])(?=\\S+$).{8,}$";

        pattern = Pattern.compile(PASSWORD_PATTERN);
        matcher = pattern.matcher(password);

        return matcher.matches();

    }


    /**
     * Shows the loading dialog first, then enqueues the call; Retrofit on Android runs the
     * callbacks on the main thread, so they can dismiss the dialog and show alerts directly.
     */
    private void changePasswordService(String schoolCode, int studentId, String username, String password, int isNewRegister) {
        showLoadingDialog(mContext);
        mChangePasswordRequest = this.mAPIPlaceHolder.changePassword(schoolCode, studentId, username, password, isNewRegister);
        mChangePasswordRequest.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                Log.d(TAG, response.raw().request().url().toString()
                        + "\n" + response.body());
                if (!response.isSuccessful()) {
                    cancelLoadingDialog();
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name),
                            "Failed to get details, please try again.");
                    return;
                }
                try {
                    // The Gson JsonElement is turned back into text and reparsed with org.json; a
                    // malformed body or a missing key throws JSONException and lands in the catch
                    // below.
                    JSONObject varJson = new JSONObject(response.body()
                            .toString());
                    // Only the status "01" counts as success. Any other code closes the
                    // dialog and shows a failure alert.
                    if (varJson.getString("Status Code").equals("01")) {
                        JSONArray studentData = varJson
                                .getJSONArray("STATUS");
                        // Only the first entry of the STATUS array is read; an empty array throws
                        // and is reported as a failure.
                        String msg = studentData.getJSONObject(0)
                                .getString("Message");
                        cancelLoadingDialog();
                        AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name),
                                msg);
                        AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name),
                                "Password changed successfully.");
                        // finish removes this screen from the back stack, so Back from
                        // ActivityRegistration does not return to the password form.
                        Intent i = new Intent(mContext, ActivityRegistration.class);
                        startActivity(i);
                        finish();
                    } else {

                        cancelLoadingDialog();
                        AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name),
                                "Failed to change password, please try again.");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    cancelLoadingDialog();
                    AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name),
                            "Failed to get details, please try again.");

                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                cancelLoadingDialog();
                AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name),
                        "Failed to get details, please try again.");
            }
        });
    }



    /**
     * Each call stores a fresh dialog from AppUtils.progressDialog in mDialog. Back while it is
     * showing dismisses only the dialog and consumes the key; the enqueued call keeps running and
     * its callback still shows an alert.
     */
    private void showLoadingDialog(Context mContext) {
        mDialog = AppUtils.progressDialog(mContext);
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
            mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        mDialog.dismiss();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Does nothing when no dialog exists or it is already hidden, so every callback branch can
     * call it even after Back has closed the dialog.
     */
    private void cancelLoadingDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
