/*
 * Drives MainActivity under Robolectric through its home, mall, community and Me tabs, checking
 * the texts each tab shows and which screen a tap starts. Each test builds the activity with
 * start(), waits for the expected content with waitUntil, taps a label or a view, then reads the
 * next started Intent through startedClass(). tab() finds a tab's own view by fragment type, and
 * the pager's current index tells which tab is showing. Tests that need an account call login
 * before start(), or between two taps on the Me tab.
 */
package com.valvira.yimei.start;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.valvira.yimei.R;
import com.valvira.yimei.RobolectricTestBase;
import com.valvira.yimei.ui.base.MainActivity;
import com.valvira.yimei.ui.base.MallsFragment;
import com.valvira.yimei.ui.base.MeFragment;
import com.valvira.yimei.ui.home.mt.MtHairdressingActivity;
import com.valvira.yimei.ui.mall.MallProjectActivity;
import com.valvira.yimei.ui.me.FansActivity;
import com.valvira.yimei.ui.me.MyFollowsListActivity;
import com.valvira.yimei.ui.me.OrderActivity;
import com.valvira.yimei.ui.me.PersonalInterfaceActivity;
import com.valvira.yimei.ui.me.SettingActivity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity and its four tabs, against the server stand-in's seed data. */
public class MainTabsTest extends RobolectricTestBase {

    /**
     * Set anew by start(), which every test calls; root is the decor view, so text searches cover
     * the tab bar and all tabs at once.
     */
    private MainActivity main;
    private View root;

    private void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        root = main.getWindow().getDecorView();
    }

    /**
     * Only fragments already added to the support fragment manager are searched, and the first one
     * of the given type wins; a tab not yet created fails the test with an AssertionError instead
     * of returning null.
     */
    private View tab(Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no tab " + type);
    }

    /**
     * Waits first because a tap may start its screen only after something loads;
     * getNextStartedActivity then removes that intent, unlike peekNextStartedActivity, so the
     * following call sees only a later start.
     */
    private String startedClass() {
        waitUntil("a screen started", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    // H1: the home tab shows the icons and category tabs the server sends; an icon routes through ActionAnalyzeUtil
    @Test
    public void homeTabShowsServerDataAndRoutesIcons() {
        start();
        waitUntil("home icons", () -> texts(root).contains("美发美业|美容方案"));
        assertTrue(texts(root).contains("整形美容|皮肤美容|微整形"));
        assertNull("a guest's start asks nothing that needs a login", ShadowToast.getTextOfLatestToast());
        clickText(root, "美发美业");
        assertEquals(MtHairdressingActivity.class.getName(), startedClass());
    }

    // H2: the mall tab shows the first-level categories; one opens its projects
    @Test
    public void mallTabOpensACategory() {
        start();
        clickText(root, "商城");
        ViewPager pager = main.findViewById(R.id.main_view_pager);
        // Index 1 is the mall tab; tapping the tab label is expected to move the pager there
        // before this line runs.
        assertEquals(1, pager.getCurrentItem());
        View mall = tab(MallsFragment.class);
        waitUntil("mall categories", () -> texts(mall).contains("整形美容|皮肤美容|微整形"));
        clickText(mall, "皮肤美容");
        assertEquals(MallProjectActivity.class.getName(), startedClass());
    }

    // H8: the community tab opens on 推荐 and switches to its static pages
    @Test
    public void communityTabShowsItsPages() {
        start();
        clickText(root, "社区");
        waitUntil("community tabs", () -> texts(root).contains("关注|推荐|问答"));
        clickText(root, "问答");
        waitUntil("the Q&A page", () -> texts(root).contains("问答|"));
    }

    // M1: a logged-out user on the Me tab is sent back to the home tab; logged in, the tab shows the account
    @Test
    public void meTabFollowsTheLogin() {
        start();
        ViewPager pager = main.findViewById(R.id.main_view_pager);
        clickText(root, "我的");
        // As a guest the Me tab is left again, so this wait passes only once the pager is back on
        // index 0.
        waitUntil("back on home", () -> pager.getCurrentItem() == 0);

        login(1);
        clickText(root, "我的");
        waitUntil("the account's name", () -> texts(root).contains("小美"));
        // Index 3 is the Me tab; once logged in, the pager is expected to stay there.
        assertEquals(3, pager.getCurrentItem());
        assertTrue(texts(root).contains("我的订单"));
        // 为你推荐 查看全部: all goods, category 0
        clickText(tab(MeFragment.class), "查看全部");
        waitUntil("a screen started", () -> shadowOf(main).peekNextStartedActivity() != null);
        // The started intent is handed to a freshly built MallProjectActivity so that its own
        // loading runs; the all-goods list (category 0) is expected to include 玻尿酸填充.
        View all = Robolectric.buildActivity(MallProjectActivity.class, shadowOf(main).getNextStartedActivity()).setup().get().getWindow().getDecorView();
        waitUntil("all goods", () -> texts(all).contains("玻尿酸填充"));
    }

    // Entry points of M2, M5, M6, O6 and the settings: the Me tab's own head, settings, follow and fan counts and order shortcuts open their screens
    @Test
    public void meTabButtonsOpenTheirScreens() {
        // Logging in before start() lets the Me tab open on the account instead of returning to
        // the home tab.
        login(1);
        start();
        clickText(root, "我的");
        View me = tab(MeFragment.class);
        waitUntil("the account's name", () -> texts(me).contains("小美"));
        // Each pair is a view id and the activity its click must start; startedClass() removes
        // each intent, so every pair is checked against its own start only.
        Object[][] taps = {{R.id.frame_head, PersonalInterfaceActivity.class}, {R.id.header_no_title_setting_icon, SettingActivity.class},
                {R.id.me_tv_follow, MyFollowsListActivity.class}, {R.id.me_tv_Fans, FansActivity.class}};
        for (Object[] tap : taps) {
            me.findViewById((Integer) tap[0]).performClick();
            assertEquals(((Class<?>) tap[1]).getName(), startedClass());
        }
        int[] orders = {R.id.me_li_All_Order, R.id.me_li_notPay_Order, R.id.me_li_notUse_Order, R.id.me_li_notEvaluate_Order,
                R.id.me_li_notWriteDiary_Order, R.id.me_li_notRefund_Order};
        // The i-th shortcut must send i as the OrderActivity int extra, so the id order above is
        // the order of the order-list pages, 0 for all orders up to 5; -1 would mean the extra is
        // missing.
        for (int i = 0; i < orders.length; i++) {
            me.findViewById(orders[i]).performClick();
            waitUntil("the order list", () -> shadowOf(main).peekNextStartedActivity() != null);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(i, next.getIntExtra("OrderActivity", -1));
        }
    }

    // M11: an agent shares the shop card, a QR picture, from the Me tab
    @Test
    public void agentSharesTheShopCard() {
        // Account 2 is the one whose Me tab is expected to show the agent's grid with 分享店铺.
        login(2);
        start();
        clickText(root, "我的");
        View me = tab(MeFragment.class);
        waitUntil("the agent's grid", () -> texts(me).contains("分享店铺"));
        clickText(me, "分享店铺");
        // The share sheet is taken as the latest dialog; waiting until it holds 微信 keeps the click
        // from landing before the sheet is filled.
        waitUntil("the share sheet", () -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("微信"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信");
        waitUntil("the share", () -> ShareAction.getLastShare() != null);
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.getLastShare().getPlatform());
        // A bitmap wider than zero shows that the shared image was actually drawn.
        assertTrue(((UMImage) ShareAction.getLastShare().getMedia()).getBitmap().getWidth() > 0);
    }
}
