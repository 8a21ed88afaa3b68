/*
 * Binds the activity_moodle_files layout: a ConstraintLayout root holding a RecyclerView, a
 * TextView and a Toolbar. bind casts the root into layoutRoot, then finds the other three views by
 * ID in order and throws a NullPointerException naming the first one that is missing. The inflate
 * methods inflate the layout, optionally add it to a parent, and pass its root to bind. Every
 * field is set once through the private constructor.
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
import androidx.viewbinding.ViewBinding;

import com.alsania.R;

public final class ActivityMoodleFilesBinding implements ViewBinding {
    /**
     * Refers to the same object as layoutRoot, because bind casts the root into both fields.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final RecyclerView recyclerViewFiles;

    @NonNull
    public final TextView textViewNoFiles;

    @NonNull
    public final Toolbar toolbarViewFiles;

    private ActivityMoodleFilesBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layoutRoot, @NonNull RecyclerView recyclerViewFiles,
            @NonNull TextView textViewNoFiles, @NonNull Toolbar toolbarViewFiles) {
        this.rootView = rootView;
        this.layoutRoot = layoutRoot;
        this.recyclerViewFiles = recyclerViewFiles;
        this.textViewNoFiles = textViewNoFiles;
        this.toolbarViewFiles = toolbarViewFiles;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMoodleFilesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMoodleFilesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached here, so the layout root rather than the parent is returned; the parent
        // only supplies layout params, and attachToParent true needs a non-null parent for the
        // addView below.
        View root = inflater.inflate(R.layout.activity_moodle_files, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMoodleFilesBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the exception.
        int id;
        missingId: {
            // The root is cast rather than searched for, so a root that is not a ConstraintLayout
            // throws ClassCastException here.
            ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

            // Lookups run in the order recyclerViewFiles, textViewNoFiles, toolbarViewFiles, and
            // id holds the current one so the throw can name it.
            id = R.id.recyclerViewFiles;
            RecyclerView recyclerViewFiles = rootView.findViewById(id);
            if (recyclerViewFiles == null) {
                break missingId;
            }

            id = R.id.textViewNoFiles;
            TextView textViewNoFiles = rootView.findViewById(id);
            if (textViewNoFiles == null) {
                break missingId;
            }

            id = R.id.toolbarViewFiles;
            Toolbar toolbarViewFiles = rootView.findViewById(id);
            if (toolbarViewFiles == null) {
                break missingId;
            }

            return new ActivityMoodleFilesBinding((ConstraintLayout) rootView, layoutRoot,
                    recyclerViewFiles, textViewNoFiles, toolbarViewFiles);
        }
        // For example, if only toolbarViewFiles is absent, id holds R.id.toolbarViewFiles after
        // two successful lookups, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
