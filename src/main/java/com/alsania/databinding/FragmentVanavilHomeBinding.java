/*
 * Binds the fragment_vanavil_home layout to a TabLayout and a ViewPager held in final fields, with
 * a ConstraintLayout root returned by getRoot. inflate creates the view tree and hands it to bind.
 * bind looks up both children by id and throws a NullPointerException naming the first absent one.
 * Each call builds a new binding, and its fields are fixed once the private constructor returns.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.alsania.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentVanavilHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayoutVanavil;

  @NonNull
  public final ViewPager viewPagerVanavil;

  private FragmentVanavilHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayoutVanavil, @NonNull ViewPager viewPagerVanavil) {
    this.rootView = rootView;
    this.tabLayoutVanavil = tabLayoutVanavil;
    this.viewPagerVanavil = viewPagerVanavil;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVanavilHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVanavilHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding afterwards keeps the parent's layout parameters on the root,
    // while leaving the decision to attach with the caller.
    View root = inflater.inflate(R.layout.fragment_vanavil_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVanavilHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The tab layout is looked up first, so if both views are missing the error names
      // tabLayoutVanavil.
      id = R.id.tabLayoutVanavil;
      TabLayout tabLayoutVanavil = (TabLayout) rootView.findViewById(id);
      if (tabLayoutVanavil == null) {
        break missingId;
      }

      id = R.id.viewPagerVanavil;
      ViewPager viewPagerVanavil = (ViewPager) rootView.findViewById(id);
      if (viewPagerVanavil == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, and any other root type fails this cast with
      // ClassCastException.
      return new FragmentVanavilHomeBinding((ConstraintLayout) rootView, tabLayoutVanavil,
          viewPagerVanavil);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
