/*
 * Checks three things. Robolectric created MyApp as the application with its options set.
 * DeviceIDManager comes to hold a boxId that DeviceUtil accepts. The launch screen, built offline,
 * is registered in MyApp.activityList and shows its images, logo and progress bar.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.manage.DeviceIDManager;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.LaunchActivity;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.MyApp;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.utils.DeviceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AppStartTest extends AppCase {

    @Test
    public void appStartsWithMyAppCollectsTheBoxIdAndShowsTheLaunchScreen() throws Exception {
        assertSame(RuntimeEnvironment.getApplication(), MyApp.getInstance());
        assertNotNull(MyApp.options);
        // The boxId arrives asynchronously after the application starts, so the test runs the
        // looper until the id becomes a valid identity.
        waitFor("the boxId", () -> DeviceUtil.INSTANCE.isValidIdentity(DeviceIDManager.INSTANCE.getBoxId()));
        // offline, so that the launch screen stays where it is
        offline();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertTrue(MyApp.activityList.contains(launch));
        for (int id : new int[]{R.id.loadImg, R.id.logo, R.id.openView, R.id.progressBar}) {
            assertTrue(launch.findViewById(id).isShown());
        }
    }
}
