/*
 * Drives the agent's screens from end to end against the StubServer: every test starts logged in
 * as account 2, seeds or edits the server's store, opens activities through Robolectric, taps
 * views and then checks both the shown texts and the stored orders and tickets. Helpers reach a
 * tabbed screen's page views, lay out lists so their rows exist, confirm the time picker and hand
 * the scanner a generated QR bitmap. Order 4 of the seed serves most order tests: it is paid first
 * and then set to the state the test needs.
 */
package com.valvira.yimei.agent;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qrcode.QRCodeEncoder;
import com.valvira.yimei.R;
import com.valvira.yimei.RobolectricTestBase;
import com.valvira.yimei.app.App;
import com.valvira.yimei.stubserver.Store;
import com.valvira.yimei.stubserver.StubServer;
import com.valvira.yimei.ui.base.MainActivity;
import com.valvira.yimei.ui.mall.AgentOrderCustomerActivity;
import com.valvira.yimei.ui.mall.AgentRemarksActivity;
import com.valvira.yimei.ui.mall.MallAgentOrderDetailsActivity;
import com.valvira.yimei.ui.mall.UserSelectActivity;
import com.valvira.yimei.ui.me.AgentOrderActivity;
import com.valvira.yimei.ui.me.QRCodeInputActivity;
import com.valvira.yimei.ui.me.QRCodeViewActivity;
import com.valvira.yimei.ui.me.TicketAppointListActivity;
import com.valvira.yimei.ui.me.proxy.ProxyTicketDetailActivity;
import com.valvira.yimei.ui.me.proxy.ProxyTicketListActivity;
import com.valvira.yimei.ui.me.proxy.SellTicketDetailActivity;
import com.valvira.yimei.ui.me.proxy.SellTicketListActivity;
import com.valvira.yimei.utils.QrCodeUtils;
import com.valvira.yimei.view.widget.TitleNavigatorBar;
import com.zhangke.qrcodeview.QRCodeView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs A1-A9 of an agent (account 2, customerFlag 2) against the server stand-in. */
public class AgentJobsTest extends RobolectricTestBase {

    /**
     * JUnit runs the base class's resetServer before this method, so the login always reads the
     * fresh seed data.
     */
    @Before
    public void asAgent() {
        login(2);
        // Granted for every test, so the QR scanner screens opened below already hold the camera
        // permission.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The page of a tabbed screen (its ViewPager's fragment at index). */
    static View page(Activity a, int pagerId, int index) {
        // Works only if the screen's adapter returns from getItem the fragment it already shows; a
        // newly made fragment would have no view, and getView would return null.
        ViewPager pager = (ViewPager) a.findViewById(pagerId);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** Lets the screens' one-click-a-second guard (singleOnClickListener) pass the next tap. */
    static void pause() {
        // Counts wall-clock time, so the pause lasts over one real second; each turn of waitUntil
        // also moves the main looper's clock on by 50 ms.
        long start = System.currentTimeMillis();
        waitUntil(() -> System.currentTimeMillis() - start > 1000);
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static void clickRight(Activity a) {
        ((TitleNavigatorBar) a.findViewById(R.id.title_navigator_bar)).performClickRight();
    }

    /** The rows of a list, laid out. */
    static RecyclerView rows(View parent, int id) {
        RecyclerView rv = (RecyclerView) parent.findViewById(id);
        // A RecyclerView makes its row views during layout, so measuring and laying it out here is
        // what lets getChildAt return rows. A width of 720 px and a height of up to 4000 px leave
        // room for every row these tests expect, and measuring again on each call picks up rows
        // that loaded since the last call.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 720, rv.getMeasuredHeight());
        return rv;
    }

    static View dialog() {
        // Takes the dialog shown most recently; a caller that may run before any dialog exists
        // checks getLatestDialog for null first, as pickTime does.
        Dialog d = ShadowDialog.getLatestDialog();
        return d.getWindow().getDecorView();
    }

    /** Confirms the time picker on its first offered time (the current minute). */
    static void pickTime() {
        // Polls until the latest dialog is the one holding the confirm button, since an older
        // dialog, or none, may still be the latest.
        waitUntil("time picker", () -> ShadowDialog.getLatestDialog() != null && dialog().findViewById(R.id.time_selector_confirm) != null);
        dialog().findViewById(R.id.time_selector_confirm).performClick();
    }

    /**
     * Store.find gives the order object the store keeps, so addProperty on it changes what the
     * server serves next, and reads see the server's later updates.
     */
    static JsonObject order(int id) {
        return Store.find(StubServer.store().list("orders", "orders"), "orderId", id);
    }

    static JsonObject ticket(int rgcId) {
        return Store.find(StubServer.store().list("me", "rewardGoods"), "rgcId", rgcId);
    }

    /** Order 4 (customer 1, shown by the agent) paid by the payment service, and in the given state. */
    static String paidOrder(int state) {
        // markPaid takes the order number, not the id; this is order 4's number.
        StubServer.markPaid("20000004");
        order(4).addProperty("orderState", state);
        // The returned orderCode is what the verify tests type, or encode in a QR code, as the
        // appointment code.
        return Store.str(order(4), "orderCode");
    }

    /** Hands the scanner a picture of the QR code, as the camera would. */
    static void scan(QRCodeViewActivity a, String content) {
        // A 300 by 300 px code with no padding and a 1 pt margin, decoded by the screen's
        // QRCodeView as if the camera had captured it.
        Bitmap qr = new QRCodeEncoder.Builder().width(300).height(300).paddingPx(0).marginPt(1).build().encode(content);
        ((QRCodeView) a.findViewById(R.id.qr_code_view)).decode(qr);
    }

    @Test // A1: from the Me tab, my dispatched orders by state
    public void dispatchedOrdersByState() {
        // Order 4 is put in state 2, order 1 in state 4 and order 2 in state 5, matching tabs 0, 2
        // and 3 below; no order is in state 3, so the 待验证 tab has none.
        paidOrder(2);
        payOrder(1, 4);
        payOrder(2, 5);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickText(root(main), "我的");
        // The agent entries appear only some time after the tab opens, so the test waits for 我的派单
        // before tapping it.
        waitUntil("agent entries", () -> texts(root(main)).contains("我的派单"));
        clickText(root(main), "我的派单");
        AgentOrderActivity a = next(main, AgentOrderActivity.class);
        String[] titles = {"待预约", "待验证", "已使用", "订单结束"};
        // null marks the tab expected to be empty; for that tab the check is the empty-state view
        // instead of a goods name.
        String[] goods = {"玻尿酸填充|", null, "水光针|", "光子嫩肤|"};
        for (int i = 0; i < 4; i++) {
            clickText(root(a), titles[i]);
            View tab = page(a, R.id.order_content_view_pager, i);
            // A copy of goods[i] that the lambda can capture, since i changes within the loop.
            String shown = goods[i];
            waitUntil(titles[i], () -> shown != null ? texts(tab).contains(shown)
                    : tab.findViewById(R.id.view_empty_state_layout).getVisibility() == View.VISIBLE);
        }
        // Tab 0 also shows order 4's customer by name.
        assertTrue(texts(page(a, R.id.order_content_view_pager, 0)).contains("小美|"));
    }

    @Test // A2, A3: open a paid order, chat with its customer, try to delete it (refused: paid), book it with a doctor, a time and a remark
    public void bookAppointment() {
        paidOrder(2);
        // The extras give order id 4 and customer id 1.
        MallAgentOrderDetailsActivity d = open(MallAgentOrderDetailsActivity.class, new Intent()
                .putExtra("MallOrderDetailsActivity", 4).putExtra("MallOrderDetailsActivityCID", 1));
        waitText(d, "待预约|");
        assertTrue(texts(root(d)).contains("小美|13800000001|"));
        d.findViewById(R.id.mall_agent_order_detail_img_online).performClick();
        // The online-chat button starts the chat screen with the customer's id as userId; the test
        // reads that intent without opening the chat.
        waitUntil("chat", () -> shadowOf(d).peekNextStartedActivity() != null);
        assertEquals("1", shadowOf(d).getNextStartedActivity().getStringExtra("userId"));
        // The right bar deletes the order after a confirm dialog; for a paid order the delete is
        // refused and the state stays at 2.
        d.findViewById(R.id.right_bar).performClick();
        dialog().findViewById(R.id.view_alert_btn_pos).performClick();
        waitUntil("refused", () -> "订单已支付，请先申请退款".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, Store.num(order(4), "orderState"));
        // On an order in state 2 this button opens the booking screen.
        d.findViewById(R.id.mall_agent_order_details_pay).performClick();
        AgentOrderCustomerActivity c = next(d, AgentOrderCustomerActivity.class);
        waitText(c, "13800000001");
        ((TextView) c.findViewById(R.id.agent_customer_edit_name)).setText("王小美");
        c.findViewById(R.id.agent_customer_li_physician).performClick();
        // Waits for the doctor picker, then confirms its selection unchanged; the store later
        // names 王丽医生.
        waitUntil("doctors", () -> ShadowDialog.getLatestDialog() != null && texts(dialog()).contains("医师选择"));
        clickText(dialog(), "确定");
        c.findViewById(R.id.agent_customer_li_time).performClick();
        pickTime();
        c.findViewById(R.id.agent_customer_li_remarks).performClick();
        // The remark screen is started for a result; the test builds it from that intent and
        // passes its result back to the booking screen with receiveResult, since the two
        // activities are built separately.
        Intent remarkIntent = shadowOf(c).getNextStartedActivityForResult().intent;
        AgentRemarksActivity remark = Robolectric.buildActivity(AgentRemarksActivity.class, remarkIntent).setup().get();
        ((TextView) remark.findViewById(R.id.introduce_editor_content)).setText("下午到店");
        clickRight(remark);
        shadowOf(c).receiveResult(remarkIntent, shadowOf(remark).getResultCode(), shadowOf(remark).getResultIntent());
        waitText(c, "下午到店");
        clickRight(c);
        // Booking moves the order from state 2 to 3 and stores the typed name, the chosen doctor
        // and the remark.
        waitUntil("booked", () -> Store.num(order(4), "orderState") == 3);
        assertEquals("王小美", Store.str(order(4), "orderCustomerName"));
        assertEquals("王丽医生", Store.str(order(4), "orderDoctorName"));
        assertEquals("下午到店", Store.str(order(4), "appointRemark"));
        assertEquals(2, Store.num(order(4), "orderCustomerSex"));   // 小美's sex as the server gave it
    }

    @Test // A4: verify a booked order by typing its code; a wrong code is refused by the server
    public void verifyByTypedCode() {
        // State 3 is the booked order waiting for its code, shown as 待验证.
        String code = paidOrder(3);
        MallAgentOrderDetailsActivity d = open(MallAgentOrderDetailsActivity.class, new Intent()
                .putExtra("MallOrderDetailsActivity", 4).putExtra("MallOrderDetailsActivityCID", 1));
        waitText(d, "待验证|");
        // On a state-3 order the same button opens the scanner, whose input button leads to typing
        // the code.
        d.findViewById(R.id.mall_agent_order_details_pay).performClick();
        QRCodeViewActivity scanner = next(d, QRCodeViewActivity.class);
        scanner.findViewById(R.id.qr_code_input).performClick();
        QRCodeInputActivity input = next(scanner, QRCodeInputActivity.class);
        ((TextView) input.findViewById(R.id.qr_code_input_edit_code)).setText("00000000");
        clickRight(input);
        waitToast("预约码错误");
        assertEquals(3, Store.num(order(4), "orderState"));
        // The second confirm follows the first within a second, which the screen's guard would
        // otherwise ignore.
        pause();
        ((TextView) input.findViewById(R.id.qr_code_input_edit_code)).setText(code);
        clickRight(input);
        // The right code moves the order to state 4, and the input screen then opens the order's
        // details again.
        waitUntil("used", () -> Store.num(order(4), "orderState") == 4);
        waitText(next(input, MallAgentOrderDetailsActivity.class), "已使用|");
    }

    @Test // A4: verify a booked order from the list by scanning the customer's QR code
    public void verifyByScannedCode() {
        String code = paidOrder(3);
        AgentOrderActivity a = open(AgentOrderActivity.class, new Intent().putExtra("OrderActivity", 1));
        View tab = page(a, R.id.order_content_view_pager, 1);
        waitUntil("booked order", () -> texts(tab).contains("玻尿酸填充|"));
        // The row's right button opens the scanner for that order.
        rows(tab, R.id.order_recyclerView).getChildAt(0).findViewById(R.id.item_tv_agent_right).performClick();
        QRCodeViewActivity scanner = next(a, QRCodeViewActivity.class);
        // The picture holds the kind "order", the ids 1 and 4 and the order's code, in the form
        // QrCodeUtils makes for the app.
        scan(scanner, QrCodeUtils.generateQrCode("order", "1", "4", code));
        waitUntil("used", () -> Store.num(order(4), "orderState") == 4);
        // Using the code makes the scanner open the order's details; next fails the test if some
        // other screen starts.
        next(scanner, MallAgentOrderDetailsActivity.class);
    }

    @Test // A5: the Me tab's scanner (free mode) uses a VIP ticket and a card ticket; a used code does not work again
    public void verifyTicketsByScan() {
        // Ticket 1 becomes a ticket in state 1 with a known code and surplusNum 0, and ticket 2 is
        // added as a VIP ticket of customer 1 in state 1, so both can be scanned by their codes.
        JsonObject card = ticket(1);
        card.addProperty("state", 1);
        card.addProperty("goodsCode", "33334444");
        card.addProperty("surplusNum", 0);
        StubServer.store().list("me", "rewardGoods").add(new JsonParser().parse("{rgcId:2,customerId:1,proxyCustomerId:2,"
                + "goodsName:'VIP光子嫩肤',goodsSource:2,state:1,goodsCode:'11112222',countNum:1,surplusNum:0}"));
        // Each scan opens a fresh scanner in free mode, with EXTRA_DATA_IS_TEMPLE_QR_CODE set.
        scan(open(QRCodeViewActivity.class, new Intent().putExtra("EXTRA_DATA_IS_TEMPLE_QR_CODE", true)),
                QrCodeUtils.generateQrCode("vipProject", "1", "", "11112222"));
        waitToast("核销成功");
        // A used ticket goes from state 1 to 2.
        assertEquals(2, Store.num(ticket(2), "state"));
        scan(open(QRCodeViewActivity.class, new Intent().putExtra("EXTRA_DATA_IS_TEMPLE_QR_CODE", true)),
                QrCodeUtils.generateQrCode("ticketProject", "1", "", "33334444"));
        waitUntil("card ticket used", () -> Store.num(ticket(1), "state") == 2);
        // Scanning the VIP code again, now that its ticket is in state 2, is answered with 券码无效.
        scan(open(QRCodeViewActivity.class, new Intent().putExtra("EXTRA_DATA_IS_TEMPLE_QR_CODE", true)),
                QrCodeUtils.generateQrCode("vipProject", "1", "", "11112222"));
        waitToast("券码无效");
    }

    @Test // A6: experience tickets dispatched to me, with counts; open one
    public void experienceTicketList() {
        ProxyTicketListActivity a = open(ProxyTicketListActivity.class, new Intent());
        // The tab titles carry the seed's ticket counts: one 大转盘 ticket and no 会员专享 ticket.
        waitText(a, "大转盘(1)|会员专享(0)|");
        waitText(a, "小气泡清洁体验|");
        assertTrue(texts(root(a)).contains("小美|"));
        // Row 0 of the first tab, laid out by rows, opens that ticket's detail.
        rows(page(a, R.id.proxy_ticket_view_pager, 0), R.id.fragment_project_list_rv).getChildAt(0).performClick();
        waitText(next(a, ProxyTicketDetailActivity.class), "大转盘体验项目|");
    }

    @Test // A7: the customer applied for an appointment; the agent books it from the ticket's detail
    public void bookExperienceTicket() {
        // surplusNum 0 plus a code in state 0 for ticket 1 stand for the customer's application,
        // so the detail offers 预约.
        ticket(1).addProperty("surplusNum", 0);
        StubServer.store().list("me", "ticketCodes").add(new JsonParser().parse("{codeId:1,rgcId:1,customerId:1,state:0}"));
        ProxyTicketDetailActivity d = open(ProxyTicketDetailActivity.class, new Intent().putExtra("customerId", "1").putExtra("rgcId", "1"));
        waitText(d, "预约|");
        clickRight(d);
        pickTime();
        waitUntil("booked", () -> Store.num(ticket(1), "state") == 1);
        // Booking sets ticket 1 to state 1 and gives it an eight-character goodsCode from the
        // server.
        assertEquals(8, Store.str(ticket(1), "goodsCode").length());
    }

    @Test // A8: a ticket of several times: its appointment codes; the agent books the one applied for
    public void appointmentCodes() {
        // A three-time ticket with surplusNum 1 in state 1: code 1 is already booked with a date
        // and code 2 is applied for in state 0, so the right button leads to 预约列表 instead of
        // booking at once.
        ticket(1).addProperty("countNum", 3);
        ticket(1).addProperty("surplusNum", 1);
        ticket(1).addProperty("state", 1);
        StubServer.store().list("me", "ticketCodes").add(new JsonParser().parse("{codeId:1,rgcId:1,customerId:1,state:1,appointDate:'2099-01-01 10:00:00'}"));
        StubServer.store().list("me", "ticketCodes").add(new JsonParser().parse("{codeId:2,rgcId:1,customerId:1,state:0}"));
        ProxyTicketDetailActivity d = open(ProxyTicketDetailActivity.class, new Intent().putExtra("customerId", "1").putExtra("rgcId", "1"));
        waitText(d, "预约列表|");
        clickRight(d);
        TicketAppointListActivity list = next(d, TicketAppointListActivity.class);
        waitText(list, "截止时间：2099-12-31 23:59:59|");
        // Taps the first shown text equal to 预约, expected on the row of code 2, the one not yet
        // booked.
        clickText(root(list), "预约");
        pickTime();
        waitUntil("booked", () -> Store.num(Store.find(StubServer.store().list("me", "ticketCodes"), "codeId", 2), "state") == 1);
        // The reloaded list no longer shows the 截止时间 text, which is how the test tells that the
        // reload happened.
        waitUntil("list reloaded", () -> !texts(root(list)).contains("截止时间"));
    }

    @Test // A9: hand out tickets to two followed users with amounts, confirm, the counts change
    public void distributeTickets() {
        for (int id : new int[]{1, 3}) {
            // Agent 2 follows accounts 1 and 3, the two users offered for handing out.
            StubServer.store().list("accounts", "follows").add(new JsonParser().parse("{customerId:2,followId:" + id + "}"));
        }
        SellTicketListActivity a = open(SellTicketListActivity.class, new Intent());
        // The seed has one reward in each tab; the first holds 10 tickets, none handed out yet.
        waitText(a, "可派发(1)|派发完成(1)|已过期(1)|");
        waitText(a, "共10张  派发0张|");
        rows(page(a, R.id.sell_ticket_view_pager, 0), R.id.fragment_project_list_rv).getChildAt(0).performClick();
        SellTicketDetailActivity d = next(a, SellTicketDetailActivity.class);
        clickRight(d);
        UserSelectActivity u = next(d, UserSelectActivity.class);
        View list = u.findViewById(R.id.user_select_list_container);
        // rows measures afresh on each call, so the wait sees both followed users once they have
        // loaded.
        waitUntil("followed users", () -> rows(list, R.id.fragment_project_list_rv).getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            // After both users are checked, row 0's RightBtn changes that user's amount; the
            // checks below find three tickets handed out over the two users.
            rows(list, R.id.fragment_project_list_rv).getChildAt(i).findViewById(R.id.user_check_list_checkbox).performClick();
        }
        rows(list, R.id.fragment_project_list_rv).getChildAt(0).findViewById(R.id.RightBtn).performClick();
        waitText(u, "确定2/10");
        clickRight(u);
        waitUntil("confirm dialog", () -> texts(dialog()).contains("确认派发|"));
        dialog().findViewById(R.id.view_btn_right).performClick();
        waitToast("派发成功");
        waitText(d, "李小丽|");
        // 10 tickets less the 3 handed out leaves 7 in the agent's reward 1.
        assertEquals(7, Store.num(Store.find(StubServer.store().list("agent", "rewards"), "prgId", 1), "surplusNum"));
        // Handing out to the two users adds two ticket records with goodsSource 3.
        assertEquals(2, Store.filter(StubServer.store().list("me", "rewardGoods"), t -> Store.num(t, "goodsSource") == 3).size());
        // A freshly opened list reads the new count: 3 of the 10 handed out.
        waitText(open(SellTicketListActivity.class, new Intent()), "共10张  派发3张|");
    }

    @Test // rule: an ordinary customer is no agent, the server refuses its dispatched orders
    public void customerIsNoAgent() {
        // Replaces asAgent's login with customer 1, who is not an agent.
        login(1);
        AgentOrderActivity a = open(AgentOrderActivity.class, new Intent());
        waitToast("您还不是代理");
        // Besides the toast, the first tab shows its HTTP error view.
        assertEquals(View.VISIBLE, page(a, R.id.order_content_view_pager, 0).findViewById(R.id.view_http_state_error).getVisibility());
    }

    @Test // rule: booking needs the customer's real name (screen) and a time the server accepts
    public void bookingNeedsNameAndTime() {
        paidOrder(2);
        // Opens the booking screen directly, with the ids 1, 1 and 4 under its three extras,
        // skipping the order details.
        AgentOrderCustomerActivity c = open(AgentOrderCustomerActivity.class, new Intent()
                .putExtra("AgentOrderCustomerActivity", "1").putExtra("AgentOrderCustomerActivityGoodsId", "1")
                .putExtra("AgentOrderCustomerActivityOrderId", "4"));
        waitText(c, "13800000001");
        // With the name left empty, the booking is refused with a toast.
        clickRight(c);
        waitToast("请输入客户真实姓名");
        pause();
        ((TextView) c.findViewById(R.id.agent_customer_edit_name)).setText("王小美");
        ((TextView) c.findViewById(R.id.agent_customer_tv_time)).setText("2020-01-01 10:00");
        clickRight(c);
        waitToast("预约时间不能早于当前时间");
        // Neither refused try books the order, which stays in state 2.
        assertEquals(2, Store.num(order(4), "orderState"));
    }
}
