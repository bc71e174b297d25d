/*
 * Walks the flower-card and VIP screens as a customer would and checks both the screen and the
 * stub server's store lists. openFlowerCard() goes from the main screen's Me tab to the card page.
 * claimFirstProject() makes customer 1 a member in the store, opens the VIP page and claims the
 * first project. openTicketList() and the detail test build on that claim in turn, so each later
 * step assumes the state the earlier helper left. Grids are read through their adapters, and the
 * lists under "flower" and "me" show what the server recorded.
 */
package com.valvira.yimei.flower;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valvira.yimei.R;
import com.valvira.yimei.app.Constant;
import com.valvira.yimei.stubserver.FlowerApi;
import com.valvira.yimei.stubserver.StubServer;
import com.valvira.yimei.ui.base.MainActivity;
import com.valvira.yimei.ui.flower.FlowerCardActivity;
import com.valvira.yimei.ui.flower.FlowerCardVipActivity;
import com.valvira.yimei.ui.flower.InputExchangeActivity;
import com.valvira.yimei.ui.flower.VipTicketDetailActivity;
import com.valvira.yimei.ui.flower.VipTicketDetailFinishedActivity;
import com.valvira.yimei.ui.flower.VipTicketListActivity;
import com.valvira.yimei.ui.flower.VipTicketListFragment;
import com.valvira.yimei.ui.mall.MallProjectActivity;
import com.valvira.yimei.ui.mall.PayMallActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Flower card and VIP (F1-F6). The seed has no member: the member's side marks the card paid first. */
public class FlowerCardTest extends FlowerAreaTestBase {

    /**
     * Two sections share the inner gridView id, so the grid is looked up inside the given section
     * view to get the right one.
     */
    private static GridView grid(Activity a, int sortViewId) {
        return a.findViewById(sortViewId).findViewById(R.id.gridView);
    }

    /** From the start: 我的, then the flower card's 去开通. */
    private FlowerCardActivity openFlowerCard() {
        login(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickText(main.getWindow().getDecorView(), "我的");
        // Waits for the nickname 小美 so the Me tab has loaded its data before the card button is
        // tapped.
        waitUntil("the Me tab", () -> texts(main.getWindow().getDecorView()).contains("小美"));
        main.findViewById(R.id.me_tv_hhCard_btn).performClick();
        FlowerCardActivity a = next(main, FlowerCardActivity.class);
        waitUntil("card projects", () -> grid(a, R.id.flower_card_patent_dynamicSore) != null);
        return a;
    }

    private static JsonArray flower(String name) {
        return StubServer.store().list("flower", name);
    }

    @Test // F1: the flower-card page shows the card's projects
    public void flowerCardPageShowsProjects() {
        FlowerCardActivity a = openFlowerCard();
        GridView g = grid(a, R.id.flower_card_patent_dynamicSore);
        assertEquals(6, g.getAdapter().getCount());
        // getView(0, null, g) builds row 0 straight from the adapter, so its text can be read
        // whether or not the grid has laid it out.
        assertEquals("小气泡深层清洁", text(g.getAdapter().getView(0, null, g), R.id.item_flower_coupon_name));
        // 在线客服: the chat opens with the card's service account
        a.findViewById(R.id.flower_card_service).performClick();
        waitUntil("the chat", () -> shadowOf(a).peekNextStartedActivity() != null);
        // The userId extra carries the service account that the chat screen opens with.
        assertEquals("6047", shadowOf(a).getNextStartedActivity().getStringExtra("userId"));
        // 查看更多项目: all goods, category 0
        a.findViewById(R.id.flower_card_more).performClick();
        MallProjectActivity all = next(a, MallProjectActivity.class);
        waitUntil("all goods", () -> shows(all.getWindow().getDecorView(), "玻尿酸填充"));
    }

    @Test // F2: buying a card: the pay request is made, the card stays unpaid
    public void buyCardStaysUnpaid() {
        FlowerCardActivity a = openFlowerCard();
        a.findViewById(R.id.flower_card_btn_open).performClick();
        PayMallActivity pay = next(a, PayMallActivity.class);
        pay.findViewById(R.id.pay_mall_btn_submit).performClick();
        // Waits for the card order to reach the store. State 0 is read here as unpaid, no member
        // is created, and the pay screen stays open for a payment result.
        waitUntil("card order", () -> flower("cardOrders").size() == 1);
        assertEquals(0, flower("cardOrders").get(0).getAsJsonObject().get("state").getAsInt());
        assertEquals(0, flower("members").size());
        assertFalse(pay.isFinishing());
    }

    @Test // F3: an exchange code the server does not hold is refused; one the test gives it makes a member, once
    public void exchangeCode() {
        FlowerCardActivity a = openFlowerCard();
        a.findViewById(R.id.tv_top_right_bar).performClick();
        InputExchangeActivity in = next(a, InputExchangeActivity.class);
        assertEquals("兑换码", text(in, R.id.title_bar));
        ((EditText) in.findViewById(R.id.input_exchange_edit)).setText("HH2024");
        in.findViewById(R.id.right_bar).performClick();
        // A code missing from redeemCodes is refused with a toast, adds no member and keeps the
        // screen open.
        waitToast("兑换码不存在");
        assertEquals(0, flower("members").size());
        assertFalse(in.isFinishing());

        // Adds the same code to the store's redeemCodes, so the unchanged text in the still-open
        // screen now matches on the next submit.
        JsonObject code = new JsonObject();
        code.addProperty("redeemCode", "HH2024");
        flower("redeemCodes").add(code);
        in.findViewById(R.id.right_bar).performClick();
        waitToast("恭喜您成为花花卡用户，请开始体验吧~");
        assertEquals(1, flower("members").size());
        assertTrue(in.isFinishing());
        // The finishing activity's button is clicked again to send the same code a third time; the
        // server now refuses it as already used.
        in.findViewById(R.id.right_bar).performClick();
        waitToast("兑换码已被使用");
    }

    @Test // rule: the VIP page is refused to a non-member
    public void vipPageRefusedToNonMember() {
        login(1);
        FlowerCardVipActivity a = Robolectric.buildActivity(FlowerCardVipActivity.class).setup().get();
        // The refusal happens on opening: a toast, then the screen finishes, with no user action.
        waitToast("您还不是花花卡会员");
        assertTrue(a.isFinishing());
    }

    /** A paid member opens the VIP page and claims the first project. */
    private FlowerCardVipActivity claimFirstProject() {
        login(1);
        // Gives customer 1 membership straight in the store instead of through the pay flow, which
        // F2 shows leaves the card unpaid.
        FlowerApi.markCardPaid(1);
        FlowerCardVipActivity a = Robolectric.buildActivity(FlowerCardVipActivity.class).setup().get();
        waitUntil("vip info", () -> "2".equals(text(a, R.id.flower_vip_new_num)) && grid(a, R.id.flower_vip_patent_dynamicSore) != null);
        GridView g = grid(a, R.id.flower_vip_patent_dynamicSore);
        g.getAdapter().getView(0, null, g).findViewById(R.id.item_flower_ticket_relative).performClick();
        // Confirms the claim in the dialog with its right-hand button.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_btn_right).performClick();
        waitUntil("claimed", () -> "1".equals(text(a, R.id.flower_vip_new_num)));
        return a;
    }

    @Test // F4: a member claims a free project ticket
    public void memberClaimsProject() {
        claimFirstProject();
        JsonArray tickets = StubServer.store().list("me", "rewardGoods");
        // The last rewardGoods entry is read as the ticket this claim just added.
        JsonObject t = tickets.get(tickets.size() - 1).getAsJsonObject();
        assertEquals("小气泡深层清洁", t.get("goodsName").getAsString());
        assertEquals(2, t.get("goodsSource").getAsInt());
    }

    private VipTicketListFragment openTicketList() {
        FlowerCardVipActivity vip = claimFirstProject();
        vip.findViewById(R.id.flower_vip_li_left_project).performClick();
        VipTicketListActivity list = next(vip, VipTicketListActivity.class);
        // A one-element array lets the wait lambda hand the found fragment out, since captured
        // locals cannot be reassigned.
        VipTicketListFragment[] shown = new VipTicketListFragment[1];
        waitUntil("ticket list", () -> {
            for (Fragment f : list.getSupportFragmentManager().getFragments()) {
                // Only a fragment holding exactly one ticket, the one just claimed, is accepted;
                // the tab label 待使用（1） must show the same count.
                if (f instanceof VipTicketListFragment && ((VipTicketListFragment) f).getData().size() == 1) shown[0] = (VipTicketListFragment) f;
            }
            return shown[0] != null;
        });
        assertTrue(shows(list.getWindow().getDecorView(), "待使用（1）"));
        return shown[0];
    }

    @Test // F5: my VIP project tickets, with counts in the tabs
    public void myTicketsListed() {
        VipTicketListFragment f = openTicketList();
        assertEquals("小气泡深层清洁", f.getData().get(0).getGoodsName());
    }

    @Test // F6: ticket detail, apply for an appointment; the "used" push opens the finished page
    public void ticketDetailAndAppointment() {
        VipTicketListFragment f = openTicketList();
        RecyclerView rv = f.getView().findViewById(R.id.fragment_project_list_rv);
        // The fragment's data can arrive before the RecyclerView has children, so this waits for a
        // laid-out row before clicking into it.
        waitUntil("row", () -> rv.getChildCount() > 0);
        rv.getChildAt(0).findViewById(R.id.item_vip_ticket_go_detail).performClick();
        VipTicketDetailActivity d = next(f.getActivity(), VipTicketDetailActivity.class);
        waitUntil("detail", () -> "小气泡深层清洁".equals(text(d, R.id.vip_ticket_detail_goods_name)));
        d.findViewById(R.id.title_navigator_right_li).performClick();
        // Confirms the appointment dialog; the new ticketCodes entry shows the server recorded the
        // request.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_alert_btn_pos).performClick();
        waitToast("提交预约申请成功");
        assertEquals(1, StubServer.store().list("me", "ticketCodes").size());
        // the "used" push (JpushNotification's local broadcast) opens the finished page
        String rgcId = String.valueOf(f.getData().get(0).getRgcId());
        LocalBroadcastManager.getInstance(d).sendBroadcast(new Intent(Constant.ACTION_LOCAL)
                .putExtra("action", Constant.ACTION_FLOWER_USED).putExtra("value", rgcId));
        // The detail screen finishing, then starting VipTicketDetailFinishedActivity, is the
        // reaction the test expects to the used broadcast.
        waitUntil("finished page", d::isFinishing);
        next(d, VipTicketDetailFinishedActivity.class);
    }
}
