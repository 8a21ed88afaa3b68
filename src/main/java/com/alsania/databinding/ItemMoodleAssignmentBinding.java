/*
 * Binds the assignment card layout R.layout.item_moodle_assignment, whose root is a CardView, and
 * exposes eleven child views: one ImageView, two ConstraintLayouts and eight TextViews. inflate
 * creates the tree and passes it to bind, which looks up each child by id in a fixed order. bind
 * returns a binding only when all eleven are found. The first lookup that returns null ends the
 * search and raises a NullPointerException carrying that id's resource name.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ItemMoodleAssignmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageViewAssignmentIcon;

  /**
   * Typed as a TextView, so the view at R.id.imageViewClock must be a TextView or a subclass of
   * it, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView imageViewClock;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textViewAssignmentDescription;

  @NonNull
  public final TextView textViewAssignmentTitle;

  @NonNull
  public final TextView textViewCreated;

  @NonNull
  public final TextView textViewDueDate;

  @NonNull
  public final TextView textViewStatus;

  /**
   * Takes its twelve arguments in the same order that bind finds them; each must be non-null,
   * which bind has already ensured.
   */
  private ItemMoodleAssignmentBinding(@NonNull CardView rootView,
      @NonNull ImageView imageViewAssignmentIcon, @NonNull TextView imageViewClock,
      @NonNull ConstraintLayout layout1, @NonNull ConstraintLayout layout2,
      @NonNull TextView textView, @NonNull TextView textView1,
      @NonNull TextView textViewAssignmentDescription, @NonNull TextView textViewAssignmentTitle,
      @NonNull TextView textViewCreated, @NonNull TextView textViewDueDate,
      @NonNull TextView textViewStatus) {
    this.rootView = rootView;
    this.imageViewAssignmentIcon = imageViewAssignmentIcon;
    this.imageViewClock = imageViewClock;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.textView = textView;
    this.textView1 = textView1;
    this.textViewAssignmentDescription = textViewAssignmentDescription;
    this.textViewAssignmentTitle = textViewAssignmentTitle;
    this.textViewCreated = textViewCreated;
    this.textViewDueDate = textViewDueDate;
    this.textViewStatus = textViewStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoodleAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoodleAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_moodle_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoodleAssignmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Eleven lookups follow in field order. For example, if textView1 and textViewStatus were
      // both absent, bind would stop at textView1 and never try the rest.
      id = R.id.imageViewAssignmentIcon;
      ImageView imageViewAssignmentIcon = rootView.findViewById(id);
      if (imageViewAssignmentIcon == null) {
        break missingId;
      }

      id = R.id.imageViewClock;
      // findViewById is generic, so its result is cast to TextView here; an ImageView at this id
      // would throw ClassCastException instead of taking the missing-id path.
      TextView imageViewClock = rootView.findViewById(id);
      if (imageViewClock == null) {
        break missingId;
      }

      id = R.id.layout1;
      // The search covers the whole tree under the root, so a ConstraintLayout nested at any depth
      // is found.
      ConstraintLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      ConstraintLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textViewAssignmentDescription;
      TextView textViewAssignmentDescription = rootView.findViewById(id);
      if (textViewAssignmentDescription == null) {
        break missingId;
      }

      id = R.id.textViewAssignmentTitle;
      TextView textViewAssignmentTitle = rootView.findViewById(id);
      if (textViewAssignmentTitle == null) {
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

      id = R.id.textViewStatus;
      TextView textViewStatus = rootView.findViewById(id);
      if (textViewStatus == null) {
        break missingId;
      }

      // The root is cast last, so a missing child is reported before a wrong root type could
      // surface as ClassCastException.
      return new ItemMoodleAssignmentBinding((CardView) rootView, imageViewAssignmentIcon,
          imageViewClock, layout1, layout2, textView, textView1, textViewAssignmentDescription,
          textViewAssignmentTitle, textViewCreated, textViewDueDate, textViewStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
