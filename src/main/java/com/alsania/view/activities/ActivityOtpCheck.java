/*
 * Lets a parent pick one of the students passed in the launching intent, asks the server to send
 * an OTP for that student, and checks the typed code against the OTP returned in that response.
 * Picking a spinner entry copies that student's details into shared fields and calls
 * callOTPService at once. A response with status "0" stores the OTP and starts a 90-second
 * countdown. When it ends, the label turns into a Resend link that repeats the request with the
 * same fields. Continue compares the input with the stored OTP and, on a match, opens the
 * new-password screen with the student id, admission number and registration flag.
 */
package com.alsania.view.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import com.alsania.R;
import com.alsania.adapters.SpinnerAdapter;
import com.alsania.apputil.AppUtils;
import com.alsania.databinding.ActivityOtpCheckBinding;
import com.alsania.models.OtpStudentDetails;
import com.alsania.repository.retrofit.APIPlaceHolder;
import com.alsania.repository.retrofit.RetrofitApp;
import com.google.gson.JsonElement;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityOtpCheck extends AppCompatActivity {
    private ActivityOtpCheckBinding binding;
    public static String TAG = ActivityOtpCheck.class.getSimpleName();
    private Context mContext;
    private Dialog mDialog;
    private CountDownTimer countDownTimer;
    private SpinnerAdapter adapter;

    private Call<JsonElement> mGetOTPRequest;
    private Call<JsonElement> mResendOTPRequest;
    private APIPlaceHolder mAPIPlaceHolder;
    boolean isResendText = false;

    /**
     * Holds the OTP from the latest status "0" response. It starts as "", but trimmed empty input
     * never reaches the comparison, so an empty value cannot be matched.
     */
    private String otp = "";
    private String mResendOtp = "";

    private OtpStudentDetails otpStudentDetails;
    private ArrayList<OtpStudentDetails> studentDetailsArrayList;
    private String admisssionNo = "";
    private String studentClass = "";
    private String name = "";
    private String mobileNo = "";
    private String image = "";
    /**
     * Read from the "isUser" extra. Bundle.getInt gives 0 when that key is absent.
     */
    int isnNewRegister;
    int studentId = 0;
    int studentClassId = 0;
    private String spinnerValue = "";
    private List<String> studentList = null;
    private String[] studentArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOtpCheckBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        studentList = new ArrayList<>();
        mContext = this;
        mAPIPlaceHolder = RetrofitApp.getInstance().create(APIPlaceHolder.class);

        // Offline, only a snackbar is shown and the student list and adapter are not built.
        if (AppUtils.isOnline(mContext)) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                isnNewRegister = bundle.getInt("isUser");
                studentDetailsArrayList = new ArrayList<>();
                // Replaces the empty list made just above. It is null when the "StudentsList"
                // extra is missing, and the size check then skips building the spinner.
                studentDetailsArrayList = getIntent().getExtras().getParcelableArrayList("StudentsList");
                if (studentDetailsArrayList != null && studentDetailsArrayList.size() > 0) {
                    studentList.clear();
                    // The placeholder is added only for two or more students. With a single
                    // student, that student's label is at position 0, so the spinner's initial
                    // selection already picks them. With several, position 0 is the placeholder,
                    // which matches no student and sends no request.
                    if(studentDetailsArrayList.size() > 0 && studentDetailsArrayList.size() > 1){
                        studentList.add("-- Select Your Son --");
                    }

                    studentArray = new String[studentDetailsArrayList.size()];

                    for (int i = 0; i < studentDetailsArrayList.size(); i++) {
                        // Labels take the form name, dash, class, for example "Name-4B". The
                        // selection listener rebuilds the same string to find the student again.
                        String studentClass = "-" + studentDetailsArrayList.get(i).getStuClass();
                        String studentLabel = studentDetailsArrayList.get(i).getStuName() + studentClass;
                        studentList.add(studentLabel);
                    }
                    adapter = new SpinnerAdapter(mContext, studentList, studentList);
                    binding.spinner.setAdapter(adapter);

                }
            }
        } else {
            AppUtils.showSnackBar(findViewById(R.id.lyt_parent), getResources().getString(R.string.no_internet_connection));
        }

        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Finds the student by exact label match over the whole list. If two students
                // share a label, each match overwrites the fields and sends its own request, so
                // the last one wins.
                spinnerValue = (String) adapter.getItem(i);

                for (int j = 0; j < studentDetailsArrayList.size(); j++) {
                    String classSuffix = "-" + studentDetailsArrayList.get(j).getStuClass();
                    String studentLabel = studentDetailsArrayList.get(j).getStuName() + classSuffix;
                    if (spinnerValue.equals(studentLabel)) {
                        studentId = studentDetailsArrayList.get(j).getStuId();
                        admisssionNo = studentDetailsArrayList.get(j).getStuAdmissionId();
                        mobileNo = studentDetailsArrayList.get(j).getStuMobile();
                        name = studentDetailsArrayList.get(j).getStuName();
                        studentClass = studentDetailsArrayList.get(j).getStuClass();
                        studentClassId = studentDetailsArrayList.get(j).getStuClassId();
                        image = studentDetailsArrayList.get(j).getStuImage();
                        // Every selection of a real student sends a new OTP request, even if the
                        // same student is picked again.
                        callOTPService(AppUtils.G_SCHOOLCODE, mobileNo, admisssionNo, name, studentId, studentClassId, studentClass, isnNewRegister);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binding.btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String OTP = binding.editTextOTP.getText().toString().trim();
                // This alert does not return. The checks below still run, so a second alert can
                // follow in the same click.
                if (studentList.size() > 1 && binding.spinner.getSelectedItemPosition() == 0) {
                    AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Choose any one of your son");
                }

                if (!OTP.isEmpty()) {

                    // Compares the input with the OTP of the latest successful response. A resend
                    // that succeeds replaces it, so an earlier code stops matching.
                    if (otp.equals(OTP)) {
                        Intent intent = new Intent(mContext, ActivityChangeNewPassword.class);
                        intent.putExtra("StudentId", studentId);
                        intent.putExtra("AdmissionNo", admisssionNo);
                        intent.putExtra("isNewRegister", isnNewRegister);
                        // This screen is not finished, so going back from the password screen
                        // returns here.
                        startActivity(intent);

                    } else if (studentList.size() > 1 && binding.spinner.getSelectedItemPosition() == 0) {
                        AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Choose any one of your son");
                    } else {
                        AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Please enter the correct OTP");

                    }
                } else if (studentList.size() > 1 && binding.spinner.getSelectedItemPosition() == 0) {
                    AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Enter the OTP number");
                } else {
                    binding.editTextOTP.setError("please enter OTP");
                }



            }
        });
    }

    private void callOTPService(String schoolCode, String mobileNo, String admissionNo, String studentName, int studentId, int standardId, String studentClass, int isNewRegister) {
        showLoadingDialog(mContext);
        mGetOTPRequest = mAPIPlaceHolder.studentOTPResponse(schoolCode, mobileNo, admissionNo, studentName, studentId, standardId, studentClass, isNewRegister);
        mGetOTPRequest.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                Log.d(TAG, response.raw().request().url().toString() + "\n" + response.body());

                if (response.isSuccessful()) {
                    try {
                        // The body is parsed again as org.json. The outer "Status Code" must be
                        // the string "01", or the dialog just closes with no message.
                        JSONObject object = new JSONObject(response.body().toString());
                        if (object.getString("Status Code").equals("01")) {
                            // Only the first entry of the STATUS array is read.
                            JSONObject jsonObject = object.getJSONArray("STATUS").getJSONObject(0);
                            String status = jsonObject.getString("Status");
                            String message = jsonObject.getString("Message");
                            // Only status "0" stores an OTP and starts the countdown. Other
                            // statuses keep any earlier OTP and show the server message.
                            if (status.equals("0")) {
                                otp = jsonObject.getString("OTP");
                                countDown();
                            }
                            // A "success" message is replaced by a fixed notice; any other message
                            // is shown as the server sent it.
                            if (message.equals("success")) {
                                AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "OTP send, Wait for while.");
                            } else {
                                AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), message);
                            }

                            cancelLoadingDialog();
                        } else {
                            cancelLoadingDialog();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        cancelLoadingDialog();
                        AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Failed to get details, please try again.");
                    }
                } else {
                    cancelLoadingDialog();
                    AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Failed to generate OTP, please try again.");
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                cancelLoadingDialog();
                AppUtils.showAlert(mContext, mContext.getResources().getString(R.string.app_name), "Failed to get details, please try again.");
            }
        });
    }


    private void countDown() {
        // Runs for 90 000 ms and ticks every 1000 ms, updating the label as mm:ss.
        countDownTimer = new CountDownTimer(90000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                NumberFormat formater = new DecimalFormat("00");
                // Worked example: 75 500 ms gives 75 500 / 60 000 = 1 minute and (75 500 / 1000) %
                // 60 = 15 seconds, shown as "01:15". The first tick at about 90 000 ms shows
                // "01:30".
                long remainingMinutes = (millisUntilFinished / (60 * 1000)) % 60;
                long remainingSeconds = (millisUntilFinished / 1000) % 60;
                binding.textViewCountDown.setText(formater.format(remainingMinutes) + ":" + formater.format(remainingSeconds));
            }

            @Override
            public void onFinish() {
                binding.textViewCountDown.setText("Resend");
                // The click listener is attached only when a countdown ends and stays attached, so
                // the label keeps sending requests when tapped, even during a later countdown.
                binding.textViewCountDown.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Offline, the tap does nothing and shows no message.
                        if (AppUtils.isOnline(mContext))
                            callOTPService(AppUtils.G_SCHOOLCODE, mobileNo, admisssionNo, name, studentId, studentClassId, studentClass, isnNewRegister);
                    }
                });
            }
        }.start();
    }

    /**
     * Each call replaces mDialog with a new dialog from AppUtils.progressDialog. Back dismisses it
     * but leaves the request running, and a later cancelLoadingDialog then finds it already
     * hidden.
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
     * Safe to call repeatedly: it dismisses only a dialog that exists and is showing.
     */
    private void cancelLoadingDialog() {
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
