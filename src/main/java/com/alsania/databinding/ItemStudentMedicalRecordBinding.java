/*
 * Binds the student medical record card to typed fields: an image, nine text views, three
 * ConstraintLayout groups and one plain View. Both inflate overloads route through bind, which
 * resolves all thirteen children by id in a fixed order. It throws NullPointerException naming the
 * first one it cannot find. The holder keeps only references, so setting text or visibility
 * through a field changes the shown card directly.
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

public final class ItemStudentMedicalRecordBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgMedicalRecord;

  @NonNull
  public final TextView labelActionTaken;

  @NonNull
  public final TextView labelGivenMedicine;

  /**
   * Typed as ConstraintLayout because bind assigns the found view to that type; if the layout
   * declares another view class under this id, that assignment throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout lytActionTaken;

  @NonNull
  public final ConstraintLayout lytGivenMedicine;

  @NonNull
  public final ConstraintLayout lytTitle;

  @NonNull
  public final TextView tvActionTaken;

  @NonNull
  public final TextView tvActionTakenColon;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGivenMedicine;

  @NonNull
  public final TextView tvGivenMedicineColon;

  @NonNull
  public final TextView tvReason;

  /**
   * A plain View, so only View methods such as visibility apply without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ItemStudentMedicalRecordBinding(@NonNull CardView rootView,
      @NonNull ImageView imgMedicalRecord, @NonNull TextView labelActionTaken,
      @NonNull TextView labelGivenMedicine, @NonNull ConstraintLayout lytActionTaken,
      @NonNull ConstraintLayout lytGivenMedicine, @NonNull ConstraintLayout lytTitle,
      @NonNull TextView tvActionTaken, @NonNull TextView tvActionTakenColon, @NonNull TextView tvDate,
      @NonNull TextView tvGivenMedicine, @NonNull TextView tvGivenMedicineColon,
      @NonNull TextView tvReason, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgMedicalRecord = imgMedicalRecord;
    this.labelActionTaken = labelActionTaken;
    this.labelGivenMedicine = labelGivenMedicine;
    this.lytActionTaken = lytActionTaken;
    this.lytGivenMedicine = lytGivenMedicine;
    this.lytTitle = lytTitle;
    this.tvActionTaken = tvActionTaken;
    this.tvActionTakenColon = tvActionTakenColon;
    this.tvDate = tvDate;
    this.tvGivenMedicine = tvGivenMedicine;
    this.tvGivenMedicineColon = tvGivenMedicineColon;
    this.tvReason = tvReason;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentMedicalRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentMedicalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only shapes LayoutParams; addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_student_medical_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentMedicalRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Lookups run in the listed order, so with lyt_title and tv_reason both missing the block
    // breaks at lyt_title and that name is reported.
    missingId: {
      id = R.id.img_medical_record;
      ImageView imgMedicalRecord = rootView.findViewById(id);
      if (imgMedicalRecord == null) {
        break missingId;
      }

      id = R.id.label_action_taken;
      TextView labelActionTaken = rootView.findViewById(id);
      if (labelActionTaken == null) {
        break missingId;
      }

      id = R.id.label_given_medicine;
      TextView labelGivenMedicine = rootView.findViewById(id);
      if (labelGivenMedicine == null) {
        break missingId;
      }

      id = R.id.lyt_action_taken;
      ConstraintLayout lytActionTaken = rootView.findViewById(id);
      if (lytActionTaken == null) {
        break missingId;
      }

      id = R.id.lyt_given_medicine;
      ConstraintLayout lytGivenMedicine = rootView.findViewById(id);
      if (lytGivenMedicine == null) {
        break missingId;
      }

      id = R.id.lyt_title;
      ConstraintLayout lytTitle = rootView.findViewById(id);
      if (lytTitle == null) {
        break missingId;
      }

      id = R.id.tv_action_taken;
      TextView tvActionTaken = rootView.findViewById(id);
      if (tvActionTaken == null) {
        break missingId;
      }

      id = R.id.tv_action_taken_colon;
      TextView tvActionTakenColon = rootView.findViewById(id);
      if (tvActionTakenColon == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_given_medicine;
      TextView tvGivenMedicine = rootView.findViewById(id);
      if (tvGivenMedicine == null) {
        break missingId;
      }

      id = R.id.tv_given_medicine_colon;
      TextView tvGivenMedicineColon = rootView.findViewById(id);
      if (tvGivenMedicineColon == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded, so no field is null; the root must be a
      // CardView or the cast throws ClassCastException.
      return new ItemStudentMedicalRecordBinding((CardView) rootView, imgMedicalRecord,
          labelActionTaken, labelGivenMedicine, lytActionTaken, lytGivenMedicine, lytTitle,
          tvActionTaken, tvActionTakenColon, tvDate, tvGivenMedicine, tvGivenMedicineColon, tvReason,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
