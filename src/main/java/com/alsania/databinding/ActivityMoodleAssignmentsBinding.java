/*
 * Binds the activity_moodle_assignments layout: a ConstraintLayout root holding a RecyclerView, a
 * SwipeRefreshLayout, a TextView and a Toolbar. bind casts the root into layoutRoot, then finds
 * the other four views by ID in a fixed order. It throws a NullPointerException naming the first
 * view that is absent. The inflate methods inflate the layout, optionally add it to a parent, and
 * pass its root to bind.
 */
package com.alsania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ActivityMoodleAssignmentsBinding implements ViewBinding {
    /**
     * Refers to the same object as layoutRoot, since bind casts the root into both fields.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final RecyclerView recyclerViewAssignment;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshAssignment;

    @NonNull
    public final TextView textViewNoAssignments;

    @NonNull
    public final Toolbar toolbarAssignment;

    /**
     * Private, so instances come only from bind once all four looked-up views are non-null.
     */
    private ActivityMoodleAssignmentsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layoutRoot, @NonNull RecyclerView recyclerViewAssignment,
            @NonNull SwipeRefreshLayout swipeRefreshAssignment,
            @NonNull TextView textViewNoAssignments, @NonNull Toolbar toolbarAssignment) {
        this.rootView = rootView;
        this.layoutRoot = layoutRoot;
        this.recyclerViewAssignment = recyclerViewAssignment;
        this.swipeRefreshAssignment = swipeRefreshAssignment;
        this.textViewNoAssignments = textViewNoAssignments;
        this.toolbarAssignment = toolbarAssignment;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMoodleAssignmentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMoodleAssignmentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout's own root is returned; the parent only supplies
        // layout params, and attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_moodle_assignments, parent, false);
        if (attachToParent) {
            // Adding the root to the parent requires that parent to be non-null whenever
            // attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMoodleAssignmentsBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the exception.
        int id;
        missingId: {
            // The root is cast rather than searched for, so a root that is not a ConstraintLayout
            // throws ClassCastException before any lookup runs.
            ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

            id = R.id.recyclerViewAssignment;
            RecyclerView recyclerViewAssignment = rootView.findViewById(id);
            if (recyclerViewAssignment == null) {
                break missingId;
            }

            id = R.id.swipeRefreshAssignment;
            SwipeRefreshLayout swipeRefreshAssignment = rootView.findViewById(id);
            if (swipeRefreshAssignment == null) {
                break missingId;
            }

            id = R.id.textViewNoAssignments;
            TextView textViewNoAssignments = rootView.findViewById(id);
            if (textViewNoAssignments == null) {
                break missingId;
            }

            id = R.id.toolbarAssignment;
            Toolbar toolbarAssignment = rootView.findViewById(id);
            if (toolbarAssignment == null) {
                break missingId;
            }

            return new ActivityMoodleAssignmentsBinding((ConstraintLayout) rootView, layoutRoot,
                    recyclerViewAssignment, swipeRefreshAssignment, textViewNoAssignments,
                    toolbarAssignment);
        }
        // For example, if recyclerViewAssignment and swipeRefreshAssignment are found but
        // textViewNoAssignments is not, id holds R.id.textViewNoAssignments and its full resource
        // name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
