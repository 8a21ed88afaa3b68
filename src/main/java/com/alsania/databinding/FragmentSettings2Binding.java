/*
 * Binds fragment_settings2. bind fetches twenty child views by id: three relative layouts, a
 * button, three image views, two SwitchCompat toggles, a RadioGroup and ten RadioButtons. It
 * stores them with the LinearLayout root in final fields. inflate builds the view tree from the
 * layout and always ends in bind, so both paths run the same checks. Lookups go in a fixed order
 * and stop at the first missing id, which becomes a resource name in the exception message. The
 * private constructor is reached only after all twenty lookups succeed, so no instance has a null
 * field.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class FragmentSettings2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addChildLyt;

  @NonNull
  public final Button btnAddNewChild;

  @NonNull
  public final ImageView imgChild;

  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final SwitchCompat messageReminder;

  @NonNull
  public final RelativeLayout messgageReminderLyt;

  @NonNull
  public final SwitchCompat passcodeOnOff;

  @NonNull
  public final RelativeLayout passcodelyt;

  /**
   * Held separately from the ten RadioButton fields below; the binding itself records no link
   * between this group and those buttons.
   */
  @NonNull
  public final RadioGroup radioGrp;

  @NonNull
  public final RadioButton themeBlue;

  @NonNull
  public final RadioButton themeBlueDark;

  @NonNull
  public final RadioButton themeBrown;

  @NonNull
  public final RadioButton themeGreen;

  @NonNull
  public final RadioButton themeLavondor;

  @NonNull
  public final RadioButton themeOrange;

  @NonNull
  public final RadioButton themePink;

  @NonNull
  public final RadioButton themePurple;

  @NonNull
  public final RadioButton themeRed;

  @NonNull
  public final RadioButton themeRose;

  /**
   * Twenty-one arguments, in the same order bind finds the views; each is assigned to the field of
   * the same name.
   */
  private FragmentSettings2Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addChildLyt, @NonNull Button btnAddNewChild,
      @NonNull ImageView imgChild, @NonNull ImageView imgCode, @NonNull ImageView imgMessage,
      @NonNull SwitchCompat messageReminder, @NonNull RelativeLayout messgageReminderLyt,
      @NonNull SwitchCompat passcodeOnOff, @NonNull RelativeLayout passcodelyt,
      @NonNull RadioGroup radioGrp, @NonNull RadioButton themeBlue,
      @NonNull RadioButton themeBlueDark, @NonNull RadioButton themeBrown,
      @NonNull RadioButton themeGreen, @NonNull RadioButton themeLavondor,
      @NonNull RadioButton themeOrange, @NonNull RadioButton themePink,
      @NonNull RadioButton themePurple, @NonNull RadioButton themeRed,
      @NonNull RadioButton themeRose) {
    this.rootView = rootView;
    this.addChildLyt = addChildLyt;
    this.btnAddNewChild = btnAddNewChild;
    this.imgChild = imgChild;
    this.imgCode = imgCode;
    this.imgMessage = imgMessage;
    this.messageReminder = messageReminder;
    this.messgageReminderLyt = messgageReminderLyt;
    this.passcodeOnOff = passcodeOnOff;
    this.passcodelyt = passcodelyt;
    this.radioGrp = radioGrp;
    this.themeBlue = themeBlue;
    this.themeBlueDark = themeBlueDark;
    this.themeBrown = themeBrown;
    this.themeGreen = themeGreen;
    this.themeLavondor = themeLavondor;
    this.themeOrange = themeOrange;
    this.themePink = themePink;
    this.themePurple = themePurple;
    this.themeRed = themeRed;
    this.themeRose = themeRose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettings2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned without a parent and not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettings2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params here; attaching happens in the
    // addView call below and only on request. A true attachToParent with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_settings2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettings2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow field order from addChildLyt to themeRose. When several ids are missing, the
    // exception names the earliest in that order; for example, a layout lacking both img_code and
    // theme_red reports img_code.
    missingId: {
      id = R.id.add_child_lyt;
      RelativeLayout addChildLyt = rootView.findViewById(id);
      if (addChildLyt == null) {
        break missingId;
      }

      id = R.id.btn_add_new_child;
      Button btnAddNewChild = rootView.findViewById(id);
      if (btnAddNewChild == null) {
        break missingId;
      }

      id = R.id.img_child;
      ImageView imgChild = rootView.findViewById(id);
      if (imgChild == null) {
        break missingId;
      }

      id = R.id.img_code;
      ImageView imgCode = rootView.findViewById(id);
      if (imgCode == null) {
        break missingId;
      }

      id = R.id.img_message;
      ImageView imgMessage = rootView.findViewById(id);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.id.message_reminder;
      // The generic findViewById result is cast to the declared type on assignment. A view with
      // this id but of another class therefore throws ClassCastException here rather than being
      // reported as missing.
      SwitchCompat messageReminder = rootView.findViewById(id);
      if (messageReminder == null) {
        break missingId;
      }

      id = R.id.messgage_reminder_lyt;
      RelativeLayout messgageReminderLyt = rootView.findViewById(id);
      if (messgageReminderLyt == null) {
        break missingId;
      }

      id = R.id.passcode_on_off;
      SwitchCompat passcodeOnOff = rootView.findViewById(id);
      if (passcodeOnOff == null) {
        break missingId;
      }

      id = R.id.passcodelyt;
      RelativeLayout passcodelyt = rootView.findViewById(id);
      if (passcodelyt == null) {
        break missingId;
      }

      id = R.id.radio_grp;
      RadioGroup radioGrp = rootView.findViewById(id);
      if (radioGrp == null) {
        break missingId;
      }

      // The ten RadioButton checks below repeat the same pattern, so removing any one of these ids
      // from the layout makes bind throw for every caller.
      id = R.id.theme_blue;
      RadioButton themeBlue = rootView.findViewById(id);
      if (themeBlue == null) {
        break missingId;
      }

      id = R.id.theme_blue_dark;
      RadioButton themeBlueDark = rootView.findViewById(id);
      if (themeBlueDark == null) {
        break missingId;
      }

      id = R.id.theme_brown;
      RadioButton themeBrown = rootView.findViewById(id);
      if (themeBrown == null) {
        break missingId;
      }

      id = R.id.theme_green;
      RadioButton themeGreen = rootView.findViewById(id);
      if (themeGreen == null) {
        break missingId;
      }

      id = R.id.theme_lavondor;
      RadioButton themeLavondor = rootView.findViewById(id);
      if (themeLavondor == null) {
        break missingId;
      }

      id = R.id.theme_orange;
      RadioButton themeOrange = rootView.findViewById(id);
      if (themeOrange == null) {
        break missingId;
      }

      id = R.id.theme_pink;
      RadioButton themePink = rootView.findViewById(id);
      if (themePink == null) {
        break missingId;
      }

      id = R.id.theme_purple;
      RadioButton themePurple = rootView.findViewById(id);
      if (themePurple == null) {
        break missingId;
      }

      id = R.id.theme_red;
      RadioButton themeRed = rootView.findViewById(id);
      if (themeRed == null) {
        break missingId;
      }

      id = R.id.theme_rose;
      RadioButton themeRose = rootView.findViewById(id);
      if (themeRose == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Arguments are positional, so reordering this list
      // or the constructor's would silently swap fields of the same type, such as two
      // RadioButtons, without a compile error.
      return new FragmentSettings2Binding((LinearLayout) rootView, addChildLyt, btnAddNewChild,
          imgChild, imgCode, imgMessage, messageReminder, messgageReminderLyt, passcodeOnOff,
          passcodelyt, radioGrp, themeBlue, themeBlueDark, themeBrown, themeGreen, themeLavondor,
          themeOrange, themePink, themePurple, themeRed, themeRose);
    }
    // getResourceName yields the "package:type/entry" form of the last id tried, which is appended
    // to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
