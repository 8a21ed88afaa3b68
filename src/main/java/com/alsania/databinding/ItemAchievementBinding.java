/*
 * Gives typed access to the views of the item_achievement layout: a card root holding two image
 * views, a circular user image, an image container and five text views. Both inflate overloads
 * funnel into bind, which can also be called on a view inflated elsewhere. bind looks up each
 * child once in a fixed order. It either builds the object with all nine or throws naming the
 * first id it could not find, so no public field is ever null on a constructed instance.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAchievementBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as CardView, matching the cast bind applies to the
   * view it receives.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final CircleImageView imageViewUser;

  @NonNull
  public final ConstraintLayout layoutImage;

  @NonNull
  public final TextView textViewClass;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewDelete;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewName;

  private ItemAchievementBinding(@NonNull CardView rootView, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull CircleImageView imageViewUser,
      @NonNull ConstraintLayout layoutImage, @NonNull TextView textViewClass,
      @NonNull TextView textViewDate, @NonNull TextView textViewDelete,
      @NonNull TextView textViewDescription, @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageViewUser = imageViewUser;
    this.layoutImage = layoutImage;
    this.textViewClass = textViewClass;
    this.textViewDate = textViewDate;
    this.textViewDelete = textViewDelete;
    this.textViewDescription = textViewDescription;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater has no container against which to build layout
    // parameters for the root's layout_ attributes; use the three-argument form when the item goes
    // into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here even when attaching is wanted: the parent still supplies layout
    // parameters, and the call returns the item root rather than the parent that LayoutInflater
    // returns when it attaches by itself.
    View root = inflater.inflate(R.layout.item_achievement, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAchievementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before every lookup, so after a break it holds exactly the id that failed;
    // findViewById searches the root and all its descendants.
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

      id = R.id.imageViewUser;
      CircleImageView imageViewUser = rootView.findViewById(id);
      if (imageViewUser == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      ConstraintLayout layoutImage = rootView.findViewById(id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.textViewClass;
      TextView textViewClass = rootView.findViewById(id);
      if (textViewClass == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = rootView.findViewById(id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewDelete;
      TextView textViewDelete = rootView.findViewById(id);
      if (textViewDelete == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = rootView.findViewById(id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = rootView.findViewById(id);
      if (textViewName == null) {
        break missingId;
      }

      // Requires the passed view itself to be a CardView; any other root type fails this cast.
      return new ItemAchievementBinding((CardView) rootView, imageView1, imageView2, imageViewUser,
          layoutImage, textViewClass, textViewDate, textViewDelete, textViewDescription,
          textViewName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
