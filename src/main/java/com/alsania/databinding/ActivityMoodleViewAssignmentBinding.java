/*
 * Binds the assignment-view layout to typed fields for its image views, nested ConstraintLayouts,
 * attachment RecyclerView, text views and toolbar. An inflate overload creates the tree and passes
 * it to bind, or bind is called on an existing tree. bind looks up the children one by one in
 * field order. It constructs the binding only when every required view is present; otherwise it
 * throws, naming the first one missing. Fields are final and public, so callers read views
 * straight from the binding after construction.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ActivityMoodleViewAssignmentBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot; it is the same object stored in layoutRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageViewAssignmentIcon;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  /**
   * Unlike layout1 to layout3, this field is not a child lookup; bind fills it by casting the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final RecyclerView recyclerViewAttachments;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textViewAssignmentDescription;

  @NonNull
  public final TextView textViewCreated;

  @NonNull
  public final TextView textViewDueDate;

  @NonNull
  public final TextView textViewNoAttachment;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbarOpenAssignment;

  /**
   * Parameters follow the field order. Many of them share a type, such as the eight TextViews and
   * three ImageViews, so a swapped argument would still compile but bind the wrong view.
   */
  private ActivityMoodleViewAssignmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull ImageView imageViewAssignmentIcon, @NonNull ConstraintLayout layout1,
      @NonNull ConstraintLayout layout2, @NonNull ConstraintLayout layout3,
      @NonNull ConstraintLayout layoutRoot, @NonNull RecyclerView recyclerViewAttachments,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textViewAssignmentDescription, @NonNull TextView textViewCreated,
      @NonNull TextView textViewDueDate, @NonNull TextView textViewNoAttachment,
      @NonNull TextView textViewTitle, @NonNull Toolbar toolbarOpenAssignment) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageViewAssignmentIcon = imageViewAssignmentIcon;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layoutRoot = layoutRoot;
    this.recyclerViewAttachments = recyclerViewAttachments;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textViewAssignmentDescription = textViewAssignmentDescription;
    this.textViewCreated = textViewCreated;
    this.textViewDueDate = textViewDueDate;
    this.textViewNoAttachment = textViewNoAttachment;
    this.textViewTitle = textViewTitle;
    this.toolbarOpenAssignment = toolbarOpenAssignment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoodleViewAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload supplies no parent, so the root gets no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoodleViewAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root itself, so bind receives the layout's
    // root and not parent. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_moodle_view_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoodleViewAssignmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so on a break it identifies the view that was absent. For
    // example, if imageView1 and imageView2 are found but imageViewAssignmentIcon is not, the
    // exception names imageViewAssignmentIcon and the remaining children are never searched.
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageViewAssignmentIcon;
      ImageView imageViewAssignmentIcon = rootView.findViewById(id);
      if (imageViewAssignmentIcon == null) {
        break missingId;
      }

      id = R.id.layout1;
      ConstraintLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      ConstraintLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      ConstraintLayout layout3 = rootView.findViewById(id);
      if (layout3 == null) {
        break missingId;
      }

      // This cast runs only after the first six lookups succeed, so a missing image view or nested
      // layout is reported before a root of the wrong class could raise ClassCastException.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.recyclerViewAttachments;
      RecyclerView recyclerViewAttachments = rootView.findViewById(id);
      if (recyclerViewAttachments == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textViewAssignmentDescription;
      TextView textViewAssignmentDescription = rootView.findViewById(id);
      if (textViewAssignmentDescription == null) {
        break missingId;
      }

      id = R.id.textViewCreated;
      TextView textViewCreated = rootView.findViewById(id);
      if (textViewCreated == null) {
        break missingId;
      }

      id = R.id.textViewDueDate;
      TextView textViewDueDate = rootView.findViewById(id);
      if (textViewDueDate == null) {
        break missingId;
      }

      id = R.id.textViewNoAttachment;
      TextView textViewNoAttachment = rootView.findViewById(id);
      if (textViewNoAttachment == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolbarOpenAssignment;
      Toolbar toolbarOpenAssignment = rootView.findViewById(id);
      if (toolbarOpenAssignment == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already held in layoutRoot.
      return new ActivityMoodleViewAssignmentBinding((ConstraintLayout) rootView, imageView1,
          imageView2, imageViewAssignmentIcon, layout1, layout2, layout3, layoutRoot,
          recyclerViewAttachments, textView1, textView2, textView3, textViewAssignmentDescription,
          textViewCreated, textViewDueDate, textViewNoAttachment, textViewTitle,
          toolbarOpenAssignment);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly one
    // view: the first one missing in field order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
