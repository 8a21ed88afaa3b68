/*
 * Maps the media player dialog to fields: three ImageView controls, two layout containers, a
 * SeekBar and two text views under a LinearLayout root. Both inflate overloads end in bind, which
 * checks eight lookups in field order and throws naming the first view absent, so every field of
 * an instance is set.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class DialogMediaPlayerBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPause;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgStopPlay;

  @NonNull
  public final RelativeLayout lytPlayControls;

  @NonNull
  public final LinearLayout lytPlayPuase;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFileName;

  /**
   * Private, so only bind builds an instance, passing eight children it has checked for null.
   */
  private DialogMediaPlayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPause,
      @NonNull ImageView imgPlay, @NonNull ImageView imgStopPlay,
      @NonNull RelativeLayout lytPlayControls, @NonNull LinearLayout lytPlayPuase,
      @NonNull SeekBar seekbar, @NonNull TextView tvDuration, @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.imgPause = imgPause;
    this.imgPlay = imgPlay;
    this.imgStopPlay = imgStopPlay;
    this.lytPlayControls = lytPlayControls;
    this.lytPlayPuase = lytPlayPuase;
    this.seekbar = seekbar;
    this.tvDuration = tvDuration;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters while attaching is done below by addView; attachToParent
    // true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_media_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMediaPlayerBinding bind(@NonNull View rootView) {
    // Look up each required view; break out with its id as soon as one is missing.
    int id;
    missingId: {
      id = R.id.img_pause;
      ImageView imgPause = rootView.findViewById(id);
      if (imgPause == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.img_stop_play;
      ImageView imgStopPlay = rootView.findViewById(id);
      if (imgStopPlay == null) {
        break missingId;
      }

      id = R.id.lyt_play_controls;
      RelativeLayout lytPlayControls = rootView.findViewById(id);
      if (lytPlayControls == null) {
        break missingId;
      }

      // lytPlayPuase is looked up as a LinearLayout, unlike lytPlayControls, which is a
      // RelativeLayout; a view of another type under this id fails the assignment with
      // ClassCastException.
      id = R.id.lyt_play_puase;
      LinearLayout lytPlayPuase = rootView.findViewById(id);
      if (lytPlayPuase == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException for any other root type.
      return new DialogMediaPlayerBinding((LinearLayout) rootView, imgPause, imgPlay, imgStopPlay,
          lytPlayControls, lytPlayPuase, seekbar, tvDuration, tvFileName);
    }
    // Reached only by break: if seekbar is absent, id is R.id.seekbar, its resource name ends the
    // message, and tvDuration and tvFileName are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
