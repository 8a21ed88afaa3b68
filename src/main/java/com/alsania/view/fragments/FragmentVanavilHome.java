/*
 * Hosts a six-tab pager of content fragments under a "Vanavil" header and points the host
 * activity's shared toolbar back arrow at the parent back stack. A DownloadReceiver for the
 * "com.alsania.downloadservice" action is registered in onStart and unregistered in onStop, so it
 * exists only while this screen is started. The pager adapter records each created fragment's tag
 * by position so getFragment can look it up later.
 */
package com.alsania.view.fragments;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alsania.R;
import com.alsania.receiver.DownloadReceiver;
import com.alsania.view.activities.ActivityHome;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Every tab and page listener method here is empty, so registering them has no effect on
 * behaviour.
 */
public class FragmentVanavilHome extends Fragment implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {

    public static final String TAG = "Fragment_Vanavil";
    private Context mContext;
    private FragmentManager mFragmentManager;
    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private ViewPageAdapter mAdapter;
    private DownloadReceiver mDownloadReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        // The parent fragment manager is used for popping back from this screen; the tab
        // fragments live in the child fragment manager.
        mFragmentManager = getFragmentManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vanavil_home, container, false);
        if (view != null) {
            // ActivityHome's header and toolbar are static and shared, so each view creation
            // overwrites what the previous screen set.
            ActivityHome.mHeader.setText("Vanavil");
            ActivityHome.mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
            ActivityHome.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mFragmentManager.popBackStack();
                }
            });
            mViewPager = view.findViewById(R.id.viewPagerVanavil);
            mTabLayout = view.findViewById(R.id.tabLayoutVanavil);
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViewPager();

    }

    @Override
    public void onStart() {
        super.onStart();
        registerReceiver();
    }

    @Override
    public void onStop() {
        super.onStop();
        unRegisterReceiver();
    }

    private void setUpViewPager() {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab fragment reaches
        // onResume; the others stop at started until shown.
        mAdapter = new ViewPageAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mViewPager.setAdapter(mAdapter);
        // The tabs are built from the adapter's getPageTitle, one per page counted by getCount.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.addOnTabSelectedListener(this);
        mViewPager.addOnPageChangeListener(this);
    }

    private void setTabIcons() {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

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

    public class ViewPageAdapter extends FragmentStatePagerAdapter {
        private FragmentManager mFragmentManager;
        private Map<Integer, String> mFragmentTags;

        ViewPageAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
            mFragmentManager = fm;
            mFragmentTags = new HashMap<>();
        }

        @Override
        public Fragment getItem(int position) {
            // The pager asks only for positions 0 to 5 because getCount returns 6, so the null
            // fallback is not reached through it.
            return position == 0 ? new FragmentDrawing() : position == 1 ? new FragmentStory() :
                    position == 2 ? new FragmentEssay() : position == 3 ? new FragmentPoem() :
                            position == 4 ? new FragmentInformativeNews() : position == 5 ? new FragmentScientificNews() :
                                    null;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // super.instantiateItem returns an existing fragment or creates one through getItem.
            // Its tag is recorded each time, so the map holds the most recent tag for each
            // position.
            Object obj = super.instantiateItem(container, position);
            if (obj instanceof Fragment) {
                String tag = ((Fragment) obj).getTag();
                mFragmentTags.put(position, tag);
            }
            return obj;
        }

        public Fragment getFragment(int position) {
            String tag = mFragmentTags.get(position);
            // Returns null for a position never instantiated, or when no fragment with the stored
            // tag remains in the manager.
            return tag != null ? mFragmentManager.findFragmentByTag(tag) : null;
        }

        @Override
        public int getCount() {
            return 6;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position == 0 ? "Drawings" : position == 1 ? "Story" : position == 2 ? "Essay" :
                    position == 3 ? "Poem" : position == 4 ? "Informative NEWS" : position == 5 ?
                    "Scientific NEWS" : null;
        }
    }

    private void registerReceiver() {

        // A fresh receiver is made on each onStart, replacing the reference to the one onStop
        // already unregistered.
        mDownloadReceiver = new DownloadReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.alsania.downloadservice");
        Objects.requireNonNull(getActivity()).registerReceiver(mDownloadReceiver, filter);

    }

    private void unRegisterReceiver() {
        if (mDownloadReceiver != null) {
            // This pairs with registerReceiver. The null check covers an onStop with no earlier
            // registration in this instance.
            mContext.unregisterReceiver(mDownloadReceiver);
        }
    }
}
