/*
 * Shows each preformatted line of the list as styled text in a recycled row, parsing its HTML anew
 * on every bind.
 */
package com.alsania.adapters;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alsania.databinding.ItemKnowYourChildBinding;

import java.util.List;

/**
 * Lists the "n. column : value" lines of the know-your-child sheet. The lines carry HTML (the
 * value is wrapped in a font tag), so they are shown as markup.
 */
public class KnowYourChildAdapter extends ArrayAdapter<String> {

    public KnowYourChildAdapter(Context context, List<String> list) {
        // Resource 0 is passed because getView is overridden and inflates its own row.
        super(context, 0, list);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView
                : ItemKnowYourChildBinding.inflate(LayoutInflater.from(getContext()), parent, false).textViewKnowYourChild;
        String line = getItem(position);
        // From API 24 the mode-taking fromHtml is used in compact mode, which puts fewer blank
        // lines between block elements; older releases only have the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            textView.setText(Html.fromHtml(line, Html.FROM_HTML_MODE_COMPACT));
        else
            textView.setText(Html.fromHtml(line));
        return textView;
    }
}
