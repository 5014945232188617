/*
 * Inflates each generated view binding against the app's resources, which proves every layout
 * carries the views its binding requires. It also checks the error a binding raises when bound to
 * the wrong layout. It uses the plain Robolectric runner and does not extend AppCase, so no
 * backend is started.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;

import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.databinding.ActivityAboutBinding;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.databinding.ActivityAds6Binding;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.databinding.ActivityAgreementBinding;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.databinding.ActivityAppListBinding;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.databinding.ActivityFuzhuBinding;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.databinding.ActivityLaunchBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void eachLayoutBindsAndAMissingViewIsNamed() {
        ActivityAboutBinding.inflate(inflater);
        ActivityAds6Binding.inflate(inflater);
        ActivityAgreementBinding.inflate(inflater);
        ActivityAppListBinding.inflate(inflater);
        ActivityFuzhuBinding.inflate(inflater);
        ActivityLaunchBinding.inflate(inflater);
        // ActivityAboutBinding.bind on the settings layout fails because that layout has no view
        // with id version. The message names the missing id in package:id/name form, so renaming
        // an id in a layout shows up here.
        NullPointerException missing = assertThrows(NullPointerException.class,
                () -> ActivityAboutBinding.bind(inflater.inflate(R.layout.activity_set, null)));
        assertEquals("Missing required view with ID: " + RuntimeEnvironment.getApplication().getPackageName() + ":id/version",
                missing.getMessage());
    }
}
