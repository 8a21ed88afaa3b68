/*
 * Lets a signed-in user set a new password. The two fields are checked locally first, then the new
 * password is sent to the server. When the server confirms the change, the new value is stored in
 * the AppUtils session field, the default preferences and the local user table, and the home
 * screen opens. The click handler runs validation and then updatePassword, whose asynchronous
 * callback finishes the flow. The loading dialog and the pending call are kept in fields so the
 * back key can cancel the request. The AppUtils fields and preferences are shared with the rest of
 * the app, and onStop wipes them unless the change succeeded.
 */
package com.alsania.view.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.alsania.R;
import com.alsania.apputil.AppUtils;
import com.alsania.repository.database.AppUserHelper;
import com.alsania.repository.retrofit.APIPlaceHolder;
import com.alsania.repository.retrofit.RetrofitApp;
import com.google.gson.JsonElement;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityUpdatePassword extends AppCompatActivity {

    /**
     * Each lookahead requires at least one lowercase letter, one digit, one uppercase letter and
     * one of @ # $ % !, and the last part then allows 6 to 40 characters of any kind. For example,
     * Abc1@x matches, while abc1@x fails because it has no uppercase letter.
     */
    private static final String PASSWORD_PATTERN = "((?=.*[a-z])(?=.*\\d)(?=.*[A-Z])(?=.*[@#$%!]).{6,40})";
    public static final String TAG = ActivityUpdatePassword.class.getSimpleName();
    private Context mContext;
    private EditText mEditTextPassword,mEditTextRePassword;

    private APIPlaceHolder mAPIPlaceHolder;

    private Dialog mDialog;

    /**
     * Kept in a field so the loading dialog's back-key handler can cancel the call in flight; each
     * updatePassword call replaces it.
     */
    private Call<JsonElement> mChangePasswordRequest;

    /**
     * Set only after the server confirms the change; onStop reads it to decide whether to wipe the
     * session.
     */
    private  boolean mIsPasswordChanged =false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);

        mContext=this;

        // Built once per activity; every request made in updatePassword goes through this
        // interface.
        mAPIPlaceHolder = RetrofitApp.getInstance().create(APIPlaceHolder.class);

        mEditTextPassword = findViewById(R.id.editTextEnterPassword);
        mEditTextRePassword = findViewById(R.id.editTextReEnterPassword);

        // Each watcher clears the error on its own field as soon as the user edits it.
        mEditTextPassword.addTextChangedListener(new CustomTextWatcher(mEditTextPassword));
        mEditTextRePassword.addTextChangedListener(new CustomTextWatcher(mEditTextRePassword));

        findViewById(R.id.buttonChangePassword).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are trimmed, so spaces at either end are never checked or sent.
                String password=mEditTextPassword.getText().toString().trim();
                String rePassword=mEditTextRePassword.getText().toString().trim();
                if(validation(password,rePassword))
                    updatePassword(password);
            }
        });

        AppCompatCheckBox appCompatCheckBox = findViewById(R.id.checkboxChangePassword);
        // Switches both fields together between masked and plain text.
        appCompatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    // hide password

                    mEditTextPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEditTextRePassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    // show password
                    mEditTextPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEditTextRePassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });

    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows one alert and moves
     * focus to the field at fault. The first password is fully checked before the confirmation is
     * looked at, and equality is tested last. The method returns true only when every check
     * passes.
     */
    private boolean validation(String password,  String rePassword){
        boolean isValidated=false;

        if (password.length() == 0) {
            AppUtils.showAlert(ActivityUpdatePassword.this, mContext.getString(R.string.app_name), "Enter the password..!", 0);
            mEditTextPassword.requestFocus();
        }else if(password.length()<= 6) {
            AppUtils.showAlert(ActivityUpdatePassword.this, mContext.getString(R.string.app_name), "Password should contain at least 6 characters with combination of lower and upper case letters, digit and special characters like @,$,#,&",  0);
            mEditTextPassword.requestFocus();
        }else if(!matchPattern(password)){
            AppUtils.showAlert(ActivityUpdatePassword.this, mContext.getString(R.string.app_name), "Password should contain at least 6 characters with combination of lower and upper case letters, digit and special characters like @,$,#,&", 0);
            mEditTextPassword.requestFocus();
        }else if (rePassword.length() == 0) {
            AppUtils.showAlert(ActivityUpdatePassword.this, mContext.getString(R.string.app_name), "Please confirm your password..!", 0);
            mEditTextRePassword.requestFocus();
        } else if(rePassword.length()<= 6) {
            AppUtils.showAlert(ActivityUpdatePassword.this, mContext.getString(R.string.app_name), "Password should contain at least 6 characters with combination of lower and upper case letters, digit and special characters like @,$,#,&",  0);
            mEditTextRePassword.requestFocus();
        } else if(!matchPattern(rePassword)){
            AppUtils.showAlert(ActivityUpdatePassword.this, mContext.getString(R.string.app_name), "Password should contain at least 6 characters with combination of lower and upper case letters, digit and special characters like @,$,#,&",  0);
            mEditTextRePassword.requestFocus();
        }else if (!password.equals(rePassword)) {
            AppUtils.showAlert(ActivityUpdatePassword.this, mContext.getString(R.string.app_name), "Password mismatched..!", 0);
            mEditTextRePassword.requestFocus();
        } else{
            isValidated=true;
        }
        return isValidated;
    }

    /**
     * The pattern is compiled again on every call, and matches() requires the whole string to fit
     * it, not just a part.
     */
    public boolean matchPattern(final String password){
        return  Pattern.compile(PASSWORD_PATTERN).matcher(password).matches();
    }


    private void updatePassword(String password){

        // Checked before the dialog is shown, so going offline never leaves a dialog open with no
        // request behind it.
        if (!AppUtils.isOnline(mContext)) {
            AppUtils.showSnackBar(findViewById(R.id.layoutRoot), getResources().getString(R.string.no_internet_connection));
            return;
        }

        showLoadingDialog(mContext);

        // status and scheme are fixed values that are sent unchanged, along with the school code,
        // the user id and the new password.
        String status="3";
        String scheme="1";
        mChangePasswordRequest =mAPIPlaceHolder.getChangePasswordRequest(AppUtils.G_SCHOOLCODE,AppUtils.G_USERID,password, status,scheme);

        // A final copy for the callback, which stores exactly this value once the server confirms
        // the change.
        final String newPassword=password;

        // The call runs asynchronously. On Android, Retrofit delivers the callbacks on the main
        // thread, which is why they can work with dialogs and start activities directly.
        mChangePasswordRequest.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                if (response.isSuccessful()) {                                  // check for response status
                    try {
                        Log.d(TAG, response.raw().request().url()+" "+ response.body().toString());
                        // The body is turned back into text and parsed again with org.json. A body
                        // that is not an object, or one without a Status Code key, throws
                        // JSONException and ends in the generic failure alert.
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        String statusCode = jsonObject.getString("Status Code");

                        // Only "01" counts as success. Any other code, even with an HTTP success
                        // status, shows the failure alert and leaves every stored value unchanged.
                        if (statusCode.equals("01")) {

                            // The AppUtils session field and the saved preference are updated
                            // first, so the rest of the app sees the new password even if there is
                            // no local user row.
                            AppUtils.G_PASSWORD=newPassword;
                            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("Shared_Password", AppUtils.G_PASSWORD);
                            editor.apply();

                            // The local table is updated only if it already holds this user;
                            // otherwise the change is just logged and the flow still succeeds.
                            AppUserHelper mDB = new AppUserHelper(mContext);
                            if (mDB.checkUserByIDAvailable(AppUtils.G_USERID)) {
                                long updatePasswordStatus = mDB.updateUserPassword(AppUtils.G_USERID, newPassword);
                                Log.d(TAG,"Password updation status "+updatePasswordStatus);
                            } else {
                                Log.d(TAG,"User details is not exists");
                            }

                            cancelLoadingDialog();
                            // Must be set before finish(), because leaving the screen triggers
                            // onStop, which would otherwise wipe the session that was just
                            // updated.
                            mIsPasswordChanged=true;
                            Toast.makeText(mContext, "Password updated successfully", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(mContext, ActivityHome.class);
                            // Opens the home screen with the autosync extra set to true, then
                            // closes this screen so back does not return to it.
                            intent.putExtra("autosync", true);
                            startActivity(intent);
                            finish();

                        }else {
                            cancelLoadingDialog();
                            AppUtils.showAlert(mContext, getResources().getString(R.string.app_name),"Failed to change the password, please try again.");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG,response.raw().request().url()+" "+e.getMessage());
                        cancelLoadingDialog();
                        AppUtils.showAlert(mContext, getResources().getString(R.string.app_name),"Failed to change the password, please try again.");
                    }

                } else {                                                        // response failure cases
                    cancelLoadingDialog();
                    Log.d(TAG,response.raw().request().url()+" "+response.message());
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name),"Failed to change the password, please try again.");

                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {           // network, conversion or parsing error, or request cancelled
                cancelLoadingDialog();
                Log.d(TAG,call.request().url() +" "+ t.getMessage());
                if(!(call.isCanceled())){
                    AppUtils.showAlert(mContext, getResources().getString(R.string.app_name),"Failed to change the password, please try again.");
                }
            }
        });
    }


    @Override
    protected void onStop() {
        // This runs whenever the screen leaves the foreground without a successful change,
        // including when the user simply switches away, and in that case the session and stored
        // login are wiped.
        if(!mIsPasswordChanged){
            clearValues();
        }
        super.onStop();
    }

    /**
     * Overwrites the session fields with NA and writes them to their preference keys. G_SCHOOLCODE
     * is not reset, so its current value is written back unchanged.
     */
    private void clearValues(){
        // reset the session values and their stored copies
        AppUtils.G_USERID = "NA";
        AppUtils.G_NAME = "NA";
        AppUtils.G_USERNAME = "NA";
        AppUtils.G_CLASSID = "NA";
        AppUtils.G_CLASS_NAME = "NA";
        AppUtils.G_PASSWORD = "NA";
        AppUtils.G_USER_IMAGEURL = "NA";
        AppUtils.G_SCHOOL_WEBSITE = "NA";

        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("Shared_Username", AppUtils.G_USERNAME);
        editor.putString("Shared_Password", AppUtils.G_PASSWORD);
        editor.putString("Shared_UserId", AppUtils.G_USERID);
        editor.putString("Shared_Schoolcode", AppUtils.G_SCHOOLCODE);
        editor.putString("Shared_ClassId", AppUtils.G_CLASSID);
        editor.putString("Shared_ClassName", AppUtils.G_CLASS_NAME);
        editor.putString("Shared_UserImageURL", AppUtils.G_USER_IMAGEURL);
        editor.putString("Shared_Name",AppUtils.G_NAME);
        editor.apply();
    }



    /**
     * One class serves both fields. The stored view's id decides which field's error is cleared,
     * so an error set with setError disappears as soon as that field is edited.
     */
    private class CustomTextWatcher implements TextWatcher {

        private final EditText editText;

        private CustomTextWatcher(EditText editText) {
            this.editText = editText;

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (editText.getId() == R.id.editTextEnterPassword) {
                mEditTextPassword.setError(null);
            }

            if (editText.getId() == R.id.editTextReEnterPassword) {
                mEditTextRePassword.setError(null);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * A new dialog is built on each call and kept in mDialog, so cancelLoadingDialog always closes
     * the latest one. The back key cancels the pending request and closes the dialog, and
     * returning true consumes the key; other keys return false and are handled normally.
     */
    private void showLoadingDialog(Context context) {
        mDialog = AppUtils.progressDialog(context);
        if (!mDialog.isShowing()) {
            mDialog.show();
            mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        mChangePasswordRequest.cancel();
                        mDialog.dismiss();
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }
    }

    /**
     * Does nothing when no dialog exists yet or it is already closed, for example after the back
     * key dismissed it.
     */
    private void cancelLoadingDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

}
