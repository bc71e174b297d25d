/*
 * Runs the Me page jobs M2-M21 under Robolectric, logged in as customer 1: other users' pages and
 * follows, profile edits, favourites and footprints, contacts, invites, tasks, wallet and
 * withdrawals, bank cards, feedback and coupons. Small static helpers open screens with extras,
 * read and set TextViews by id, click the title bar's right action, lay out RecyclerViews to reach
 * their rows, and look up records in StubServer's tables. Each test acts on a screen, waits with
 * waitUntil for the reply to show on screen or in the store, then asserts on the stored record.
 * Several tests add store rows first to set the data the screen loads.
 */
package com.valvira.yimei.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valvira.yimei.R;
import com.valvira.yimei.ui.base.MainActivity;
import com.valvira.yimei.RobolectricTestBase;
import com.valvira.yimei.app.App;
import com.valvira.yimei.stubserver.Store;
import com.valvira.yimei.stubserver.StubServer;
import com.valvira.yimei.ui.me.*;
import com.valvira.yimei.ui.me.bean.CardTicketBean;
import com.valvira.yimei.ui.me.bean.CustomerTelBean;
import com.valvira.yimei.view.widget.TitleNavigatorBar;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of the Me page (M2-M21), against the server stand-in. */
public class MeJobsTest extends RobolectricTestBase {

    @Before
    public void logIn() {
        // Every test starts logged in as customer 1.
        login(1);
    }

    /** Starts cls with extras given as key, value pairs. */
    static <T extends Activity> T open(Class<T> cls, Object... extras) {
        // Extras come as key, value pairs: keys are cast to String and values to Serializable, so
        // an odd count or a non-Serializable value throws. Example: open(X.class, "a", true)
        // stores true under "a".
        Intent i = new Intent(App.getInstance(), cls);
        for (int k = 0; k < extras.length; k += 2) i.putExtra((String) extras[k], (Serializable) extras[k + 1]);
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /** Builds the activity that from started, with its intent. */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, with no key events.
     */
    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /**
     * Triggers the title bar's right-hand action, which these screens use to save or go on.
     */
    static void clickRight(Activity a) {
        ((TitleNavigatorBar) a.findViewById(R.id.title_navigator_bar)).performClickRight();
    }

    static RecyclerView rv(Activity a, int id) {
        return (RecyclerView) a.findViewById(id);
    }

    /** Lays the list out and returns its row at position. */
    static View row(RecyclerView rv, int position) {
        // The list is measured at 720 wide and up to 4000 high, then laid out, so the adapter
        // binds its rows; findViewHolderForAdapterPosition finds only rows that are laid out, so a
        // position beyond them returns null and reading itemView throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 720, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String rowText(RecyclerView rv, int position, int id) {
        return ((TextView) row(rv, position).findViewById(id)).getText().toString();
    }

    static int count(RecyclerView rv) {
        // A missing list, or one without an adapter yet, counts as 0 rows, so waits can poll it
        // before the screen has loaded.
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    static boolean alertShown() {
        Dialog d = ShadowDialog.getLatestDialog();
        // True only when the latest dialog is showing and has the positive button; other dialogs
        // give false.
        return d != null && d.isShowing() && d.findViewById(R.id.view_alert_btn_pos) != null;
    }

    static void confirmAlert() {
        // Throws if no dialog has been shown or if it lacks the positive button, so it is called
        // after the alert is known to be up.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_alert_btn_pos).performClick();
    }

    static View byText(View v, String text) {
        // Depth-first search for the first view whose text equals the given text exactly, or null
        // when none matches.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = byText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static JsonObject customer(int id) {
        return Store.find(StubServer.store().list("accounts", "customers"), "customerId", id);
    }

    static JsonArray me(String table) {
        return StubServer.store().list("me", table);
    }

    static JsonObject wallet() {
        // Customer 1's wallet record from the me wallets table.
        return Store.find(me("wallets"), "customerId", 1);
    }

    /** The app from its start, with the Me tab's button of that name tapped. */
    static MainActivity fromMe(String button) {
        // The Me tab's content arrives after the click, so the named button is waited for before
        // it is clicked; callers take the started screen with next().
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickText(main.getWindow().getDecorView(), "我的");
        waitUntil("the Me tab", () -> texts(main.getWindow().getDecorView()).contains(button));
        clickText(main.getWindow().getDecorView(), button);
        return main;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String smsCode() {
        // Polls until the server has recorded a code for customer 1's number, so the code request
        // must already have been made; the code is read again once found.
        waitUntil("sms code", () -> StubServer.lastSmsCode("13800000001") != null);
        return StubServer.lastSmsCode("13800000001");
    }

    static boolean follows(int who, int whom) {
        // A follow exists when any follows row has both customerId who and followId whom.
        return !Store.filter(StubServer.store().list("accounts", "follows"),
                f -> Store.eq(f, "customerId", who) && Store.eq(f, "followId", whom)).isEmpty();
    }

    @Test // M2: another user's page (an agent: shop tab, info tab), follow
    public void otherUsersPageAndFollow() {
        // User 2's page, with the id passed as a String extra.
        PersonalInterfaceActivity a = open(PersonalInterfaceActivity.class, "PersonalInterfaceActivity", "2");
        waitUntil("profile", () -> "美美顾问".equals(text(a, R.id.personal_tv_nick_name)));
        assertEquals("医美顾问", text(a, R.id.personal_tv_profiles_other));
        // The shop tab's list must reach 2 rows before the pager moves to the info tab.
        waitUntil("shop goods", () -> count(rv(a, R.id.shop_recyclerView)) == 2);
        ((ViewPager) a.findViewById(R.id.personal_content_view_pager)).setCurrentItem(1);
        // The info tab's view exists only once its fragment is made, so the wait checks for the
        // view before reading it.
        waitUntil("info tab", () -> a.findViewById(R.id.information_fragment_tv_introduction) != null
                && "医美顾问".equals(text(a, R.id.information_fragment_tv_introduction)));
        click(a, R.id.personal_action_go_follow);
        // Following changes the button text and the fans label, and the store gains a follow from
        // 1 to 2.
        waitUntil("followed", () -> "已关注".equals(text(a, R.id.personal_action_go_follow_tv)));
        assertEquals("粉丝  1", text(a, R.id.personal_tv_Fans));
        assertEquals(true, follows(1, 2));
    }

    @Test // M3: from my page, edit nickname, gender and region, and see them back
    public void editProfile() {
        PersonalInterfaceActivity mine = open(PersonalInterfaceActivity.class, "PersonalInterfaceActivity", "1");
        waitUntil("my page", () -> "小美".equals(text(mine, R.id.personal_tv_nick_name)));
        click(mine, R.id.personal_title_right);
        ModifyInformationActivity a = next(mine, ModifyInformationActivity.class);
        waitUntil("profile", () -> "小美".equals(text(a, R.id.information_tv_nickname)));
        click(a, R.id.information_li_nickname);
        ModifyNicknameActivity n = next(a, ModifyNicknameActivity.class);
        type(n, R.id.modify_edit_nickname, "美美");
        clickRight(n);
        // Each edit is checked in the store before the next one starts.
        waitUntil("nickname saved", () -> "美美".equals(Store.str(customer(1), "customerNickName")));
        click(a, R.id.information_li_Gender);
        ModifyGenderActivity g = next(a, ModifyGenderActivity.class);
        click(g, R.id.modify_gender_li_boy);
        clickRight(g);
        waitUntil("gender saved", () -> Store.num(customer(1), "sex") == 1);
        click(a, R.id.information_li_region);
        waitUntil("region picker", () -> ShadowDialog.getLatestDialog() != null
                && byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "城市选择") != null);
        // The picker's views are reached by position: the content's first child holds the pickers,
        // and the first child of its third child is the NumberPicker that is set to 2.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) ((ViewGroup) picker.getChildAt(2)).getChildAt(0)).setValue(2); // 北京市
        // The picker's confirm button is found by its text.
        byText(picker, "确定").performClick();
        waitUntil("region saved", () -> "北京市".equals(Store.str(customer(1), "provinceName")));
        // A fresh screen loads the profile again, so these waits show the server returns the
        // edited values; the region shows two names joined by a space.
        ModifyInformationActivity back = open(ModifyInformationActivity.class);
        waitUntil("shown back", () -> "美美".equals(text(back, R.id.information_tv_nickname))
                && "男".equals(text(back, R.id.information_tv_Gender)) && "北京市 北京市".equals(text(back, R.id.information_tv_region)));
    }

    @Test // M5: my follows, unfollow, follow back
    public void followsListUnfollow() {
        // A follow from 1 to 2 is stored before the list opens, so the list has one row.
        StubServer.store().list("accounts", "follows").add(new JsonParser().parse("{customerId:1,followId:2}"));
        RecyclerView rv = rv(open(MyFollowsListActivity.class), R.id.follow_fan_rv);
        waitUntil("follows", () -> count(rv) == 1);
        row(rv, 0).findViewById(R.id.item_follow_fan_btn_follow).performClick();
        // The unfollow goes through the bottom sheet's cancel entry.
        ShadowDialog.getLatestDialog().findViewById(R.id.bottom_sheet_cancel_subscriber).performClick();
        // row() is called anew inside the wait, so the row is laid out again each time; after the
        // unfollow, the row shows its other button.
        waitUntil("unfollowed", () -> row(rv, 0).findViewById(R.id.item_follow_fan_btn_unfollow).getVisibility() == View.VISIBLE);
        assertEquals(false, follows(1, 2));
        row(rv, 0).findViewById(R.id.item_follow_fan_btn_unfollow).performClick();
        waitUntil("followed back", () -> follows(1, 2));
    }

    @Test // M6: my fans, follow one back
    public void fansList() {
        RecyclerView rv = rv(open(FansActivity.class), R.id.follow_fan_rv);
        waitUntil("fans", () -> count(rv) == 1);
        assertEquals("李小丽", rowText(rv, 0, R.id.item_follow_fan_title_tv));
        // Clicking the row's item_follow_fan_btn_unfollow view follows user 3 back, as the store
        // check shows.
        row(rv, 0).findViewById(R.id.item_follow_fan_btn_unfollow).performClick();
        waitUntil("followed back", () -> follows(1, 3));
    }

    @Test // M7: favourites (delete one) and footprints
    public void favouritesAndFootprints() {
        // The boolean extra chooses favourites (true) or footprints (false) on the same screen.
        RecyclerView rv = rv(open(CollectionActivity.class, "CollectionActivity", true), R.id.mRecyclerView);
        waitUntil("favourites", () -> count(rv) == 2);
        // A long press on the first row opens the delete alert.
        row(rv, 0).performLongClick();
        confirmAlert();
        waitUntil("deleted", () -> count(rv) == 1 && me("collects").size() == 1);
        // The favourite left is goods 1, so the row deleted was another goods.
        assertEquals(1, Store.num(me("collects").get(0).getAsJsonObject(), "goodsId"));
        assertEquals("王丽医生  悦美医疗美容(文三店)", rowText(rv, 0, R.id.item_recommend_item_owner_tv));
        RecyclerView foot = rv(open(CollectionActivity.class, "CollectionActivity", false), R.id.mRecyclerView);
        waitUntil("footprints", () -> count(foot) == 1);
        assertEquals("2024-05-03", rowText(foot, 0, R.id.item_recommend_item_tv_day));
    }

    @Test // M7: a page of favourites that failed is asked for again by the next load-more
    public void favouritesLoadMoreAfterFailure() {
        // Twenty copies of the first favourite with cgIds 100 to 119, added to the two stored,
        // make 22: more than the first page of 20.
        for (int i = 0; i < 20; i++) {
            JsonObject c = me("collects").get(0).getAsJsonObject().deepCopy();
            c.addProperty("cgId", 100 + i);
            me("collects").add(c);
        }
        CollectionActivity a = next(fromMe("收藏"), CollectionActivity.class);
        RecyclerView rv = rv(a, R.id.mRecyclerView);
        waitUntil("first page", () -> count(rv) == 20);
        BGARefreshLayout refresh = a.findViewById(R.id.mRefreshLayout);
        // goods the app can't read fail the second page; readable again, it is asked for once more
        JsonArray goods = StubServer.store().list("goods", "goods");
        for (JsonElement g : goods) g.getAsJsonObject().addProperty("sellNum", "?");
        refresh.beginLoadingMore();
        // The failure shows as a toast with load-more stopped.
        waitUntil("failed", () -> toast() != null && !refresh.isLoadingMore());
        // With sellNum back to 0 the records read again; the second load-more must ask for the
        // same page, giving 20 + 2 = 22 rows.
        for (JsonElement g : goods) g.getAsJsonObject().addProperty("sellNum", 0);
        refresh.beginLoadingMore();
        waitUntil("all 22", () -> count(rv) == 22);
    }

    @Test // M8: the phone book is uploaded, members are marked and open their page
    public void contacts() {
        // Two entries: one whose number belongs to customer 2 and one not registered.
        ContactsProvider.setUp("美美顾问", "13800000002", "王阿姨", "13900000009");
        ContactActivity a = open(ContactActivity.class);
        ListView list = (ListView) a.findViewById(R.id.contact_list);
        waitUntil("contacts", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // The test does not rely on the adapter's order, so the member's position is found by its
        // number and the other row is 1 - member.
        int member = "13800000002".equals(((CustomerTelBean) list.getAdapter().getItem(0)).getTel()) ? 0 : 1;
        assertEquals(1, ((CustomerTelBean) list.getAdapter().getItem(member)).getIsRegister());
        assertEquals(0, ((CustomerTelBean) list.getAdapter().getItem(1 - member)).getIsRegister());
        list.performItemClick(null, member, member);
        // Tapping the member starts its page with id "2"; the intent is read from the shadow, not
        // opened.
        assertEquals("2", shadowOf(a).getNextStartedActivity().getStringExtra("PersonalInterfaceActivity"));
    }

    @Test // M9, M10: invite page (code, ranking) and the invited list
    public void invites() {
        InviteFriendActivity a = open(InviteFriendActivity.class);
        // The invite code is shown in groups of four, each followed by a space.
        assertEquals("YM00 0001 ", text(a, R.id.invite_friend_code_tv));
        waitUntil("ranking", () -> count(rv(a, R.id.invite_friend_top_list)) == 1);
        assertEquals("小美", rowText(rv(a, R.id.invite_friend_top_list), 0, R.id.item_invite_name));
        click(a, R.id.invite_friend_shared_friend);
        RecyclerView rv = rv(next(a, InviteListActivity.class), R.id.fragment_project_list_rv);
        waitUntil("invited", () -> count(rv) == 1);
        assertEquals("李小丽", rowText(rv, 0, R.id.item_invite_name));
    }

    @Test // M12, M13: task centre, sign in, points history by day
    public void taskCentreSignIn() {
        TaskCenterActivity a = open(TaskCenterActivity.class);
        // Three tasks must load before signing in.
        waitUntil("tasks", () -> count(rv(a, R.id.task_center_recycler)) == 3);
        click(a, R.id.task_center_li_sign_in);
        waitUntil("signed", () -> "已连续签到1天".equals(text(a, R.id.task_center_tv_sign_number)));
        // Signing in updates the points and the progress along with the streak label.
        assertEquals("105", text(a, R.id.task_center_tv_integral));
        assertEquals("1/3", text(a, R.id.task_center_tv_progress));
        click(a, R.id.task_center_point_layout);
        RecyclerView days = rv(next(a, PointDetailActivity.class), R.id.point_detail_mission_rv);
        waitUntil("points by day", () -> count(days) == 2);
    }

    @Test // M14: wallet balances, this month's income and withdrawals, a withdrawal's detail (made at noon)
    public void walletBalancesAndRecords() {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // The income's createDate is set to now, so it falls in the month the wallet lists.
        me("incomes").get(0).getAsJsonObject().addProperty("createDate", now);
        // The first ten characters of now are the yyyy-MM-dd part, so the withdrawal is dated
        // today at 12:30 and the detail must show that date with 12:30 and no seconds.
        String noon = now.substring(0, 10) + " 12:30:00";
        me("withdrawals").add(new JsonParser().parse("{cashNo:TX1,customerId:1,approveCashMoney:50,accountMoney:250,createDate:'" + noon + "'}"));
        WalletActivity a = next(fromMe("钱包"), WalletActivity.class);
        // The total balance must show 300.0, while 200.0 can be withdrawn.
        waitUntil("balances", () -> "¥300.0".equals(text(a, R.id.wallet_account_money)));
        assertEquals("可提现金额：¥200.0", text(a, R.id.wallet_cash_money));
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.wallet_viewpager)).getAdapter();
        // The income and withdrawal lists sit in the first and second pages of the wallet pager.
        RecyclerView income = (RecyclerView) pages.getItem(0).getView().findViewById(R.id.fragment_project_list_rv);
        RecyclerView cash = (RecyclerView) pages.getItem(1).getView().findViewById(R.id.fragment_project_list_rv);
        waitUntil("records", () -> count(income) == 1 && count(cash) == 1);
        assertEquals("产品：光子嫩肤", rowText(income, 0, R.id.item_wallet_bill_project_name));
        row(cash, 0).performClick();
        WithdrawDetailActivity d = next(a, WithdrawDetailActivity.class);
        assertEquals("TX1", text(d, R.id.withdraw_detail_no));
        assertEquals(now.substring(0, 10) + " 12:30", text(d, R.id.withdraw_detail_date));
    }

    @Test // M17, M15: set the withdrawal password, then withdraw with it
    public void setPasswordAndWithdraw() {
        // A bank card record for customer 1 is stored before the wallet opens.
        me("bankCards").add(new JsonParser().parse("{caiId:1,customerId:1,bankAccountNo:'6222020000001234'}"));
        WalletActivity wallet = next(fromMe("钱包"), WalletActivity.class);
        waitUntil("balances", () -> "¥300.0".equals(text(wallet, R.id.wallet_account_money)));
        click(wallet, R.id.wallet_do_withdraw);
        // With no withdrawal password yet, the withdraw button shows an alert whose confirm opens
        // the password screen.
        waitUntil("no password yet", MeJobsTest::alertShown);
        confirmAlert();
        SetWithdrawPwdActivity p = next(wallet, SetWithdrawPwdActivity.class);
        // The code request must come before smsCode(), which waits for the server to record a
        // code.
        click(p, R.id.set_withdraw_pwd_get_code);
        type(p, R.id.set_withdraw_pwd_input_code, smsCode());
        type(p, R.id.set_withdraw_pwd_input_pwd, "246810");
        type(p, R.id.set_withdraw_pwd_re_input_pwd, "246810");
        click(p, R.id.set_withdraw_pwd_btn_commit);
        waitUntil("password set", () -> "246810".equals(Store.str(wallet(), "payPwd")));

        // Once the password is set, the password screen starts the withdraw screen.
        WithdrawActivity w = next(p, WithdrawActivity.class);
        click(w, R.id.withdraw_get_code);
        waitToast("已获取验证码，请注意查收");
        // A second code is requested; smsCode reads the latest one recorded.
        type(w, R.id.withdraw_input_code, smsCode());
        type(w, R.id.withdraw_input_money, "50");
        type(w, R.id.withdraw_input_password, "246810");
        click(w, R.id.withdraw_btn_commit);
        waitUntil("withdrawn", () -> me("withdrawals").size() == 1);
        // Withdrawing 50 from 200 leaves cashMoney at 150.0; the withdrawal row records
        // accountMoney 250.0, which is 300 - 50.
        assertEquals(150.0, Store.dbl(wallet(), "cashMoney"), 0.001);
        assertEquals(250.0, Store.dbl(me("withdrawals").get(0).getAsJsonObject(), "accountMoney"), 0.001);
    }

    @Test // M15 rules: an amount above the balance is refused by the screen, an empty one by the server
    public void withdrawRefused() {
        // The withdrawable amount, 200, comes in as an extra; 500 is over it, so the screen
        // refuses it.
        WithdrawActivity w = open(WithdrawActivity.class, "EXTRA_CASH_MONEY", 200d);
        type(w, R.id.withdraw_input_money, "500");
        click(w, R.id.withdraw_btn_commit);
        waitUntil("refused by the screen", () -> "您申请提现的金额已超过可提金额".equals(toast()));
        // An empty amount gets past the screen and is refused by the server instead; cashMoney
        // stays 200.0 after both tries.
        type(w, R.id.withdraw_input_money, "");
        click(w, R.id.withdraw_btn_commit);
        waitUntil("refused by the server", () -> "提现金额必须大于0".equals(toast()));
        assertEquals(200.0, Store.dbl(wallet(), "cashMoney"), 0.001);
    }

    @Test // M16: bank cards: none yet, add one, list it, delete it
    public void bankCards() {
        WalletActivity wallet = next(fromMe("钱包"), WalletActivity.class);
        clickText(wallet.getWindow().getDecorView(), "账号信息");
        MyWalletInfoActivity info = next(wallet, MyWalletInfoActivity.class);
        click(info, R.id.item_my_wallet_info_bank_list_label);
        MyBankCardActivity list = next(info, MyBankCardActivity.class);
        // With no card, the list shows an alert whose confirm opens the add screen.
        waitUntil("no card", MeJobsTest::alertShown);
        confirmAlert();
        AddBankCardActivity add = next(list, AddBankCardActivity.class);
        click(add, R.id.add_bank_get_code_tv);
        type(add, R.id.add_bank_code_edt, smsCode());
        type(add, R.id.add_bank_owner_name_edt, "小美");
        type(add, R.id.add_bank_id_card_edt, "330106199506180000");
        type(add, R.id.add_bank_card_no_edt, "6222020000001234");
        click(add, R.id.add_bank_commit_btn);
        waitUntil("added", () -> me("bankCards").size() == 1);
        // openBank is not typed on the screen, yet the stored card holds it.
        assertEquals("中国工商银行", Store.str(me("bankCards").get(0).getAsJsonObject(), "openBank"));
        MyBankCardActivity cards = open(MyBankCardActivity.class);
        RecyclerView rv = rv(cards, R.id.my_bank_card_rv);
        waitUntil("card listed", () -> count(rv) == 1);
        // The list shows the last four digits of the typed number.
        assertEquals("1234", rowText(rv, 0, R.id.bank_card_last_number));
        // a delete cancelled keeps the card and the screen
        row(rv, 0).findViewById(R.id.slide_delete_label).performClick();
        // The negative button cancels the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_alert_btn_neg).performClick();
        assertFalse(cards.isFinishing());
        row(rv, 0).findViewById(R.id.slide_delete_label).performClick();
        confirmAlert();
        waitUntil("deleted", () -> me("bankCards").size() == 0);
    }

    @Test // the invite page's script opens the share sheet from the WebView's own thread
    public void invitePageShareSheet() throws Exception {
        login(1);
        ShareFriendWebActivity a = open(ShareFriendWebActivity.class, "url", BASE_URL + "invite.html", "title", "邀请好友");
        // The script's bridge object is taken from the WebView shadow under the name share; its
        // showShare method is found by reflection, and setAccessible lets it be called whatever
        // its class's access.
        Object bridge = shadowOf((WebView) a.findViewById(R.id.webview)).getJavascriptInterface("share");
        Method showShare = bridge.getClass().getMethod("showShare");
        showShare.setAccessible(true);
        // The method is called from a new thread, joined before the wait, as a page script would
        // call it off the main thread; the sheet must still appear with its expected entry.
        Thread script = new Thread(() -> {
            try {
                showShare.invoke(bridge);
            } catch (ReflectiveOperationException e) {
                // Reflection failures are rethrown unchecked so the lambda compiles; such an
                // exception ends only that thread, and the wait below would then time out.
                throw new RuntimeException(e);
            }
        });
        script.start();
        script.join();
        waitUntil("share sheet", () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("朋友圈"));
    }

    @Test // M18: send feedback (a too short text is refused first)
    public void feedback() {
        FeedbackActivity a = open(FeedbackActivity.class);
        type(a, R.id.feedback_edit_content, "太短了");
        click(a, R.id.feedback_btn_submit);
        // Text shorter than ten characters is refused with a toast before any request.
        waitUntil("too short", () -> "请填写不低于10个字的反馈描述".equals(toast()));
        type(a, R.id.feedback_edit_content, "希望增加更多的体验项目和优惠");
        click(a, R.id.feedback_btn_submit);
        waitUntil("sent", a::isFinishing);
        // Exactly one advice is stored, and the feedback screen must have started the success
        // screen.
        assertEquals(1, me("advices").size());
        next(a, FeedbackSuccessActivity.class);
    }

    @Test // M19: coupons by type with their counts
    public void cardTickets() {
        CardTicketActivity a = open(CardTicketActivity.class);
        View root = a.getWindow().getDecorView();
        // The tab labels carry each type's count in brackets; after they show, the first list must
        // hold 2 rows.
        waitUntil("counts", () -> byText(root, "预约金券(1)") != null);
        assertNotNull(byText(root, "尾款券(1)"));
        assertNotNull(byText(root, "体验券(1)"));
        waitUntil("appointment coupons", () -> count(rv(a, R.id.order_recyclerView)) == 2);
    }

    @Test // M20: redeem an experience code; one the server does not hold is refused
    public void redeemExperienceCode() {
        CardTicketActivity tickets = next(fromMe("汇美福利"), CardTicketActivity.class);
        View root = tickets.getWindow().getDecorView();
        waitUntil("tabs", () -> byText(root, "体验券(1)") != null);
        // The experience tab is selected before the right action opens the code input.
        clickText(root, "体验券(1)");
        clickRight(tickets);
        CardTicketInputActivity a = next(tickets, CardTicketInputActivity.class);
        type(a, R.id.card_ticket_input_edit_et, "NOSUCHCODE");
        clickRight(a);
        // An unknown code is refused with the server's message; a new input screen is then opened
        // for the valid code.
        waitUntil("refused", () -> "兑换码不存在".equals(toast()));
        clickRight(tickets);
        CardTicketInputActivity b = next(tickets, CardTicketInputActivity.class);
        type(b, R.id.card_ticket_input_edit_et, "TY20240001");
        clickRight(b);
        waitUntil("redeemed", () -> "兑换成功".equals(toast()));
        // The valid code adds a record, making two in rewardGoods.
        assertEquals(2, me("rewardGoods").size());
    }

    @Test // M21: an experience ticket's detail, apply for an appointment
    public void ticketDetailApply() {
        // Only rgcId is set on the bean; the screen loads the rest by that id, as the wait for the
        // goods name shows.
        CardTicketBean.CardExperience t = new Gson().fromJson("{rgcId:1}", CardTicketBean.CardExperience.class);
        CardTicketDetailActivity a = open(CardTicketDetailActivity.class, "EXTRA_CARD_TICKET_DATA", t);
        waitUntil("detail", () -> "小气泡清洁体验".equals(text(a, R.id.card_ticket_detail_goods_name)));
        clickRight(a);
        // Applying goes through an alert; after it is confirmed, the hint must start with the
        // submitted text and one ticketCodes row must exist.
        confirmAlert();
        waitUntil("applied", () -> text(a, R.id.card_ticket_detail_hint_view).startsWith("您的申请已提交"));
        assertEquals(1, me("ticketCodes").size());
    }
}
