/*
 * Builds the Settings screen shown inside ActivityHome. onCreateView inflates the layout and sets
 * the passcode and message-reminder switches from static AppUtils flags, and onStart checks the
 * radio button for the stored theme number (1 to 10) before attaching listeners. One click
 * listener opens the passcode or add-child screen or stores the reminder choice. A checked-change
 * listener asks before saving a new theme and puts the old button back if the user declines. The
 * SharedPreferences and editor created in onCreate are used by these listeners and by the result
 * callbacks, which turn numeric result codes into loading, logging or a toast.
 */
package com.alsania.view.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alsania.R;
import com.alsania.adapters.MoreMenuAdapter;
import com.alsania.apputil.AppUtils;
import com.alsania.apputil.ThemeApplication;
import com.alsania.apputil.Utils;
import com.alsania.listeners.ChildListener;
import com.alsania.listeners.MessageReminderExamNotificationListener;
import com.alsania.models.ChildClass;
import com.alsania.models.MoreMenuModel;
import com.alsania.models.UserClass;
import com.alsania.repository.database.AppUserHelper;
import com.alsania.view.activities.ActivityHome;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class FragmentSettings extends Fragment implements ChildListener,MessageReminderExamNotificationListener
{
	Context mContext;
	Activity mActivity;
	Bundle mSavedInstanceState;
	private FragmentManager mManager;
	PopupWindow popupWindow;
	/**
	 * Static, so the tag of the last screen opened from here is shared by every instance; each
	 * Goto method sets it before using it as both the fragment tag and the back-stack entry name.
	 */
	public static String FRAGMENT_TITLE = "";
	public static final String MODULE = "FragmentSettings";
	private RelativeLayout lytDefaultChild;
	private Button mButtonAddNewChild;
	private SwitchCompat mToggleButtonMessageReminder;
	
	private SwitchCompat mToggleButtonPassCode;
	private RadioGroup mRadioGrp;
	 RadioButton theme_red ;
	 RadioButton theme_oragne;
	 RadioButton theme_green;
	 RadioButton theme_blue;
	 RadioButton theme_blue_Dark;
	 RadioButton theme_puple;
	 RadioButton theme_lavan;
	 RadioButton theme_pink;
	 RadioButton theme_rose;
	 RadioButton theme_brown;
	 /**
	  * Theme number from 1 to 10, read once in onCreate. onStart and the No branch of the theme
	  * dialog both use it to choose which radio button to check.
	  */
	 int selectedTheme;
	 int mSelectedPosition = 0;
	private AppUserHelper appUserHelper;
	static final String ARG_LAST_REC_NO = "lastRecordNo";
	static final String ARG_LAST_LIST_SIZE = "lastListSize";
	static final String ARG_MY_ACCOUNT = "BusinessListMyAccount";
	MoreMenuAdapter _AdapterMoreMenu;
	ArrayList<MoreMenuModel> Lst_MoreMenu;
	String []strArrayChildren;
	Bundle Args;
	Button BtnLoadMore;
	String Str_Url;
	String currentDate;
	int from_dash;
	/**
	 * Static and overwritten at the start of most methods, so it holds the name of the last method
	 * that logged, not of this instance.
	 */
	public static String TAG = "";
	public FragmentSettings() 
	{

	}


	/**
	 * Life Cycle Methods
	 */

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		TAG = "onCreate";
		Log.d(MODULE, TAG);
		try 
		{
			mContext = getActivity();
			mActivity = getActivity();
			mSavedInstanceState = savedInstanceState;
			mManager = getFragmentManager();
			// The preferences and editor must exist before onStart and any listener runs, because
			// the theme, reminder and callback code all write through them.
			mPreferences = PreferenceManager.getDefaultSharedPreferences(mActivity);
			mEditor = mPreferences.edit();
			// Without a stored value the default is 3, so onStart checks the green button.
			selectedTheme = mPreferences.getInt("selected_theme", 3);

			Args = getArguments();
		} 
		catch (Exception e) 
		{
			Log.e(MODULE, TAG + " Exception Occurs : " + e);
		}
	}
	@Override
	public void onAttach(Activity activity) 
	{
		super.onAttach(activity);
		TAG = "onAttach";
		Log.d(MODULE, TAG);
	 }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{

		TAG = "onCreateView:";
		Log.d(MODULE, TAG);
		View view = inflater.inflate(R.layout.fragment_settings2, container, false);
	
		try 
		{
			// Passing false keeps onCreateOptionsMenu from running, so the main menu is not added
			// to the toolbar for this screen.
			setHasOptionsMenu(false);

			if (view != null) {
				initUI(view);
				// Writes to static views owned by ActivityHome, so the host activity must already
				// have built its header, toolbar and drawer.
				ActivityHome.mHeader.setText("Settings");
				ActivityHome.mToolbar.setNavigationIcon(R.drawable.ic_menu);
				ActivityHome.mToolbar
						.setNavigationOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {

								ActivityHome.drawerLayout
										.openDrawer(GravityCompat.START);

							}
						});

				// Runs only after initUI has found the switches; otherwise the setChecked calls
				// would fail on null fields.
				initDefaultViewToControls();

			}
			
			appUserHelper = new AppUserHelper(mContext);
			ArrayList<UserClass> _ListUsers = appUserHelper
					.getAllUsersDetail();
			if (_ListUsers != null && _ListUsers.size() > 0) {
				lytDefaultChild.setVisibility(View.GONE);
			}
			else
				lytDefaultChild.setVisibility(View.GONE);
		}
		catch (Exception e) 
		{
			Log.e(MODULE, TAG + ", Exception Occurs  " + e);
		}
		return view;
	}

	private void initUI(View view) 
	{
		TAG = "initUI";
		Log.d(MODULE, TAG);
		try 
		{
			mRadioGrp =view.findViewById(R.id.radio_grp);
			mToggleButtonPassCode = view.findViewById(R.id.passcode_on_off);
			mToggleButtonMessageReminder = view.findViewById(R.id.message_reminder);
			mButtonAddNewChild = view.findViewById(R.id.btn_add_new_child);
			
			// This button is built in code rather than found in the layout, so it never appears on
			// screen unless something adds it to a view.
			BtnLoadMore = new Button(mActivity);
		} 
		catch (Exception e) 
		{
			Log.e(MODULE, TAG + ", Exception Occurs " + e);
		}
	}

	@Override
	public void onResume() 
	{
		super.onResume();
		// Highlights the Settings entry in the drawer each time the screen returns, including
		// after Back from the passcode or add-child screens.
		ActivityHome.mNavigationView.setCheckedItem(R.id.settings);
		isPaused = false;
	 }

	@Override
	public void onPause() 
	{
		super.onPause();

		isPaused = true;
	}
	private void initDefaultViewToControls() {
		
		// Copies the global flags once per view creation. Later changes to AppUtils are not shown
		// until the view is rebuilt.
		passcodeStatus = AppUtils.PASSCODE_STATUS;
		eventReminderStatus = AppUtils.EVENT_REMINDER;
		messageReminderStatus = AppUtils.MESSAGE_REMINDER;
		examNotificationStatus = AppUtils.EXAM_NOTIFICATION;
		
		if(passcodeStatus)
			mToggleButtonPassCode.setChecked(true);
		else
		    mToggleButtonPassCode.setChecked(false);
		if(messageReminderStatus)
			mToggleButtonMessageReminder.setChecked(true);
		else
			mToggleButtonMessageReminder.setChecked(false);
		
	}
	@Override
	public void onStart() 
	{
		super.onStart();
		TAG = "onStart:";
		Log.d(MODULE, TAG);
		// Re-fetched here because the manager can change between onCreate and a later start; the
		// Goto methods rely on this field.
		mManager = getFragmentManager();

		// Check the radio button matching the stored theme (1..10)
		if(selectedTheme == 1){
			mRadioGrp.check(R.id.theme_red);
		} else if(selectedTheme == 2){
			mRadioGrp.check(R.id.theme_orange);
		}else if(selectedTheme == 3){
			mRadioGrp.check(R.id.theme_green);
		}else if(selectedTheme == 4){
			mRadioGrp.check(R.id.theme_blue);
		}else if(selectedTheme == 5){
			mRadioGrp.check(R.id.theme_blue_dark);
		}else if(selectedTheme == 6){
			mRadioGrp.check(R.id.theme_purple);
		}else if(selectedTheme  == 7){
			mRadioGrp.check(R.id.theme_lavondor);
		}else if(selectedTheme == 8){
			mRadioGrp.check(R.id.theme_pink);
		}else if(selectedTheme == 9){
			mRadioGrp.check(R.id.theme_rose);
		}else if(selectedTheme == 10){
			mRadioGrp.check(R.id.theme_brown);
		}
		
		
		// Attached only after the radio button is checked, so checking the stored theme does not
		// reach the listener and does not open the confirmation dialog.
		SetListeners();
	}
	public void SetListeners() 
	{
		mButtonAddNewChild.setOnClickListener(_OnClickListener);
		mToggleButtonMessageReminder.setOnClickListener(_OnClickListener);
		mToggleButtonPassCode.setOnClickListener(_OnClickListener);
		mRadioGrp.setOnCheckedChangeListener(_OnCheckedChangeListener);
	}
	public void GotoPasscodeFragment() 
	{
		TAG = "GotoMessagesListFragment";
		Log.d(MODULE, TAG);
		try 
		{
			FRAGMENT_TITLE = "Passcode";
			FragmentPasscode _fragmentPasscode = new FragmentPasscode();

			// Replacing content_frame and adding the entry to the back stack under the tag
			// "Passcode" lets Back return to Settings.
			FragmentTransaction ft = mManager.beginTransaction();
			ft.replace(R.id.content_frame, _fragmentPasscode, FRAGMENT_TITLE);
			ft.addToBackStack(FRAGMENT_TITLE);
			ft.commit();
		} catch (Exception e) {
			Log.e(MODULE, TAG + ", Exception Occurs " + e);
		} catch (OutOfMemoryError e) {
			// OutOfMemoryError is an Error, not an Exception, so it needs its own catch to be
			// logged instead of ending the app.
			e.printStackTrace();
			Log.e(MODULE, TAG + ", Exception Occurs " + e);
		}

	}
	public void GotoAddNewChildFragment() 
	{
		TAG = "GotoAddNewChildFragment";
		Log.d(MODULE, TAG);
		try 
		{
			FRAGMENT_TITLE = "AddNewChild";
			FragmentAddNewChild _FragmentAddNewChild = new FragmentAddNewChild ();

			FragmentTransaction ft = mManager.beginTransaction();
			// The four animations are, in order: enter, exit, pop-enter and pop-exit. The last two
			// play when Back pops this entry.
			ft.setCustomAnimations(R.anim.slide_in, R.anim.slide_out,R.anim.popup_enter, R.anim.popup_exit);
			ft.replace(R.id.content_frame, _FragmentAddNewChild, FRAGMENT_TITLE);
			ft.addToBackStack(FRAGMENT_TITLE);
			ft.commit();
		} catch (Exception e) {
			Log.e(MODULE, TAG + ", Exception Occurs " + e);
		} catch (OutOfMemoryError e) {
			Log.e(MODULE, TAG + ", Exception Occurs " + e);
			e.printStackTrace();
		}

	}
	
	//--------------------------------------------------------------------------------------------
		AdapterView.OnItemClickListener _OnMoreItemClickListener = new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> _AdapterView, View _View, int _Position, long id) 
			{
				TAG = "OnItemClickListener";
				Log.d(MODULE, TAG);
				Log.d(MODULE, TAG + "More mMessageIcon Selected");
				// The adapter item is cast to MoreMenuModel, so the list behind this listener must
				// hold only that type.
				MoreMenuModel _MoreMenuModel = (MoreMenuModel) _AdapterView.getAdapter().getItem(_Position);
				if (popupWindow.isShowing()) 
				{
					popupWindow.dismiss();
				}

				switch (_MoreMenuModel.getTitle()) 
				{
				
				
				case "Job Listing":
					FragmentManager fragmentManager = getFragmentManager();
					// popBackStack() is asynchronous, so the entry count read next still includes
					// the entry just queued for removal.
					fragmentManager.popBackStack();
					int entryCount = getFragmentManager().getBackStackEntryCount();
					// With a stack of [A, SearchJobListing, X], entryCount is 3, so index 1 gives
					// SearchJobListing. Popping it inclusively also removes every entry above it.
					// This needs at least two entries, or the index is negative.
					String fragmentTag = getFragmentManager().getBackStackEntryAt(entryCount -2).getName();
					int fragmentId = getFragmentManager().getBackStackEntryAt(entryCount -2).getId();
					if(fragmentTag.equals("SearchJobListing")){
						fragmentManager.popBackStack(fragmentId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
					}
					break;
				
				default:
					
					break;
				}

			}
		};
		
		RadioGroup.OnCheckedChangeListener _OnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup radio_grp, final int checkedId) {
				mEditor = mPreferences.edit();
				// Each checked id maps to the same 1 to 10 numbers used by selectedTheme. An id
				// not in the list gives 0, which never matches a stored theme and so always
				// prompts.
				int position = 1;
				
				// shouldConfirmThemeChange acts as a one-shot guard. When the No button puts the
				// old radio button back, check() calls this listener again. That call finds
				// shouldConfirmThemeChange false, sets it to true and returns without asking
				// again. Any later user tap then prompts as usual.
				if(shouldConfirmThemeChange==false){
					shouldConfirmThemeChange = true;
				}
				else{
				switch (checkedId) {
				case R.id.theme_red:
					position=1;
					break;
					
				case R.id.theme_orange:
					position=2;
					break;
					
				case R.id.theme_green:
					position=3;
					break;
					
				case R.id.theme_blue:
					position=4;
					break;
					
				case R.id.theme_blue_dark:
					position=5;
					break;
					
				case R.id.theme_purple:
					position=6;
					break;
					
				case R.id.theme_lavondor:
					position = 7;
					break;
					
				case R.id.theme_pink:
					position = 8;
					break;
					
				case R.id.theme_rose:
					position = 9;
					break;
					
				case R.id.theme_brown:
					position = 10;
					break;

				default:
					position=0;
					break;
				}
				
				
				// Picking the button that is already the stored theme, or a programmatic check of
				// it, does nothing. For example, with selectedTheme 3, tapping theme_blue gives 4
				// and opens the dialog.
				if (selectedTheme != position ) {
					// Copied to a final local so the anonymous dialog listener can capture it.
					final int finalPosition = position;
					new AlertDialog.Builder(mContext)
					.setTitle("App Theme")
					.setMessage("Are you sure you want to change the theme?")
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
					    @Override
					    public void onClick(DialogInterface dialog, int whichButton) {
					       SharedPreferences.Editor editor = mPreferences.edit();
							// The number is stored under "theme" and the raw view id under
							// "theme_id". onCreate reads "selected_theme", so this write does not
							// change what this fragment checks on its next creation.
							editor.putInt("theme", finalPosition);
							editor.putInt("theme_id", checkedId);
							
							// commit() writes synchronously, so the new value is on disk before
							// the theme change runs on the next line.
							editor.commit();
							Utils.changeToTheme(mActivity, finalPosition);
							ThemeApplication.currentPosition = finalPosition;
					    }})
					 .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
					    @Override
					    public void onClick(DialogInterface dialog, int whichButton) {
					    	
					    	// Revert the selection without prompting again
					    	shouldConfirmThemeChange = false;
					    	// Only numbers 1 to 10 check a button. If the stored value is outside
					    	// that range, nothing is checked and the guard flag stays false for
					    	// the next tap.
					    	if(selectedTheme == 1){
								mRadioGrp.check(R.id.theme_red);
							} else if(selectedTheme == 2){
								mRadioGrp.check(R.id.theme_orange);
							}else if(selectedTheme == 3){
								mRadioGrp.check(R.id.theme_green);
							}else if(selectedTheme == 4){
								mRadioGrp.check(R.id.theme_blue);
							}else if(selectedTheme == 5){
								mRadioGrp.check(R.id.theme_blue_dark);
							}else if(selectedTheme == 6){
								mRadioGrp.check(R.id.theme_purple);
							}else if(selectedTheme  == 7){
								mRadioGrp.check(R.id.theme_lavondor);
							}else if(selectedTheme == 8){
								mRadioGrp.check(R.id.theme_pink);
							}else if(selectedTheme == 9){
								mRadioGrp.check(R.id.theme_rose);
							}else if(selectedTheme == 10){
								mRadioGrp.check(R.id.theme_brown);
							}
							
					    }
					})
					 .show();
				}				
			  }		
			}
		};
		
		
	View.OnClickListener _OnClickListener = new View.OnClickListener() 
	{
		@Override
		public void onClick(View _View) 
		{
			
			// Every clickable control shares this listener and is told apart by its view id; ids
			// not listed fall through to default and do nothing.
			switch (_View.getId()) 
			{
			case R.id.btn_add_new_child:
				Utils.clickAniamtion(_View);
				// A network connection is checked first; without one, an alert is shown instead of
				// opening the add-child screen.
				if (AppUtils.isOnline(mContext)) {
					GotoAddNewChildFragment();
				} else {
					AppUtils.showAlert(  mContext , getResources().getString(R.string.app_name), "No internet connection to add a new child.\nPlease check internet conectivity" );
				}
				
				break;

			case R.id.message_reminder:
				if (mToggleButtonMessageReminder.isChecked()) 
				{
					// The same choice is written to three places: the string sent by
					// FormUrlMessageReminder, the global flag read by initDefaultViewToControls,
					// and the stored preference.
					strMessageReminder = "true";
					AppUtils.MESSAGE_REMINDER =true;
					mEditor.putBoolean("messageReminderStatus", true);
					mEditor.commit();
				}
				else
				{
					strMessageReminder = "false";
					AppUtils.MESSAGE_REMINDER =false;
					mEditor.putBoolean("messageReminderStatus", false);
					mEditor.commit();
				}
				break;
				
			case R.id.passcode_on_off:
				// Either switch state opens the passcode screen; the switch state is not saved
				// here.
				if (mToggleButtonPassCode.isChecked()) 
				{
					GotoPasscodeFragment();
					
				}
				else
				{
					GotoPasscodeFragment();
				}
				break;
			default:
				break;
			}
		}
	};
	private boolean passcodeStatus = false;
	private boolean eventReminderStatus = false;
	private boolean messageReminderStatus = false;
	private boolean examNotificationStatus = false;
	private Typeface tf_dosis_light;
	private Typeface tf_dosis_bold;
	private SharedPreferences mPreferences = null;
	private SharedPreferences.Editor mEditor = null;
	private int selectedStatusPosition = 0;

	
	
	
	
	private String strMessageReminder = "";
	
	private String strEventReminder = "";
	boolean isPaused = false;
	/**
	 * Starts true so that the first user tap prompts. The No handler sets it false for exactly one
	 * listener call.
	 */
	boolean shouldConfirmThemeChange = true;

	// FormUrl
		public  List<NameValuePair> FormUrl()
		{
			TAG = "FormUrl";
			Log.d(MODULE, TAG);
			 List<NameValuePair> nameValuePairs = null;
			 // The 2 is only the starting capacity; the list grows if more pairs are added.
			 nameValuePairs = new ArrayList<NameValuePair>(2);
			 try
			 {
				 // Sends the global user id with currentDate. currentDate is not set in this
				 // class, so it stays null unless assigned elsewhere.
				 nameValuePairs.add(new BasicNameValuePair("UserId",AppUtils.G_USERID));
				 nameValuePairs.add(new BasicNameValuePair("Date",currentDate));
			 }
			 catch(Exception e)
			 {
				 System.out.println("Error Occured At Form Url Home works - "+e.getMessage());
			 }
			 return nameValuePairs;
		}
		public  List<NameValuePair> FormUrlChildren()
		{
			TAG = "FormUrlChildren";
			Log.d(MODULE, TAG);
			 List<NameValuePair> nameValuePairs = null;
			 nameValuePairs = new ArrayList<NameValuePair>(2);
			 // Returns an empty list with no parameters.
			 return nameValuePairs;
		}
		public  List<NameValuePair> FormUrlMessageReminder()
		{
			TAG = "FormUrlMessageReminder";
			Log.d(MODULE, TAG);
			 List<NameValuePair> nameValuePairs = null;
			 nameValuePairs = new ArrayList<NameValuePair>(2);
			 try
			 {
				 // Holds "true" or "false" only after the reminder switch has been tapped; before
				 // that it sends an empty string.
				 nameValuePairs.add(new BasicNameValuePair("MessageReminder",strMessageReminder));
			 }
			 catch(Exception e)
			 {
				 System.out.println("Error Occured At Form Url Registration  - "+e.getMessage());
			 }
			 return nameValuePairs;
		}
		public  List<NameValuePair> FormUrlEventReminder()
		{
			TAG = "FormUrlEventReminder";
			Log.d(MODULE, TAG);
			 List<NameValuePair> nameValuePairs = null;
			 nameValuePairs = new ArrayList<NameValuePair>(2);
			 try
			 {
				 nameValuePairs.add(new BasicNameValuePair("EventReminder",strEventReminder));
			 }
			 catch(Exception e)
			 {
				 System.out.println("Error Occured At Form Url Registration  - "+e.getMessage());
			 }
			 return nameValuePairs;
		}
		public  void CallMobile(String Str_PhoneNo)
		{
			 // ACTION_CALL dials at once rather than opening the dialer, so the app needs the
			 // CALL_PHONE permission or startActivity throws a SecurityException.
			 Intent IObj_Call = new Intent(Intent.ACTION_CALL);
		     IObj_Call.setData(Uri.parse("tel:"+Str_PhoneNo));
		     startActivity(IObj_Call);
		}
		public  void HideKeyBoard()
		{
			TAG = "HideKeyBoard";
			Log.d(MODULE, TAG);
			InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
			// getView() is non-null only between onCreateView and onDestroyView, so calling this
			// outside that window throws.
			imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
		}
		//--------------------------------------------------------------------------------------------
		@Override
		public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) 
		{
			super.onCreateOptionsMenu(menu, inflater);
			// Not reached while setHasOptionsMenu(false) is in force from onCreateView.
			inflater.inflate(R.menu.main, menu);
		}
		@Override
		public void onSaveInstanceState(Bundle outState) 
		{
			super.onSaveInstanceState(outState);
			TAG = "onSaveInstanceState";
			Log.d(MODULE, TAG);
		}
		
		public void LoadChildren(ArrayList<ChildClass> objChildren)
		{
			TAG = "LoadChildren";
			Log.d(MODULE, TAG);
			// A null or empty list leaves strArrayChildren as it was, so earlier names are kept.
			if(null != objChildren)
			{
				try
				{
					if(objChildren.size() > 0)
					{
					strArrayChildren	= new String [objChildren.size()];
						for (int i = 0; i < objChildren.size(); i++) 
						{
							// Only names are copied, one per child in list order. For three
							// children, the array has length 3.
							strArrayChildren[i] = objChildren.get(i).getChildName();
						}
					}
				} 
				catch (Exception e) 
				{
					Log.e(MODULE, TAG + ", Exception Occurs " + e);
				} catch (OutOfMemoryError e)
				{
					e.printStackTrace();
				}
			}
		}
		@Override
		public void onChildLoaded(boolean IsSuccess, ArrayList<ChildClass> objChildren, int result)
		{
			TAG = "onChildLoaded";
			Log.d(MODULE, TAG);
			// Code 1 loads only when IsSuccess is also true. A 1 with IsSuccess false matches no
			// branch and is ignored, and so is any code above 6.
			if (IsSuccess && result == 1) 
			{
				Log.d(MODULE, TAG + " Successfully loaded the ChildList");
				LoadChildren(objChildren);
			}
			else if (result == 2) 
			{
				Log.d(MODULE, TAG + " Successfully loaded the Children but size is");
				
					
			} 
			else if (result == 3 || result == 4) 
			{
				Toast.makeText(mContext," Turn on your network connection.",Toast.LENGTH_SHORT).show();
			}
			else if (result == 5 || result == 6) 
			{
				Toast.makeText(mContext," Sorry,could not load Children.",Toast.LENGTH_SHORT).show();
			}
		}
		public void LoadMessageReminder(String Status)
		{
			// Status must be non-null. "1" turns the switch on and "2" turns it off, and both are
			// saved; any other value leaves the switch and the preference unchanged.
			if(Status.equals("1"))
			{
				// setChecked does not fire the click listener, so this does not update
				// AppUtils.MESSAGE_REMINDER or strMessageReminder.
				mToggleButtonMessageReminder.setChecked(true);
				mEditor.putBoolean("messageReminderStatus", true);
				mEditor.commit();
			}
			else if(Status.equals("2"))
			{
				mToggleButtonMessageReminder.setChecked(false);
				mEditor.putBoolean("messageReminderStatus", false);
				mEditor.commit();
			}
		}
		@Override
		public void onMessageReminderLoaded(boolean IsSuccess, String status,int result) 
		{
			TAG = "onMessageReminderLoaded";
			Log.d(MODULE, TAG);
			// Uses the same result codes as onChildLoaded: 1 applies the status, 2 only logs, 3 or
			// 4 show a network toast, and 5 or 6 a load-failure toast.
			if (IsSuccess && result == 1) 
			{
				Log.d(MODULE, TAG + " Successfully loaded the MessageReminder");
				LoadMessageReminder(status);
			}
			else if (result == 2) 
			{
				Log.d(MODULE, TAG + " Successfully loaded the MessageReminder but size is");
			} 
			else if (result == 3 || result == 4) 
			{
				Toast.makeText(mContext," Turn on your network connection.",Toast.LENGTH_SHORT).show();
			}
			else if (result == 5 || result == 6) 
			{
				Toast.makeText(mContext," Sorry,could not load MessageReminder.",Toast.LENGTH_SHORT).show();
			}
		}
		@Override
		public void onExamNotificationLoaded(boolean IsSuccess, String status, int result) 
		{
			TAG = "onEventsReminderLoaded";
			Log.d(MODULE, TAG);
			// On success, only a log line is written; the status string is not applied to any
			// control.
			if (IsSuccess && result == 1) 
			{
				Log.d(MODULE, TAG + " Successfully loaded the EventReminder");
			}
			else if (result == 2) 
			{
				Log.d(MODULE, TAG + " Successfully loaded the EventReminder but size is");
			} 
			else if (result == 3 || result == 4) 
			{
				Toast.makeText(mContext," Turn on your network connection.",Toast.LENGTH_SHORT).show();
			}
			else if (result == 5 || result == 6) 
			{
				Toast.makeText(mContext," Sorry,could not load EventReminder.",Toast.LENGTH_SHORT).show();
			}
		}
		
}
