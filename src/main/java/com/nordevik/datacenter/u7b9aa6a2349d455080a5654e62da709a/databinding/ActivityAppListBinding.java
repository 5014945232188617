/*
 * Binds the activity_app_list layout: a RecyclerView plus an included title bar that is itself
 * wrapped in a ViewTitleBinding. inflate produces the tree and calls bind, which checks
 * recyclerView first, then titleBar, and reports whichever is absent first.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.R;

public final class ActivityAppListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ViewTitleBinding titleBar;

    private ActivityAppListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull ViewTitleBinding titleBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAppListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root's layout attributes are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root; attaching afterwards requires
        // parent to be non-null.
        View root = inflater.inflate(R.layout.activity_app_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityAppListBinding.bind(root);
    }

    @NonNull
    public static ActivityAppListBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.titleBar;
            // Looked up as a plain View because it is an included layout; the null check only
            // proves the include is present, and its inner views are left to
            // ViewTitleBinding.bind.
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            ViewTitleBinding binding_titleBar = ViewTitleBinding.bind(titleBar);

            // The root is cast to LinearLayout, so a tree with another root type fails with
            // ClassCastException.
            return new ActivityAppListBinding((LinearLayout) rootView, recyclerView,
                    binding_titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
