/*
 * Shows the images of one gallery album in a two-column grid and opens a tapped image in a detail
 * fragment. onCreate reads the album id and name from default shared preferences. onCreateView
 * builds the grid and sets up the toolbar that ActivityHome exposes statically. onStart, and the
 * sync menu item when online, start LoadImages with the school code and album id. LoadImages
 * reports back through onGalleryLoaded, which either installs a GalleryDataAdapter or shows the
 * empty-gallery text. A tap replaces the content frame with FragmentViewGallery and adds it to the
 * back stack.
 */
package com.alsania.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsania.R;
import com.alsania.adapters.OnLoadMoreListener;
import com.alsania.apputil.AppUtils;
import com.alsania.asyncprocesses.LoadImages;
import com.alsania.listeners.GalleryListener;
import com.alsania.models.GalleryList;
import com.alsania.view.activities.ActivityHome;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

@SuppressWarnings("ALL")
public class FragmentGalleryList extends Fragment implements GalleryListener {
    public static final String MODULE = "FragmentGalleryList";
    /**
     * Both are static, so every instance shares them; each method overwrites TAG only to label its
     * log lines, and FRAGMENT_TITLE serves as both the transaction tag and the back stack name.
     */
    public static String TAG = "", FRAGMENT_TITLE = "";

    /* Variable */
    private Context mContext;
    private Activity mActivity;
    private FragmentManager mManager;
    /**
     * A missing preference key yields "NA", which is then shown as the toolbar header or sent as
     * the AlbumId parameter.
     */
    private String galleryId, galleryName;
    private RecyclerView galleryRecyclerView;
    private TextView mTextViewNoGallery;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = "onCreate";
        Log.d(MODULE, TAG);
        try {
            mContext = getActivity();
            mActivity = getActivity();
            // This manager runs both the back navigation and the detail transaction; onStart
            // assigns it again before each fetch.
            mManager = getFragmentManager();
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mActivity);
            galleryId = sharedPreferences.getString("GalleryId", "NA");
            galleryName = sharedPreferences.getString("GalleryName", "NA");
        } catch (Exception ex) {
            Log.e(MODULE, TAG + " Exception Occurs : " + ex);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TAG = "onCreateView:";
        Log.d(MODULE, TAG);
        View view = inflater.inflate(R.layout.fragment_gallery_list, container, false);
        try {
            // Without this call the framework never calls onCreateOptionsMenu, so the sync item
            // would not appear.
            setHasOptionsMenu(true);
            if (view != null) {
                initUI(view);
                // The toolbar and header belong to the host activity and are shared by all
                // screens, so this fragment sets its own header, back arrow and click handler each
                // time its view is built.
                ActivityHome.mToolbar.setVisibility(View.VISIBLE);
                ActivityHome.mHeader.setText(galleryName);
                ActivityHome.mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
                ActivityHome.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mManager.popBackStack();
                    }
                });
            }
        } catch (Exception ex) {
            Log.e(MODULE, TAG + ", Exception Occurs " + ex);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, including a return from the detail view, so the drawer keeps
        // the gallery entry checked.
        ActivityHome.mNavigationView.setCheckedItem(R.id.gallery);
    }

    private void initUI(View v) {
        TAG = "initUI";
        Log.d(MODULE, TAG);
        try {
            galleryRecyclerView = v.findViewById(R.id.gallery_list);
            mTextViewNoGallery = v.findViewById(R.id.textViewNoGallery);
            galleryRecyclerView.setHasFixedSize(true);
            // GridLayoutManager extends LinearLayoutManager, so the adapter constructor's
            // instanceof check passes and it attaches its scroll listener.
            galleryRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            galleryRecyclerView.setItemAnimator(new DefaultItemAnimator());
        } catch (Exception ex) {
            Log.e(MODULE, TAG + ", Exception Occurs " + ex);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_sync, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The method returns true for every item, so any selection is consumed here, even items it
        // does not handle.
        if (item.getItemId() == R.id.sync_info) {
            if (AppUtils.isOnline(mContext)) {
                getAlbumImages();
            } else {
                AppUtils.showSnackBar(getView(), getResources().getString(R.string.no_internet_connection));
            }
        }
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        TAG = "onStart:";
        Log.d(MODULE, TAG);
        mManager = getFragmentManager();
        // The fetch runs each time the fragment starts, so returning from the detail view loads
        // the album again.
        getAlbumImages();
    }

    /* Load Gallery Images */
    private void getAlbumImages() {
        // The query string carries the method name and school code; FormImageInfo sends the school
        // code again, together with the album id, as request parameters.
        String LoadImageURL = "https://school-portal.example/Mobileapp/MobileApp.php?MethodName=GetAlbumImageDetails&SchoolCode=" + AppUtils.G_SCHOOLCODE;
        // LoadImages gets this fragment as its GalleryListener, so its outcome arrives in
        // onGalleryLoaded.
        new LoadImages(mActivity, this, FormImageInfo(), LoadImageURL).execute();
    }

    private List<NameValuePair> FormImageInfo() {
        List<NameValuePair> Parameters = new ArrayList<>();
        try {
            Parameters.add(new BasicNameValuePair("SchoolCode", AppUtils.G_SCHOOLCODE));
            Parameters.add(new BasicNameValuePair("AlbumId", galleryId));
        } catch (Exception e) {
            System.out.println("Error Occured At Form Url Registration  - " + e.getMessage());
        }
        return Parameters;
    }

    /* Callback assosiate Progress and display images*/
    @Override
    public void onGalleryLoaded(boolean IsSuccess, ArrayList<GalleryList> objGalleryList, int result) {
        // Result 1 with a success flag installs a fresh adapter, 2 means an empty album, 3 or 4 a
        // network problem, and 5 or 6 a load failure. Any other pair, such as IsSuccess false with
        // result 1, matches no branch and leaves both views as they were.
        if (IsSuccess && result == 1) {
            GalleryDataAdapter adapter = new GalleryDataAdapter(mActivity, objGalleryList, galleryRecyclerView);
            galleryRecyclerView.setAdapter(adapter);
            mTextViewNoGallery.setVisibility(View.GONE);
            galleryRecyclerView.setVisibility(View.VISIBLE);
        } else if (result == 2) {
            galleryRecyclerView.setVisibility(View.GONE);
            mTextViewNoGallery.setVisibility(View.VISIBLE);
            Log.d(MODULE, TAG + " Successfully loaded the recyclerGallery but size is");
        } else if (result == 3 || result == 4) {
            galleryRecyclerView.setVisibility(View.GONE);
            mTextViewNoGallery.setVisibility(View.VISIBLE);
            Toast.makeText(mContext, " Turn on your network connection.", Toast.LENGTH_SHORT).show();
        } else if (result == 5 || result == 6) {
            galleryRecyclerView.setVisibility(View.GONE);
            mTextViewNoGallery.setVisibility(View.VISIBLE);
            Toast.makeText(mContext, " Sorry,could not load recyclerGallery.", Toast.LENGTH_SHORT).show();
        }
    }

    /*Display gallery images in a grid*/
    public class GalleryDataAdapter extends RecyclerView.Adapter {
        /**
         * This holds the list passed in from the callback; the adapter assigns it directly and
         * does not make its own copy.
         */
        List<GalleryList> galleryLists;
        private OnLoadMoreListener onLoadMoreListener;
        private int lastVisibleItem;
        private int totalItemCount;
        private final int VIEW_ITEM = 1;
        private final int VIEW_PROG = 0;
        /**
         * Load-more fires once the last visible position is within five of the item count; with 20
         * items and last visible position 15, 20 <= 15 + 5 holds, so it fires.
         */
        private int visibleThreshold = 5;
        /**
         * The flag is set after each trigger and only setLoaded clears it, so onLoadMore runs at
         * most once between setLoaded calls.
         */
        private boolean loading;
        private Activity mContext;

        public GalleryDataAdapter(Activity context, List<GalleryList> galleryImages, RecyclerView recyclerView) {
            galleryLists = galleryImages;
            mContext = context;
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        totalItemCount = linearLayoutManager.getItemCount();
                        lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                        // The flag is set even when no listener is registered, so later scrolls
                        // stay quiet until setLoaded is called.
                        if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                            if (onLoadMoreListener != null) {
                                onLoadMoreListener.onLoadMore();
                            }
                            loading = true;
                        }
                    }
                });
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Non-null entries report VIEW_ITEM and null entries report VIEW_PROG, but
            // onCreateViewHolder ignores the type.
            return galleryLists.get(position) != null ? VIEW_ITEM : VIEW_PROG;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row inflates the same item_gallery_image layout, whatever its view type.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_image, parent, false);
            return new GalleryImageViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            GalleryList galleryList = galleryLists.get(position);
            // The entry's getGalleryName value is the source Glide loads, scaled to 200x200 with a
            // center crop. The placeholder shows while the image loads and the error drawable
            // shows if the load fails.
            RequestBuilder<Drawable> requestBuilder = Glide.with(mContext)
                    .load(galleryList.getGalleryName()).apply(new RequestOptions()
                            .override(200, 200).centerCrop()
                            .placeholder(R.drawable.ic_default_image)
                            .error(R.drawable.ic_no_image));
            ((GalleryImageViewHolder) holder).postion = position;
            requestBuilder.into(((GalleryImageViewHolder) holder).mImgGalleryImage);

            ((GalleryImageViewHolder) holder).rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entries are copied into an ArrayList because putParcelableArrayList
                    // takes an ArrayList of Parcelable items, while galleryLists is typed as a
                    // plain List.
                    ArrayList<GalleryList> mGalleryPager = new ArrayList<>();
                    for (int i = 0; i < galleryLists.size(); i++) {
                        mGalleryPager.add(galleryLists.get(i));
                    }
                    FRAGMENT_TITLE = "FragmentViewGallery";
                    Fragment mFragment = new FragmentViewGallery();
                    Bundle bundle = new Bundle();
                    // The detail fragment receives the tapped index under "Position" and the whole
                    // list under "EditValue".
                    bundle.putInt("Position", position);
                    bundle.putParcelableArrayList("EditValue", mGalleryPager);
                    mFragment.setArguments(bundle);
                    FragmentTransaction fragmentTransaction = mManager.beginTransaction();
                    // The four animations are used, in order, for enter, exit, pop-enter and
                    // pop-exit.
                    fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.popup_enter, R.anim.popup_exit);
                    fragmentTransaction.replace(R.id.content_frame, mFragment, FRAGMENT_TITLE);
                    // Putting the transaction on the back stack lets Back, or the toolbar arrow's
                    // popBackStack, return to this grid.
                    fragmentTransaction.addToBackStack(FRAGMENT_TITLE);
                    fragmentTransaction.commit();
                }
            });
        }

        /**
         * The owner calls this after appending more items; until then the scroll listener does not
         * fire again.
         */
        public void setLoaded() {
            loading = false;
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows instead of throwing.
            return galleryLists != null ? galleryLists.size() : 0;
        }

        public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
            this.onLoadMoreListener = onLoadMoreListener;
        }

        public class GalleryImageViewHolder extends RecyclerView.ViewHolder {
            /**
             * The bind step stores the adapter position here.
             */
            public int postion;
            View rootView;
            private ImageView mImgGalleryImage;
            private TextView mTxtCatalogOffer;

            public GalleryImageViewHolder(View v) {
                super(v);
                rootView = v;
                mImgGalleryImage = itemView.findViewById(R.id.img_android);
            }
        }
    }
}
