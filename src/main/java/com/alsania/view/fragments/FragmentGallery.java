/*
 * Shows the school's photo albums, grouped into expandable sections by parent name. The album list
 * is fetched by the LoadGallery task, which reports back through onGalleryLoaded; a non-empty
 * result is cached in mGalleryList and turned into sections, so onStart can rebuild the view from
 * the cache instead of refetching. The sync menu item and swipe-to-refresh both refetch when
 * online. Tapping an album writes its id and name to the default shared preferences and replaces
 * this screen with FragmentGalleryList on the back stack.
 */
package com.alsania.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsania.R;
import com.alsania.adapters.ItemClickListener;
import com.alsania.adapters.Section;
import com.alsania.adapters.SectionedExpandableLayoutHelper;
import com.alsania.apputil.AppUtils;
import com.alsania.asyncprocesses.LoadGallery;
import com.alsania.listeners.GalleryListener;
import com.alsania.models.GalleryList;
import com.alsania.models.Item;
import com.alsania.view.activities.ActivityHome;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class FragmentGallery extends Fragment implements GalleryListener,
		ItemClickListener {
	public static final String MODULE = "FragmentGallery";
	/**
	 * Static, so every instance shares them; TAG is overwritten with the current method's name at
	 * the start of most methods and used as the log prefix.
	 */
	public static String FRAGMENT_TITLE = "", TAG = "";
	private Context mContext;
	private FragmentManager mManager;
	private Activity mActivity;
	private SharedPreferences mPreferences = null;
	private RecyclerView mRecyclerViewGallery;
	private TextView mTVNoGallery;
	/**
	 * Survives view recreation while the instance lives, which lets onStart skip the network when
	 * albums are already loaded.
	 */
	private ArrayList<GalleryList> mGalleryList;
	private SwipeRefreshLayout mSwipeRefreshLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = "onCreate";
		Log.d(MODULE, TAG);
		try {
			mContext = getActivity();
			mActivity = getActivity();
			// Read again in onStart, so the manager used for navigation is the one current when
			// the fragment starts.
			mManager = getFragmentManager();
			mPreferences = PreferenceManager
					.getDefaultSharedPreferences(mActivity);
		} catch (Exception e) {
			Log.e(MODULE, TAG + " Exception Occurs : " + e);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		TAG = "onCreateView:";
		Log.d(MODULE, TAG);
		View view = inflater.inflate(R.layout.fragment_gallery, container,
				false);
		try {
			setHasOptionsMenu(true);

			if (view != null) {
				initUI(view);

				ActivityHome.mHeader.setText("Gallery");
				// getArguments() must be non-null here; if it is null the exception is caught
				// below and the toolbar is left as the previous screen set it.
				if (getArguments().getBoolean("is_from_dashboard", false)) {
					// Opened from the dashboard, the arrow pops the back stack; otherwise the menu
					// icon opens the navigation drawer.
					ActivityHome.mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
					ActivityHome.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							mManager.popBackStack();
						}
					});
				} else {
					ActivityHome.mToolbar.setNavigationIcon(R.drawable.ic_menu);
					ActivityHome.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							ActivityHome.drawerLayout.openDrawer(Gravity.START);
						}
					});
				}
			}
		} catch (Exception e) {
			Log.e(MODULE, TAG + ", Exception Occurs " + e);
		}
		return view;
	}

	private void initUI(View view) {
		TAG = "initUI";
		Log.d(MODULE, TAG);
		try {
			mRecyclerViewGallery = view
					.findViewById(R.id.recyclerview);
			mTVNoGallery = view.findViewById(R.id.txtNoGallery);
			mSwipeRefreshLayout = view
					.findViewById(R.id.swiperefresh);
			mSwipeRefreshLayout.setOnRefreshListener(_OnRefreshListener);
		} catch (Exception e) {
			Log.e(MODULE, TAG + ", Exception Occurs " + e);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		TAG = "onStart:";
		Log.d(MODULE, TAG);
		mManager = getFragmentManager();
		// A cached non-empty list is rebuilt without a request; only an empty or missing cache
		// leads to a fetch.
		if (mGalleryList != null && mGalleryList.size() > 0) {
			initViews();
		} else {
			if (AppUtils.isOnline(mContext)) {
				getGalleryFromWeb();
			} else {
				AppUtils.showSnackBar(getView(),
						getResources().getString(R.string.no_internet_connection));
				// Offline with nothing cached hides both the list and the empty-state text,
				// leaving just the snackbar.
				mRecyclerViewGallery.setVisibility(View.GONE);
				mTVNoGallery.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Marks the gallery entry in the activity's shared navigation drawer each time this screen
		// resumes.
		ActivityHome.mNavigationView.setCheckedItem(R.id.gallery);

	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_sync, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.sync_info) {
			if (AppUtils.isOnline(mContext)) {
				getGalleryFromWeb();
			} else {
				AppUtils.showSnackBar(getView(), getResources().getString(R.string.no_internet_connection));
			}
		}
		// Returns true for every item, including ones other than sync, so none of them is passed
		// on for further handling.
		return true;
	}

	private void initViews() {
		mRecyclerViewGallery.setVisibility(View.VISIBLE);
		mTVNoGallery.setVisibility(View.GONE);
		mRecyclerViewGallery.setHasFixedSize(true);
		SectionedExpandableLayoutHelper sectionedExpandableLayoutHelper = new SectionedExpandableLayoutHelper(
				mContext, mRecyclerViewGallery, this, 3);
		// A parent is recorded only when it differs from the previous entry's, so entries are
		// expected grouped by parent. Example: parents A, A, B, B give the sections A and B in
		// that order.
		String previousParent = "";
		ArrayList<String> galleryParent = new ArrayList<String>();
		for (GalleryList obj : mGalleryList) {
			if (!previousParent.equals(obj.getGalleryParent())) {
				previousParent = obj.getGalleryParent();
				galleryParent.add(obj.getGalleryParent());
			}
		}

		ArrayList<Item> galleryItems;
		// For each parent the whole list is scanned again, so albums keep their list order within
		// a section.
		for (String parent : galleryParent) {
			galleryItems = new ArrayList<Item>();
			for (GalleryList obj : mGalleryList) {
				if (parent.equals(obj.getGalleryParent())) {
					galleryItems.add(new Item(obj.getGalleryName(), obj
							.getGalleryId()));
				}
			}
			sectionedExpandableLayoutHelper.addSection(parent, galleryItems);
		}
		// Sections are only added above; this call makes the RecyclerView show them.
		sectionedExpandableLayoutHelper.notifyDataSetChanged();
	}

	private void getGalleryFromWeb() {
		String mURL = "https://school-portal.example/Mobileapp/MobileApp.php"
				+ "?MethodName=GetAlbumDetails&SchoolCode="
				+ AppUtils.G_SCHOOLCODE;

		new LoadGallery(mActivity, this, FormUrlUserInfo(),
				mURL).execute();
		Log.d(TAG, mURL);
	}

	/**
	 * Builds the single SchoolCode pair passed to LoadGallery as the request parameters; the same
	 * code is also placed in the URL query.
	 */
	private List<NameValuePair> FormUrlUserInfo() {
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		try {
			nameValuePairs.add(new BasicNameValuePair("SchoolCode",
					AppUtils.G_SCHOOLCODE));
		} catch (Exception e) {
			System.out.println("Error Occured At Form Url Registration  - "
					+ e.getMessage());
		}
		return nameValuePairs;
	}

	@Override
	public void onGalleryLoaded(boolean success,
			ArrayList<GalleryList> objGalleryList, int flag) {
		// Only a successful result with flag 1 and a non-empty list replaces the cache and builds
		// sections; every other handled flag shows the empty-state text.
		if (success && flag == 1) {
			if (objGalleryList != null && objGalleryList.size() > 0) {
				mGalleryList = objGalleryList;
				initViews();
			} else {
				// An empty successful result keeps the old mGalleryList, so a later onStart can
				// still rebuild from it.
				mRecyclerViewGallery.setVisibility(View.GONE);
				mTVNoGallery.setVisibility(View.VISIBLE);
			}
		} else if (flag == 2) {
			mTVNoGallery.setVisibility(View.VISIBLE);
			mRecyclerViewGallery.setVisibility(View.GONE);
			Log.d(MODULE, TAG
					+ " Successfully loaded the mRecyclerViewGallery but size is");
		} else if (flag == 3 || flag == 4) {
			mTVNoGallery.setVisibility(View.VISIBLE);
			mRecyclerViewGallery.setVisibility(View.GONE);
		} else if (flag == 5 || flag == 6) {
			mTVNoGallery.setVisibility(View.VISIBLE);
			mRecyclerViewGallery.setVisibility(View.GONE);
			AppUtils.showSnackBar(getView(), "Couldn't load gallery, Please try again");
		}
	}

	@Override
	public void itemClicked(Item item) {
		// The chosen album is handed on through these default preference keys; the argument bundle
		// built below stays empty.
		mPreferences = PreferenceManager.getDefaultSharedPreferences(mActivity);
		SharedPreferences.Editor editor = mPreferences.edit();
		editor.putString("GalleryId", item.getId());
		editor.putString("GalleryName", item.getName());
		editor.apply();
		gotoFragmentGalleryList();
	}

	@Override
	public void itemClicked(Section section) {

	}

	private void gotoFragmentGalleryList() {
		TAG = "gotoFragmentGalleryList";
		Log.d(MODULE, TAG);

		try {
			// Used as both the fragment tag and the back-stack name, so popping returns to this
			// gallery screen.
			FRAGMENT_TITLE = "Task Notifications";

			FragmentGalleryList fragment = new FragmentGalleryList();

			Bundle args = new Bundle();
			fragment.setArguments(args);
			FragmentTransaction ft = mManager.beginTransaction();
			ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out,
					R.anim.popup_enter, R.anim.popup_exit);
			ft.replace(R.id.content_frame, fragment, FRAGMENT_TITLE);
			ft.addToBackStack(FRAGMENT_TITLE);
			ft.commit();
		} catch (Exception e) {
			Log.e(MODULE, TAG + ", Exception Occurs " + e);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
	}

	/**
	 * The indicator is cleared only when online, just before the fetch; offline, only the snackbar
	 * is shown.
	 */
	private SwipeRefreshLayout.OnRefreshListener _OnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

		@Override
		public void onRefresh() {
			if (AppUtils.isOnline(mContext)) {
				mSwipeRefreshLayout.setRefreshing(false);
				getGalleryFromWeb();
			} else {
				AppUtils.showSnackBar(
						getView(),
						getResources().getString(
								R.string.no_internet_connection));
			}

		}
	};
}
