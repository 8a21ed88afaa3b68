/*
 * Gives typed access to the views of the profile-update layout plus its root. inflate builds the
 * tree and hands it to bind, which looks up each view by ID and throws a NullPointerException
 * naming the first one absent. One field, mainLayout, is not looked up at all: it is the root
 * itself, so mainLayout and getRoot() return the same RelativeLayout. The private constructor runs
 * only after every lookup has succeeded.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityProfileUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imageViewChild;

  @NonNull
  public final ImageView imageViewEditPhoto;

  @NonNull
  public final RelativeLayout layoutImage;

  @NonNull
  public final ConstraintLayout layoutUserImage;

  /**
   * Same object as rootView; bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RecyclerView recyclerViewProfileUpdate;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshProfileUpdate;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textViewNoFields;

  @NonNull
  public final TextView textViewStudentName;

  @NonNull
  public final Toolbar toolbarProfileUpdate;

  /**
   * By the time bind calls this, every view has been found or taken from the root, so none of the
   * eleven fields is null.
   */
  private ActivityProfileUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imageViewChild, @NonNull ImageView imageViewEditPhoto,
      @NonNull RelativeLayout layoutImage, @NonNull ConstraintLayout layoutUserImage,
      @NonNull RelativeLayout mainLayout, @NonNull RecyclerView recyclerViewProfileUpdate,
      @NonNull SwipeRefreshLayout swipeRefreshProfileUpdate, @NonNull TextView textView1,
      @NonNull TextView textViewNoFields, @NonNull TextView textViewStudentName,
      @NonNull Toolbar toolbarProfileUpdate) {
    this.rootView = rootView;
    this.imageViewChild = imageViewChild;
    this.imageViewEditPhoto = imageViewEditPhoto;
    this.layoutImage = layoutImage;
    this.layoutUserImage = layoutUserImage;
    this.mainLayout = mainLayout;
    this.recyclerViewProfileUpdate = recyclerViewProfileUpdate;
    this.swipeRefreshProfileUpdate = swipeRefreshProfileUpdate;
    this.textView1 = textView1;
    this.textViewNoFields = textViewNoFields;
    this.textViewStudentName = textViewStudentName;
    this.toolbarProfileUpdate = toolbarProfileUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, with parent supplying only layout params; attaching is done by addView,
    // so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_profile_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its ID in id, so a break leaves id naming the view that failed;
    // e.g. if layoutUserImage is absent, the first three lookups pass and the message names
    // layoutUserImage.
    missingId: {
      id = R.id.imageViewChild;
      // The generic findViewById casts to CircleImageView here, so a different view class at this
      // ID throws ClassCastException rather than reaching the null check.
      CircleImageView imageViewChild = rootView.findViewById(id);
      if (imageViewChild == null) {
        break missingId;
      }

      id = R.id.imageViewEditPhoto;
      ImageView imageViewEditPhoto = rootView.findViewById(id);
      if (imageViewEditPhoto == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      RelativeLayout layoutImage = rootView.findViewById(id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layoutUserImage;
      ConstraintLayout layoutUserImage = rootView.findViewById(id);
      if (layoutUserImage == null) {
        break missingId;
      }

      // mainLayout is the root view itself rather than a lookup result, so no null check or id
      // update is needed; the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.recyclerViewProfileUpdate;
      RecyclerView recyclerViewProfileUpdate = rootView.findViewById(id);
      if (recyclerViewProfileUpdate == null) {
        break missingId;
      }

      id = R.id.swipeRefreshProfileUpdate;
      SwipeRefreshLayout swipeRefreshProfileUpdate = rootView.findViewById(id);
      if (swipeRefreshProfileUpdate == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textViewNoFields;
      TextView textViewNoFields = rootView.findViewById(id);
      if (textViewNoFields == null) {
        break missingId;
      }

      id = R.id.textViewStudentName;
      TextView textViewStudentName = rootView.findViewById(id);
      if (textViewStudentName == null) {
        break missingId;
      }

      id = R.id.toolbarProfileUpdate;
      Toolbar toolbarProfileUpdate = rootView.findViewById(id);
      if (toolbarProfileUpdate == null) {
        break missingId;
      }

      return new ActivityProfileUpdateBinding((RelativeLayout) rootView, imageViewChild,
          imageViewEditPhoto, layoutImage, layoutUserImage, mainLayout, recyclerViewProfileUpdate,
          swipeRefreshProfileUpdate, textView1, textViewNoFields, textViewStudentName,
          toolbarProfileUpdate);
    }
    // id still holds the ID of the failed lookup; getResourceName gives its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
