/*
 * Binds fragment_time_table. inflate creates the tree from the layout and hands its root to bind,
 * which finds a text view and a WebView by id and stores them with the LinearLayout root. bind
 * throws if either id is absent.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class FragmentTimeTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtExam;

  @NonNull
  public final WebView webview;

  private FragmentTimeTableBinding(@NonNull LinearLayout rootView, @NonNull TextView txtExam,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.txtExam = txtExam;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached solely by the addView call
    // below. attachToParent true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_time_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeTableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.txtExam;
      TextView txtExam = rootView.findViewById(id);
      if (txtExam == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. If txtExam is found but webview is not, id stays
      // R.id.webview and the throw below names it; a root that is not a LinearLayout fails the
      // cast.
      return new FragmentTimeTableBinding((LinearLayout) rootView, txtExam, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
