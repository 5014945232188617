/*
 * Binds the activity_fuzhu layout, whose root is a CoordinatorLayout, exposing its RecyclerView
 * and the LinearLayout with id zixun. inflate builds the tree and defers to bind, which looks up
 * recyclerView before zixun and throws naming the first one it cannot find.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.R;

public final class ActivityFuzhuBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout zixun;

    private ActivityFuzhuBinding(@NonNull CoordinatorLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout zixun) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.zixun = zixun;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFuzhuBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies no parent, so nothing is attached and the root's layout attributes get no
        // container to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFuzhuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the result is the layout root; addView runs only when asked and
        // then needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_fuzhu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityFuzhuBinding.bind(root);
    }

    @NonNull
    public static ActivityFuzhuBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named in the error.
        int id;
        // Each failed check breaks out with id still holding that view's id; a complete set
        // returns from inside, so falling out of the block always means a view is missing.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.zixun;
            LinearLayout zixun = ViewBindings.findChildViewById(rootView, id);
            if (zixun == null) {
                break missingId;
            }

            return new ActivityFuzhuBinding((CoordinatorLayout) rootView, recyclerView, zixun);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
