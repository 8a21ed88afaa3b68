package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewSplashIcon;

  @NonNull
  public final ProgressBar imgProgress;

  @NonNull
  public final RelativeLayout logo;

  /**
   * Same object as rootView; it is set by casting the root, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout parentLyt;

  @NonNull
  public final TextView tvCopyright;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewSplashIcon, @NonNull ProgressBar imgProgress,
      @NonNull RelativeLayout logo, @NonNull ConstraintLayout parentLyt,
      @NonNull TextView tvCopyright) {
    this.rootView = rootView;
    this.imageViewSplashIcon = imageViewSplashIcon;
    this.imgProgress = imgProgress;
    this.logo = logo;
    this.parentLyt = parentLyt;
    this.tvCopyright = tvCopyright;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is always the layout's own root; a requested attach
    // happens next through addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imageViewSplashIcon;
      ImageView imageViewSplashIcon = rootView.findViewById(id);
      if (imageViewSplashIcon == null) {
        break missingId;
      }

      id = R.id.img_progress;
      ProgressBar imgProgress = rootView.findViewById(id);
      if (imgProgress == null) {
        break missingId;
      }

      id = R.id.logo;
      RelativeLayout logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      // Taken by casting the root, with no null check and no change to id. That is harmless
      // because no break can follow before id is set again.
      ConstraintLayout parentLyt = (ConstraintLayout) rootView;

      id = R.id.tv_copyright;
      TextView tvCopyright = rootView.findViewById(id);
      if (tvCopyright == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, imageViewSplashIcon,
          imgProgress, logo, parentLyt, tvCopyright);
    }
    // Reports the last ID tried before the break. For example, if logo is absent, id still equals
    // R.id.logo and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
