/*
 * Shows a full-screen, swipeable image viewer for a list of gallery items passed in the fragment
 * arguments. onCreate captures the activity, preferences and arguments. onCreateView hides the
 * shared toolbar, builds a GalleryPagerAdapter over the parcelable list stored under "EditValue"
 * and opens the pager at the index stored under "Position". The inner adapter inflates one page
 * per item and loads its image with Glide, while the static TAG is overwritten in each lifecycle
 * method and used as a log prefix.
 */
package com.alsania.view.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alsania.R;
import com.alsania.models.GalleryList;
import com.alsania.models.TouchImageView;
import com.alsania.view.activities.ActivityHome;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class FragmentViewGallery extends Fragment implements ViewPager.OnPageChangeListener {
    public static final String MODULE = "FragmentViewGallery";
    /**
     * Static and rewritten in each lifecycle step, so it holds the name of the step that last ran
     * and is shared by every instance.
     */
    public static String TAG = "";
    public static String FRAGMENT_TITLE = "";
    Context mContext;
    ProgressDialog mProgressDialog;
    SharedPreferences mPreferences;
    Bundle mSavedInstanceState;
    Activity mActivity;

    private SharedPreferences.Editor mEditor = null;

    private ImageView imgNext, imgPrevious, imgCancel;

    /**
     * Static, so it is shared across instances of this fragment; each onCreateView replaces it
     * with the pager from the new view.
     */
    private static ViewPager mPager;

    private ArrayList<GalleryList> _galleryLists;

    private FragmentManager mManager;

    int ActivityFrom;

    Bundle Args;

    public FragmentViewGallery() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = "onCreate";
        Log.d(MODULE, "onCreate");

        // Any exception while collecting these is logged and swallowed, leaving the fields after
        // the failing step unset.
        try {
            mContext = getActivity();
            mActivity = getActivity();
            mSavedInstanceState = savedInstanceState;
            mManager = getFragmentManager();
            mPreferences = PreferenceManager.getDefaultSharedPreferences(mActivity);
            mEditor = mPreferences.edit();
            Args = getArguments();
        } catch (Exception e) {
            Log.e(MODULE, TAG + " Exception Occurs : " + e);
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        TAG = "onAttach";
        Log.d(MODULE, "onAttach");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TAG = "onCreateView:";
        Log.d(MODULE, TAG);

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_view_images, container, false);
        try {
            setHasOptionsMenu(false);
            if (view != null) {
                // The toolbar is hidden so the image fills the screen; nothing in this fragment
                // makes it visible again.
                ActivityHome.mToolbar.setVisibility(View.GONE);
                mPager = view.findViewById(R.id.pager);

                // Without arguments the pager gets no adapter and stays empty.
                if (Args != null) {

                    _galleryLists = new ArrayList<>();

                    _galleryLists = Args.getParcelableArrayList("EditValue");

                    mPager.setAdapter(new GalleryPagerAdapter(mContext, _galleryLists));

                    // The starting page is set after the adapter is attached, because the pager
                    // needs the adapter's count to accept the index.
                    mPager.setCurrentItem(Args.getInt("Position"));
                }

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

    @Override
    public void onResume() {

        super.onResume();
        // Marks the gallery entry in the navigation drawer each time the fragment resumes.
        ActivityHome.mNavigationView.setCheckedItem(R.id.gallery);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Pages are views built on demand from imagesListList, and the key object handed back to the
     * pager is the page view itself.
     */
    public class GalleryPagerAdapter extends PagerAdapter {


        private ArrayList<GalleryList> imagesListList;
        private LayoutInflater inflater;
        private Context context;


        public GalleryPagerAdapter(Context context, ArrayList<GalleryList> galleryImages) {
            this.context = context;
            this.imagesListList = galleryImages;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // Inflated with attachToRoot false and added by hand below, because a PagerAdapter
            // must add each page view to the container itself.
            View imageLayout = inflater.inflate(R.layout.item_view_image, view, false);

            TouchImageView imgDisplay = imageLayout.findViewById(R.id.img_android);
            GalleryList curItem = imagesListList.get(position);

            // getGalleryName() is passed to Glide as the image source; the placeholder shows while
            // it loads and the error drawable if loading fails.
            Glide.with(context).load(imagesListList.get(position).getGalleryName()).apply(new RequestOptions().placeholder(R.drawable.ic_default_image).error(R.drawable.ic_no_image)).into(imgDisplay);

            view.addView(imageLayout, 0);

            return imageLayout;
        }

        @Override
        public int getCount() {
            return imagesListList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {

            // Works because instantiateItem returns the page view as its key object.
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        /**
         * Returning null saves no state, so the pager keeps nothing from this adapter across
         * recreation.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

    }

}
