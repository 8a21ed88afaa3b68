/*
 * Takes a mobile number, checks its format, and asks the server for the students registered to it,
 * using the school code in AppUtils.G_SCHOOLCODE. A successful reply becomes a list of
 * OtpStudentDetails that, together with the "isUser" value read at startup, is passed to
 * ActivityOtpCheck. A progress dialog shows while the request runs and every outcome dismisses it;
 * failures and unknown numbers only show an alert, leaving the user on this screen.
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
import com.alsania.databinding.ActivityMobileNumberOtpBinding;
import com.alsania.models.OtpStudentDetails;
import com.alsania.repository.retrofit.APIPlaceHolder;
import com.alsania.repository.retrofit.RetrofitApp;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityMobileNumberOTP  extends AppCompatActivity{
    private Context mContext;
    public static String TAG = "ActivityMobileNumberOTP";

    private ActivityMobileNumberOtpBinding binding;
    private APIPlaceHolder mAPIPlaceHolder;
    private Activity mActivity;

    private Call<JsonElement> mStudentDetailsRequest;
    private ArrayList<OtpStudentDetails> studentDetailsArrayList;
    private Dialog mDialog;

    private int studentId = 0;
    /**
     * Read from the "isUser" extra, 0 when absent, and forwarded unchanged to ActivityOtpCheck
     * under the same key.
     */
    private int IsnNewRegister;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMobileNumberOtpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext = this;

        mAPIPlaceHolder = RetrofitApp
                .getInstance()
                .create(APIPlaceHolder.class);

        final Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            IsnNewRegister = extras.getInt("isUser");
        }

       // The format check runs first, then the connection check, and only then the request.
       binding.btnContinue.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               String number = binding.editTextMobileNumber.getText().toString().trim();
               if (!isValid(number)){
                   binding.editTextMobileNumber.setError("Enter valid mobile number");
               } else {
                   if (AppUtils.isOnline(mContext)) {
                       if (number.isEmpty() || number == null) {
                           binding.editTextMobileNumber.setError("Enter the mobile number");
                       } else {
                           getStudentDetails(AppUtils.G_SCHOOLCODE, number);
                       }
                   } else {
                       AppUtils.showSnackBar(findViewById(R.id.lyt_parent), getResources().getString(R.string.no_internet_connection));
                   }
               }
           }
       });
    }
    /**
     * Accepts ten digits starting with 6 to 9, optionally preceded by 0 or 91: "9876543210" and
     * "919876543210" pass, while "5876543210" and "98765" fail.
     */
    public static boolean isValid(String phone){
        boolean check = false;
        String regex = "(0|91)?[6-9][0-9]{9}";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(phone);
        // find locates the first match, and comparing it with the whole input rejects text that
        // merely contains a valid run, such as "19876543210x".
        check = m.find() && m.group().equals(phone);
        return check;
    }

    // Fetches the students registered to the mobile number
    private void getStudentDetails(String schoolCode, String mobileNo) {
        showLoadingDialog(mContext);
        mStudentDetailsRequest = this.mAPIPlaceHolder.studentDetailsResponse(schoolCode,mobileNo);
        // A new list is created per request, so repeated taps never add to earlier results.
        studentDetailsArrayList = new ArrayList<>();
        mStudentDetailsRequest.enqueue(new Callback<JsonElement>() {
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
                    JSONObject varJson = new JSONObject(response.body()
                            .toString());
                    // Only "01" is treated as success; any other status is shown as an
                    // unregistered number.
                    if (varJson.getString("Status Code").equals("01")) {
                        JSONArray studentData = varJson
                                .getJSONArray("STUDENTDATA");
                        // A missing key in any entry throws JSONException and the whole result is
                        // dropped; with "01" and an empty array, ActivityOtpCheck still opens with
                        // an empty list.
                        for (int i = 0; i < studentData.length(); i++) {
                            final JSONObject obj = studentData.getJSONObject(i);
                            String mobileNo = obj.getString("MOBILENO");
                            String adminNo = obj.getString("ADMISSIONNO");
                            String studName = obj.getString("NAME");
                            // The field is overwritten on each pass, so after the loop it holds
                            // the last entry's id.
                            studentId = obj.getInt("STUDENTID");
                            int classId = obj.getInt("CLASSID");
                            String clsName = obj.getString("CLASS");
                            OtpStudentDetails studentDetails = new OtpStudentDetails(studentId,
                                    adminNo, "", studName, clsName, classId, mobileNo);
                            studentDetailsArrayList.add(studentDetails);
                        }
                        Intent loginIntent = new Intent(mContext, ActivityOtpCheck.class);
                        Bundle bundle = new Bundle();

                        loginIntent.putExtra("isUser",IsnNewRegister);

                        // putParcelableArrayList needs OtpStudentDetails to implement Parcelable.
                        bundle.putParcelableArrayList("StudentsList", studentDetailsArrayList);
                        loginIntent.putExtras(bundle);
                        startActivity(loginIntent);
                        // This screen is not finished, so Back from ActivityOtpCheck returns to
                        // the number field.
                        cancelLoadingDialog();
                    } else {
                        AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name),
                                "Kindly enter your registered mobile number.");
                        cancelLoadingDialog();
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
     * mDialog is replaced with a new progress dialog on every request; Back while it shows
     * dismisses only the dialog and consumes the key, and the request carries on.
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
     * Checks for null and visibility so it can be called from any callback branch, including after
     * Back has closed the dialog.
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
