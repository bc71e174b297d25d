/*
 * Drives the flash-sale screens against the stub server's store. tab(i) logs in, builds a
 * FlashSaleActivity, switches it to tab i and waits until that tab's list holds more than one
 * child. list(i) finds that list by scanning the fragments, and buy() follows row 1 through the
 * detail screen to the confirm screen. All three share the activity field, so tab() has to run
 * first. Each test then checks the screen text and the store's lists: reminders, orders and
 * robSellNum.
 */
package com.valvira.yimei.flower;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvira.yimei.R;
import com.valvira.yimei.stubserver.Store;
import com.valvira.yimei.stubserver.StubServer;
import com.valvira.yimei.ui.base.InitOnlyFragmentParams;
import com.valvira.yimei.ui.base.OnlyFragmentActivity;
import com.valvira.yimei.ui.flashsale.FlashSaleActivity;
import com.valvira.yimei.ui.flashsale.FlashSaleBeingFragment;
import com.valvira.yimei.ui.flashsale.FlashSaleDetailActivity;
import com.valvira.yimei.ui.flashsale.GroupShoppingIndexFragment;
import com.valvira.yimei.ui.mall.MallConfirmOrderActivity;
import com.valvira.yimei.ui.mall.PayMallActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Flash sales (FS1-FS4): robs 1, 2 run now, rob 4 starts tomorrow (seed). */
public class FlashSaleTest extends FlowerAreaTestBase {

    /**
     * Set by tab() and read by list() and buy(); before tab() runs it is null, and list() would
     * throw on it.
     */
    private FlashSaleActivity activity;

    /** Shows tab i (0 now, 1 later today, 2 tomorrow); its list once it holds rows. */
    private RecyclerView tab(int i) {
        login(1);
        activity = Robolectric.buildActivity(FlashSaleActivity.class).setup().get();
        activity.initIntentView(i);
        // More than one child means a row exists past index 0, and that row is the one buy() and
        // the reminder test click at index 1.
        waitUntil("flash sales", () -> list(i) != null && list(i).getChildCount() > 1);
        return list(i);
    }

    private RecyclerView list(int i) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The "content" argument is one-based, so tab i matches i + 1; e.g. tab 2 (tomorrow)
            // matches content 3. Fragments with no view yet are skipped.
            if (f instanceof FlashSaleBeingFragment && f.getArguments().getInt("content") == i + 1 && f.getView() != null) {
                return f.getView().findViewById(R.id.flash_sale_be_recyclerView);
            }
        }
        // null while no matching fragment has a view; the waitUntil callers treat that as not
        // ready yet.
        return null;
    }

    @Test // FS1: the sales running now, with the count-down header, and tomorrow's; one ad for all the tabs
    public void browseNowAndTomorrow() {
        // Index 2 is removed before index 1, so both removals hit the original second and third
        // ads; the other order would remove the original second and fourth.
        StubServer.store().list("flower", "robAds").remove(2);
        StubServer.store().list("flower", "robAds").remove(1);
        RecyclerView now = tab(0);
        assertEquals(3, now.getAdapter().getItemCount());
        assertTrue(shows(now, "正在疯抢") && shows(now, "玻尿酸填充"));
        // RecyclerView only binds rows on screen, and shows() only walks attached children, so the
        // last row has to be scrolled in before its sold-out label can be found.
        now.scrollToPosition(2);
        waitUntil("sold out row", () -> shows(now, "抢光了"));
        // Switches the same activity to tomorrow's tab; list(2) then looks for the fragment with
        // content 3.
        activity.initIntentView(2);
        waitUntil("tomorrow", () -> list(2) != null && shows(list(2), "全切双眼皮"));
        assertTrue(shows(list(2), "明日"));
    }

    @Test // FS2: set and cancel a start reminder
    public void setAndCancelReminder() {
        RecyclerView tomorrow = tab(2);
        View go = tomorrow.getChildAt(1).findViewById(R.id.item_flash_sale_go_li);
        // The same button toggles: the first click adds a reminder and the second removes it. The
        // store counts of 1 and then 0 check the server side, not just the toast.
        go.performClick();
        waitToast("将在开抢前3分钟提醒你哦");
        assertEquals(1, StubServer.store().list("flower", "robReminds").size());
        go.performClick();
        waitToast("提醒已取消，你可能会抢不到哦");
        assertEquals(0, StubServer.store().list("flower", "robReminds").size());
    }

    /** Opens the detail of row 1 of the list, and its confirm screen by 立即购买. */
    private MallConfirmOrderActivity buy(RecyclerView list, String goodsName) {
        list.getChildAt(1).findViewById(R.id.item_flash_sale_li).performClick();
        // getNextStartedActivity consumes the intent, so the detail screen is built from the exact
        // intent the row sent, extras included.
        Intent i = shadowOf(activity).getNextStartedActivity();
        FlashSaleDetailActivity d = Robolectric.buildActivity(FlashSaleDetailActivity.class, i).setup().get();
        waitUntil("detail", () -> shows(d.getWindow().getDecorView(), goodsName));
        d.findViewById(R.id.view_flash_cale_buy_immediately_bt).performClick();
        i = shadowOf(d).getNextStartedActivity();
        assertEquals(MallConfirmOrderActivity.class.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(MallConfirmOrderActivity.class, i).setup().get();
    }

    private static int sold(int goodsRobId) {
        return Store.num(Store.find(StubServer.store().list("flower", "robs"), "goodsRobId", goodsRobId), "robSellNum");
    }

    @Test // FS3: open a flash-sale goods and buy it: the order takes from the sale's stock
    public void buyFlashSaleGoods() {
        MallConfirmOrderActivity c = buy(tab(0), "玻尿酸填充");
        // Waits for the 880.0 total so the confirm screen has loaded its order data before the
        // order is submitted.
        waitUntil("settled", () -> shows(c.getWindow().getDecorView(), "880.0"));
        c.findViewById(R.id.view_order_mall_immediately_bt).performClick();
        waitUntil("the pay screen", () -> shadowOf(c).peekNextStartedActivity() != null);
        assertEquals(PayMallActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
        // The sold count is read once the pay screen starts, with no payment made, so the sale's
        // stock was taken when the order was created.
        assertEquals(22, sold(1));
    }

    @Test // FS3: a sale that has not started is refused, and takes nothing from its stock
    public void saleNotStartedRefused() {
        // Order count taken before the purchase attempt; equality afterwards shows the refused
        // sale created no order.
        int orders = StubServer.store().list("orders", "orders").size();
        buy(tab(2), "全切双眼皮");
        waitToast("抢购尚未开始");
        assertEquals(orders, StubServer.store().list("orders", "orders").size());
        assertEquals(0, sold(4));
    }

    @Test // FS4: the group-buy index (layout only) opens
    public void groupShoppingIndexOpens() {
        // An unstarted FlashSaleActivity serves only as the context of start(). The next line
        // builds OnlyFragmentActivity without the started intent and still expects exactly one
        // fragment, the group-buy index.
        OnlyFragmentActivity.start(Robolectric.buildActivity(FlashSaleActivity.class).get(), new InitOnlyFragmentParams() {
            @Override
            public Fragment setTargetFragment() {
                return new GroupShoppingIndexFragment();
            }

            @Override
            public String setTitle() {
                return "拼团";
            }
        });
        OnlyFragmentActivity a = Robolectric.buildActivity(OnlyFragmentActivity.class).setup().get();
        waitUntil("fragment", () -> a.getSupportFragmentManager().getFragments().size() == 1);
        assertNotNull(a.getSupportFragmentManager().getFragments().get(0).getView());
    }
}
