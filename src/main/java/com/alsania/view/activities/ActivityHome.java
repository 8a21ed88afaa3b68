/*
 * Runs the main signed-in screen: a navigation drawer whose items swap fragments into the content
 * frame, with a dashboard loaded at start-up. onCreate applies the stored theme before
 * super.onCreate, builds the toolbar, runs initUI to set up the menu and commit the dashboard,
 * then calls pushNotifcationNav, which may put a screen on top of it or hand off to another
 * activity. onResume shows a four-digit passcode dialog whenever AppUtils.PASSCODE_STATUS is set,
 * and PasscodeTextWatcher moves focus between the digit fields and checks the code. Removing a
 * child goes from logoutConfirmAlert to LoadUsers, which picks the next stored user or clears
 * local data and opens registration. State is shared through the static G_* user fields in
 * AppUtils and the default SharedPreferences.
 */
package com.alsania.view.activities;

import static com.alsania.Constants.type;
import static com.alsania.apputil.AppUtils.G_CLASSID;
import static com.alsania.apputil.AppUtils.G_CLASS_NAME;
import static com.alsania.apputil.AppUtils.G_NAME;
import static com.alsania.apputil.AppUtils.G_PASSWORD;
import static com.alsania.apputil.AppUtils.G_SCHOOLCODE;
import static com.alsania.apputil.AppUtils.G_SCHOOL_WEBSITE;
import static com.alsania.apputil.AppUtils.G_USERID;
import static com.alsania.apputil.AppUtils.G_USERNAME;
import static com.alsania.apputil.AppUtils.G_USER_IMAGEURL;
import static com.alsania.apputil.AppUtils.PASSCODE_STATUS;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alsania.Constants.Type;
import com.alsania.R;
import com.alsania.apputil.AppUtils;
import com.alsania.apputil.BadgeUtils;
import com.alsania.apputil.MoodleUtils;
import com.alsania.apputil.Utils;
import com.alsania.controller.AppController;
import com.alsania.models.UserClass;
import com.alsania.repository.database.AppHomeworksHelper;
import com.alsania.repository.database.AppMessagesHelper;
import com.alsania.repository.database.AppUserHelper;
import com.alsania.view.activities.payment.ActivityAtomPayment;
import com.alsania.view.fragments.FragmentAboutUs;
import com.alsania.view.fragments.FragmentAddNewChild;
import com.alsania.view.fragments.FragmentAttendance;
import com.alsania.view.fragments.FragmentChangePassword;
import com.alsania.view.fragments.FragmentCirculars;
import com.alsania.view.fragments.FragmentDashBoard;
import com.alsania.view.fragments.FragmentExamMarksNew;
import com.alsania.view.fragments.FragmentExamSyllabus;
import com.alsania.view.fragments.FragmentExamTimetable;
import com.alsania.view.fragments.FragmentGallery;
import com.alsania.view.fragments.FragmentHomeworks;
import com.alsania.view.fragments.FragmentRemarks;
import com.alsania.view.fragments.FragmentSettings;
import com.alsania.view.fragments.FragmentViewOnlineClasses;
import com.google.android.material.navigation.NavigationView;
import com.onesignal.OneSignal;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * implemented navigation menu
 */

public class ActivityHome extends AppCompatActivity {

    /**
     * MODULE is the fixed log tag; TAG is static and mutable, and each method overwrites it with
     * its own name before logging, so a log line shows whichever step last set it.
     */
    public static final String MODULE = "ActivityHome";
    public static String TAG = "";
    /**
     * These views are public and static, so they hold whatever the most recently created instance
     * assigned in onCreate and initUI, and they are reached from any code without a reference to
     * this activity.
     */
    public  static NavigationView mNavigationView;
    public  static Toolbar mToolbar;
    public static TextView mHeader;
    /**
     * Menu items are looked up once in setupMenu; menuGallery is hidden there for one school type,
     * and initUI shows or hides menuAboutUs by type, so setupMenu must run first or menuAboutUs is
     * still null.
     */
    private MenuItem menuDashBoard, menuSettings, menuCirculars, menuChangePass, menuAboutUs, menuAppUpdates, menuGallery;
    private Menu menuNav;
    ActionBar actionBar;

    public  static DrawerLayout drawerLayout;
    /**
     * Copied from the "autosync" boolean extra in onCreate; defaults to false when the extra is
     * absent.
     */
    private boolean autosync = false;
    private FragmentManager mManager;
    private Context mContext;
    private static final int NOTIFICATION_ID = 2;

    private static final int CHANNEL_ID = 1;
    /**
     * Obtained in initUI; the passcode watcher vibrates it on wrong or out-of-order input, so
     * initUI must have run before the passcode dialog can take input.
     */
    public Vibrator vibrator;
    private SharedPreferences mpreferences;
    /**
     * A new dialog is built each time showPasswordField runs, and this field is overwritten; the
     * watcher dismisses whichever dialog it currently points to once the code matches.
     */
    private Dialog showPasswordDialogCustom;
    private TextView txtIncorrectPasscode, txtEnterPasscode;
    static final String ARG_POSITION = "position";
    FragmentManager fragmentManager = null;
    public static LayerDrawable icon;
    /**
     * Set to this instance in onCreate; replaceFragment and setUpHomeFragment get the support
     * FragmentManager through it rather than through the enclosing instance.
     */
    private static AppCompatActivity mAppCompatActivity;
    /**
     * Loaded for G_USERID in onCreate and again in pushNotifcationNav; logoutConfirmAlert uses its
     * id as the one to delete when G_USERID is null or empty.
     */
    private UserClass objUserInfo;
    private AppUserHelper appUserHelper = null;
    /**
     * Set by pushNotifcationNav to the tag and back-stack name of the fragment it opens, for
     * example "Homeworks" for key 716.
     */
    public static String FRAGMENT_TITLE = "";
    /**
     * The four one-digit fields of the passcode dialog, rebound by each showPasswordField call and
     * read by PasscodeTextWatcher to decide where focus goes and when to compare the code.
     */
    private EditText editPasscode1, editPasscode2, editPasscode3, editPasscode4;
    private InputMethodManager imm;
    /**
     * Screen key from the launching intent; 0 when the extra is absent, which matches no branch of
     * pushNotifcationNav.
     */
    private int mPushScreenKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be chosen before super.onCreate and setContentView so the inflated
        // layout uses it. Stored values 1 to 10 each pick one style, for example 4 gives
        // AppThemeBlue; any other value, or no "theme" key at all, leaves the theme from the
        // manifest.
        mpreferences = PreferenceManager.getDefaultSharedPreferences(this);
        //set the theme
        if (mpreferences.contains("theme")) {
            int theme = mpreferences.getInt("theme", 3);
            if (theme == 1) {
                setTheme(R.style.AppThemeRed);
            } else if (theme == 2) {
                setTheme(R.style.AppThemeOrange);
            } else if (theme == 3) {
                setTheme(R.style.AppTheme);
            } else if (theme == 4) {
                setTheme(R.style.AppThemeBlue);
            } else if (theme == 5) {
                setTheme(R.style.AppThemeBlueDark);
            } else if (theme == 6) {
                setTheme(R.style.AppThemePurple);
            } else if (theme == 7) {
                setTheme(R.style.AppThemeLavondor);
            } else if (theme == 8) {
                setTheme(R.style.AppThemePink);
            } else if (theme == 9) {
                setTheme(R.style.AppThemeRose);
            } else if (theme == 10) {
                setTheme(R.style.AppThemeBrown);
            }
        }
        // The "key" extra chooses which screen pushNotifcationNav opens. It is read here, before
        // super.onCreate, and then kept in mPushScreenKey. When the extra is missing,
        // mPushScreenKey stays 0 and no branch in pushNotifcationNav matches.
        Bundle data = getIntent().getExtras();
        if (data != null) {
            mPushScreenKey = data.getInt("key");
        }
        // Only now is the content view inflated, after the theme and the push key have both been
        // captured.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // All three references must be set before AppUserHelper is built from mActivity and before
        // initUI, which reads mContext for the package manager and system services.
        mAppCompatActivity = this;
        mContext = this;
        mActivity = this;
        appUserHelper = new AppUserHelper(mActivity);
        // G_USERID is a static global filled in before this activity starts; the record loaded for
        // it is later the fallback id for removal.
        objUserInfo = appUserHelper.getUserDetails(G_USERID);
        Log.d("objUserInfoTest", "" + objUserInfo);

        fragmentManager = getSupportFragmentManager();

        // On API 21 and above, setWindowFlag with on=false clears the translucent-status bit, and
        // the status bar colour is then set to transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        //ToolBar Initializing
        mToolbar = findViewById(R.id.toolbar);
        //To hide the title from toolbar
        mToolbar.setTitle("");
        mHeader = mToolbar.findViewById(R.id.toolbar_title);
        mHeader.setText("");
        setSupportActionBar(mToolbar);
        actionBar = getSupportActionBar();
        ActionBar actionBar = getSupportActionBar();
        // Showing the up button with the menu icon turns the toolbar's navigation button into the
        // drawer toggle; its press arrives in onOptionsItemSelected as android.R.id.home.
        actionBar.setHomeAsUpIndicator(R.drawable.ic_menu);
        actionBar.setDisplayHomeAsUpEnabled(true);


        autosync = getIntent().getBooleanExtra("autosync", false);

        // Order matters: initUI commits the dashboard first, and pushNotifcationNav then commits
        // its fragment on top with its own back-stack entry, so pressing back from a pushed screen
        // returns to the dashboard.
        initUI();
        pushNotifcationNav();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Only records the callback in the log and defers to the default menu handling.
        TAG = "onPrepareOptionsMenu";
        Log.d(MODULE, TAG);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar navigation button set up in onCreate; it opens the
        // drawer from the start edge and consumes the event. Other items go to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            drawerLayout.openDrawer(GravityCompat.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        TAG = "onStart:";
        Log.d(MODULE, TAG);
        super.onStart();
        // The background sync job is scheduled when it isn't running and message reminders are
        // on, and stopped when they are off. LoadUsers calls onStart directly after changing the
        // stored user.
        boolean isMyServiceRunning = AppUtils.isMyServiceRunning(mContext);
        // The default of true means reminders count as on when the preference has never been
        // written, so the job is started on first launch.
        boolean notify = mpreferences.getBoolean("messageReminderStatus", true);
        if (!notify) AppUtils.stopService(mContext);
        else if (!isMyServiceRunning) AppUtils.startService(mContext);
        Log.d("onStratPush", "onStratPush");
    }

    @Override
    protected void onPause() {
        // Logs TAG as left by the last method that set it; no other work happens on pause.
        super.onPause();
        Log.d(MODULE, TAG);

    }

    @Override
    protected void onResume() {
        super.onResume();
        TAG = "onResume:";
        Log.d(MODULE, TAG);
        // PASSCODE_STATUS is a static flag; while it is true every resume, including a return from
        // another activity, builds and shows a new passcode dialog.
        if (PASSCODE_STATUS) {
            showPasswordField();
        }
    }

    /**
     * Every step runs inside one try block, so an exception at any step, such as a view missing
     * from the layout, is logged and every later step, including loading the dashboard and
     * fetching the vibrator, is skipped.
     */
    private void initUI() {
        TAG = "initUI";
        Log.d(MODULE, TAG);
        try {
            drawerLayout = findViewById(R.id.drawer_layout);
            NavigationView navigationAppVersion = findViewById(R.id.navigation_app_version);
            TextView textAppVersion = navigationAppVersion.findViewById(R.id.tv_app_version);
            String appVersionName = getAppVersion();
            // The label reads "Version " followed by versionName, for example "Version 2.3"; when
            // the package lookup fails it reads "Version " with nothing after it.
            textAppVersion.setText("Version " + appVersionName);
            mNavigationView = findViewById(R.id.nav_view);
            if (mNavigationView != null) {
                menuNav = mNavigationView.getMenu();
                // setupMenu stores the item references that the about-us visibility step below
                // depends on, and setupDrawerContent installs the item click handling.
                setupMenu(menuNav);
                setupDrawerContent(mNavigationView);
            }
            View header = mNavigationView.getHeaderView(0);
            // type is the static build type from Constants; the about-us item is hidden only for
            // Type.KnowMySchool and shown for every other type.
            if (type == Type.KnowMySchool) {
                menuAboutUs.setVisible(false);
            } else {
                menuAboutUs.setVisible(true);
            }
            // The dashboard is committed first and the drawer item is then checked to match it, so
            // the highlight and the visible fragment agree at start-up.
            setUpHomeFragment();
            mNavigationView.setCheckedItem(R.id.dash_board);
            // Both services are fetched here once; vibrator is used by the passcode watcher, and
            // HideKeyBoard fetches its own input manager rather than reading imm.
            vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
            imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

          drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
                @Override
                public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }

                @Override
                public void onDrawerOpened(@NonNull View drawerView) {

                }

                @Override
                public void onDrawerClosed(@NonNull View drawerView) {
                    try {
                        if (Build.VERSION.SDK_INT >= 31) {


                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }

                @Override
                public void onDrawerStateChanged(int newState) {

                }
            });
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);

        }
    }

    private void setupMenu(Menu menuNav) {
        // Each findItem returns null if the menu lacks that id; the gallery item is hidden only
        // for Type.DonBoscoSchoolCoimbatore and stays visible otherwise.
        menuDashBoard = menuNav.findItem(R.id.dash_board);
        menuGallery = menuNav.findItem(R.id.gallery);
        if (type == Type.DonBoscoSchoolCoimbatore) {
            menuGallery.setVisible(false);
        }
        menuSettings = menuNav.findItem(R.id.settings);
        menuCirculars = menuNav.findItem(R.id.circulars);
        menuChangePass = menuNav.findItem(R.id.change_password);
        menuAboutUs = menuNav.findItem(R.id.about_us);
        menuAppUpdates = menuNav.findItem(R.id.check_updates);
    }

    private void setupDrawerContent(final NavigationView navigationView) {
        // Each item closes the drawer, builds a new fragment, hands it to replaceFragment with the
        // page title, and checks the matching item. Rate-us and check-updates open the store page
        // instead, and logout opens the removal dialog. Returning true keeps the tapped item
        // marked as selected.
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        // Display the fragment as main content.
                        menuItem.setChecked(true);
                        switch (menuItem.getItemId()) {

                            case R.id.dash_board: {
                                drawerLayout.closeDrawers();
                                FragmentDashBoard fragmentDashBoard = new FragmentDashBoard();
                                replaceFragment(fragmentDashBoard, "Dashboard");
                                mNavigationView.setCheckedItem(R.id.dash_board);
                                break;
                            }

                            case R.id.gallery: {
                                drawerLayout.closeDrawers();
                                Bundle galleryData = new Bundle();
                                // Gallery, circulars and add-child each get a Bundle with
                                // "is_from_dashboard" set to false, which the fragment can read
                                // from its arguments.
                                galleryData.putBoolean("is_from_dashboard", false);
                                Fragment fragmentGallery = new FragmentGallery();
                                fragmentGallery.setArguments(galleryData);
                                replaceFragment(fragmentGallery, "Gallery");
                                mNavigationView.setCheckedItem(R.id.gallery);
                                break;
                            }
                            case R.id.circulars: {
                                drawerLayout.closeDrawers();
                                Bundle circularsData = new Bundle();
                                circularsData.putBoolean("is_from_dashboard", false);
                                Fragment fragmentCirculars = new FragmentCirculars();
                                fragmentCirculars.setArguments(circularsData);
                                replaceFragment(fragmentCirculars, "Circulars");
                                mNavigationView.setCheckedItem(R.id.circulars);
                                break;
                            }


                            case R.id.add_child: {
                                drawerLayout.closeDrawers();
                                Bundle data = new Bundle();
                                data.putBoolean("is_from_dashboard", false);
                                Fragment fragmentAddNewChild = new FragmentAddNewChild();
                                fragmentAddNewChild.setArguments(data);
                                replaceFragment(fragmentAddNewChild, "Add Child");
                                mNavigationView.setCheckedItem(R.id.add_child);
                                break;
                            }



                            case R.id.change_password: {
                                drawerLayout.closeDrawers();
                                FragmentChangePassword fragmentChangePassword = new FragmentChangePassword();
                                replaceFragment(fragmentChangePassword, "Change Password");
                                mNavigationView.setCheckedItem(R.id.change_password);

                                break;
                            }
                            case R.id.settings: {
                                drawerLayout.closeDrawers();
                                // The current "theme" value, or 3 when none is stored, is copied
                                // into "selected_theme" before the settings page opens; for
                                // example, with theme 7 stored, selected_theme becomes 7.
                                mpreferences = PreferenceManager.getDefaultSharedPreferences(mActivity);
                                SharedPreferences.Editor editor = mpreferences.edit();
                                editor.putInt("selected_theme", mpreferences.getInt("theme", 3));
                                editor.apply();
                                FragmentSettings fragmentSettings = new FragmentSettings();
                                replaceFragment(fragmentSettings, "Settings");
                                mNavigationView.setCheckedItem(R.id.settings);
                                break;
                            }
                            case R.id.about_us: {
                                drawerLayout.closeDrawers();
                                FragmentAboutUs fragmentAboutUs = new FragmentAboutUs();
                                replaceFragment(fragmentAboutUs, "About Us");
                                mNavigationView.setCheckedItem(R.id.about_us);
                                break;
                            }
                            case R.id.rate_us: {
                                drawerLayout.closeDrawers();
                                // No fragment changes here, so setNavigationItem re-checks the
                                // item of the fragment still shown instead of leaving this one
                                // highlighted; gotoAppPage then opens the store listing.
                                setNavigationItem();
                                gotoAppPage();
                                break;
                            }

                            case R.id.check_updates: {
                                drawerLayout.closeDrawers();
                                // Check-updates and rate-us do the same thing: both open the same
                                // store listing picked by type.
                                setNavigationItem();
                                gotoAppPage();
                                break;
                            }
                            case R.id.logout: {
                                drawerLayout.closeDrawers();
                                // Only opens the confirmation dialog; the user is removed only if
                                // Remove is pressed there.
                                logoutConfirmAlert();
                                break;
                            }
                            default: {
                                drawerLayout.closeDrawers();
                                break;
                            }
                        }
                        return true;
                    }
                });
    }

    /**
     * A null fragment is ignored. The title is shown on the toolbar and also used as the
     * back-stack name, so each drawer tap adds a back entry that onBackPressed later pops.
     */
    private void replaceFragment(Fragment fragment, String title) {
        if (fragment != null) {
            mToolbar.setTitle(title);
            fragmentManager = mAppCompatActivity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.content_frame, fragment);
            fragmentTransaction.addToBackStack(title).commit();
        }
    }

    /**
     * Puts a new dashboard in the content frame with tag and back-stack name "Dashboard". It is
     * called from initUI and again from LoadUsers after another stored user is picked, which
     * replaces whatever page was showing.
     */
    private void setUpHomeFragment() {
        Fragment fragmentDashBoard = new FragmentDashBoard();
        fragmentManager = mAppCompatActivity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_frame, fragmentDashBoard, "Dashboard");
        fragmentTransaction.addToBackStack("Dashboard").commit();
    }

    /**
     * Reads versionName from the package manager; if the package lookup throws
     * NameNotFoundException the trace is printed and an empty string is returned.
     */
    private String getAppVersion() {
        String version = "";
        try {
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Picks the store listing for the current build by comparing the static type against each Type
     * constant in turn; the first match sets appUrl. A type with no branch leaves appUrl empty,
     * which is handled after the chain.
     */
    private void gotoAppPage() {
        String appUrl = "";
        if (type == Type.KnowMySchool) {
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.knowmyschool";
        } else if (type == Type.DBBandlaguda) {
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.bandlaguda";
        } else if (type == Type.HolyAngelSalem) {
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.holyangelpublicsalem";
        } else if (type == Type.HolyAngelMetricSalem) {
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.holyangelsmatricsalem";
        } else if (type == Type.StJosephSalem) {
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.stjosephschoolgugai";
        } else if (type == Type.StClaretEMNarasannapeta) {
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.saintclaretschoolnptap";
        }  else if (type == Type.SacredHeartPUCollege) {
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.sacredheartpuCollege";
        } else if (type == Type.EbenezerMatHrSecSchoolKorattur) {
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.ebenezerSchoolKorattur";
        }  else if (type == Type.DonBoscoDimapur) {
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.donboscodimapur";
        } else if (type == Type.DonBoscoErragadda) {
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.donboscoerragadda";
        }else if (type == Type.DonBoscoPannur) {
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.donboscopannur";
        }else if (type == Type.MontfortGuwahati) {
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.montfortguwahati";
        }
        else if (type == Type.StSebastianMatricPallavarm) {
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.stSebastianSchool";
        }
        else if (type == Type.NirmalaMatricSchool) {
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.nirmalaMatricSchool";
        }
        else if (type == Type.StJohnsSchool) {
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.stJohnsSchool";
        }
        else if (type == Type.StJosephSchoolKothanur) {
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.stJosephSchoolKothanur";
        }
        else if (type== Type.DonBoscoSchoolCoimbatore) {
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoSchoolCoimbatore";
        }else if (type== Type.MontfortAgartala) {
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.montfortAgartala";
        }else if (type== Type.DonBoscoSchoolMuniguda) {
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoSchoolMuniguda";
        }else if (type== Type.StPeterineJammu) {
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.stPeterineJammu";
        }else if (type== Type.AuxiliumSchoolKunnamangalam) {
                appUrl = "https://play.google.com/store/apps/details?id=com.alsania.auxiliumSchoolKunnamangalam";
        }else if(type==Type.WisdomMontfortSchoolBengaluru){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.wisdomMontfortSchoolBengaluru";
        }else if(type== Type.DonBoscoSchoolEgmore){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoSchoolEgmore";
        }else if(type== Type.StMarysSchoolNalagonda){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.stMarysSchoolNalagonda";
        }else if(type== Type.DeeptiSchoolRayagada){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.deeptiSchoolRayagada";
        }else if(type==Type.SFSPublicSchoolKumbalgodu){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.sfsPublicSchoolKumbalgodu";
        }else if(type== Type.StGermanBengaluru){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.stgermainschoolbengaluru";
        }else if(type== Type.SacredHeartInstitutions){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.sacredheartinstitution";
        }else if(type== Type.DonBoscoExcellenceChennai){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoExcellenceChennai";
        }else if(type==Type.HolyFamilySchoolNagari){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.holyFamilySchoolNagari";
        }
        else if(type==Type.DonBoscoPrimaryEgmore){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoPrimaryEgmore";
        }
        else if(type==Type.StMarysSchoolBroadway){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.stMarysBroadway";
        }
        else if(type==Type.DonBoscoSchoolGuntupalli){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoSchoolGuntupalli";
        }
        else if(type==Type.DonBoscoGunadala){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoGunadala";
        }
        else if(type==Type.DonBoscoExcellenceTirupattur){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoExcellenceTirupattur";
        }
        else if (type == Type.DonBoscoPannurTM) {
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoPannurTM";
        }
        else if(type==Type.NirmalaHighSchoolGarla){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.nirmalaHighSchoolGarla";
        }
        else if(type==Type.DonBoscoSchoolHerma){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoSchoolHerma";
        }
        else if(type==Type.StJosephNagercoil){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.stJosephNagercoil";
        }
        else if(type==Type.StPaulsSchoolNeyveli){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.stPaulsSchoolNeyveli";
        }
        else if(type==Type.StJosephWalajabad){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.stJosephWalajabad";
        }
        else if(type==Type.DonBoscoThalavadi){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoThalavadi";
        }
        else if(type==Type.ShanthinikethanSchoolArcot){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.shanthinikethanSchoolArcot";
        }
        else if(type ==Type.DonBoscoErukkanchery){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoErukkanchery";
        }
        else if (type == Type.DonBoscoAyanavaram) {
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoAyanavaram";
        }
        else if(type==Type.AuxiliumKattappana){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.auxiliumKattappana";
        }
        else if(type==Type.DonBoscoVellore){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoVellore";
        }
        else if(type==Type.NazarethSchoolOoty){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.nazarethSchoolOoty";
        }
        else if(type==Type.OurLadysNurserySchool){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.ourLadysNurserySchool";
        }
        else if(type==Type.StBadesSchoolChennai){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.stBedesSchoolChennai";
        }
        else if(type==Type.InfantJesusSchoolEdayansathu){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.infantJesusSchoolEdayansathu";
        }
        else if (type == Type.ChristTheKingPublicSchool){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.christTheKingPublicSchool";
        }
        else if (type == Type.StAnnesNurserySchoolKrishnagiri) {
            appUrl =  "https://play.google.com/store/apps/details?id=com.alsania.stAnnesNurserySchoolKrishnagiri";
        }
        else if(type ==Type.FathimaNurserySchoolMathigiri){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.fathimaNurserySchoolMathigiri";
        }
        else if(type ==Type.DonBoscoPuducherry){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoPuducherry";
        }
        else if(type ==Type.HolyAngelsNurseryTiruchengode){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.holyAngelsNurseryTiruchengode";
        }
        else if(type ==Type.StJohnsMatricSalem){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.stJohnsMatricSalam";
        }
        else if(type == Type.HolyFamilySchoolTrimulgherry){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.holyFamilySchoolTrimulgherry";
        }
        else if(type ==Type.StFrancisSecunderabad){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.stFrancisSecunderabad";
        }
        else if(type == Type.HolyMaryLakdikapul){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.holyMaryLakdikapul";
        }
        else if(type ==Type.StPhilomenaNewBhoiguda){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.stPhilomenaNewBhoiguda";
        }
        else if(type ==Type.StMarysKothagudem){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.stMarysKothagudem";
        }
        else if(type ==Type.HolyAngelsTiruchengode){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.holyAngelsTiruchengode";
        }
        else if(type ==Type.JeyaraniMatricNethimedu){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.jeyaraniMatricNethimedu";
        }
        else if(type ==Type.JaiKristaPahurbel){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.jaiKristaPahurbel";
        }
        else if(type ==Type.StJosephAcharapakkam){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.stJosephAcharapakkam";
        }
        else if(type==Type.AuxiliumICSEBangalore){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.auxiliumICSEBangalore";
        }
        else if(type ==Type.AuxiliumAngamaly){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.auxiliumAngamaly";
        }
        else if(type ==Type.StCharlesTharamangalam){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.stCharlesTharamangalam";
        }
        else if(type ==Type.StVincentPallotti){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.stVincentPallotti";
        }
        else if(type==Type.PiusMemorialSchoolPune){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.piusMemorialSchoolPune";
        }
        else if(type==Type.HolyCrossMatricVellore){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.holyCrossMatricVellore";
        }
        else if(type==Type.DonBoscoMatricTirupattur){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoMatricTirupattur";
        }
        else if(type==Type.StJosephConventCoonoor){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.stJosephConventCoonoor";
        }
        else if(type==Type.DonBoscoCBSEGuntupalli){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoCBSEGuntupalli";
        }
        else if(type==Type.StJosephAcademyHosur){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.stJosephAcademyHosur";
        }
        else if(type==Type.DonBoscoKolathur){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoKolathur";
        }
        else if(type==Type.BethlehemOoty){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.bethlehemOoty";
        }
        else if(type==Type.ImaculateCoimbatore){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.imaculateCoimbatore";
        }
        else if(type ==Type.ImaculateCBSECoimbatore){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.imaculateCBSECoimbatore";
        }
        else if(type ==Type.DonBoscoAmkachi){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoAmkachi";
        }
        else if(type ==Type.ArulMalarMadurai){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.arulMalarMadurai";
        }
        else if(type==Type.StJohnsMatricGudiyatham){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.stJohnsMatricGudiyatham";
        }
        else if(type ==Type.StBedesAcademy){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.stBedesAcademy";
        }
        else if(type ==Type.DonBoscoSayalgudi){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoSayalgudi";
        }
        else if(type ==Type.DominicSavioSanthome){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.dominicSavioSanthome";
        }
        else if(type ==Type.MontFortChennai){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.montfortChennai";
        }
        else if(type==Type.DonBoscoSchoolWyra){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoSchoolWyra";
        }
        else if(type ==Type.DonBoscoHighSchoolRavulapalem){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoHighSchoolRavulapalem";
        }
        else if(type==Type.DonBoscoMatricPeravallur){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoMatricPeravallur";
        }
        else if(type==Type.DonBoscoNalgonda){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoNalgonda";
        }
        else if(type ==Type.DominicSavioMatriculationBroadway){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.dominicSavioMatriculationBroadway";
        }
        else if(type ==Type.DonBoscoSchoolMariapuram){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoSchoolMariapuram";
        }
        else if(type ==Type.DonBoscoPrimarySchoolBroadway){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoPrimarySchoolBroadway";
        }

        else if(type ==Type.KnowMySchoolDemo){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.knowMySchoolDemo";
        }

        else if(type ==Type.KnowMySchoolTest){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.KnowMySchoolTest";
        }
        else if(type==Type.SAVMatricSchoolVadakkankullam){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.SAVMatricSchoolVadakkankullam";
        }
        else if(type ==Type.SAVSeniorSecSchoolVadakankullam){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.SAVSeniorSecSchoolVadakankullam";
        }else if(type == Type.stJosephsHrSecSchoolPavunjur){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.stJosephsHrSecSchoolPavunjur";
        }
        else if(type == Type.christInternationalSchoolMalur){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.christInternationalSchoolMalur";
        }


        else if (type == Type.DonBoscoSchoolBaithalangso){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoSchoolBaithalangso";
        } else if (type == Type.DBSMangalagiri) {
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.dbsMangalagiriSchool";
        }

        else if (type == Type.Devagiricmipublicschool) {
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.devagiricmipublicschool";
        }

        else if(type ==Type.DonBoscoMatricRedhills){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoMatricRedhills";
        }
        else if(type==Type.DonBoscoSchoolPerambur){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.donBoscoSchoolPerambur";
        }
        else if(type==Type.AmalaNurseryAndPrimarySchool){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.amalaNurseryAndPrimarySchool";
        }else if(type == Type.StLeonardiMatriculationSchool){
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.stLeonardiMatriculationSchool";
        }
        else if(type == Type.ChristCMIPublicSchool) {
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.christCMIPublicSchool";
        }else if(type == Type.SagayaMathaMatricSchool) {
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.sagayaMathaMatricSchool";
        }else if(type == Type.SacredHeartCentralSchool) {
          appUrl = "https://play.google.com/store/apps/details?id=com.alsania.sacredHeartCentralSchool";
        }else if(type == Type.MontfortSathyamangalam) {
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.montfortSathyamangalam";
        } else if(type == Type.AngelsonEarthSchool) {
          appUrl = "https://play.google.com/store/apps/details?id=com.alsania.angelsonEarthSchool";
         } else if (type == Type.ViswadeepthiCMIPublicSchool) {
            appUrl = "https://play.google.com/store/apps/details?id=com.alsania.viswadeepthiCMIPublicSchool";
        }
        // An empty URL shows the app-name alert "Failed to check updates" for both rate-us and
        // check-updates; otherwise an ACTION_VIEW intent with the parsed URL is started, and the
        // system picks the app that opens it.
        if (appUrl.equals("")) {
            AppUtils.showAlert(mContext, getString(R.string.app_name), "Failed to check updates");
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(appUrl));
            startActivity(intent);
        }
    }

    /**
     * Asked when back is pressed on the dashboard. Close finishes this activity; No has an empty
     * handler, so the dialog just closes on its own and the dashboard stays.
     */
    public void exit_confirmation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityHome.this);
        builder.setMessage("Are you sure, You want to close the application?");
        builder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        AlertDialog dialog1 = builder.create();
        dialog1.show();
    }

    /**
     * Builds a titleless dialog from the confirmation layout with its window stretched to full
     * width, then fills in the app name and the removal message. Exceptions are logged and no
     * dialog is shown; an OutOfMemoryError is logged and a garbage collection requested.
     */
    private void logoutConfirmAlert() {
        TAG = "showAlert-Static";
        Log.d(MODULE, TAG);
        try {
            final Dialog alertDialog = new Dialog(mContext);
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.setContentView(R.layout.confimation_dialog);
            WindowManager.LayoutParams WMLP = new WindowManager.LayoutParams();
            // The dialog's existing window attributes are copied first so that only width and
            // height are overridden when they are set back on the window.
            WMLP.copyFrom(alertDialog.getWindow().getAttributes());
            WMLP.width = WindowManager.LayoutParams.MATCH_PARENT;
            WMLP.height = WindowManager.LayoutParams.WRAP_CONTENT;
            final Button buttonRemove = alertDialog.findViewById(R.id.buttonARemove);
            final Button btnCancel = alertDialog.findViewById(R.id.buttonACancel);
            alertDialog.getWindow().setAttributes(WMLP);
            TextView tvTitle = alertDialog.findViewById(R.id.textViewATitle);
            tvTitle.setText(getResources().getString(R.string.app_name));

            TextView tvMessage = alertDialog.findViewById(R.id.textViewAMessage);
            tvMessage.setText(getResources().getString(R.string.str_remove_confirmation));
            buttonRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.clickAniamtion(v);
                    alertDialog.dismiss();
                    setNavigationItem();
                    // The id to delete is G_USERID unless it is null or empty, in which case
                    // objUserInfo's id is used. DeleteUser's count must be exactly 1 to count as
                    // success; any other count only gives feedback and the user stays.
                    if (G_USERID != null && !G_USERID.equals("")) {
                        int deletedRows = appUserHelper.DeleteUser(G_USERID);
                        if (deletedRows == 1) {
                            AppUtils.showSnackBar(findViewById(R.id.main_content), "Student details removed successfully..!");
                            // LoadUsers picks the next stored user or, if none remain, clears
                            // local data and leaves for registration.
                            LoadUsers();
                        } else {
                            // Failure feedback differs by path: a toast here for the G_USERID
                            // path, a snackbar on main_content for the objUserInfo path.
                            Toast.makeText(mContext, "Please try again", Toast.LENGTH_SHORT).show();
                        }
                    } else if(objUserInfo != null && objUserInfo.getUserId() != null) {

                        int deletedRows = appUserHelper.DeleteUser(objUserInfo.getUserId());
                        if (deletedRows == 1) {
                            AppUtils.showSnackBar(findViewById(R.id.main_content), "Student details removed successfully..!");
                            LoadUsers();
                        } else {
                            AppUtils.showSnackBar(findViewById(R.id.main_content), "Please try again");
                        }
                    }
                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.clickAniamtion(v);
                    alertDialog.dismiss();
                    // Cancel re-checks the drawer item of the fragment still shown, since tapping
                    // logout had marked the logout item as checked.
                    setNavigationItem();
                }
            });
            alertDialog.show();
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);

        } catch (OutOfMemoryError e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
            System.gc();
        }
    }

    /**
     * Runs after a user is deleted. Moodle preferences are cleared first in both outcomes. If any
     * users remain, the first one returned becomes the current user: the static globals and the
     * shared preferences are rewritten from it, onStart runs again, and a new dashboard replaces
     * the page. If none remain, every field is set to "NA", local data is wiped, and registration
     * opens.
     */
    private void LoadUsers() {
        TAG = "LoadUsers";
        Log.d(MODULE, TAG);
        try {
            MoodleUtils.clearMoodlePreferences(mContext);
            ArrayList<UserClass> allUsersDetail =appUserHelper.getAllUsersDetail();
            if (allUsersDetail != null && allUsersDetail.size() > 0) {
                // Index 0 is taken as the new current user and G_DEFAULT_USER is reset to 0 to
                // match. This local variable shadows the field of the same name, so the field is
                // not updated here.
                UserClass objUserInfo = allUsersDetail.get(0);
                AppUtils.G_DEFAULT_USER = 0;
                G_USERID = objUserInfo.getUserId();
                G_NAME = objUserInfo.getUsername();
                // G_NAME and G_USERNAME are both set from getUsername.
                G_USERNAME = objUserInfo.getUsername();
                G_CLASSID = objUserInfo.getClassId();
                G_CLASS_NAME = objUserInfo.getClassNumber();
                G_PASSWORD = objUserInfo.getPassword();
                G_USER_IMAGEURL = objUserInfo.getUserImageUrl();
                G_SCHOOLCODE = objUserInfo.getSchoolCode();
                G_SCHOOL_WEBSITE = objUserInfo.getSchoolWebSite();
                MoodleUtils.MOODLE_USER_NAME = objUserInfo.getMoodleUsername();
                MoodleUtils.MOODLE_PASSWORD = objUserInfo.getMoodlePassword();
                Log.e(MODULE, TAG + " UserID : " + G_USERID);
                Log.e(MODULE, TAG + " UserName : " + G_USERNAME);
                mpreferences = PreferenceManager.getDefaultSharedPreferences(mActivity);
                SharedPreferences.Editor editor = mpreferences.edit();
                editor.putString("Shared_Username", G_USERNAME);
                editor.putString("Shared_Password", G_PASSWORD);
                editor.putString("Shared_UserId", G_USERID);
                editor.putString("Shared_Schoolcode", G_SCHOOLCODE);
                editor.putString("Shared_ClassId", G_CLASSID);
                editor.putString("Shared_ClassName", G_CLASS_NAME);
                editor.putString("Shared_UserImageURL", G_USER_IMAGEURL);
                editor.putString("Shared_Name", G_NAME);
                // The default-user position is saved as a string, so with G_DEFAULT_USER at 0 the
                // stored value is "0".
                editor.putString("Shared_user_pos", "" + AppUtils.G_DEFAULT_USER);
                editor.putString("moodle_username", MoodleUtils.MOODLE_USER_NAME);
                editor.putString("moodle_password", MoodleUtils.MOODLE_PASSWORD);
                editor.apply();
                // onStart is called directly so that its start-up work runs again for the newly
                // selected user, and a new dashboard lists the children that remain.
                onStart();
                setUpHomeFragment();
            } else {
                // "NA" is written into each user field rather than null, so code that reads them
                // afterwards sees a non-null string.
                G_USERID = "NA";
                G_NAME = "NA";
                G_USERNAME = "NA";
                G_CLASSID = "NA";
                G_CLASS_NAME = "NA";
                G_PASSWORD = "NA";
                G_USER_IMAGEURL = "NA";
                G_SCHOOL_WEBSITE = "NA";
                // Sets the school code for this build by type; several types map to "NA", and a
                // type with no branch keeps whatever G_SCHOOLCODE already held.
                if (type == Type.KnowMySchool) {
                    G_SCHOOLCODE = "NA";
                } else if (type == Type.DBBandlaguda) {
                    G_SCHOOLCODE = "DBHYDCBSE";
                } else if (type == Type.HolyAngelSalem) {
                    G_SCHOOLCODE = "HASCBSE";
                } else if (type == Type.StJosephSalem) {
                    G_SCHOOLCODE = "SSPSTJOSSLM";
                } else if (type == Type.StClaretEMNarasannapeta) {
                    G_SCHOOLCODE = "CLARETNP";
                } else if (type == Type.StGermanBengaluru) {
                    G_SCHOOLCODE = "NA";
                } else if (type == Type.SacredHeartPUCollege) {
                    G_SCHOOLCODE = "SACPU";
                } else if (type == Type.EbenezerMatHrSecSchoolKorattur) {
                    G_SCHOOLCODE = "SSPEBNRKR";
                }  else if(type == Type.SacredHeartInstitutions){
                    G_SCHOOLCODE = "NA";
                } else if (type == Type.DonBoscoDimapur) {
                    G_SCHOOLCODE = "DBDIMR";
                } else if (type == Type.DonBoscoErragadda) {
                    G_SCHOOLCODE = "HYDDBCE";
                } else if (type == Type.MontfortGuwahati) {
                    G_SCHOOLCODE = "SSPMON002";
                } else if (type == Type.StSebastianMatricPallavarm) {
                    G_SCHOOLCODE = "SEBAPAL";
                } else if (type == Type.NirmalaMatricSchool) {
                    G_SCHOOLCODE = "NIRCDM";
                } else if (type == Type.StJohnsSchool) {
                    G_SCHOOLCODE= "STJOCBGDY";
                } else if (type == Type.StJosephSchoolKothanur) {
                    G_SCHOOLCODE = "STJOSEPHKOT";
                }    else if (type == Type.DonBoscoSchoolCoimbatore) {
                    G_SCHOOLCODE = "DBSECOVAI";
                } else if (type == Type.MontfortAgartala) {
                    G_SCHOOLCODE = "SSPMON010";
                } else if (type == Type.DonBoscoSchoolMuniguda) {
                    G_SCHOOLCODE = "DBSMUNI";
                } else if (type == Type.StPeterineJammu) {
                    G_SCHOOLCODE = "STPHSJA";
                } else if (type == Type.AuxiliumSchoolKunnamangalam) {
                    G_SCHOOLCODE = "KLMAUX";
                } else if (type == Type.WisdomMontfortSchoolBengaluru) {
                    G_SCHOOLCODE = "WMONFORT";
                }  else if (type == Type.DonBoscoSchoolEgmore) {
                    G_SCHOOLCODE = "SSPDBEGMR";
                } else if (type == Type.DeeptiSchoolRayagada) {
                    G_SCHOOLCODE = "SSPDCSRAGA";
                } else if (type == Type.SFSPublicSchoolKumbalgodu) {
                    G_SCHOOLCODE = "ABESFDSPS";
                } else if (type == Type.DonBoscoExcellenceChennai) {
                    G_SCHOOLCODE = "DBEMREXC";
                } else if (type == Type.HolyFamilySchoolNagari) {
                    G_SCHOOLCODE = "HOLYFCSJ";
                }  else if (type == Type.DonBoscoPrimaryEgmore) {
                    G_SCHOOLCODE = "SSPDBEGMRPR";
                }  else if (type == Type.StMarysSchoolBroadway) {
                    G_SCHOOLCODE = "STMARYSCHN";
                } else if (type == Type.DonBoscoSchoolGuntupalli) {
                    G_SCHOOLCODE = "DONBOSCOGUN";
                } else if (type == Type.DonBoscoGunadala) {
                    G_SCHOOLCODE = "DONBOSCOCN";
                }else if (type == Type.DonBoscoExcellenceTirupattur) {
                    G_SCHOOLCODE = "SSPDBEX";
                } else if (type == Type.DonBoscoPannurTM) {
                    G_SCHOOLCODE = "DBPANNURTM";
                } else if (type == Type.NirmalaHighSchoolGarla) {
                    G_SCHOOLCODE = "SSPGRNMA";
                } else if (type == Type.DonBoscoSchoolHerma) {
                    G_SCHOOLCODE = "DBHERMA";
                } else if (type == Type.StJosephNagercoil) {
                    G_SCHOOLCODE = "STJOSENAGER";
                } else if (type == Type.StPaulsSchoolNeyveli) {
                    G_SCHOOLCODE = "STPAUL";
                } else if (type == Type.StJosephWalajabad) {
                    G_SCHOOLCODE = "STJWBD";
                } else if (type == Type.DonBoscoThalavadi) {
                    G_SCHOOLCODE = "DBTLVD";
                } else if (type == Type.ShanthinikethanSchoolArcot) {
                    G_SCHOOLCODE = "SNMSARCOT";
                } else if (type == Type.DonBoscoErukkanchery) {
                    G_SCHOOLCODE = "DBERK";
                } else if (type == Type.DonBoscoAyanavaram) {
                    G_SCHOOLCODE = "SSPDBAVM";
                } else if (type == Type.AuxiliumKattappana) {
                    G_SCHOOLCODE = "AUXKPN";
                } else if (type == Type.DonBoscoVellore) {
                    G_SCHOOLCODE = "SSPDBVLR";
                } else if (type == Type.NazarethSchoolOoty) {
                    G_SCHOOLCODE = "NCHSJCO";
                } else if (type == Type.OurLadysNurserySchool) {
                    G_SCHOOLCODE = "OLNSTN";
                } else if (type == Type.StBadesSchoolChennai) {
                    G_SCHOOLCODE = "SBAIHSS";
                } else if (type == Type.InfantJesusSchoolEdayansathu) {
                    G_SCHOOLCODE = "IJNPSBV";
                } else if(type == Type.ChristTheKingPublicSchool){
                    G_SCHOOLCODE = "ABECTKPS";
                } else if (type == Type.StAnnesNurserySchoolKrishnagiri) {
                    G_SCHOOLCODE = "SANPSKRG";
                } else if (type == Type.FathimaNurserySchoolMathigiri) {
                    G_SCHOOLCODE = "FNPSM";
                } else if (type == Type.DonBoscoPuducherry) {
                    G_SCHOOLCODE = "SSPDBPONDY";
                } else if (type == Type.HolyAngelsNurseryTiruchengode) {
                    G_SCHOOLCODE = "HANPSTGODE";
                } else if(type == Type.StJohnsMatricSalem){
                    G_SCHOOLCODE = "SJMHSSSA";
                } else if (type == Type.HolyFamilySchoolTrimulgherry) {
                    G_SCHOOLCODE = "CSCHFSTR";
                }  else if (type == Type.StFrancisSecunderabad) {
                    G_SCHOOLCODE = "SSPFRASEC";
                } else if (type == Type.HolyMaryLakdikapul) {
                    G_SCHOOLCODE = "CSCHMHS";
                } else if (type == Type.StPhilomenaNewBhoiguda) {
                    G_SCHOOLCODE = "CSCSTPHSNB";
                } else if (type == Type.StMarysKothagudem) {
                    G_SCHOOLCODE = "CSCSTMHSK";
                }  else if (type == Type.HolyAngelsTiruchengode) {
                    G_SCHOOLCODE = "HAMHSTGODE";
                } else if (type == Type.JeyaraniMatricNethimedu) {
                    G_SCHOOLCODE = "JMHSSNMEDU";
                } else if (type == Type.JaiKristaPahurbel) {
                    G_SCHOOLCODE = "JKCHSC";
                } else if (type == Type.StJosephAcharapakkam) {
                    G_SCHOOLCODE = "STJOSEHAP";
                } else if (type == Type.AuxiliumICSEBangalore) {
                    G_SCHOOLCODE = "AUXBAN";
                } else if (type == Type.AuxiliumAngamaly) {
                    G_SCHOOLCODE = "AUXKER";
                } else if (type == Type.StCharlesTharamangalam) {
                    G_SCHOOLCODE = "SCMTRM";
                } else if (type == Type.StVincentPallotti) {
                    G_SCHOOLCODE = "SVPSLM";
                } else if (type == Type.PiusMemorialSchoolPune) {
                    G_SCHOOLCODE = "CSCPMHSWK";
                } else if (type == Type.HolyCrossMatricVellore) {
                    G_SCHOOLCODE = "HOLYCROSS";
                } else if (type == Type.DonBoscoMatricTirupattur) {
                    G_SCHOOLCODE = "SSPDBTPT";
                } else if (type == Type.StJosephConventCoonoor) {
                    G_SCHOOLCODE = "STJOGHSS";
                } else if (type == Type.DonBoscoCBSEGuntupalli) {
                    G_SCHOOLCODE = "DBEMHSGP";
                } else if (type == Type.StJosephAcademyHosur) {
                    G_SCHOOLCODE = "STJOSCBSEH";
                }else if (type == Type.DonBoscoKolathur) {
                    G_SCHOOLCODE = "SSPDBKOLA";
                }else if (type == Type.BethlehemOoty) {
                    G_SCHOOLCODE = "BEGHSSO";
                }else if (type == Type.ImaculateCoimbatore) {
                    G_SCHOOLCODE = "IMACULATECBE";
                } else if (type == Type.ImaculateCBSECoimbatore) {
                    G_SCHOOLCODE = "IMAMARYCMB";
                }
                else if (type == Type.DonBoscoAmkachi) {
                    G_SCHOOLCODE = "DBXGAKH";
                }
                else if (type == Type.ArulMalarMadurai) {
                    G_SCHOOLCODE = "ARULMALAR";
                }
                else if (type == Type.StJohnsMatricGudiyatham) {
                    G_SCHOOLCODE = "JOHNSGDY";
                }
                else if (type == Type.StBedesAcademy) {
                    G_SCHOOLCODE = "STBEDESCBSE";
                }  else if (type == Type.DonBoscoSayalgudi) {
                    G_SCHOOLCODE = "DBXSAYALGUDI";
                }else if (type == Type.DominicSavioSanthome) {
                    G_SCHOOLCODE = "DSMHSSSAN";
                }else if (type == Type.MontFortChennai) {
                    G_SCHOOLCODE = "MNTCHN";
                }else if (type == Type.DonBoscoSchoolWyra) {
                    G_SCHOOLCODE = "DBSWYRA";
                }else if (type == Type.DonBoscoHighSchoolRavulapalem) {
                    G_SCHOOLCODE = "DBSRAVU";
                }else if (type == Type.DonBoscoMatricPeravallur) {
                    G_SCHOOLCODE = "DBPVALLUR";
                }else if (type == Type.DonBoscoNalgonda) {
                    G_SCHOOLCODE = "DBSACDYNAL";
                }else if (type == Type.DominicSavioMatriculationBroadway) {
                    G_SCHOOLCODE = "INMDSMSCBW";
                }else if (type == Type.DonBoscoSchoolMariapuram) {
                    G_SCHOOLCODE = "INHDBSMA";
                }else if (type == Type.DonBoscoPrimarySchoolBroadway) {
                    G_SCHOOLCODE = "INMDBPSREFU";
                }
                else if (type == Type.KnowMySchoolDemo) {
                    G_SCHOOLCODE = "DEMOSCHOOL1";
                }
                else if (type == Type.KnowMySchoolTest) {
                    G_SCHOOLCODE = "SSPTESTONLINE";
                }
                else if (type == Type.SAVMatricSchoolVadakkankullam) {
                    G_SCHOOLCODE = "SAVBMAT";
                }
                else if (type == Type.SAVSeniorSecSchoolVadakankullam) {
                    G_SCHOOLCODE = "SAVCBSE";
                }
                else if (type == Type.stJosephsHrSecSchoolPavunjur) {
                    G_SCHOOLCODE = "SJHSSPVJ";
                }else if (type == Type.christInternationalSchoolMalur) {
                    G_SCHOOLCODE = "CHRALM";
                }
                else if (type == Type.DonBoscoSchoolBaithalangso) {
                    G_SCHOOLCODE = "DBXBAITHALAN";
                } else if (type == Type.DBSMangalagiri) {
                    G_SCHOOLCODE = "DBSMGALAGIRI";
                } else if (type == Type.Devagiricmipublicschool) {
                    G_SCHOOLCODE = "DCMIPS";
                }
                else if (type == Type.DonBoscoMatricRedhills) {
                    G_SCHOOLCODE = "DBMHSSRED";
                }else if (type == Type.DonBoscoSchoolPerambur) {
                    G_SCHOOLCODE = "INMDBHSSMDV";
                }else if (type == Type.AmalaNurseryAndPrimarySchool) {
                    G_SCHOOLCODE = "AMBANPS";
                }else if (type == Type.StLeonardiMatriculationSchool) {
                    G_SCHOOLCODE = "AMBSTLEON";
                }else if (type == Type.ChristCMIPublicSchool) {
                    G_SCHOOLCODE = "CHRTCMI";
                }else if (type == Type.SagayaMathaMatricSchool) {
                    G_SCHOOLCODE = "SAGMENN";
                }else if (type == Type.SacredHeartCentralSchool) {
                    G_SCHOOLCODE = "SHCENCS";
                }else if (type == Type.MontfortSathyamangalam) {
                    G_SCHOOLCODE = "MNTCBSE";
                }else if (type == Type.AngelsonEarthSchool) {
                    G_SCHOOLCODE = "AMBANGELS";
                }else if (type == Type.ViswadeepthiCMIPublicSchool) {
                    G_SCHOOLCODE = "VCMIPSADI";
                }
                // The same preference keys as in the other branch are rewritten with the "NA"
                // values and the school code, except that Shared_user_pos and the Moodle keys are
                // not written here.
                mpreferences = PreferenceManager.getDefaultSharedPreferences(mActivity);
                SharedPreferences.Editor editor = mpreferences.edit();
                editor.putString("Shared_Username", G_USERNAME);
                editor.putString("Shared_Password", G_PASSWORD);
                editor.putString("Shared_UserId", G_USERID);
                editor.putString("Shared_Schoolcode", G_SCHOOLCODE);
                editor.putString("Shared_ClassId", G_CLASSID);
                editor.putString("Shared_ClassName", G_CLASS_NAME);
                editor.putString("Shared_UserImageURL", G_USER_IMAGEURL);
                editor.putString("Shared_Name", G_NAME);
                editor.apply();

                // The locally stored events, student info, messages and homeworks are all deleted.
                // The message and homework notifications and the badge are cleared too, so nothing
                // from the removed user stays visible.
                appUserHelper.deleteAllSchoolEvents();
                appUserHelper.deleteAllStudentsInfo();
                new AppMessagesHelper(mContext).deleteAllMessages();
                new AppHomeworksHelper(mContext).deleteAllHomeworks();
                AppUtils.clearNotification(mContext, AppUtils.HOMEWORK_NOTIFICATION_ID);
                AppUtils.clearNotification(mContext, AppUtils.MESSAGE_NOTIFICATION_ID);
                BadgeUtils.getInstance().clearBadge(mContext);
                // Clears the push-notification tags for this device when online, so school,
                // student and class targeting no longer applies.
                removeNotificationTags();
                // Registration is started and this activity finished, so back does not return to a
                // home screen that has no user.
                startActivity(new Intent(mActivity, ActivityRegistration.class));
                mActivity.finish();
            }
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);

        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }


    /**
     * Only runs when AppUtils.isOnline reports a connection; offline, the tags are left as they
     * were. The three keys school_code, student_id and class_id are sent to OneSignal with empty
     * strings as their values.
     */
    private void removeNotificationTags() {
        if (AppUtils.isOnline(mContext)) {
            JSONObject tags = new JSONObject();
            try {
                tags.put("school_code", "");
                tags.put("student_id", "");
                tags.put("class_id", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            OneSignal.sendTags(tags);
        }
    }

    /**
     * Checks the drawer item that matches the fragment in the content frame; only the dashboard,
     * add-child, change-password and about-us fragments are matched, and any other fragment leaves
     * the current check unchanged.
     */
    private void setNavigationItem() {
        Fragment f = fragmentManager.findFragmentById(R.id.content_frame);
        if (f instanceof FragmentDashBoard) {
            mNavigationView.setCheckedItem(R.id.dash_board);
        } else if(f instanceof FragmentAddNewChild) {
            mNavigationView.setCheckedItem(R.id.add_child);
        }

        else if(f instanceof FragmentChangePassword) {
            mNavigationView.setCheckedItem(R.id.change_password);
        } else if (f instanceof FragmentAboutUs) {
            mNavigationView.setCheckedItem(R.id.about_us);
        }

    }

    /**
     * Hides the soft keyboard for the view that has focus; if nothing has focus, getCurrentFocus
     * returns null and the resulting exception is caught and logged.
     */
    public void HideKeyBoard() {
        TAG = "HideKeyBoard";
        Log.d(MODULE, TAG);
        try {
            //Hide the keyboard
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            TAG = "HideKeyBoard";
            Log.d(MODULE, TAG + " " + "Exception Occurs" + " " + e);
        }
    }

    /**
     * Sets or clears bits in the window's layout flags and writes them back. For example, with
     * flags 0b1010 and bits 0b0010, on=false gives 0b1010 & ~0b0010 = 0b1000, and on=true with
     * bits 0b0101 gives 0b1111.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Set to this instance in onCreate before AppUserHelper is built; later used as the Context
     * for preferences, helpers and starting activities.
     */
    private Activity mActivity;

    @Override
    public void onBackPressed() {
        // The stored theme is looked up again with the same 1 to 10 mapping as in onCreate before
        // the back press is handled.
        mpreferences = PreferenceManager.getDefaultSharedPreferences(mActivity);
        //set the theme
        if (mpreferences.contains("theme")) {
            int theme = mpreferences.getInt("theme", 3);
            if (theme == 1) {
                setTheme(R.style.AppThemeRed);
            } else if (theme == 2) {
                setTheme(R.style.AppThemeOrange);
            } else if (theme == 3) {
                setTheme(R.style.AppTheme);
            } else if (theme == 4) {
                setTheme(R.style.AppThemeBlue);
            } else if (theme == 5) {
                setTheme(R.style.AppThemeBlueDark);
            } else if (theme == 6) {
                setTheme(R.style.AppThemePurple);
            } else if (theme == 7) {
                setTheme(R.style.AppThemeLavondor);
            } else if (theme == 8) {
                setTheme(R.style.AppThemePink);
            } else if (theme == 9) {
                setTheme(R.style.AppThemeRose);
            } else if (theme == 10) {
                setTheme(R.style.AppThemeBrown);
            }
        }
        // An open drawer is closed first and nothing else happens. Otherwise the dashboard asks
        // before closing, and any other page pops one back-stack entry; for example, Circulars
        // opened from the drawer pops back to the dashboard under it.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            Fragment f = fragmentManager.findFragmentById(R.id.content_frame);
            if (f instanceof FragmentDashBoard) {
                exit_confirmation();
            } else {
                fragmentManager.popBackStack();
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    /**
     * Builds a new passcode dialog each time it is called. The four digit fields show asterisks
     * and each gets its own watcher, which moves focus along and, when all four are filled,
     * compares the entry with AppUtils.PASSCODE.
     */
    public void showPasswordField() {
        showPasswordDialogCustom = new Dialog(mContext, R.style.DialogAnimation);
        showPasswordDialogCustom.requestWindowFeature(Window.FEATURE_NO_TITLE);
        showPasswordDialogCustom.setContentView(R.layout.fragment_passcode);
        txtIncorrectPasscode = showPasswordDialogCustom.findViewById(R.id.txt_no_matching_passcode);
        txtEnterPasscode = showPasswordDialogCustom.findViewById(R.id.txt_passcode);
        editPasscode1 = showPasswordDialogCustom.findViewById(R.id.txt_passcode_1);
        editPasscode2 = showPasswordDialogCustom.findViewById(R.id.txt_passcode_2);
        editPasscode3 = showPasswordDialogCustom.findViewById(R.id.txt_passcode_3);
        editPasscode4 = showPasswordDialogCustom.findViewById(R.id.txt_passcode_4);

        // Each field gets its own transformation instance, so every typed digit is drawn as an
        // asterisk.
        editPasscode1.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        editPasscode2.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        editPasscode3.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        editPasscode4.setTransformationMethod(new AsteriskPasswordTransformationMethod());

        // Each watcher is bound to the field it watches, and onTextChanged switches on that
        // field's id to pick its rule.
        editPasscode1.addTextChangedListener(new PasscodeTextWatcher(editPasscode1));
        editPasscode2.addTextChangedListener(new PasscodeTextWatcher(editPasscode2));
        editPasscode3.addTextChangedListener(new PasscodeTextWatcher(editPasscode3));
        editPasscode4.addTextChangedListener(new PasscodeTextWatcher(editPasscode4));

        showPasswordDialogCustom.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                // Pressing back on the passcode dialog finishes the activity, so the lock cannot be
                // dismissed and the screen behind it reached. Returning false still lets the dialog
                // run its own default key handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    finish();
                    showPasswordDialogCustom.dismiss();
                }
                // False is returned for every key, including back, so the dialog's own key
                // handling still runs.
                return false;
            }
        });
        showPasswordDialogCustom.show();
    }

    /**
     * Reloads the current user, then routes on mPushScreenKey. Keys 401, 716, 475, 606, 146, 482,
     * 512 and 750 each commit one fragment on top of the dashboard with the same fade and pop
     * animations, using FRAGMENT_TITLE as both tag and back-stack name. Keys 1000, 102 and 546
     * start another activity and finish this one. Any other key, including 0, leaves the dashboard
     * as it is.
     */
    public void pushNotifcationNav() {
        appUserHelper = new AppUserHelper(mActivity);
        objUserInfo = appUserHelper.getUserDetails(G_USERID);
        Log.d("objUserInfoPush", "" + objUserInfo);

        if (mPushScreenKey == 401) {
            FRAGMENT_TITLE = "Attendance";
            FragmentAttendance attendance = new FragmentAttendance();


            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The four animations are enter, exit, pop-enter and pop-exit, so going back from the
            // pushed page plays the popup animations.
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.popup_enter, R.anim.popup_exit);
            transaction.replace(R.id.content_frame, attendance, FRAGMENT_TITLE);
            transaction.addToBackStack(FRAGMENT_TITLE).commit();

            TAG = "Attendance";
            Log.d(MODULE, TAG);
        }
        else if (mPushScreenKey == 716) {
            FRAGMENT_TITLE = "Homeworks";
            FragmentHomeworks homeworks = new FragmentHomeworks();


            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.popup_enter, R.anim.popup_exit);
            transaction.replace(R.id.content_frame, homeworks, FRAGMENT_TITLE);
            transaction.addToBackStack(FRAGMENT_TITLE).commit();

            TAG = "Homeworks";
            Log.d(MODULE, TAG);
        } else if (mPushScreenKey == 475) {

            FRAGMENT_TITLE = "ExamTimetable";
            FragmentExamTimetable examTimetable = new FragmentExamTimetable();


            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.popup_enter, R.anim.popup_exit);
            transaction.replace(R.id.content_frame, examTimetable, FRAGMENT_TITLE);
            transaction.addToBackStack(FRAGMENT_TITLE).commit();

            TAG = "ExamTimetable";
            Log.d(MODULE, TAG);
        } else if (mPushScreenKey == 606) {

            FRAGMENT_TITLE = "ExamMarksNew";
            FragmentExamMarksNew examMarks = new FragmentExamMarksNew();


            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.popup_enter, R.anim.popup_exit);
            transaction.replace(R.id.content_frame, examMarks, FRAGMENT_TITLE);
            transaction.addToBackStack(FRAGMENT_TITLE).commit();

            TAG = "ExamMarksNew";
            Log.d(MODULE, TAG);
        } else if (mPushScreenKey == 146) {

            FRAGMENT_TITLE = "Remarks";
            FragmentRemarks remarks = new FragmentRemarks();


            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.popup_enter, R.anim.popup_exit);
            transaction.replace(R.id.content_frame, remarks, FRAGMENT_TITLE);
            transaction.addToBackStack(FRAGMENT_TITLE).commit();

            TAG = "Remarks";
            Log.d(MODULE, TAG);
        } else if (mPushScreenKey == 482) {

            FRAGMENT_TITLE = "ExamSyllabus";
            FragmentExamSyllabus examSyllabus = new FragmentExamSyllabus();


            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.popup_enter, R.anim.popup_exit);
            transaction.replace(R.id.content_frame, examSyllabus, FRAGMENT_TITLE);
            transaction.addToBackStack(FRAGMENT_TITLE).commit();

            TAG = "ExamSyllabus";
            Log.d(MODULE, TAG);
        } else if (mPushScreenKey == 512) {

            FRAGMENT_TITLE = "Circulars";
            FragmentCirculars fragmentCirculars = new FragmentCirculars();


            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.popup_enter, R.anim.popup_exit);
            transaction.replace(R.id.content_frame, fragmentCirculars, FRAGMENT_TITLE);
            transaction.addToBackStack(FRAGMENT_TITLE).commit();

            TAG = "ExamSyllabus";
            Log.d(MODULE, TAG);
        } else if (mPushScreenKey == 750) {

            FRAGMENT_TITLE = "Online Class";
            FragmentViewOnlineClasses fragmentViewOnlineClasses = new FragmentViewOnlineClasses();


            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.popup_enter, R.anim.popup_exit);
            transaction.replace(R.id.content_frame, fragmentViewOnlineClasses, FRAGMENT_TITLE);
            transaction.addToBackStack(FRAGMENT_TITLE).commit();

            TAG = "Online Class";
            Log.d(MODULE, TAG);
        } else if (mPushScreenKey == 1000) {
            // Key 1000 opens the notifications activity and finishes this one, so this home screen
            // is not left on the back stack behind it.
            Intent intent = new Intent(AppController.getContext(), ActivityNotifications.class);
            intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP | intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else if (mPushScreenKey == 102) {
            Intent intent = new Intent(AppController.getContext(), ActivityMessagesHoly.class);
            intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP | intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();// call this to finish the current activity
        } else if (mPushScreenKey == 546) {
            // Key 546 opens the payment activity with CLEAR_TOP and SINGLE_TOP flags rather than
            // the CLEAR_TASK flag used for keys 1000 and 102, then finishes this activity.
            Intent intent = new Intent(AppController.getContext(), ActivityAtomPayment.class);
            intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP | intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();// call this to finish the current activity
        }
    }

    /**
     * Draws every character as '*' while keeping the real length; for example, a field holding "7"
     * shows "*", and "1234" would show "****".
     */
    public class AsteriskPasswordTransformationMethod extends PasswordTransformationMethod {

        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            return new PasswordCharSequence(source);
        }

        private class PasswordCharSequence implements CharSequence {
            /**
             * The real text is kept here only so length and subSequence can answer from it.
             */
            private CharSequence mSource;

            public PasswordCharSequence(CharSequence source) {
                mSource = source; // Store char sequence
            }

            public char charAt(int index) {
                // Every index returns '*', whatever the real character at that position is.
                return '*'; // This is the important part
            }

            public int length() {
                return mSource.length(); // Return default
            }

            public CharSequence subSequence(int start, int end) {
                // Unlike charAt, a sub-range returns the real characters from the source, not
                // asterisks.
                return mSource.subSequence(start, end); // Return default
            }
        }
    }

    /**
     * Drives focus across the four digit fields. A filled field sends focus forward, a field
     * emptied by deletion sends it back, and typing into a field while an earlier one is empty
     * clears the later fields and returns focus to the first empty one. Once the fourth digit
     * arrives with all four fields filled, the joined code is checked.
     */
    private class PasscodeTextWatcher implements TextWatcher {

        private View view;

        PasscodeTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int startPosition, int before, int count) {
            switch (view.getId()) {
                case R.id.txt_passcode_1: {
                    // Field 1 holding one trimmed character moves focus to field 2; deleting from
                    // field 1 leaves focus where it is.
                    if (editPasscode1.getText().toString().trim().length() == 1) {
                        editPasscode2.requestFocus();
                    }
                    break;
                }
                case R.id.txt_passcode_2: {
                    if (editPasscode1.getText().toString().trim().length() == 1) {
                        if (editPasscode2.getText().toString().trim().length() == 1) {
                            editPasscode3.requestFocus();
                        } else {
                            editPasscode1.requestFocus();
                        }
                    } else {
                        // count above zero means characters were inserted. For example, typing
                        // into field 2 while field 1 is empty clears field 2 and returns focus to
                        // field 1; that clearing fires this watcher again with count 0, so it does
                        // not repeat.
                        if (count > 0) {
                            editPasscode2.setText("");
                            editPasscode1.requestFocus();
                        }
                    }
                    break;
                }
                case R.id.txt_passcode_3: {
                    // For field 3, if fields 1 and 2 are filled, a digit moves focus to 4 and a
                    // deletion moves it to 2. Typing while field 1 or 2 is empty clears every
                    // field after the first empty one and sends focus there.
                    if (editPasscode1.getText().toString().trim().length() == 1) {
                        if (editPasscode2.getText().toString().trim().length() == 1) {
                            if (editPasscode3.getText().toString().trim().length() == 1) {
                                editPasscode4.requestFocus();
                            } else {
                                editPasscode2.requestFocus();
                            }
                        } else {
                            if (count > 0) {
                                editPasscode4.setText("");
                                editPasscode3.setText("");
                                editPasscode2.requestFocus();
                            }
                        }
                    } else {
                        if (count > 0) {
                            editPasscode4.setText("");
                            editPasscode3.setText("");
                            editPasscode2.setText("");
                            editPasscode1.requestFocus();
                        }
                    }
                    break;
                }
                case R.id.txt_passcode_4: {
                    // For field 4, each earlier field is checked in order, so the first empty
                    // field decides what happens, and the code is compared only when all four hold
                    // one trimmed character each.
                    if (editPasscode1.getText().toString().trim().length() == 1) {
                        if (editPasscode2.getText().toString().trim().length() == 1) {
                            if (editPasscode3.getText().toString().trim().length() == 1) {
                                if (editPasscode4.getText().toString().trim().length() == 1) {
                                    String passcode = editPasscode1.getText().toString()
                                            + editPasscode2.getText().toString()
                                            + editPasscode3.getText().toString()
                                            + editPasscode4.getText().toString();
                                    // A match dismisses the dialog and hides the keyboard. A
                                    // mismatch clears all four fields, refocuses field 1, vibrates
                                    // for 600 milliseconds and shows the did-not-match message.
                                    // Each setText("") fires its watcher with count 0 and field 1
                                    // already empty, so the clearing starts no further resets.
                                    if (AppUtils.PASSCODE.equals(passcode)) {
                                        showPasswordDialogCustom.dismiss();
                                        HideKeyBoard();
                                    } else {
                                        editPasscode1.setText("");
                                        editPasscode2.setText("");
                                        editPasscode3.setText("");
                                        editPasscode4.setText("");
                                        editPasscode1.requestFocus();
                                        vibrator.vibrate(600);
                                        txtIncorrectPasscode.setVisibility(View.VISIBLE);
                                        txtIncorrectPasscode.setText(R.string.passcode_did_not_match);
                                    }
                                } else {
                                    // Reached when field 4 is emptied by a deletion while 1 to 3
                                    // are filled; focus steps back to field 3.
                                    editPasscode3.requestFocus();
                                }
                            } else {
                                if (count > 0) {
                                    editPasscode4.setText("");
                                    editPasscode3.requestFocus();
                                }
                            }

                        } else {
                            if (count > 0) {
                                editPasscode4.setText("");
                                editPasscode3.setText("");
                                editPasscode2.requestFocus();
                            }
                        }

                    } else {
                        // Typing into field 4 while field 1 is empty clears fields 2 to 4, returns
                        // focus to field 1 and vibrates for 600 milliseconds, the only
                        // out-of-order case that also vibrates.
                        if (count > 0) {
                            editPasscode1.requestFocus();
                            editPasscode4.setText(null);
                            editPasscode3.setText("");
                            editPasscode2.setText("");
                            vibrator.vibrate(600);
                        }
                    }
                    break;
                }
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }


}
