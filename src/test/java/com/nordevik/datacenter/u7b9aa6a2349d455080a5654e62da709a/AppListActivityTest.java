/*
 * Opens the app list with type "game" and checks four things: the adapter holds ten items, one row
 * shows the expected title, clicking the first row starts an ACTION_VIEW intent carrying its URL,
 * and back finishes the screen.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.AppListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AppListActivityTest extends AppCase {

    @Test
    public void showsTheTenAppsAndAnItemOpensItsUrl() throws Exception {
        AppListActivity list = Robolectric.buildActivity(AppListActivity.class, new Intent().putExtra("type", "game")).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        assertEquals(10, recycler.getAdapter().getItemCount());
        // The RecyclerView creates no row views until it is measured and laid out. Without these
        // two calls, withText and getChildAt(0) would find nothing.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 1920);
        assertTrue(withText(recycler, "英雄联盟") != null);
        recycler.getChildAt(0).performClick();
        Intent opened = waitForStart();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://lol.qq.com/main.shtml", opened.getDataString());
        list.findViewById(R.id.back).performClick();
        assertTrue(list.isFinishing());
    }
}
