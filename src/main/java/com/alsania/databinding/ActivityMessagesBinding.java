/*
 * Gives typed access to the views of the activity_messages layout: a RelativeLayout with an
 * ImageView, a ListView, a SwipeRefreshLayout, a Toolbar and two TextViews. The inflate methods
 * create the layout and pass its root to bind. bind finds all seven views by ID in declaration
 * order and throws a NullPointerException naming the first one that is missing. None of the public
 * fields is cast from the root; the root only has to be a LinearLayout, and it is kept for
 * getRoot.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ActivityMessagesBinding implements ViewBinding {
    /**
     * LinearLayout root returned by getRoot. Every public field is found by ID rather than cast
     * from this root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout calLyt;

    @NonNull
    public final ImageView imgCalendar;

    @NonNull
    public final ListView lstMessageGroup;

    @NonNull
    public final SwipeRefreshLayout swiperefresh;

    @NonNull
    public final Toolbar toolbarMessages;

    @NonNull
    public final TextView txtMessageDate;

    @NonNull
    public final TextView txtMessageInfo;

    private ActivityMessagesBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout calLyt,
            @NonNull ImageView imgCalendar, @NonNull ListView lstMessageGroup,
            @NonNull SwipeRefreshLayout swiperefresh, @NonNull Toolbar toolbarMessages,
            @NonNull TextView txtMessageDate, @NonNull TextView txtMessageInfo) {
        this.rootView = rootView;
        this.calLyt = calLyt;
        this.imgCalendar = imgCalendar;
        this.lstMessageGroup = lstMessageGroup;
        this.swiperefresh = swiperefresh;
        this.toolbarMessages = toolbarMessages;
        this.txtMessageDate = txtMessageDate;
        this.txtMessageInfo = txtMessageInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the view and makes it return the layout root;
        // the parent, if any, only supplies layout params until the optional addView below.
        View root = inflater.inflate(R.layout.activity_messages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws with the root already added to the
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityMessagesBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the exception.
        int id;
        // Seven lookups, each setting id before it searches. The first null breaks straight to the
        // throw, so the views after it are never searched.
        missingId: {
            id = R.id.cal_lyt;
            RelativeLayout calLyt = rootView.findViewById(id);
            if (calLyt == null) {
                break missingId;
            }

            id = R.id.img_calendar;
            ImageView imgCalendar = rootView.findViewById(id);
            if (imgCalendar == null) {
                break missingId;
            }

            id = R.id.lst_message_group;
            ListView lstMessageGroup = rootView.findViewById(id);
            if (lstMessageGroup == null) {
                break missingId;
            }

            id = R.id.swiperefresh;
            SwipeRefreshLayout swiperefresh = rootView.findViewById(id);
            if (swiperefresh == null) {
                break missingId;
            }

            id = R.id.toolbar_messages;
            Toolbar toolbarMessages = rootView.findViewById(id);
            if (toolbarMessages == null) {
                break missingId;
            }

            id = R.id.txtMessageDate;
            TextView txtMessageDate = rootView.findViewById(id);
            if (txtMessageDate == null) {
                break missingId;
            }

            id = R.id.txtMessageInfo;
            TextView txtMessageInfo = rootView.findViewById(id);
            if (txtMessageInfo == null) {
                break missingId;
            }

            // The cast to LinearLayout is the only type check on the root, and it happens only
            // after all seven views were found.
            return new ActivityMessagesBinding((LinearLayout) rootView, calLyt, imgCalendar,
                    lstMessageGroup, swiperefresh, toolbarMessages, txtMessageDate, txtMessageInfo);
        }
        // For example, if swiperefresh alone is absent, the first three lookups succeed and id
        // holds R.id.swiperefresh at the break, so the exception message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
