package com.valvira.yimei.chat;

import android.app.Activity;
import android.content.Intent;

import com.hyphenate.chat.EMClient;
import com.valvira.yimei.RobolectricTestBase;
import com.valvira.yimei.app.App;
import com.valvira.yimei.cache.UserCacheManager;
import com.valvira.yimei.ui.me.bean.CustomerBean;
import com.valvira.yimei.utils.SPUtils;

import org.junit.Before;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the chat, push and upload tests. */
public abstract class ChatTestBase extends RobolectricTestBase {

    @Before
    public void resetIm() {
        EMClient.reset();
    }

    /** Logs the customer in as the login presenter does: the app's login, then the IM login under the customer id. */
    static void imLogin(int customerId) {
        login(customerId);
        String name = customerId + "";
        CustomerBean c = App.getInstance().getUserInfo().getCustomer();
        SPUtils.putString("EXTRA_IM_USER_NAME", name);
        SPUtils.putString("EXTRA_IM_PASSWORD", "88888888");
        UserCacheManager.save(name, c.getUserInfo().getCustomerNickName(), c.getUserInfo().getImageUrl(), c.getUserInfo().getCustomerFlag());
        EMClient.getInstance().login(name, "88888888", null);
    }

    /** The next activity of class c that the screen starts (waits for it). */
    static Intent started(Activity from, Class<?> c) {
        Intent[] found = new Intent[1];
        waitUntil("start of " + c.getSimpleName(), () -> {
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null && found[0] == null; i = shadowOf(from).getNextStartedActivity()) {
                if (c.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
