/*
 * Binds the fragment_results layout to typed references. inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up a bar chart, two linear layouts, a table
 * layout, a pie chart and a text view by id, then stores them in final fields. The constructor is
 * private, so instances come only from inflate or bind. If any of the six ids is absent, bind
 * throws instead of returning a partly filled binding, so every public field of an existing
 * instance is non-null.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

public final class FragmentResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart barchart;

  @NonNull
  public final LinearLayout lytResultsChart;

  @NonNull
  public final LinearLayout lytResultsTable;

  @NonNull
  public final TableLayout mainTable;

  @NonNull
  public final PieChart piechart;

  @NonNull
  public final TextView txtSelectExams;

  /**
   * Called only from bind after all six lookups have succeeded, so every argument reaching it is
   * non-null.
   */
  private FragmentResultsBinding(@NonNull LinearLayout rootView, @NonNull BarChart barchart,
      @NonNull LinearLayout lytResultsChart, @NonNull LinearLayout lytResultsTable,
      @NonNull TableLayout mainTable, @NonNull PieChart piechart,
      @NonNull TextView txtSelectExams) {
    this.rootView = rootView;
    this.barchart = barchart;
    this.lytResultsChart = lytResultsChart;
    this.lytResultsTable = lytResultsTable;
    this.mainTable = mainTable;
    this.piechart = piechart;
    this.txtSelectExams = txtSelectExams;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root is not attached to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params can be generated from it, but attaching is left to the
    // addView step below. An attachToParent of true with a null parent fails at parent.addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.barchart;
      BarChart barchart = rootView.findViewById(id);
      if (barchart == null) {
        break missingId;
      }

      id = R.id.lyt_results_chart;
      LinearLayout lytResultsChart = rootView.findViewById(id);
      if (lytResultsChart == null) {
        break missingId;
      }

      id = R.id.lyt_results_table;
      LinearLayout lytResultsTable = rootView.findViewById(id);
      if (lytResultsTable == null) {
        break missingId;
      }

      id = R.id.main_table;
      TableLayout mainTable = rootView.findViewById(id);
      if (mainTable == null) {
        break missingId;
      }

      id = R.id.piechart;
      PieChart piechart = rootView.findViewById(id);
      if (piechart == null) {
        break missingId;
      }

      id = R.id.txtSelectExams;
      TextView txtSelectExams = rootView.findViewById(id);
      if (txtSelectExams == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type makes it throw
      // ClassCastException before a binding is built.
      return new FragmentResultsBinding((LinearLayout) rootView, barchart, lytResultsChart,
          lytResultsTable, mainTable, piechart, txtSelectExams);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
