package com.alsania.view.fragments;

import static com.alsania.Constants.Type.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alsania.Constants;
import com.alsania.R;
import com.alsania.adapters.GridAdapter;
import com.alsania.apputil.AppUtils;
import com.alsania.apputil.BadgeUtils;
import com.alsania.apputil.MoodleUtils;
import com.alsania.apputil.Utils;
import com.alsania.listeners.GridItemClickListener;
import com.alsania.listeners.StudentsListener;
import com.alsania.models.GridIcon;
import com.alsania.models.Student;
import com.alsania.models.UserClass;
import com.alsania.repository.database.AppHomeworksHelper;
import com.alsania.repository.database.AppMessagesHelper;
import com.alsania.repository.database.AppUserHelper;
import com.alsania.repository.retrofit.APIPlaceHolder;
import com.alsania.repository.retrofit.RetrofitApp;
import com.alsania.view.activities.ActivityCalendar;
import com.alsania.view.activities.ActivityHome;
import com.alsania.view.activities.ActivityMessagesHoly;
import com.alsania.view.activities.ActivityNotifications;
import com.alsania.view.activities.ActivityRegistration;
import com.alsania.view.activities.TwoWayMessagesActivity;
import com.alsania.view.activities.payment.ActivityAtomPayment;
import com.alsania.view.activities.payment.ActivityCommonPayment;
import com.alsania.view.activities.payment.ActivityPayUPayment;
import com.alsania.view.activities.payment.ActivityPaymentWebPage;
import com.alsania.view.activities.payment.ActivityRazorPayment;
import com.alsania.view.activities.payment.PaymentTermActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonElement;
import com.onesignal.OneSignal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentDashBoard extends Fragment implements StudentsListener, GridItemClickListener {
    //Logging Variables
    public static String TAG = "";
    public static String FRAGMENT_TITLE = "";
    public static final String MODULE = "FragmentDashBoard";

    //Class Variables
    private FragmentManager mManager;
    private Activity mActivity;
    private Context mContext;
    private List<GridIcon> mGridIconsList;
    private GridAdapter mGridAdapter;
    private UserClass mUserBean;
    private AppUserHelper mAppUserHelper;
    private String CurrentDate;
    private AppUserHelper appUserHelper;
    private AppUserHelper usrHelperObj = null;
    private UserClass userClass = null;
    private FloatingActionButton mFAB_Child;
    private ArrayList<Student> lstStudents;
    private EditText mEditSearch;
    private String[] strUsers;
    private String[] strStudents;
    private ArrayList<UserClass> objCurrentUserClasses = new ArrayList<>();
    private SharedPreferences mPreferences;
    private TextView mTextviewMarquee;
    int temp;
    // Badge
    private MenuItem mMessageIcon;
    private GridView mGridView;
    private Runnable homePageRunnable = null;
    private Handler handler = new Handler();
    private Dialog mDialog;

    //Constructor
    public FragmentDashBoard() {
    }

    private final View.OnClickListener _OnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.change_Child) {
                Utils.clickAniamtion(v);
                ShowUserListPopup();
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = "onCreate";
        Log.d(MODULE, TAG);
        try {
            mContext = getActivity();
            mActivity = getActivity();
            mManager = getFragmentManager();
            if (getArguments() != null) {
                usrHelperObj = new AppUserHelper(mContext);
            }
            usrHelperObj = new AppUserHelper(mContext);
        } catch (Exception e) {
            Log.e(MODULE, TAG + " Exception Occurs : " + e);
        }
    }// End of Oncreate

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TAG = "onCreateView:";
        Log.d(MODULE, TAG);
        return inflater.inflate(R.layout.fragment_dashboard, container, false);
    }// End of onCreateView

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Menu
            setHasOptionsMenu(true);
            initUI(view);
            if (Constants.type == Constants.Type.DonBoscoSchoolCoimbatore ||
                    AppUtils.G_SCHOOLCODE.equals("DBSECOVAI")) {
                ActivityHome.mHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                ActivityHome.mHeader.setText("Hillcrest Academy - Eastvale");
            } else if (Constants.type == Constants.Type.DonBoscoSchoolMuniguda ||
                    AppUtils.G_SCHOOLCODE.equals("DBSMUNI")) {
                ActivityHome.mHeader.setText("Riverside Academy Northfield");
            } else if (Constants.type == Constants.Type.StMarysSchoolNalagonda ||
                    AppUtils.G_SCHOOLCODE.equals("STMAYRSHYD")) {
                ActivityHome.mHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                ActivityHome.mHeader.setText("Maplewood Academy - Southgate");
            } else if (Constants.type == Constants.Type.DeeptiSchoolRayagada ||
                    AppUtils.G_SCHOOLCODE.equals("SSPDCSRAGA")) {
                ActivityHome.mHeader.setText("Lakeview Academy - Westbrook");
            } else {
                ActivityHome.mHeader.setText("Dashboard");
            }
            ActivityHome.mToolbar.setNavigationIcon(R.drawable.ic_menu);
            ActivityHome.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityHome.drawerLayout.openDrawer(GravityCompat.START);
                }
            });
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // do nothing
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (mGridAdapter != null) {
                    mGridAdapter.getFilter().filter(charSequence);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //do nothing
            }
        });
    }// End of onViewCreated


    @Override
    public void onStart() {
        super.onStart();
        TAG = "onStart:";
        Log.d(MODULE, TAG);
        //add tags
        setUpNotificationTags();
        //Loading Users
        loadItems();
    }// End of OnStart

    @Override
    public void onResume() {
        super.onResume();
        setNotificationBadge();
        ActivityHome.mNavigationView.setCheckedItem(R.id.dash_board);
    }// End of onResume

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ActivityHome.mHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    }// end of onDestroyView


    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_message_notification, menu);
        mMessageIcon = menu.findItem(R.id.menu_message_notification);
        super.onCreateOptionsMenu(menu, inflater);
    }// End of onCreateOptionsMenu

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_message_notification) {
            GotoMessagesFragment();
        }
        return false;
    }// End of onOptionsItemSelected

    @Override
    public void onGridItemClick(GridIcon gridIcon, int position, View view) {
        if (gridIcon.getIcon() == R.drawable.ic_round_item_profile) {
            Utils.clickAniamtion(view);
            GotoChildInfoFragment();
        } else if (gridIcon.getIcon() == R.drawable.ic_round_item_homework) {
            Utils.clickAniamtion(view);
            if (AppUtils.isOnline(mContext)) {
                GotoHomeWorksFragment();
            } else {
                AppUtils.showSnackBar(getView(), getResources().getString(R.string.no_internet_connection));
            }
        } else if (gridIcon.getIcon() == R.drawable.ic_round_item_online_class) {
            Utils.clickAniamtion(view);
            if (AppUtils.isOnline(mContext)) {
                GotoOnlineClassesFragment();
            } else {
                AppUtils.showSnackBar(getView(), getResources().getString(R.string.no_internet_connection));
            }
        } else if (gridIcon.getIcon() == R.drawable.ic_round_item_class_schedule) {
            Utils.clickAniamtion(view);
            if (AppUtils.isOnline(mContext)) {
                GotoSessionSchedulesFragment();
            } else {
                AppUtils.showSnackBar(getView(), getResources().getString(R.string.no_internet_connection));
            }
        } else if (gridIcon.getIcon() == R.drawable.ic_round_item_acheivements) {
            Utils.clickAniamtion(view);
            if (AppUtils.isOnline(mContext)) {
                GotoAchievementsFragment();
            } else {
                AppUtils.showSnackBar(getView(), getResources().getString(R.string.no_internet_connection));
            }
        } else if (gridIcon.getIcon() == R.drawable.ic_round_item_voice_message) {
            Utils.clickAniamtion(view);
            if (AppUtils.isOnline(mContext)) {
                GotoVoiceMessagesFragment();
            } else {
                AppUtils.showSnackBar(getView(), getResources().getString(R.string.no_internet_connection));
            }
        } else if (gridIcon.getIcon() == R.drawable.ic_round_moodle_course) {
            Utils.clickAniamtion(view);
            if (AppUtils.isOnline(mContext)) {
                GotoMoodleCourseFragment();
            } else {
                AppUtils.showSnackBar(getView(), getResources().getString(R.string.no_internet_connection));
            }
        } else if (gridIcon.getIcon() == R.drawable.ic_round_session_attendance) {
            Utils.clickAniamtion(view);
            if (AppUtils.isOnline(mContext)) {
                GotoOnlineSessionAttendanceFragment();
            } else {
                AppUtils.showSnackBar(getView(), getResources().getString(R.string.no_internet_connection));
            }
        } else if (gridIcon.getIcon() == R.drawable.ic_round_item_two_message) {
            if (AppUtils.isOnline(mContext)) {
                gotoTwoWayMessagesActivity();
            } else {
                AppUtils.showSnackBar(getView(), getResources().getString(R.string.no_internet_connection));
            }
        } else if (gridIcon.getIcon() == R.drawable.ic_round_item_class_timetable) {
            Utils.clickAniamtion(view);
            if (AppUtils.isOnline(mContext)) {
                GotoTimeTableFragment();
            } else {
                AppUtils.showSnackBar(getView(), getResources().getString(R.string.no_internet_connection));
            }
        } else if (gridIcon.getIcon() == R.drawable.ic_round_item_remark) {
            Utils.clickAniamtion(view);
            if (AppUtils.isOnline(mContext)) {
                GotoRemarks();
            } else {
                AppUtils.showSnackBar(getView(), getResources().getString(R.string.no_internet_connection));
            }
        } else if (gridIcon.getIcon() == R.drawable.ic_round_item_attendance) {
            Utils.clickAniamtion(view);
            if (AppUtils.isOnline(mContext)) {
                GotoAttendanceFragment();
            } else {
                AppUtils.showSnackBar(getView(), getResources().getString(R.string.no_internet_connection));
            }
        } else if (gridIcon.getIcon() == R.drawable.ic_round_item_vanavil) {
            Utils.clickAniamtion(view);
            if (AppUtils.isOnline(mContext)) {
                GotoVanavilFragment();
            } else {
                AppUtils.showSnackBar(getView(), getResources().getString(R.string.no_internet_connection));
            }
        } else if (gridIcon.getIcon() == R.drawable.ic_round_item_latest_news) {
            Utils.clickAniamtion(view);
            if (AppUtils.isOnline(mContext)) {
                GotoLatestNewsFragment();
            } else {
                AppUtils.showSnackBar(getView(), getResources().getString(R.string.no_internet_connection));
            }
        } else if (gridIcon.getIcon() == R.drawable.ic_round_calendar) {
            Utils.clickAniamtion(view);
            GotoEventsFragment();
        } else if (gridIcon.getIcon() == R.drawable.ic_round_item_leave_request) {
            Utils.clickAniamtion(view);
            if (AppUtils.isOnline(mContext)) {
                GotoLeaveRequestFragment();
            } else {
                AppUtils.showSnackBar(getView(), getResources().getString(R.string.no_internet_connection));
            }
        } else if (gridIcon.getIcon() == R.drawable.ic_round_item_circular) {
            Utils.clickAniamtion(view);
            if (AppUtils.isOnline(mContext)) {
                GotoCircularsFragment();
            } else {
                AppUtils.showSnackBar(getView(), getResources().getString(R.string.no_internet_connection));
            }
        } else if (gridIcon.getIcon() == R.drawable.ic_round_item_gallery) {
            Utils.clickAniamtion(view);
            if (AppUtils.isOnline(mContext)) {
                GotoGalleryFragment();
            } else {
                AppUtils.showSnackBar(getView(), getResources().getString(R.string.no_internet_connection));
            }
        } else if (gridIcon.getIcon() == R.drawable.ic_round_item_payment) {
            Utils.clickAniamtion(view);
            userClass = usrHelperObj.getUserDetail(AppUtils.G_USERID);
            if (AppUtils.isOnline(mContext)) {
                GotoPayment();
            } else {
                AppUtils.showSnackBar(getView(), getResources().getString(R.string.no_internet_connection));
            }
        } else if (gridIcon.getIcon() == R.drawable.ic_round_item_exam_timetable) {
            Utils.clickAniamtion(view);
            if (AppUtils.isOnline(mContext)) {
                GotoExamTimeTableFragment();
            } else {
                AppUtils.showSnackBar(getView(), getResources().getString(R.string.no_internet_connection));
            }
        } else if (gridIcon.getIcon() == R.drawable.ic_round_item_exam_marks) {
            Utils.clickAniamtion(view);
            if (AppUtils.isOnline(mContext)) {
                GotoExamMarksFragment();
            } else {
                AppUtils.showSnackBar(getView(), getResources().getString(R.string.no_internet_connection));
            }
        } else if (gridIcon.getIcon() == R.drawable.ic_round_item_exam_marks_year) {
            Utils.clickAniamtion(view);
            if (AppUtils.isOnline(mContext)) {
                GotoExamMarksYearWiseFragment();
            } else {
                AppUtils.showSnackBar(getView(), getResources().getString(R.string.no_internet_connection));
            }
        } else if (gridIcon.getIcon() == R.drawable.ic_round_item_report_card) {
            Utils.clickAniamtion(view);
            if (AppUtils.isOnline(mContext)) {
                GotoReportCardFragment();
            } else {
                AppUtils.showSnackBar(getView(), getResources().getString(R.string.no_internet_connection));
            }
        } else if (gridIcon.getIcon() == R.drawable.ic_round_item_exam_syllabus) {
            Utils.clickAniamtion(view);
            if (AppUtils.isOnline(mContext)) {
                GotoExamSyllabusFragment();
            } else {
                AppUtils.showSnackBar(getView(), getResources().getString(R.string.no_internet_connection));
            }
        } else if (gridIcon.getIcon() == R.drawable.ic_round_item_medical_record) {
            Utils.clickAniamtion(view);
            if (AppUtils.isOnline(mContext)) {
                GotoMedicalRecordsFragment();
            } else {
                AppUtils.showSnackBar(getView(), getResources().getString(R.string.no_internet_connection));
            }
        } else if (gridIcon.getIcon() == R.drawable.ic_round_item_fee_receipt) {
            Utils.clickAniamtion(view);
            if (AppUtils.isOnline(mContext)) {
                GotoFeeReceiptFragment();
            } else {
                AppUtils.showSnackBar(getView(), getResources().getString(R.string.no_internet_connection));
            }
        } else if (gridIcon.getIcon() == R.drawable.ic_round_item_know_your_child) {
            Utils.clickAniamtion(view);
            if (AppUtils.isOnline(mContext)) {
                GotoKnowMyChildFragment();
            } else {
                AppUtils.showSnackBar(getView(), getResources().getString(R.string.no_internet_connection));
            }
        } else if (gridIcon.getIcon() == R.drawable.ic_round_item_notification_class) {
            Utils.clickAniamtion(view);
            if (AppUtils.isOnline(mContext)) {
                GotoNotificationActivity();
            } else {
                AppUtils.showSnackBar(getView(), getResources().getString(R.string.no_internet_connection));
            }
        }
    }// End of onGridItemClick


    /**
     * This method used to initialize the ui
     */
    private void initUI(View view) {
        TAG = "initUI";
        Log.d(MODULE, TAG);
        try {
            mEditSearch = view.findViewById(R.id.et_search);
            mFAB_Child = view.findViewById(R.id.change_Child);
            mGridView = view.findViewById(R.id.grid_view);
            mTextviewMarquee = view.findViewById(R.id.textviewMarquee);
            //Setup the grid view
            setUpGridView();
            mFAB_Child.setOnClickListener(_OnClickListener);
            setNotificationBadge();
            Calendar mCalendar = Calendar.getInstance();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            CurrentDate = dateFormat.format(mCalendar.getTime());
            if (AppUtils.G_SCHOOLCODE.equals("DBHYDCBSE")) {
                mTextviewMarquee.setVisibility(View.GONE);
                mTextviewMarquee.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                mTextviewMarquee.setHorizontallyScrolling(true);
                mTextviewMarquee.setMarqueeRepeatLimit(-1);
                mTextviewMarquee.setFocusable(true);
                mTextviewMarquee.setSelected(true);
                mTextviewMarquee.setFocusableInTouchMode(true);
            } else {
                mTextviewMarquee.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }
    }// End of initUI


    /**
     * This method used to check for login with user name and password
     */
    private void loginProcess(final String SchoolCode, String UserName, String Password) {
        showLoadingDialog(mContext);
        APIPlaceHolder PlaceHolder = RetrofitApp.getInstance().create(APIPlaceHolder.class);
        Call<JsonElement> mCall = PlaceHolder.loginResponse(SchoolCode, UserName, Password);
        mCall.enqueue(new Callback<JsonElement>() {
            String UserId, UserName, Password, UserImage, AdmissionNo, Name, Gender, Class, FatherName, MotherName,
                    FatherPhoneNo, MotherPhoneNo, RollNo, Address, ClassId, mPaymentProvider, RoleId, schoolWebsiteUrl,
                    allowOnlinePayment, mPaymentStatus, mAllowPartialPayment, mShowFeeInPortalStatus, moodleUsername, moodlePassword, mHasMultiHeadPayment;

            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (!response.isSuccessful()) {
                    cancelLoadingDialog();
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    JSONArray mJsonArray = jsonObject.optJSONArray("UserInfo");
                    if (mJsonArray != null && mJsonArray.length() > 0) {
                        JSONObject mJsonObject = mJsonArray.getJSONObject(0);
                        String responseCode = mJsonObject.optString("Status Code");
                        if (responseCode.equals("01")) {

                            String role = mJsonObject.optString("Role");
                            if (role.equals("Student")) {
                                UserId = mJsonObject.getString("UserId").trim();
                                UserName = mJsonObject.getString("Username").trim();
                                Password = mJsonObject.getString("Password").trim();
                                UserImage = mJsonObject.getString("UserImage").trim();
                                AdmissionNo = mJsonObject.getString("AdmissionNo").trim();
                                Name = mJsonObject.getString("Name").trim();
                                Gender = mJsonObject.getString("Gender").trim();
                                Class = mJsonObject.getString("Class").trim();
                                FatherName = mJsonObject.getString("FatherName").trim();
                                MotherName = mJsonObject.getString("MotherName").trim();
                                FatherPhoneNo = mJsonObject.getString("FatherMobileNumber").trim();
                                MotherPhoneNo = mJsonObject.getString("MotherMobileNumber").trim();
                                RollNo = mJsonObject.getString("RollNo").trim();
                                Address = mJsonObject.getString("Address").trim();
                                ClassId = mJsonObject.getString("ClassId").trim();
                                allowOnlinePayment = mJsonObject.getString("AllowOnlinePayment").trim();
                                mPaymentStatus = mJsonObject.getString("HasPendingAmount").trim();
                                mHasMultiHeadPayment = mJsonObject.getString("HasMultiHeadPayment").trim();
                                mAllowPartialPayment = mJsonObject.getString("AllowPartialOnlinePayment").trim();
                                mShowFeeInPortalStatus = mJsonObject.getString("ShowFeeInPortal").trim();
                                mPaymentProvider = mJsonObject.getString("OnlinePaymentProvider").trim();
                                schoolWebsiteUrl = mJsonObject.getString("SchoolWebsiteURL").trim();
                                RoleId = mJsonObject.getString("ROLEID").trim();
                                String userActive = mJsonObject.getString("ISACTIVATED").trim();
                                // If the user is inactive
                                if (userActive.equals("0")) {
                                    cancelLoadingDialog();
                                    Toast.makeText(mContext, "The User is Inactive", Toast.LENGTH_LONG).show();
                                    removeStudentDetails();
                                    return;
                                }
                                moodleUsername = SchoolCode.equals("OLNSTN") ? UserName : (SchoolCode + "." + UserName).toLowerCase();
                                moodlePassword = mJsonObject.getString("MoodlePassword").trim();
                                UserClass userClass = new UserClass(UserId, UserName, Password, UserImage,
                                        null, AdmissionNo, Name, Gender, Class, FatherName, MotherName,
                                        FatherPhoneNo, MotherPhoneNo, RollNo, Address, ClassId, "",
                                        SchoolCode, allowOnlinePayment, mPaymentStatus, mShowFeeInPortalStatus, schoolWebsiteUrl);
                                userClass.setHasMultiHeadPayment(mHasMultiHeadPayment);
                                userClass.setPaymentHistory(mShowFeeInPortalStatus);
                                userClass.setPaymentProvider(mPaymentProvider);
                                userClass.setMoodleUsername(moodleUsername);
                                userClass.setMoodlePassword(moodlePassword);
                                userClass.setAllowPartialPayment(mAllowPartialPayment);

                                AppUserHelper appUserHelper = new AppUserHelper(mActivity);
                                if (!appUserHelper.checkUserByIDAvailable(userClass.getUserId())) {
                                    appUserHelper.addUser(userClass);
                                } else {
                                    appUserHelper.updateUser(userClass.getUserId(), userClass);
                                }
                                //Set the Gloabal variables
                                //Set the user information in the Prefercnces

                                String[] UserIds = appUserHelper.getUserIds();
                                if (UserIds != null && UserIds.length > 0) {
                                    for (int i = 0; i < UserIds.length; i++) {
                                        if (userClass.getUserId().equals(UserIds[i])) {
                                            AppUtils.G_DEFAULT_USER = i;
                                            appUserHelper.updateUserPrevsyncDt(userClass.getUserId(), AppUtils.GetLocalDateTime());
                                            break;
                                        }
                                    }
                                }
                                AppUtils.G_SCHOOLCODE = userClass.getSchoolCode();
                                AppUtils.G_USERID = userClass.getUserId();
                                AppUtils.G_USER_ROLL = RoleId;
                                AppUtils.G_ADMISSION_NO = AdmissionNo;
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
                                AppUtils.G_ALLOW_PARTIAL_PAYMENT = userClass.getAllowPartialPayment();
                                AppUtils.G_SCHOOL_WEBSITE = userClass.getSchoolWebSite();
                                AppUtils.G_GRADE_CATEGORY = mJsonObject.optString("GradeCategory");
                                AppUtils.G_FATHER_NAME = FatherName;
                                AppUtils.G_FATHER_EMAIL = mJsonObject.optString("FatherEmailID");
                                AppUtils.G_FATHER_PHONE_NUMBER = FatherPhoneNo;

                                //Moodle credentials
                                MoodleUtils.MOODLE_USER_NAME = moodleUsername;
                                MoodleUtils.MOODLE_PASSWORD = moodlePassword;
                                Log.e(MODULE, TAG + " UserID : " + AppUtils.G_USERID);
                                Log.e(MODULE, TAG + " UserID : " + AppUtils.G_USERNAME);
                                // Set the user credentials into SharedPreferences
                                SharedPreferences.Editor mEditor = PreferenceManager.getDefaultSharedPreferences(mActivity).edit();
                                mEditor.putString("Shared_Username", AppUtils.G_USERNAME);
                                mEditor.putString("Shared_UserRoll", AppUtils.G_USER_ROLL);
                                mEditor.putString("Shared_AdmissionNo", AppUtils.G_ADMISSION_NO);
                                mEditor.putString("Shared_Name", AppUtils.G_NAME);
                                mEditor.putString("Shared_Password", AppUtils.G_PASSWORD);
                                mEditor.putString("Shared_UserId", AppUtils.G_USERID);
                                mEditor.putString("Shared_Schoolcode", AppUtils.G_SCHOOLCODE);
                                mEditor.putString("Shared_ClassId", AppUtils.G_CLASSID);
                                mEditor.putString("Shared_ClassName", AppUtils.G_CLASS_NAME);
                                mEditor.putString("Shared_UserImageURL", AppUtils.G_USER_IMAGEURL);
                                mEditor.putString("Shared_user_pos", "" + AppUtils.G_DEFAULT_USER);
                                mEditor.putString("Shared_user_payment", "" + AppUtils.G_PAYMENT_TYPE);
                                mEditor.putString("Shared_user_HasPayment", "" + AppUtils.G_HAS_PENDING_PAYMENT);
                                mEditor.putString("Shared_multi_head_payment", "" + AppUtils.G_HAS_MULTI_HEAD_PAYMENT);
                                mEditor.putString("Shared_payment_history", "" + AppUtils.G_PAYMENT_HISTORY);
                                mEditor.putString("Shared_payment_provider", "" + AppUtils.G_PAYMENT_PROVIDER);
                                mEditor.putString("Shared_partial_payment", "" + AppUtils.G_ALLOW_PARTIAL_PAYMENT);
                                mEditor.putString("Shared_school_website", "" + AppUtils.G_SCHOOL_WEBSITE);
                                mEditor.putString("grade category", AppUtils.G_GRADE_CATEGORY);
                                mEditor.putString("father name", AppUtils.G_FATHER_NAME);
                                mEditor.putString("father email", AppUtils.G_FATHER_EMAIL);
                                mEditor.putString("father phone number", "" + AppUtils.G_FATHER_PHONE_NUMBER);
                                mEditor.putString(MoodleUtils.KEY_USER_NAME, moodleUsername);
                                mEditor.putString(MoodleUtils.KEY_PASSWORD, moodlePassword);
                                mEditor.apply();
                                cancelLoadingDialog();
                            } else {
                                cancelLoadingDialog();
                            }
                        } else if (responseCode.equals("02")) {
                            cancelLoadingDialog();
                        } else if (responseCode.equals("03")) {
                            cancelLoadingDialog();
                        } else if (responseCode.equals("04")) {
                            cancelLoadingDialog();
                        } else if (responseCode.equals("05")) {
                            cancelLoadingDialog();
                        } else if (responseCode.equals("06")) {
                            cancelLoadingDialog();
                            Toast.makeText(mContext, "The User is Inactive", Toast.LENGTH_LONG).show();
                            removeStudentDetails();
                        }
                    } else if (mJsonArray == null || mJsonArray.length() == 0) {
                        cancelLoadingDialog();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    cancelLoadingDialog();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                cancelLoadingDialog();
            }
        });
    }// End of loginProcess

    /**
     * This method used to delete student
     */
    private void removeStudentDetails() {
        if (AppUtils.G_USERID == null || AppUtils.G_USERID.equals("")) {
            if (mUserBean != null && mUserBean.getUserId() != null) {
                int mResult = mAppUserHelper.DeleteUser(mUserBean.getUserId());
                if (mResult == 1) {
                    AppUtils.showSnackBar(getView(), "Student details removed successfully..!");
                    loadUsers();
                } else {
                    AppUtils.showSnackBar(getView(), "Please try again");
                }
            }
        } else {
            int mResult = mAppUserHelper.DeleteUser(AppUtils.G_USERID);
            if (mResult == 1) {
                AppUtils.showSnackBar(getView(), "Student details removed successfully..!");
            } else {
                Log.d(TAG, "Filed to delete");
            }
            loadUsers();
        }
    }// End of removeStudentDetails

    /**
     * This method used to load users
     */
    private void loadUsers() {
        TAG = "LoadUsers";
        Log.d(MODULE, TAG);
        try {
            MoodleUtils.clearMoodlePreferences(mContext);
            ArrayList<UserClass> storedUsers = mAppUserHelper.getAllUsersDetail();
            if (storedUsers != null && storedUsers.size() > 0) {
                UserClass uc = storedUsers.get(0);
                AppUtils.G_USERID = uc.getUserId();
                AppUtils.G_NAME = uc.getUsername();
                AppUtils.G_USERNAME = uc.getUsername();
                AppUtils.G_CLASSID = uc.getClassId();
                AppUtils.G_CLASS_NAME = uc.getClassNumber();
                AppUtils.G_PASSWORD = uc.getPassword();
                AppUtils.G_USER_IMAGEURL = uc.getUserImageUrl();
                AppUtils.G_SCHOOLCODE = uc.getSchoolCode();
                AppUtils.G_SCHOOL_WEBSITE = uc.getSchoolWebSite();
                //Moodle credentials
                MoodleUtils.MOODLE_USER_NAME = uc.getMoodleUsername();
                MoodleUtils.MOODLE_PASSWORD = uc.getMoodlePassword();
                Log.e(MODULE, TAG + " UserID : " + AppUtils.G_USERID);
                Log.e(MODULE, TAG + " UserName : " + AppUtils.G_USERNAME);
                //Store the detaisl into shared Prefernces
                mPreferences = PreferenceManager.getDefaultSharedPreferences(mActivity);
                SharedPreferences.Editor Editor = mPreferences.edit();
                Editor.putString("Shared_Username", AppUtils.G_USERNAME);
                Editor.putString("Shared_Password", AppUtils.G_PASSWORD);
                Editor.putString("Shared_UserId", AppUtils.G_USERID);
                Editor.putString("Shared_Schoolcode", AppUtils.G_SCHOOLCODE);
                Editor.putString("Shared_ClassId", AppUtils.G_CLASSID);
                Editor.putString("Shared_ClassName", AppUtils.G_CLASS_NAME);
                Editor.putString("Shared_UserImageURL", AppUtils.G_USER_IMAGEURL);
                Editor.putString("Shared_Name", AppUtils.G_NAME);
                Editor.putString(MoodleUtils.KEY_USER_NAME, MoodleUtils.MOODLE_USER_NAME);
                Editor.putString(MoodleUtils.KEY_PASSWORD, MoodleUtils.MOODLE_PASSWORD);
                Editor.apply();
                onStart();
            } else {
                AppUtils.G_USERID = "NA";
                AppUtils.G_NAME = "NA";
                AppUtils.G_USERNAME = "NA";
                AppUtils.G_CLASSID = "NA";
                AppUtils.G_CLASS_NAME = "NA";
                AppUtils.G_PASSWORD = "NA";
                AppUtils.G_USER_IMAGEURL = "NA";
                AppUtils.G_SCHOOL_WEBSITE = "NA";
                if (Constants.type == KnowMySchool) {
                    AppUtils.G_SCHOOLCODE = "NA";
                } else if (Constants.type == DBBandlaguda) {
                    AppUtils.G_SCHOOLCODE = "DBHYDCBSE";
                } else if (Constants.type == HolyAngelSalem) {
                    AppUtils.G_SCHOOLCODE = "HASCBSE";
                } else if (Constants.type == StJosephSalem) {
                    AppUtils.G_SCHOOLCODE = "SSPSTJOSSLM";
                } else if (Constants.type == StClaretEMNarasannapeta) {
                    AppUtils.G_SCHOOLCODE = "CLARETNP";
                } else if (Constants.type == StGermanBengaluru) {
                    AppUtils.G_SCHOOLCODE = "NA";
                } else if (Constants.type == SacredHeartPUCollege) {
                    AppUtils.G_SCHOOLCODE = "SACPU";
                } else if (Constants.type == EbenezerMatHrSecSchoolKorattur) {
                    AppUtils.G_SCHOOLCODE = "SSPEBNRKR";
                } else if (Constants.type == SacredHeartInstitutions) {
                    AppUtils.G_SCHOOLCODE = "NA";
                } else if (Constants.type == DonBoscoDimapur) {
                    AppUtils.G_SCHOOLCODE = "DBDIMR";
                } else if (Constants.type == DonBoscoErragadda) {
                    AppUtils.G_SCHOOLCODE = "HYDDBCE";
                } else if (Constants.type == MontfortGuwahati) {
                    AppUtils.G_SCHOOLCODE = "SSPMON002";
                } else if (Constants.type == StSebastianMatricPallavarm) {
                    AppUtils.G_SCHOOLCODE = "SEBAPAL";
                } else if (Constants.type == NirmalaMatricSchool) {
                    AppUtils.G_SCHOOLCODE = "NIRCDM";
                } else if (Constants.type == StJohnsSchool) {
                    AppUtils.G_SCHOOLCODE = "STJOCBGDY";
                } else if (Constants.type == StJosephSchoolKothanur) {
                    AppUtils.G_SCHOOLCODE = "STJOSEPHKOT";
                } else if (Constants.type == DonBoscoSchoolCoimbatore) {
                    AppUtils.G_SCHOOLCODE = "DBSECOVAI";
                } else if (Constants.type == MontfortAgartala) {
                    AppUtils.G_SCHOOLCODE = "SSPMON010";
                } else if (Constants.type == DonBoscoSchoolMuniguda) {
                    AppUtils.G_SCHOOLCODE = "DBSMUNI";
                } else if (Constants.type == StPeterineJammu) {
                    AppUtils.G_SCHOOLCODE = "STPHSJA";
                } else if (Constants.type == AuxiliumSchoolKunnamangalam) {
                    AppUtils.G_SCHOOLCODE = "STPHSJA";
                } else if (Constants.type == WisdomMontfortSchoolBengaluru) {
                    AppUtils.G_SCHOOLCODE = "WMONFORT";
                } else if (Constants.type == DonBoscoSchoolEgmore) {
                    AppUtils.G_SCHOOLCODE = "SSPDBEGMR";
                } else if (Constants.type == DeeptiSchoolRayagada) {
                    AppUtils.G_SCHOOLCODE = "SSPDCSRAGA";
                } else if (Constants.type == SFSPublicSchoolKumbalgodu) {
                    AppUtils.G_SCHOOLCODE = "ABESFDSPS";
                } else if (Constants.type == DonBoscoExcellenceChennai) {
                    AppUtils.G_SCHOOLCODE = "DBEMREXC";
                } else if (Constants.type == HolyFamilySchoolNagari) {
                    AppUtils.G_SCHOOLCODE = "HOLYFCSJ";
                } else if (Constants.type == DonBoscoPrimaryEgmore) {
                    AppUtils.G_SCHOOLCODE = "SSPDBEGMRPR";
                } else if (Constants.type == StMarysSchoolBroadway) {
                    AppUtils.G_SCHOOLCODE = "STMARYSCHN";
                } else if (Constants.type == DonBoscoSchoolGuntupalli) {
                    AppUtils.G_SCHOOLCODE = "DONBOSCOGUN";
                } else if (Constants.type == DonBoscoGunadala) {
                    AppUtils.G_SCHOOLCODE = "DONBOSCOCN";
                } else if (Constants.type == DonBoscoExcellenceTirupattur) {
                    AppUtils.G_SCHOOLCODE = "SSPDBEX";
                } else if (Constants.type == DonBoscoPannurTM) {
                    AppUtils.G_SCHOOLCODE = "DBPANNURTM";
                } else if (Constants.type == NirmalaHighSchoolGarla) {
                    AppUtils.G_SCHOOLCODE = "SSPGRNMA";
                } else if (Constants.type == DonBoscoSchoolHerma) {
                    AppUtils.G_SCHOOLCODE = "DBHERMA";
                } else if (Constants.type == StJosephNagercoil) {
                    AppUtils.G_SCHOOLCODE = "STJOSENAGER";
                } else if (Constants.type == StPaulsSchoolNeyveli) {
                    AppUtils.G_SCHOOLCODE = "STPAUL";
                } else if (Constants.type == StJosephWalajabad) {
                    AppUtils.G_SCHOOLCODE = "STJWBD";
                } else if (Constants.type == DonBoscoThalavadi) {
                    AppUtils.G_SCHOOLCODE = "DBTLVD";
                } else if (Constants.type == ShanthinikethanSchoolArcot) {
                    AppUtils.G_SCHOOLCODE = "SNMSARCOT";
                } else if (Constants.type == DonBoscoErukkanchery) {
                    AppUtils.G_SCHOOLCODE = "DBERK";
                } else if (Constants.type == DonBoscoAyanavaram) {
                    AppUtils.G_SCHOOLCODE = "SSPDBAVM";
                } else if (Constants.type == AuxiliumKattappana) {
                    AppUtils.G_SCHOOLCODE = "AUXKPN";
                } else if (Constants.type == DonBoscoVellore) {
                    AppUtils.G_SCHOOLCODE = "SSPDBVLR";
                } else if (Constants.type == NazarethSchoolOoty) {
                    AppUtils.G_SCHOOLCODE = "NCHSJCO";
                } else if (Constants.type == OurLadysNurserySchool) {
                    AppUtils.G_SCHOOLCODE = "OLNSTN";
                } else if (Constants.type == StBadesSchoolChennai) {
                    AppUtils.G_SCHOOLCODE = "SBAIHSS";
                } else if (Constants.type == InfantJesusSchoolEdayansathu) {
                    AppUtils.G_SCHOOLCODE = "IJNPSBV";
                } else if (Constants.type == ChristTheKingPublicSchool) {
                    AppUtils.G_SCHOOLCODE = "ABECTKPS";
                } else if (Constants.type == StAnnesNurserySchoolKrishnagiri) {
                    AppUtils.G_SCHOOLCODE = "SANPSKRG";
                } else if (Constants.type == FathimaNurserySchoolMathigiri) {
                    AppUtils.G_SCHOOLCODE = "FNPSM";
                } else if (Constants.type == DonBoscoPuducherry) {
                    AppUtils.G_SCHOOLCODE = "SSPDBPONDY";
                } else if (Constants.type == HolyAngelsNurseryTiruchengode) {
                    AppUtils.G_SCHOOLCODE = "HANPSTGODE";
                } else if (Constants.type == StJohnsMatricSalem) {
                    AppUtils.G_SCHOOLCODE = "SJMHSSSA";
                } else if (Constants.type == HolyFamilySchoolTrimulgherry) {
                    AppUtils.G_SCHOOLCODE = "CSCHFSTR";
                } else if (Constants.type == HolyMaryLakdikapul) {
                    AppUtils.G_SCHOOLCODE = "CSCHMHS";
                } else if (Constants.type == HolyAngelsTiruchengode) {
                    AppUtils.G_SCHOOLCODE = "HAMHSTGODE";
                } else if (Constants.type == JeyaraniMatricNethimedu) {
                    AppUtils.G_SCHOOLCODE = "JMHSSNMEDU";
                } else if (Constants.type == JaiKristaPahurbel) {
                    AppUtils.G_SCHOOLCODE = "JKCHSC";
                } else if (Constants.type == StJosephAcharapakkam) {
                    AppUtils.G_SCHOOLCODE = "STJOSEHAP";
                } else if (Constants.type == AuxiliumICSEBangalore) {
                    AppUtils.G_SCHOOLCODE = "AUXBAN";
                } else if (Constants.type == AuxiliumAngamaly) {
                    AppUtils.G_SCHOOLCODE = "AUXKER";
                } else if (Constants.type == StCharlesTharamangalam) {
                    AppUtils.G_SCHOOLCODE = "SCMTRM";
                } else if (Constants.type == StVincentPallotti) {
                    AppUtils.G_SCHOOLCODE = "SVPSLM";
                } else if (Constants.type == PiusMemorialSchoolPune) {
                    AppUtils.G_SCHOOLCODE = "CSCPMHSWK";
                } else if (Constants.type == HolyCrossMatricVellore) {
                    AppUtils.G_SCHOOLCODE = "HOLYCROSS";
                } else if (Constants.type == DonBoscoMatricTirupattur) {
                    AppUtils.G_SCHOOLCODE = "SSPDBTPT";
                } else if (Constants.type == StJosephConventCoonoor) {
                    AppUtils.G_SCHOOLCODE = "STJOGHSS";
                } else if (Constants.type == DonBoscoCBSEGuntupalli) {
                    AppUtils.G_SCHOOLCODE = "DBEMHSGP";
                } else if (Constants.type == StJosephAcademyHosur) {
                    AppUtils.G_SCHOOLCODE = "STJOSCBSEH";
                } else if (Constants.type == DonBoscoKolathur) {
                    AppUtils.G_SCHOOLCODE = "SSPDBKOLA";
                } else if (Constants.type == BethlehemOoty) {
                    AppUtils.G_SCHOOLCODE = "BEGHSSO";
                } else if (Constants.type == ImaculateCoimbatore) {
                    AppUtils.G_SCHOOLCODE = "IMACULATECBE";
                } else if (Constants.type == ImaculateCBSECoimbatore) {
                    AppUtils.G_SCHOOLCODE = "IMAMARYCMB";
                } else if (Constants.type == DonBoscoAmkachi) {
                    AppUtils.G_SCHOOLCODE = "DBXGAKH";
                } else if (Constants.type == ArulMalarMadurai) {
                    AppUtils.G_SCHOOLCODE = "ARULMALAR";
                } else if (Constants.type == StJohnsMatricGudiyatham) {
                    AppUtils.G_SCHOOLCODE = "JOHNSGDY";
                } else if (Constants.type == StBedesAcademy) {
                    AppUtils.G_SCHOOLCODE = "STBEDESCBSE";
                } else if (Constants.type == DonBoscoSayalgudi) {
                    AppUtils.G_SCHOOLCODE = "DBXSAYALGUDI";
                } else if (Constants.type == DominicSavioSanthome) {
                    AppUtils.G_SCHOOLCODE = "DSMHSSSAN";
                } else if (Constants.type == MontFortChennai) {
                    AppUtils.G_SCHOOLCODE = "MNTCHN";
                } else if (Constants.type == DonBoscoSchoolWyra) {
                    AppUtils.G_SCHOOLCODE = "DBSWYRA";
                } else if (Constants.type == DonBoscoHighSchoolRavulapalem) {
                    AppUtils.G_SCHOOLCODE = "DBSRAVU";
                } else if (Constants.type == DonBoscoMatricPeravallur) {
                    AppUtils.G_SCHOOLCODE = "DBPVALLUR";
                } else if (Constants.type == DonBoscoNalgonda) {
                    AppUtils.G_SCHOOLCODE = "DBSACDYNAL";
                } else if (Constants.type == DominicSavioMatriculationBroadway) {
                    AppUtils.G_SCHOOLCODE = "INMDSMSCBW";
                } else if (Constants.type == DonBoscoSchoolMariapuram) {
                    AppUtils.G_SCHOOLCODE = "INHDBSMA";
                } else if (Constants.type == DonBoscoPrimarySchoolBroadway) {
                    AppUtils.G_SCHOOLCODE = "INMDBPSREFU";
                } else if (Constants.type == KnowMySchoolDemo) {
                    AppUtils.G_SCHOOLCODE = "DEMOSCHOOL1";
                } else if (Constants.type == KnowMySchoolTest) {
                    AppUtils.G_SCHOOLCODE = "SSPTESTONLINE";
                } else if (Constants.type == SAVMatricSchoolVadakkankullam) {
                    AppUtils.G_SCHOOLCODE = "SAVBMAT";
                } else if (Constants.type == SAVSeniorSecSchoolVadakankullam) {
                    AppUtils.G_SCHOOLCODE = "SAVCBSE";
                } else if (Constants.type == stJosephsHrSecSchoolPavunjur) {
                    AppUtils.G_SCHOOLCODE = "SJHSSPVJ";
                } else if (Constants.type == christInternationalSchoolMalur) {
                    AppUtils.G_SCHOOLCODE = "CHRALM";
                } else if (Constants.type == DonBoscoSchoolBaithalangso) {
                    AppUtils.G_SCHOOLCODE = "DBXBAITHALAN";
                } else if (Constants.type == DBSMangalagiri) {
                    AppUtils.G_SCHOOLCODE = "DBSMGALAGIRI";
                } else if (Constants.type == Devagiricmipublicschool) {
                    AppUtils.G_SCHOOLCODE = "DCMIPS";
                } else if (Constants.type == DonBoscoMatricRedhills) {
                    AppUtils.G_SCHOOLCODE = "DBMHSSRED";
                } else if (Constants.type == DonBoscoSchoolPerambur) {
                    AppUtils.G_SCHOOLCODE = "INMDBHSSMDV";
                } else if (Constants.type == AmalaNurseryAndPrimarySchool) {
                    AppUtils.G_SCHOOLCODE = "AMBANPS";
                } else if (Constants.type == StLeonardiMatriculationSchool) {
                    AppUtils.G_SCHOOLCODE = "AMBSTLEON";
                } else if (Constants.type == ChristCMIPublicSchool) {
                    AppUtils.G_SCHOOLCODE = "CHRTCMI";
                }
                else if (Constants.type == SagayaMathaMatricSchool) {
                    AppUtils.G_SCHOOLCODE = "SAGMENN";
                }
                else if (Constants.type == SacredHeartCentralSchool) {
                    AppUtils.G_SCHOOLCODE = "SHCENCS";
                }
                else if (Constants.type == MontfortSathyamangalam) {
                    AppUtils.G_SCHOOLCODE = "MNTCBSE";
                }
                else if (Constants.type == AngelsonEarthSchool) {
                    AppUtils.G_SCHOOLCODE = "AMBANGELS";
                }
                else if (Constants.type == ViswadeepthiCMIPublicSchool) {
                    AppUtils.G_SCHOOLCODE = "VCMIPSADI";
                }
                mPreferences = PreferenceManager.getDefaultSharedPreferences(mActivity);
                SharedPreferences.Editor Editor = mPreferences.edit();
                Editor.putString("Shared_Username", AppUtils.G_USERNAME);
                Editor.putString("Shared_Password", AppUtils.G_PASSWORD);
                Editor.putString("Shared_UserId", AppUtils.G_USERID);
                Editor.putString("Shared_Schoolcode", AppUtils.G_SCHOOLCODE);
                Editor.putString("Shared_ClassId", AppUtils.G_CLASSID);
                Editor.putString("Shared_ClassName", AppUtils.G_CLASS_NAME);
                Editor.putString("Shared_UserImageURL", AppUtils.G_USER_IMAGEURL);
                Editor.putString("Shared_Name", AppUtils.G_NAME);
                Editor.apply();
                mAppUserHelper.deleteAllSchoolEvents();
                mAppUserHelper.deleteAllStudentsInfo();

                //Delete messages before logout
                new AppMessagesHelper(mContext).deleteAllMessages();
                //Delete all Homeworks
                new AppHomeworksHelper(mContext).deleteAllHomeworks();
                //Clear the notifications
                AppUtils.clearNotification(mContext, AppUtils.HOMEWORK_NOTIFICATION_ID);
                AppUtils.clearNotification(mContext, AppUtils.MESSAGE_NOTIFICATION_ID);
                BadgeUtils.getInstance().clearBadge(mContext);
                //Remove the notification tags
                removeNotificationTags();
                startActivity(new Intent(mActivity, ActivityRegistration.class));
                mActivity.finish();
            }
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

    }//End of loadUsers method

    /**
     * This method used to remove all notification tags
     */
    private void removeNotificationTags() {
        if (AppUtils.isOnline(mContext)) {
            JSONObject mJsonObject = new JSONObject();
            try {
                mJsonObject.put("school_code", "");
                mJsonObject.put("student_id", "");
                mJsonObject.put("class_id", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            OneSignal.sendTags(mJsonObject);
        }
    }//End of removeNotificationTags

    /**
     * This method used to set up notification tags
     */
    private void setUpNotificationTags() {
        if (AppUtils.isOnline(mContext)) {
            JSONObject mJsonObject = new JSONObject();
            try {
                mJsonObject.put("school_code", AppUtils.G_SCHOOLCODE);
                mJsonObject.put("student_id", AppUtils.G_USERID);
                mJsonObject.put("class_id", AppUtils.G_CLASSID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            OneSignal.sendTags(mJsonObject);
        }
    }// end of setupNotificationTags


    /**
     * this function is used to set the notification badge count to Messages and Homeworks icon
     */
    private void setNotificationBadge() {
        homePageRunnable = new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    AppMessagesHelper appMessagesHelper = new AppMessagesHelper(mActivity);
                    AppHomeworksHelper appHomeworksHelper = new AppHomeworksHelper(mActivity);
                    String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                    final int unReadCount;
                    if (AppUtils.G_SCHOOLCODE.equalsIgnoreCase("SSPHOLYAN")
                            || AppUtils.G_SCHOOLCODE.equalsIgnoreCase("KLMAUX")
                            || AppUtils.G_SCHOOLCODE.equalsIgnoreCase("SSPDBEGMR")
                            || AppUtils.G_SCHOOLCODE.equalsIgnoreCase("DBEMREXC")
                            || AppUtils.G_SCHOOLCODE.equalsIgnoreCase("SSPDBEGMRPR")) {
                        unReadCount = appMessagesHelper.getUnreadMessagesCountByStudent(AppUtils.G_USERID);
                    } else {
                        unReadCount = appMessagesHelper.getUnreadMessagesCountByDate(AppUtils.G_USERID, CurrentDate + "%");
                    }
                    // get the pendingHomeWorks Count
                    int unReadHomeWorksCount = appHomeworksHelper.getUnReadHomeWorksCount(currentDate);
                    // The homework icon follows the medical records icon when that one is shown
                    if (AppUtils.G_SCHOOLCODE.equalsIgnoreCase("SSPDBEGMR") || AppUtils.G_SCHOOLCODE.equalsIgnoreCase("SBAIHSS")
                            || AppUtils.G_SCHOOLCODE.equalsIgnoreCase("SSPDBEGMRPR") || AppUtils.G_SCHOOLCODE.equalsIgnoreCase("DBHYDCBSE")) {
                        mGridIconsList.get(2).setCount(unReadHomeWorksCount);
                    } else {
                        mGridIconsList.get(1).setCount(unReadHomeWorksCount);
                    }
                    // Message icon count
                    if (mGridAdapter != null && mMessageIcon != null) {
                        mGridAdapter.notifyDataSetChanged();
                        mMessageIcon.setIcon(buildCounterDrawable(unReadCount, R.drawable.ic_message_notification));
                    }
                }
            }
        };
        handler.postDelayed(homePageRunnable, 1500);
    }// End of setNotificationBadge

    /**
     * This method used to build counter drawable
     */
    private Drawable buildCounterDrawable(int count, int backgroundImageId) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.counter_menuitem_layout, null);
        view.setBackgroundResource(backgroundImageId);
        if (count == 0) {
            View countersContainer = view.findViewById(R.id.counterValuePanel);
            countersContainer.setVisibility(View.GONE);
        } else if (count > 10) {
            TextView textView = view.findViewById(R.id.count);
            textView.setText("10+");
        } else {
            TextView textView = view.findViewById(R.id.count);
            textView.setText("" + count);
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return new BitmapDrawable(getResources(), bitmap);
    }// End of buildCounterDrawable


    /**
     * This method used to setup the grid view
     */
    private void setUpGridView() {
        mGridIconsList = new ArrayList<>();
        mGridIconsList.add(new GridIcon(R.drawable.ic_round_item_profile, "Child Info"));
        if (AppUtils.G_SCHOOLCODE.equals("SSPDBEGMR")
                || AppUtils.G_SCHOOLCODE.equals("SBAIHSS") || AppUtils.G_SCHOOLCODE.equals("SSPDBEGMRPR") || AppUtils.G_SCHOOLCODE.equals("DBHYDCBSE")) {
            mGridIconsList.add(new GridIcon(R.drawable.ic_round_item_medical_record, "Medical Records"));
        }
        GridIcon homeWorkIcon = new GridIcon(R.drawable.ic_round_item_homework, "Homework");
        homeWorkIcon.setCount(0);
        mGridIconsList.add(homeWorkIcon);
        if (AppUtils.G_SCHOOLCODE.equals("DBEMREXC") || AppUtils.G_SCHOOLCODE.equals("SBAIHSS") || AppUtils.G_SCHOOLCODE.equals("STBEDESCBSE")) {
            mGridIconsList.add(new GridIcon(R.drawable.ic_round_item_acheivements, "Achievements"));
        }

        if (Constants.type == StGermanBengaluru || AppUtils.G_SCHOOLCODE.equals("KLMAUX")
                || AppUtils.G_SCHOOLCODE.equals("SSPHOLYAN") || AppUtils.G_SCHOOLCODE.equals("OLNSTN")
                || AppUtils.G_SCHOOLCODE.equals("ARULMALAR") || AppUtils.G_SCHOOLCODE.equals("SSPDBKOLA")
                || AppUtils.G_SCHOOLCODE.equals("HANPSTGODE") || AppUtils.G_SCHOOLCODE.equals("SANPSKRG")
                || AppUtils.G_SCHOOLCODE.equals("SJMHSSSA") || AppUtils.G_SCHOOLCODE.equals("DCMIPS")) {
            mGridIconsList.add(new GridIcon(R.drawable.ic_round_item_online_class, "Online Class"));
        }
        if (AppUtils.G_SCHOOLCODE.equals("DBEMREXC") || AppUtils.G_SCHOOLCODE.equals("SBAIHSS")
                || AppUtils.G_SCHOOLCODE.equals("DONBOSCOCN") || AppUtils.G_SCHOOLCODE.equals("STBEDESCBSE")
                || AppUtils.G_SCHOOLCODE.equals("SJMHSSSA") || AppUtils.G_SCHOOLCODE.equals("DBERK")
                || AppUtils.G_SCHOOLCODE.equals("HASCBSE") || AppUtils.G_SCHOOLCODE.equals("IMACULATECBE") || AppUtils.G_SCHOOLCODE.equals("STMARYSCHN")) {

            mGridIconsList.add(new GridIcon(R.drawable.ic_round_item_class_schedule, "Class Schedule"));
            mGridIconsList.add(new GridIcon(R.drawable.ic_round_session_attendance, "Session Attendance"));
        }
        if (!(AppUtils.G_SCHOOLCODE.equals("DBEMREXC"))) {
            mGridIconsList.add(new GridIcon(R.drawable.ic_round_item_attendance, "Attendance"));
        }

        mGridIconsList.add(new GridIcon(R.drawable.ic_round_item_remark, "Remarks"));
        if (!(AppUtils.G_SCHOOLCODE.equals("DBEMREXC"))) {
            mGridIconsList.add(new GridIcon(R.drawable.ic_round_item_class_timetable, "Class Timetable"));
        }

        if (AppUtils.G_SCHOOLCODE.equals("DBEMREXC")) {
            mGridIconsList.add(new GridIcon(R.drawable.ic_round_item_exam_timetable, "Exam Schedule"));
        } else {
            mGridIconsList.add(new GridIcon(R.drawable.ic_round_item_exam_timetable, "Exam Timetable"));
        }
        if (AppUtils.G_SCHOOLCODE.equals("DBEMREXC")) {
            mGridIconsList.add(new GridIcon(R.drawable.ic_round_item_know_your_child, "Know Your Child"));
        }
        if (!(AppUtils.G_SCHOOLCODE.equals("DBEMREXC"))) {
            mGridIconsList.add(new GridIcon(R.drawable.ic_round_item_exam_syllabus, "Exam Syllabus"));
        }
        if (AppUtils.G_SCHOOLCODE.equals("DBEMREXC")) {
            mGridIconsList.add(new GridIcon(R.drawable.ic_round_item_exam_marks_year, "Exam Results"));
        } else {
            mGridIconsList.add(new GridIcon(R.drawable.ic_round_item_exam_marks_year, "All Year Exam Results"));
        }
        if (AppUtils.G_SCHOOLCODE.equals("SEBAPAL")) {
            mGridIconsList.add(new GridIcon(R.drawable.ic_round_item_vanavil, "Vanavil"));
            mGridIconsList.add(new GridIcon(R.drawable.ic_round_item_latest_news, "Latest News"));
        }
        mGridIconsList.add(new GridIcon(R.drawable.ic_round_calendar, "Calendar"));
        if (!AppUtils.G_SCHOOLCODE.equals("SSPDBPNR") && !AppUtils.G_SCHOOLCODE.equals("SSPDBEGMR")
                && !AppUtils.G_SCHOOLCODE.equals("SSPDBEGMRPR") && !AppUtils.G_SCHOOLCODE.equals("SSPDBTPT")
                && !AppUtils.G_SCHOOLCODE.equals("HOLYFCSJ") && !AppUtils.G_SCHOOLCODE.equals("SNMSARCOT")
                && !AppUtils.G_SCHOOLCODE.equals("SEBAPAL") && !AppUtils.G_SCHOOLCODE.equals("DBERK") && !AppUtils.G_SCHOOLCODE.equals("SSPDBAVM")
                && !AppUtils.G_SCHOOLCODE.equals("NIRCDM")) {

            mGridIconsList.add(new GridIcon(R.drawable.ic_round_item_leave_request, "Leave Request"));
        }
        if (!(AppUtils.G_SCHOOLCODE.equals("SEBAPAL"))) {
            mGridIconsList.add(new GridIcon(R.drawable.ic_round_item_gallery, "Gallery"));
        }
        mGridIconsList.add(new GridIcon(R.drawable.ic_round_item_notification_class, "Notification"));
        if (AppUtils.G_SCHOOLCODE.equals("AUXBAN")) {
            mGridIconsList.add(new GridIcon(R.drawable.ic_round_item_circular, "Holiday Activities"));
        }
        mGridIconsList.add(new GridIcon(R.drawable.ic_round_item_circular, "Circular"));
        if (Constants.type != StMarysSchoolBroadway && Constants.type != DonBoscoPrimaryEgmore
                && Constants.type != DonBoscoExcellenceChennai && Constants.type != DonBoscoSchoolEgmore
                && Constants.type != SAVMatricSchoolVadakkankullam && Constants.type != AmalaNurseryAndPrimarySchool) {

            if (AppUtils.G_PAYMENT_TYPE.equalsIgnoreCase("0") || AppUtils.G_PAYMENT_TYPE.equalsIgnoreCase("1")) {
                mGridIconsList.add(new GridIcon(R.drawable.ic_round_item_payment, "Payment"));
            }
        }

        if (!(AppUtils.G_SCHOOLCODE.equals("DBEMREXC")) && Constants.type != StJosephSalem
                && Constants.type != StMarysSchoolBroadway && Constants.type !=WisdomMontfortSchoolBengaluru
                && Constants.type != SAVMatricSchoolVadakkankullam && Constants.type != AmalaNurseryAndPrimarySchool) {
            mGridIconsList.add(new GridIcon(R.drawable.ic_round_item_fee_receipt, "Fee Receipt"));
        }

        mGridAdapter = new GridAdapter(this, mGridIconsList);
        mGridAdapter.setImageURL(AppUtils.G_USER_IMAGEURL);
        mGridView.setAdapter(mGridAdapter);
    }// End of setUpgridView

    /**
     * This method used to go to home works fragment
     */
    private void GotoHomeWorksFragment() {
        TAG = "GotoHomeWorksFragment";
        Log.d(MODULE, TAG);
        try {
            FRAGMENT_TITLE = "HomeWorks";
            FragmentHomeworks mFragmentHomeworks;
            mFragmentHomeworks = new FragmentHomeworks();
            FragmentTransaction ft = mManager.beginTransaction();
            ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.popup_enter, R.anim.popup_exit);
            ft.replace(R.id.content_frame, mFragmentHomeworks, FRAGMENT_TITLE);
            ft.addToBackStack(FRAGMENT_TITLE);
            ft.commit();

        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        } catch (OutOfMemoryError o) {
            o.printStackTrace();
        }
    }// End of GotoHomeWorksFragment

    /**
     * This method used to go to voice messages
     */
    private void GotoVoiceMessagesFragment() {
        TAG = "GotoVoiceMessagesFragment";
        Log.d(MODULE, TAG);
        try {
            FRAGMENT_TITLE = "Voice Messages";
            FragmentVoiceMessages mFragmentVoiceMessages;
            mFragmentVoiceMessages = new FragmentVoiceMessages();
            FragmentTransaction ft = mManager.beginTransaction();
            ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.popup_enter, R.anim.popup_exit);
            ft.replace(R.id.content_frame, mFragmentVoiceMessages, FRAGMENT_TITLE);
            ft.addToBackStack(FRAGMENT_TITLE);
            ft.commit();

        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        } catch (OutOfMemoryError o) {
            o.printStackTrace();
        }
    }// End of GotoVoiceMessagesFragment


    /**
     * This method used to go to online session attendance
     */
    private void GotoOnlineSessionAttendanceFragment() {
        TAG = "GotoOnlineSessionAttendanceFragment";
        Log.d(MODULE, TAG);
        try {
            FRAGMENT_TITLE = "Online Session Attendance";
            FragmentOnlineSessionAttendance mFragment = new FragmentOnlineSessionAttendance();
            FragmentTransaction ft = mManager.beginTransaction();
            ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.popup_enter, R.anim.popup_exit);
            ft.replace(R.id.content_frame, mFragment, FRAGMENT_TITLE);
            ft.addToBackStack(FRAGMENT_TITLE);
            ft.commit();

        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        } catch (OutOfMemoryError o) {
            o.printStackTrace();
        }
    }// End of GotoOnlineSessionAttendanceFragment




    /**
     * This method used to go to online classes
     */
    private void GotoOnlineClassesFragment() {
        TAG = "GotoHomeWorksFragment";
        Log.d(MODULE, TAG);
        try {
            FRAGMENT_TITLE = "HomeWorks";
            if (AppUtils.G_SCHOOLCODE.equals("OLNSTN")) {
                String url = "https://lms.example/autologin.php?username=" + Uri.encode(MoodleUtils.MOODLE_USER_NAME) + "&password=" + Uri.encode(MoodleUtils.MOODLE_PASSWORD);
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } else {
                FragmentViewOnlineClasses mFragment = new FragmentViewOnlineClasses();
                FragmentTransaction ft = mManager.beginTransaction();
                ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.popup_enter, R.anim.popup_exit);
                ft.replace(R.id.content_frame, mFragment, FRAGMENT_TITLE);
                ft.addToBackStack(FRAGMENT_TITLE);
                ft.commit();
            }

        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        } catch (OutOfMemoryError o) {
            o.printStackTrace();
        }
    }// End of GotoOnlineClassesFragment

    /**
     * This method used to go to Achievements
     */
    private void GotoAchievementsFragment() {
        TAG = "GotoAchievementsFragment";
        Log.d(MODULE, TAG);
        try {
            FRAGMENT_TITLE = "Achievements";
            FragmentViewAchievements mFragment = new FragmentViewAchievements();
            FragmentTransaction ft = mManager.beginTransaction();
            ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.popup_enter, R.anim.popup_exit);
            ft.replace(R.id.content_frame, mFragment, FRAGMENT_TITLE);
            ft.addToBackStack(FRAGMENT_TITLE);
            ft.commit();
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        } catch (OutOfMemoryError o) {
            o.printStackTrace();
        }
    }// End of Achievements Fragment

    /**
     * This method used to go to Session Schedules
     */
    private void GotoSessionSchedulesFragment() {
        TAG = "GotoSessionSchedulesFragment";
        Log.d(MODULE, TAG);
        try {
            FRAGMENT_TITLE = "Session Schedules";
            FragmentSessionSchedules mFragment = new FragmentSessionSchedules();
            FragmentTransaction ft = mManager.beginTransaction();
            ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.popup_enter, R.anim.popup_exit);
            ft.replace(R.id.content_frame, mFragment, FRAGMENT_TITLE);
            ft.addToBackStack(FRAGMENT_TITLE);
            ft.commit();
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        } catch (OutOfMemoryError o) {
            o.printStackTrace();
        }
    }// End of GotoSessionSchedulesFragment

    /**
     * This method used to go to child info fragment
     */
    private void GotoChildInfoFragment() {
        TAG = "GotoChildInfoFragment";
        Log.d(MODULE, TAG);
        try {
            FRAGMENT_TITLE = "Child Info";
            FragmentChildInfo mFragment = new FragmentChildInfo();
            FragmentTransaction ft = mManager.beginTransaction();
            ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.popup_enter, R.anim.popup_exit);
            ft.replace(R.id.content_frame, mFragment, FRAGMENT_TITLE);
            ft.addToBackStack(FRAGMENT_TITLE);
            ft.commit();

        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        } catch (OutOfMemoryError o) {
            o.printStackTrace();
        }
    }// End of GotoChildInfoFragment


    /**
     * This method used to go to message activity
     */
    private void GotoMessagesFragment() {
        TAG = "GotoMessagesFragment";
        Log.d(MODULE, TAG);
        Intent intent = new Intent(mContext, ActivityMessagesHoly.class);
        intent.putExtra("FromActivity", "Yes");
        startActivity(intent);
    }// end of GotoMessagesFragment

    /**
     * This method used to go to time table fragment
     */
    private void GotoTimeTableFragment() {
        TAG = "GotoTimeTableFragment";
        Log.d(MODULE, TAG);
        try {
            FRAGMENT_TITLE = "Timetable";
            FragmentTimetable mFragment = new FragmentTimetable();
            FragmentTransaction ft = mManager.beginTransaction();
            ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.popup_enter, R.anim.popup_exit);
            ft.replace(R.id.content_frame, mFragment, FRAGMENT_TITLE);
            ft.addToBackStack(FRAGMENT_TITLE);
            ft.commit();
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        } catch (OutOfMemoryError o) {
            o.printStackTrace();
        }
    }// End of GotoTimeTableFragment

    /**
     * This method used to go to exam time table fragment
     */
    private void GotoExamTimeTableFragment() {
        TAG = "GotoTimeTableFragment";
        Log.d(MODULE, TAG);
        try {
            FRAGMENT_TITLE = "Exam Timetable";
            FragmentExamTimetable mFragment = new FragmentExamTimetable();
            FragmentTransaction ft = mManager.beginTransaction();
            ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.popup_enter, R.anim.popup_exit);
            ft.replace(R.id.content_frame, mFragment, FRAGMENT_TITLE);
            ft.addToBackStack(FRAGMENT_TITLE);
            ft.commit();
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        } catch (OutOfMemoryError o) {
            o.printStackTrace();
        }
    }// End of GotoExamTimeTableFragment


    /**
     * This method used to go to exam marks
     */
    private void GotoExamMarksFragment() {
        TAG = "GotoExamMarksFragment";
        Log.d(MODULE, TAG);
        try {
            FRAGMENT_TITLE = "Exam Marks";
            FragmentExamMarks mFragment = new FragmentExamMarks();
            FragmentTransaction ft = mManager.beginTransaction();
            ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.popup_enter, R.anim.popup_exit);
            ft.replace(R.id.content_frame, mFragment, FRAGMENT_TITLE);
            ft.addToBackStack(FRAGMENT_TITLE);
            ft.commit();
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        } catch (OutOfMemoryError o) {
            o.printStackTrace();
        }
    }// End of GotoExamMarksFragment

    /**
     * This method used to open exam marks year wise
     */
    private void GotoExamMarksYearWiseFragment() {
        TAG = "GotoExamMarksFragmentYear";
        Log.d(MODULE, TAG);
        try {
            FRAGMENT_TITLE = "Year Exam Marks";
            FragmentExamMarksNew mFragment = new FragmentExamMarksNew();
            FragmentTransaction ft = mManager.beginTransaction();
            ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.popup_enter, R.anim.popup_exit);
            ft.replace(R.id.content_frame, mFragment, FRAGMENT_TITLE);
            ft.addToBackStack(FRAGMENT_TITLE);
            ft.commit();
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        } catch (OutOfMemoryError o) {
            o.printStackTrace();
        }
    }// End of GotoExamMarksYearWiseFragment

    /**
     * This method used to go to report card
     */
    private void GotoReportCardFragment() {
        TAG = "GotoReportCardFragment";
        Log.d(MODULE, TAG);
        try {
            FRAGMENT_TITLE = "Report Card";
            FragmentViewReportCard mFragment = new FragmentViewReportCard();
            FragmentTransaction ft = mManager.beginTransaction();
            ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.popup_enter, R.anim.popup_exit);
            ft.replace(R.id.content_frame, mFragment, FRAGMENT_TITLE);
            ft.addToBackStack(FRAGMENT_TITLE);
            ft.commit();
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        } catch (OutOfMemoryError o) {
            o.printStackTrace();
        }
    }// End of GotoReportCardFragment

    /**
     * This method used to go to exam syllabus
     */
    private void GotoExamSyllabusFragment() {
        TAG = "GotoExamSyllabus";
        Log.d(MODULE, TAG);
        try {
            FRAGMENT_TITLE = "Exam Syllabus";
            FragmentExamSyllabus mFragment = new FragmentExamSyllabus();
            FragmentTransaction ft = mManager.beginTransaction();
            ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.popup_enter, R.anim.popup_exit);
            ft.replace(R.id.content_frame, mFragment, FRAGMENT_TITLE);
            ft.addToBackStack(FRAGMENT_TITLE);
            ft.commit();
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        } catch (OutOfMemoryError o) {
            o.printStackTrace();
        }
    }// End of GotoExamSyllabusFragment

    /**
     * This method used to go to remarks
     */
    private void GotoRemarks() {
        TAG = "GotoRemarks";
        Log.d(MODULE, TAG);
        try {
            FRAGMENT_TITLE = "Remarks";
            FragmentRemarks mFragment = new FragmentRemarks();
            FragmentTransaction ft = mManager.beginTransaction();
            ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.popup_enter, R.anim.popup_exit);
            ft.replace(R.id.content_frame, mFragment, FRAGMENT_TITLE);
            ft.addToBackStack(FRAGMENT_TITLE);
            ft.commit();
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        } catch (OutOfMemoryError o) {
            o.printStackTrace();
        }
    }// End of GotoRemarks

    /**
     * This method used to go to attendance
     */
    private void GotoAttendanceFragment() {
        TAG = "GotoAttendanceFragment";
        Log.d(MODULE, TAG);
        try {
            FRAGMENT_TITLE = "Attendance";
            FragmentAttendance mFragment = new FragmentAttendance();
            FragmentTransaction ft = mManager.beginTransaction();
            ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.popup_enter, R.anim.popup_exit);
            ft.replace(R.id.content_frame, mFragment, FRAGMENT_TITLE);
            ft.addToBackStack(FRAGMENT_TITLE);
            ft.commit();
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        } catch (OutOfMemoryError o) {
            o.printStackTrace();
        }
    }// End of GotoAttendanceFragment

    /**
     * This method used to go to Know my child
     */
    private void GotoKnowMyChildFragment() {
        TAG = "GotoKnowMyChildFragment";
        Log.d(MODULE, TAG);
        try {
            FRAGMENT_TITLE = "Know My Child";
            FragmentKnowMyChild mFragment = new FragmentKnowMyChild();
            FragmentTransaction ft = mManager.beginTransaction();
            ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.popup_enter, R.anim.popup_exit);
            ft.replace(R.id.content_frame, mFragment, FRAGMENT_TITLE);
            ft.addToBackStack(FRAGMENT_TITLE);
            ft.commit();
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        } catch (OutOfMemoryError o) {
            o.printStackTrace();
        }
    }// End of GotoKnowMyChildFragment

    /**
     * This method used to go to vanavil
     */
    private void GotoVanavilFragment() {
        TAG = "GotoVanavilFragment";
        Log.d(MODULE, TAG);
        try {
            FRAGMENT_TITLE = "Vanavil";
            FragmentVanavilHome mFragment = new FragmentVanavilHome();
            FragmentTransaction ft = mManager.beginTransaction();
            ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.popup_enter, R.anim.popup_exit);
            ft.replace(R.id.content_frame, mFragment, FRAGMENT_TITLE);
            ft.addToBackStack(FRAGMENT_TITLE);
            ft.commit();
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        } catch (OutOfMemoryError o) {
            o.printStackTrace();
        }
    }// End of GotoVanavilFragment


    /**
     * This method used to go to latest news
     */
    private void GotoLatestNewsFragment() {
        TAG = "GotoLatestNewsFragment";
        Log.d(MODULE, TAG);
        try {
            FRAGMENT_TITLE = "Latest News";
            FragmentLatestNews mFragment = new FragmentLatestNews();
            FragmentTransaction ft = mManager.beginTransaction();
            ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.popup_enter, R.anim.popup_exit);
            ft.replace(R.id.content_frame, mFragment, FRAGMENT_TITLE);
            ft.addToBackStack(FRAGMENT_TITLE);
            ft.commit();
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        } catch (OutOfMemoryError o) {
            o.printStackTrace();
        }
    }// End of GotoLatestNewsFragment

    /**
     * This method used to open the calendar
     */
    private void GotoEventsFragment() {
        TAG = "GotoEventsFragment";
        Log.d(MODULE, TAG);
        startActivity(new Intent(getContext(), ActivityCalendar.class));
    }// End of GotoEventsFragment


    private void gotoTwoWayMessagesActivity() {
        TAG = "GotoEventsFragment";
        Log.d(MODULE, TAG);
        startActivity(new Intent(getContext(), TwoWayMessagesActivity.class));
    }// End of gotoTwoWayMessagesActivity


    /**
     * This method used to open notification activity
     */
    private void GotoNotificationActivity() {
        TAG = "GotoNotificationActivity";
        Log.d(MODULE, TAG);
        Intent intent = new Intent(mContext, ActivityNotifications.class);
        intent.putExtra("FromActivity", "Yes");
        startActivity(intent);
    }// End of GotoNotificationActivity


    /**
     * This method used to open leave request
     */
    private void GotoLeaveRequestFragment() {
        TAG = "GotoLeaveRequestFragment";
        Log.d(MODULE, TAG);
        try {
            FRAGMENT_TITLE = "Leave Request";
            FragmentLeaveRequest mFragment = new FragmentLeaveRequest();
            FragmentTransaction ft = mManager.beginTransaction();
            ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.popup_enter, R.anim.popup_exit);
            ft.replace(R.id.content_frame, mFragment, FRAGMENT_TITLE);
            ft.addToBackStack(FRAGMENT_TITLE);
            ft.commit();
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        } catch (OutOfMemoryError o) {
            o.printStackTrace();
        }
    }// End of GotoLeaveRequestFragment

    /**
     * This method used to go to moodle course fragment
     */
    private void GotoMoodleCourseFragment() {
        TAG = "GotoMoodleCourseFragment";
        Log.d(MODULE, TAG);
        try {
            FRAGMENT_TITLE = "Subjects";
            FragmentCourseList mFragment = new FragmentCourseList();
            FragmentTransaction ft = mManager.beginTransaction();
            ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.popup_enter, R.anim.popup_exit);
            ft.replace(R.id.content_frame, mFragment, FRAGMENT_TITLE);
            ft.addToBackStack(FRAGMENT_TITLE);
            ft.commit();
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        } catch (OutOfMemoryError o) {
            o.printStackTrace();
        }
    }// End of GotoMoodleCourseFragment

    /**
     * This method used to go to circular fragment
     */
    private void GotoCircularsFragment() {
        TAG = "GotoCircularsFragment";
        Log.d(MODULE, TAG);
        try {
            FRAGMENT_TITLE = "Circulars";
            Bundle args = new Bundle();
            args.putBoolean("is_from_dashboard", true);
            FragmentCirculars mFragment = new FragmentCirculars();
            mFragment.setArguments(args);
            FragmentTransaction ft = mManager.beginTransaction();
            ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.popup_enter, R.anim.popup_exit);
            ft.replace(R.id.content_frame, mFragment, FRAGMENT_TITLE);
            ft.addToBackStack(FRAGMENT_TITLE);
            ft.commit();
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        } catch (OutOfMemoryError o) {
            o.printStackTrace();
        }
    }// End of GotoCircularsFragment

    /**
     * This method used to go to gallery fragment
     */
    private void GotoGalleryFragment() {
        TAG = "GotoGalleryFragment";
        Log.d(MODULE, TAG);
        try {
            FRAGMENT_TITLE = "Gallery";
            Bundle args = new Bundle();
            args.putBoolean("is_from_dashboard", true);
            FragmentGallery mFragment = new FragmentGallery();
            mFragment.setArguments(args);
            FragmentTransaction ft = mManager.beginTransaction();
            ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.popup_enter, R.anim.popup_exit);
            ft.replace(R.id.content_frame, mFragment, FRAGMENT_TITLE);
            ft.addToBackStack(FRAGMENT_TITLE);
            ft.commit();
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        } catch (OutOfMemoryError o) {
            o.printStackTrace();
        }
    }// End of GotoGalleryFragment

    /**
     * This method used to open medical records fragment
     */
    private void GotoMedicalRecordsFragment() {
        TAG = "GotoMedicalRecordsFragment";
        Log.d(MODULE, TAG);
        try {
            FRAGMENT_TITLE = "Medical Records";
            Bundle args = new Bundle();
            args.putBoolean("is_from_dashboard", true);
            FragmentMedicalRecords mFragment = new FragmentMedicalRecords();
            mFragment.setArguments(args);
            FragmentTransaction ft = mManager.beginTransaction();
            ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.popup_enter, R.anim.popup_exit);
            ft.replace(R.id.content_frame, mFragment, FRAGMENT_TITLE);
            ft.addToBackStack(FRAGMENT_TITLE);
            ft.commit();
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        } catch (OutOfMemoryError o) {
            o.printStackTrace();
        }
    }// End of GotoMedicalRecordsFragment

    /**
     * This method used to go to Fee Receipt Fragment
     */
    private void GotoFeeReceiptFragment() {
        TAG = "GotoFeeReceiptFragment";
        Log.d(MODULE, TAG);
        try {
            FRAGMENT_TITLE = "Fee Receipt";
            FragmentFeeReceipt mFragment = new FragmentFeeReceipt();
            FragmentTransaction ft = mManager.beginTransaction();
            ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.popup_enter, R.anim.popup_exit);
            ft.replace(R.id.content_frame, mFragment, FRAGMENT_TITLE);
            ft.addToBackStack(FRAGMENT_TITLE);
            ft.commit();
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        } catch (OutOfMemoryError o) {
            o.printStackTrace();
        }
    }// End of GotoFeeReceiptFragment


    /**
     * This method used to go to payment activity
     */
    private void GotoPayment() {
        if (Constants.type == HolyAngelSalem) {
            startActivity(new Intent(mContext, ActivityPaymentWebPage.class));
            return;
        } else if (Constants.type == HolyAngelMetricSalem) {
            startActivity(new Intent(mContext, ActivityPaymentWebPage.class));
            return;
        } else if (Constants.type == StJosephSalem) {
            startActivity(new Intent(mContext, PaymentTermActivity.class));
            return;
        } else if (Constants.type == DonBoscoSchoolCoimbatore) {
            startActivity(new Intent(mContext, ActivityAtomPayment.class));
            return;
        } else if (Constants.type == WisdomMontfortSchoolBengaluru) {
            startActivity(new Intent(mContext, ActivityPaymentWebPage.class));
            return;
        }

        switch (AppUtils.G_PAYMENT_PROVIDER) {
            case "1":
                startActivity(new Intent(mContext, ActivityPayUPayment.class));
                break;
            case "3":
                startActivity(new Intent(mContext, ActivityAtomPayment.class));
                break;
            case "4":
                startActivity(new Intent(mContext, ActivityRazorPayment.class));
                break;
            default:
                startActivity(new Intent(mContext, ActivityCommonPayment.class));
                break;
        }
    }// end of GotoPayment

    /**
     * This method used to go to payment activity
     */
    private void GotoPaymentActivity() {
        if (Constants.type == KnowMySchool) {
            if (AppUtils.G_HAS_PENDING_PAYMENT.equalsIgnoreCase("1")) {
                startActivity(new Intent(mContext, ActivityPayUPayment.class));
            } else {
                AppUtils.showSnackBar(getView(), "No payments are pending..!");
            }
        } else if (Constants.type == DBBandlaguda) {
            if (AppUtils.G_PAYMENT_TYPE.equalsIgnoreCase("1")) {
                if (AppUtils.G_HAS_PENDING_PAYMENT.equalsIgnoreCase("1")) {
                    startActivity(new Intent(mContext, ActivityPayUPayment.class));
                } else {
                    AppUtils.showSnackBar(getView(), "No payments are pending..!");
                }
            } else {
                AppUtils.showSnackBar(getView(), "Online payment option has been disabled");
            }
        } else if (Constants.type == MontfortGuwahati) {
            if (AppUtils.G_PAYMENT_TYPE.equalsIgnoreCase("1")) {
                if (AppUtils.G_HAS_PENDING_PAYMENT.equalsIgnoreCase("1")) {
                    startActivity(new Intent(mContext, ActivityPayUPayment.class));
                } else {
                    AppUtils.showSnackBar(getView(), "No payments are pending..!");
                }
            } else {
                AppUtils.showSnackBar(getView(), "Online payment option has been disabled");
            }
        } else if (Constants.type == MontfortAgartala) {
            if (AppUtils.G_PAYMENT_TYPE.equalsIgnoreCase("1")) {
                if (AppUtils.G_HAS_PENDING_PAYMENT.equalsIgnoreCase("1")) {
                    startActivity(new Intent(mContext, ActivityAtomPayment.class));
                } else {
                    AppUtils.showSnackBar(getView(), "No payments are pending..!");
                }
            } else {
                AppUtils.showSnackBar(getView(), "Online payment option has been disabled");
            }
        } else if (Constants.type == StSebastianMatricPallavarm) {
            startActivity(new Intent(mContext, ActivityAtomPayment.class));
        } else if (Constants.type == DonBoscoSchoolGuntupalli) {
            if (AppUtils.G_PAYMENT_TYPE.equalsIgnoreCase("1")) {
                if (AppUtils.G_HAS_PENDING_PAYMENT.equalsIgnoreCase("1")) {
                    startActivity(new Intent(mContext, ActivityAtomPayment.class));
                } else {
                    AppUtils.showSnackBar(getView(), "No payments are pending..!");
                }
            } else {
                AppUtils.showSnackBar(getView(), "Online payment option has been disabled");
            }
        } else if (Constants.type == DonBoscoGunadala) {
            if (AppUtils.G_PAYMENT_TYPE.equalsIgnoreCase("1")) {
                if (AppUtils.G_HAS_PENDING_PAYMENT.equalsIgnoreCase("1")) {
                    startActivity(new Intent(mContext, ActivityAtomPayment.class));
                } else {
                    AppUtils.showSnackBar(getView(), "No payments are pending..!");
                }
            } else {
                AppUtils.showSnackBar(getView(), "Online payment option has been disabled");
            }
        } else if (Constants.type == ShanthinikethanSchoolArcot) {
            startActivity(new Intent(mContext, ActivityAtomPayment.class));
        } else if (Constants.type == HolyFamilySchoolNagari) {
            if (AppUtils.G_PAYMENT_TYPE.equalsIgnoreCase("1")) {
                if (AppUtils.G_HAS_PENDING_PAYMENT.equalsIgnoreCase("1")) {
                    startActivity(new Intent(mContext, ActivityAtomPayment.class));
                } else {
                    AppUtils.showSnackBar(getView(), "No payments are pending..!");
                }
            } else {
                AppUtils.showSnackBar(getView(), "Online payment option has been disabled");
            }
        } else if (Constants.type == NazarethSchoolOoty) {
            if (AppUtils.G_PAYMENT_TYPE.equalsIgnoreCase("1")) {
                if (AppUtils.G_HAS_PENDING_PAYMENT.equalsIgnoreCase("1")) {
                    startActivity(new Intent(mContext, ActivityAtomPayment.class));
                } else {
                    AppUtils.showSnackBar(getView(), "No payments are pending..!");
                }
            } else {
                AppUtils.showSnackBar(getView(), "Online payment option has been disabled");
            }
        } else if (Constants.type == DonBoscoSchoolHerma) {
            if (AppUtils.G_PAYMENT_TYPE.equalsIgnoreCase("1")) {
                if (AppUtils.G_HAS_PENDING_PAYMENT.equalsIgnoreCase("1")) {
                    startActivity(new Intent(mContext, ActivityAtomPayment.class));
                } else {
                    AppUtils.showSnackBar(getView(), "No payments are pending..!");
                }
            } else {
                AppUtils.showSnackBar(getView(), "Online payment option has been disabled");
            }
        } else if (Constants.type == StGermanBengaluru) {
            if (AppUtils.G_PAYMENT_TYPE.equalsIgnoreCase("1")) {
                if (AppUtils.G_HAS_PENDING_PAYMENT.equalsIgnoreCase("1")) {
                    startActivity(new Intent(mContext, ActivityRazorPayment.class));
                } else {
                    AppUtils.showSnackBar(getView(), "No payments are pending..!");
                }
            } else {
                AppUtils.showSnackBar(getView(), "Online payment option has been disabled");
            }
        } else if (Constants.type == HolyAngelSalem) {
            startActivity(new Intent(mContext, ActivityPaymentWebPage.class));
        } else if (Constants.type == HolyAngelMetricSalem) {
            startActivity(new Intent(mContext, ActivityPaymentWebPage.class));
        } else if (Constants.type == StJosephSalem) {
            startActivity(new Intent(mContext, PaymentTermActivity.class));
        } else if (Constants.type == StClaretEMNarasannapeta) {
            startActivity(new Intent(mContext, ActivityPaymentWebPage.class));
        } else if (Constants.type == SacredHeartPUCollege) {
            startActivity(new Intent(mContext, ActivityPaymentWebPage.class));
        } else if (Constants.type == EbenezerMatHrSecSchoolKorattur) {
            startActivity(new Intent(mContext, ActivityPaymentWebPage.class));
        } else if (Constants.type == DonBoscoDimapur) {
            startActivity(new Intent(mContext, ActivityPaymentWebPage.class));
        } else if (Constants.type == DonBoscoSchoolCoimbatore) {
            startActivity(new Intent(mContext, ActivityAtomPayment.class));
        }
    }// end of GotoPaymentActivity

    private void hideKeyBoard() {
        TAG = "hideKeyBoard";
        Log.d(MODULE, TAG);
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    /**
     * This method is used to load Users
     */
    private void loadItems() {
        TAG = "loadItems";
        Log.d(MODULE, TAG);
        appUserHelper = new AppUserHelper(mContext);
        ArrayList<UserClass> storedUsers = appUserHelper.getAllUsersDetail();
        if (storedUsers != null && storedUsers.size() > 1) {
            mFAB_Child.show();
            setChildPickerUsers(storedUsers);
        } else {
            mFAB_Child.hide();
        }
    }// End of loardItems

    /**
     * This method is used to show Users List Popup
     */
    private void ShowUserListPopup() {
        hideKeyBoard();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Child").setSingleChoiceItems(strUsers, AppUtils.G_DEFAULT_USER, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int pos) {
                        // pos is the index of the selected item
                        AppUtils.G_DEFAULT_USER = pos;
                    }
                }).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (objCurrentUserClasses != null) {
                            MoodleUtils.clearMoodlePreferences(mContext);
                            for (UserClass uc : objCurrentUserClasses) {
                                if (uc.getName().equals(strUsers[AppUtils.G_DEFAULT_USER])) {
                                    AppUtils.G_USERID = uc.getUserId();
                                    AppUtils.G_USERNAME = uc.getUsername();
                                    AppUtils.G_ADMISSION_NO = uc.getAdmissionNumber();
                                    AppUtils.G_CLASSID = uc.getClassId();
                                    AppUtils.G_CLASS_NAME = uc.getClassNumber();
                                    AppUtils.G_PASSWORD = uc.getPassword();
                                    AppUtils.G_USER_IMAGEURL = uc.getUserImageUrl();
                                    AppUtils.G_NAME = uc.getName();
                                    AppUtils.G_PAYMENT_TYPE = uc.getPaymentType();
                                    AppUtils.G_PAYMENT_PROVIDER = uc.getPaymentProvider();
                                    AppUtils.G_HAS_PENDING_PAYMENT = uc.getHasPaymentPending();
                                    AppUtils.G_PAYMENT_HISTORY = uc.getPaymentHistory();
                                    AppUtils.G_ALLOW_PARTIAL_PAYMENT = uc.getAllowPartialPayment();
                                    AppUtils.G_SCHOOL_WEBSITE = uc.getSchoolWebSite();

                                    // Moodle credentials
                                    MoodleUtils.MOODLE_USER_NAME = uc.getMoodleUsername();
                                    MoodleUtils.MOODLE_PASSWORD = uc.getMoodlePassword();

                                    Log.e(MODULE, TAG + " UserID : " + AppUtils.G_USERID);
                                    Log.e(MODULE, TAG + " Username : " + AppUtils.G_USERNAME);

                                    mPreferences = PreferenceManager.getDefaultSharedPreferences(mActivity);
                                    SharedPreferences.Editor mEditor = mPreferences.edit();
                                    mEditor.putString("Shared_Username", AppUtils.G_USERNAME);
                                    mEditor.putString("Shared_AdmissionNo", AppUtils.G_ADMISSION_NO);
                                    mEditor.putString("Shared_Name", AppUtils.G_NAME);
                                    mEditor.putString("Shared_Password", AppUtils.G_PASSWORD);
                                    mEditor.putString("Shared_UserId", AppUtils.G_USERID);
                                    mEditor.putString("Shared_Schoolcode", AppUtils.G_SCHOOLCODE);
                                    mEditor.putString("Shared_ClassId", AppUtils.G_CLASSID);
                                    mEditor.putString("Shared_ClassName", AppUtils.G_CLASS_NAME);
                                    mEditor.putString("Shared_UserImageURL", AppUtils.G_USER_IMAGEURL);
                                    mEditor.putString("Shared_user_pos", "" + AppUtils.G_DEFAULT_USER);
                                    mEditor.putString("Shared_user_payment", AppUtils.G_PAYMENT_TYPE);
                                    mEditor.putString("Shared_payment_history", AppUtils.G_PAYMENT_HISTORY);
                                    mEditor.putString("Shared_payment_provider", "" + AppUtils.G_PAYMENT_PROVIDER);
                                    mEditor.putString("Shared_partial_payment", AppUtils.G_ALLOW_PARTIAL_PAYMENT);
                                    mEditor.putString("Shared_user_HasPayment", "" + AppUtils.G_HAS_PENDING_PAYMENT);
                                    mEditor.putString("Shared_school_website", "" + AppUtils.G_SCHOOL_WEBSITE);
                                    mEditor.putString(MoodleUtils.KEY_USER_NAME, MoodleUtils.MOODLE_USER_NAME);
                                    mEditor.putString(MoodleUtils.KEY_PASSWORD, MoodleUtils.MOODLE_PASSWORD);
                                    mEditor.apply();
                                }
                            }
                            //Refresh the adapter
                            setUpGridView();
                            setUpNotificationTags();
                        }
                    }//End of OnClick
                }
        );
        builder.show();
    }// End of ShowUserListPopup()


    //Interface Methods
    @Override
    public void onStudentsLoaded(boolean IsSuccess, ArrayList<Student> lstTemp, int result) {
        TAG = "onStudentsLoaded";
        Log.d(MODULE, TAG);
        if (IsSuccess && result == 1) {
            Log.d(MODULE, TAG + "Successfully loaded the Students List");
            LoadStudents(lstTemp);
        } else if (result == 2) {
            Log.d(MODULE, TAG + " Successfully loaded the Students but size is");
        } else if (result == 3 || result == 4) {
            Toast.makeText(mContext, " Turn on your network connection.", Toast.LENGTH_SHORT).show();
        } else if (result == 5 || result == 6) {
            Toast.makeText(mContext, " Sorry, could not load Students.", Toast.LENGTH_SHORT).show();
        }
    }// End of StudentsListener

    /**
     * this method is used to load students
     */
    private void LoadStudents(ArrayList<Student> lstTemp) {
        TAG = "LoadStudents";
        Log.d(MODULE, TAG);
        if (lstTemp != null) {
            try {
                if (lstTemp.size() > 0) {
                    strStudents = new String[lstStudents.size()];
                    for (int i = 0; i < lstTemp.size(); i++) {
                        strStudents[i] = lstStudents.get(i).getName();
                    }
                }
            } catch (Exception | OutOfMemoryError e) {
                Log.e(MODULE, TAG + ", Exception Occurs " + e);
            }
        }
    }// end of loadstudents

    /**
     * This method used to load the users
     */
    private void setChildPickerUsers(ArrayList<UserClass> storedUsers) {
        TAG = "LoadUsers";
        Log.d(MODULE, TAG);
        objCurrentUserClasses = storedUsers;
        if (storedUsers != null) {
            try {
                if (storedUsers.size() > 0) {
                    strUsers = new String[objCurrentUserClasses.size()];
                    for (int i = 0; i < storedUsers.size(); i++) {
                        strUsers[i] = objCurrentUserClasses.get(i).getName();
                    }
                }
            } catch (Exception e) {
                Log.e(MODULE, TAG + ", Exception Occurs " + e);
            } catch (OutOfMemoryError o) {
                o.printStackTrace();
            }
        }
    }//End of setChildPickerUsers(



    private void showLoadingDialog(Context context) {
        mDialog = AppUtils.progressDialog(context);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }// end of showLoadingDialog

    private void cancelLoadingDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }// End of cancelLoadingDialog



}// End of Class
