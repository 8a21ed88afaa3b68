package com.alsania.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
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
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alsania.R;
import com.alsania.adapters.MoreMenuAdapter;
import com.alsania.apputil.AppUtils;
import com.alsania.models.MoreMenuModel;
import com.alsania.models.Passcode;
import com.alsania.repository.database.AppPasscodeHelper;
import com.alsania.view.activities.ActivityHome;

import java.util.ArrayList;

/**
 * Screen for setting or removing the app's four-digit passcode. Whether a passcode already exists
 * is decided only from AppUtils.PASSCODE: an empty value means a new passcode is set and
 * confirmed, and any other value means the entry is checked against it and the passcode is removed
 * on a match.
 */
public class FragmentPasscode extends Fragment {
    public static final String MODULE = "FragmentPasscode";
    PopupWindow popupWindow;

    int mSelectedPosition = 0;
    ArrayList<MoreMenuModel> Lst_MoreMenu;
    MoreMenuAdapter _AdapterMoreMenu;
    Button BtnLoadMore;

    public static String TAG = "";
    public static String FRAGMENT_TITLE = "";
    Bundle Args;
    String Str_Url;
    Bundle mSavedInstanceState;
    Activity mActivity;
    Context mContext;

    static final String ARG_MY_ACCOUNT = "BusinessListMyAccount";
    static final String ARG_JOB_ID = "JobId";
    static final String ARG_JOB_TITLE = "JobTitle";

    private FragmentManager mManager;
    private Typeface tf_dosis_light;
    private Typeface tf_dosis_bold;
    private Vibrator mVibrator;
    private TextView mTextViewPasscodeTitle;
    private EditText mEditTextPasscode1, mEditTextPasscode2, mEditTextPasscode3, mEditTextPasscode4;
    private TextView mTextViewPasscodeInCorrect;
    private String strPassCode1, strPasscode2;
    private boolean isNewPasscode;
    private boolean reEnterPassCode;
    private InputMethodManager imm;
    private SharedPreferences mPreferences = null;
    private SharedPreferences.Editor mEditor = null;
    private AppPasscodeHelper passcodeHelper = null;
    private View mListenersView = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = "onCreate";
        Log.d(MODULE, TAG);

        try {
            mContext = getActivity();
            mActivity = getActivity();
            mSavedInstanceState = savedInstanceState; // current fragment state
            mManager = getFragmentManager();
            Args = getArguments();

            /*get system reference objects*/
            mPreferences = PreferenceManager.getDefaultSharedPreferences(mActivity);
            mEditor = mPreferences.edit();

            /*These input methods are used to take control over opening and closing the
            keyboard manually*/
            imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

            // The system VIBRATOR_SERVICE will be used to provide vibration
            // to give a notification to the user when entering an incorrect passcode.
            mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);

        } catch (Exception e) {
            Log.e(MODULE, TAG + " Exception Occurs : " + e);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        TAG = "onAttach";
        Log.d(MODULE, TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TAG = "onCreateView:";
        Log.d(MODULE, TAG);
        // Inflate the layout for this mFragment
        View view = inflater.inflate(R.layout.fragment_passcode, container, false);
        try {
            setHasOptionsMenu(false);

            /*init UI Labels and controls*/
            if (view != null) {
                initUI(view);
                ActivityHome.mHeader.setText("Passcode");
                ActivityHome.mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);

                ActivityHome.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HideKeyBoard();
                        // The back arrow pops this fragment directly, the same way a finished set
                        // or remove does through GotoSettingsFragment.
                        mManager.popBackStack();
                    }
                });
            }

            passcodeHelper = new AppPasscodeHelper(mContext);
            // An empty AppUtils.PASSCODE means there is no passcode yet. A null value would throw
            // here and be caught below, which leaves isNewPasscode at false and puts the
            // screen in check-existing mode.
            if (!(AppUtils.PASSCODE.equals(""))) {
                isNewPasscode = false; // old
            } else {
                isNewPasscode = true; //new
            }

            if (isNewPasscode) {
                mTextViewPasscodeTitle.setText("");
                mTextViewPasscodeTitle.setText(R.string.passcode_enter_passcode);
            } else {
                mTextViewPasscodeTitle.setText("");
                mTextViewPasscodeTitle.setText(R.string.passcode_enter_your_passcode);
            }

        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityHome.mNavigationView.setCheckedItem(R.id.settings);
    }

    //------------------------------------------------------------------------
    private void initUI(View view) {
        TAG = "initUI";
        Log.d(MODULE, TAG);
        try {
            BtnLoadMore = new Button(mActivity);

            mEditTextPasscode1 = view.findViewById(R.id.txt_passcode_1);
            mEditTextPasscode2 = view.findViewById(R.id.txt_passcode_2);
            mEditTextPasscode3 = view.findViewById(R.id.txt_passcode_3);
            mEditTextPasscode4 = view.findViewById(R.id.txt_passcode_4);
            mTextViewPasscodeTitle = view.findViewById(R.id.txt_passcode);
            mTextViewPasscodeInCorrect = view.findViewById(R.id.txt_no_matching_passcode);

        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }
    }


    //*************lifecycle callbacks**********//
    @Override
    public void onStart() {
        super.onStart();
        TAG = "onStart:";
        Log.d(MODULE, TAG);
        // The manager is fetched again here because onCreate runs before the fragment is fully
        // attached.
        mManager = getFragmentManager();
        // The listeners are added only once for each view from onCreateView, so starting the
        // fragment again without its view being rebuilt keeps one watcher per field.
        if (mListenersView != getView()) {
            mListenersView = getView();
            SetListeners();
        }
        mEditTextPasscode1.requestFocus();
        // The keyboard is forced open because field 1 gets focus without a tap. HideKeyBoard
        // closes it before leaving the screen.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public void SetListeners() {
        mEditTextPasscode1.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        mEditTextPasscode2.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        mEditTextPasscode3.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        mEditTextPasscode4.setTransformationMethod(new AsteriskPasswordTransformationMethod());

        mEditTextPasscode1.addTextChangedListener(new PasscodeTextWatcher(mEditTextPasscode1));
        mEditTextPasscode2.addTextChangedListener(new PasscodeTextWatcher(mEditTextPasscode2));
        mEditTextPasscode3.addTextChangedListener(new PasscodeTextWatcher(mEditTextPasscode3));
        mEditTextPasscode4.addTextChangedListener(new PasscodeTextWatcher(mEditTextPasscode4));
    }

    public void GotoSettingsFragment() {
        mManager.popBackStack();
    }

    public void CallMobile(String Str_PhoneNo) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + Str_PhoneNo));
        startActivity(intent);
    }

    public void HideKeyBoard() {
        TAG = "HideKeyBoard";
        Log.d(MODULE, TAG);
        // getView() is only non-null while the view exists, so this call is only valid between
        // onCreateView and onDestroyView.
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Only show items in the action bar relevant to this mFragment
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.main, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item counts as handled because this returns true, so the event never reaches
        // the activity. Since setHasOptionsMenu(false) is set, this is not normally reached.
        item.getItemId();
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        TAG = "onSaveInstanceState";
        Log.d(MODULE, TAG);
    }

    /**
     * This class provides the logic required to replace the TransformationMethod of the Editext.
     * Here the password displayed as Asterisk Character, instead of the default bullets or Masked
     * Character.
     */
    public class AsteriskPasswordTransformationMethod extends PasswordTransformationMethod {
        /**
         * This method returns an Transform CharSequence which will replace the original character of the password
         *
         * @param source Character, which will be normally displayed
         * @param view   EditText View, currently active
         * @return Transformed character = "*"; Asterisk
         */
        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            // A new wrapper is returned each time. It reads from the source live, so its length
            // follows the text as it is edited.
            return new PasswordCharSequence(source);
        }

        /**
         * This class represents a Transform CharSequence.
         */
        private class PasswordCharSequence implements CharSequence {
            private CharSequence mSource;

            /**
             * This class' constructor.
             * It saves the character which will be normally displayed in the EditText
             *
             * @param source Character, which will be normally displayed
             */
            public PasswordCharSequence(CharSequence source) {
                mSource = source;
            }

            /**
             * This method creates a length of character sequence, which is equal to the number of the
             * character entered in the EditText
             *
             * @return Return the number of characters of Editext value as a integer
             */
            @Override
            public int length() {
                return mSource.length();
            }

            /**
             * This method creates a subsequence of character sequence with start which is uses the
             * beginning of entered character and end offset to the character sequence.
             *
             * @param start Offset of the beginning of the sequence
             * @param end   Offset to end the sequence
             * @return Transform subsequence of CharSequence
             */
            @Override
            public CharSequence subSequence(int start, int end) {
                // The subsequence comes from the real source, not from the masked text, so code
                // that displays it with subSequence would show the actual characters.
                return mSource.subSequence(start, end);
            }

            /**
             * This method creates Transformed character of start index, which replace the character
             * display in the EditText with "*"; Asterisk.
             *
             * @param index Start index
             * @return Character as "*"; Asterisk
             */
            @Override
            public char charAt(int index) {
                // Every index returns the same mask character, whatever is stored at that
                // position.
                return '*';
            }
        }
    }

    /**
     * This class represents the TextWatcher and implements the onTextChanged method
     * to manage the text entered in the passcode fields.
     */
    private class PasscodeTextWatcher implements TextWatcher {
        private View view;

        public PasscodeTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * This method moves the focus between the passcode fields and, once all four are filled,
         * sets, confirms or removes the passcode.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each field has its own watcher, and the switch on the view id decides which field
            // changed. Focus and clearing follow one rule: a field is only kept when every field
            // before it holds exactly one character, otherwise later fields are cleared and focus
            // goes back to the first empty one.
            switch (view.getId()) {

                case R.id.txt_passcode_1:
                    // During re-entry the mismatch message is left alone, so a hint shown after a
                    // failed confirmation is not hidden by the first new keystroke.
                    if (!reEnterPassCode) {
                        mTextViewPasscodeInCorrect.setVisibility(View.GONE);
                    }
                    String s1 = mEditTextPasscode1.getText().toString().trim();
                    // trim() means a single space does not count as a digit here, so focus stays
                    // on field 1.
                    if (s1.length() == 1) {
                        // The text of mEditTextPasscode1 is full,
                        // focus to next EditText automatically.
                        mEditTextPasscode2.requestFocus();
                    }
                    break;

                case R.id.txt_passcode_2:
                    s1 = mEditTextPasscode1.getText().toString().trim();
                    if (s1.length() == 1) {
                        String s2 = mEditTextPasscode2.getText().toString().trim();
                        if (s2.length() == 1) {
                            // The text of mEditTextPasscode2 is full,
                            // focus to next EditText automatically.
                            mEditTextPasscode3.requestFocus();
                        } else {
                            // The text of mEditTextPasscode2 is empty (when press delete key),
                            // focus to previous EditText automatically.
                            mEditTextPasscode1.requestFocus();
                        }
                    } else if (count > 0) {
                        // Clearing field 2 fires this watcher again with count 0, which ends in
                        // the else-if test being false, so there is no loop.
                        mEditTextPasscode2.setText("");
                        mEditTextPasscode1.requestFocus();
                    }
                    break;

                case R.id.txt_passcode_3:
                    s1 = mEditTextPasscode1.getText().toString().trim();
                    if (s1.length() == 1) {
                        String s2 = mEditTextPasscode2.getText().toString().trim();
                        if (s2.length() == 1) {
                            String s3 = mEditTextPasscode3.getText().toString().trim();
                            if (s3.length() == 1) {
                                // The text of mEditTextPasscode3 is full,
                                // focus to next EditText automatically.
                                mEditTextPasscode4.requestFocus();
                            } else {
                                mEditTextPasscode2.requestFocus();
                            }
                        } else if (count > 0) {
                            mEditTextPasscode4.setText("");
                            mEditTextPasscode3.setText("");
                            mEditTextPasscode2.requestFocus();
                        }
                    } else if (count > 0) {
                        mEditTextPasscode4.setText("");
                        mEditTextPasscode3.setText("");
                        mEditTextPasscode2.setText("");
                        mEditTextPasscode1.requestFocus();
                    }
                    break;

                case R.id.txt_passcode_4:
                    s1 = mEditTextPasscode1.getText().toString().trim();
                    if (s1.length() == 1) {
                        String s2 = mEditTextPasscode2.getText().toString().trim();
                        if (s2.length() == 1) {
                            String s3 = mEditTextPasscode3.getText().toString().trim();
                            if (s3.length() == 1) {
                                String s4 = mEditTextPasscode4.getText().toString().trim();
                                if (s4.length() == 1) {
                                    // The passcode is judged only once all four fields hold one
                                    // character each, so this branch runs on the keystroke that
                                    // fills the fourth field.
                                    if (isNewPasscode) {
                                        // reEnterPassCode splits the new-passcode flow into two
                                        // passes. On the first pass the entry is only remembered
                                        // in strPassCode1; nothing is stored until the second pass
                                        // gives the same four characters.
                                        if (!reEnterPassCode) {
                                            // Get the total text of the first passcode which user entered.
                                            strPassCode1 = mEditTextPasscode1.getText().toString()
                                                    + mEditTextPasscode2.getText().toString()
                                                    + mEditTextPasscode3.getText().toString()
                                                    + mEditTextPasscode4.getText().toString();
                                            // The passcode now has to be entered a second time.
                                            reEnterPassCode = true;
                                            mTextViewPasscodeTitle.setText(R.string.passcode_re_enter_passcode);
                                            // Resetting all the EditText.
                                            mEditTextPasscode1.setText("");
                                            mEditTextPasscode2.setText("");
                                            mEditTextPasscode3.setText("");
                                            mEditTextPasscode4.setText("");
                                            // Set System focus to first EditText.
                                            mEditTextPasscode1.requestFocus();
                                        } else { // It is true, when you enter the second time passcode which
                                            // you already entered in first time.
                                            // Get the total text of re-enter password which user entered.
                                            strPasscode2 = mEditTextPasscode1.getText().toString()
                                                    + mEditTextPasscode2.getText().toString()
                                                    + mEditTextPasscode3.getText().toString()
                                                    + mEditTextPasscode4.getText().toString();
                                            // strPassCode1 is always set on the first pass before
                                            // reEnterPassCode turns true, so it is not null when
                                            // this comparison runs.
                                            if (strPassCode1.equals(strPasscode2)) {
                                                // Both entries match: store the passcode
                                                // and go back to the settings screen.
                                                Passcode objPasscode = new Passcode(strPassCode1);
                                                // The database record and the AppUtils values are
                                                // updated together so that this screen, and any code
                                                // reading AppUtils.PASSCODE, sees the passcode as
                                                // set right away.
                                                passcodeHelper.addPasscode(objPasscode);
                                                AppUtils.PASSCODE_STATUS = true;
                                                AppUtils.PASSCODE = strPassCode1;
                                                HideKeyBoard();
                                                GotoSettingsFragment();
                                            } else {
                                                // If second typing of password mismatch with the
                                                // first one, vibrate and show the mismatch message,
                                                // then clear all the EditText.
                                                mTextViewPasscodeTitle.setText(R.string.passcode_enter_passcode);
                                                mEditTextPasscode1.setText("");
                                                mEditTextPasscode2.setText("");
                                                mEditTextPasscode3.setText("");
                                                mEditTextPasscode4.setText("");
                                                mEditTextPasscode1.requestFocus();
                                                // The 600 ms vibration is the alert that a passcode
                                                // did not match.
                                                mVibrator.vibrate(600);
                                                mTextViewPasscodeInCorrect.setVisibility(View.VISIBLE);
                                                // After a mismatch the flow starts over from the
                                                // first entry instead of asking only for the
                                                // confirmation again. The mismatch message stays
                                                // visible until field 1 changes while
                                                // reEnterPassCode is false.
                                                reEnterPassCode = false;
                                            }
                                            // Ends of re-enter passcode code
                                        }
                                        // Ends of new password entering case (nothing stored)
                                    } else {
                                        // A passcode already exists, so compare against it
                                        String strPasscodeStored = AppUtils.PASSCODE;
                                        // Get the total text of password which user entered.
                                        String strPasscode = mEditTextPasscode1.getText().toString()
                                                + mEditTextPasscode2.getText().toString()
                                                + mEditTextPasscode3.getText().toString()
                                                + mEditTextPasscode4.getText().toString();
                                        if (strPasscodeStored != null) {
                                            // Entering the stored passcode correctly removes it,
                                            // which turns this screen into the way to switch the
                                            // passcode off.
                                            if (strPasscodeStored.equals(strPasscode)) {
                                                // Passcode matches: remove the stored passcode
                                                // and go back to the settings screen.
                                                Passcode objPasscode = new Passcode("");
                                                // All passcode records are deleted, not just the one
                                                // matching, and AppUtils.PASSCODE is reset to "" so
                                                // that the next time this screen opens it is in
                                                // new-passcode mode.
                                                passcodeHelper.removePasscodeTableRecords();

                                                AppUtils.PASSCODE_STATUS = false;
                                                AppUtils.PASSCODE = "";
                                                HideKeyBoard();
                                                GotoSettingsFragment();
                                            } else {
                                                // If the entered passcode does not match the stored
                                                // one, vibrate and show the mismatch message,
                                                // then clear all the EditText.
                                                mTextViewPasscodeTitle.setText(R.string.passcode_enter_your_passcode);
                                                mEditTextPasscode1.setText("");
                                                mEditTextPasscode2.setText("");
                                                mEditTextPasscode3.setText("");
                                                mEditTextPasscode4.setText("");
                                                mEditTextPasscode1.requestFocus();
                                                mVibrator.vibrate(600);
                                                mTextViewPasscodeInCorrect.setVisibility(View.VISIBLE);
                                                // Only this branch sets the passcode_did_not_match
                                                // text. The new-passcode mismatch branch shows the
                                                // view with whatever text it already holds.
                                                mTextViewPasscodeInCorrect.setText(R.string.passcode_did_not_match);
                                            }
                                        }
                                    }
                                } else {
                                    // The text of mEditTextPasscode4 is empty,
                                    // focus to previous EditText automatically.
                                    mEditTextPasscode3.requestFocus();
                                }
                            } else if (count > 0) {
                                mEditTextPasscode4.setText("");
                                mEditTextPasscode3.requestFocus();
                            }
                        } else if (count > 0) {
                            mEditTextPasscode4.setText("");
                            mEditTextPasscode3.setText("");
                            mEditTextPasscode2.requestFocus();
                        }
                    } else if (count > 0) {
                        mEditTextPasscode1.requestFocus();
                        // setText(null) leaves the field empty, just as "" does for the other
                        // fields.
                        mEditTextPasscode4.setText(null);
                        mEditTextPasscode3.setText("");
                        mEditTextPasscode2.setText("");
                    }
                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }


    static final String ARG_LAST_REC_NO = "lastRecordNo";
    static final String ARG_LAST_LIST_SIZE = "lastListSize";

    /*Listener set up for controls events*/
    AdapterView.OnItemClickListener _OnMoreItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            TAG = "OnItemClickListener";
            Log.d(MODULE, TAG);
            Log.d(MODULE, TAG + "More mMessageIcon Selected");

            MoreMenuModel ObjMoreMenu = (MoreMenuModel) parent.getAdapter().getItem(position);

            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }

            String title = ObjMoreMenu.getTitle();
            if (title.equals("Job Listing")) {
                // Gets the fragment manager
                FragmentManager fragmentManager = getFragmentManager();
                // popBackStack is asynchronous, so the count read right after it still includes
                // the entry that was just popped.
                fragmentManager.popBackStack();

                int backStackCount = getFragmentManager().getBackStackEntryCount();
                // Reads the entry two below the top. This needs at least two back-stack entries;
                // with fewer, getBackStackEntryAt throws.
                String previousEntryName = getFragmentManager().getBackStackEntryAt(backStackCount - 2).getName();
                int previousEntryId = getFragmentManager().getBackStackEntryAt(backStackCount - 2).getId();

                // When the screen before it was the job search, that entry is popped as well
                // (POP_BACK_STACK_INCLUSIVE), so the user goes back past the search screen.
                if (previousEntryName.equals("SearchJobListing")) {
                    fragmentManager.popBackStack(previousEntryId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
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
}
