/*
 * Binds the views of the fragment_child_info layout to typed, final fields so callers can reach
 * them without their own lookups. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or hand an already inflated view straight to bind. bind
 * looks up 36 child views by id in a fixed order and builds the binding only if every one is
 * found. The first absent id stops the search and is reported by its resource name in a
 * NullPointerException. Once built, the binding holds only these references, and getRoot returns
 * the view it was built from.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentChildInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; it is typed as
   * ConstraintLayout because bind casts the view it is given to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.child_image; like every public field here it is final and set once by the
   * constructor, so it is never null on a binding that bind returns.
   */
  @NonNull
  public final CircleImageView childImage;

  @NonNull
  public final RelativeLayout childInfoLyt;

  /**
   * The binding only stores this button reference and attaches no click handler, so any behaviour
   * must be set by the caller.
   */
  @NonNull
  public final FloatingActionButton floatBtnAddChild;

  /**
   * The binding does not touch this progress bar's visibility, so it stays as the layout defines
   * it until the caller changes it.
   */
  @NonNull
  public final ProgressBar imgStudentProgress;

  @NonNull
  public final LinearLayout lytAddmissionNumber;

  @NonNull
  public final RelativeLayout lytAddress;

  @NonNull
  public final RelativeLayout lytClass;

  @NonNull
  public final LinearLayout lytDetailsMain;

  @NonNull
  public final RelativeLayout lytFatherMobileNumber;

  @NonNull
  public final RelativeLayout lytFatherName;

  @NonNull
  public final RelativeLayout lytGender;

  @NonNull
  public final RelativeLayout lytMotherMobileNumber;

  @NonNull
  public final RelativeLayout lytMotherName;

  @NonNull
  public final RelativeLayout lytProfileImage;

  @NonNull
  public final LinearLayout lytRollno;

  /**
   * Seven separator TextViews are held, numbered 1, 2 and 4 to 8, matching exactly the separator
   * ids that bind looks up.
   */
  @NonNull
  public final TextView separator1;

  @NonNull
  public final TextView separator2;

  @NonNull
  public final TextView separator4;

  @NonNull
  public final TextView separator5;

  @NonNull
  public final TextView separator6;

  @NonNull
  public final TextView separator7;

  @NonNull
  public final TextView separator8;

  @NonNull
  public final RelativeLayout studentImage;

  @NonNull
  public final RelativeLayout studentInfo;

  /**
   * Each field name is the camelCase form of its id, whether the id itself is written in
   * camelCase, as here, or in snake_case, as with txt_address.
   */
  @NonNull
  public final TextView textViewNoDetails;

  @NonNull
  public final TextView textviewDob;

  @NonNull
  public final TextView txtAddmissionNumber;

  /**
   * Typed as EditText rather than TextView, so callers can read and change its editable text
   * through getText; the same holds for the other EditText fields below.
   */
  @NonNull
  public final EditText txtAddress;

  @NonNull
  public final TextView txtChildName;

  @NonNull
  public final EditText txtClassnumber;

  @NonNull
  public final EditText txtFatherMobilenumber;

  @NonNull
  public final EditText txtFathername;

  @NonNull
  public final EditText txtGender;

  @NonNull
  public final EditText txtMotherMobilenumber;

  @NonNull
  public final EditText txtMothername;

  @NonNull
  public final TextView txtRollno;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it; the constructor just copies each reference into its field.
   */
  private FragmentChildInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView childImage, @NonNull RelativeLayout childInfoLyt,
      @NonNull FloatingActionButton floatBtnAddChild, @NonNull ProgressBar imgStudentProgress,
      @NonNull LinearLayout lytAddmissionNumber, @NonNull RelativeLayout lytAddress,
      @NonNull RelativeLayout lytClass, @NonNull LinearLayout lytDetailsMain,
      @NonNull RelativeLayout lytFatherMobileNumber, @NonNull RelativeLayout lytFatherName,
      @NonNull RelativeLayout lytGender, @NonNull RelativeLayout lytMotherMobileNumber,
      @NonNull RelativeLayout lytMotherName, @NonNull RelativeLayout lytProfileImage,
      @NonNull LinearLayout lytRollno, @NonNull TextView separator1, @NonNull TextView separator2,
      @NonNull TextView separator4, @NonNull TextView separator5, @NonNull TextView separator6,
      @NonNull TextView separator7, @NonNull TextView separator8,
      @NonNull RelativeLayout studentImage, @NonNull RelativeLayout studentInfo,
      @NonNull TextView textViewNoDetails, @NonNull TextView textviewDob,
      @NonNull TextView txtAddmissionNumber, @NonNull EditText txtAddress,
      @NonNull TextView txtChildName, @NonNull EditText txtClassnumber,
      @NonNull EditText txtFatherMobilenumber, @NonNull EditText txtFathername,
      @NonNull EditText txtGender, @NonNull EditText txtMotherMobilenumber,
      @NonNull EditText txtMothername, @NonNull TextView txtRollno) {
    this.rootView = rootView;
    this.childImage = childImage;
    this.childInfoLyt = childInfoLyt;
    this.floatBtnAddChild = floatBtnAddChild;
    this.imgStudentProgress = imgStudentProgress;
    this.lytAddmissionNumber = lytAddmissionNumber;
    this.lytAddress = lytAddress;
    this.lytClass = lytClass;
    this.lytDetailsMain = lytDetailsMain;
    this.lytFatherMobileNumber = lytFatherMobileNumber;
    this.lytFatherName = lytFatherName;
    this.lytGender = lytGender;
    this.lytMotherMobileNumber = lytMotherMobileNumber;
    this.lytMotherName = lytMotherName;
    this.lytProfileImage = lytProfileImage;
    this.lytRollno = lytRollno;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator4 = separator4;
    this.separator5 = separator5;
    this.separator6 = separator6;
    this.separator7 = separator7;
    this.separator8 = separator8;
    this.studentImage = studentImage;
    this.studentInfo = studentInfo;
    this.textViewNoDetails = textViewNoDetails;
    this.textviewDob = textviewDob;
    this.txtAddmissionNumber = txtAddmissionNumber;
    this.txtAddress = txtAddress;
    this.txtChildName = txtChildName;
    this.txtClassnumber = txtClassnumber;
    this.txtFatherMobilenumber = txtFatherMobilenumber;
    this.txtFathername = txtFathername;
    this.txtGender = txtGender;
    this.txtMotherMobilenumber = txtMotherMobilenumber;
    this.txtMothername = txtMothername;
    this.txtRollno = txtRollno;
  }

  /**
   * Returns the same view that was passed to bind, so for a binding made by inflate this is the
   * freshly inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the layout is inflated with no parent and left
   * unattached.
   */
  @NonNull
  public static FragmentChildInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is then called on it
   * directly.
   */
  @NonNull
  public static FragmentChildInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without attaching, and makes the returned view the layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_child_info, parent, false);
    // Attaching here rather than through the inflater keeps root, not parent, as the view handed
    // on to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // If any required view is absent, bind throws even though root may already have been added to
    // parent above.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected ids, since findViewById searches the view
   * and its descendants. Each result is assigned straight to its declared type, so a view of the
   * wrong class under an id throws ClassCastException instead of being reported as missing.
   */
  @NonNull
  public static FragmentChildInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labelled block: a null result breaks out and skips the return, so only a complete set of
    // views reaches the constructor; otherwise control falls through to the throw after the block.
    missingId: {
      // Lookups run in this fixed order, and only the first absent id is reported even when later
      // ones are absent too.
      id = R.id.child_image;
      CircleImageView childImage = rootView.findViewById(id);
      if (childImage == null) {
        break missingId;
      }

      id = R.id.child_info_lyt;
      RelativeLayout childInfoLyt = rootView.findViewById(id);
      if (childInfoLyt == null) {
        break missingId;
      }

      id = R.id.float_btn_add_child;
      FloatingActionButton floatBtnAddChild = rootView.findViewById(id);
      if (floatBtnAddChild == null) {
        break missingId;
      }

      id = R.id.img_student_progress;
      ProgressBar imgStudentProgress = rootView.findViewById(id);
      if (imgStudentProgress == null) {
        break missingId;
      }

      id = R.id.lyt_addmission_number;
      LinearLayout lytAddmissionNumber = rootView.findViewById(id);
      if (lytAddmissionNumber == null) {
        break missingId;
      }

      id = R.id.lyt_address;
      RelativeLayout lytAddress = rootView.findViewById(id);
      if (lytAddress == null) {
        break missingId;
      }

      id = R.id.lyt_class;
      RelativeLayout lytClass = rootView.findViewById(id);
      if (lytClass == null) {
        break missingId;
      }

      id = R.id.lyt_details_main;
      LinearLayout lytDetailsMain = rootView.findViewById(id);
      if (lytDetailsMain == null) {
        break missingId;
      }

      id = R.id.lyt_father_mobile_number;
      RelativeLayout lytFatherMobileNumber = rootView.findViewById(id);
      if (lytFatherMobileNumber == null) {
        break missingId;
      }

      id = R.id.lyt_father_name;
      RelativeLayout lytFatherName = rootView.findViewById(id);
      if (lytFatherName == null) {
        break missingId;
      }

      id = R.id.lyt_gender;
      RelativeLayout lytGender = rootView.findViewById(id);
      if (lytGender == null) {
        break missingId;
      }

      id = R.id.lyt_mother_mobile_number;
      RelativeLayout lytMotherMobileNumber = rootView.findViewById(id);
      if (lytMotherMobileNumber == null) {
        break missingId;
      }

      id = R.id.lyt_mother_name;
      RelativeLayout lytMotherName = rootView.findViewById(id);
      if (lytMotherName == null) {
        break missingId;
      }

      id = R.id.lyt_profile_image;
      RelativeLayout lytProfileImage = rootView.findViewById(id);
      if (lytProfileImage == null) {
        break missingId;
      }

      id = R.id.lyt_rollno;
      LinearLayout lytRollno = rootView.findViewById(id);
      if (lytRollno == null) {
        break missingId;
      }

      id = R.id.separator1;
      TextView separator1 = rootView.findViewById(id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      TextView separator2 = rootView.findViewById(id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator4;
      TextView separator4 = rootView.findViewById(id);
      if (separator4 == null) {
        break missingId;
      }

      id = R.id.separator5;
      TextView separator5 = rootView.findViewById(id);
      if (separator5 == null) {
        break missingId;
      }

      id = R.id.separator6;
      TextView separator6 = rootView.findViewById(id);
      if (separator6 == null) {
        break missingId;
      }

      id = R.id.separator7;
      TextView separator7 = rootView.findViewById(id);
      if (separator7 == null) {
        break missingId;
      }

      id = R.id.separator8;
      TextView separator8 = rootView.findViewById(id);
      if (separator8 == null) {
        break missingId;
      }

      id = R.id.student_image;
      RelativeLayout studentImage = rootView.findViewById(id);
      if (studentImage == null) {
        break missingId;
      }

      id = R.id.student_info;
      RelativeLayout studentInfo = rootView.findViewById(id);
      if (studentInfo == null) {
        break missingId;
      }

      id = R.id.textViewNoDetails;
      TextView textViewNoDetails = rootView.findViewById(id);
      if (textViewNoDetails == null) {
        break missingId;
      }

      id = R.id.textview_dob;
      TextView textviewDob = rootView.findViewById(id);
      if (textviewDob == null) {
        break missingId;
      }

      id = R.id.txt_addmission_number;
      TextView txtAddmissionNumber = rootView.findViewById(id);
      if (txtAddmissionNumber == null) {
        break missingId;
      }

      id = R.id.txt_address;
      EditText txtAddress = rootView.findViewById(id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_child_name;
      TextView txtChildName = rootView.findViewById(id);
      if (txtChildName == null) {
        break missingId;
      }

      id = R.id.txt_classnumber;
      EditText txtClassnumber = rootView.findViewById(id);
      if (txtClassnumber == null) {
        break missingId;
      }

      id = R.id.txt_father_mobilenumber;
      EditText txtFatherMobilenumber = rootView.findViewById(id);
      if (txtFatherMobilenumber == null) {
        break missingId;
      }

      id = R.id.txt_fathername;
      EditText txtFathername = rootView.findViewById(id);
      if (txtFathername == null) {
        break missingId;
      }

      // Worked case: if the layout has no view with id txt_gender, every lookup above succeeds, id
      // is left at R.id.txt_gender, and the message ends with that id's resource name in the
      // package:type/entry form.
      id = R.id.txt_gender;
      EditText txtGender = rootView.findViewById(id);
      if (txtGender == null) {
        break missingId;
      }

      id = R.id.txt_mother_mobilenumber;
      EditText txtMotherMobilenumber = rootView.findViewById(id);
      if (txtMotherMobilenumber == null) {
        break missingId;
      }

      id = R.id.txt_mothername;
      EditText txtMothername = rootView.findViewById(id);
      if (txtMothername == null) {
        break missingId;
      }

      id = R.id.txt_rollno;
      TextView txtRollno = rootView.findViewById(id);
      if (txtRollno == null) {
        break missingId;
      }

      // The cast requires the passed view itself to be a ConstraintLayout; any other root class
      // throws ClassCastException here, after all lookups have succeeded.
      return new FragmentChildInfoBinding((ConstraintLayout) rootView, childImage, childInfoLyt,
          floatBtnAddChild, imgStudentProgress, lytAddmissionNumber, lytAddress, lytClass,
          lytDetailsMain, lytFatherMobileNumber, lytFatherName, lytGender, lytMotherMobileNumber,
          lytMotherName, lytProfileImage, lytRollno, separator1, separator2, separator4, separator5,
          separator6, separator7, separator8, studentImage, studentInfo, textViewNoDetails,
          textviewDob, txtAddmissionNumber, txtAddress, txtChildName, txtClassnumber,
          txtFatherMobilenumber, txtFathername, txtGender, txtMotherMobilenumber, txtMothername,
          txtRollno);
    }
    // id still holds the value set just before the failing lookup, so the name resolved here
    // belongs to the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
