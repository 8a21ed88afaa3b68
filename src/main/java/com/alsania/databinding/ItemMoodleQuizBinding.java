/*
 * Holds direct references to the children of the item_moodle_quiz layout: a CardView root with a
 * start button, three ConstraintLayouts and eight TextViews. Callers either use inflate, which
 * builds the layout and passes the new root to bind, or call bind on a root they already have.
 * bind finds every child once and stops at the first one that is absent, so a binding it returns
 * holds no null view. Callers then read the public fields instead of repeating findViewById
 * lookups.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ItemMoodleQuizBinding implements ViewBinding {
  /**
   * The card itself stays private and is reached through getRoot, which returns it typed as
   * CardView rather than as a plain View.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Every public view field is final and is set once by the private constructor, whose only caller
   * here is bind.
   */
  @NonNull
  public final Button buttonStartQuiz;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewQuizName;

  @NonNull
  public final TextView textViewTotalMarks;

  @NonNull
  public final TextView textViewTotalQuestions;

  /**
   * Stores the views without checking them, because bind has already rejected every null before it
   * reaches this call.
   */
  private ItemMoodleQuizBinding(@NonNull CardView rootView, @NonNull Button buttonStartQuiz,
      @NonNull ConstraintLayout layout1, @NonNull ConstraintLayout layout2,
      @NonNull ConstraintLayout layout3, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textViewDescription, @NonNull TextView textViewQuizName,
      @NonNull TextView textViewTotalMarks, @NonNull TextView textViewTotalQuestions) {
    this.rootView = rootView;
    this.buttonStartQuiz = buttonStartQuiz;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textViewDescription = textViewDescription;
    this.textViewQuizName = textViewQuizName;
    this.textViewTotalMarks = textViewTotalMarks;
    this.textViewTotalQuestions = textViewTotalQuestions;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller adds it to a hierarchy if needed.
   */
  @NonNull
  public static ItemMoodleQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoodleQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater use the parent to build layout params for
    // the root, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_moodle_quiz, parent, false);
    // When attachToParent is true the parent must not be null; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // findViewById searches from the root down, so bind finds the same children whether or not the
    // root was attached.
    return bind(root);
  }

  @NonNull
  public static ItemMoodleQuizBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by id.
    int id;
    // id is set before each lookup, so after a break it still holds the id whose lookup returned
    // null. The checks run in field order, so only the first missing view is reported: if both
    // layout1 and textView3 were absent, the block breaks at layout1 and textView3 is never
    // checked.
    missingId: {
      id = R.id.buttonStartQuiz;
      Button buttonStartQuiz = rootView.findViewById(id);
      if (buttonStartQuiz == null) {
        break missingId;
      }

      id = R.id.layout1;
      ConstraintLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      ConstraintLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      ConstraintLayout layout3 = rootView.findViewById(id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = rootView.findViewById(id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewQuizName;
      TextView textViewQuizName = rootView.findViewById(id);
      if (textViewQuizName == null) {
        break missingId;
      }

      id = R.id.textViewTotalMarks;
      TextView textViewTotalMarks = rootView.findViewById(id);
      if (textViewTotalMarks == null) {
        break missingId;
      }

      id = R.id.textViewTotalQuestions;
      TextView textViewTotalQuestions = rootView.findViewById(id);
      if (textViewTotalQuestions == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView; a root of any other type throws
      // ClassCastException here, even when every child was found.
      return new ItemMoodleQuizBinding((CardView) rootView, buttonStartQuiz, layout1, layout2,
          layout3, textView1, textView2, textView3, textView4, textViewDescription,
          textViewQuizName, textViewTotalMarks, textViewTotalQuestions);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:type/entry, so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
