/*
 * Exposes the ten views of the searchable list dialog under a CardView root: the search box, two
 * icons, four RelativeLayout containers, the RecyclerView, the empty-data text and the title. Both
 * inflate overloads end in bind, which looks the ten views up one by one and throws naming the
 * first absent, so an instance exists only with every field set. Callers reach the whole layout
 * through getRoot and its parts through the public fields.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class DialogListWithSearchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewSearch;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RelativeLayout layoutTitleRoot;

  @NonNull
  public final RecyclerView recyclerviewData;

  @NonNull
  public final TextView textViewNoData;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private; bind is its only caller and passes the ten children in the same order as the fields,
   * each already checked for null.
   */
  private DialogListWithSearchBinding(@NonNull CardView rootView,
      @NonNull EditText editTextSearch, @NonNull ImageView imageViewClose,
      @NonNull ImageView imageViewSearch, @NonNull RelativeLayout layoutContent,
      @NonNull RelativeLayout layoutSearch, @NonNull RelativeLayout layoutTitle,
      @NonNull RelativeLayout layoutTitleRoot, @NonNull RecyclerView recyclerviewData,
      @NonNull TextView textViewNoData, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.editTextSearch = editTextSearch;
    this.imageViewClose = imageViewClose;
    this.imageViewSearch = imageViewSearch;
    this.layoutContent = layoutContent;
    this.layoutSearch = layoutSearch;
    this.layoutTitle = layoutTitle;
    this.layoutTitleRoot = layoutTitleRoot;
    this.recyclerviewData = recyclerviewData;
    this.textViewNoData = textViewNoData;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListWithSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // parent and the caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListWithSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and applied through addView below; true with a null
    // parent throws a NullPointerException at that call.
    View root = inflater.inflate(R.layout.dialog_list_with_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListWithSearchBinding bind(@NonNull View rootView) {
    // Look up each required view; break out with its id as soon as one is missing.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent only the first one in this
      // order is reported.
      id = R.id.editTextSearch;
      EditText editTextSearch = rootView.findViewById(id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = rootView.findViewById(id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.imageViewSearch;
      ImageView imageViewSearch = rootView.findViewById(id);
      if (imageViewSearch == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      RelativeLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      RelativeLayout layoutSearch = rootView.findViewById(id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layoutTitleRoot;
      RelativeLayout layoutTitleRoot = rootView.findViewById(id);
      if (layoutTitleRoot == null) {
        break missingId;
      }

      id = R.id.recyclerviewData;
      RecyclerView recyclerviewData = rootView.findViewById(id);
      if (recyclerviewData == null) {
        break missingId;
      }

      id = R.id.textViewNoData;
      TextView textViewNoData = rootView.findViewById(id);
      if (textViewNoData == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with a ClassCastException after all ten
      // lookups succeed.
      return new DialogListWithSearchBinding((CardView) rootView, editTextSearch, imageViewClose,
          imageViewSearch, layoutContent, layoutSearch, layoutTitle, layoutTitleRoot,
          recyclerviewData, textViewNoData, textViewTitle);
    }
    // Runs only after a break; e.g. if layoutSearch is missing, id is R.id.layoutSearch, its
    // resource name is appended to the message, and the five lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
