package com.valvira.yimei.home;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.valvira.yimei.R;
import com.valvira.yimei.ui.home.DoctorDetailActivity;
import com.valvira.yimei.ui.home.SearchHomeActivity;
import com.valvira.yimei.ui.home.adapter.TabFragmentPageAdapter;
import com.valvira.yimei.ui.mall.MallDetailActivity;
import com.valvira.yimei.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends HomeTestBase {

    private SearchHomeActivity a;

    /** Opens the search screen, types the keyword and presses the keyboard's search key. */
    private void search(String keyWord) {
        a = Robolectric.buildActivity(SearchHomeActivity.class).setup().get();
        EditText box = a.findViewById(R.id.tv_search);
        box.setText(keyWord);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("search", () -> true);
    }

    /** The view of result tab i (0 综合, 1 商城, 2 用户, 3 机构, 4 医师). */
    private View page(int i) {
        Fragment detail = a.getSupportFragmentManager().findFragmentByTag("TAG_FILTER_CITY_FRAGMENT");
        ViewPager pager = detail.getView().findViewById(R.id.search_detail_view_pager);
        return ((TabFragmentPageAdapter) pager.getAdapter()).getItem(i).getView();
    }

    private int rows(View page) {
        return ((RecyclerView) page.findViewById(R.id.fragment_project_list_rv)).getAdapter().getItemCount();
    }

    // SR1: the home tab's search bar opens the search: hot words from the server; tapping one searches it
    // and keeps it in the history
    @Test
    public void hotWordsAndHistory() {
        home(null).findViewById(R.id.tv_search).performClick();
        a = next(main, SearchHomeActivity.class);
        waitText(a, "水光针");
        click(a, "水光针");
        waitText(page(1), "水光针");
        assertTrue(SPUtils.getString("EXTRA_HISTORY_SEARCH_DATA_JSON", "").contains("水光针"));
    }

    // SR2: combined results: goods, institutions and doctors that match
    @Test
    public void combined() {
        search("悦美");
        View p = page(0);
        waitText(p, "玻尿酸填充");
        String t = texts(p);
        assertTrue(t.contains("悦美医疗美容(文三店)") && t.contains("王丽医生") && t.contains("周婷医生"));
        assertFalse(t.contains("华美整形医院"));
    }

    // SR3: goods results; a row opens the goods
    @Test
    public void goods() {
        search("水光针");
        View p = page(1);
        waitText(p, "水光针");
        assertFalse(texts(p).contains("玻尿酸填充"));
        click(p, "水光针");
        assertEquals(MallDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    // SR4: users whose nickname matches
    @Test
    public void users() {
        search("美");
        View p = page(2);
        waitText(p, "美美顾问");
        assertTrue(texts(p).contains("小美"));
    }

    // SR5: institutions, 20 a page, the next page on scroll
    @Test
    public void institutionsPaged() {
        search("美");
        View p = page(3);
        waitUntil("first page", () -> rows(p) == 20);
        ((BGARefreshLayout) p.findViewById(R.id.fragment_project_list_rv_refresh_layout)).beginLoadingMore();
        waitUntil("second page", () -> rows(p) == 21);
    }

    // SR6: doctors; a row opens the doctor
    @Test
    public void doctors() {
        search("王丽");
        View p = page(4);
        waitText(p, "王丽医生");
        click(p, "王丽医生");
        assertEquals(DoctorDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    // SR7: filter by city and trade area (institutions), by price range and sort order (goods)
    @Test
    public void filters() {
        search("美");
        View ins = page(3);
        waitText(ins, "悦美医疗美容(文三店)");
        click(ins, "全部城市");
        View panel = ins.findViewById(R.id.mall_filter_layout_container_filter);
        awaitPicker(panel);
        click(panel, "浙江省");
        click(panel, "杭州市");
        waitUntil("杭州 only", () -> !texts(ins).contains("八一店") && texts(ins).contains("悦美医疗美容(文三店)"));
        click(ins, "商圈");
        waitText(panel, "黄龙商圈");
        click(panel, "上城区");
        click(panel, "湖滨商圈");
        waitUntil("湖滨 only", () -> !texts(ins).contains("文三店") && texts(ins).contains("悦美医疗美容(湖滨店)"));

        View goods = page(1);
        waitText(goods, "光子嫩肤");
        click(goods, "筛选");
        ((EditText) goods.findViewById(R.id.mall_detail_filter_min_price_edt)).setText("500");
        ((EditText) goods.findViewById(R.id.mall_detail_filter_max_price_edt)).setText("1000");
        goods.findViewById(R.id.mall_detail_filter_commit_btn).performClick();
        waitUntil("price range", () -> rows(goods) == 2);
        click(goods, "智能排序");
        click(goods, "价格最高");
        waitUntil("sorted", () -> texts(goods).indexOf("水光针") >= 0 && texts(goods).indexOf("水光针") < texts(goods).indexOf("光子嫩肤"));
    }

    // an empty keyword is refused on the phone, nothing is searched
    @Test
    public void emptyKeyword() {
        search("  ");
        assertEquals("搜索内容不能为空哦~", ShadowToast.getTextOfLatestToast());
        assertNull(a.getSupportFragmentManager().findFragmentByTag("TAG_FILTER_CITY_FRAGMENT"));
    }
}
