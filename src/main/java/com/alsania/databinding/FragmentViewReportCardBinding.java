/*
 * Gives typed access to the fragment_view_report_card layout: a floating action button, an
 * exam-name row with its text, an empty-state text and a web view under a ConstraintLayout root.
 * Callers inflate through either overload or hand an existing root to bind. bind resolves all five
 * children in declaration order and throws a NullPointerException naming the first that is absent.
 * The fields are final and set once, in the private constructor.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;
import com.alsania.apputil.WebView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binds fragment_view_report_card; webViewReportCard is the app's own
 * com.alsania.apputil.WebView, not android.webkit.WebView.
 */
public final class FragmentViewReportCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton floatingButtonReportCard;

  @NonNull
  public final LinearLayout layoutExamName;

  @NonNull
  public final TextView textViewExamName;

  @NonNull
  public final TextView textViewNoExams;

  @NonNull
  public final WebView webViewReportCard;

  private FragmentViewReportCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton floatingButtonReportCard,
      @NonNull LinearLayout layoutExamName, @NonNull TextView textViewExamName,
      @NonNull TextView textViewNoExams, @NonNull WebView webViewReportCard) {
    this.rootView = rootView;
    this.floatingButtonReportCard = floatingButtonReportCard;
    this.layoutExamName = layoutExamName;
    this.textViewExamName = textViewExamName;
    this.textViewNoExams = textViewNoExams;
    this.webViewReportCard = webViewReportCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewReportCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewReportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation; attaching is a separate step
    // taken when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_view_report_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewReportCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup sets id before any break, so id is always assigned when control reaches
      // the error path.
      id = R.id.floatingButtonReportCard;
      FloatingActionButton floatingButtonReportCard = (FloatingActionButton) rootView.findViewById(id);
      if (floatingButtonReportCard == null) {
        break missingId;
      }

      id = R.id.layoutExamName;
      LinearLayout layoutExamName = (LinearLayout) rootView.findViewById(id);
      if (layoutExamName == null) {
        break missingId;
      }

      id = R.id.textViewExamName;
      TextView textViewExamName = (TextView) rootView.findViewById(id);
      if (textViewExamName == null) {
        break missingId;
      }

      id = R.id.textViewNoExams;
      TextView textViewNoExams = (TextView) rootView.findViewById(id);
      if (textViewNoExams == null) {
        break missingId;
      }

      // If the layout declares a view with this id under another class, this cast throws
      // ClassCastException rather than reaching the missing-view error.
      id = R.id.webViewReportCard;
      WebView webViewReportCard = (WebView) rootView.findViewById(id);
      if (webViewReportCard == null) {
        break missingId;
      }

      // Reaching here means every lookup returned non-null. The root cast is the last check that
      // can fail.
      return new FragmentViewReportCardBinding((ConstraintLayout) rootView,
          floatingButtonReportCard, layoutExamName, textViewExamName, textViewNoExams,
          webViewReportCard);
    }
    // getRoot of the resulting binding is the same object passed in here as rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
