/*
 * Binds the exam-syllabus layout to typed views: inflate creates R.layout.fragment_exam_syllabys
 * and hands the root to bind. bind finds nine views by id, among them an EditText, an ImageButton,
 * a RecyclerView and a nested ConstraintLayout, and passes them to the private constructor. The
 * root must itself be a ConstraintLayout. A binding is returned only when all nine lookups
 * succeed; the first missing id ends the call with a NullPointerException.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

/**
 * Fields are final and assigned once, so the binding keeps pointing at the views it found even if
 * the tree later changes.
 */
public final class FragmentExamSyllabysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView imgCloseSearch;

  @NonNull
  public final ImageButton imgSearch;

  @NonNull
  public final LinearLayout lytExamSyllabusData;

  @NonNull
  public final ConstraintLayout lytTitle;

  @NonNull
  public final RecyclerView recyclerViewExamSyllabus;

  @NonNull
  public final CardView searchBar;

  @NonNull
  public final TextView tvExamName;

  @NonNull
  public final TextView tvNoExamSyllabus;

  private FragmentExamSyllabysBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editSearch, @NonNull ImageView imgCloseSearch,
      @NonNull ImageButton imgSearch, @NonNull LinearLayout lytExamSyllabusData,
      @NonNull ConstraintLayout lytTitle, @NonNull RecyclerView recyclerViewExamSyllabus,
      @NonNull CardView searchBar, @NonNull TextView tvExamName,
      @NonNull TextView tvNoExamSyllabus) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.imgCloseSearch = imgCloseSearch;
    this.imgSearch = imgSearch;
    this.lytExamSyllabusData = lytExamSyllabusData;
    this.lytTitle = lytTitle;
    this.recyclerViewExamSyllabus = recyclerViewExamSyllabus;
    this.searchBar = searchBar;
    this.tvExamName = tvExamName;
    this.tvNoExamSyllabus = tvNoExamSyllabus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamSyllabysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamSyllabysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout params, and the flag below
    // decides whether to add the view.
    View root = inflater.inflate(R.layout.fragment_exam_syllabys, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamSyllabysBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block's label is the break target: any null lookup leaves it with id set to the failed
    // id, skipping the constructor call. If edit_search is missing, none of the other eight ids is
    // searched.
    missingId: {
      id = R.id.edit_search;
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.img_close_search;
      ImageView imgCloseSearch = rootView.findViewById(id);
      if (imgCloseSearch == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageButton imgSearch = rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.lyt_exam_syllabus_data;
      LinearLayout lytExamSyllabusData = rootView.findViewById(id);
      if (lytExamSyllabusData == null) {
        break missingId;
      }

      id = R.id.lyt_title;
      ConstraintLayout lytTitle = rootView.findViewById(id);
      if (lytTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view_exam_syllabus;
      RecyclerView recyclerViewExamSyllabus = rootView.findViewById(id);
      if (recyclerViewExamSyllabus == null) {
        break missingId;
      }

      id = R.id.search_bar;
      CardView searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tv_exam_name;
      TextView tvExamName = rootView.findViewById(id);
      if (tvExamName == null) {
        break missingId;
      }

      id = R.id.tv_no_exam_syllabus;
      TextView tvNoExamSyllabus = rootView.findViewById(id);
      if (tvNoExamSyllabus == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout; a different root type throws ClassCastException even
      // after all lookups succeed.
      return new FragmentExamSyllabysBinding((ConstraintLayout) rootView, editSearch,
          imgCloseSearch, imgSearch, lytExamSyllabusData, lytTitle, recyclerViewExamSyllabus,
          searchBar, tvExamName, tvNoExamSyllabus);
    }
    // Only one id is ever reported, the first missing one in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
