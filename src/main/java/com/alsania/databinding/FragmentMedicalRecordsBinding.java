/*
 * Binds the fragment_medical_records layout: a ConstraintLayout root with a search bar (card, text
 * field, search button, close image), a records list and a no-records text. Both inflate overloads
 * build the tree and call bind. bind looks up six children by ID in order and throws an error
 * naming the first that is absent. Callers must therefore keep every one of these IDs in the
 * layout.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class FragmentMedicalRecordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView imgCloseSearch;

  @NonNull
  public final ImageButton imgSearch;

  @NonNull
  public final RecyclerView recyclerViewMedicalRecords;

  @NonNull
  public final CardView searchBar;

  @NonNull
  public final TextView tvNoMedicalRecords;

  private FragmentMedicalRecordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editSearch, @NonNull ImageView imgCloseSearch,
      @NonNull ImageButton imgSearch, @NonNull RecyclerView recyclerViewMedicalRecords,
      @NonNull CardView searchBar, @NonNull TextView tvNoMedicalRecords) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.imgCloseSearch = imgCloseSearch;
    this.imgSearch = imgSearch;
    this.recyclerViewMedicalRecords = recyclerViewMedicalRecords;
    this.searchBar = searchBar;
    this.tvNoMedicalRecords = tvNoMedicalRecords;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedicalRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller is responsible for adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicalRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root instead of the parent, so bind gets the right
    // view. The parent still supplies layout params. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_medical_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedicalRecordsBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it identifies the first view not
    // found, checked in the order below.
    int id;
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
      // findViewById is generic, so the result is cast on assignment. A view with this ID of
      // another type throws ClassCastException instead of returning null.
      ImageButton imgSearch = rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view_medical_records;
      RecyclerView recyclerViewMedicalRecords = rootView.findViewById(id);
      if (recyclerViewMedicalRecords == null) {
        break missingId;
      }

      id = R.id.search_bar;
      CardView searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tv_no_medical_records;
      TextView tvNoMedicalRecords = rootView.findViewById(id);
      if (tvNoMedicalRecords == null) {
        break missingId;
      }

      return new FragmentMedicalRecordsBinding((ConstraintLayout) rootView, editSearch,
          imgCloseSearch, imgSearch, recyclerViewMedicalRecords, searchBar, tvNoMedicalRecords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
