package com.valvira.yimei.chat;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.valvira.yimei.R;
import com.valvira.yimei.app.App;
import com.valvira.yimei.stubserver.AccountApi;
import com.valvira.yimei.stubserver.Store;
import com.valvira.yimei.stubserver.StubServer;
import com.valvira.yimei.ui.login.UserLoginActivity;
import com.valvira.yimei.ui.mall.MallDetailActivity;
import com.valvira.yimei.ui.mall.MallOrderDetailsActivity;
import com.valvira.yimei.ui.me.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Jobs PU1-PU3: the device tagged by account, pushes that update an open order or open a goods. */
public class PushTest extends ChatTestBase {

    @Test // PU1: the device registers at start; login sends its pushId and tags it by account; logout clears the alias
    public void deviceTaggedByAccount() {
        Context app = App.getInstance();
        UserLoginActivity a = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        a.findViewById(R.id.login_layout_account_login).performClick();
        ((TextView) a.findViewById(R.id.input_with_password_phone_number_edt)).setText("13800000001");
        ((TextView) a.findViewById(R.id.input_with_password_phone_message_verify_edt)).setText("123456");
        a.findViewById(R.id.login_commit_button).performClick();
        waitUntil("logged in", () -> App.getInstance().getIsLogin());
        assertEquals(JPushInterface.getRegistrationID(app), Store.str(AccountApi.customer(StubServer.get(), 1), "pushId"));
        assertEquals("1", JPushInterface.getAlias(app));
        assertEquals(Collections.singleton("accountCustomer"), JPushInterface.getTags(app));
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        s.findViewById(R.id.setting_logout_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_alert_btn_pos).performClick();
        waitUntil("alias cleared", () -> JPushInterface.getAlias(app).isEmpty());
    }

    @Test // PU2: a paid order's QR code is shown; the push that it was used closes it
    public void orderUsedPush() {
        login(1);
        StubServer.markPaid("20000004");
        MallOrderDetailsActivity d = open(MallOrderDetailsActivity.class, new Intent().putExtra("MallOrderDetailsActivity", 4));
        waitText(d, "玻尿酸填充");
        d.findViewById(R.id.mall_detail_pay_copy).performClick();
        Dialog qr = ShadowDialog.getLatestDialog();
        JPushInterface.deliverNotification(d, "订单已使用", "{\"link_type\":\"orderId\",\"url\":\"4\"}");
        waitUntil("closed", () -> !qr.isShowing());
        assertEquals("使用成功", ShadowToast.getTextOfLatestToast());
    }

    @Test // PU3: tapping a goods push opens that goods
    public void goodsPushOpensGoods() {
        JPushInterface.openNotification(App.getInstance(), "新品上架", "{\"link_type\":\"goodId\",\"url\":\"1\"}");
        waitUntil("goods opened", () -> shadowOf(App.getInstance()).peekNextStartedActivity() != null);
        Intent i = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals(MallDetailActivity.class.getName(), i.getComponent().getClassName());
        waitText(open(MallDetailActivity.class, i), "玻尿酸填充");
    }

    @Test // a goods push without a goods id, or with broken extras, opens nothing
    public void badGoodsPushOpensNothing() {
        JPushInterface.openNotification(App.getInstance(), "新品上架", "{\"link_type\":\"goodId\"}");
        JPushInterface.openNotification(App.getInstance(), "新品上架", "goodId=1");
        waitUntil(() -> true);
        assertNull(shadowOf(App.getInstance()).getNextStartedActivity());
    }
}
