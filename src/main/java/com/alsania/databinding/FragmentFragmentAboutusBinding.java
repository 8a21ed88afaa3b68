/*
 * Keeps typed references to twenty-one views of the fragment_fragment_aboutus layout under a
 * ScrollView root: five ImageViews, nine LinearLayout containers, three JustifyTextView blocks and
 * four TextViews. The inflate methods create the tree and pass it to bind, which resolves the
 * views one by one and only then calls the private constructor. A missing view stops the process
 * with a NullPointerException naming its id.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

import me.biubiubiu.justifytext.library.JustifyTextView;

public final class FragmentFragmentAboutusBinding implements ViewBinding {
  /**
   * Exposed only via getRoot; its ScrollView type comes from the cast in bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgAboutUsLogo;

  @NonNull
  public final ImageView imgBoscoLogo;

  /**
   * imgFacebook, imgLinkedin and imgTwitter are required like every other view; bind fails if any
   * of them is absent from the layout.
   */
  @NonNull
  public final ImageView imgFacebook;

  @NonNull
  public final ImageView imgLinkedin;

  @NonNull
  public final ImageView imgTwitter;

  @NonNull
  public final LinearLayout linearlayout;

  @NonNull
  public final LinearLayout lytAboutUs;

  @NonNull
  public final LinearLayout lytContactUs;

  @NonNull
  public final LinearLayout lytEmail;

  @NonNull
  public final LinearLayout lytFollowUs;

  @NonNull
  public final LinearLayout lytOurMission;

  @NonNull
  public final LinearLayout lytOurVision;

  @NonNull
  public final LinearLayout lytOurVisionAndMission;

  @NonNull
  public final LinearLayout lytPhone;

  /**
   * Declared as the library's JustifyTextView rather than TextView, so the view under tv_about_us
   * must be that class or a subclass; the same holds for tvOurMission and tvOurVision.
   */
  @NonNull
  public final JustifyTextView tvAboutUs;

  @NonNull
  public final TextView tvContactAddress;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final JustifyTextView tvOurMission;

  @NonNull
  public final JustifyTextView tvOurVision;

  @NonNull
  public final TextView tvOurVisionAndMission;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * Takes the root followed by twenty-one positional views where many neighbours share a type, so
   * swapping two LinearLayout or TextView arguments still compiles yet binds the wrong views; the
   * order must match both the field list and the call in bind.
   */
  private FragmentFragmentAboutusBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imgAboutUsLogo, @NonNull ImageView imgBoscoLogo,
      @NonNull ImageView imgFacebook, @NonNull ImageView imgLinkedin, @NonNull ImageView imgTwitter,
      @NonNull LinearLayout linearlayout, @NonNull LinearLayout lytAboutUs,
      @NonNull LinearLayout lytContactUs, @NonNull LinearLayout lytEmail,
      @NonNull LinearLayout lytFollowUs, @NonNull LinearLayout lytOurMission,
      @NonNull LinearLayout lytOurVision, @NonNull LinearLayout lytOurVisionAndMission,
      @NonNull LinearLayout lytPhone, @NonNull JustifyTextView tvAboutUs,
      @NonNull TextView tvContactAddress, @NonNull TextView tvEmail,
      @NonNull JustifyTextView tvOurMission, @NonNull JustifyTextView tvOurVision,
      @NonNull TextView tvOurVisionAndMission, @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.imgAboutUsLogo = imgAboutUsLogo;
    this.imgBoscoLogo = imgBoscoLogo;
    this.imgFacebook = imgFacebook;
    this.imgLinkedin = imgLinkedin;
    this.imgTwitter = imgTwitter;
    this.linearlayout = linearlayout;
    this.lytAboutUs = lytAboutUs;
    this.lytContactUs = lytContactUs;
    this.lytEmail = lytEmail;
    this.lytFollowUs = lytFollowUs;
    this.lytOurMission = lytOurMission;
    this.lytOurVision = lytOurVision;
    this.lytOurVisionAndMission = lytOurVisionAndMission;
    this.lytPhone = lytPhone;
    this.tvAboutUs = tvAboutUs;
    this.tvContactAddress = tvContactAddress;
    this.tvEmail = tvEmail;
    this.tvOurMission = tvOurMission;
    this.tvOurVision = tvOurVision;
    this.tvOurVisionAndMission = tvOurVisionAndMission;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Produces a detached tree; its root gets no layout params from any container.
   */
  @NonNull
  public static FragmentFragmentAboutusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so inflate returns the ScrollView itself for bind; addView then
   * attaches it when asked, and a null parent with true fails there.
   */
  @NonNull
  public static FragmentFragmentAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fragment_aboutus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFragmentAboutusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, from the five images through the layouts to the text views,
      // and the first null jumps out of the block; later ids are not checked, so a second missing
      // view only shows up after the first is restored.
      id = R.id.img_about_us_logo;
      ImageView imgAboutUsLogo = rootView.findViewById(id);
      if (imgAboutUsLogo == null) {
        break missingId;
      }

      id = R.id.img_bosco_logo;
      ImageView imgBoscoLogo = rootView.findViewById(id);
      if (imgBoscoLogo == null) {
        break missingId;
      }

      id = R.id.img_facebook;
      ImageView imgFacebook = rootView.findViewById(id);
      if (imgFacebook == null) {
        break missingId;
      }

      id = R.id.img_linkedin;
      ImageView imgLinkedin = rootView.findViewById(id);
      if (imgLinkedin == null) {
        break missingId;
      }

      id = R.id.img_twitter;
      ImageView imgTwitter = rootView.findViewById(id);
      if (imgTwitter == null) {
        break missingId;
      }

      id = R.id.linearlayout;
      LinearLayout linearlayout = rootView.findViewById(id);
      if (linearlayout == null) {
        break missingId;
      }

      id = R.id.lyt_about_us;
      LinearLayout lytAboutUs = rootView.findViewById(id);
      if (lytAboutUs == null) {
        break missingId;
      }

      id = R.id.lyt_contact_us;
      LinearLayout lytContactUs = rootView.findViewById(id);
      if (lytContactUs == null) {
        break missingId;
      }

      id = R.id.lyt_email;
      LinearLayout lytEmail = rootView.findViewById(id);
      if (lytEmail == null) {
        break missingId;
      }

      id = R.id.lyt_follow_us;
      LinearLayout lytFollowUs = rootView.findViewById(id);
      if (lytFollowUs == null) {
        break missingId;
      }

      id = R.id.lyt_our_mission;
      LinearLayout lytOurMission = rootView.findViewById(id);
      if (lytOurMission == null) {
        break missingId;
      }

      id = R.id.lyt_our_vision;
      LinearLayout lytOurVision = rootView.findViewById(id);
      if (lytOurVision == null) {
        break missingId;
      }

      id = R.id.lyt_our_vision_and_mission;
      LinearLayout lytOurVisionAndMission = rootView.findViewById(id);
      if (lytOurVisionAndMission == null) {
        break missingId;
      }

      id = R.id.lyt_phone;
      LinearLayout lytPhone = rootView.findViewById(id);
      if (lytPhone == null) {
        break missingId;
      }

      // The assignment casts the found view to JustifyTextView; a view of another class under this
      // id throws ClassCastException instead of the missing-view message.
      id = R.id.tv_about_us;
      JustifyTextView tvAboutUs = rootView.findViewById(id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_contact_address;
      TextView tvContactAddress = rootView.findViewById(id);
      if (tvContactAddress == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_our_mission;
      JustifyTextView tvOurMission = rootView.findViewById(id);
      if (tvOurMission == null) {
        break missingId;
      }

      id = R.id.tv_our_vision;
      JustifyTextView tvOurVision = rootView.findViewById(id);
      if (tvOurVision == null) {
        break missingId;
      }

      id = R.id.tv_our_vision_and_mission;
      TextView tvOurVisionAndMission = rootView.findViewById(id);
      if (tvOurVisionAndMission == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups return views; the argument order mirrors the
      // constructor exactly, and the cast throws ClassCastException when the root is not a
      // ScrollView.
      return new FragmentFragmentAboutusBinding((ScrollView) rootView, imgAboutUsLogo, imgBoscoLogo,
          imgFacebook, imgLinkedin, imgTwitter, linearlayout, lytAboutUs, lytContactUs, lytEmail,
          lytFollowUs, lytOurMission, lytOurVision, lytOurVisionAndMission, lytPhone, tvAboutUs,
          tvContactAddress, tvEmail, tvOurMission, tvOurVision, tvOurVisionAndMission,
          tvPhoneNumber);
    }
    // With id left at the failed lookup, for example R.id.lyt_email when only that layout is
    // absent, getResourceName yields its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
