/*
 * Tests the lucky wheel against the stub server, which draws prizes from the store's weights.
 * only() sets those weights so the draw is fixed, and it has to run before any spin. open() logs
 * in and waits for the chance count 3. spin() taps the wheel, waits for a shown dialog and maps
 * the newest rotorDraws entry to a prize name through rotorPrizes. Tests then compare that name,
 * the dialog, the chance count and the customer's points in the store.
 */
package com.valvira.yimei.flower;

import android.app.Dialog;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valvira.yimei.R;
import com.valvira.yimei.stubserver.StubServer;
import com.valvira.yimei.ui.base.OnlyFragmentActivity;
import com.valvira.yimei.ui.home.lottery.LuckyPieLotteryActivity;
import com.valvira.yimei.ui.home.lottery.RewardListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The lucky wheel (LT1-LT3): 3 chances a customer, prizes drawn by the server by weight. */
public class LotteryTest extends FlowerAreaTestBase {

    private LuckyPieLotteryActivity open() {
        login(1);
        LuckyPieLotteryActivity a = Robolectric.buildActivity(LuckyPieLotteryActivity.class).setup().get();
        waitUntil("chances", () -> "3".equals(text(a, R.id.lucky_monkey_count)));
        return a;
    }

    /** Spins and waits for the result dialog; returns the name of the prize the server drew last. */
    private String spin(LuckyPieLotteryActivity a) {
        a.findViewById(R.id.btn_action).performClick();
        // Only a dialog that is showing counts, so in the loop of LT1, which dismisses each
        // result, the wait passes only on the new spin's dialog.
        waitUntil("result dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        JsonArray draws = StubServer.store().list("flower", "rotorDraws");
        // The last rotorDraws entry is taken as this spin's draw; its rpId is matched as a string
        // against each prize.
        String rpId = draws.get(draws.size() - 1).getAsJsonObject().get("rpId").getAsString();
        for (JsonElement p : StubServer.store().list("flower", "rotorPrizes")) {
            if (p.getAsJsonObject().get("rpId").getAsString().equals(rpId)) return p.getAsJsonObject().get("prizeName").getAsString();
        }
        // null when the drawn rpId matches no prize in rotorPrizes.
        return null;
    }

    /** Leaves only the named prize drawable. */
    private static void only(String prizeName) {
        for (JsonElement p : StubServer.store().list("flower", "rotorPrizes")) {
            JsonObject o = p.getAsJsonObject();
            // Weight 1 for the named prize and 0 for every other, e.g. only("100积分") leaves that
            // prize as the only one with a nonzero weight.
            o.addProperty("weight", prizeName.equals(o.get("prizeName").getAsString()) ? 1 : 0);
        }
    }

    @Test // LT1: spin until the chances run out; the dialog shows what the server drew
    public void spinUntilNoChances() {
        only("谢谢参与");
        LuckyPieLotteryActivity a = open();
        // left is the count expected after each spin: 3 chances give spins leaving 2, 1, then 0.
        for (int left = 2; left >= 0; left--) {
            assertEquals("谢谢参与", spin(a));
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(shows(d.getWindow().getDecorView(), "没有抽中"));
            d.dismiss();
            assertEquals(String.valueOf(left), text(a, R.id.lucky_monkey_count));
        }
        // no chance left: the wheel does not turn
        a.findViewById(R.id.btn_action).performClick();
        waitToast("抽奖次数用完啦~");
        // Three draws are recorded; the refused fourth tap adds none.
        assertEquals(3, StubServer.store().list("flower", "rotorDraws").size());
    }

    @Test // LT2, LT3: claim the prizes the server drew (the second claim is the second prize), then find them in my rewards
    public void claimPrizeAndListRewards() {
        only("100积分");
        // me is the first customer's live store object, and its points are read as the baseline
        // before any spin.
        JsonObject me = StubServer.store().list("accounts", "customers").get(0).getAsJsonObject();
        int points = me.get("customerPoint").getAsInt();
        LuckyPieLotteryActivity a = open();
        assertEquals("100积分", spin(a));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("100积分", text(d.getWindow().getDecorView(), R.id.view_lottery_finish_name));
        d.findViewById(R.id.view_lottery_finish_btn).performClick();
        waitToast("领取成功，可前往我的->汇美福利看");
        assertEquals("2", text(a, R.id.lucky_monkey_count));
        assertEquals(points + 100, me.get("customerPoint").getAsInt());
        spin(a);
        ShadowDialog.getLatestDialog().findViewById(R.id.view_lottery_finish_btn).performClick();
        // The second claim is checked only by points reaching baseline + 200, which shows the
        // second prize was claimed too.
        waitUntil("the second prize claimed", () -> me.get("customerPoint").getAsInt() == points + 200);
        a.findViewById(R.id.title_navigator_right_li).performClick();
        // The reward list opens from the intent that the title's right button started.
        Intent i = shadowOf(a).getNextStartedActivity();
        OnlyFragmentActivity list = Robolectric.buildActivity(OnlyFragmentActivity.class, i).setup().get();
        // The wait passes only once the first fragment holds both claimed rewards.
        waitUntil("rewards", () -> !list.getSupportFragmentManager().getFragments().isEmpty()
                && ((RewardListFragment) list.getSupportFragmentManager().getFragments().get(0)).getData().size() == 2);
        RewardListFragment f = (RewardListFragment) list.getSupportFragmentManager().getFragments().get(0);
        assertEquals("100积分", f.getData().get(0).getPrizeName());
    }
}
