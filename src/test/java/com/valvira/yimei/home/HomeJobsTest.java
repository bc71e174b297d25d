package com.valvira.yimei.home;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.valvira.yimei.R;
import com.valvira.yimei.stubserver.AccountApi;
import com.valvira.yimei.stubserver.Store;
import com.valvira.yimei.stubserver.StubServer;
import com.valvira.yimei.ui.base.OnlyFragmentActivity;
import com.valvira.yimei.ui.home.AllNotifyListFragment;
import com.valvira.yimei.ui.home.HomeFilterActivity;
import com.valvira.yimei.ui.home.WikiHomeActivity;
import com.valvira.yimei.ui.home.adapter.TabFragmentPageAdapter;
import com.valvira.yimei.ui.mall.MallDetailActivity;
import com.valvira.yimei.view.widget.SignInDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeJobsTest extends HomeTestBase {

    /** Taps the home tab's region button, picks in the city list, and hands the pick back to the home tab. */
    private void pickCity(View home, Consumer<HomeFilterActivity> how) {
        home.findViewById(R.id.linear_region).performClick();
        HomeFilterActivity picker = next(main, HomeFilterActivity.class);
        awaitPicker(picker.getWindow().getDecorView());
        how.accept(picker);
        assertEquals(11, shadowOf(picker).getResultCode());
        shadowOf(main).receiveResult(started, 11, shadowOf(picker).getResultIntent());
    }

    // H3: daily sign-in from the home card; a second sign-in the same day is refused
    @Test
    public void signInOncePerDay() {
        login(1);
        View home = home(null);
        RecyclerView cards = home.findViewById(R.id.fragment_home_card_rv);
        waitUntil("card", () -> cards.getChildCount() > 0);
        cards.getChildAt(0).findViewById(R.id.item_card_img).performClick();
        waitUntil("sign-in dialog", () -> ShadowDialog.getLatestDialog() instanceof SignInDialog);
        String last = Store.str(AccountApi.customer(StubServer.get(), 1), "lastSignTime");
        assertTrue(last.startsWith(LocalDate.now().toString()));

        cards.getChildAt(0).findViewById(R.id.item_card_img).performClick();
        waitUntil("refusal", () -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", Store.str(AccountApi.customer(StubServer.get(), 1), "signCount"));
    }

    // H4: the located city is offered and taken; another city picked from the list, one by name search;
    // the home tab's region and trade belt follow
    @Test
    public void locateAndPickCity() {
        View home = home("杭州市");
        pickCity(home, p -> click(p, "杭州市"));
        waitText(home, "文三路商圈");
        assertEquals("杭州市", ((android.widget.TextView) home.findViewById(R.id.tv_region)).getText().toString());

        pickCity(home, p -> {
            click(p, "江西省");
            click(p, "南昌市");
        });
        waitUntil("南昌's trade belt", () -> texts(home).contains("八一广场商圈") && !texts(home).contains("文三路商圈"));

        pickCity(home, p -> {
            EditText box = p.findViewById(R.id.tv_search);
            waitUntil("match", () -> {
                box.setText("宁波");
                return find(p.findViewById(R.id.home_city_select_list), "宁波市") != null;
            });
            click(p, "宁波市");
        });
        waitUntil("no trade belt in 宁波", () -> home.findViewById(R.id.fragment_home_item_trade_model).getVisibility() == View.GONE);
        assertEquals("330200", com.valvira.yimei.utils.SPUtils.getString("MY_SELECTED_LOCATION_ID", ""));

        // located in a city the saved area list lacks: the home tab still opens
        com.valvira.yimei.utils.SPUtils.putString("MY_SELECTED_LOCATION", "");
        home("上海市");
    }

    // H5: the trade belt of the picked city; "all" opens every institution, narrowed to one trade area
    @Test
    public void tradeBeltInstitutions() {
        View home = home(null);
        pickCity(home, p -> {
            click(p, "江西省");
            click(p, "南昌市");
        });
        waitText(home, "悦美医疗美容(八一店)");
        home.findViewById(R.id.fragment_home_trade_all_list).performClick();
        OnlyFragmentActivity a = next(main, OnlyFragmentActivity.class);
        waitText(a, "悦美医疗美容(文三店)");
        // the page turned: it keeps its title and shows its list once
        OnlyFragmentActivity turned = Robolectric.buildActivity(OnlyFragmentActivity.class, started).setup().recreate().get();
        assertTrue(text(turned).contains("全部机构"));
        assertEquals(1, ((ViewGroup) turned.findViewById(R.id.container_only_fragment_activity)).getChildCount());
        click(a, "商圈");
        awaitPicker(a.findViewById(R.id.mall_filter_layout_container_filter));
        click(a.findViewById(R.id.mall_filter_layout_container_filter), "八一广场商圈");
        waitUntil("八一广场 only", () -> text(a).contains("悦美医疗美容(八一店)") && !text(a).contains("文三店"));
    }

    // H6: the home tab's category tabs list institutions with their goods of that category
    @Test
    public void institutionsOfCategory() {
        View home = home("杭州市");
        ViewPager tabs = home.findViewById(R.id.fragment_content_view_pager);
        waitUntil("category tabs", () -> tabs.getAdapter() != null);
        View plastic = ((TabFragmentPageAdapter) tabs.getAdapter()).getItem(0).getView();   // 整形美容
        waitText(plastic, "华美整形医院(黄龙店)");
        String t = texts(plastic);
        assertTrue(t.contains("全切双眼皮"));
        assertFalse(t.contains("玻尿酸填充") || t.contains("悦美医疗美容(文三店)"));
        click(plastic, "全切双眼皮");
        assertEquals(MallDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // another city picked: the first tab lists that city's institutions
        JsonObject goods = Store.find(StubServer.store().list("goods", "goods"), "goodsId", 4).deepCopy();
        goods.addProperty("goodsId", 900);
        goods.addProperty("institutionId", 15);
        StubServer.store().list("goods", "goods").add(goods);
        pickCity(home, p -> {
            click(p, "江西省");
            click(p, "南昌市");
        });
        waitText(plastic, "华美整形医院(八一店)");
        assertFalse(texts(plastic).contains("华美整形医院(黄龙店)"));
    }

    // H7: the wiki ad opens the wiki: categories, search, an entry
    @Test
    public void wiki() {
        View home = home(null);
        home.findViewById(R.id.home_rt_banner).performClick();
        WikiHomeActivity a = next(main, WikiHomeActivity.class);
        waitText(a, "双眼皮");
        assertTrue(text(a).contains("眼部整形"));
        ((EditText) a.findViewById(R.id.wiki_home_search_edt)).setText("鼻");
        click(a, "隆鼻");
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("url").endsWith("project.html?wikiId=121"));
    }

    // H9: the user's notifications (and those for everyone), newest first; no screen opens this list,
    // so it is shown here as its message-centre pager would show it
    @Test
    public void notifications() {
        login(1);
        AllNotifyListFragment f = new AllNotifyListFragment();
        OnlyFragmentActivity a = host(f, "消息");
        f.setUserVisibleHint(true);
        waitText(a, "微微汇美新版上线啦");
        String t = text(a);
        assertTrue(t.indexOf("您关注的商品降价了") < t.indexOf("微微汇美新版上线啦"));
        assertFalse(t.contains("您的花卡即将到期"));
    }
}
