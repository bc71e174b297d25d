/*
 * Drives the points-mall list and detail screens under Robolectric with no server behind them. The
 * first test checks the screen's sample items, and the second checks that tapping the first item
 * starts a detail screen whose web view loads a page ending in help.html. Both tests get the list
 * through openMall, which builds the screen and waits for rows before anything reads or taps them.
 */
package com.valvira.yimei.flower;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.valvira.yimei.R;
import com.valvira.yimei.ui.point.PointMallActivity;
import com.valvira.yimei.ui.point.PointMallDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Points mall (P1, P2): the screen's own sample items, no server. */
public class PointMallTest extends FlowerAreaTestBase {

    private PointMallActivity openMall() {
        PointMallActivity a = Robolectric.buildActivity(PointMallActivity.class).setup().get();
        // waitUntil polls until the recycler has laid out at least one row; without it
        // getChildAt(0) in openItemDetail could be null and the count check could run on an empty
        // list.
        waitUntil("items", () -> ((RecyclerView) a.findViewById(R.id.point_mall_recycler)).getChildCount() > 0);
        return a;
    }

    @Test // P1: browse the points-mall items
    public void browseItems() {
        RecyclerView rv = openMall().findViewById(R.id.point_mall_recycler);
        assertEquals(30, rv.getAdapter().getItemCount());
        assertTrue(shows(rv, "5000积分"));
    }

    @Test // P2: open an item: its detail page loads the description page
    public void openItemDetail() {
        PointMallActivity a = openMall();
        ((RecyclerView) a.findViewById(R.id.point_mall_recycler)).getChildAt(0).performClick();
        // getNextStartedActivity takes the intent the row click started, and passing it to
        // buildActivity gives the detail screen the same extras the app would deliver.
        Intent i = shadowOf(a).getNextStartedActivity();
        PointMallDetailActivity d = Robolectric.buildActivity(PointMallDetailActivity.class, i).setup().get();
        WebView web = d.findViewById(R.id.point_mall_detail_webview);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("help.html"));
    }
}
