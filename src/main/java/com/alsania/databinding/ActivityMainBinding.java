/*
 * Holds the views of the activity_main layout: a DrawerLayout root, two NavigationViews and a
 * TextView. The inflate methods build the layout and hand its root to bind. bind casts the root
 * into drawerLayout, looks up the other three views by ID in order, and throws a
 * NullPointerException naming the first one it cannot find. Every field is set once through the
 * private constructor.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Refers to the same object as drawerLayout, since bind casts the root into both fields.
     */
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final NavigationView navView;

    @NonNull
    public final NavigationView navigationAppVersion;

    @NonNull
    public final TextView tvAppVersion;

    private ActivityMainBinding(@NonNull DrawerLayout rootView,
            @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navView,
            @NonNull NavigationView navigationAppVersion, @NonNull TextView tvAppVersion) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
        this.navigationAppVersion = navigationAppVersion;
        this.tvAppVersion = tvAppVersion;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root rather than the
        // parent; when attaching is requested, the next lines do it, and that requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the exception.
        int id;
        missingId: {
            // The drawer is the root itself, not a view found by ID, so a root of any other type
            // fails here with ClassCastException before any lookup runs.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.nav_view;
            NavigationView navView = rootView.findViewById(id);
            if (navView == null) {
                break missingId;
            }

            id = R.id.navigation_app_version;
            NavigationView navigationAppVersion = rootView.findViewById(id);
            if (navigationAppVersion == null) {
                break missingId;
            }

            id = R.id.tv_app_version;
            TextView tvAppVersion = rootView.findViewById(id);
            if (tvAppVersion == null) {
                break missingId;
            }

            return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, navView,
                    navigationAppVersion, tvAppVersion);
        }
        // Reached only through a break, with id left at the lookup that returned null. For
        // example, if nav_view is found but navigation_app_version is not, id holds
        // R.id.navigation_app_version and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
