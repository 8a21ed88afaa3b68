/*
 * Shows the logged-in student's school notifications as a scrollable, searchable list, loaded page
 * by page from a web service. onCreate can first reload session values from SharedPreferences,
 * then clears the unread badge and requests the first page. loadMessages fetches and parses the
 * JSON on a background task and passes the outcome to onMessagesLoaded, which appends the page and
 * calls loadIntoRecyclerView. Reaching the last row calls loadMore, which adds a null placeholder
 * row, moves the limit window forward and requests the next page. The placeholder is removed once
 * that page arrives. The methods share mMessagesList, the loading and more-available flags, the
 * limit counters and mLastPosition, and the request parameters come from static AppUtils globals.
 */
package com.alsania.view.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.alsania.Constants;
import com.alsania.R;
import com.alsania.adapters.MessageAdapterHoly;
import com.alsania.apputil.AppUtils;
import com.alsania.apputil.BadgeUtils;
import com.alsania.apputil.ConnectionUtil;
import com.alsania.apputil.MoodleUtils;
import com.alsania.apputil.TimeAgoUtil;
import com.alsania.listeners.OnMessagesWithLimitLoadedListener;
import com.alsania.models.MessagesWithLimitBean;
import com.alsania.models.Passcode;
import com.alsania.repository.database.AppMessagesHelper;
import com.alsania.repository.database.AppPasscodeHelper;
import com.alsania.repository.database.DatabaseHelper;
import com.alsania.thread.BaseTask;
import com.alsania.thread.TaskRunner;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnMessagesWithLimitLoadedListener for its own use: onPostExecute in loadMessages
 * calls onMessagesLoaded directly, so each page result goes through that one method.
 */
public class ActivityNotifications extends AppCompatActivity implements OnMessagesWithLimitLoadedListener {

    private SharedPreferences mPreferences;
    private Context mContext;
    private RecyclerView mRecyclerView;
    private MessageAdapterHoly mRecyclerAdapter;
    /**
     * Sent unchanged as the "Categoery" request parameter by getMessageParams. Nothing in this
     * class changes it.
     */
    private String mCategoery = "Student";
    /**
     * Rows shown by the adapter. While a later page is being fetched, it also holds one null entry
     * at mLastPosition as a placeholder row.
     */
    private List<MessagesWithLimitBean> mMessagesList = new ArrayList<>();
    /**
     * These two flags gate paging. mIsLoading is true from the moment the scroll listener starts a
     * page until loadIntoRecyclerView finishes. mIsMessageAvailable turns false after an empty
     * page or a failed load, and then no further pages are requested.
     */
    private boolean mIsLoading = false, mIsMessageAvailable = true;
    /**
     * The window is sent as "start,end". It starts as "0,10" and loadMore moves it forward.
     * mLastPosition records where loadMore put the null placeholder.
     */
    private int startLimit = 0, endLimit = 10, mLastPosition = 0;
    private DatabaseHelper mDBHelper;
    /**
     * Progress dialog for the first page only. loadMore sets it to null, so later pages run
     * without a dialog.
     */
    private Dialog mDialog;
    /**
     * "Yes" means back and the toolbar arrow return to the caller. Any other value, including the
     * default "No" when the extra is missing, sends the user to ActivityHome and reloads the
     * preference globals in onCreate.
     */
    private String mIsFromActivity = "No";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mDBHelper = new DatabaseHelper(mContext);
        mPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        setContentView(R.layout.activity_notifications);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mIsFromActivity = extras.getString("FromActivity", "No");
        }
        // This must run before the AppUtils.G_USERID and G_SCHOOLCODE reads below and before the
        // first request. When the screen is opened without "FromActivity", the static globals are
        // rebuilt here from SharedPreferences instead of being taken as already set.
        if (mIsFromActivity.equalsIgnoreCase("No"))
            getAllPreferences();
        // setStatusBarColor exists only from API 21 (LOLLIPOP). On older devices the status bar is
        // left as the theme sets it.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            com.alsania.view.activities.ActivityHome.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        final AppMessagesHelper messagesHelper = new AppMessagesHelper(mContext);
        mRecyclerView = findViewById(R.id.recycler_view);
        Toolbar toolbar = findViewById(R.id.toolbar_messages);
        setSupportActionBar(toolbar);

        // The unread count is read before updateMessageStatus runs, so it reflects the state
        // before this visit. If the order were reversed, the badge would be cleared with the wrong
        // count.
        int cnt = messagesHelper.getUnreadMessagesCountByStudent(AppUtils.G_USERID);
        if (cnt > 0) {
            // The badge and the message notification are cleared only when there was something
            // unread.
            BadgeUtils.getInstance().clearBadge(mContext, cnt);
            AppUtils.clearNotification(mContext, AppUtils.MESSAGE_NOTIFICATION_ID);
        }
        // Called on every open, whatever the count was, with the school code, status value 0 and
        // the user id from the globals set above.
        messagesHelper.updateMessageStatus(AppUtils.G_SCHOOLCODE, 0, AppUtils.G_USERID);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors onBackPressed, so the toolbar arrow and the system back key lead to the
                // same place.
                if (mIsFromActivity.equalsIgnoreCase("Yes")) {
                    ActivityNotifications.super.onBackPressed();
                } else {
                    Intent mHomeIntent = new Intent(ActivityNotifications.this, ActivityHome.class);
                    finish();
                    startActivity(mHomeIntent);
                }
            }
        });
        // Attached before the first load. The listener does nothing until loadIntoRecyclerView has
        // set a layout manager.
        initScrollListener();
        // When offline, no dialog is shown and no request is made. Only an alert appears, so the
        // list stays empty and the adapter is never created.
        if (AppUtils.isOnline(mContext)) {
            // Always true on first creation, because both flags still hold their initial values.
            if (!mIsLoading && mIsMessageAvailable) {
                mDialog = AppUtils.progressDialog(mContext);
                mDialog.show();
                // The first request sends the limit string "0,10".
                loadMessages(startLimit + "," + endLimit);
            }
        } else {
            AppUtils.showAlert(mContext, "School Messages", "No internet connection");
        }
    }

    //Menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu_input) {
        getMenuInflater().inflate(R.menu.message_menu, menu_input);
        // The search box only filters rows already loaded. It sends no new request.
        final SearchView sv = (SearchView) menu_input.findItem(R.id.menuItemSearch).getActionView();
        // IME_ACTION_DONE makes the keyboard show a done action instead of a search action.
        sv.setImeOptions(EditorInfo.IME_ACTION_DONE);
        sv.setQueryHint("Search message,date...");
        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView itself. Filtering
                // happens as the text changes instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The adapter exists only after the first page result has been handled, so typing
                // before that does nothing.
                if (mRecyclerAdapter != null) {
                    mRecyclerAdapter.getFilter().filter(newText);
                }
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    private void initScrollListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Stays null until loadIntoRecyclerView attaches a LinearLayoutManager together
                // with the first adapter, so scrolling before then cannot start a load.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();

                if (!mIsLoading && mIsMessageAvailable) {
                    // Fires when the last row is fully visible. The placeholder null is counted in
                    // mMessagesList.size(). Example: with rows 0 to 9 on screen and row 9 fully
                    // shown, the size is 10, so 9 equals 10 - 1 and the next page is requested.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == mMessagesList.size() - 1) {
                        loadMore();
                        // Set after loadMore, because loadMore returns early while mIsLoading is
                        // true. Once set, further scroll callbacks cannot start another page until
                        // loadIntoRecyclerView clears it.
                        mIsLoading = true;
                    }
                }
            }
        });
    }

    private void loadMessages(final String limit) {
        // The service URL prefix comes from a static global, so it must already be set when this
        // runs.
        String Str_Url = AppUtils.G_SERVICE_URL + "GetNotificationwithlimit";
        // Filled inside call() and read in onPostExecute. A new list is made per request, so pages
        // never mix.
        final List<MessagesWithLimitBean> mMessagesWithLimitList = new ArrayList<>();
        SimpleDateFormat mInputFormat = new SimpleDateFormat("dd/MM", Locale.US);
        String dateNow = mInputFormat.format(new Date());
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(mInputFormat.parse(dateNow));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.add(Calendar.DATE, 7);
        TaskRunner taskRunner = new TaskRunner();//a task runner runs business logic on background thread
        taskRunner.executeAsync(new BaseTask<String>() {
            @Override
            public String call() throws Exception {
                // Result codes: "1" means the array was parsed, "2" means the key is missing, "3"
                // means a JSON error and "4" means an empty response. "0" is only the starting
                // value, and every completed branch replaces it.
                String Str_responseCode = "0";
                String Str_Response = new ConnectionUtil().makeServiceCall(Str_Url, ConnectionUtil.GET, getMessageParams(limit), ActivityNotifications.this);
                // An empty body is kept apart from bad JSON ("4" versus "3"), though both end up
                // showing the same alert text.
                if (Str_Response.equalsIgnoreCase("") || TextUtils.isEmpty(Str_Response)) {
                    Str_responseCode = "4";
                } else {
                    try {
                        JSONObject jsonObject_request = new JSONObject(Str_Response);
                        // The code is "1" when the key is present, even if the array has no items.
                        // An empty array therefore comes back as "success" with an empty list, and
                        // that stops paging.
                        if (jsonObject_request.has("CurrentDateNotification")) {
                            JSONArray mMsgArray = jsonObject_request.getJSONArray("CurrentDateNotification");
                            Str_responseCode = "1";
                            for (int i = 0; i < mMsgArray.length(); i++) {
                                JSONObject mObj = mMsgArray.getJSONObject(i);
                                // getString throws JSONException when a field is missing. That
                                // turns the whole response into code "3", even though items parsed
                                // before it are already in the list.
                                String str_studentId = mObj.getString("PERSONID");
                                String Str_MsgTitle = mObj.getString("NOTIFICATIONTEXT");
                                String str_date = mObj.getString("NOTIFICATIONDATE");
                                String str_sentime = mObj.getString("SENTTIME");
                                String str_sentId = mObj.getString("SENTID");
                                String str_year = mObj.getString("Year");
                                String Str_MsgDesc = mObj.getString("CONTENT");
                                // The date and send time are joined with one space, and
                                // TimeAgoUtil turns the result into the relative-time text stored
                                // on the bean.
                                String dateTime = str_date + " " + str_sentime;
                                String str_timeAgo = TimeAgoUtil.covertTimeToText(dateTime);
                                // The second and sixth constructor arguments are passed as empty
                                // strings. The rest come straight from the JSON fields above.
                                MessagesWithLimitBean msgBean = new MessagesWithLimitBean(str_studentId,
                                        "", Str_MsgTitle, str_date, str_sentime, "", Str_MsgDesc, str_timeAgo, str_sentId, str_year);

                                mMessagesWithLimitList.add(msgBean);
                            }
                        } else {
                            // The response parsed as JSON but had no "CurrentDateNotification"
                            // key. onMessagesLoaded treats this as "no messages", stops paging and
                            // shows no alert.
                            Str_responseCode = "2";
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Items added before the failing field stay in mMessagesWithLimitList, but
                        // the failure branch of onMessagesLoaded does not append them.
                        Str_responseCode = "3";
                    }

                }
                return Str_responseCode;
            }

            @Override
            public void onPostExecute(String result) {
                super.onPostExecute(result);
                // Every branch reports isSuccess=true. More-available is true only for a non-empty
                // page. The outcome is carried by the message text, which onMessagesLoaded
                // compares against exact strings.
                if (result.equalsIgnoreCase("1")) {
                    onMessagesLoaded(true, mMessagesWithLimitList, "success", !mMessagesWithLimitList.isEmpty());
                } else if (result.equalsIgnoreCase("2")) {
                    onMessagesLoaded(true, mMessagesWithLimitList, "No Messages Available", false);
                } else if (result.equalsIgnoreCase("3")) {
                    onMessagesLoaded(true, mMessagesWithLimitList, "Failed to load Notification", false);
                } else if (result.equalsIgnoreCase("4")) {
                    onMessagesLoaded(true, mMessagesWithLimitList, "Failed to load Notification", false);
                } else {
                    onMessagesLoaded(true, mMessagesWithLimitList, "Unknown response", false);
                }
            }
        });

    }

    @Override
    public void onMessagesLoaded(boolean isSuccess, List<MessagesWithLimitBean> messages, String errorMessage, boolean isMoreMessagesAvailable) {
        // A later page runs with mDialog null, because loadMore clears it. The null check is what
        // makes this method work for both the first and later pages.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Only the exact text "success", ignoring case, appends the page. All other texts leave
        // mMessagesList unchanged, so a failed page adds nothing.
        if (isSuccess && errorMessage.equalsIgnoreCase("success")) {
            // False for an empty "success" page, so paging stops once the server has no more.
            mIsMessageAvailable = isMoreMessagesAvailable;
            mMessagesList.addAll(messages);
        } else if (isSuccess && errorMessage.equalsIgnoreCase("No Messages Available")) {
            mIsMessageAvailable = isMoreMessagesAvailable;
        }else {
            mIsMessageAvailable = isMoreMessagesAvailable;

            AppUtils.showAlert(mContext, "Messages", errorMessage);
        }
        // Runs on every outcome, including failures. This removes any placeholder row and clears
        // mIsLoading, so the list never stays stuck in the loading state.
        loadIntoRecyclerView();
    }

    /**
     * Builds the query pairs for ConnectionUtil: school code, class id and student id from the
     * AppUtils globals, the limit window and the category field.
     */
    public List<NameValuePair> getMessageParams(String limit) {
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        try {
            nameValuePairs.add(new BasicNameValuePair("SchoolCode", AppUtils.G_SCHOOLCODE));
            nameValuePairs.add(new BasicNameValuePair("ClassId", AppUtils.G_CLASSID));
            nameValuePairs.add(new BasicNameValuePair("StudentID", AppUtils.G_USERID));
            // limit is the "start,end" text built by the callers, for example "11,20" for the
            // second page.
            nameValuePairs.add(new BasicNameValuePair("Limit", limit));
            nameValuePairs.add(new BasicNameValuePair("Categoery", mCategoery));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return nameValuePairs;
    }

    private void loadIntoRecyclerView() {
        // The snackbar only informs the user. The method still goes on to create the adapter, so
        // an empty list ends with an attached but empty RecyclerView.
        if (mMessagesList.size() == 0) {
            AppUtils.showSnackBar(findViewById(R.id.lyt_main), "No Messages Available");
        }
        // There is never a placeholder on the first load, because loadMore needs an existing
        // adapter. This block only matters for later pages.
        if (mRecyclerAdapter != null)
            if (mMessagesList.get(mLastPosition) == null) {
                mMessagesList.remove(mLastPosition);
                mRecyclerAdapter.notifyItemRemoved(mLastPosition + 1);
            }

        // The adapter, layout manager and entry animation are set up once, with the first result.
        // Later pages only notify the existing adapter.
        if (mRecyclerAdapter == null) {
            mRecyclerAdapter = new MessageAdapterHoly(mContext, mMessagesList);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // A layout animation plays when the list first lays out its rows. Later pages are
            // shown through notifyDataSetChanged.
            int resId = R.anim.item_layout_left_to_right_anim;
            LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(mContext, resId);
            mRecyclerView.setLayoutAnimation(animation);
            mRecyclerView.setAdapter(mRecyclerAdapter);
        } else {
            // A full refresh after the placeholder removal above, so the newly appended rows are
            // drawn.
            mRecyclerAdapter.notifyDataSetChanged();
        }

        // Cleared last, after the list and adapter are consistent, so the scroll listener cannot
        // request a new page while the placeholder is still in place.
        mIsLoading = false;
    }

    private void loadMore() {
        // The same check the scroll listener makes, repeated here so that no other caller can
        // start a second request while one is running.
        if (!mIsMessageAvailable || mIsLoading) {
            return;
        }
        // A null entry marks the extra row shown while the next page loads. loadIntoRecyclerView
        // finds it again through mLastPosition and removes it.
        mMessagesList.add(null);
        // Requires mRecyclerAdapter to exist. That holds when this is called from the scroll
        // listener, because the layout manager is attached at the same time as the adapter.
        mRecyclerAdapter.notifyItemInserted(mMessagesList.size() - 1);
        // The window moves by ten each time. From "0,10" the next request is "11,20", then
        // "21,30".
        startLimit = endLimit + 1;
        endLimit = endLimit + 10;
        // With the dialog reference dropped, onMessagesLoaded skips the dismiss step, and later
        // pages load with no blocking dialog.
        mDialog = null;
        // Taken after the null is added, so it is the index of the placeholder: 10 when ten rows
        // were loaded.
        mLastPosition = mMessagesList.size() - 1;

        loadMessages(startLimit + "," + endLimit);
    }

    /**
     * Copies the stored login, profile, payment, reminder and credential values from the default
     * SharedPreferences into static fields of AppUtils and MoodleUtils. Other code, including
     * getMessageParams, reads them from there. Each missing key gets the default shown in its
     * call.
     */
    private void getAllPreferences() {
        SharedPreferences.Editor editor = mPreferences.edit();
        // A missing user id becomes "NA" rather than null, so string comparisons on it elsewhere
        // do not meet a null.
        AppUtils.G_USERID = mPreferences.getString("Shared_UserId", "NA");
        AppUtils.G_USERNAME = mPreferences.getString("Shared_Username", "NA");
        AppUtils.G_NAME = mPreferences.getString("Shared_Name", "NA");
        AppUtils.G_PASSWORD = mPreferences.getString("Shared_Password", "NA");
        // Every branch reads the same "Shared_Schoolcode" key. Only the default for a missing key
        // depends on Constants.type. If the type matches none of the branches, G_SCHOOLCODE keeps
        // whatever value it already had.
        if (Constants.type == Constants.Type.KnowMySchool) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "NA");
        } else if (Constants.type == Constants.Type.DBBandlaguda) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "DBHYDCBSE");
        } else if (Constants.type == Constants.Type.HolyAngelSalem) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "HASCBSE");
        } else if (Constants.type == Constants.Type.HolyAngelMetricSalem) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "SSPHOLYAN");
        } else if (Constants.type == Constants.Type.StJosephSalem) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "SSPSTJOSSLM");
        } else if (Constants.type == Constants.Type.StGermanBengaluru) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "NA");
        } else if (Constants.type == Constants.Type.StClaretEMNarasannapeta) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "CLARETNP");
        } else if (Constants.type == Constants.Type.SacredHeartPUCollege) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "SACPU");
        } else if (Constants.type == Constants.Type.EbenezerMatHrSecSchoolKorattur) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "SSPEBNRKR");
        } else if (Constants.type == Constants.Type.SacredHeartInstitutions) {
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
        } else if (Constants.type == Constants.Type.StPhilomenaNewBhoiguda) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "CSCSTPHSNB");
        } else if (Constants.type == Constants.Type.StMarysKothagudem) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "CSCSTMHSK");
        } else if (Constants.type == Constants.Type.StFrancisSecunderabad) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "SSPFRASEC");
        } else if (Constants.type == Constants.Type.HolyMaryLakdikapul) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "CSCHMHS");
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
        } else if (Constants.type == Constants.Type.KnowMySchoolTest) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "SSPTESTONLINE");
        } else if (Constants.type == Constants.Type.MontfortSathyamangalam) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "MNTCBSE");
        } else if (Constants.type == Constants.Type.AngelsonEarthSchool) {
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "AMBANGELS");
        }else if (Constants.type == Constants.Type.ViswadeepthiCMIPublicSchool){
            AppUtils.G_SCHOOLCODE = mPreferences.getString("Shared_Schoolcode", "VCMIPSADI");
        }
        // These reads do not depend on Constants.type and run for every build type.
        AppUtils.G_CLASSID = mPreferences.getString("Shared_ClassId", "NA");
        AppUtils.G_CLASS_NAME = mPreferences.getString("Shared_ClassName", "NA");
        AppUtils.G_USER_ROLL = mPreferences.getString("Shared_UserRoll", "NA");
        AppUtils.G_ADMISSION_NO = mPreferences.getString("Shared_AdmissionNo", "NA");
        AppUtils.G_USERTYPE = mPreferences.getString("Shared_UserType", "NA");
        AppUtils.G_USER_IMAGEURL = mPreferences.getString("Shared_UserImageURL", "NA");
        // The position is stored as text and parsed here. A stored value that is not a whole
        // number throws NumberFormatException out of onCreate, while a missing key gives 0.
        AppUtils.G_DEFAULT_USER = Integer.parseInt(mPreferences.getString("Shared_user_pos", "0"));
        AppUtils.G_PAYMENT_TYPE = mPreferences.getString("Shared_user_payment", "0");
        AppUtils.G_PAYMENT_HISTORY = mPreferences.getString("Shared_payment_history", "0");
        AppUtils.G_PAYMENT_PROVIDER = mPreferences.getString("Shared_payment_provider", "");
        AppUtils.G_HAS_PENDING_PAYMENT = mPreferences.getString("Shared_user_HasPayment", "0");
        AppUtils.G_HAS_MULTI_HEAD_PAYMENT = mPreferences.getString("Shared_multi_head_payment", "");
        AppUtils.G_SCHOOL_WEBSITE = mPreferences.getString("Shared_school_website", "NA");
        AppUtils.G_ACADEMIC_START_DATE = mPreferences.getString("Shared_Academic_start_date", "0");
        AppUtils.G_ACADEMIC_END_DATE = mPreferences.getString("Shared_Academic_end_date", "0");
        // The three reminder switches default to on when they have never been saved.
        AppUtils.EXAM_NOTIFICATION = mPreferences.getBoolean("examNotificationStatus", true);
        AppUtils.EVENT_REMINDER = mPreferences.getBoolean("eventReminderStatus", true);
        AppUtils.MESSAGE_REMINDER = mPreferences.getBoolean("messageReminderStatus", true);
        AppUtils.G_GRADE_CATEGORY = mPreferences.getString("grade category", "");
        AppUtils.G_FATHER_NAME = mPreferences.getString("father name", "");
        AppUtils.G_FATHER_EMAIL = mPreferences.getString("father email", "");
        AppUtils.G_FATHER_PHONE_NUMBER = mPreferences.getString("father phone number", "");
        MoodleUtils.MOODLE_USER_NAME = mPreferences.getString("moodle_username", "");
        MoodleUtils.MOODLE_PASSWORD = mPreferences.getString("moodle_password", "");
        // The passcode comes from the local database, not from SharedPreferences.
        AppPasscodeHelper appPasscodeHelper = new AppPasscodeHelper(mContext);
        Passcode passcode = appPasscodeHelper.getPasscode();
        // The globals are set only when a non-empty passcode exists. Otherwise AppUtils.PASSCODE
        // and PASSCODE_STATUS keep their previous values and are not reset.
        if (passcode != null)
            if (passcode.getPasscode() != null && !passcode.getPasscode().equals("")) {
                AppUtils.PASSCODE = passcode.getPasscode();
                AppUtils.PASSCODE_STATUS = true;
            }
        editor.apply();
    }

    @Override
    public void onBackPressed() {
        // finish() comes before startActivity, so this screen is removed and the newly started
        // home screen replaces it instead of sitting on top of it.
        if (mIsFromActivity.equalsIgnoreCase("Yes")) {
            super.onBackPressed();
        } else {
            Intent mHomeIntent = new Intent(ActivityNotifications.this, ActivityHome.class);
            finish();
            startActivity(mHomeIntent);
        }
    }


    public void loadMessages(String url, final String limit) {
        String Str_Url = "http://school-portal.example/webservice/mobileservice.asmx/GetNotificationwithlimit?"+"SchoolCode="+"SSPHOLYAN"
                +"&ClassId="+"957"+"&StudentID="+"8444"+"&Limit="+limit;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, Str_Url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        response.toString();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                    }
                }
        );
        RequestQueue requestQueue = Volley.newRequestQueue(ActivityNotifications.this);
        requestQueue.add(request);
    }


}
