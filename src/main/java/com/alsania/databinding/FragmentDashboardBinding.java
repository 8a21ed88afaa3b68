/*
 * Binds the dashboard layout to typed view references: inflate builds the tree from
 * R.layout.fragment_dashboard and hands its root to bind. bind looks up fifteen views by id and
 * passes them, with the root, to the private constructor. Both inflate overloads end in bind, and
 * a caller holding an already inflated tree can call bind directly. An instance exists only if
 * every lookup succeeds; otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and set once, so later changes to the view tree do not update these
 * references.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton changeChild;

  @NonNull
  public final CircleImageView childImage;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final ProgressBar imgStudentProgress;

  @NonNull
  public final CardView searchBar;

  @NonNull
  public final RelativeLayout studentImage;

  @NonNull
  public final TextView tVAdmissionNo;

  @NonNull
  public final TextView tVClass;

  @NonNull
  public final TextView tVStudentName;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView textview2;

  @NonNull
  public final TextView textview3;

  @NonNull
  public final TextView textviewMarquee;

  @NonNull
  public final TextView tvSchoolName;

  private FragmentDashboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton changeChild, @NonNull CircleImageView childImage,
      @NonNull EditText etSearch, @NonNull GridView gridView,
      @NonNull ProgressBar imgStudentProgress, @NonNull CardView searchBar,
      @NonNull RelativeLayout studentImage, @NonNull TextView tVAdmissionNo,
      @NonNull TextView tVClass, @NonNull TextView tVStudentName, @NonNull TextView textview1,
      @NonNull TextView textview2, @NonNull TextView textview3, @NonNull TextView textviewMarquee,
      @NonNull TextView tvSchoolName) {
    this.rootView = rootView;
    this.changeChild = changeChild;
    this.childImage = childImage;
    this.etSearch = etSearch;
    this.gridView = gridView;
    this.imgStudentProgress = imgStudentProgress;
    this.searchBar = searchBar;
    this.studentImage = studentImage;
    this.tVAdmissionNo = tVAdmissionNo;
    this.tVClass = tVClass;
    this.tVStudentName = tVStudentName;
    this.textview1 = textview1;
    this.textview2 = textview2;
    this.textview3 = textview3;
    this.textviewMarquee = textviewMarquee;
    this.tvSchoolName = tvSchoolName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params from a container and the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater derive layout params for the root, while false stops it from
    // adding the view; attaching happens just below, only on request.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block past the return, so control reaches the throw
    // with id holding the id that failed; e.g. with change_Child found and child_image absent, id
    // is R.id.child_image.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first in the
      // sequence is reported.
      id = R.id.change_Child;
      // The result is cast to the declared type on assignment, so a view with this id but of
      // another class throws ClassCastException.
      FloatingActionButton changeChild = rootView.findViewById(id);
      if (changeChild == null) {
        break missingId;
      }

      id = R.id.child_image;
      CircleImageView childImage = rootView.findViewById(id);
      if (childImage == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.grid_view;
      GridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.img_student_progress;
      ProgressBar imgStudentProgress = rootView.findViewById(id);
      if (imgStudentProgress == null) {
        break missingId;
      }

      id = R.id.search_bar;
      CardView searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.student_image;
      RelativeLayout studentImage = rootView.findViewById(id);
      if (studentImage == null) {
        break missingId;
      }

      id = R.id.tVAdmissionNo;
      TextView tVAdmissionNo = rootView.findViewById(id);
      if (tVAdmissionNo == null) {
        break missingId;
      }

      id = R.id.tVClass;
      TextView tVClass = rootView.findViewById(id);
      if (tVClass == null) {
        break missingId;
      }

      id = R.id.tVStudentName;
      TextView tVStudentName = rootView.findViewById(id);
      if (tVStudentName == null) {
        break missingId;
      }

      id = R.id.textview1;
      TextView textview1 = rootView.findViewById(id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.textview2;
      TextView textview2 = rootView.findViewById(id);
      if (textview2 == null) {
        break missingId;
      }

      id = R.id.textview3;
      TextView textview3 = rootView.findViewById(id);
      if (textview3 == null) {
        break missingId;
      }

      id = R.id.textviewMarquee;
      TextView textviewMarquee = rootView.findViewById(id);
      if (textviewMarquee == null) {
        break missingId;
      }

      id = R.id.tv_school_name;
      TextView tvSchoolName = rootView.findViewById(id);
      if (tvSchoolName == null) {
        break missingId;
      }

      // The root is cast too, so a tree whose root is not a CoordinatorLayout fails with
      // ClassCastException even when all fifteen views exist.
      return new FragmentDashboardBinding((CoordinatorLayout) rootView, changeChild, childImage,
          etSearch, gridView, imgStudentProgress, searchBar, studentImage, tVAdmissionNo, tVClass,
          tVStudentName, textview1, textview2, textview3, textviewMarquee, tvSchoolName);
    }
    // getResourceName gives the full name, for example "com.alsania:id/et_search", so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
