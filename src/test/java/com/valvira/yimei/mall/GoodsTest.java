/*
 * Exercises the mall's goods screens: category lists, project pages, goods detail with cart,
 * favourite and share, reviews with praise and reply, institution and doctor pages, and a list
 * fragment hosted alone. Most tests open a screen directly with an intent built by intent(), wait
 * with waitText for text loaded from the server, then check the screen's gathered text. The
 * detail() helper instead walks from the main screen through the mall tab, so the user's own path
 * to a goods is covered. Tests that change data log in first and afterwards check the StubServer
 * store's goods and me tables.
 */
package com.valvira.yimei.mall;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;

import com.google.gson.JsonElement;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;
import com.valvira.yimei.R;
import com.valvira.yimei.stubserver.Store;
import com.valvira.yimei.stubserver.StubServer;
import com.valvira.yimei.ui.base.MainActivity;
import com.valvira.yimei.ui.base.OnlyFragmentActivity;
import com.valvira.yimei.ui.home.AllDoctorListActivity;
import com.valvira.yimei.ui.home.AllGoodsListActivity;
import com.valvira.yimei.ui.home.DoctorDetailActivity;
import com.valvira.yimei.ui.home.InstitutionDetailActivity;
import com.valvira.yimei.ui.mall.AllMallProjectGoodsListFragment;
import com.valvira.yimei.ui.mall.CommentDetailActivity;
import com.valvira.yimei.ui.mall.MallCategoryDetailListActivity;
import com.valvira.yimei.ui.mall.MallDetailActivity;
import com.valvira.yimei.ui.mall.MallProjectActivity;
import com.valvira.yimei.ui.mall.SharedGoodsDetailActivity;
import com.valvira.yimei.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodsTest extends MallTestBase {

    /**
     * Builds an explicit intent with one extra: an Integer goes in as an int extra and any other
     * value is cast to String, so a value of another type throws ClassCastException.
     */
    private static Intent intent(Class<?> c, String key, Object value) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        if (value instanceof Integer) i.putExtra(key, (Integer) value);
        else i.putExtra(key, (String) value);
        return i;
    }

    /** Goods 1 from the start: 商城, 微整形, then 玻尿酸填充. */
    private MallDetailActivity detail() {
        // Each step waits for the text it is about to click, because the tab's content and the
        // project list come from the server after the screen is up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickText(main.getWindow().getDecorView(), "商城");
        waitText(main, "微整形");
        clickText(main.getWindow().getDecorView(), "微整形");
        // The mall tab starts the project screen, taken with next(); the goods detail is taken
        // with MallTestBase.openNext, which waits until the project screen has started it.
        MallProjectActivity project = next(main, MallProjectActivity.class);
        waitText(project, "玻尿酸填充");
        click(project, "玻尿酸填充");
        MallDetailActivity a = openNext(project, MallDetailActivity.class);
        // Waiting for the institution name means the detail's server data has arrived before the
        // helper returns.
        waitText(a, "悦美医疗美容(文三店)");
        return a;
    }

    // G1: a category's goods, by institution; the category's second level as tags
    @Test
    public void browseCategory() {
        // Category 3 goes in with its name; the tag text must show, and the assertFalse pins that
        // 水光针 is not listed under this category id.
        Intent i = intent(MallProjectActivity.class, "EXTRA_CATEGORY_NAME", "微整形").putExtra("EXTRA_CATEGORY_ID", 3);
        MallProjectActivity a = open(MallProjectActivity.class, i);
        waitText(a, "玻尿酸填充");
        assertTrue(text(a).contains("注射美容"));
        assertFalse(text(a).contains("水光针"));
    }

    // G2: a project page: wiki header, tabs, the doctors who do it
    @Test
    public void projectPage() {
        // The project id goes in as a String, unlike the int ids elsewhere, so intent() stores it
        // with putExtra(String, String).
        MallCategoryDetailListActivity a = open(MallCategoryDetailListActivity.class,
                intent(MallCategoryDetailListActivity.class, "EXTRA_CATEGORY_PROJECT_ID", "311"));
        waitText(a, "注射玻尿酸填充凹陷");
        waitText(a, "王丽医生");
        // Both tab labels must be on the screen.
        assertTrue(text(a).contains("医生") && text(a).contains("机构"));
    }

    // G3, G4: goods detail, then add to cart (logged in): the server keeps it, the badge counts it
    @Test
    public void detailAndAddToCart() {
        // Adding to the cart is done while logged in, so login comes before the walk to the
        // detail.
        login(1);
        MallDetailActivity a = detail();
        assertTrue(text(a).contains("玻尿酸填充") && text(a).contains("1280.0") && text(a).contains("王丽医生"));
        // The wait on the count saved in SPUtils covers the server round trip before the store and
        // the badge are checked.
        a.findViewById(R.id.view_mall_detail_add_pay).performClick();
        waitUntil(() -> SPUtils.getInt("DATA_SHOPPING_CART_COUNT", 0) == 1);
        // Exactly one cart row on the server, for the one click.
        assertEquals(1, StubServer.store().list("goods", "carts").size());
        assertEquals("1", ((TextView) a.findViewById(R.id.mall_title_shopping_cart_count)).getText().toString());
        // the goods has no picture: the loading ends all the same
        waitUntil("loading ends", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    // G3: a goods' reviews show though none of them carries a label
    @Test
    public void reviewsWithoutLabels() {
        // Every stored review loses its evaluateLabels before the detail loads, so the screen must
        // read reviews without that field; the test needs only the review text to appear.
        for (JsonElement e : StubServer.store().list("goods", "evaluates")) e.getAsJsonObject().remove("evaluateLabels");
        waitText(detail(), "医生很专业，填充后很自然。");
    }

    // G5, G7: "more" popup: favourite, then share to WeChat: the share holds the goods' link
    @Test
    public void favouriteAndShare() {
        login(1);
        MallDetailActivity a = detail();
        a.findViewById(R.id.mall_detail_header_img_more).performClick();
        // The more button opens a popup; the shadow application returns the latest popup, so its
        // favourite entry can be clicked.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.layout_right_top_pop_collection).performClick();
        // The success toast follows the server's reply; after it, the me table must hold a
        // favourite for goods 1.
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(Store.find(StubServer.store().list("me", "collects"), "goodsId", 1));
        a.findViewById(R.id.mall_detail_header_img_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.layout_right_top_pop_share).performClick();
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.view_action_share_grid);
        // Grid position 3 is the share target named in the inline note, passed as both position
        // and id.
        grid.performItemClick(null, 3, 3); // 微信
        // ShareAction.getLastShare gives the media the share built; its link must end with goods
        // id 1, customerId 0 and type 3.
        UMWeb web = (UMWeb) ShareAction.getLastShare().getMedia();
        assertTrue(web.getUrl().endsWith("share.html?goodsId=1&customerId=0&type=3"));
    }

    // G8: the goods card of the share sheet
    @Test
    public void goodsCard() {
        // This test makes no login call of its own.
        MallDetailActivity a = detail();
        a.findViewById(R.id.mall_detail_header_img_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.layout_right_top_pop_share).performClick();
        ((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.view_action_share_grid)).performItemClick(null, 0, 0);
        // Grid position 0 opens the goods card screen, which must show the goods' name and price.
        SharedGoodsDetailActivity card = openNext(a, SharedGoodsDetailActivity.class);
        assertTrue(text(card).contains("玻尿酸填充") && text(card).contains("1280.0"));
    }

    // G9: read a review, praise it, reply to it; an empty reply is refused on the screen
    @Test
    public void reviewPraiseReply() {
        login(1);
        // The review id travels as an int under the extra key CommentDetailActivity.
        CommentDetailActivity a = open(CommentDetailActivity.class, intent(CommentDetailActivity.class, "CommentDetailActivity", 1));
        waitText(a, "医生很专业");
        // Both the review text and a reply already stored with it must load before the test acts.
        waitText(a, "感谢您的认可");
        a.findViewById(R.id.comment_detail_li_praise).performClick();
        // A praise counts once the praises table holds a row for review 1.
        waitUntil(() -> Store.find(StubServer.store().list("goods", "praises"), "orderEvaluateId", 1) != null);
        EditText input = a.findViewById(R.id.input_comment_detail_edit);
        // Sending with the box empty is refused on the screen; the toast is read at once, with no
        // wait.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.comment_detail_li_record).performClick();
        // Replies are counted just before sending, so the check after expects exactly one new
        // reply.
        int replies = StubServer.store().list("goods", "replys").size();
        input.setText("请问恢复期多久？");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitText(a, "请问恢复期多久？");
        assertEquals(replies + 1, StubServer.store().list("goods", "replys").size());
    }

    // G10: an institution's goods by tag
    @Test
    public void institutionGoodsByTag() {
        // Institution 1's goods; its tag button shows a count in brackets.
        AllGoodsListActivity a = open(AllGoodsListActivity.class, intent(AllGoodsListActivity.class, "EXTRA_INSTITUTION_ID", 1));
        waitText(a, "水光针");
        assertTrue(text(a).contains("注射美容 (1)") && text(a).contains("玻尿酸填充"));
        click(a, "注射美容 (1)");
        // After the tag is chosen, the list must drop 水光针 and keep 玻尿酸填充; the checks match each
        // name followed by the '|' that comes after it in text()'s output.
        waitUntil(() -> !text(a).contains("水光针|"));
        assertTrue(text(a).contains("玻尿酸填充|"));
    }

    // G11: a doctor's page with the doctor's goods
    @Test
    public void doctorPage() {
        // Doctor 1's page must show the doctor's name and the doctor's goods.
        DoctorDetailActivity a = open(DoctorDetailActivity.class, intent(DoctorDetailActivity.class, "EXTRA_DOCTOR_ID", 1));
        waitText(a, "王丽医生");
        waitText(a, "玻尿酸填充");
    }

    // G12: the doctors of an institution
    @Test
    public void doctorsOfInstitution() {
        // Institution 6 with a title extra; only its doctors are expected, so a doctor shown on
        // the other pages must be absent.
        AllDoctorListActivity a = open(AllDoctorListActivity.class, intent(AllDoctorListActivity.class, "EXTRA_INSTITUTION_ID", 6).putExtra("title", "医生"));
        waitText(a, "李娜医生");
        assertFalse(text(a).contains("王丽医生"));
    }

    // G13: the old institution page
    @Test
    public void institutionPage() {
        // The institution's name must load on its page.
        InstitutionDetailActivity a = open(InstitutionDetailActivity.class, intent(InstitutionDetailActivity.class, "EXTRA_INSTITUTION_ID", 1));
        waitText(a, "悦美医疗美容(文三店)");
    }

    // G14: goods of a first-level class (no screen opens this list; it is hosted as OnlyFragmentActivity hosts lists)
    @Test
    public void goodsOfAFirstLevelClass() {
        // The fragment is made by hand with the class id as a String under
        // EXTRA_CATEGORY_CLASS_ONE_ID, then hosted by host() with a title.
        AllMallProjectGoodsListFragment f = new AllMallProjectGoodsListFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_CATEGORY_CLASS_ONE_ID", "1");
        f.setArguments(args);
        OnlyFragmentActivity a = host(f, "整形美容");
        // The list fills after the server answers, so the decor view's texts are waited on.
        waitUntil("the class's goods", () -> texts(a.getWindow().getDecorView()).contains("全切双眼皮"));
        assertFalse(texts(a.getWindow().getDecorView()).contains("水光针"));
    }
}
