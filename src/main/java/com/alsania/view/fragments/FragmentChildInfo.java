/*
 * Fills the child-info screen from the user record stored in the local database, and downloads the
 * photo when no photo bytes are stored. onCreate caches the host activity and fragment manager,
 * and onCreateView inflates the binding and wires the shared ActivityHome toolbar and the
 * add-child button. onStart calls showChildInfo on every start, so the rows are read again after
 * coming back from the add-child screen. For a download, a LoadUserImage task gets this fragment
 * as its UserImageListener, and onUserImageLoaded later hides the progress and sets the bitmap.
 */
package com.alsania.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alsania.R;
import com.alsania.apputil.AppUtils;
import com.alsania.apputil.Utils;
import com.alsania.asyncprocesses.LoadUserImage;
import com.alsania.databinding.FragmentChildInfoBinding;
import com.alsania.listeners.UserImageListener;
import com.alsania.models.UserClass;
import com.alsania.repository.database.AppUserHelper;
import com.alsania.view.activities.ActivityHome;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Shows the details of the current child as stored on the device by the login, with the photo,
 * and offers the add-child screen.
 */
public class FragmentChildInfo extends Fragment implements UserImageListener {
    /**
     * Constant log tag; each method pairs it with TAG.
     */
    public static final String MODULE = "FragmentChildInfo";
    /**
     * Static and rewritten by each method before it logs, so it holds the name of the last method
     * entered by any instance.
     */
    public static String TAG = "";
    /**
     * Set to "Add Child" just before the transaction and used there as both the fragment tag and
     * the back-stack name.
     */
    public static String FRAGMENT_TITLE = "";

    /**
     * mContext and mActivity both hold the host activity from onCreate; they stay null if that
     * step throws.
     */
    private Context mContext;
    private Activity mActivity;
    /**
     * Fetched again in onStart, so back navigation and the add-child transaction use the current
     * manager.
     */
    private FragmentManager mManager;
    /**
     * Set in onCreateView; onUserImageLoaded checks it because the image may arrive after the view
     * is gone.
     */
    private FragmentChildInfoBinding mBinding;

    public FragmentChildInfo() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = "onCreate";
        Log.d(MODULE, TAG);
        try {
            mContext = getActivity();
            mActivity = getActivity();
            mManager = getFragmentManager();
        } catch (Exception e) {
            Log.e(MODULE, TAG + " Exception Occurs : " + e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TAG = "onCreateView:";
        Log.d(MODULE, TAG);
        // Inflated outside the try, so a root view is always returned even when the toolbar setup
        // throws.
        mBinding = FragmentChildInfoBinding.inflate(inflater, container, false);
        try {
            // mHeader and mToolbar are static views of ActivityHome, so each screen overwrites the
            // title and the back handler when its view is built.
            ActivityHome.mHeader.setText("Child Info");
            ActivityHome.mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
            ActivityHome.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pops this screen off the back stack and returns to the one that added it.
                    mManager.popBackStack();
                }
            });
            mBinding.floatBtnAddChild.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.clickAniamtion(v);
                    // As in the settings screen, a child is only added when online.
                    if (AppUtils.isOnline(mContext)) {
                        GotoAddNewChildFragment();
                    } else {
                        AppUtils.showAlert(mContext, getResources().getString(R.string.app_name), "No internet connection to add a new child.\nPlease check internet conectivity");
                    }
                }
            });
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        TAG = "onStart:";
        Log.d(MODULE, TAG);
        mManager = getFragmentManager();
        // Runs on every start, not once, so details saved while another screen was open appear
        // here.
        showChildInfo();
    }

    /**
     * Fills the rows from the stored user of G_USERID; without one only the no-details text shows.
     */
    private void showChildInfo() {
        TAG = "showChildInfo";
        Log.d(MODULE, TAG);
        try {
            // The record is looked up by the global AppUtils.G_USERID, not by anything passed to
            // this fragment.
            AppUserHelper appUserHelper = new AppUserHelper(mContext);
            UserClass user = appUserHelper.getUserDetail(AppUtils.G_USERID);
            if (user == null) {
                mBinding.childInfoLyt.setVisibility(View.GONE);
                mBinding.textViewNoDetails.setVisibility(View.VISIBLE);
                return;
            }
            mBinding.textViewNoDetails.setVisibility(View.GONE);
            mBinding.childInfoLyt.setVisibility(View.VISIBLE);
            mBinding.txtChildName.setText(user.getName());
            mBinding.txtAddmissionNumber.setText(user.getAdmissionNumber());
            mBinding.txtRollno.setText(user.getRollNo());
            mBinding.txtClassnumber.setText(user.getClassNumber());
            mBinding.txtGender.setText(user.getGender());
            mBinding.txtFathername.setText(user.getFatherName());
            mBinding.txtMothername.setText(user.getMotherName());
            mBinding.txtFatherMobilenumber.setText(user.getFatherMobileNumber());
            mBinding.txtMotherMobilenumber.setText(user.getMotherMobileNumber());
            mBinding.txtAddress.setText(user.getAddress());

            // The photo stored by an earlier download is shown at once; otherwise it is fetched
            // from the login's image URL and stored by LoadUserImage.
            byte[] image = user.getUserImage();
            // A non-null but empty array counts as no photo and falls through to the download
            // branch.
            if (image != null && image.length > 0) {
                mBinding.imgStudentProgress.setVisibility(View.GONE);
                mBinding.childImage.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
            } else if (AppUtils.isOnline(mContext) && user.getUserImageUrl() != null
                    && !user.getUserImageUrl().equals("") && !user.getUserImageUrl().equals("NA")) {
                // The spinner stays visible until onUserImageLoaded hides it.
                mBinding.imgStudentProgress.setVisibility(View.VISIBLE);
                List<NameValuePair> params = new ArrayList<NameValuePair>(2);
                // Only the user's id is sent as a parameter; the image URL is passed to the task
                // separately.
                params.add(new BasicNameValuePair("UserId", user.getUserId()));
                new LoadUserImage(mActivity, this, params, user.getUserImageUrl(), true).execute();
            } else {
                // Offline, or no usable URL: the spinner is hidden and the child image keeps
                // whatever the layout gives it.
                mBinding.imgStudentProgress.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }
    }

    @Override
    public void onUserImageLoaded(boolean isSuccess, Bitmap userImage, String message) {
        TAG = "onUserImageLoaded";
        Log.d(MODULE, TAG + " " + message);
        // The callback can come after the view was destroyed or the fragment detached; touching
        // the binding then is skipped.
        if (mBinding == null || !isAdded()) {
            return;
        }
        mBinding.imgStudentProgress.setVisibility(View.GONE);
        // A null bitmap, as from a failed download, still hides the spinner but keeps the current
        // image.
        if (userImage != null) {
            mBinding.childImage.setImageBitmap(userImage);
        }
    }

    /**
     * Opens FragmentAddNewChild in content_frame, replacing this screen and adding the step to the
     * back stack.
     */
    private void GotoAddNewChildFragment() {
        TAG = "GotoAddNewChildFragment";
        Log.d(MODULE, TAG);
        try {
            FRAGMENT_TITLE = "Add Child";
            Bundle data = new Bundle();
            // Reached from the dashboard, so the add-child screen shows the back arrow.
            data.putBoolean("is_from_dashboard", true);
            Fragment fragmentAddNewChild = new FragmentAddNewChild();
            fragmentAddNewChild.setArguments(data);
            FragmentTransaction ft = mManager.beginTransaction();
            // Fade animations run on entry and exit, and the popup animations when the step is
            // popped.
            ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.popup_enter, R.anim.popup_exit);
            ft.replace(R.id.content_frame, fragmentAddNewChild, FRAGMENT_TITLE);
            // Pushing onto the back stack lets the new screen's back arrow return here, where
            // onStart reloads the details.
            ft.addToBackStack(FRAGMENT_TITLE);
            ft.commit();
        } catch (Exception e) {
            Log.e(MODULE, TAG + ", Exception Occurs " + e);
        }
    }
}
