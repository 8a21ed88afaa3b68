/*
 * Runs the launch screen: it fades in the layout and slides in the logo, and while that animation
 * plays it loads the saved session from shared preferences into AppUtils statics and starts a
 * chain of two network calls. The first call, made through Retrofit, fetches the service base URL
 * for the school code; the second, made through Volley, asks that service for the app's version
 * record and the user's leaving and portal status. Two flags decide who navigates: isAnimActive is
 * true while the logo animation runs, and mIsWebServiceProgress is true while the request chain is
 * pending. Whichever side finishes second sends the user to registration or to home, depending on
 * whether the stored user id or class id is "NA". The build type in Constants selects the default
 * school code, the application id and the store link.
 */
package com.alsania.view.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.alsania.Constants;
import com.alsania.R;
import com.alsania.apputil.AppUtils;
import com.alsania.apputil.BadgeUtils;
import com.alsania.apputil.MoodleUtils;
import com.alsania.models.Passcode;
import com.alsania.repository.database.AppHomeworksHelper;
import com.alsania.repository.database.AppMessagesHelper;
import com.alsania.repository.database.AppPasscodeHelper;
import com.alsania.repository.database.AppUserHelper;
import com.alsania.repository.retrofit.APIPlaceHolder;
import com.alsania.repository.retrofit.RetrofitApp;
import com.google.gson.JsonElement;
import com.onesignal.OneSignal;

import java.util.Calendar;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Both navigation methods call finish() after starting their target, so the splash leaves the back
 * stack as soon as the user is routed to registration or home.
 */
public class ActivitySplash extends AppCompatActivity {

    /**
     * Holds this activity as a Context; onCreate assigns it before any helper, request or dialog
     * uses it.
     */
    private Context mContext;
    /**
     * The same object as mContext, typed as Activity; preference loading, helpers and the online
     * checks read it.
     */
    private Activity mActivity;
    /**
     * Shared by gotoMainActivity and gotoActivityLogin; each overwrites it just before
     * startActivity.
     */
    private Intent mIntent;
    /**
     * Built in onCreate and used later by clearUserPreferences to delete the cached school events
     * and student info.
     */
    private AppUserHelper mAppUserHelper;
    /**
     * Retrofit service interface, created in onCreate; getServiceURL uses it, so onCreate must
     * have run before the logo animation starts.
     */
    private APIPlaceHolder mAPIPlaceHolder;
    /**
     * Keeps the enqueued service-URL call in a field; the callbacks receive the same call as a
     * parameter.
     */
    private Call<JsonElement> mGetServiceURL;

    /**
     * Default shared preferences, read by checkUserLoginStatus and onAnimationEnd and rewritten by
     * clearUserPreferences.
     */
    private SharedPreferences mPreferences;
    /**
     * Stays null until checkUserLoginStatus assigns it. gotoMainActivity writes through it, so it
     * depends on that method having run, which happens in onAnimationStart before any path can
     * navigate.
     */
    private SharedPreferences.Editor mEditor = null;

    /**
     * True from the moment a request is enqueued until the chain settles, and left true while the
     * update dialog is shown. onAnimationEnd navigates only when it is false, so a pending reply
     * or an open dialog keeps the animation end from leaving the screen.
     */
    private boolean mIsWebServiceProgress = false;
    /**
     * True between the start and end callbacks of the logo animation. Network callbacks that
     * finish the chain navigate only when it is false; otherwise they leave navigation to
     * onAnimationEnd.
     */
    private boolean isAnimActive = false;
    /**
     * Installed version code read from the package manager; checkAppVersionAndStudentStatus
     * compares it with the server's APPCODE. It is 0 when the package lookup fails.
     */
    private int mAppCurrentVersionCode = 0;
    /**
     * Installed version name; it is "" when the package lookup fails.
     */
    private String mAppCurrentVersion = "";

    /**
     * Static and mutable: onCreate and checkUserLoginStatus overwrite it before logging, so it
     * holds the name of whichever of them logged last.
     */
    public static String TAG = "";
    /**
     * Fixed log tag passed with TAG to Log.d.
     */
    public static final String MODULE = "ActivitySplash";
    /**
     * Push screen key passed in with the launch intent; gotoMainActivity hands it to the home
     * screen under the same "key" name. It stays 0 when the intent has no extras.
     */
    private int mPushScreenKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = "onCreate";
        Log.d(MODULE, TAG);
        setContentView(R.layout.activity_splash);
        mContext = this;
        mActivity = this;
        mAppUserHelper = new AppUserHelper(mActivity);
        mPreferences = PreferenceManager.getDefaultSharedPreferences(mActivity);
        // RetrofitApp.getInstance() provides the Retrofit instance; create builds the
        // implementation of the service interface that getServiceURL calls.
        mAPIPlaceHolder = RetrofitApp.getInstance().create(APIPlaceHolder.class);

        // getExtras returns null for a plain launcher start, which the null check covers;
        // mPushScreenKey then keeps its default of 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 when "key" is absent, so mPushScreenKey is 0 either way if no
            // value was sent.
            mPushScreenKey = bundle.getInt("key");
        }

        TextView mTextViewCopyright = findViewById(R.id.tv_copyright);

        // Calendar.getInstance uses the device clock and time zone, so the year shown follows the
        // phone's date setting.
        Calendar calendar = Calendar.getInstance();

        // The text is built as first string, space, four-digit year, space, second string; both
        // strings come from resources so they can be translated while the year stays numeric.
        mTextViewCopyright.setText(getResources().getString(R.string.str_copy_right1) + " " +
                calendar.get(Calendar.YEAR) + " " + getResources().getString(R.string.str_copy_right2));

        // Called last so that mPreferences, mAPIPlaceHolder and mAppUserHelper are already
        // assigned when onAnimationStart triggers the session load and the network call.
        animation();
    }

    /**
     * Runs two animations: a fade on the whole layout, and a translate on the logo whose listener
     * drives all of the splash logic. The fade has no listener, so only the logo animation's
     * timing affects navigation.
     */
    private void animation() {

        // Loads the alpha animation resource; reset rewinds it so that startAnimation plays it
        // from its first frame.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.alpha);
        anim.reset();
        ConstraintLayout mLayout = findViewById(R.id.parent_lyt);
        // clearAnimation drops any animation still attached to the layout before the fade is
        // attached.
        mLayout.clearAnimation();
        mLayout.startAnimation(anim);

        Animation animation;

        // Image Logo Translate Animation
        animation = AnimationUtils.loadAnimation(mContext, R.anim.translate);
        animation.reset();
        RelativeLayout mRelLayLogo = findViewById(R.id.logo);
        // Clears any earlier animation on the logo view so the new one, with its listener, is the
        // one that runs.
        mRelLayLogo.clearAnimation();

        // The listener is attached before startAnimation so that onAnimationStart is not missed.
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

                // Marks the logo animation as running
                isAnimActive = true;

                // No web service request is running yet
                mIsWebServiceProgress = false;

                // Loading the stored user preferences whenever the app starts
                checkUserLoginStatus();

                // Getting current app version and version code
                mAppCurrentVersionCode = getAppCode();
                mAppCurrentVersion = getAppVersion();

                // Skips the network entirely when offline; onAnimationEnd then navigates from the
                // stored session alone.
                if (AppUtils.isOnline(mActivity)) {
                    // Uses the school code that checkUserLoginStatus has just loaded, so the call
                    // above must stay before this one. getServiceURL sets mIsWebServiceProgress to
                    // true before it enqueues.
                    getServiceURL(AppUtils.G_SCHOOLCODE);
                } else {
                    // With no network, the fixed fallback service URL is stored for later screens.
                    // The flag stays false, so the end callback is the one that routes the user.
                    AppUtils.G_SERVICE_URL = "https://test.portal.example/webservice/mobileservice.asmx/";
                    mIsWebServiceProgress = false;
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Cleared first so that a network callback finishing after this point sees the
                // animation as over and does the navigation itself.
                isAnimActive = false;

                // Rereads the username from preferences at the end of the animation; other fields
                // keep the values loaded in onAnimationStart.
                AppUtils.G_USERNAME = mPreferences.getString("Shared_Username", "NA");

                // While the request chain is still pending, nothing happens here: the callback
                // that ends the chain navigates, because isAnimActive is now false.
                if (!mIsWebServiceProgress) {
                    // One missing id is enough to count as logged out. For example, a stored user
                    // id of "1024" with a class id of "NA" still goes to registration.
                    if (AppUtils.G_USERID.equals("NA") || AppUtils.G_CLASSID.equals("NA")) {
                        gotoActivityLogin();
                    } else {
                        gotoMainActivity();
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Starting the animation synchronously triggers nothing; onAnimationStart fires on a later
        // frame, after animation() returns.
        mRelLayLogo.startAnimation(animation);
    }

    /**
     * Copies the stored session from shared preferences into AppUtils and MoodleUtils statics.
     * Each key has a fallback: for identity fields it is "NA", which the navigation checks treat
     * as logged out. It also creates mEditor for gotoMainActivity and turns on the passcode lock
     * when one is stored in the database.
     */
    public void checkUserLoginStatus() {
        TAG = "checkUserLoginStatus";
        Log.d(MODULE, TAG);

        // mEditor is created here and kept in the field; gotoMainActivity relies on it being
        // non-null.
        mEditor = mPreferences.edit();
        // "NA" is the shared sentinel for "not logged in"; navigation compares G_USERID and
        // G_CLASSID against exactly this string.
        AppUtils.G_USERID = mPreferences.getString("Shared_UserId", "NA");
        AppUtils.G_USERNAME = mPreferences.getString("Shared_Username", "NA");
        AppUtils.G_NAME = mPreferences.getString("Shared_Name", "NA");
        AppUtils.G_PASSWORD = mPreferences.getString("Shared_Password", "NA");

        // A school code saved in preferences takes priority; the second argument is only the
        // per-build default used when nothing is saved. If Constants.type matches no branch,
        // G_SCHOOLCODE is not touched and keeps whatever value it held before this call.
        if (Constants.type == Constants.Type.KnowMySchool) {
            // For this build type the default is "NA", so a fresh install has no school code until
            // one is saved, and getServiceURL then requests the URL for "NA".
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "NA");
        } else if (Constants.type == Constants.Type.DBBandlaguda) {
            // For this build type a fresh install starts with a fixed school code, so the service
            // URL request can be made before any login has saved one.
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "DBHYDCBSE");
        } else if (Constants.type == Constants.Type.HolyAngelSalem) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "HASCBSE");
        } else if (Constants.type == Constants.Type.HolyAngelMetricSalem) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "SSPHOLYAN");
        } else if (Constants.type == Constants.Type.StJosephSalem) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "SSPSTJOSSLM");
        } else if (Constants.type == Constants.Type.StGermanBengaluru) {
            // This build type also defaults to "NA" and so needs a saved school code before its
            // service lookup gets a real code.
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "NA");
        } else if (Constants.type == Constants.Type.StClaretEMNarasannapeta) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "CLARETNP");
        } else if (Constants.type == Constants.Type.SacredHeartPUCollege) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "SACPU");
        } else if (Constants.type == Constants.Type.EbenezerMatHrSecSchoolKorattur) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "SSPEBNRKR");
        } else if (Constants.type == Constants.Type.SacredHeartInstitutions) {
            // Another build type that defaults to "NA" rather than to a fixed school code.
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "NA");
        } else if (Constants.type == Constants.Type.DonBoscoDimapur) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "DBDIMR");
        } else if (Constants.type == Constants.Type.DonBoscoErragadda) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "HYDDBCE");
        } else if (Constants.type == Constants.Type.DonBoscoPannur) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "SSPDBPNR");
        } else if (Constants.type == Constants.Type.MontfortGuwahati) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "SSPMON002");
        } else if (Constants.type == Constants.Type.StSebastianMatricPallavarm) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "SEBAPAL");
        } else if (Constants.type == Constants.Type.NirmalaMatricSchool) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "NIRCDM");
        } else if (Constants.type == Constants.Type.StJohnsSchool) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "STJOCBGDY");
        } else if (Constants.type == Constants.Type.StJosephSchoolKothanur) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "STJOSEPHKOT");
        } else if (Constants.type == Constants.Type.DonBoscoSchoolCoimbatore) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "DBSECOVAI");
        } else if (Constants.type == Constants.Type.MontfortAgartala) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "SSPMON010");
        } else if (Constants.type == Constants.Type.DonBoscoSchoolMuniguda) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "DBSMUNI");
        } else if (Constants.type == Constants.Type.StPeterineJammu) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "STPHSJA");
        } else if (Constants.type == Constants.Type.AuxiliumSchoolKunnamangalam) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "KLMAUX");
        } else if (Constants.type == Constants.Type.WisdomMontfortSchoolBengaluru) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "WMONFORT");
        } else if (Constants.type == Constants.Type.DonBoscoSchoolEgmore) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "SSPDBEGMR");
        } else if (Constants.type == Constants.Type.StMarysSchoolNalagonda) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "STMAYRSHYD");
        } else if (Constants.type == Constants.Type.DeeptiSchoolRayagada) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "SSPDCSRAGA");
        } else if (Constants.type == Constants.Type.SFSPublicSchoolKumbalgodu) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "ABESFDSPS");
        } else if (Constants.type == Constants.Type.DonBoscoExcellenceChennai) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "DBEMREXC");
        } else if (Constants.type == Constants.Type.HolyFamilySchoolNagari) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "HOLYFCSJ");
        } else if (Constants.type == Constants.Type.DonBoscoPrimaryEgmore) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "SSPDBEGMRPR");
        } else if (Constants.type == Constants.Type.StMarysSchoolBroadway) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "STMARYSCHN");
        } else if (Constants.type == Constants.Type.DonBoscoSchoolGuntupalli) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "DONBOSCOGUN");
        } else if (Constants.type == Constants.Type.DonBoscoGunadala) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "DONBOSCOCN");
        } else if (Constants.type == Constants.Type.DonBoscoExcellenceTirupattur) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "SSPDBEX");
        } else if (Constants.type == Constants.Type.DonBoscoPannurTM) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "DBPANNURTM");
        } else if (Constants.type == Constants.Type.NirmalaHighSchoolGarla) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "SSPGRNMA");
        } else if (Constants.type == Constants.Type.DonBoscoSchoolHerma) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "DBHERMA");
        } else if (Constants.type == Constants.Type.StJosephNagercoil) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "STJOSENAGER");
        } else if (Constants.type == Constants.Type.StPaulsSchoolNeyveli) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "STPAUL");
        } else if (Constants.type == Constants.Type.StJosephWalajabad) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "STJWBD");
        } else if (Constants.type == Constants.Type.DonBoscoThalavadi) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "DBTLVD");
        } else if (Constants.type == Constants.Type.ShanthinikethanSchoolArcot) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "SNMSARCOT");
        } else if (Constants.type == Constants.Type.DonBoscoErukkanchery) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "DBERK");
        } else if (Constants.type == Constants.Type.DonBoscoAyanavaram) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "SSPDBAVM");
        } else if (Constants.type == Constants.Type.AuxiliumKattappana) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "AUXKPN");
        } else if (Constants.type == Constants.Type.DonBoscoVellore) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "SSPDBVLR");
        } else if (Constants.type == Constants.Type.NazarethSchoolOoty) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "NCHSJCO");
        } else if (Constants.type == Constants.Type.OurLadysNurserySchool) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "OLNSTN");
        } else if (Constants.type == Constants.Type.StBadesSchoolChennai) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "SBAIHSS");
        } else if (Constants.type == Constants.Type.InfantJesusSchoolEdayansathu) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "IJNPSBV");
        } else if (Constants.type == Constants.Type.ChristTheKingPublicSchool) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "ABECTKPS");
        } else if (Constants.type == Constants.Type.StAnnesNurserySchoolKrishnagiri) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "SANPSKRG");
        } else if (Constants.type == Constants.Type.FathimaNurserySchoolMathigiri) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "FNPSM");
        } else if (Constants.type == Constants.Type.DonBoscoPuducherry) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "SSPDBPONDY");
        } else if (Constants.type == Constants.Type.HolyAngelsNurseryTiruchengode) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "HANPSTGODE");
        } else if (Constants.type == Constants.Type.StJohnsMatricSalem) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "SJMHSSSA");
        } else if (Constants.type == Constants.Type.HolyFamilySchoolTrimulgherry) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "CSCHFSTR");
        } else if (Constants.type == Constants.Type.StFrancisSecunderabad) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "SSPFRASEC");
        } else if (Constants.type == Constants.Type.HolyMaryLakdikapul) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "CSCHMHS");
        } else if (Constants.type == Constants.Type.StPhilomenaNewBhoiguda) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "CSCSTPHSNB");
        } else if (Constants.type == Constants.Type.StMarysKothagudem) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "CSCSTMHSK");
        } else if (Constants.type == Constants.Type.HolyAngelsTiruchengode) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "HAMHSTGODE");
        } else if (Constants.type == Constants.Type.JeyaraniMatricNethimedu) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "JMHSSNMEDU");
        } else if (Constants.type == Constants.Type.JaiKristaPahurbel) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "JKCHSC");
        } else if (Constants.type == Constants.Type.StJosephAcharapakkam) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "STJOSEHAP");
        } else if (Constants.type == Constants.Type.AuxiliumICSEBangalore) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "AUXBAN");
        } else if (Constants.type == Constants.Type.AuxiliumAngamaly) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "AUXKER");
        } else if (Constants.type == Constants.Type.StCharlesTharamangalam) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "SCMTRM");
        } else if (Constants.type == Constants.Type.StVincentPallotti) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "SVPSLM");
        } else if (Constants.type == Constants.Type.PiusMemorialSchoolPune) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "CSCPMHSWK");
        } else if (Constants.type == Constants.Type.HolyCrossMatricVellore) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "HOLYCROSS");
        } else if (Constants.type == Constants.Type.DonBoscoMatricTirupattur) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "SSPDBTPT");
        } else if (Constants.type == Constants.Type.StJosephConventCoonoor) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "STJOGHSS");
        } else if (Constants.type == Constants.Type.DonBoscoCBSEGuntupalli) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "DBEMHSGP");
        } else if (Constants.type == Constants.Type.StJosephAcademyHosur) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "STJOSCBSEH");
        } else if (Constants.type == Constants.Type.DonBoscoKolathur) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "SSPDBKOLA");
        } else if (Constants.type == Constants.Type.BethlehemOoty) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "BEGHSSO");
        } else if (Constants.type == Constants.Type.ImaculateCoimbatore) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "IMACULATECBE");
        } else if (Constants.type == Constants.Type.ImaculateCBSECoimbatore) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "IMAMARYCMB");
        } else if (Constants.type == Constants.Type.DonBoscoAmkachi) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "DBXGAKH");
        } else if (Constants.type == Constants.Type.ArulMalarMadurai) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "ARULMALAR");
        } else if (Constants.type == Constants.Type.StJohnsMatricGudiyatham) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "JOHNSGDY");
        } else if (Constants.type == Constants.Type.StBedesAcademy) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "STBEDESCBSE");
        } else if (Constants.type == Constants.Type.DonBoscoSayalgudi) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "DBXSAYALGUDI");
        } else if (Constants.type == Constants.Type.DominicSavioSanthome) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "DSMHSSSAN");
        } else if (Constants.type == Constants.Type.MontFortChennai) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "MNTCHN");
        } else if (Constants.type == Constants.Type.DonBoscoSchoolWyra) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "DBSWYRA");
        } else if (Constants.type == Constants.Type.DonBoscoHighSchoolRavulapalem) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "DBSRAVU");
        } else if (Constants.type == Constants.Type.DonBoscoMatricPeravallur) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "DBPVALLUR");
        } else if (Constants.type == Constants.Type.DonBoscoNalgonda) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "DBSACDYNAL");
        } else if (Constants.type == Constants.Type.DominicSavioMatriculationBroadway) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "INMDSMSCBW");
        } else if (Constants.type == Constants.Type.DonBoscoSchoolMariapuram) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "INHDBSMA");
        } else if (Constants.type == Constants.Type.DonBoscoPrimarySchoolBroadway) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "INMDBPSREFU");
        } else if (Constants.type == Constants.Type.KnowMySchoolDemo) {
            // The demo and test build types also carry fixed default codes, so they follow the
            // same lookup path as the other single-school builds.
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "DEMOSCHOOL1");
        } else if (Constants.type == Constants.Type.KnowMySchoolTest) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "SSPTESTONLINE");
        } else if (Constants.type == Constants.Type.SAVMatricSchoolVadakkankullam) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "SAVBMAT");
        } else if (Constants.type == Constants.Type.SAVSeniorSecSchoolVadakankullam) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "SAVCBSE");
        } else if (Constants.type == Constants.Type.stJosephsHrSecSchoolPavunjur) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "SJHSSPVJ");
        } else if (Constants.type == Constants.Type.christInternationalSchoolMalur) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "CHRALM");
        } else if (Constants.type == Constants.Type.DonBoscoSchoolBaithalangso) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "DBXBAITHALAN");
        } else if (Constants.type == Constants.Type.DBSMangalagiri) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "DBSMGALAGIRI");
        } else if (Constants.type == Constants.Type.Devagiricmipublicschool) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "DCMIPS");
        } else if (Constants.type == Constants.Type.DonBoscoMatricRedhills) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "DBMHSSRED");
        } else if (Constants.type == Constants.Type.DonBoscoSchoolPerambur) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "INMDBHSSMDV");
        } else if (Constants.type == Constants.Type.AmalaNurseryAndPrimarySchool) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "AMBANPS");
        } else if (Constants.type == Constants.Type.StLeonardiMatriculationSchool) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "AMBSTLEON");
        } else if (Constants.type == Constants.Type.ChristCMIPublicSchool) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "CHRTCMI");
        } else if (Constants.type == Constants.Type.SagayaMathaMatricSchool) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "SAGMENN");
        } else if (Constants.type == Constants.Type.SacredHeartCentralSchool) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "SHCENCS");
        } else if (Constants.type == Constants.Type.MontfortSathyamangalam) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "MNTCBSE");
        } else if (Constants.type == Constants.Type.AngelsonEarthSchool) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "AMBANGELS");
        } else if (Constants.type == Constants.Type.ViswadeepthiCMIPublicSchool) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "VCMIPSADI");
        }
        // Class id is the second value checked at navigation; together with G_USERID it decides
        // between home and registration.
        AppUtils.G_CLASSID = mPreferences.getString("Shared_ClassId", "NA");
        AppUtils.G_CLASS_NAME = mPreferences.getString("Shared_ClassName", "NA");
        // The remaining identity fields default to "NA" as well, but navigation does not check
        // them.
        AppUtils.G_USER_ROLL = mPreferences.getString("Shared_UserRoll", "NA");
        AppUtils.G_ADMISSION_NO = mPreferences.getString("Shared_AdmissionNo", "NA");
        AppUtils.G_USERTYPE = mPreferences.getString("Shared_UserType", "NA");
        AppUtils.G_USER_IMAGEURL = mPreferences.getString("Shared_UserImageURL", "NA");

        // The position is stored as a string and parsed here, so the stored value must be a
        // decimal integer string. For example, "2" becomes 2 and a missing key yields "0", which
        // becomes 0.
        AppUtils.G_DEFAULT_USER = Integer.parseInt(mPreferences.getString("Shared_user_pos", "0"));
        // Payment settings are kept as strings: the type, history and pending flags default to
        // "0", while the provider, multi-head and partial flags default to "".
        AppUtils.G_PAYMENT_TYPE = mPreferences.getString("Shared_user_payment", "0");
        AppUtils.G_PAYMENT_HISTORY = mPreferences.getString("Shared_payment_history", "0");
        AppUtils.G_PAYMENT_PROVIDER = mPreferences.getString("Shared_payment_provider", "");
        AppUtils.G_HAS_PENDING_PAYMENT = mPreferences.getString("Shared_user_HasPayment", "0");
        AppUtils.G_HAS_MULTI_HEAD_PAYMENT = mPreferences.getString("Shared_multi_head_payment", "");
        AppUtils.G_ALLOW_PARTIAL_PAYMENT = mPreferences.getString("Shared_partial_payment", "");
        // Website and academic dates default to "NA" and "0"; this method does no date parsing.
        AppUtils.G_SCHOOL_WEBSITE = mPreferences.getString("Shared_school_website", "NA");
        AppUtils.G_ACADEMIC_START_DATE = mPreferences.getString("Shared_Academic_start_date", "0");
        AppUtils.G_ACADEMIC_END_DATE = mPreferences.getString("Shared_Academic_end_date", "0");

        // Notification toggles default to true, so exam, event and message reminders are on until
        // a false is saved.
        AppUtils.EXAM_NOTIFICATION = mPreferences.getBoolean("examNotificationStatus", true);
        AppUtils.EVENT_REMINDER = mPreferences.getBoolean("eventReminderStatus", true);
        AppUtils.MESSAGE_REMINDER = mPreferences.getBoolean("messageReminderStatus", true);

        // These keys contain spaces, so whatever writes them must use exactly the same strings or
        // these reads fall back to "".
        AppUtils.G_GRADE_CATEGORY = mPreferences.getString("grade category", "");
        AppUtils.G_FATHER_NAME = mPreferences.getString("father name", "");
        AppUtils.G_FATHER_EMAIL = mPreferences.getString("father email", "");
        AppUtils.G_FATHER_PHONE_NUMBER = mPreferences.getString("father phone number", "");

        // Moodle credentials default to "", not "NA"; clearUserPreferences resets them through
        // MoodleUtils.clearMoodlePreferences.
        MoodleUtils.MOODLE_USER_NAME = mPreferences.getString("moodle_username", "");
        MoodleUtils.MOODLE_PASSWORD = mPreferences.getString("moodle_password", "");

        // The passcode lives in the database rather than in preferences, so it comes from its own
        // helper.
        AppPasscodeHelper mAppPasscodeHelper = new AppPasscodeHelper(mContext);
        Passcode mPasscode = mAppPasscodeHelper.getPasscode();

        // The lock is enabled only for a non-null, non-empty stored passcode. Otherwise PASSCODE
        // and PASSCODE_STATUS are not written here and keep their earlier values.
        if (mPasscode != null) {
            if (mPasscode.getPasscode() != null) {
                if (!mPasscode.getPasscode().equals("")) {
                    AppUtils.PASSCODE = mPasscode.getPasscode();
                    AppUtils.PASSCODE_STATUS = true;
                }
            }
        }

        // No put calls come before this apply on mEditor, and the editor stays in the field for
        // gotoMainActivity to write through.
        mEditor.apply();
    }

    /**
     * Marks First_Sync as false and opens home. commit() writes synchronously, so the flag is
     * stored before the home activity starts and reads it.
     */
    public void gotoMainActivity() {

        mEditor.putBoolean("First_Sync", false);
        mEditor.commit();

        // The push key travels in a Bundle under "key", the same name onCreate read it from, so it
        // is passed on to the home screen unchanged.
        Bundle b = new Bundle();
        b.putInt("key", mPushScreenKey);

        mIntent = new Intent(mContext, ActivityHome.class);
        mIntent.putExtras(b);
        // autosync is sent as false on every start from the splash.
        mIntent.putExtra("autosync", false);
        startActivity(mIntent);
        // Finishing removes the splash, so Back from home does not return here.
        finish();
    }

    /**
     * Opens registration with no extras; used whenever the stored session lacks a user id or a
     * class id, and after a local logout.
     */
    public void gotoActivityLogin() {
        mIntent = new Intent(mContext, ActivityRegistration.class);
        startActivity(mIntent);
        // Finish keeps the splash from reappearing when the user backs out of registration.
        finish();
    }

    /**
     * Fetches the mobile service base URL for the school code and stores it in
     * AppUtils.G_SERVICE_URL. Every outcome (success, bad JSON, HTTP error, transport failure)
     * then continues the same way: the version check when online, otherwise ending the chain and
     * navigating if the animation is over. The only difference is the URL used, either the
     * returned one or the fixed fallback.
     */
    private void getServiceURL(final String schoolcode) {

        // Fetching current app version and version code
        mAppCurrentVersionCode = getAppCode();
        mAppCurrentVersion = getAppVersion();
        // Captured once as a final local so both callbacks pass the same app id to the version
        // check.
        final String appId = getAppId();

        mGetServiceURL = mAPIPlaceHolder.getServiceURL(schoolcode);
        // Set before enqueue so that if the animation ends before the reply arrives,
        // onAnimationEnd leaves navigation to this chain.
        mIsWebServiceProgress = true;
        // Retrofit on Android delivers these callbacks on the main thread, so the flags are read
        // and written on the same thread as the animation listener.
        mGetServiceURL.enqueue(new Callback<JsonElement>() {

            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                // A non-2xx status does not throw; it goes to the else branch below and uses the
                // fallback URL.
                if (response.isSuccessful()) {

                    try {
                        Objects.requireNonNull(response.body());
                        // Expects an object holding an array named MOBILESERVICE and uses only its
                        // first element. A missing key, a non-array value or an empty array throws
                        // JSONException and lands in the catch below.
                        JSONArray array = new JSONObject(response.body().toString()).getJSONArray("MOBILESERVICE");
                        JSONObject jObj = array.getJSONObject(0);
                        String MOBILESERVICEURL = jObj.getString("MOBILESERVICEURL");
                        // The results are discarded, but getString throws when a key is absent, so
                        // a reply missing WEBSITEURL or DBNAME goes to the fallback branch just
                        // like a reply missing MOBILESERVICEURL.
                        jObj.getString("WEBSITEURL");
                        jObj.getString("DBNAME");

                        // A trailing slash is added so that endpoint names can be appended
                        // directly; checkAppVersionAndStudentStatus builds its request as this
                        // value followed by "GetAppVersions?...".
                        AppUtils.G_SERVICE_URL = MOBILESERVICEURL + "/";
                        Log.d("Splash", MOBILESERVICEURL);

                        // Connectivity is checked again because it may have dropped since
                        // onAnimationStart. When it has, the version and status check is skipped
                        // and the stored session decides the route.
                        if (AppUtils.isOnline(mActivity))
                            checkAppVersionAndStudentStatus(appId, schoolcode, AppUtils.G_USERID);
                        else {
                            // Ends the chain. If the animation has already finished,
                            // onAnimationEnd has passed without navigating, so this branch must
                            // navigate or the splash would stay on screen.
                            mIsWebServiceProgress = false;

                            if (!isAnimActive) {
                                if (AppUtils.G_USERID.equals("NA") || AppUtils.G_CLASSID.equals("NA")) {
                                    gotoActivityLogin();
                                } else {
                                    gotoMainActivity();
                                }
                            }
                        }

                    } catch (JSONException e) {
                        // Malformed or incomplete JSON is logged, and the flow then takes the same
                        // route as a successful lookup, only with the fallback URL.
                        e.printStackTrace();
                        Log.d("Splash", "Client Exception");

                        // The fallback URL keeps the same shape as a successful value, ending in a
                        // slash, so the version-check URL is built the same way.
                        AppUtils.G_SERVICE_URL = "https://test.portal.example/webservice/mobileservice.asmx/";

                        if (AppUtils.isOnline(mActivity))
                            checkAppVersionAndStudentStatus(appId, schoolcode, AppUtils.G_USERID);
                        else {
                            mIsWebServiceProgress = false;

                            if (!isAnimActive) {
                                if (AppUtils.G_USERID.equals("NA") || AppUtils.G_CLASSID.equals("NA")) {
                                    gotoActivityLogin();
                                } else {
                                    gotoMainActivity();
                                }
                            }
                        }
                    }
                } else {
                    // An HTTP error status is handled like a parse failure: fallback URL, then the
                    // version check if still online.
                    AppUtils.G_SERVICE_URL = "https://test.portal.example/webservice/mobileservice.asmx/";

                    if (AppUtils.isOnline(mActivity))
                        checkAppVersionAndStudentStatus(appId, schoolcode, AppUtils.G_USERID);
                    else {
                        mIsWebServiceProgress = false;

                        if (!isAnimActive) {
                            if (AppUtils.G_USERID.equals("NA") || AppUtils.G_CLASSID.equals("NA")) {
                                gotoActivityLogin();
                            } else {
                                gotoMainActivity();
                            }
                        }
                    }
                }
            }

            // Called for transport failures such as timeouts or no route to the host, and when the
            // body cannot be converted. The handling matches the HTTP-error branch.
            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Log.d("Splash", "Server Exception");

                AppUtils.G_SERVICE_URL = "https://test.portal.example/webservice/mobileservice.asmx/";

                if (AppUtils.isOnline(mActivity))
                    checkAppVersionAndStudentStatus(appId, schoolcode, AppUtils.G_USERID);
                else {
                    mIsWebServiceProgress = false;

                    if (!isAnimActive) {
                        if (AppUtils.G_USERID.equals("NA") || AppUtils.G_CLASSID.equals("NA")) {
                            gotoActivityLogin();
                        } else {
                            gotoMainActivity();
                        }
                    }
                }
            }
        });
    }

    /**
     * Calls GetAppVersions on the current service URL. A "01" status with a leaving status or
     * portal status of "0" logs the user out locally and sends them to registration. Otherwise a
     * higher server version code for this app id opens the update dialog. Every other outcome,
     * including errors, ends the chain and routes from the stored session once the animation is
     * over.
     */
    private void checkAppVersionAndStudentStatus(final String appId, final String schoolcode, String userId) {

        // Set again here because this method can be reached directly from the offline-safe
        // branches above, and onAnimationEnd must keep waiting until this reply settles.
        mIsWebServiceProgress = true;

        // The "NA" sentinel is replaced with an empty value so that a logged-out device sends
        // "UserId=" rather than the literal text.
        if (userId.equals("NA"))
            userId = "";

        // UserType is fixed at 0. For example, app id A, school code S and user id 7 produce the
        // service URL followed by "GetAppVersions?AppId=A&SchoolCode=S&UserType=0&UserId=7".
        String requestUrl = AppUtils.G_SERVICE_URL + "GetAppVersions?AppId=" + appId + "&SchoolCode=" +
                schoolcode + "&UserType=0&UserId=" + userId;
        // Only spaces are encoded, so a school code "AB C" is sent as "AB%20C"; other characters
        // are passed through as they are.
        requestUrl = requestUrl.replace(" ", "%20");

        // A GET with a null body; Volley delivers both listeners on the main thread, the same
        // thread the animation flags are used on.
        JsonObjectRequest versionRequest = new JsonObjectRequest(com.android.volley.Request.Method.GET, requestUrl, null,

                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            Log.d("Splash", "Response successful");
                            // The status key contains a space. Only "01" reads the body further;
                            // any other value is treated as no version information and routes
                            // normally.
                            String status = response.getString("Status Code");
                            if (status.equals("01")) {

                                // Uses the first element of APPVERSION; an empty or missing array
                                // throws JSONException and goes to the catch, which navigates
                                // normally.
                                JSONObject jObj = response.getJSONArray("APPVERSION").getJSONObject(0);
                                // As in getServiceURL, these discarded reads still require each
                                // key to exist; a missing key sends the whole reply to the catch.
                                jObj.getString("SCHOOLCODE");
                                String APPID = jObj.getString("APPID");
                                jObj.getString("APPVERSION");
                                String APPCODE = jObj.getString("APPCODE");
                                jObj.getString("APPDESCRIPTION");
                                jObj.getString("DATE");
                                // Kept as a string; only the exact value "1" forces the update.
                                String FORCETOUPDATE = jObj.getString("FORCETOUPDATE");

                                // LEAVINGSTATUS is optional; when present, its first element's
                                // STATUS is read.
                                if (response.has("LEAVINGSTATUS")) {
                                    JSONObject leavingStatusObject = response.getJSONArray("LEAVINGSTATUS").getJSONObject(0);
                                    String leavingStatus = leavingStatusObject.getString("STATUS");
                                    Log.d("Splash", leavingStatus);

                                    // While the animation is still running, onAnimationEnd
                                    // sends the logged-out user to registration.
                                    if (leavingStatus.equals("0")) {
                                        // clearUserPreferences sets G_USERID to "NA", so any later
                                        // navigation check also routes to registration.
                                        clearUserPreferences();
                                        mIsWebServiceProgress = false;
                                        if (!isAnimActive) gotoActivityLogin();
                                        // return skips the version check, so no update dialog
                                        // appears over registration.
                                        return;
                                    }
                                }

                                // PORTALACTIVESTATUS is optional. ISACTIVATED "0" logs out and
                                // redirects like a leaving status.
                                if (response.has("PORTALACTIVESTATUS")) {
                                    // The first element of PORTALACTIVESTATUS carries ISACTIVATED;
                                    // a missing field throws JSONException and goes to the outer
                                    // catch.
                                    JSONObject activeStatusObject = response.getJSONArray("PORTALACTIVESTATUS").getJSONObject(0);
                                    String activeStatus = activeStatusObject.getString("ISACTIVATED");
                                    Log.d("Splash", activeStatus);

                                    if (activeStatus.equals("0")) {
                                        // This logout path matches the leaving-status one: local
                                        // data is cleared, the chain ends, and registration opens
                                        // if the animation is over.
                                        clearUserPreferences();
                                        mIsWebServiceProgress = false;
                                        if (!isAnimActive) gotoActivityLogin();
                                        return;
                                    }
                                }

                                // Defaults to 0 for an empty APPCODE. With 0, the check "installed
                                // code < 0" is false for any non-negative installed code, so no
                                // update dialog appears.
                                int versionCode = 0;
                                try {
                                    if (!APPCODE.equals(""))
                                        versionCode = Integer.parseInt(APPCODE);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    mIsWebServiceProgress = false;

                                    if (!isAnimActive) {
                                        if (AppUtils.G_USERID.equals("NA") || AppUtils.G_CLASSID.equals("NA")) {
                                            gotoActivityLogin();
                                        } else {
                                            gotoMainActivity();
                                        }
                                    }
                                    return;
                                }

                                // The server record applies only when its APPID equals this
                                // build's id. A mismatch, or an empty id from getAppId against a
                                // non-empty server id, skips the version comparison.
                                if (APPID.equals(getAppId())) {

                                    // Version codes are compared as integers. For example,
                                    // installed 12 with server 14 shows the dialog, while
                                    // installed 14 with server 14, or 15 with 14, goes straight to
                                    // navigation.
                                    if (mAppCurrentVersionCode < versionCode) {

                                        boolean forceToUpdate = FORCETOUPDATE.equals("1");

                                        // mIsWebServiceProgress stays true here, so onAnimationEnd
                                        // will not navigate; the dialog's buttons are the only way
                                        // forward.
                                        showUpdateDialog(forceToUpdate);

                                    } else {
                                        // Up to date: end the chain and navigate if the animation
                                        // has finished; otherwise onAnimationEnd will do it.
                                        mIsWebServiceProgress = false;

                                        if (!isAnimActive) {
                                            if (AppUtils.G_USERID.equals("NA") || AppUtils.G_CLASSID.equals("NA")) {
                                                gotoActivityLogin();
                                            } else {
                                                gotoMainActivity();
                                            }
                                        }
                                    }
                                } else {

                                    // A record for another app id is ignored in the same way as an
                                    // up-to-date version.
                                    mIsWebServiceProgress = false;

                                    if (!isAnimActive) {
                                        if (AppUtils.G_USERID.equals("NA") || AppUtils.G_CLASSID.equals("NA")) {
                                            gotoActivityLogin();
                                        } else {
                                            gotoMainActivity();
                                        }
                                    }
                                }

                            } else {
                                // A status code other than "01" ends the chain without logging the
                                // user out, so the stored session still decides the route.
                                mIsWebServiceProgress = false;

                                if (!isAnimActive) {
                                    if (AppUtils.G_USERID.equals("NA") || AppUtils.G_CLASSID.equals("NA")) {
                                        gotoActivityLogin();
                                    } else {
                                        gotoMainActivity();
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // A JSONException anywhere in the reply leaves the user's session
                            // untouched and uses the same end-of-chain routing.
                            e.printStackTrace();

                            mIsWebServiceProgress = false;

                            if (!isAnimActive) {
                                if (AppUtils.G_USERID.equals("NA") || AppUtils.G_CLASSID.equals("NA")) {
                                    gotoActivityLogin();
                                } else {
                                    gotoMainActivity();
                                }
                            }
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                mIsWebServiceProgress = false;

                if (!isAnimActive) {
                    if (AppUtils.G_USERID.equals("NA") || AppUtils.G_CLASSID.equals("NA")) {
                        gotoActivityLogin();
                    } else {
                        gotoMainActivity();
                    }
                }
            }
        });
        // Sets a 3000 ms initial timeout with Volley's default retry count and backoff multiplier,
        // so a slow service delays the splash by several seconds at most before the error listener
        // routes the user.
        versionRequest.setRetryPolicy(new DefaultRetryPolicy(3000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // A new RequestQueue is built for each call and this single request is added to it.
        RequestQueue requestQueue = Volley.newRequestQueue(mContext);
        requestQueue.add(versionRequest);
    }

    /**
     * Shows a non-cancelable update prompt. Update opens the store page; when isForceUpdate is
     * false, a Cancel button also routes the user to home or registration as usual. With a forced
     * update, Update is the only button.
     */
    private void showUpdateDialog(boolean isForceUpdate) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Not cancelable, so Back and outside taps do not dismiss it; the buttons are the only
        // exits, and they are what clear mIsWebServiceProgress.
        builder.setCancelable(false);
        builder.setTitle(getResources().getString(R.string.app_name));
        getAppId();
        getAppVersion();
        getAppCode();
        String message = "Newer version of the application is available, Click update to upgrade now";
        builder.setMessage(message);

        // Update clears the flag and opens the store page through gotoAppPage; it does not call
        // either navigation method.
        builder.setPositiveButton(
                "Update",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        mIsWebServiceProgress = false;
                        gotoAppPage();
                    }
                });
        // A forced update adds no Cancel button, so the user cannot reach home or registration
        // from this dialog.
        if (!isForceUpdate) {
            builder.setNegativeButton(
                    "Cancel",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            mIsWebServiceProgress = false;

                            // This routing check also treats a school code of "NA" as logged out,
                            // so a device with no saved school goes to registration from here.
                            if (AppUtils.G_USERID.equals("NA") || AppUtils.G_SCHOOLCODE.equals("NA") || AppUtils.G_CLASSID.equals("NA")) {
                                gotoActivityLogin();
                            } else {
                                gotoMainActivity();
                            }
                        }
                    });
        }

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Returns the installed versionName, or "" if the package manager cannot find this package.
     */
    private String getAppVersion() {
        String version = "";

        try {
            PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Returns the installed versionCode, or 0 if the lookup fails; that 0 is what the server code
     * is compared against.
     */
    private int getAppCode() {
        int version = 0;

        try {
            PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Maps the build type in Constants to the application id string sent as AppId and matched
     * against the server's APPID. It returns "" when no branch matches.
     */
    private String getAppId() {
        String APPID = "";

        // Each branch compares the same static Constants.type; the first match wins, and later
        // branches are not reached.
        if (Constants.type == Constants.Type.KnowMySchool) {
            APPID = "com.alsania.knowmyschool";
        } else if (Constants.type == Constants.Type.DBBandlaguda) {
            APPID = "com.alsania.bandlaguda";
        } else if (Constants.type == Constants.Type.HolyAngelSalem) {
            APPID = "com.alsania.holyangelpublicsalem";
        } else if (Constants.type == Constants.Type.HolyAngelMetricSalem) {
            APPID = "com.alsania.holyangelsmatricsalem";
        } else if (Constants.type == Constants.Type.StJosephSalem) {
            APPID = "com.alsania.stjosephschoolgugai";
        } else if (Constants.type == Constants.Type.StClaretEMNarasannapeta) {
            APPID = "com.alsania.saintclaretschoolnptap";
        } else if (Constants.type == Constants.Type.SacredHeartPUCollege) {
            APPID = "com.alsania.sacredheartpuCollege";
        } else if (Constants.type == Constants.Type.EbenezerMatHrSecSchoolKorattur) {
            APPID = "com.alsania.ebenezerSchoolKorattur";
        } else if (Constants.type == Constants.Type.DonBoscoDimapur) {
            APPID = "com.alsania.donboscodimapur";
        } else if (Constants.type == Constants.Type.DonBoscoErragadda) {
            APPID = "com.alsania.donboscoerragadda";
        } else if (Constants.type == Constants.Type.DonBoscoPannur) {
            APPID = "com.alsania.donboscopannur";
        } else if (Constants.type == Constants.Type.MontfortGuwahati) {
            APPID = "com.alsania.montfortguwahati";
        } else if (Constants.type == Constants.Type.StSebastianMatricPallavarm) {
            APPID = "com.alsania.stSebastianSchool";
        } else if (Constants.type == Constants.Type.NirmalaMatricSchool) {
            APPID = "com.alsania.nirmalaMatricSchool";
        } else if (Constants.type == Constants.Type.StJohnsSchool) {
            APPID = "com.alsania.stJohnsSchool";
        } else if (Constants.type == Constants.Type.StJosephSchoolKothanur) {
            APPID = "com.alsania.stJosephSchoolKothanur";
        } else if (Constants.type == Constants.Type.DonBoscoSchoolCoimbatore) {
            APPID = "com.alsania.donBoscoSchoolCoimbatore";
        } else if (Constants.type == Constants.Type.MontfortAgartala) {
            APPID = "com.alsania.montfortAgartala";
        } else if (Constants.type == Constants.Type.DonBoscoSchoolMuniguda) {
            APPID = "com.alsania.donBoscoSchoolMuniguda";
        } else if (Constants.type == Constants.Type.StPeterineJammu) {
            APPID = "com.alsania.stPeterineJammu";
        } else if (Constants.type == Constants.Type.AuxiliumSchoolKunnamangalam) {
            APPID = "com.alsania.auxiliumSchoolKunnamangalam";
        } else if (Constants.type == Constants.Type.WisdomMontfortSchoolBengaluru) {
            APPID = "com.alsania.wisdomMontfortSchoolBengaluru";
        } else if (Constants.type == Constants.Type.DonBoscoSchoolEgmore) {
            APPID = "com.alsania.donBoscoSchoolEgmore";
        } else if (Constants.type == Constants.Type.StMarysSchoolNalagonda) {
            APPID = "com.alsania.stMarysSchoolNalagonda";
        } else if (Constants.type == Constants.Type.DeeptiSchoolRayagada) {
            APPID = "com.alsania.deeptiSchoolRayagada";
        } else if (Constants.type == Constants.Type.SFSPublicSchoolKumbalgodu) {
            APPID = "com.alsania.sfsPublicSchoolKumbalgodu";
        } else if (Constants.type == Constants.Type.StGermanBengaluru) {
            APPID = "com.alsania.stgermainschoolbengaluru";
        } else if (Constants.type == Constants.Type.SacredHeartInstitutions) {
            APPID = "com.alsania.sacredheartinstitution";
        } else if (Constants.type == Constants.Type.DonBoscoExcellenceChennai) {
            APPID = "com.alsania.donBoscoExcellenceChennai";
        } else if (Constants.type == Constants.Type.HolyFamilySchoolNagari) {
            APPID = "com.alsania.holyFamilySchoolNagari";
        } else if (Constants.type == Constants.Type.DonBoscoPrimaryEgmore) {
            APPID = "com.alsania.donBoscoPrimaryEgmore";
        } else if (Constants.type == Constants.Type.StMarysSchoolBroadway) {
            APPID = "com.alsania.stMarysBroadway";
        } else if (Constants.type == Constants.Type.DonBoscoSchoolGuntupalli) {
            APPID = "com.alsania.donBoscoSchoolGuntupalli";
        } else if (Constants.type == Constants.Type.DonBoscoGunadala) {
            APPID = "com.alsania.donBoscoGunadala";
        } else if (Constants.type == Constants.Type.DonBoscoExcellenceTirupattur) {
            APPID = "com.alsania.donBoscoExcellenceTirupattur";
        } else if (Constants.type == Constants.Type.DonBoscoPannurTM) {
            APPID = "com.alsania.donBoscoPannurTM";
        } else if (Constants.type == Constants.Type.NirmalaHighSchoolGarla) {
            APPID = "com.alsania.nirmalaHighSchoolGarla";
        } else if (Constants.type == Constants.Type.DonBoscoSchoolHerma) {
            APPID = "com.alsania.donBoscoSchoolHerma";
        } else if (Constants.type == Constants.Type.StJosephNagercoil) {
            APPID = "com.alsania.stJosephNagercoil";
        } else if (Constants.type == Constants.Type.StPaulsSchoolNeyveli) {
            APPID = "com.alsania.stPaulsSchoolNeyveli";
        } else if (Constants.type == Constants.Type.StJosephWalajabad) {
            APPID = "com.alsania.stJosephWalajabad";
        } else if (Constants.type == Constants.Type.DonBoscoThalavadi) {
            APPID = "com.alsania.donBoscoThalavadi";
        } else if (Constants.type == Constants.Type.ShanthinikethanSchoolArcot) {
            APPID = "com.alsania.shanthinikethanSchoolArcot";
        } else if (Constants.type == Constants.Type.DonBoscoErukkanchery) {
            APPID = "com.alsania.donBoscoErukkanchery";
        } else if (Constants.type == Constants.Type.DonBoscoAyanavaram) {
            APPID = "com.alsania.donBoscoAyanavaram";
        } else if (Constants.type == Constants.Type.AuxiliumKattappana) {
            APPID = "com.alsania.auxiliumKattappana";
        } else if (Constants.type == Constants.Type.DonBoscoVellore) {
            APPID = "com.alsania.donBoscoVellore";
        } else if (Constants.type == Constants.Type.NazarethSchoolOoty) {
            APPID = "com.alsania.nazarethSchoolOoty";
        } else if (Constants.type == Constants.Type.OurLadysNurserySchool) {
            APPID = "com.alsania.ourLadysNurserySchool";
        } else if (Constants.type == Constants.Type.StBadesSchoolChennai) {
            APPID = "com.alsania.stBedesSchoolChennai";
        } else if (Constants.type == Constants.Type.InfantJesusSchoolEdayansathu) {
            APPID = "com.alsania.infantJesusSchoolEdayansathu";
        } else if (Constants.type == Constants.Type.ChristTheKingPublicSchool) {
            APPID = "com.alsania.christTheKingPublicSchool";
        } else if (Constants.type == Constants.Type.StAnnesNurserySchoolKrishnagiri) {
            APPID = "com.alsania.stAnnesNurserySchoolKrishnagiri";
        } else if (Constants.type == Constants.Type.FathimaNurserySchoolMathigiri) {
            APPID = "com.alsania.fathimaNurserySchoolMathigiri";
        } else if (Constants.type == Constants.Type.DonBoscoPuducherry) {
            APPID = "com.alsania.donBoscoPuducherry";
        } else if (Constants.type == Constants.Type.HolyAngelsNurseryTiruchengode) {
            APPID = "com.alsania.holyAngelsNurseryTiruchengode";
        } else if (Constants.type == Constants.Type.HolyFamilySchoolTrimulgherry) {
            APPID = "com.alsania.holyFamilySchoolTrimulgherry";
        } else if (Constants.type == Constants.Type.StFrancisSecunderabad) {
            APPID = "com.alsania.stFrancisSecunderabad";
        } else if (Constants.type == Constants.Type.HolyMaryLakdikapul) {
            APPID = "com.alsania.holyMaryLakdikapul";
        } else if (Constants.type == Constants.Type.StPhilomenaNewBhoiguda) {
            APPID = "com.alsania.stPhilomenaNewBhoiguda";
        } else if (Constants.type == Constants.Type.StMarysKothagudem) {
            APPID = "com.alsania.stMarysKothagudem";
        } else if (Constants.type == Constants.Type.HolyAngelsTiruchengode) {
            APPID = "com.alsania.holyAngelsTiruchengode";
        } else if (Constants.type == Constants.Type.JeyaraniMatricNethimedu) {
            APPID = "com.alsania.jeyaraniMatricNethimedu";
        } else if (Constants.type == Constants.Type.JaiKristaPahurbel) {
            APPID = "com.alsania.jaiKristaPahurbel";
        } else if (Constants.type == Constants.Type.StJosephAcharapakkam) {
            APPID = "com.alsania.stJosephAcharapakkam";
        } else if (Constants.type == Constants.Type.AuxiliumICSEBangalore) {
            APPID = "com.alsania.auxiliumICSEBangalore";
        } else if (Constants.type == Constants.Type.AuxiliumAngamaly) {
            APPID = "com.alsania.auxiliumAngamaly";
        } else if (Constants.type == Constants.Type.StCharlesTharamangalam) {
            APPID = "com.alsania.stCharlesTharamangalam";
        } else if (Constants.type == Constants.Type.StVincentPallotti) {
            APPID = "com.alsania.stVincentPallotti";
        } else if (Constants.type == Constants.Type.PiusMemorialSchoolPune) {
            APPID = "com.alsania.piusMemorialSchoolPune";
        } else if (Constants.type == Constants.Type.HolyCrossMatricVellore) {
            APPID = "com.alsania.holyCrossMatricVellore";
        } else if (Constants.type == Constants.Type.DonBoscoMatricTirupattur) {
            APPID = "com.alsania.donBoscoMatricTirupattur";
        } else if (Constants.type == Constants.Type.StJosephConventCoonoor) {
            APPID = "com.alsania.stJosephConventCoonoor";
        } else if (Constants.type == Constants.Type.DonBoscoCBSEGuntupalli) {
            APPID = "com.alsania.donBoscoCBSEGuntupalli";
        } else if (Constants.type == Constants.Type.StJosephAcademyHosur) {
            APPID = "com.alsania.stJosephAcademyHosur";
        } else if (Constants.type == Constants.Type.DonBoscoKolathur) {
            APPID = "com.alsania.donBoscoKolathur";
        } else if (Constants.type == Constants.Type.BethlehemOoty) {
            APPID = "com.alsania.bethlehemOoty";
        } else if (Constants.type == Constants.Type.ImaculateCoimbatore) {
            APPID = "com.alsania.imaculateCoimbatore";
        } else if (Constants.type == Constants.Type.ImaculateCBSECoimbatore) {
            APPID = "com.alsania.imaculateCBSECoimbatore";
        } else if (Constants.type == Constants.Type.DonBoscoAmkachi) {
            APPID = "com.alsania.donBoscoAmkachi";
        } else if (Constants.type == Constants.Type.ArulMalarMadurai) {
            APPID = "com.alsania.arulMalarMadurai";
        } else if (Constants.type == Constants.Type.StJohnsMatricGudiyatham) {
            APPID = "com.alsania.stJohnsMatricGudiyatham";
        } else if (Constants.type == Constants.Type.DonBoscoSayalgudi) {
            APPID = "com.alsania.donBoscoSayalgudi";
        } else if (Constants.type == Constants.Type.DominicSavioSanthome) {
            APPID = "com.alsania.dominicSavioSanthome";
        } else if (Constants.type == Constants.Type.MontFortChennai) {
            APPID = "com.alsania.montfortChennai";
        } else if (Constants.type == Constants.Type.DonBoscoSchoolWyra) {
            APPID = "com.alsania.donBoscoSchoolWyra";
        } else if (Constants.type == Constants.Type.DonBoscoHighSchoolRavulapalem) {
            APPID = "com.alsania.donBoscoHighSchoolRavulapalem";
        } else if (Constants.type == Constants.Type.DonBoscoMatricPeravallur) {
            APPID = "com.alsania.donBoscoMatricPeravallur";
        } else if (Constants.type == Constants.Type.DonBoscoNalgonda) {
            APPID = "com.alsania.donBoscoNalgonda";
        } else if (Constants.type == Constants.Type.DominicSavioMatriculationBroadway) {
            APPID = "com.alsania.dominicSavioMatriculationBroadway";
        } else if (Constants.type == Constants.Type.DonBoscoSchoolMariapuram) {
            APPID = "com.alsania.donBoscoSchoolMariapuram";
        } else if (Constants.type == Constants.Type.DonBoscoPrimarySchoolBroadway) {
            APPID = "com.alsania.donBoscoPrimarySchoolBroadway";
        } else if (Constants.type == Constants.Type.KnowMySchoolDemo) {
            APPID = "com.alsania.knowMySchoolDemo";
        } else if (Constants.type == Constants.Type.KnowMySchoolTest) {
            APPID = "com.alsania.knowMySchoolTest";
        } else if (Constants.type == Constants.Type.SAVMatricSchoolVadakkankullam) {
            APPID = "com.alsania.SAVMatricSchoolVadakkankullam";
        } else if (Constants.type == Constants.Type.SAVSeniorSecSchoolVadakankullam) {
            APPID = "com.alsania.SAVSeniorSecSchoolVadakankullam";
        } else if (Constants.type == Constants.Type.stJosephsHrSecSchoolPavunjur) {
            APPID = "com.alsania.stJosephsHrSecSchoolPavunjur";
        } else if (Constants.type == Constants.Type.christInternationalSchoolMalur) {
            APPID = "com.alsania.christInternationalSchoolMalur";
        } else if (Constants.type == Constants.Type.DonBoscoSchoolBaithalangso) {
            APPID = "com.alsania.donBoscoSchoolBaithalangso";
        } else if (Constants.type == Constants.Type.DBSMangalagiri) {
            APPID = "com.alsania.dbsMangalagiriSchool";
        } else if (Constants.type == Constants.Type.Devagiricmipublicschool) {
            APPID = "com.alsania.devagiricmipublicschool";
        } else if (Constants.type == Constants.Type.DonBoscoMatricRedhills) {
            APPID = "com.alsania.donBoscoMatricRedhills";
        } else if (Constants.type == Constants.Type.DonBoscoSchoolPerambur) {
            APPID = "com.alsania.donBoscoSchoolPerambur";
        } else if (Constants.type == Constants.Type.AmalaNurseryAndPrimarySchool) {
            APPID = "com.alsania.amalaNurseryAndPrimarySchool";
        } else if (Constants.type == Constants.Type.StLeonardiMatriculationSchool) {
            APPID = "com.alsania.stLeonardiMatriculationSchool";
        } else if (Constants.type == Constants.Type.ChristCMIPublicSchool) {
            APPID = "com.alsania.christCMIPublicSchool";
        } else if (Constants.type == Constants.Type.SagayaMathaMatricSchool) {
            APPID = "com.alsania.sagayaMathaMatricSchool";
        } else if (Constants.type == Constants.Type.SacredHeartCentralSchool) {
            APPID = "com.alsania.sacredHeartCentralSchool";
        } else if (Constants.type == Constants.Type.MontfortSathyamangalam) {
            APPID = "com.alsania.montfortSathyamangalam";
        } else if (Constants.type == Constants.Type.AngelsonEarthSchool) {
            APPID = "com.alsania.angelsonEarthSchool";
        } else if (Constants.type == Constants.Type.ViswadeepthiCMIPublicSchool) {
            APPID = "com.alsania.viswadeepthiCMIPublicSchool";
        }

        return APPID;
    }

    /**
     * Opens the store page for this build's application, or shows an alert when the build type has
     * no link.
     */
    private void gotoAppPage() {

        String APPSTORELINK = "";

        // The link is chosen by the same build type as getAppId, but from its own chain, so each
        // type needs an entry in both places.
        if (Constants.type == Constants.Type.KnowMySchool) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.knowmyschool";
        } else if (Constants.type == Constants.Type.DBBandlaguda) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.bandlaguda";
        } else if (Constants.type == Constants.Type.HolyAngelSalem) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.holyangelpublicsalem";
        } else if (Constants.type == Constants.Type.HolyAngelMetricSalem) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.holyangelsmatricsalem";
        } else if (Constants.type == Constants.Type.StJosephSalem) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.stjosephschoolgugai";
        } else if (Constants.type == Constants.Type.StClaretEMNarasannapeta) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.saintclaretschoolnptap";
        } else if (Constants.type == Constants.Type.SacredHeartPUCollege) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.sacredheartpuCollege";
        } else if (Constants.type == Constants.Type.EbenezerMatHrSecSchoolKorattur) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.ebenezerSchoolKorattur";
        } else if (Constants.type == Constants.Type.DonBoscoDimapur) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.donboscodimapur";
        } else if (Constants.type == Constants.Type.DonBoscoErragadda) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.donboscoerragadda";
        } else if (Constants.type == Constants.Type.DonBoscoPannur) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.donboscopannur";
        } else if (Constants.type == Constants.Type.MontfortGuwahati) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.montfortguwahati";
        } else if (Constants.type == Constants.Type.StSebastianMatricPallavarm) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.stSebastianSchool";
        } else if (Constants.type == Constants.Type.NirmalaMatricSchool) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.nirmalaMatricSchool";
        } else if (Constants.type == Constants.Type.StJohnsSchool) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.stJohnsSchool";
        } else if (Constants.type == Constants.Type.StJosephSchoolKothanur) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.stJosephSchoolKothanur";
        } else if (Constants.type == Constants.Type.DonBoscoSchoolCoimbatore) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoSchoolCoimbatore";
        } else if (Constants.type == Constants.Type.MontfortAgartala) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.montfortAgartala";
        } else if (Constants.type == Constants.Type.DonBoscoSchoolMuniguda) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoSchoolMuniguda";
        } else if (Constants.type == Constants.Type.StPeterineJammu) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.stPeterineJammu";
        } else if (Constants.type == Constants.Type.AuxiliumSchoolKunnamangalam) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.auxiliumSchoolKunnamangalam";
        } else if (Constants.type == Constants.Type.WisdomMontfortSchoolBengaluru) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.wisdomMontfortSchoolBengaluru";
        } else if (Constants.type == Constants.Type.DonBoscoSchoolEgmore) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoSchoolEgmore";
        } else if (Constants.type == Constants.Type.StMarysSchoolNalagonda) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.stMarysSchoolNalagonda";
        } else if (Constants.type == Constants.Type.DeeptiSchoolRayagada) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.deeptiSchoolRayagada";
        } else if (Constants.type == Constants.Type.SFSPublicSchoolKumbalgodu) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.sfsPublicSchoolKumbalgodu";
        } else if (Constants.type == Constants.Type.StGermanBengaluru) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.stgermainschoolbengaluru";
        } else if (Constants.type == Constants.Type.SacredHeartInstitutions) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.sacredheartinstitution";
        } else if (Constants.type == Constants.Type.DonBoscoExcellenceChennai) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoExcellenceChennai";
        } else if (Constants.type == Constants.Type.HolyFamilySchoolNagari) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.holyFamilySchoolNagari";
        } else if (Constants.type == Constants.Type.DonBoscoPrimaryEgmore) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoPrimaryEgmore";
        } else if (Constants.type == Constants.Type.StMarysSchoolBroadway) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.stMarysBroadway";
        } else if (Constants.type == Constants.Type.DonBoscoSchoolGuntupalli) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoSchoolGuntupalli";
        } else if (Constants.type == Constants.Type.DonBoscoGunadala) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoGunadala";
        } else if (Constants.type == Constants.Type.DonBoscoExcellenceTirupattur) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoExcellenceTirupattur";
        } else if (Constants.type == Constants.Type.DonBoscoPannurTM) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoPannurTM";
        } else if (Constants.type == Constants.Type.NirmalaHighSchoolGarla) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.nirmalaHighSchoolGarla";
        } else if (Constants.type == Constants.Type.DonBoscoSchoolHerma) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoSchoolHerma";
        } else if (Constants.type == Constants.Type.StJosephNagercoil) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.stJosephNagercoil";
        } else if (Constants.type == Constants.Type.StPaulsSchoolNeyveli) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.stPaulsSchoolNeyveli";
        } else if (Constants.type == Constants.Type.StJosephWalajabad) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.stJosephWalajabad";
        } else if (Constants.type == Constants.Type.DonBoscoThalavadi) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoThalavadi";
        } else if (Constants.type == Constants.Type.ShanthinikethanSchoolArcot) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.shanthinikethanSchoolArcot";
        } else if (Constants.type == Constants.Type.DonBoscoErukkanchery) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoErukkanchery";
        } else if (Constants.type == Constants.Type.DonBoscoAyanavaram) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoAyanavaram";
        } else if (Constants.type == Constants.Type.AuxiliumKattappana) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.auxiliumKattappana";
        } else if (Constants.type == Constants.Type.DonBoscoVellore) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoVellore";
        } else if (Constants.type == Constants.Type.NazarethSchoolOoty) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.nazarethSchoolOoty";
        } else if (Constants.type == Constants.Type.OurLadysNurserySchool) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.ourLadysNurserySchool";
        } else if (Constants.type == Constants.Type.StBadesSchoolChennai) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.stBedesSchoolChennai";
        } else if (Constants.type == Constants.Type.InfantJesusSchoolEdayansathu) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.infantJesusSchoolEdayansathu";
        } else if (Constants.type == Constants.Type.ChristTheKingPublicSchool) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.christTheKingPublicSchool";
        } else if (Constants.type == Constants.Type.StAnnesNurserySchoolKrishnagiri) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.stAnnesNurserySchoolKrishnagiri";
        } else if (Constants.type == Constants.Type.FathimaNurserySchoolMathigiri) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.fathimaNurserySchoolMathigiri";
        } else if (Constants.type == Constants.Type.DonBoscoPuducherry) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoPuducherry";
        } else if (Constants.type == Constants.Type.HolyAngelsNurseryTiruchengode) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.holyAngelsNurseryTiruchengode";
        } else if (Constants.type == Constants.Type.StJohnsMatricSalem) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.stJohnsMatricSalam";
        } else if (Constants.type == Constants.Type.HolyFamilySchoolTrimulgherry) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.holyFamilySchoolTrimulgherry";
        } else if (Constants.type == Constants.Type.StFrancisSecunderabad) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.stFrancisSecunderabad";
        } else if (Constants.type == Constants.Type.HolyMaryLakdikapul) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.holyMaryLakdikapul";
        } else if (Constants.type == Constants.Type.StPhilomenaNewBhoiguda) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.stPhilomenaNewBhoiguda";
        } else if (Constants.type == Constants.Type.StMarysKothagudem) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.stMarysKothagudem";
        } else if (Constants.type == Constants.Type.HolyAngelsTiruchengode) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.holyAngelsTiruchengode";
        } else if (Constants.type == Constants.Type.JeyaraniMatricNethimedu) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.jeyaraniMatricNethimedu";
        } else if (Constants.type == Constants.Type.JaiKristaPahurbel) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.jaiKristaPahurbel";
        } else if (Constants.type == Constants.Type.StJosephAcharapakkam) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.stJosephAcharapakkam";
        } else if (Constants.type == Constants.Type.AuxiliumICSEBangalore) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.auxiliumICSEBangalore";
        } else if (Constants.type == Constants.Type.AuxiliumAngamaly) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.auxiliumAngamaly";
        } else if (Constants.type == Constants.Type.StCharlesTharamangalam) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.stCharlesTharamangalam";
        } else if (Constants.type == Constants.Type.StVincentPallotti) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.stVincentPallotti";
        } else if (Constants.type == Constants.Type.PiusMemorialSchoolPune) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.piusMemorialSchoolPune";
        } else if (Constants.type == Constants.Type.HolyCrossMatricVellore) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.holyCrossMatricVellore";
        } else if (Constants.type == Constants.Type.DonBoscoMatricTirupattur) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoMatricTirupattur";
        } else if (Constants.type == Constants.Type.StJosephConventCoonoor) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.stJosephConventCoonoor";
        } else if (Constants.type == Constants.Type.DonBoscoCBSEGuntupalli) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoCBSEGuntupalli";
        } else if (Constants.type == Constants.Type.StJosephAcademyHosur) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.stJosephAcademyHosur";
        } else if (Constants.type == Constants.Type.DonBoscoKolathur) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoKolathur";
        } else if (Constants.type == Constants.Type.BethlehemOoty) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.bethlehemOoty";
        } else if (Constants.type == Constants.Type.ImaculateCoimbatore) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.imaculateCoimbatore";
        } else if (Constants.type == Constants.Type.ImaculateCBSECoimbatore) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.imaculateCBSECoimbatore";
        } else if (Constants.type == Constants.Type.DonBoscoAmkachi) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoAmkachi";
        } else if (Constants.type == Constants.Type.ArulMalarMadurai) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.arulMalarMadurai";
        } else if (Constants.type == Constants.Type.StJohnsMatricGudiyatham) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.stJohnsMatricGudiyatham";
        } else if (Constants.type == Constants.Type.StBedesAcademy) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.stBedesAcademy";
        } else if (Constants.type == Constants.Type.DonBoscoSayalgudi) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoSayalgudi";
        } else if (Constants.type == Constants.Type.DominicSavioSanthome) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.dominicSavioSanthome";
        } else if (Constants.type == Constants.Type.MontFortChennai) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.montfortChennai";
        } else if (Constants.type == Constants.Type.DonBoscoSchoolWyra) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoSchoolWyra";
        } else if (Constants.type == Constants.Type.DonBoscoHighSchoolRavulapalem) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoHighSchoolRavulapalem";
        } else if (Constants.type == Constants.Type.DonBoscoMatricPeravallur) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoMatricPeravallur";
        } else if (Constants.type == Constants.Type.DonBoscoNalgonda) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoNalgonda";
        } else if (Constants.type == Constants.Type.DominicSavioMatriculationBroadway) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.dominicSavioMatriculationBroadway";
        } else if (Constants.type == Constants.Type.DonBoscoSchoolMariapuram) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoSchoolMariapuram";
        } else if (Constants.type == Constants.Type.DonBoscoPrimarySchoolBroadway) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoPrimarySchoolBroadway";
        } else if (Constants.type == Constants.Type.KnowMySchoolDemo) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.knowMySchoolDemo";
        } else if (Constants.type == Constants.Type.KnowMySchoolTest) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.knowMySchoolTest";
        } else if (Constants.type == Constants.Type.SAVMatricSchoolVadakkankullam) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.SAVMatricSchoolVadakkankullam";
        } else if (Constants.type == Constants.Type.SAVSeniorSecSchoolVadakankullam) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.SAVSeniorSecSchoolVadakankullam";
        } else if (Constants.type == Constants.Type.stJosephsHrSecSchoolPavunjur) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.stJosephsHrSecSchoolPavunjur";
        } else if (Constants.type == Constants.Type.christInternationalSchoolMalur) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.christInternationalSchoolMalur";
        } else if (Constants.type == Constants.Type.DonBoscoSchoolBaithalangso) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoSchoolBaithalangso";
        } else if (Constants.type == Constants.Type.DBSMangalagiri) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.dbsMangalagiriSchool";
        } else if (Constants.type == Constants.Type.Devagiricmipublicschool) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.devagiricmipublicschool";
        } else if (Constants.type == Constants.Type.DonBoscoMatricRedhills) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoMatricRedhills";
        } else if (Constants.type == Constants.Type.DonBoscoSchoolPerambur) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoSchoolPerambur";
        } else if (Constants.type == Constants.Type.AmalaNurseryAndPrimarySchool) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.amalaNurseryAndPrimarySchool";
        } else if (Constants.type == Constants.Type.StLeonardiMatriculationSchool) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.stLeonardiMatriculationSchool";
        } else if (Constants.type == Constants.Type.ChristCMIPublicSchool) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.christCMIPublicSchool";
        } else if (Constants.type == Constants.Type.SagayaMathaMatricSchool) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.sagayaMathaMatricSchool";
        } else if (Constants.type == Constants.Type.SacredHeartCentralSchool) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.sacredHeartCentralSchool";
        } else if (Constants.type == Constants.Type.MontfortSathyamangalam) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.montfortSathyamangalam";
        } else if (Constants.type == Constants.Type.AngelsonEarthSchool) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.angelsonEarthSchool";
        } else if (Constants.type == Constants.Type.ViswadeepthiCMIPublicSchool) {
            APPSTORELINK = "https://play.google.com/store/apps/details?id=com.alsania.viswadeepthiCMIPublicSchool";
        }

        // An unmatched build type leaves the link empty, and the user sees a "Failed to check
        // updates" alert instead of an intent.
        if (APPSTORELINK.equals("")) {
            AppUtils.showAlert(mContext, getString(R.string.app_name), "Failed to check updates");
        } else {
            // ACTION_VIEW with the link as data lets the system choose the handler for it.
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(APPSTORELINK));
            startActivity(i);
        }
    }

    /**
     * Logs out locally after a leaving or deactivated status. It resets the session globals to
     * "NA" and persists them, deletes cached events, students, messages and homework, clears
     * the message and homework notifications and the badge, and removes the push tags.
     * G_SCHOOLCODE is written back unchanged, so the school stays selected.
     */
    private void clearUserPreferences() {

        // Moodle credentials are cleared first, through their own helper, since
        // checkUserLoginStatus reads them from separate preference keys.
        MoodleUtils.clearMoodlePreferences(mContext);

        // The in-memory globals are reset right away, so routing checks made later in this process
        // see "NA" even before the preference write lands.
        AppUtils.G_USERID = "NA";
        AppUtils.G_NAME = "NA";
        AppUtils.G_USERNAME = "NA";
        AppUtils.G_CLASSID = "NA";
        AppUtils.G_CLASS_NAME = "NA";
        AppUtils.G_PASSWORD = "NA";
        AppUtils.G_USER_IMAGEURL = "NA";

        // Fetches the default preferences again and opens a separate local editor, leaving mEditor
        // as it is.
        mPreferences = PreferenceManager.getDefaultSharedPreferences(mActivity);
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString("Shared_Username", AppUtils.G_USERNAME);
        editor.putString("Shared_Password", AppUtils.G_PASSWORD);
        editor.putString("Shared_UserId", AppUtils.G_USERID);
        editor.putString("Shared_Schoolcode", AppUtils.G_SCHOOLCODE);
        editor.putString("Shared_ClassId", AppUtils.G_CLASSID);
        editor.putString("Shared_ClassName", AppUtils.G_CLASS_NAME);
        editor.putString("Shared_UserImageURL", AppUtils.G_USER_IMAGEURL);
        editor.putString("Shared_Name", AppUtils.G_NAME);
        // apply writes asynchronously, while the in-memory preference values update at once, so
        // later reads in this process see the reset values.
        editor.apply();

        // The cached events and student records are deleted through the helper created in
        // onCreate.
        mAppUserHelper.deleteAllSchoolEvents();
        mAppUserHelper.deleteAllStudentsInfo();

        // Messages and homework use their own helpers, created here for this single delete each.
        AppMessagesHelper mAppMessagesHelper = new AppMessagesHelper(mContext);
        mAppMessagesHelper.deleteAllMessages();

        AppHomeworksHelper mAppHomeworkHelper = new AppHomeworksHelper(mContext);
        mAppHomeworkHelper.deleteAllHomeworks();

        // Both the homework and message notifications are cancelled by their ids so they do not
        // point at data that has just been deleted.
        AppUtils.clearNotification(mContext, AppUtils.HOMEWORK_NOTIFICATION_ID);
        AppUtils.clearNotification(mContext, AppUtils.MESSAGE_NOTIFICATION_ID);

        // Clears the launcher badge count, since the content it counted has been removed.
        BadgeUtils.getInstance().clearBadge(mContext);

        // Done last, after local cleanup; it does its work only when the device is online.
        removeNotificationTags();
    }

    /**
     * Sends empty values for the school, student and class tags to OneSignal so push targeting no
     * longer matches this device.
     */
    private void removeNotificationTags() {

        // When offline nothing is sent, so the tags stay as they were on the push service.
        if (AppUtils.isOnline(mContext)) {

            // put with a non-null key and a string value does not fail here; the catch is there
            // because put declares JSONException.
            JSONObject tagObject = new JSONObject();
            try {
                tagObject.put("school_code", "");
                tagObject.put("student_id", "");
                tagObject.put("class_id", "");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // All three keys go in one sendTags call, as a single JSONObject.
            OneSignal.sendTags(tagObject);
        }
    }
}
