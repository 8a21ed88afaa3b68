/*
 * Binds the activity_message_holy layout: a LinearLayout root holding a RecyclerView and a
 * Toolbar. bind casts the root into lytMain, finds recycler_view and then toolbar_messages, and
 * throws a NullPointerException naming the first ID that is missing. The inflate methods inflate
 * the layout and pass its root to bind.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ActivityMessageHolyBinding implements ViewBinding {
    /**
     * Refers to the same LinearLayout as lytMain, because bind casts the root into both fields.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout lytMain;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbarMessages;

    private ActivityMessageHolyBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout lytMain, @NonNull RecyclerView recyclerView,
            @NonNull Toolbar toolbarMessages) {
        this.rootView = rootView;
        this.lytMain = lytMain;
        this.recyclerView = recyclerView;
        this.toolbarMessages = toolbarMessages;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMessageHolyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMessageHolyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the layout's own root comes back; the parent only supplies
        // layout params, and attaching happens below when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_message_holy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMessageHolyBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the exception.
        int id;
        missingId: {
            // The root is cast rather than searched for, so a root that is not a LinearLayout
            // throws ClassCastException before either lookup runs.
            LinearLayout lytMain = (LinearLayout) rootView;

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar_messages;
            Toolbar toolbarMessages = rootView.findViewById(id);
            if (toolbarMessages == null) {
                break missingId;
            }

            return new ActivityMessageHolyBinding((LinearLayout) rootView, lytMain, recyclerView,
                    toolbarMessages);
        }
        // id still holds the lookup that failed, such as R.id.toolbar_messages when the
        // RecyclerView was found but the Toolbar was not, and that resource's full name goes into
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
