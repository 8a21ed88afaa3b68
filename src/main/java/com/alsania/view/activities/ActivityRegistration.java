/*
 * Runs the login screen for many school builds, chosen by Constants.type. It brands the header and
 * shows or hides the new-user link from the global school code, then fills and checks the three
 * fields and posts them through Retrofit. A successful student reply becomes a UserClass, which is
 * added to or updated in AppUserHelper. Its values are copied into the AppUtils and MoodleUtils
 * globals and into default SharedPreferences before the activity moves on to the home or
 * change-password screen. validation() must run before callLoginService, because it fills the mStr
 * fields that the click handler passes on.
 */
package com.alsania.view.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alsania.Constants;
import com.alsania.R;
import com.alsania.apputil.AppUtils;
import com.alsania.apputil.MoodleUtils;
import com.alsania.apputil.Utils;
import com.alsania.models.UserClass;
import com.alsania.repository.database.AppUserHelper;
import com.alsania.repository.retrofit.APIPlaceHolder;
import com.alsania.repository.retrofit.RetrofitApp;
import com.google.gson.JsonElement;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.alsania.apputil.AppUtils.G_ALLOW_PARTIAL_PAYMENT;
import static com.alsania.apputil.AppUtils.G_DEFAULT_USER;
import static com.alsania.apputil.AppUtils.G_HAS_MULTI_HEAD_PAYMENT;
import static com.alsania.apputil.AppUtils.G_HAS_PENDING_PAYMENT;
import static com.alsania.apputil.AppUtils.G_PAYMENT_HISTORY;
import static com.alsania.apputil.AppUtils.G_PAYMENT_PROVIDER;
import static com.alsania.apputil.AppUtils.G_PAYMENT_TYPE;
import static com.alsania.apputil.AppUtils.G_SCHOOLCODE;
import static com.alsania.apputil.AppUtils.G_SCHOOL_WEBSITE;
import static com.alsania.apputil.AppUtils.showAlert;
import static com.alsania.apputil.AppUtils.showSnackBar;

/**
 * Most of a login's result is written to static fields of AppUtils and MoodleUtils and to
 * SharedPreferences, not kept on the activity, so other screens can read it after this one has
 * finished itself.
 */
public class ActivityRegistration extends AppCompatActivity{

    /**
     * Used as the tag for the Log.e calls in this class. Those messages are prefixed with TAG.
     */
    public static final String MODULE = "ActivityRegistration";
    /**
     * A mutable static. It is prepended to messages logged under MODULE and is itself the tag for
     * the Log.d calls in the Retrofit callbacks.
     */
    public static String TAG = "";


    /**
     * Both mContext and mActivity are set to this activity in onCreate. mContext serves views,
     * strings, dialogs and intents, and mActivity serves AppUserHelper and PreferenceManager in
     * the callback.
     */
    private Context 					mContext;
    private Activity					mActivity;
    /**
     * Created once in onCreate from the shared RetrofitApp instance. It must exist before the
     * login button can call callLoginService.
     */
    private APIPlaceHolder mAPIPlaceHolder;
    /**
     * Holds the login call in flight. The back-key handler in showLoadingDialog cancels it, and
     * onFailure asks it whether the failure came from that cancel.
     */
    private Call<JsonElement> 			mLoginRequest;

    private EditText mEditSchoolCode, mEditUsername, mEditPassword;
    private TextView mTvSchoolName, mTvSchoolLevel, mTvInstitution, mTvSchoolAddress, mTvNewUser;
    /**
     * The loading dialog shared by showLoadingDialog and cancelLoadingDialog. It is replaced on
     * every login attempt.
     */
    private Dialog mDialog;

    /**
     * Filled by validation() on each login click and read by the click handler to build the
     * request. Before the first click they are empty, so the length checks in validation treat
     * them as not entered.
     */
    private String mStrSchoolCode="", mStrUsername="", mStrPassword="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before initUI, because every findViewById there looks up views
        // in this inflated layout and would return null without it.
        super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_login);

            mContext  = this;
            mActivity = this;

        // initialize retrofit
            mAPIPlaceHolder = RetrofitApp.getInstance().create(APIPlaceHolder.class);
            // initUI reads G_SCHOOLCODE to brand the header and then may clear it. Running it
            // after the Retrofit service exists means no click can reach a null mAPIPlaceHolder.
            initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume runs after onCreate and on every return to the screen. The three typed-code
        // types show the school-code field and clear the global code each time, while every other
        // type hides the field because validation() supplies its fixed code.
        if (Constants.type == Constants.Type.KnowMySchool) {
            mEditSchoolCode.setVisibility(View.VISIBLE);
            // Clearing the global here also means the forgot-password click compares an empty code
            // against its list for these types, so it always opens the instructions screen for
            // them.
            AppUtils.G_SCHOOLCODE = "";
        } else if(Constants.type == Constants.Type.StGermanBengaluru
                || Constants.type == Constants.Type.SacredHeartInstitutions){
            mEditSchoolCode.setVisibility(View.VISIBLE);
            AppUtils.G_SCHOOLCODE = "";
        } else {
            mEditSchoolCode.setVisibility(View.GONE);
        }

    }

    /**
     * Initialize  UIs
     */
    private void initUI() {
        // Any exception in setup is only logged, and the remaining steps are skipped. For example,
        // a bad colour string or a missing view would leave the buttons without click listeners.
        try {

            mEditSchoolCode = findViewById(R.id.edit_school_code);
            mEditUsername   = findViewById(R.id.edit_username);
            mEditPassword   = findViewById(R.id.edit_password);

            mTvSchoolName    = findViewById(R.id.tVSchool_name);
            mTvSchoolLevel   = findViewById(R.id.tVSchool_level);
            mTvInstitution   = findViewById(R.id.tVInstitution);
            mTvSchoolAddress = findViewById(R.id.tVSchool_address);

            // These three views need only their listeners, so they stay local. mTvNewUser is kept
            // as a field.
            CheckBox checkBoxShow   = findViewById(R.id.cbShowPwd);
            Button   buttonLogin    = findViewById(R.id.btnLogin);
            TextView tvForgotPwd    = findViewById(R.id.forgot_password);
                mTvNewUser  = findViewById(R.id.newUser);

            // The new-user link is shown only when the current global code matches one of these
            // codes, ignoring case. For example, "savcbse" matches "SAVCBSE" and makes the link
            // visible. The code checked is the one set before this activity started, because the
            // clearing for typed-code types happens further down.
            if (!G_SCHOOLCODE.equalsIgnoreCase("MNTCHN")
                    && !G_SCHOOLCODE.equalsIgnoreCase("SJMHSSSA")
                    && !G_SCHOOLCODE.equalsIgnoreCase("DBPVALLUR")
                    && !G_SCHOOLCODE.equalsIgnoreCase("DBSWYRA")
                    && !G_SCHOOLCODE.equalsIgnoreCase("DBSRAVU")
                    && !G_SCHOOLCODE.equalsIgnoreCase("DBSACDYNAL")
                    && !G_SCHOOLCODE.equalsIgnoreCase("INMDSMSCBW")
                    && !G_SCHOOLCODE.equalsIgnoreCase("INHDBSMA")
                    && !G_SCHOOLCODE.equalsIgnoreCase("INMDBPSREFU")
                    && !G_SCHOOLCODE.equalsIgnoreCase("DEMOSCHOOL1")
                    && !G_SCHOOLCODE.equalsIgnoreCase("SSPTESTONLINE")
                    && !G_SCHOOLCODE.equalsIgnoreCase("SAVBMAT")
                    && !G_SCHOOLCODE.equalsIgnoreCase("SAVCBSE")
                    && !G_SCHOOLCODE.equalsIgnoreCase("SJHSSPVJ")
                    && !G_SCHOOLCODE.equalsIgnoreCase("CHRALM")
                    && !G_SCHOOLCODE.equalsIgnoreCase("DBXBAITHALAN")
                    && !G_SCHOOLCODE.equalsIgnoreCase("DBSMGALAGIRI")
                    && !G_SCHOOLCODE.equalsIgnoreCase("DCMIPS")
                    && !G_SCHOOLCODE.equalsIgnoreCase("DBMHSSRED")
                    && !G_SCHOOLCODE.equalsIgnoreCase("INMDBHSSMDV")
                    && !G_SCHOOLCODE.equalsIgnoreCase("AMBANPS")
                    && !G_SCHOOLCODE.equalsIgnoreCase("AMBSTLEON")
                    && !G_SCHOOLCODE.equalsIgnoreCase("CHRTCMI")
                    && !G_SCHOOLCODE.equalsIgnoreCase("SAGMENN")
                    && !G_SCHOOLCODE.equalsIgnoreCase("SHCENCS")
                    && !G_SCHOOLCODE.equalsIgnoreCase("MNTCBSE")
                    && !G_SCHOOLCODE.equalsIgnoreCase("AMBANGELS")
                    && !G_SCHOOLCODE.equalsIgnoreCase("VCMIPSADI")) {
                mTvNewUser.setVisibility(View.GONE);
            } else {
                mTvNewUser.setVisibility(View.VISIBLE);
            }

            // Each matched code overwrites the layout's name, level, institution or address text,
            // colour, size (in sp) or typeface. A code with no branch keeps the layout's own
            // texts. Some branded codes, such as DSMHSSSAN, DBSMUNI, HYDDBCE and STBEDESCBSE, are
            // not in the new-user list above, so branding and the link are chosen independently.
            if (G_SCHOOLCODE.equalsIgnoreCase("DCMIPS")) {
                mTvSchoolName.setText("MAPLEWOOD INSTITUTE");
                mTvSchoolName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                mTvSchoolName.setTypeface(mTvSchoolName.getTypeface(), Typeface.BOLD);
                mTvSchoolLevel.setVisibility(View.GONE);
                mTvSchoolAddress.setText("Example City - 000001");
                mTvSchoolAddress.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            } else if (G_SCHOOLCODE.equalsIgnoreCase("DBPVALLUR")) {
                mTvSchoolName.setText("Riverside");
                // Color.parseColor accepts "#RRGGBB" strings like this one. An unparseable string
                // would throw IllegalArgumentException, which the outer catch would swallow,
                // leaving the listeners below unset.
                mTvSchoolName.setTextColor(Color.parseColor("#102598"));
                mTvSchoolLevel.setText("Matric Higher Secondary School");
                mTvSchoolLevel.setTextColor(Color.parseColor("#9acd32"));
                mTvSchoolAddress.setText("North Town, Example City - 000002");
                mTvSchoolAddress.setTextColor(Color.parseColor("#ba160c"));
            } else if (G_SCHOOLCODE.equalsIgnoreCase("INMDBPSREFU")) {
                mTvSchoolName.setText("Riverside ");
                mTvSchoolLevel.setText("Primary School");
                mTvSchoolAddress.setText("Main Road, Example City - 000 003");
            } else if (G_SCHOOLCODE.equalsIgnoreCase("SAVCBSE")) {
                mTvSchoolName.setText("LAKEVIEW");
                mTvSchoolLevel.setText("Senior Secondary School");
                mTvSchoolAddress.setText("West Town, Example District - 000004");
            } else if (G_SCHOOLCODE.equalsIgnoreCase("DSMHSSSAN")) {
                mTvSchoolName.setText("OAKRIDGE");
                mTvSchoolLevel.setText("Matriculation Higher Secondary School");
                mTvSchoolLevel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                mTvInstitution.setText("(A RIVERSIDE INSTITUTION)");
                mTvSchoolAddress.setText("South Town, Example City - 000 005.");
            } else if (G_SCHOOLCODE.equalsIgnoreCase("DBMHSSRED")) {
                mTvSchoolName.setText("RIVERSIDE");
                mTvSchoolLevel.setText("Matriculation Higher Secondary School");
                mTvSchoolLevel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                mTvSchoolAddress.setText("East Town, Example City - 000006");
            } else if (G_SCHOOLCODE.equalsIgnoreCase("INMDBHSSMDV")) {
                mTvSchoolName.setText("RIVERSIDE");
                mTvSchoolLevel.setText("Higher Secondary School");
                mTvSchoolLevel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                mTvSchoolAddress.setText("Central Town, Example City - 000007.");
            } else if (G_SCHOOLCODE.equalsIgnoreCase("DBSMUNI")) {
                mTvSchoolName.setText("RIVERSIDE");
                mTvSchoolLevel.setText("English Medium School");
                mTvSchoolAddress.setText("Hill Town,Example State - 000008");
            } else if (G_SCHOOLCODE.equalsIgnoreCase("INMDSMSCBW")) {
                mTvSchoolName.setText("Oakridge");
                mTvSchoolLevel.setText("Matriculation School");
                mTvSchoolAddress.setText("Main Road, Example City - 000 009");
            } else if (G_SCHOOLCODE.equalsIgnoreCase("HYDDBCE")) {
                mTvSchoolName.setText("RIVERSIDE");
                mTvSchoolLevel.setText("Higher Secondary School");
                mTvSchoolAddress.setText("Lake Town, Example City, Example State 000010");
            }  else if (G_SCHOOLCODE.equalsIgnoreCase("STBEDESCBSE")) {
                mTvSchoolName.setText("Hillcrest");
                mTvSchoolName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                mTvSchoolName.setTypeface(mTvSchoolName.getTypeface(), Typeface.BOLD);
                mTvSchoolLevel.setVisibility(View.GONE);
                mTvSchoolAddress.setText("South Town,Example City - 000 005.");
            }  else if (G_SCHOOLCODE.equalsIgnoreCase("AMBSTLEON")) {
                mTvSchoolName.setText("GREENFIELD");
                mTvSchoolName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                mTvSchoolName.setTypeface(mTvSchoolName.getTypeface(), Typeface.BOLD);
                mTvSchoolLevel.setText("Matriculation Higher Secondary School");
                mTvSchoolLevel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                mTvSchoolAddress.setText("River Town,Example City - 000 011.");
            } else if (G_SCHOOLCODE.equalsIgnoreCase("CHRTCMI")) {
                mTvSchoolName.setText("SUNRISE");
                mTvSchoolName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
                mTvSchoolName.setTypeface(mTvSchoolName.getTypeface(), Typeface.BOLD);
                mTvSchoolLevel.setText("Public School");
                mTvSchoolAddress.setText("Example City - 000012, Example State");
            } else if (G_SCHOOLCODE.equalsIgnoreCase("SAGMENN")) {
                mTvSchoolName.setText("BLUEBELL");
                mTvSchoolName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
                mTvSchoolName.setTypeface(mTvSchoolName.getTypeface(), Typeface.BOLD);
                mTvSchoolLevel.setText("Matriculation Higher Secondary School");
                mTvSchoolLevel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                mTvSchoolAddress.setText("Shore Lane,Example City - 000013");
            }

            // This runs after the header and new-user link were chosen, so they reflect the code
            // from before this screen opened. onResume repeats the same clearing for the same
            // three types.
            if(Constants.type == Constants.Type.KnowMySchool){
                AppUtils.G_SCHOOLCODE = "";
            } else if (Constants.type == Constants.Type.StGermanBengaluru
                        || Constants.type == Constants.Type.SacredHeartInstitutions) {
                AppUtils.G_SCHOOLCODE = "";
            }

            // Each field gets its own watcher holding that field, so editing one field clears only
            // its own error and leaves an error on another field in place.
            mEditSchoolCode.addTextChangedListener(new CustomTextWatcher(mEditSchoolCode));
            mEditUsername.addTextChangedListener(new CustomTextWatcher(mEditUsername));
            mEditPassword.addTextChangedListener(new CustomTextWatcher(mEditPassword));

            // All three clickable views share one listener, which dispatches on the view id. The
            // listener field is already initialised when initUI runs, because field initialisers
            // run when the activity is constructed.
            buttonLogin.setOnClickListener(_OnClickListener);
            tvForgotPwd.setOnClickListener(_OnClickListener);
            mTvNewUser.setOnClickListener(_OnClickListener);

            // Unchecked restores the masked password. Checked switches to
            // HideReturnsTransformationMethod, which shows the characters as typed.
            checkBoxShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!isChecked) {
                        mEditPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        mEditPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    }
                }
            });

        } catch (Exception e) {
            // Only logged; the user sees no message when setup fails.
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }
    }

    /**
     * Validate Data
     * @return true when the entered data is valid
     */
    public boolean validation() {

        // Starts true and is cleared by the first failing check only. Because the checks form an
        // else-if chain, at most one field shows an error at a time. For example, an empty school
        // code and an empty username together flag just the school code.
        boolean isValid = true;

        // Trimming means input made only of spaces counts as empty, and leading or trailing spaces
        // are never sent to the server.
        mStrUsername 	     = mEditUsername.getText().toString().trim();
        mStrPassword         = mEditPassword.getText().toString().trim();

        // The school code is typed by the user for KnowMySchool, StGermanBengaluru and
        // SacredHeartInstitutions. Every other listed type gets the fixed code of its branch. A
        // type with no branch here leaves mStrSchoolCode at its previous value, which is the empty
        // initial value before any click.
        if(Constants.type == Constants.Type.KnowMySchool){
            mStrSchoolCode 	 = mEditSchoolCode.getText().toString().trim();
        } else if(Constants.type == Constants.Type.DBBandlaguda) {
            mStrSchoolCode= "DBHYDCBSE";
        } else if(Constants.type == Constants.Type.HolyAngelSalem) {
            mStrSchoolCode= "HASCBSE";
        } else if(Constants.type == Constants.Type.HolyAngelMetricSalem) {
            mStrSchoolCode= "SSPHOLYAN";
        } else if(Constants.type == Constants.Type.StJosephSalem) {
            mStrSchoolCode= "SSPSTJOSSLM";
        } else if(Constants.type == Constants.Type.StClaretEMNarasannapeta) {
            mStrSchoolCode= "CLARETNP";
        } else if(Constants.type == Constants.Type.SacredHeartPUCollege) {
            mStrSchoolCode= "SACPU";
        } else if(Constants.type == Constants.Type.EbenezerMatHrSecSchoolKorattur) {
            mStrSchoolCode= "SSPEBNRKR";
        } else if(Constants.type == Constants.Type.DonBoscoDimapur) {
            mStrSchoolCode= "DBDIMR";
        } else if(Constants.type == Constants.Type.DonBoscoErragadda) {
            mStrSchoolCode= "HYDDBCE";
        } else if(Constants.type == Constants.Type.DonBoscoPannur) {
            mStrSchoolCode= "SSPDBPNR";
        } else if(Constants.type == Constants.Type.MontfortGuwahati) {
            mStrSchoolCode= "SSPMON002";
        } else if(Constants.type == Constants.Type.StSebastianMatricPallavarm) {
            mStrSchoolCode= "SEBAPAL";
        } else if(Constants.type == Constants.Type.NirmalaMatricSchool) {
            mStrSchoolCode= "NIRCDM";
        } else if(Constants.type == Constants.Type.StJohnsSchool) {
            mStrSchoolCode= "STJOCBGDY";
        } else if(Constants.type == Constants.Type.StJosephSchoolKothanur) {
            mStrSchoolCode= "STJOSEPHKOT";
        } else if(Constants.type == Constants.Type.DonBoscoSchoolCoimbatore) {
            mStrSchoolCode= "DBSECOVAI";
        } else if(Constants.type == Constants.Type.MontfortAgartala) {
            mStrSchoolCode= "SSPMON010";
        } else if(Constants.type == Constants.Type.DonBoscoSchoolMuniguda) {
            mStrSchoolCode= "DBSMUNI";
        } else if(Constants.type == Constants.Type.StPeterineJammu) {
            mStrSchoolCode= "STPHSJA";
        } else if(Constants.type == Constants.Type.AuxiliumSchoolKunnamangalam) {
            mStrSchoolCode= "KLMAUX";
        }else if(Constants.type == Constants.Type.WisdomMontfortSchoolBengaluru) {
            mStrSchoolCode= "WMONFORT";
        } else if(Constants.type == Constants.Type.DonBoscoSchoolEgmore) {
            mStrSchoolCode= "SSPDBEGMR";
        } else if(Constants.type == Constants.Type.StMarysSchoolNalagonda) {
            mStrSchoolCode= "STMAYRSHYD";
        } else if(Constants.type == Constants.Type.DeeptiSchoolRayagada) {
            mStrSchoolCode= "SSPDCSRAGA";
        } else if(Constants.type == Constants.Type.SFSPublicSchoolKumbalgodu) {
            mStrSchoolCode= "ABESFDSPS";
        } else if(Constants.type == Constants.Type.DonBoscoExcellenceChennai) {
            mStrSchoolCode= "DBEMREXC";
        } else if(Constants.type == Constants.Type.HolyFamilySchoolNagari) {
            mStrSchoolCode= "HOLYFCSJ";
        } else if(Constants.type == Constants.Type.DonBoscoPrimaryEgmore) {
            mStrSchoolCode= "SSPDBEGMRPR";
        } else if(Constants.type == Constants.Type.StMarysSchoolBroadway) {
            mStrSchoolCode= "STMARYSCHN";
        } else if(Constants.type == Constants.Type.DonBoscoSchoolGuntupalli) {
            mStrSchoolCode= "DONBOSCOGUN";
        } else if(Constants.type == Constants.Type.DonBoscoGunadala) {
            mStrSchoolCode= "DONBOSCOCN";
        } else if(Constants.type == Constants.Type.DonBoscoExcellenceTirupattur) {
            mStrSchoolCode= "SSPDBEX";
        } else if(Constants.type == Constants.Type.DonBoscoPannurTM) {
            mStrSchoolCode= "DBPANNURTM";
        } else if(Constants.type == Constants.Type.NirmalaHighSchoolGarla) {
            mStrSchoolCode= "SSPGRNMA";
        } else if(Constants.type == Constants.Type.DonBoscoSchoolHerma) {
            mStrSchoolCode= "DBHERMA";
        } else if(Constants.type == Constants.Type.StJosephNagercoil) {
            mStrSchoolCode= "STJOSENAGER";
        } else if(Constants.type == Constants.Type.StPaulsSchoolNeyveli) {
            mStrSchoolCode= "STPAUL";
        } else if(Constants.type == Constants.Type.StJosephWalajabad) {
            mStrSchoolCode= "STJWBD";
        } else if(Constants.type == Constants.Type.DonBoscoThalavadi) {
            mStrSchoolCode= "DBTLVD";
        } else if(Constants.type == Constants.Type.ShanthinikethanSchoolArcot) {
            mStrSchoolCode= "SNMSARCOT";
        } else if(Constants.type == Constants.Type.DonBoscoErukkanchery) {
            mStrSchoolCode= "DBERK";
        } else if(Constants.type == Constants.Type.DonBoscoAyanavaram) {
            mStrSchoolCode= "SSPDBAVM";
        } else if(Constants.type == Constants.Type.AuxiliumKattappana) {
            mStrSchoolCode= "AUXKPN";
        } else if(Constants.type == Constants.Type.DonBoscoVellore) {
            mStrSchoolCode= "SSPDBVLR";
        } else if(Constants.type == Constants.Type.NazarethSchoolOoty) {
            mStrSchoolCode= "NCHSJCO";
        } else if(Constants.type == Constants.Type.OurLadysNurserySchool) {
            mStrSchoolCode= "OLNSTN";
        } else if(Constants.type == Constants.Type.StBadesSchoolChennai) {
            mStrSchoolCode= "SBAIHSS";
        } else if(Constants.type == Constants.Type.InfantJesusSchoolEdayansathu) {
            mStrSchoolCode= "IJNPSBV";
        } else if(Constants.type == Constants.Type.ChristTheKingPublicSchool) {
            mStrSchoolCode= "ABECTKPS";
        } else if(Constants.type == Constants.Type.StAnnesNurserySchoolKrishnagiri) {
            mStrSchoolCode= "SANPSKRG";
        } else if(Constants.type == Constants.Type.FathimaNurserySchoolMathigiri) {
            mStrSchoolCode= "FNPSM";
        } else if(Constants.type == Constants.Type.DonBoscoPuducherry) {
            mStrSchoolCode= "SSPDBPONDY";
        } else if(Constants.type == Constants.Type.HolyAngelsNurseryTiruchengode) {
            mStrSchoolCode= "HANPSTGODE";
        } else if(Constants.type == Constants.Type.StJohnsMatricSalem) {
            mStrSchoolCode= "SJMHSSSA";
        } else if(Constants.type == Constants.Type.HolyFamilySchoolTrimulgherry) {
            mStrSchoolCode= "CSCHFSTR";
        } else if(Constants.type == Constants.Type.StFrancisSecunderabad) {
            mStrSchoolCode= "SSPFRASEC";
        } else if(Constants.type == Constants.Type.HolyMaryLakdikapul) {
            mStrSchoolCode= "CSCHMHS";
        } else if(Constants.type == Constants.Type.StPhilomenaNewBhoiguda) {
            mStrSchoolCode= "CSCSTPHSNB";
        } else if(Constants.type == Constants.Type.StMarysKothagudem) {
            mStrSchoolCode= "CSCSTMHSK";
        } else if(Constants.type == Constants.Type.HolyAngelsTiruchengode) {
            mStrSchoolCode= "HAMHSTGODE";
        } else if(Constants.type == Constants.Type.JeyaraniMatricNethimedu) {
            mStrSchoolCode= "JMHSSNMEDU";
        } else if(Constants.type == Constants.Type.JaiKristaPahurbel) {
            mStrSchoolCode= "JKCHSC";
        } else if(Constants.type == Constants.Type.StJosephAcharapakkam) {
            mStrSchoolCode= "STJOSEHAP";
        } else if(Constants.type == Constants.Type.AuxiliumICSEBangalore) {
            mStrSchoolCode= "AUXBAN";
        } else if(Constants.type == Constants.Type.AuxiliumAngamaly) {
            mStrSchoolCode= "AUXKER";
        } else if(Constants.type == Constants.Type.StCharlesTharamangalam) {
            mStrSchoolCode= "SCMTRM";
        } else if(Constants.type == Constants.Type.StVincentPallotti) {
            mStrSchoolCode= "SVPSLM";
        } else if(Constants.type == Constants.Type.PiusMemorialSchoolPune) {
            mStrSchoolCode= "CSCPMHSWK";
        } else if(Constants.type == Constants.Type.HolyCrossMatricVellore) {
            mStrSchoolCode= "HOLYCROSS";
        } else if(Constants.type == Constants.Type.DonBoscoMatricTirupattur) {
            mStrSchoolCode= "SSPDBTPT";
        } else if(Constants.type == Constants.Type.StJosephConventCoonoor) {
            mStrSchoolCode= "STJOGHSS";
        } else if(Constants.type == Constants.Type.DonBoscoCBSEGuntupalli) {
            mStrSchoolCode= "DBEMHSGP";
        } else if(Constants.type == Constants.Type.StJosephAcademyHosur) {
            mStrSchoolCode= "STJOSCBSEH";
        } else if(Constants.type == Constants.Type.DonBoscoKolathur) {
            mStrSchoolCode= "SSPDBKOLA";
        } else if(Constants.type == Constants.Type.BethlehemOoty) {
            mStrSchoolCode= "BEGHSSO";
        } else if(Constants.type == Constants.Type.ImaculateCoimbatore) {
            mStrSchoolCode= "IMACULATECBE";
        } else if(Constants.type == Constants.Type.ImaculateCBSECoimbatore) {
            mStrSchoolCode= "IMAMARYCMB";
        } else if(Constants.type == Constants.Type.DonBoscoAmkachi) {
            mStrSchoolCode= "DBXGAKH";
        } else if(Constants.type == Constants.Type.ArulMalarMadurai) {
            mStrSchoolCode= "ARULMALAR";
        } else if(Constants.type == Constants.Type.StJohnsMatricGudiyatham) {
            mStrSchoolCode= "JOHNSGDY";
        }else if(Constants.type == Constants.Type.StBedesAcademy) {
            mStrSchoolCode= "STBEDESCBSE";
        }else if(Constants.type == Constants.Type.DonBoscoSayalgudi) {
            mStrSchoolCode= "DBXSAYALGUDI";
        }else if(Constants.type == Constants.Type.DominicSavioSanthome) {
            mStrSchoolCode= "DSMHSSSAN";
        }else if(Constants.type == Constants.Type.MontFortChennai) {
            mStrSchoolCode= "MNTCHN";
        } else if(Constants.type == Constants.Type.DonBoscoSchoolWyra) {
            mStrSchoolCode= "DBSWYRA";
        } else if(Constants.type == Constants.Type.DonBoscoHighSchoolRavulapalem) {
            mStrSchoolCode= "DBSRAVU";
        } else if(Constants.type == Constants.Type.DonBoscoMatricPeravallur) {
            mStrSchoolCode= "DBPVALLUR";
        } else if(Constants.type == Constants.Type.DonBoscoNalgonda) {
            mStrSchoolCode= "DBSACDYNAL";
        } else if(Constants.type == Constants.Type.DominicSavioMatriculationBroadway) {
            mStrSchoolCode= "INMDSMSCBW";
        } else if(Constants.type == Constants.Type.DonBoscoSchoolMariapuram) {
            mStrSchoolCode= "INHDBSMA";
        } else if(Constants.type == Constants.Type.DonBoscoPrimarySchoolBroadway) {
            mStrSchoolCode= "INMDBPSREFU";
        } else if(Constants.type == Constants.Type.KnowMySchoolDemo) {
            mStrSchoolCode= "DEMOSCHOOL1";
        } else if(Constants.type == Constants.Type.KnowMySchoolTest) {
            mStrSchoolCode= "SSPTESTONLINE";
        } else if(Constants.type == Constants.Type.SAVMatricSchoolVadakkankullam) {
            mStrSchoolCode= "SAVBMAT";
        } else if(Constants.type == Constants.Type.SAVSeniorSecSchoolVadakankullam) {
            mStrSchoolCode= "SAVCBSE";
        } else if(Constants.type == Constants.Type.stJosephsHrSecSchoolPavunjur) {
            mStrSchoolCode= "SJHSSPVJ";
        }  else if(Constants.type == Constants.Type.christInternationalSchoolMalur) {
            mStrSchoolCode= "CHRALM";
        } else if(Constants.type == Constants.Type.DonBoscoSchoolBaithalangso) {
            mStrSchoolCode= "DBXBAITHALAN";
        } else if(Constants.type == Constants.Type.DBSMangalagiri) {
            mStrSchoolCode= "DBSMGALAGIRI";
        }  else if(Constants.type == Constants.Type.Devagiricmipublicschool) {
            mStrSchoolCode= "DCMIPS";
        } else if(Constants.type == Constants.Type.DonBoscoMatricRedhills) {
            mStrSchoolCode= "DBMHSSRED";
        } else if(Constants.type == Constants.Type.DonBoscoSchoolPerambur) {
            mStrSchoolCode= "INMDBHSSMDV";
        } else if(Constants.type == Constants.Type.AmalaNurseryAndPrimarySchool) {
            mStrSchoolCode= "AMBANPS";
        } else if(Constants.type == Constants.Type.StLeonardiMatriculationSchool) {
            mStrSchoolCode= "AMBSTLEON";
        } else if(Constants.type == Constants.Type.ChristCMIPublicSchool) {
            mStrSchoolCode= "CHRTCMI";
        } else if(Constants.type == Constants.Type.SagayaMathaMatricSchool) {
            mStrSchoolCode= "SAGMENN";
        } else if(Constants.type == Constants.Type.SacredHeartCentralSchool) {
            mStrSchoolCode= "SHCENCS";
        } else if(Constants.type == Constants.Type.MontfortSathyamangalam) {
            mStrSchoolCode= "MNTCBSE";
        } else if(Constants.type == Constants.Type.AngelsonEarthSchool) {
            mStrSchoolCode= "AMBANGELS";
        } else if(Constants.type == Constants.Type.ViswadeepthiCMIPublicSchool) {
            mStrSchoolCode= "VCMIPSADI";
        } else if(Constants.type == Constants.Type.StGermanBengaluru
                || Constants.type == Constants.Type.SacredHeartInstitutions){
            // Same as the KnowMySchool branch. These two types also read the visible school-code
            // field that onResume shows for them.
            mStrSchoolCode 	 = mEditSchoolCode.getText().toString().trim();
        }

        // Only the three typed-code types check the school code. Fixed-code types start at the
        // username check. For example, KnowMySchool with "  " typed returns false with the
        // invalid_school error, and the username is not examined.
        if((Constants.type == Constants.Type.KnowMySchool || Constants.type == Constants.Type.SacredHeartInstitutions
                || Constants.type == Constants.Type.StGermanBengaluru) && mStrSchoolCode.length() == 0){
            // setError shows the message on the field. CustomTextWatcher removes it as soon as the
            // user edits that field.
            mEditSchoolCode.setError(mContext.getString(R.string.invalid_school));
            isValid = false;
        }else if (mStrUsername.length() == 0){
            mEditUsername.setError(mContext.getString(R.string.msg_blank_email));
            isValid = false;
        }else if (mStrPassword.length() == 0) {
            mEditPassword.setError(mContext.getString(R.string.msg_blank_password));
            isValid = false;
        }

        // A true result guarantees that all three mStr fields are non-empty (for fixed-code types
        // the school code is non-empty only when the type has a branch above), ready for
        // callLoginService.
        return isValid;
    }

    /**
     * Shows the loading dialog before sending, so its back-key handler can cancel mLoginRequest.
     * schoolCode is final because the anonymous callback reads it. enqueue returns at once, and
     * Retrofit delivers onResponse and onFailure on the Android main thread by default, which is
     * why the callbacks may touch dialogs and views.
     */
    private void callLoginService(final String schoolCode, String username, String password) {

        showLoadingDialog(mContext);
        // The three values go to loginResponse as given. Their mapping onto the HTTP request is
        // defined in APIPlaceHolder.
        mLoginRequest = mAPIPlaceHolder.loginResponse(schoolCode, username, password);

        mLoginRequest.enqueue(new Callback<JsonElement>() {

            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // A non-2xx HTTP status ends here: the dialog is dismissed, the status and raw
                // response are logged, and a generic alert is shown without parsing any body.
                if(!response.isSuccessful()){
                    cancelLoadingDialog();
                    Log.d(TAG, response.code()+response.raw().toString());
                    showAlert(mContext, getResources().getString(R.string.app_name), "Failed to login, please try again.");
                    return;
                }

                try {
                    // Extract data from the json and store into the local array
                    JSONObject jsonObjectRoot = new JSONObject(response.body().toString());
                    // optJSONArray gives null when UserInfo is missing or not an array. Only the
                    // first element of the array is ever read.
                    JSONArray jsonArrayUserInfo = jsonObjectRoot.optJSONArray("UserInfo");
                    if(jsonArrayUserInfo != null && jsonArrayUserInfo.length() > 0) {
                        JSONObject jsonObjUserinfo = jsonArrayUserInfo.getJSONObject(0);
                        // optString returns "" for a missing key, which falls to the default case.
                        // The status codes are compared as exact strings, so a reply of "1" would
                        // not match "01".
                        String strStatusCode = jsonObjUserinfo.optString("Status Code");
                        switch (strStatusCode) {
                            // Status "01" logs the user in only when Role is exactly "Student".
                            // Any other role, including a missing one (optString gives ""), gets
                            // the invalid-credentials alert.
                            case "01":{
                                String role = jsonObjUserinfo.optString("Role");
                                if (role.equals("Student")) {
                                    // Each getString throws JSONException when its key is absent,
                                    // so one missing field aborts the whole login with that
                                    // message in the alert. org.json coerces non-string values, so
                                    // a numeric UserId such as 42 becomes "42" before trimming.
                                    String strUserId = jsonObjUserinfo.getString("UserId").trim();
                                    String strUsername = jsonObjUserinfo.getString("Username").trim();
                                    String strPassword = jsonObjUserinfo.getString("Password").trim();
                                    String strImageUrl = jsonObjUserinfo.getString("UserImage").trim();
                                    String admissionNo = jsonObjUserinfo.getString("AdmissionNo").trim();
                                    String strName = jsonObjUserinfo.getString("Name").trim();
                                    String strGender = jsonObjUserinfo.getString("Gender").trim();
                                    String strClass = jsonObjUserinfo.getString("Class").trim();
                                    String strFatherName = jsonObjUserinfo.getString("FatherName").trim();
                                    String strMotherName = jsonObjUserinfo.getString("MotherName").trim();
                                    String strFatherMobile = jsonObjUserinfo.getString("FatherMobileNumber").trim();
                                    String strMotherMobile = jsonObjUserinfo.getString("MotherMobileNumber").trim();
                                    String strRollNo = jsonObjUserinfo.getString("RollNo").trim();
                                    String strAddress = jsonObjUserinfo.getString("Address").trim();
                                    String strClassId = jsonObjUserinfo.getString("ClassId").trim();
                                    String strPaymentType = jsonObjUserinfo.getString("AllowOnlinePayment").trim();
                                    String strPeymentPending = jsonObjUserinfo.getString("HasPendingAmount").trim();
                                    String strPaymentHistory = jsonObjUserinfo.getString("ShowFeeInPortal").trim();
                                    String strPartialPayment = jsonObjUserinfo.getString("AllowPartialOnlinePayment").trim();
                                    String strPaymentProvider = jsonObjUserinfo.getString("OnlinePaymentProvider").trim();
                                    String strMultiHeadPayment = jsonObjUserinfo.getString("HasMultiHeadPayment").trim();
                                    String strSchoolWebSite = jsonObjUserinfo.getString("SchoolWebsiteURL").trim();
                                    String strUserRoll = jsonObjUserinfo.getString("ROLEID").trim();
                                    String strISACTIVATED = jsonObjUserinfo.getString("ISACTIVATED").trim();
                                    String strMobilepcount = jsonObjUserinfo.getString("MOBILEPCOUNT").trim();

                                    // Only the exact value "0" is treated as inactive. Any other
                                    // value, including an empty one, continues with the login.
                                    if(strISACTIVATED.equals("0")){
                                        cancelLoadingDialog();
                                        showAlert(mContext, getResources().getString(R.string.app_name), "The User is Inactive");
                                    } else {
                                        // For school code OLNSTN the server username is used as
                                        // is. For every other code it is prefixed with the code
                                        // and a dot and then lower-cased. For example, code
                                        // "SAVCBSE" with username "User7" gives "savcbse.user7".
                                        String moodle_username;
                                        if (schoolCode.equals("OLNSTN")) {
                                            moodle_username = strUsername;
                                        }else{
                                            moodle_username = (schoolCode + "." + strUsername).toLowerCase();
                                        }
                                        // MoodlePassword is read only after the activation check,
                                        // so a reply missing this key fails only for active users.
                                        String moodle_password = jsonObjUserinfo.getString("MoodlePassword").trim();

                                        // Fields the constructor does not take, such as the
                                        // payment provider, multi-head and partial-payment flags
                                        // and the derived Moodle credentials, are set through
                                        // setters right after it.
                                        UserClass userClass = new UserClass(strUserId, strUsername, strPassword,
                                                strImageUrl, null, admissionNo, strName,strGender,strClass,
                                                strFatherName,strMotherName,strFatherMobile,strMotherMobile,
                                                strRollNo,strAddress,strClassId,"",schoolCode,strPaymentType,
                                                strPeymentPending, strPaymentHistory, strSchoolWebSite
                                        );

                                        userClass.setHasMultiHeadPayment(strMultiHeadPayment);
                                        userClass.setPaymentHistory(strPaymentHistory);
                                        userClass.setPaymentProvider(strPaymentProvider);
                                        userClass.setMoodleUsername(moodle_username);
                                        userClass.setMoodlePassword(moodle_password);
                                        userClass.setAllowPartialPayment(strPartialPayment);

                                        // This is an add-or-update keyed by user id, so logging in
                                        // again as the same user updates the stored row instead of
                                        // adding a second one.
                                        AppUserHelper appUserHelper = new AppUserHelper(mActivity);
                                        boolean isUserAvail = appUserHelper.checkUserByIDAvailable(userClass.getUserId());
                                        if(!isUserAvail) {
                                            appUserHelper.addUser(userClass);
                                        }else{
                                            appUserHelper.updateUser(userClass.getUserId(),userClass);
                                        }
                                        // G_DEFAULT_USER becomes the position of this user in
                                        // getUserIds(). For example, ids {"12","40","77"} with
                                        // user "40" give 1, later stored as "1" under
                                        // Shared_user_pos. If the id is not found, G_DEFAULT_USER
                                        // keeps its old value and no sync time is written here.
                                        String[] arrUserID = appUserHelper.getUserIds();
                                        if (arrUserID != null && arrUserID.length > 0) {
                                            for (int i = 0; i < arrUserID.length; i++) {
                                                if (userClass.getUserId().equals(arrUserID[i])) {
                                                    G_DEFAULT_USER = i;
                                                    appUserHelper.updateUserPrevsyncDt(userClass.getUserId(), AppUtils.GetLocalDateTime());
                                                    break;
                                                }
                                            }
                                        }

                                        //User Information
                                        AppUtils.G_SCHOOLCODE = userClass.getSchoolCode();
                                        // These globals are what other screens read for the
                                        // logged-in user, and they are set here from userClass
                                        // getters or from raw reply strings. GradeCategory and
                                        // FatherEmailID use optString, so a missing key gives ""
                                        // instead of aborting the login.
                                        AppUtils.G_USERID = userClass.getUserId();
                                        AppUtils.G_ADMISSION_NO = userClass.getAdmissionNumber();
                                        AppUtils.G_USER_ROLL = strUserRoll;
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
                                        AppUtils.G_GRADE_CATEGORY = jsonObjUserinfo.optString("GradeCategory");
                                        AppUtils.G_FATHER_NAME = strFatherName;
                                        AppUtils.G_MOTHER_NAME = strMotherName;
                                        AppUtils.G_FATHER_EMAIL = jsonObjUserinfo.optString("FatherEmailID");
                                        AppUtils.G_FATHER_PHONE_NUMBER = strFatherMobile;

                                        // The derived Moodle credentials are set globally as well
                                        // as on userClass and in preferences below.
                                        MoodleUtils.MOODLE_USER_NAME = moodle_username;
                                        MoodleUtils.MOODLE_PASSWORD = moodle_password;

                                        Log.e(MODULE, TAG + " UserID : " + AppUtils.G_USERID);
                                        Log.e(MODULE, TAG + " UserID : " + AppUtils.G_USERNAME);

                                        // Preferences mirror the globals so they can be restored
                                        // later without logging in again. Values are concatenated
                                        // with "" so every entry is a string, and the key names
                                        // with spaces are used exactly as written. apply() writes
                                        // in the background, so navigation does not wait for the
                                        // disk.
                                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mActivity).edit();
                                        editor.putString("Shared_Username", AppUtils.G_USERNAME);
                                        editor.putString("Shared_UserRoll", AppUtils.G_USER_ROLL);
                                        editor.putString("Shared_AdmissionNo", AppUtils.G_ADMISSION_NO);
                                        editor.putString("Shared_Name", AppUtils.G_NAME);
                                        editor.putString("Shared_Password", AppUtils.G_PASSWORD);
                                        editor.putString("Shared_UserId", AppUtils.G_USERID);
                                        editor.putString("Shared_Schoolcode", AppUtils.G_SCHOOLCODE);
                                        editor.putString("Shared_ClassId", AppUtils.G_CLASSID);
                                        editor.putString("Shared_ClassName", AppUtils.G_CLASS_NAME);
                                        editor.putString("Shared_UserImageURL", AppUtils.G_USER_IMAGEURL);
                                        editor.putString("Shared_user_pos", G_DEFAULT_USER + "");
                                        editor.putString("Shared_user_payment", G_PAYMENT_TYPE + "");
                                        editor.putString("Shared_user_HasPayment", G_HAS_PENDING_PAYMENT + "");
                                        editor.putString("Shared_payment_history", G_PAYMENT_HISTORY + "");
                                        editor.putString("Shared_payment_provider", G_PAYMENT_PROVIDER + "");
                                        editor.putString("Shared_multi_head_payment", G_HAS_MULTI_HEAD_PAYMENT + "");
                                        editor.putString("Shared_partial_payment", G_ALLOW_PARTIAL_PAYMENT + "");
                                        editor.putString("Shared_school_website", G_SCHOOL_WEBSITE + "");
                                        editor.putString("grade category", AppUtils.G_GRADE_CATEGORY);
                                        editor.putString("father name", AppUtils.G_FATHER_NAME);
                                        editor.putString("father email", AppUtils.G_FATHER_EMAIL);
                                        editor.putString("father phone number", AppUtils.G_FATHER_PHONE_NUMBER + "");

                                        editor.putString("moodle_username", moodle_username);
                                        editor.putString("moodle_password", moodle_password);
                                        editor.apply();


                                        // The dialog is dismissed before either screen is started,
                                        // so it is not left showing when this activity finishes.
                                        cancelLoadingDialog();

                                        //------Initiate the first login change password-------------

                                        if(AppUtils.G_SCHOOLCODE.equals("STJOS") && strMobilepcount.equals("0")) {
                                            // The change-password screen opens only when the
                                            // stored school code equals "STJOS" exactly
                                            // (case-sensitive) and MOBILEPCOUNT is exactly "0".
                                            // Every other login goes home. Both paths finish this
                                            // activity.
                                            gotoActivityChangePassword();
                                        }else{
                                             gotoMainActivity();
                                        } //end update Password

                                    }
                                } else {
                                    // A recognised "01" reply whose role is not Student.
                                    cancelLoadingDialog();
                                    showAlert(mContext, getResources().getString(R.string.app_name), "Invalid user credentials..!");
                                }
                            } break;
                            // Statuses "02" to "06" each dismiss the dialog and show a fixed
                            // message naming the rejected part of the login.
                            case "02": {
                                cancelLoadingDialog();
                                showAlert(mContext, getResources().getString(R.string.app_name), "Invalid Username");
                            } break;
                            case "03": {
                                cancelLoadingDialog();
                                showAlert(mContext, getResources().getString(R.string.app_name), "Invalid Password");
                            } break;
                            case "04": {
                                cancelLoadingDialog();
                                showAlert(mContext, getResources().getString(R.string.app_name), "Invalid School code");
                            }break;
                            case "05" : {
                                cancelLoadingDialog();
                                showAlert(mContext, getResources().getString(R.string.app_name), "Student is not studying this academic year");
                            }break;
                            case "06": {
                                cancelLoadingDialog();
                                showAlert(mContext, getResources().getString(R.string.app_name), "The Student is not active");
                            }break;
                            // Any other status, including a missing one, only dismisses the
                            // dialog. The user gets no message and stays on the login screen.
                            default:
                                cancelLoadingDialog();

                                break;
                        }
                    } else if (jsonArrayUserInfo == null || jsonArrayUserInfo.length() == 0) {
                        // Reached when UserInfo is missing, not an array, or empty, since this
                        // condition is the exact opposite of the one above.
                        cancelLoadingDialog();
                        showAlert(mContext, getResources().getString(R.string.app_name), "Could not login. Please try again later." );
                    }
                } catch (JSONException e) {
                    // This catches both a malformed body and any required key missing from the
                    // first UserInfo object. The exception text is shown to the user, followed by
                    // the retry message.
                    e.printStackTrace();
                    Log.d(TAG, e.getMessage());
                    cancelLoadingDialog();
                    showAlert(mContext, getResources().getString(R.string.app_name), e.getMessage() + "\nCould not login. Please try again later." );
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

                // onFailure covers transport errors, such as no connection or a timeout, and also
                // calls cancelled through the dialog's back key.
                Log.d(TAG,t.getMessage());

                // A cancel from the back key already dismissed the dialog in its key handler, so
                // this path only resets the stored user data through clearValues. Genuine failures
                // dismiss the dialog and show the error text.
                if(mLoginRequest.isCanceled()){
                    clearValues();
                }else{
                    cancelLoadingDialog();
                    showAlert(mContext, getResources().getString(R.string.app_name), t.getMessage() + "\n Failed to login, please try again.");
                }
            }
        });

    }

    private void clearValues(){

        // The user globals are reset to "NA" instead of null, so later string calls on them cannot
        // hit a null value.
        AppUtils.G_USERID        = "NA";
        AppUtils.G_NAME          = "NA";
        AppUtils.G_USERNAME      = "NA";
        AppUtils.G_CLASSID       = "NA";
        AppUtils.G_CLASS_NAME    = "NA";
        AppUtils.G_PASSWORD      = "NA";
        AppUtils.G_USER_IMAGEURL = "NA";
        AppUtils.G_SCHOOL_WEBSITE = "NA";

        // Each branch stores the fixed school code belonging to the current build type.
        // KnowMySchool, StGermanBengaluru and SacredHeartInstitutions, whose code is typed by the
        // user, get "NA" instead.
        if(Constants.type == Constants.Type.KnowMySchool) {
            AppUtils.G_SCHOOLCODE = "NA";
        } else if(Constants.type == Constants.Type.DBBandlaguda) {
            AppUtils.G_SCHOOLCODE ="DBHYDCBSE";
        }else if(Constants.type == Constants.Type.HolyAngelSalem) {
            AppUtils.G_SCHOOLCODE ="HASCBSE";
        } else if(Constants.type == Constants.Type.StJosephSalem) {
            AppUtils.G_SCHOOLCODE ="SSPSTJOSSLM";
        } else if(Constants.type == Constants.Type.StClaretEMNarasannapeta) {
            AppUtils.G_SCHOOLCODE ="CLARETNP";
        } else if(Constants.type == Constants.Type.StGermanBengaluru) {
            AppUtils.G_SCHOOLCODE ="NA";
        } else if(Constants.type == Constants.Type.SacredHeartPUCollege) {
            AppUtils.G_SCHOOLCODE ="SACPU";
        } else if(Constants.type == Constants.Type.EbenezerMatHrSecSchoolKorattur) {
            AppUtils.G_SCHOOLCODE ="SSPEBNRKR";
        } else if(Constants.type == Constants.Type.SacredHeartInstitutions) {
            AppUtils.G_SCHOOLCODE ="NA";
        } else if(Constants.type == Constants.Type.DonBoscoDimapur) {
            AppUtils.G_SCHOOLCODE = "DBDIMR";
        } else if(Constants.type == Constants.Type.DonBoscoErragadda) {
            AppUtils.G_SCHOOLCODE = "HYDDBCE";
        } else if(Constants.type == Constants.Type.MontfortGuwahati) {
            AppUtils.G_SCHOOLCODE = "SSPMON002";
        } else if(Constants.type == Constants.Type.StSebastianMatricPallavarm) {
            AppUtils.G_SCHOOLCODE ="SEBAPAL";
        } else if(Constants.type == Constants.Type.NirmalaMatricSchool) {
            AppUtils.G_SCHOOLCODE ="NIRCDM";
        } else if(Constants.type == Constants.Type.StJohnsSchool) {
            AppUtils.G_SCHOOLCODE ="STJOCBGDY";
        } else if(Constants.type == Constants.Type.StJosephSchoolKothanur) {
            AppUtils.G_SCHOOLCODE ="STJOSEPHKOT";
        } else if(Constants.type == Constants.Type.DonBoscoSchoolCoimbatore) {
            AppUtils.G_SCHOOLCODE ="DBSECOVAI";
        } else if(Constants.type == Constants.Type.MontfortAgartala) {
            AppUtils.G_SCHOOLCODE ="SSPMON010";
        }else if(Constants.type == Constants.Type.DonBoscoSchoolMuniguda) {
            AppUtils.G_SCHOOLCODE ="DBSMUNI";
        }else if(Constants.type == Constants.Type.StPeterineJammu) {
            AppUtils.G_SCHOOLCODE ="STPHSJA";
        }else if(Constants.type == Constants.Type.AuxiliumSchoolKunnamangalam) {
            AppUtils.G_SCHOOLCODE ="KLMAUX";
        }else if(Constants.type == Constants.Type.WisdomMontfortSchoolBengaluru) {
            AppUtils.G_SCHOOLCODE ="WMONFORT";
        }else if(Constants.type == Constants.Type.DonBoscoSchoolEgmore) {
            AppUtils.G_SCHOOLCODE ="SSPDBEGMR";
        }else if(Constants.type == Constants.Type.StMarysSchoolNalagonda) {
            mStrSchoolCode = "STMAYRSHYD";
        } else if(Constants.type == Constants.Type.DeeptiSchoolRayagada) {
            mStrSchoolCode = "SSPDCSRAGA";
        } else if(Constants.type == Constants.Type.SFSPublicSchoolKumbalgodu) {
            mStrSchoolCode = "ABESFDSPS";
        } else if(Constants.type == Constants.Type.DonBoscoExcellenceChennai) {
            mStrSchoolCode = "DBEMREXC";
        } else if(Constants.type == Constants.Type.DonBoscoPrimaryEgmore) {
            mStrSchoolCode = "SSPDBEGMRPR";
        } else if(Constants.type == Constants.Type.HolyFamilySchoolNagari) {
            mStrSchoolCode = "HOLYFCSJ";
        } else if(Constants.type == Constants.Type.StMarysSchoolBroadway) {
            mStrSchoolCode = "STMARYSCHN";
        } else if(Constants.type == Constants.Type.DonBoscoSchoolGuntupalli) {
            mStrSchoolCode = "DONBOSCOGUN";
        } else if(Constants.type == Constants.Type.DonBoscoGunadala) {
            mStrSchoolCode= "DONBOSCOCN";
        } else if(Constants.type == Constants.Type.DonBoscoExcellenceTirupattur) {
            mStrSchoolCode= "SSPDBEX";
        } else if(Constants.type == Constants.Type.DonBoscoPannurTM) {
            mStrSchoolCode= "DBPANNURTM";
        } else if(Constants.type == Constants.Type.NirmalaHighSchoolGarla) {
            mStrSchoolCode= "SSPGRNMA";
        } else if(Constants.type == Constants.Type.DonBoscoSchoolHerma) {
            mStrSchoolCode= "DBHERMA";
        } else if(Constants.type == Constants.Type.StJosephNagercoil) {
            mStrSchoolCode= "STJOSENAGER";
        } else if(Constants.type == Constants.Type.StPaulsSchoolNeyveli) {
            mStrSchoolCode= "STPAUL";
        }  else if(Constants.type == Constants.Type.StJosephWalajabad) {
                mStrSchoolCode= "STJWBD";
        }  else if(Constants.type == Constants.Type.DonBoscoThalavadi) {
            mStrSchoolCode= "DBTLVD";
        }  else if(Constants.type == Constants.Type.ShanthinikethanSchoolArcot) {
            mStrSchoolCode= "SNMSARCOT";
        }  else if(Constants.type == Constants.Type.DonBoscoErukkanchery) {
            mStrSchoolCode= "DBERK";
        }  else if(Constants.type == Constants.Type.DonBoscoAyanavaram) {
            mStrSchoolCode= "SSPDBAVM";
        }  else if(Constants.type == Constants.Type.AuxiliumKattappana) {
            mStrSchoolCode= "AUXKPN";
        }  else if(Constants.type == Constants.Type.DonBoscoVellore) {
            mStrSchoolCode= "SSPDBVLR";
        }  else if(Constants.type == Constants.Type.NazarethSchoolOoty) {
            mStrSchoolCode= "NCHSJCO";
        }  else if(Constants.type == Constants.Type.OurLadysNurserySchool) {
            mStrSchoolCode= "OLNSTN";
        }  else if(Constants.type == Constants.Type.StBadesSchoolChennai) {
            mStrSchoolCode= "SBAIHSS";
        }  else if(Constants.type == Constants.Type.InfantJesusSchoolEdayansathu) {
            mStrSchoolCode= "IJNPSBV";
        }  else if(Constants.type == Constants.Type.ChristTheKingPublicSchool) {
            mStrSchoolCode= "ABECTKPS";
        }  else if(Constants.type == Constants.Type.StAnnesNurserySchoolKrishnagiri) {
            mStrSchoolCode= "SANPSKRG";
        }  else if(Constants.type == Constants.Type.FathimaNurserySchoolMathigiri) {
            mStrSchoolCode= "FNPSM";
        }  else if(Constants.type == Constants.Type.DonBoscoPuducherry) {
            mStrSchoolCode= "SSPDBPONDY";
        }  else if(Constants.type == Constants.Type.HolyAngelsNurseryTiruchengode) {
            mStrSchoolCode= "HANPSTGODE";
        }  else if(Constants.type == Constants.Type.StJohnsMatricSalem) {
            mStrSchoolCode= "SJMHSSSA";
        }  else if(Constants.type == Constants.Type.HolyFamilySchoolTrimulgherry) {
            mStrSchoolCode= "CSCHFSTR";
        }  else if(Constants.type == Constants.Type.StFrancisSecunderabad) {
            mStrSchoolCode= "SSPFRASEC";
        }  else if(Constants.type == Constants.Type.HolyMaryLakdikapul) {
            mStrSchoolCode= "CSCHMHS";
        }  else if(Constants.type == Constants.Type.StPhilomenaNewBhoiguda) {
            mStrSchoolCode= "CSCSTPHSNB";
        }  else if(Constants.type == Constants.Type.StMarysKothagudem) {
            mStrSchoolCode= "CSCSTMHSK";
        }  else if(Constants.type == Constants.Type.HolyAngelsTiruchengode) {
            mStrSchoolCode= "HAMHSTGODE";
        }  else if(Constants.type == Constants.Type.JeyaraniMatricNethimedu) {
            mStrSchoolCode= "JMHSSNMEDU";
        }  else if(Constants.type == Constants.Type.JaiKristaPahurbel) {
            mStrSchoolCode= "JKCHSC";
        }  else if(Constants.type == Constants.Type.StJosephAcharapakkam) {
            mStrSchoolCode= "STJOSEHAP";
        }  else if(Constants.type == Constants.Type.AuxiliumICSEBangalore) {
            mStrSchoolCode= "AUXBAN";
        }  else if(Constants.type == Constants.Type.AuxiliumAngamaly) {
            mStrSchoolCode= "AUXKER";
        }  else if(Constants.type == Constants.Type.StCharlesTharamangalam) {
            mStrSchoolCode= "SCMTRM";
        }  else if(Constants.type == Constants.Type.StVincentPallotti) {
            mStrSchoolCode= "SVPSLM";
        }  else if(Constants.type == Constants.Type.PiusMemorialSchoolPune) {
            mStrSchoolCode= "CSCPMHSWK";
        }  else if(Constants.type == Constants.Type.HolyCrossMatricVellore) {
            mStrSchoolCode= "HOLYCROSS";
        }  else if(Constants.type == Constants.Type.DonBoscoMatricTirupattur) {
            mStrSchoolCode= "SSPDBTPT";
        }  else if(Constants.type == Constants.Type.StJosephConventCoonoor) {
            mStrSchoolCode= "STJOGHSS";
        }  else if(Constants.type == Constants.Type.DonBoscoCBSEGuntupalli) {
            mStrSchoolCode= "DBEMHSGP";
        }  else if(Constants.type == Constants.Type.StJosephAcademyHosur) {
            mStrSchoolCode= "STJOSCBSEH";
        }  else if(Constants.type == Constants.Type.DonBoscoKolathur) {
            mStrSchoolCode= "SSPDBKOLA";
        }  else if(Constants.type == Constants.Type.BethlehemOoty) {
            mStrSchoolCode= "BEGHSS";
        }  else if(Constants.type == Constants.Type.ImaculateCoimbatore) {
            mStrSchoolCode= "IMACULATECBE";
        }  else if(Constants.type == Constants.Type.ImaculateCBSECoimbatore) {
            mStrSchoolCode= "IMAMARYCMB";
        }  else if(Constants.type == Constants.Type.DonBoscoAmkachi) {
            mStrSchoolCode= "DBXGAKH";
        }  else if(Constants.type == Constants.Type.ArulMalarMadurai) {
            mStrSchoolCode= "ARULMALAR";
        }  else if(Constants.type == Constants.Type.StJohnsMatricGudiyatham) {
            mStrSchoolCode= "JOHNSGDY";
        }  else if(Constants.type == Constants.Type.DominicSavioSanthome) {
            mStrSchoolCode= "DSMHSSSAN";
        }  else if(Constants.type == Constants.Type.MontFortChennai) {
            mStrSchoolCode= "MNTCHN";
        }  else if(Constants.type == Constants.Type.DonBoscoSchoolWyra) {
            mStrSchoolCode= "DBSWYRA";
        }  else if(Constants.type == Constants.Type.DonBoscoHighSchoolRavulapalem) {
            mStrSchoolCode= "DBSRAVU";
        }  else if(Constants.type == Constants.Type.DonBoscoMatricPeravallur) {
            mStrSchoolCode= "DBPVALLUR";
        }  else if(Constants.type == Constants.Type.DonBoscoNalgonda) {
            mStrSchoolCode= "DBSACDYNAL";
        }  else if(Constants.type == Constants.Type.DominicSavioMatriculationBroadway) {
            mStrSchoolCode= "INMDSMSCBW";
        }  else if(Constants.type == Constants.Type.DonBoscoSchoolMariapuram) {
            mStrSchoolCode= "INHDBSMA";
        }  else if(Constants.type == Constants.Type.DonBoscoPrimarySchoolBroadway) {
            mStrSchoolCode= "INMDBPSREFU";
        }else if(Constants.type == Constants.Type.KnowMySchoolDemo) {
            mStrSchoolCode= "DEMOSCHOOL1";
        }else if(Constants.type == Constants.Type.KnowMySchoolTest) {
            mStrSchoolCode= "SSPTESTONLINE";
        }else if(Constants.type == Constants.Type.SAVMatricSchoolVadakkankullam) {
            mStrSchoolCode= "SAVBMAT";
        }else if(Constants.type == Constants.Type.SAVSeniorSecSchoolVadakankullam) {
            mStrSchoolCode= "SAVCBSE";
        }else if(Constants.type == Constants.Type.stJosephsHrSecSchoolPavunjur) {
            mStrSchoolCode= "SJHSSPVJ";
        }else if(Constants.type == Constants.Type.christInternationalSchoolMalur) {
            mStrSchoolCode= "CHRALM";
        }else if(Constants.type == Constants.Type.DonBoscoSchoolBaithalangso) {
            mStrSchoolCode= "DBXBAITHALAN";
        }else if(Constants.type == Constants.Type.DBSMangalagiri) {
            mStrSchoolCode= "DBSMGALAGIRI";
        }else if(Constants.type == Constants.Type.Devagiricmipublicschool) {
            mStrSchoolCode= "DCMIPS";
        }else if(Constants.type == Constants.Type.DonBoscoMatricRedhills) {
            mStrSchoolCode= "DBMHSSRED";
        }else if(Constants.type == Constants.Type.DonBoscoSchoolPerambur) {
            mStrSchoolCode= "INMDBHSSMDV";
        }else if(Constants.type == Constants.Type.AmalaNurseryAndPrimarySchool) {
            mStrSchoolCode= "AMBANPS";
        } else if(Constants.type == Constants.Type.StLeonardiMatriculationSchool) {
            mStrSchoolCode= "AMBSTLEON";
        }else if(Constants.type == Constants.Type.ChristCMIPublicSchool) {
            mStrSchoolCode= "CHRTCMI";
        }else if(Constants.type == Constants.Type.SagayaMathaMatricSchool) {
            mStrSchoolCode= "SAGMENN";
        }else if(Constants.type == Constants.Type.SacredHeartCentralSchool) {
            mStrSchoolCode= "SHCENCS";
        }else if(Constants.type == Constants.Type.MontfortSathyamangalam) {
            mStrSchoolCode= "MNTCBSE";
        }else if(Constants.type == Constants.Type.AngelsonEarthSchool) {
            mStrSchoolCode= "AMBANGELS";
        }else if(Constants.type == Constants.Type.ViswadeepthiCMIPublicSchool) {
            mStrSchoolCode= "VCMIPSADI";
        }

        // Only the eight identity entries are rewritten with the reset values. The payment,
        // Moodle, role, admission and grade-related entries written at login keep their previous
        // contents.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mActivity).edit();
        editor.putString("Shared_Username", AppUtils.G_USERNAME);
        editor.putString("Shared_Password", AppUtils.G_PASSWORD);
        editor.putString("Shared_UserId", AppUtils.G_USERID);
        editor.putString("Shared_Schoolcode", AppUtils.G_SCHOOLCODE);
        editor.putString("Shared_ClassId", AppUtils.G_CLASSID);
        editor.putString("Shared_ClassName", AppUtils.G_CLASS_NAME);
        editor.putString("Shared_UserImageURL", AppUtils.G_USER_IMAGEURL);
        editor.putString("Shared_Name", AppUtils.G_NAME);
        editor.apply();
    }

    public void gotoMainActivity(){
        // GetLocalDateTime supplies the timestamp that is recorded as this user's previous sync
        // time just before the home screen starts.
        String ymdHmsSql = AppUtils.GetLocalDateTime();

        // Record the sync date/time for the current user
        AppUserHelper appUserHelper = new AppUserHelper(mContext);
        // The time is recorded for G_USERID, so this must run after the login callback has set
        // that global.
        appUserHelper.updateUserPrevsyncDt(AppUtils.G_USERID, ymdHmsSql);

        Intent intent = new Intent(mContext, ActivityHome.class);
        // ActivityHome is started with autosync set to true.
        intent.putExtra("autosync",true);
        startActivity(intent);
        // Finishing removes the login screen from the back stack, so Back on the home screen does
        // not return here.
        finish();
    }

    public void gotoActivityChangePassword(){
        Intent intent = new Intent(mContext, ActivityUpdatePassword.class);
        startActivity(intent);
        // Finished like the home path, so the user cannot go Back to the login form after reaching
        // the change-password screen.
        finish();
    }

    public void gotoForgotView() {
        Intent intent = new Intent(mContext, ActivityForgotPassword.class);
        // No finish() here, so Back from the instructions screen returns to this login form.
        startActivity(intent);
    }

    public void gotoForgotPassword() {
        Intent intent = new Intent(mContext, ActivityMobileNumberOTP.class);
        // isUser 0 and isUser 1 (in gotoNewUser) are the only differences between the
        // forgot-password and new-user launches of ActivityMobileNumberOTP.
        intent.putExtra("isUser", 0);
        startActivity(intent);
    }

    public void gotoNewUser() {
        Intent intent = new Intent(mContext, ActivityMobileNumberOTP.class);
        intent.putExtra("isUser", 1);
        // Like the forgot-password flow, this keeps the login screen on the back stack.
        startActivity(intent);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {

        super.onSaveInstanceState(savedInstanceState);

        // The raw, untrimmed text of both fields is stored in the instance-state bundle under
        // these keys.
        savedInstanceState.putString("saved_username", this.mEditUsername.getText().toString());
        savedInstanceState.putString("saved_password", this.mEditPassword.getText().toString());

    }

    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only while the input method is accepting text. The window token
        // comes from the view that currently has focus in the given activity.
        if(imm.isAcceptingText()) {
            imm.hideSoftInputFromWindow(
                    activity.getCurrentFocus().getWindowToken(),
                    0
            );
        }
    }

    @Override
    public void onBackPressed() {
        // Back simply finishes this screen.
        finish();
    }

    public  void hideKeyboadr(View view) {
        InputMethodManager imm =(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard using the window token of the given view, with no flags.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * One instance is attached to each of the three fields. It clears that field's validation
     * error as soon as its text changes.
     */
    private class CustomTextWatcher implements TextWatcher {

        private EditText mEditText;

        private CustomTextWatcher(EditText e) {
            mEditText = e;
        }

        /**
         * Left empty because only onTextChanged is needed, but TextWatcher requires all three
         * methods.
         */
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The three view ids differ, so at most one of these checks matches for a given
            // watcher.
            if (mEditText.getId() == R.id.edit_school_code) {
                mEditSchoolCode.setError(null);
            }
            if (mEditText.getId() == R.id.edit_username) {
                mEditUsername.setError(null);
            }
            if (mEditText.getId() == R.id.edit_password) {
                mEditPassword.setError(null);
            }
        }

        public void afterTextChanged(Editable s) {
        }
    }

    private   void showLoadingDialog(Context context){
        // A new dialog is obtained on every call and replaces mDialog. The null check guards
        // against the helper returning no dialog, in which case no key handler is installed.
        mDialog = AppUtils.progressDialog(context);
        if(mDialog != null) {
            if (!mDialog.isShowing()) {
                mDialog.show();
                // The key listener is attached after show() and captures this mDialog, so the back
                // key cancels the request that the same call is about to start.
                mDialog.setOnKeyListener(new Dialog.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // The key code alone is checked, not the action, so the first back event
                        // (key down) cancels the call. Returning true consumes the key so the
                        // dialog does not also run its default back handling. Retrofit then
                        // reports the cancel through onFailure.
                        int keyaction = event.getKeyCode();
                        // Back key cancels the pending login request
                        if (keyaction == KeyEvent.KEYCODE_BACK) {
                            mLoginRequest.cancel();
                            mDialog.dismiss();
                            return  true;
                        } else {
                            return false;
                        }
                    }
                });
            }
        }
    }

    private void cancelLoadingDialog() {
        // Safe to call from every callback path, even when no dialog was created or the back key
        // has already dismissed it.
        if(mDialog != null){
            if(mDialog.isShowing()){
                mDialog.dismiss();
            }
        }
    }



    /**
     * Assigned when the activity is constructed, so it already exists when initUI attaches it to
     * the three views.
     */
    View.OnClickListener _OnClickListener = new View.OnClickListener() {

        public void onClick(final View v) {
            switch (v.getId()) {
                case R.id.btnLogin:
                    Utils.clickAniamtion(v);
                    // validation() must run first, since it fills the mStr fields passed to
                    // callLoginService. Without a connection, a snackbar on lyt_parent is shown
                    // and nothing is sent.
                    if(validation()) {
                    if(AppUtils.isOnline(mContext)){
                        callLoginService(mStrSchoolCode,mStrUsername,mStrPassword);
                        } else {
                            showSnackBar(findViewById(R.id.lyt_parent), getResources().getString(R.string.no_internet_connection) );
                        }
                    }

                    break;

                case R.id.forgot_password:

                    Utils.clickAniamtion(v);

                    if (AppUtils.isOnline(mContext)) {
                        // Codes in this list open the OTP screen, and every other code opens the
                        // instructions screen. The list matches the new-user list in initUI except
                        // that SSPTESTONLINE is absent here. For typed-code types the global code
                        // was cleared in onResume, so they always get the instructions screen.
                        if (G_SCHOOLCODE.equalsIgnoreCase("MNTCHN")
                                || G_SCHOOLCODE.equalsIgnoreCase("SJMHSSSA")
                                || G_SCHOOLCODE.equalsIgnoreCase("DBPVALLUR")
                                || G_SCHOOLCODE.equalsIgnoreCase("DBSWYRA")
                                || G_SCHOOLCODE.equalsIgnoreCase("DBSRAVU")
                                || G_SCHOOLCODE.equalsIgnoreCase("DBSACDYNAL")
                                || G_SCHOOLCODE.equalsIgnoreCase("INMDSMSCBW")
                                || G_SCHOOLCODE.equalsIgnoreCase("INHDBSMA")
                                || G_SCHOOLCODE.equalsIgnoreCase("INMDBPSREFU")
                                || G_SCHOOLCODE.equalsIgnoreCase("DEMOSCHOOL1")
                                || G_SCHOOLCODE.equalsIgnoreCase("SAVBMAT")
                                || G_SCHOOLCODE.equalsIgnoreCase("SAVCBSE")
                                || G_SCHOOLCODE.equalsIgnoreCase("SJHSSPVJ")
                                || G_SCHOOLCODE.equalsIgnoreCase("CHRALM")
                                || G_SCHOOLCODE.equalsIgnoreCase("DBXBAITHALAN")
                                || G_SCHOOLCODE.equalsIgnoreCase("DBSMGALAGIRI")
                                || G_SCHOOLCODE.equalsIgnoreCase("DCMIPS")
                                || G_SCHOOLCODE.equalsIgnoreCase("DBMHSSRED")
                                || G_SCHOOLCODE.equalsIgnoreCase("INMDBHSSMDV")
                                || G_SCHOOLCODE.equalsIgnoreCase("AMBANPS")
                                || G_SCHOOLCODE.equalsIgnoreCase("AMBSTLEON")
                                || G_SCHOOLCODE.equalsIgnoreCase("CHRTCMI")
                                || G_SCHOOLCODE.equalsIgnoreCase("SAGMENN")
                                || G_SCHOOLCODE.equalsIgnoreCase("SHCENCS")
                                || G_SCHOOLCODE.equalsIgnoreCase("MNTCBSE")
                                || G_SCHOOLCODE.equalsIgnoreCase("AMBANGELS")
                                || G_SCHOOLCODE.equalsIgnoreCase("VCMIPSADI")) {
                            gotoForgotPassword();
                        } else {
                            gotoForgotView(); //ForgotPassWordView with instructions
                        }

                    } else {
                        showSnackBar(findViewById(R.id.lyt_parent), getResources().getString(R.string.no_internet_connection) );
                    }
                    break;

                case R.id.newUser:
                    Utils.clickAniamtion(v);
                    // The new-user flow needs a connection too. Offline, it shows the same
                    // no-internet snackbar as the other two actions.
                    if (AppUtils.isOnline(mContext)) {
                        gotoNewUser();
                    } else {
                        showSnackBar(findViewById(R.id.lyt_parent), getResources().getString(R.string.no_internet_connection) );
                    }
                    break;
            }
        }
    };
}
