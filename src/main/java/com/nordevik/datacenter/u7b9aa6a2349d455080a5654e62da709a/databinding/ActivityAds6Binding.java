/*
 * Binds the activity_ads6 layout, whose only required child is a FrameLayout, to a typed field;
 * inflate creates the tree and bind checks for that child and casts the root to RelativeLayout.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.R;

public final class ActivityAds6Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    private ActivityAds6Binding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout frameLayout) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAds6Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root's layout attributes have no
        // container to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAds6Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the returned root is the layout's own view; the optional
        // addView afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_ads6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityAds6Binding.bind(root);
    }

    @NonNull
    public static ActivityAds6Binding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named in the error.
        int id;
        // With a single lookup, reaching the code after this block means frame_layout is absent,
        // and its resource name goes into the exception message.
        missingId: {
            id = R.id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            return new ActivityAds6Binding((RelativeLayout) rootView, frameLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
