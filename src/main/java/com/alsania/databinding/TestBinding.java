/*
 * Binds the test layout: a ConstraintLayout root with one ImageView, eight LinearLayouts and four
 * TextViews, each kept in a public final field. Both inflate overloads inflate the layout
 * unattached, add it to parent if asked, and hand the root to bind. bind resolves the thirteen
 * children by id one after another and constructs the binding only when every lookup succeeds. On
 * the first null it stops and reports that id's resource name in a NullPointerException.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class TestBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewCircleFinmo;

  @NonNull
  public final LinearLayout latyout1;

  @NonNull
  public final LinearLayout latyout2;

  @NonNull
  public final LinearLayout latyout3;

  @NonNull
  public final LinearLayout latyout4;

  @NonNull
  public final LinearLayout latyout5;

  @NonNull
  public final LinearLayout latyout6;

  @NonNull
  public final LinearLayout latyout7;

  /**
   * Although named with a layout prefix, layoutBottom, layoutImageBottom, layoutImageTop and
   * layoutTop are TextViews, while layoutImage is a LinearLayout; each field's type matches the
   * view type bind looks up for it.
   */
  @NonNull
  public final TextView layoutBottom;

  @NonNull
  public final LinearLayout layoutImage;

  @NonNull
  public final TextView layoutImageBottom;

  @NonNull
  public final TextView layoutImageTop;

  @NonNull
  public final TextView layoutTop;

  /**
   * Private so instances come only from bind, which passes in thirteen views it has already found
   * to be non-null.
   */
  private TestBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewCircleFinmo,
      @NonNull LinearLayout latyout1, @NonNull LinearLayout latyout2,
      @NonNull LinearLayout latyout3, @NonNull LinearLayout latyout4,
      @NonNull LinearLayout latyout5, @NonNull LinearLayout latyout6,
      @NonNull LinearLayout latyout7, @NonNull TextView layoutBottom,
      @NonNull LinearLayout layoutImage, @NonNull TextView layoutImageBottom,
      @NonNull TextView layoutImageTop, @NonNull TextView layoutTop) {
    this.rootView = rootView;
    this.imageViewCircleFinmo = imageViewCircleFinmo;
    this.latyout1 = latyout1;
    this.latyout2 = latyout2;
    this.latyout3 = latyout3;
    this.latyout4 = latyout4;
    this.latyout5 = latyout5;
    this.latyout6 = latyout6;
    this.latyout7 = latyout7;
    this.layoutBottom = layoutBottom;
    this.layoutImage = layoutImage;
    this.layoutImageBottom = layoutImageBottom;
    this.layoutImageTop = layoutImageTop;
    this.layoutTop = layoutTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root is inflated without parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still lets it build layout
    // params for the root. Attaching happens next, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the missing view for the error message.
    int id;
    missingId: {
      // Views are checked in constructor-argument order; with latyout3 and layoutTop both absent,
      // the exception names latyout3, because the search ends at the first null.
      id = R.id.imageViewCircleFinmo;
      ImageView imageViewCircleFinmo = rootView.findViewById(id);
      if (imageViewCircleFinmo == null) {
        break missingId;
      }

      id = R.id.latyout1;
      LinearLayout latyout1 = rootView.findViewById(id);
      if (latyout1 == null) {
        break missingId;
      }

      id = R.id.latyout2;
      LinearLayout latyout2 = rootView.findViewById(id);
      if (latyout2 == null) {
        break missingId;
      }

      id = R.id.latyout3;
      LinearLayout latyout3 = rootView.findViewById(id);
      if (latyout3 == null) {
        break missingId;
      }

      id = R.id.latyout4;
      LinearLayout latyout4 = rootView.findViewById(id);
      if (latyout4 == null) {
        break missingId;
      }

      id = R.id.latyout5;
      LinearLayout latyout5 = rootView.findViewById(id);
      if (latyout5 == null) {
        break missingId;
      }

      id = R.id.latyout6;
      LinearLayout latyout6 = rootView.findViewById(id);
      if (latyout6 == null) {
        break missingId;
      }

      id = R.id.latyout7;
      LinearLayout latyout7 = rootView.findViewById(id);
      if (latyout7 == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      TextView layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      LinearLayout layoutImage = rootView.findViewById(id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layoutImageBottom;
      TextView layoutImageBottom = rootView.findViewById(id);
      if (layoutImageBottom == null) {
        break missingId;
      }

      id = R.id.layoutImageTop;
      TextView layoutImageTop = rootView.findViewById(id);
      if (layoutImageTop == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      TextView layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      // Every lookup has succeeded when control reaches here; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new TestBinding((ConstraintLayout) rootView, imageViewCircleFinmo, latyout1, latyout2,
          latyout3, latyout4, latyout5, latyout6, latyout7, layoutBottom, layoutImage,
          layoutImageBottom, layoutImageTop, layoutTop);
    }
    // Only reached via break, so id holds the id of the missing view; getResourceName turns it
    // into a readable name and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
