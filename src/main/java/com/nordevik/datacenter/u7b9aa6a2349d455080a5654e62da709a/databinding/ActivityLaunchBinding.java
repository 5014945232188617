/*
 * Binds the activity_launch layout, exposing an ImageView, a LinearLayout, a FrameLayout and a
 * ProgressBar under a RelativeLayout root. inflate builds the view tree and passes it to bind,
 * which requires all four children and fails on the first one it cannot find.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.R;

public final class ActivityLaunchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView loadImg;

    @NonNull
    public final LinearLayout logo;

    @NonNull
    public final FrameLayout openView;

    @NonNull
    public final ProgressBar progressBar;

    private ActivityLaunchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView loadImg,
            @NonNull LinearLayout logo, @NonNull FrameLayout openView,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.loadImg = loadImg;
        this.logo = logo;
        this.openView = openView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the full form with no parent and attaching off, leaving the root without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the inflater returns the layout root for bind; the
        // optional addView that follows throws if parent is null.
        View root = inflater.inflate(R.layout.activity_launch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityLaunchBinding.bind(root);
    }

    @NonNull
    public static ActivityLaunchBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named in the error.
        int id;
        // Lookups run loadImg, logo, openView, progressBar; if both logo and progressBar were
        // absent, id would still equal R.id.logo at the break, so only logo is named.
        missingId: {
            id = R.id.loadImg;
            ImageView loadImg = ViewBindings.findChildViewById(rootView, id);
            if (loadImg == null) {
                break missingId;
            }

            id = R.id.logo;
            LinearLayout logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.openView;
            FrameLayout openView = ViewBindings.findChildViewById(rootView, id);
            if (openView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Only reached when all four lookups succeed; the RelativeLayout cast throws
            // ClassCastException for a tree with any other root type.
            return new ActivityLaunchBinding((RelativeLayout) rootView, loadImg, logo, openView,
                    progressBar);
        }
        // getResourceName yields the full package:type/entry name for the id, which is appended to
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
