/*
 * Shows a school's events in a scrolling list and lets the user reload them by swipe, the sync
 * menu item, or by the fragment starting again. Each load checks connectivity, then runs a
 * LoadEvents task with this fragment as its EventsListener and a SchoolCode parameter.
 * onEventsLoaded sorts the outcome by result code and hands any events to LoadSchoolEvents.
 * LoadSchoolEvents stores the list and swaps in a fresh EventsAdapter, which reads that shared
 * list when it binds rows. The static TAG is overwritten by each method before it logs, so
 * exception logs carry whichever tag was set last.
 */
package com.alsania.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsania.R;
import com.alsania.adapters.MoreMenuAdapter;
import com.alsania.apputil.AppUtils;
import com.alsania.asyncprocesses.LoadEvents;
import com.alsania.listeners.EventsListener;
import com.alsania.models.Events;
import com.alsania.models.MoreMenuModel;
import com.alsania.view.activities.ActivityHome;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class FragmentSchoolEvents extends Fragment implements EventsListener {
    // Declaration Of Layout Views :
    private TextView mTextViewSelectExam;
    Button BtnLoadMore, Btn_More;

    //  Declaration Of Normal Variables :
    private Typeface tf_dosis_light, tf_dosis_bold;
    /**
     * Str_Url and currentDate are never assigned here; the request URL is passed as a literal in
     * CallSchoolEvents instead.
     */
    String Str_Url, currentDate;
    int mSelectedPosition = 0;
    private String strExamCode = "",strExamName="";
    /**
     * Starts empty so getItemCount returns 0 before any load; LoadSchoolEvents replaces the
     * reference rather than copying into it.
     */
    private ArrayList<Events> objEventsList = new ArrayList<>();

    // Declaration Of Other Variables :

    public static final String MODULE = "FragmentTimetable";
    /**
     * Static, so every instance of this fragment writes the same TAG and FRAGMENT_TITLE.
     */
    public static String TAG = "", FRAGMENT_TITLE = "";
    int today_count=0,tomorrow_count=0,upcoming_count=0,previous_count=0;
    /**
     * Args and mSavedInstanceState are captured in onCreate for later use; nothing below reads
     * them.
     */
    Bundle Args, mSavedInstanceState;
    // Adapter Property
    private RecyclerView.Adapter mEventsAdapter = null;
    /**
     * Used by the toolbar back arrow to pop the back stack; reassigned in onStart so it tracks the
     * current manager after re-attachment.
     */
    private FragmentManager mManager;
    Context mContext;
    Activity mActivity;
    SimpleDateFormat dateFormatter;
    Calendar dateTime;

    TextView Txt_Date;
    // Declaration Of List :
    ArrayList<MoreMenuModel> Lst_MoreMenu;
    ListView mEventListView;
    static final String ARG_MY_ACCOUNT = "BusinessListMyAccount";
    static final String ARG_LAST_LIST_SIZE = "lastListSize";
    static final String ARG_LAST_REC_NO = "lastRecordNo";


    // Declaration Of Onther Objects :
    PopupWindow popupWindow;

    // Text View and Adapter Object
    MoreMenuAdapter _AdapterMoreMenu;

    // RecyclerView Objects
    private RecyclerView mRecyclerView;
    RecyclerView.LayoutManager mLayoutManager;

    // View Declaration
    TextView txtNoEvents,txtEventsHeader;
    RelativeLayout layoutDatePicker;
    TableLayout tableLayout;

    // Swip Refresh Layout
    static SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Indexed by Date.getMonth(), which is zero-based, so index 0 is January.
     */
    String[] Months = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    /************************************************* Life Cycle Methods ****************************************************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TAG = "onCreate";
        Log.d(MODULE, TAG);
        try {

            // mContext and mActivity both hold the host activity; they stay null if onCreate runs
            // before attachment, and later uses such as AppUtils.isOnline depend on them.
            mContext = getActivity();
            mActivity = getActivity();
            mSavedInstanceState = savedInstanceState;
            mManager = getFragmentManager();
            Args = getArguments();
        } catch (Exception e) {
            Log.e(MODULE, TAG + " Exception Occurs : " + e);
        }


    }

    //------------------ onAttach-------------------------------------/
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        TAG = "onAttach";
        Log.d(MODULE, TAG);

    }
    //----------------- onCreateView-----------------------------------/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        TAG = "onCreateView:";
        Log.d(MODULE, TAG);

        // Inflated outside the try so a layout failure propagates instead of returning a null
        // view.
        View view = inflater.inflate(R.layout.fragment_school_events, container, false);
        try {

            setHasOptionsMenu(true);
            if (view != null) {
                initUI(view);
                // Writes to ActivityHome's static header and toolbar, so the title and back arrow
                // persist after this fragment leaves until another screen replaces them.
                ActivityHome.mHeader.setText("Events");
                ActivityHome.mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
                ActivityHome.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Pops whatever is on top of the back stack, which is this fragment when
                        // it was added with addToBackStack.
                        mManager.popBackStack();
                    }
                });
            }
            if (savedInstanceState == null) {
                TAG = "onCreateView:";
                Log.d(MODULE, TAG + " savedInstanceState null");

            }
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }
        return view;

    }

    private void initUI(View view) {

        TAG = "initUI";
        Log.d(MODULE, TAG);

        // mSwipeRefreshLayout is static and is rebound here on every view creation; onStart calls
        // SetListeners afterwards, which relies on this assignment having run first.
        try {
            // Init pull to refresh
            mSwipeRefreshLayout = view.findViewById(R.id.swiperefresh);
            mRecyclerView = view.findViewById(R.id.exam_timetable);
            txtNoEvents = view.findViewById(R.id.txtNoTimetable);
            txtEventsHeader=view.findViewById(R.id.txt_examname);

            // by default hide text view
            txtNoEvents.setVisibility(View.GONE);


        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }


    }

    //------------------------ Start ---------------------------------------/
    @Override
    public void onStart() {
        super.onStart();

        TAG = "onStart:";
        Log.d(MODULE, TAG);

        mManager = getFragmentManager();
        // Runs on every start, so the refresh listener is reattached and events reload each time
        // the fragment returns to the foreground.
        SetListeners();

        if(AppUtils.isOnline(mContext)) {

            CallSchoolEvents();
        } else {
            AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), getResources().getString(R.string.toast_no_wifi));
        }


    }
    public void CallSchoolEvents() {

        // The two trailing true flags and the URL go straight to LoadEvents; the parameter list is
        // built fresh on each call.
        new LoadEvents(mActivity, this, FormEventsURL(), "http://www.school.example/Mobileapp/Events.php?", true, true).execute();

    }

    public void SetListeners() {

        // Requires initUI to have set mSwipeRefreshLayout; called before that, this throws a
        // NullPointerException.
        mSwipeRefreshLayout.setOnRefreshListener(_OnRefreshListener);

    }

    //-------------------------- Refresh --------------------------/
    SwipeRefreshLayout.OnRefreshListener _OnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The spinner is stopped at once, so the gesture gives no progress indication while
            // LoadEvents runs.
            mSwipeRefreshLayout.setRefreshing(false);
            if (AppUtils.isOnline(mContext)) {
                CallSchoolEvents();
            } else {
                AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), getResources().getString(R.string.toast_no_wifi));
            }

        }
    };

    //-------------------------- More Menu --------------------------/
    AdapterView.OnItemClickListener _OnMoreItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            TAG = "OnItemClickListener";
            Log.d(MODULE, TAG);
            Log.d(MODULE, TAG + "More mMessageIcon Selected");
            MoreMenuModel item = (MoreMenuModel) parent.getAdapter().getItem(position);
            // Dismisses the popup before any navigation; popupWindow must already be assigned or
            // this throws.
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            String title = item.getTitle();
            if (title.equals("Job Listing")) {
                FragmentManager fragmentManager = getFragmentManager();
                // popBackStack is asynchronous, so the entry count read next still includes the
                // entry just queued for removal.
                fragmentManager.popBackStack();
                // Look at the entry two below the top of the back stack
                int backStackEntryCount = getFragmentManager().getBackStackEntryCount();
                // With that pending pop still counted, count minus 2 is the entry beneath the top;
                // the stack needs at least two entries, or getBackStackEntryAt throws.
                int entryIndex = backStackEntryCount - 2;
                String name = getFragmentManager().getBackStackEntryAt(entryIndex).getName();
                int entryId = getFragmentManager().getBackStackEntryAt(entryIndex).getId();
                if (name.equals("SearchJobListing")) {
                    // POP_BACK_STACK_INCLUSIVE also removes the SearchJobListing entry itself, not
                    // just the entries above it.
                    fragmentManager.popBackStack(entryId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
            }
        }
    };

    View.OnClickListener _OnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            v.getId();
        }
    };

    //------------------------- Resume --------------------------------------/
    @Override
    public void onResume() {
        super.onResume();

        upcoming_count=0;
        tomorrow_count=0;
        today_count=0;
        previous_count=0;

    }


    // ------------------------ API Methods --------------------------------/

    public List<NameValuePair> FormEventsURL() {

        TAG = "FormUrl";
        Log.d(MODULE, TAG);

        // Only SchoolCode is added; the initial capacity of 2 has no effect on the contents.
        List<NameValuePair> GetParams = new ArrayList<NameValuePair>(2);
        try {

            GetParams.add(new BasicNameValuePair("SchoolCode", AppUtils.G_SCHOOLCODE));

        } catch (Exception e) {
            // On failure the empty list is still returned, so the request goes out without a
            // school code.
            System.out.println("Error Occured At Form Url Events - " + e.getMessage());
        }

        return GetParams;
    }

    // ----------------------- Utils Methods ------------------------------/

    public void CallMobile(String Str_PhoneNo) {

        // ACTION_CALL places the call directly and needs the CALL_PHONE permission; without it
        // startActivity throws a SecurityException.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + Str_PhoneNo));
        startActivity(intent);
    }

    // Hide Keyboard
    public void HideKeyBoard() {

        TAG = "HideKeyBoard";
        Log.d(MODULE, TAG);

        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // getView() is null before onCreateView or after the view is destroyed, so call this only
        // while the view exists.
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);

    }

    //------------------------------- Options Menu ----------------------------/

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_sync, menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the sync item triggers a reload, and the offline message here differs from the one
        // onStart and refresh show.
        if (item.getItemId() == R.id.sync_info) {

            if(AppUtils.isOnline(mContext)){

                CallSchoolEvents();
            }else{
                AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "No internet connection to menu_sync events.\nPlease check internet conectivity");
            }



        }
        // Returns true for every item, so any item routed here is reported as handled and never
        // passed on.
        return true;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        TAG = "onSaveInstanceState";
        Log.d(MODULE, TAG);
    }

    //------------------------------------------- Views Adapters--------------------------------------------/

    private class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.ViewHolder> {

       private View view;

        @Override
        public EventsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // The inflated row is also kept in a field that each new holder overwrites; only the
            // returned ViewHolder is used.
            view =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_school_events_new, parent, false);

            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(EventsAdapter.ViewHolder holder, int position) {
            try{

                String fromDate=objEventsList.get(position).getFromDate();
                String toDate=objEventsList.get(position).getToDate();
                // Expects dates as day-month-year with dashes; created per bind because
                // SimpleDateFormat is not thread-safe.
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                Date startdate=new Date(),enddate=new Date();
                // If either parse fails, that date keeps its new Date() value, so the row shows
                // the current day instead of the event day.
                try {
                    startdate = dateFormat.parse(fromDate);
                    enddate=dateFormat.parse(toDate);
                }
                catch (Exception e) { e.printStackTrace(); }
                // getDate() is the day of the month; with a from date of day 3 and a to date of
                // day 5 in May this gives "3" and "5".
                String day= String.valueOf(startdate.getDate());
                String enddates=String.valueOf(enddate.getDate());
                String month_name, dayRange, dayNames;
                int month=startdate.getMonth();
                // The month comes only from the start date, so an event spanning two months is
                // labelled with the first.
                month_name=Months[month];

                // The raw strings are compared, so equal dates print one day ("May 3"), while
                // differing ones print a range ("May 3-5").
                if(!fromDate.equals(toDate)){
                    dayRange = day + "-" + enddates;
                }else{
                    dayRange=day;
                }

                // getDay() is 0 for Sunday to 6 for Saturday; a Wed-to-Fri event shows "Wed-Fri",
                // and matching weekdays show one name.
                if(getDayName(startdate.getDay()).equals(getDayName(enddate.getDay()))){
                    dayNames=getDayName(startdate.getDay());
                }else{
                    dayNames=getDayName(startdate.getDay())+"-"+getDayName(enddate.getDay());
                }


                holder.mTxtDate.setText(month_name +" "+ dayRange);
                holder.mTxtDayName.setText(dayNames);
                holder.mTxtName.setText(objEventsList.get(position).getDescription() );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            // Reads the fragment's current list, which matches this adapter because
            // LoadSchoolEvents builds a new adapter right after swapping the list.
            return objEventsList.size();
        }

        /**
         * Maps the 0–6 value of Date.getDay() to a short name; any other value returns null.
         */
        private String getDayName(int dayofWeek)
        {
            String day = null;
            switch (dayofWeek)
            {
                case 0:
                    day = "Sun";
                    break;
                case 1:
                    day = "Mon";
                    break;
                case 2:
                    day = "Tue";
                    break;
                case 3:
                    day = "Wed";
                    break;
                case 4:
                    day = "Thu";
                    break;
                case 5:
                    day = "Fri";
                    break;
                case 6:
                    day = "Sat";
                    break;
            }
            return day;
        }

        /**
         * Holds the three row TextViews so binding avoids repeated findViewById lookups.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
          TextView mTxtDate,mTxtName,mTxtDayName;

            public ViewHolder(View itemView) {
                super(itemView);

                mTxtDate = itemView.findViewById(R.id.event_date);
                mTxtName = itemView.findViewById(R.id.event_name);
                mTxtDayName = itemView.findViewById(R.id.month_name);

            }
        }
    }
    //------------------------ Call Backs --------------------------------/

    public void LoadSchoolEvents(ArrayList<Events> objEvents){
        TAG = "LoadSchoolEvents";
        Log.d(MODULE, TAG);

        // An empty list hides the list and header and shows the empty-state text, leaving
        // objEventsList unchanged.
        if (objEvents.size() > 0) {

            objEventsList = objEvents;

            txtEventsHeader.setVisibility(View.VISIBLE);
            mRecyclerView.setHasFixedSize(true);
            // A new layout manager and adapter are created on every non-empty load, replacing the
            // previous ones and resetting scroll.
            mLayoutManager = new LinearLayoutManager(mContext);
            mRecyclerView.setLayoutManager(mLayoutManager);

            mEventsAdapter = new EventsAdapter();
            mRecyclerView.setAdapter(mEventsAdapter);
            txtNoEvents.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);

        } else {

            mRecyclerView.setVisibility(View.GONE);
            txtNoEvents.setVisibility(View.VISIBLE);
            txtEventsHeader.setVisibility(View.GONE);

        }
    }
    @Override
    public void onEventsLoaded(boolean IsSuccess, ArrayList<Events> objEvents, int result) {

        TAG = "onTimetableLoaded";
        Log.d(MODULE, TAG);

        // Events are shown only when IsSuccess is true and result is 1; result 1 with IsSuccess
        // false matches no branch and changes nothing.
        if (IsSuccess && result == 1) {
            Log.d(MODULE, TAG + " Successfully loaded the Events");
            LoadSchoolEvents(objEvents);

        }
        else if (result == 2) {

            // Code 2 alerts without calling LoadSchoolEvents, so rows from an earlier load stay on
            // screen.
            Log.d(MODULE, TAG + " Successfully loaded the Events but size is");
            AppUtils.showAlert(mContext, "Events", "No events available");

        } else if (result == 3) {

            // Codes 3 to 6 all show the same retry alert, and any code outside 1–6 is ignored
            // silently.
            AppUtils.showAlert(mContext, "Events", "Couldn't load events, Try again");

        } else if (result == 4) {

            AppUtils.showAlert(mContext, "Events", "Couldn't load events, Try again");

        } else if (result == 5) {

            AppUtils.showAlert(mContext, "Events", "Couldn't load events, Try again");

        } else if (result == 6) {

            AppUtils.showAlert(mContext, "Events", "Couldn't load events, Try again");

        }

    }

}
