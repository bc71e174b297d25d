/*
 * Robolectric tests that drive the app's salon and beauty screens against the stub server and
 * check the text each screen shows, the screens it opens, what the stub store keeps and what the
 * share service receives. Most tests reach their screen through a helper: start() builds
 * MainActivity and taps a home icon, shop() and institution() go on from there to a detail screen,
 * and ad() sends an AdBean through ActionAnalyzeUtil from a bare host activity. Tests that need
 * extra data write it into StubServer.store() before the screen loads, and tests about praises
 * read the store back afterwards.
 */
package com.valvira.yimei.mt;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.valvira.yimei.R;
import com.valvira.yimei.RobolectricTestBase;
import com.valvira.yimei.stubserver.Store;
import com.valvira.yimei.stubserver.StubServer;
import com.valvira.yimei.ui.base.MainActivity;
import com.valvira.yimei.ui.base.OnlyFragmentActivity;
import com.valvira.yimei.ui.base.WebViewActivity;
import com.valvira.yimei.ui.home.bean.AdBean;
import com.valvira.yimei.ui.home.mt.MtHairdressingActivity;
import com.valvira.yimei.ui.home.mt.MtInstitutionDetailActivity;
import com.valvira.yimei.ui.home.mt.MtShopDetailActivity;
import com.valvira.yimei.ui.home.mt.MyVideoPlayer;
import com.valvira.yimei.ui.home.mt.StylistDetailActivity;
import com.valvira.yimei.ui.home.mt.VideoActivity;
import com.valvira.yimei.ui.login.UserLoginActivity;
import com.valvira.yimei.utils.ActionAnalyzeUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The very tall screen lets more of each long page lay out at once, so text searches can reach
 * rows further down.
 */
@Config(qualifiers = "w360dp-h8000dp")
public class MtJobsTest extends RobolectricTestBase {

    // MT1: the home icons 美发美业 (relateType 10) and 美容方案 (9) open the salon home and the beauty home
    @Test
    public void salonAndBeautyHomes() {
        MtHairdressingActivity salon = next(start("美发美业"), MtHairdressingActivity.class);
        waitText(salon, "丽都美发沙龙(红谷店)");
        waitText(salon, "美容方案");
        // Each home lists only its own kind of shop, so the beauty institution must not appear on
        // the salon home.
        assertFalse(text(salon).contains("悦美医疗美容"));
        salon.findViewById(R.id.hairdressing_top_banner).performClick();
        next(salon, MtShopDetailActivity.class);

        MtHairdressingActivity beauty = next(start("美容方案"), MtHairdressingActivity.class);
        waitText(beauty, "悦美医疗美容(文三店)");
        waitText(beauty, "微整形");
        assertFalse(text(beauty).contains("丽都美发沙龙"));
    }

    // MT2: an institution of the beauty home (美容方案) opens: hot goods, meals, doctors, reviews; its permit page
    @Test
    public void institutionDetail() {
        MtInstitutionDetailActivity a = institution();
        String t = text(a);
        assertTrue(t.contains("玻尿酸填充") && t.contains("补水嫩肤套餐") && t.contains("王丽医生") && t.contains("医生很专业"));
        a.findViewById(R.id.item_header_institution_detail_medical_licensing).performClick();
        next(a, WebViewActivity.class);
        assertTrue(started.getStringExtra("url").endsWith("permit.html?institutionId=1"));

        // the banner's timer ends with the screen
        Set<Thread> before = timers();
        // A second detail screen is built from the same intent so the test can compare scheduler
        // threads from before and after it starts; the difference must be exactly the banner's one
        // timer.
        ActivityController<MtInstitutionDetailActivity> c = Robolectric.buildActivity(MtInstitutionDetailActivity.class, a.getIntent()).setup();
        waitText(c.get(), "悦美医疗美容(文三店)");
        Set<Thread> timer = timers();
        timer.removeAll(before);
        assertEquals(1, timer.size());
        c.pause().stop().destroy();
        // This takes the only element of the set, which the size check above guarantees, and waits
        // for that thread to end after destroy().
        waitUntil("timer ended", () -> !timer.iterator().next().isAlive());
    }

    // MT3: the salon home's top ad (relateType 13) opens a salon: goods by tab, stylists, reviews
    @Test
    public void shopDetail() {
        MtShopDetailActivity a = shop();
        String t = text(a);
        assertTrue(t.contains("剪发") && t.contains("烫染") && t.contains("精剪造型") && t.contains("陈静发型师"));
        assertTrue(t.contains("快剪不用等"));
        // a goods' struck-through price is its retail price
        assertTrue(t.contains("¥168.0"));
    }

    // MT4: a salon's stylist: profile, price list, reviews
    @Test
    public void stylistDetail() {
        MtShopDetailActivity shop = shop();
        clickText(shop, "陈静发型师");
        StylistDetailActivity a = next(shop, StylistDetailActivity.class);
        waitText(a, "发型师详情");
        String t = text(a);
        assertTrue(t.contains("男士快剪") && t.contains("烫染护理套餐") && t.contains("发型师很耐心"));
        // all reviews of the stylist (by doctorId)
        a.findViewById(R.id.institution_comment_title_layout).performClick();
        waitText(next(a, OnlyFragmentActivity.class), "烫完很自然");
    }

    // MT5: all reviews of a salon, filtered by a label; a review praised
    @Test
    public void reviewsByLabelAndPraise() {
        login(1);
        MtShopDetailActivity shop = shop();
        shop.findViewById(R.id.shop_comment_title_layout).performClick();
        OnlyFragmentActivity list;
        // The screen opens and the label is tapped while this thread holds the StubServer
        // instance's monitor.
        synchronized (StubServer.get()) {
            list = next(shop, OnlyFragmentActivity.class);
            // a label tapped before the first answer came: the two answers don't add up
            clickText(list, "服务热情  2");
        }
        waitText(list, "快剪不用等");
        // The test waits until OkGo has no running calls and then drains the main looper so both
        // answers' callbacks have run before the list is read.
        waitUntil("both answered", () -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The first index equals the last only if the review shows exactly once, so the second
        // answer did not append a duplicate of the first.
        assertEquals(text(list).indexOf("快剪不用等"), text(list).lastIndexOf("快剪不用等"));
        clickText(list, "服务热情  2");
        waitUntil("filtered", () -> !text(list).contains("烫完很自然"));
        assertTrue(text(list).contains("快剪不用等") && text(list).contains("发型师很耐心"));

        list.findViewById(R.id.item_mall_detail_like_icon).performClick();
        // The like icon is on the first row of the filtered list, and the praise stored for it
        // must point at review 103.
        waitUntil("praise kept", () -> StubServer.store().list("goods", "praises").size() == 1);
        JsonObject p = StubServer.store().list("goods", "praises").get(0).getAsJsonObject();
        assertEquals("103", Store.str(p, "orderEvaluateId"));
    }

    // MT5: a load-more that failed is asked for again by the next one
    @Test
    public void reviewsLoadMoreAfterFailure() {
        JsonArray evaluates = StubServer.store().list("goods", "evaluates");
        // This adds 20 copies of review 101 with ids 1000 to 1019; with the 3 reviews already
        // stored that makes 23, so the first page fills with 20 and 3 are left for the second.
        for (int i = 0; i < 20; i++) {
            JsonObject e = Store.find(evaluates, "orderEvaluateId", 101).deepCopy();
            e.addProperty("orderEvaluateId", 1000 + i);
            evaluates.add(e);
        }
        MtShopDetailActivity shop = shop();
        shop.findViewById(R.id.shop_comment_title_layout).performClick();
        OnlyFragmentActivity list = next(shop, OnlyFragmentActivity.class);
        RecyclerView rv = list.findViewById(R.id.fragment_project_list_rv);
        waitUntil("first page", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 20);
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        // reviews the app can't read fail the second page; readable again, it is asked for once more
        for (JsonElement e : evaluates) e.getAsJsonObject().addProperty("seeCount", "?");
        refresh.autoLoadMore();
        waitUntil("failed", () -> ShadowToast.getTextOfLatestToast() != null);
        for (JsonElement e : evaluates) e.getAsJsonObject().addProperty("seeCount", 0);
        refresh.autoLoadMore();
        // The count reaches 23 only when the 3 remaining reviews load, that is, when the failed
        // second page is requested again.
        waitUntil("all 23", () -> rv.getAdapter().getItemCount() == 23);
    }

    // MT6: all meals of an institution
    @Test
    public void mealsOfInstitution() {
        MtInstitutionDetailActivity a = institution();
        a.findViewById(R.id.institution_ts_goods_title_layout).performClick();
        OnlyFragmentActivity list = next(a, OnlyFragmentActivity.class);
        waitText(list, "补水嫩肤套餐");
        assertFalse(text(list).contains("玻尿酸填充"));
    }

    // MT7: a salon's video played full screen
    @Test
    public void videoFullScreen() {
        MtShopDetailActivity shop = shop();
        shop.findViewById(R.id.shop_top_banner_img_holder).performClick();
        VideoActivity a = next(shop, VideoActivity.class);
        // This walks the whole window tree looking for the player view.
        assertTrue(find(a.getWindow().getDecorView(), MyVideoPlayer.class));
    }

    // MT8: a salon's card shared (the share service gets the card image)
    @Test
    public void shareShopCard() throws Exception {
        // Clearing the recorded share means the wait below is met only by this test's share.
        ShareAction.clearLastShare();
        MtShopDetailActivity shop = shop();
        shop.findViewById(R.id.institution_detail_header_img_more).performClick();
        waitUntil("share panel", () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("微信"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信");
        waitUntil("shared", () -> ShareAction.getLastShare() != null);
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.getLastShare().getPlatform());
        // the card's QR code holds the salon's download link
        Bitmap card = ((UMImage) ShareAction.getLastShare().getMedia()).getBitmap();
        int[] px = new int[card.getWidth() * card.getHeight()];
        // getPixels fills the array row by row with a stride of the card's width, the layout
        // RGBLuminanceSource expects.
        card.getPixels(px, 0, card.getWidth(), 0, 0, card.getWidth(), card.getHeight());
        // QRCodeReader.decode throws if no code is found in the image, which is why the test
        // declares throws Exception.
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(card.getWidth(), card.getHeight(), px)))).getText();
        assertEquals(BASE_URL + "downloadApp.html?type=7&valueId=21", link);
    }

    // a shop that is not there: the screen says so and closes
    @Test
    public void unknownShopCloses() {
        // relateType 13 opens a salon, as in MT3, and id 999 matches no stored shop.
        MtShopDetailActivity a = next(ad(13, "999"), MtShopDetailActivity.class);
        waitUntil("closed", a::isFinishing);
        assertEquals("店铺不存在", ShadowToast.getTextOfLatestToast());
    }

    // praising a review needs a login: the login screen opens, nothing is kept
    @Test
    public void praiseNeedsLogin() {
        MtShopDetailActivity shop = shop();
        shop.findViewById(R.id.item_mall_detail_like_icon).performClick();
        // With no login first, the like click starts the login screen instead of sending a praise.
        assertEquals(UserLoginActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, StubServer.store().list("goods", "praises").size());
    }

    // ---- helpers ----

    /** The live threads of scheduled executors. */
    private static Set<Thread> timers() {
        // An idle worker of a ScheduledThreadPoolExecutor waits inside that class's delay queue,
        // so its stack trace names the class; a set taken before a screen starts can be subtracted
        // from one taken after it.
        return Thread.getAllStackTraces().entrySet().stream()
                .filter(e -> Arrays.toString(e.getValue()).contains("ScheduledThreadPoolExecutor"))
                .map(Map.Entry::getKey).collect(Collectors.toSet());
    }

    /**
     * A bare set-up activity used only as the context that ad() hands to ActionAnalyzeUtil.
     */
    private Activity host() {
        return Robolectric.buildActivity(OnlyFragmentActivity.class).setup().get();
    }

    /** The app from its start, with the home tab's icon of that name tapped. */
    private Activity start(String icon) {
        // A new MainActivity is built for each call, and the icon is tapped only after its name
        // appears, when the home data has loaded.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitText(main, icon);
        clickText(main, icon);
        return main;
    }

    /**
     * The host is returned so the caller can look up the activity that the ad's action started
     * from it.
     */
    private Activity ad(int relateType, String param) {
        AdBean ad = new AdBean();
        ad.setRelateType(relateType);
        ad.setRelateParamOne(param);
        Activity h = host();
        ActionAnalyzeUtil.doAction(h, ad);
        return h;
    }

    /**
     * The path runs from the beauty home through its first listed institution, and the method
     * returns only after the detail screen shows that institution's name.
     */
    private MtInstitutionDetailActivity institution() {
        MtHairdressingActivity beauty = next(start("美容方案"), MtHairdressingActivity.class);
        waitText(beauty, "悦美医疗美容(文三店)");
        clickText(beauty, "悦美医疗美容(文三店)");
        MtInstitutionDetailActivity a = next(beauty, MtInstitutionDetailActivity.class);
        waitText(a, "悦美医疗美容(文三店)");
        return a;
    }

    private MtShopDetailActivity shop() {
        MtHairdressingActivity salon = next(start("美发美业"), MtHairdressingActivity.class);
        waitText(salon, "丽都美发沙龙(红谷店)");
        // The banner's listener is attached only some time after the salon's name appears, and a
        // click before then would start nothing.
        waitUntil("the top ad", () -> salon.findViewById(R.id.hairdressing_top_banner).hasOnClickListeners());
        salon.findViewById(R.id.hairdressing_top_banner).performClick();
        MtShopDetailActivity a = next(salon, MtShopDetailActivity.class);
        waitText(a, "丽都美发沙龙(红谷店)");
        return a;
    }

    /**
     * This searches the activity's whole window by delegating to the View overload.
     */
    static void clickText(Activity a, String s) {
        clickText(a.getWindow().getDecorView(), s);
    }

    /**
     * Depth-first search that returns true at the first view of the given class and false only
     * after every child has been checked.
     */
    private static boolean find(View v, Class<?> c) {
        if (c.isInstance(v)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (find(((ViewGroup) v).getChildAt(i), c)) return true;
        }
        return false;
    }
}
