/*
 * Covers the cart and order flow: selecting and totalling cart rows, deleting rows, moving rows to
 * favourites, checking out with a coupon, paying, listing, deleting, refunding, finishing and
 * reviewing orders. Carts are filled over HTTP with MallTestBase.addToCart after login. Screens
 * are either walked to from the main screen or opened directly on an order list tab. After each
 * screen action the tests wait until the StubServer store shows the change, through cartRows(),
 * order() or Store lookups, so they check what the server kept and not only what the screen shows.
 * The orders acted on, such as order 4, come from the store's own data, not from the tests.
 */
package com.valvira.yimei.mall;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.valvira.yimei.R;
import com.valvira.yimei.stubserver.Store;
import com.valvira.yimei.stubserver.StubServer;
import com.valvira.yimei.ui.base.MainActivity;
import com.valvira.yimei.ui.home.mt.MtRedMallOrderActivity;
import com.valvira.yimei.ui.mall.CommitCommentActivity;
import com.valvira.yimei.ui.mall.MallConfirmOrderActivity;
import com.valvira.yimei.ui.mall.MallOrderDetailsActivity;
import com.valvira.yimei.ui.mall.PayMallActivity;
import com.valvira.yimei.ui.mall.PaySuccessActivity;
import com.valvira.yimei.ui.mall.ShoppingCartActivity;
import com.valvira.yimei.ui.me.ApplyRefundActivity;
import com.valvira.yimei.ui.me.OrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderTest extends MallTestBase {

    /**
     * Counts the cart rows as the server holds them, whatever the screen shows.
     */
    private static int cartRows() {
        return StubServer.store().list("goods", "carts").size();
    }

    /** From the start: 我的, then 购物车. */
    private ShoppingCartActivity cart() {
        // Walks from the main screen through the Me tab; it returns only once the goods 全切双眼皮
        // (goods 4) is listed, so callers must have that goods in the cart.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickText(main.getWindow().getDecorView(), "我的");
        waitUntil("the Me tab", () -> texts(main.getWindow().getDecorView()).contains("购物车"));
        clickText(main.getWindow().getDecorView(), "购物车");
        ShoppingCartActivity a = next(main, ShoppingCartActivity.class);
        waitText(a, "全切双眼皮");
        return a;
    }

    private OrderActivity orders(int tab) {
        // The tab index goes in as the int extra OrderActivity; the pay result screen is expected
        // to start this screen with tab 1.
        return open(OrderActivity.class, new Intent().putExtra("OrderActivity", tab));
    }

    // C1, C2, C3: the cart: select all, totals, an amount changed on the screen, delete one, move one to favourites,
    // a delete with nothing selected, delete the last one
    @Test
    public void cartSelectChangeDeleteCollect() throws Exception {
        login(1);
        // Goods 1, 4 and 3 go in one at a time over HTTP before the cart screen loads, so it shows
        // three rows.
        addToCart(1);
        addToCart(4);
        addToCart(3);
        ShoppingCartActivity a = cart();
        a.findViewById(R.id.shopping_cart_select_all_cb).performClick();
        // Select all makes the checkout label count all three rows.
        waitText(a, "结算(3)");
        assertTrue(text(a).contains("|1500.0|"));
        // The row's RightBtn raises that goods' amount; the total grows from 1500.0 to 2000.0, so
        // the change adds 500.0.
        row(a, "玻尿酸填充").findViewById(R.id.RightBtn).performClick();
        waitText(a, "|2000.0|");
        // The delete asks for confirmation; the wait is on the server's cart count before the
        // screen's text.
        row(a, "水光针").findViewById(R.id.item_shopping_card_store_goods_delete_img).performClick();
        clickDialog("确定");
        waitUntil(() -> cartRows() == 2);
        waitUntil(() -> !text(a).contains("水光针"));
        ((CheckBox) row(a, "全切双眼皮").findViewById(R.id.item_shopping_card_store_goods_select_cb)).setChecked(true);
        // Manage mode shows the move to favourites button; the row checked just before is the one
        // moved.
        click(a, "管理");
        a.findViewById(R.id.shopping_cart_move_to_favorites_btn).performClick();
        clickDialog("确定");
        waitUntil(() -> cartRows() == 1);
        // The move both removes the cart row and adds a favourite for goods 4 on the server.
        assertNotNull(Store.find(StubServer.store().list("me", "collects"), "goodsId", 4));
        waitUntil(() -> !text(a).contains("全切双眼皮"));
        // This first press comes while no row is checked; only after the row is checked does the
        // second press open the confirmation.
        a.findViewById(R.id.shopping_cart_delete_btn).performClick();
        ((CheckBox) row(a, "玻尿酸填充").findViewById(R.id.item_shopping_card_store_goods_select_cb)).setChecked(true);
        a.findViewById(R.id.shopping_cart_delete_btn).performClick();
        clickDialog("确定");
        // Deleting the last row leaves the server's cart empty.
        waitUntil(() -> cartRows() == 0);
        waitUntil(() -> !text(a).contains("玻尿酸填充"));
    }

    // C4, O1, O2, O3: check out, the totals the server settled, a coupon, submit
    @Test
    public void checkout() throws Exception {
        login(1);
        addToCart(1);
        addToCart(4);
        ShoppingCartActivity a = cart();
        a.findViewById(R.id.shopping_cart_select_all_cb).performClick();
        // Select all, then commit; the confirm screen is taken with openNext once the cart has
        // started it.
        a.findViewById(R.id.shopping_cart_commit_btn).performClick();
        MallConfirmOrderActivity c = openNext(a, MallConfirmOrderActivity.class);
        // Waiting for the first figure means the totals the server settled have arrived; the other
        // checks then pass the whole text as the failure message.
        waitText(c, "¥1300.0");
        assertTrue(text(c), text(c).contains("¥3780.0") && text(c).contains("积分：1300"));
        // Before a coupon is chosen, the goods row's coupon field shows its no-coupon text.
        assertTrue(texts(row(c, "玻尿酸填充")).contains("暂无卡券可用"));
        row(c, "玻尿酸填充").findViewById(R.id.item_pay_mall_online_card).performClick();
        MtRedMallOrderActivity red = openNext(c, MtRedMallOrderActivity.class);
        waitText(red, "预约金抵用券");
        red.findViewById(R.id.item_mt_appointment_iv_check).performClick();
        // The coupon screen's result code and intent are handed back to the confirm screen with
        // receiveResult, as when that screen finishes.
        shadowOf(c).receiveResult(red.getIntent(), shadowOf(red).getResultCode(), shadowOf(red).getResultIntent());
        // With the coupon, the figure drops from 1300.0 to 1250.0, a deduction of 50.
        waitText(c, "¥1250.0");
        // Orders are counted before submit, so the check after expects exactly two new ones from
        // the two goods in the cart.
        int orders = StubServer.store().list("orders", "orders").size();
        c.findViewById(R.id.view_order_mall_immediately_bt).performClick();
        PayMallActivity pay = openNext(c, PayMallActivity.class);
        assertEquals(orders + 2, StubServer.store().list("orders", "orders").size());
        assertTrue(text(pay).contains("1250.0"));
        // The coupon record rcId 1 must have state 1 after submit, and the cart must be empty.
        assertEquals(1, Store.num(Store.find(StubServer.store().list("me", "redTickets"), "rcId", 1), "state"));
        assertEquals(0, cartRows());
    }

    // O4, O5: pay an unpaid order from the list; no payment service answers, so it stays unpaid
    @Test
    public void payStaysUnpaid() {
        login(1);
        // Tab 1 lists the unpaid order that is paid from the list.
        OrderActivity a = orders(1);
        waitText(a, "玻尿酸填充");
        row(a, "玻尿酸填充").findViewById(R.id.item_tv_orderNotPay_right).performClick();
        PayMallActivity pay = openNext(a, PayMallActivity.class);
        pay.findViewById(R.id.pay_mall_li_alipay).performClick();
        // A payment method is picked before submit; no payment service answers, so the result
        // screen shows the cancel text.
        pay.findViewById(R.id.pay_mall_btn_submit).performClick();
        PaySuccessActivity result = openNext(pay, PaySuccessActivity.class);
        assertTrue(text(result).contains("支付取消"));
        // Order 4 keeps orderState 1 in the store.
        assertEquals(1, Store.num(order(4), "orderState"));
        result.findViewById(R.id.pay_success_order).performClick();
        // The result screen's order button starts the order list on tab 1; the intent is read from
        // the shadow, not opened.
        assertEquals(1, shadowOf(result).getNextStartedActivity().getIntExtra("OrderActivity", -1));
    }

    // O6, O7, O8: the order list by state, an order's detail, delete it
    @Test
    public void listDetailDelete() {
        login(1);
        OrderActivity a = orders(0);
        waitText(a, "水光针");
        assertTrue(text(a).contains("待支付") && text(a).contains("光子嫩肤"));
        row(a, "玻尿酸填充").findViewById(R.id.item_order_not_pay_li).performClick();
        MallOrderDetailsActivity d = openNext(a, MallOrderDetailsActivity.class);
        // The order's number shows once the detail has loaded.
        waitText(d, "20000004");
        click(d, "删除订单");
        // This confirmation's button reads 删除, not the 确定 of the other dialogs.
        clickDialog("删除");
        // order() finds nothing once the store no longer holds order 4.
        waitUntil(() -> order(4) == null);
    }

    // O9: an order the payment service marked paid: apply for a refund
    @Test
    public void refund() {
        login(1);
        // markPaid returns how many orders it changed; exactly one must match the number.
        assertEquals(1, StubServer.markPaid("20000004"));
        // The detail is opened directly with the order id under the class's own name as the extra
        // key.
        MallOrderDetailsActivity d = open(MallOrderDetailsActivity.class, new Intent().putExtra("MallOrderDetailsActivity", 4));
        waitText(d, "玻尿酸填充");
        d.findViewById(R.id.mall_order_detail_pay_refund).performClick();
        ApplyRefundActivity r = openNext(d, ApplyRefundActivity.class);
        // A refund reason is picked before submit.
        r.findViewById(R.id.apply_refund_li_b).performClick();
        r.findViewById(R.id.apply_refund_btn_submit).performClick();
        clickDialog("确定");
        // The refund request sets order 4's orderState to 8 in the store.
        waitUntil(() -> Store.num(order(4), "orderState") == 8);
    }

    // O10: confirm a used order as finished
    @Test
    public void finishUsedOrder() {
        login(1);
        // Order 1 is prepared with payOrder, then the list opens on tab 4, where the test expects
        // to find it.
        payOrder(1, 4);
        OrderActivity a = orders(4);
        waitText(a, "水光针");
        row(a, "水光针").findViewById(R.id.item_tv_orderNotPay_right).performClick();
        // Finishing asks for confirmation with a 完成 button; order 1's orderState then becomes 5.
        clickDialog("完成");
        waitUntil(() -> Store.num(order(1), "orderState") == 5);
    }

    // O11: review a finished order: a rating, a text and two photos picked one after the other
    @Test
    public void reviewFinishedOrder() throws Exception {
        login(1);
        payOrder(2, 5);
        OrderActivity a = orders(5);
        waitText(a, "光子嫩肤");
        row(a, "光子嫩肤").findViewById(R.id.item_tv_orderNotPay_right).performClick();
        CommitCommentActivity c = openNext(a, CommitCommentActivity.class);
        waitText(c, "光子嫩肤");
        // The camera permission is granted before the picker is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        c.findViewById(R.id.item_upload_select_layout).performClick();
        // The picker's intent is taken from the shadow and answered with receiveResult and a file
        // Uri.
        Intent pick = shadowOf(c).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("photo", ".jpg");
        // Four fixed bytes are written so the temp file is not empty.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        shadowOf(c).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The counter reads 1/9 after the first photo; picking the same file again must bring it
        // to 2/9.
        waitText(c, "1/9");
        c.findViewById(R.id.item_upload_select_layout).performClick();
        pick = shadowOf(c).getNextStartedActivityForResult().intent;
        shadowOf(c).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitText(c, "2/9");
        ((SimpleRatingBar) c.findViewById(R.id.commit_comment_xiaoguo)).setRating(4.5f);
        ((EditText) c.findViewById(R.id.commit_comment_content_edt)).setText("皮肤亮了很多");
        click(c, "提交");
        // orderState 6 shows the review is stored; its text, its 4.5 rating and an image URL
        // containing "comment" are then checked.
        waitUntil(() -> Store.num(order(2), "orderState") == 6);
        JsonObject review = Store.find(StubServer.store().list("goods", "evaluates"), "orderId", 2);
        assertEquals("皮肤亮了很多", Store.str(review, "evaluateContent"));
        assertEquals(4.5, Store.dbl(review, "effectEvaluate"), 0);
        assertTrue(Store.str(review, "evaluateImageUrl").contains("comment"));
    }

    // An empty cart: the empty view, and checkout stays disabled
    @Test
    public void emptyCartCannotCheckOut() {
        login(1);
        // Opened directly with an empty intent and nothing added, so the cart is empty.
        ShoppingCartActivity a = open(ShoppingCartActivity.class, new Intent());
        // Waiting for the empty view covers the load; the commit button must then be disabled and
        // the label must count 0.
        waitUntil(() -> a.findViewById(R.id.view_empty_state_layout).getVisibility() == View.VISIBLE);
        assertFalse(a.findViewById(R.id.shopping_cart_commit_btn).isEnabled());
        assertTrue(text(a).contains("结算(0)"));
    }
}
