/*
 * Exercises chat through the EMClient IM client and the app's screens: each test logs in as needed
 * and opens activities, often from the intent an earlier screen started. It then taps shown texts
 * and checks the conversations, notifications, cached user data and started intents. Two private
 * helpers find a chat's text field and a conversation's newest message, and the last two tests
 * check what happens with nobody logged in.
 */
package com.valvira.yimei.chat;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseHelper;
import com.valvira.yimei.R;
import com.valvira.yimei.cache.UserCacheManager;
import com.valvira.yimei.ui.base.InitOnlyFragmentParams;
import com.valvira.yimei.ui.base.MainActivity;
import com.valvira.yimei.ui.base.OnlyFragmentActivity;
import com.valvira.yimei.ui.im.ChatActivity;
import com.valvira.yimei.ui.im.MyFansListWithDotFragment;
import com.valvira.yimei.ui.im.MyIMService;
import com.valvira.yimei.ui.login.UserLoginActivity;
import com.valvira.yimei.ui.mall.MallDetailActivity;
import com.valvira.yimei.ui.mall.UserSelectActivity;
import com.valvira.yimei.ui.me.PersonalInterfaceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs I1-I4: chat from a goods, cards, the background IM service, the fans list. */
public class ChatTest extends ChatTestBase {

    /**
     * Depth-first search, in child order, for the first EditText under v; returns null when there
     * is none.
     */
    private static EditText input(View v) {
        if (v instanceof EditText) return (EditText) v;
        // The instanceof test in the loop condition keeps non-group views from being cast, so they
        // end their branch at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = input(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }

    /**
     * The newest message of the conversation with peer; an empty conversation makes get(-1) throw
     * IndexOutOfBoundsException.
     */
    private static EMMessage last(String peer) {
        List<EMMessage> l = EMClient.getInstance().chatManager().getConversation(peer).getAllMessages();
        return l.get(l.size() - 1);
    }

    @Test // G6, I1: 在线咨询 opens a chat with the consultant, the goods card first; send text; the card opens the goods
    public void chatFromGoods() {
        imLogin(1);
        MallDetailActivity d = open(MallDetailActivity.class, new Intent().putExtra("MallDetailActivity", 1));
        waitText(d, "玻尿酸填充");
        d.findViewById(R.id.mall_detail_online_consultation).performClick();
        // The consult button only starts the chat, with the consultant 美美顾问; the test opens the
        // chat itself from the intent that was started.
        ChatActivity c = open(ChatActivity.class, started(d, ChatActivity.class));
        View screen = c.getWindow().getDecorView();
        waitText(c, "[商品] 玻尿酸填充");
        assertEquals("美美顾问", ((TextView) c.findViewById(R.id.title_bar)).getText().toString());
        input(screen).setText("请问多少钱");
        clickText(screen, "发送");
        waitText(c, "请问多少钱");
        // Two messages with peer "2": the goods card shown first and the typed text.
        assertEquals(2, EMClient.getInstance().chatManager().getConversation("2").getAllMessages().size());
        clickText(screen, "[商品] 玻尿酸填充");
        // Tapping the card starts the goods page again with goods id 1.
        assertEquals(1, started(c, MallDetailActivity.class).getIntExtra("MallDetailActivity", 0));
    }

    @Test // I2: the chat's 名片 item: pick a followed user, their card goes to the peer
    public void sendUserCard() {
        imLogin(3); // 李小丽 follows 小美
        // Chat with peer "2"; its 名片 item opens the user picker.
        ChatActivity c = open(ChatActivity.class, new Intent().putExtra("userId", "2"));
        clickText(c.getWindow().getDecorView(), "名片");
        UserSelectActivity u = open(UserSelectActivity.class, started(c, UserSelectActivity.class));
        waitText(u, "小美");
        // Tapping a user sends their card to the peer at once and closes the picker, as the last
        // two asserts show.
        clickText(u.getWindow().getDecorView(), "小美");
        EMMessage card = last("2");
        assertTrue(EaseHelper.getInstance().isUserCardMessage(card));
        // The card carries the chosen user's id, 1, not the peer's.
        assertEquals("1", card.getStringAttribute("userId", ""));
        assertTrue(u.isFinishing());
    }

    @Test // I3: MainActivity starts MyIMService: a message is cached and notified, each notification opens its sender's chat; a lost connection logs in again, unless the account logged in on another device
    public void backgroundService() {
        imLogin(1);
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MyIMService is built from the intent MainActivity started and given one start command.
        Robolectric.buildService(MyIMService.class, shadowOf(m).getNextStartedService()).create().startCommand(0, 1);
        // A message to account 1 from "2" that carries the sender's nickname, avatar and account
        // type as attributes; the service notifies it and caches the nickname in UserCacheManager.
        EMMessage msg = EMMessage.createTxtSendMessage("明天有空吗", "1");
        msg.setFrom("2");
        msg.setAttribute("fromNickName", "美美顾问");
        msg.setAttribute("fromAvatar", "");
        msg.setAttribute("fromAccountType", 2);
        EMClient.getInstance().chatManager().sendMessage(msg);
        ShadowNotificationManager nm = shadowOf((NotificationManager) m.getSystemService(Context.NOTIFICATION_SERVICE));
        waitUntil("notified", () -> nm.size() == 1);
        assertEquals("明天有空吗", nm.getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("美美顾问", UserCacheManager.get("2").getNickName());
        // The second message, from "3", has no profile attributes and still gets its own
        // notification.
        EMMessage second = EMMessage.createTxtSendMessage("好的", "1");
        second.setFrom("3");
        EMClient.getInstance().chatManager().sendMessage(second);
        waitUntil("notified twice", () -> nm.size() == 2);
        for (Notification n : nm.getAllNotifications()) {
            // Each notification is matched to its sender by its text, so their order does not
            // matter; each content intent must open its own sender's chat.
            String from = n.extras.getCharSequence(Notification.EXTRA_TEXT).toString().equals("好的") ? "3" : "2";
            assertEquals(from, shadowOf(n.contentIntent).getSavedIntent().getStringExtra("userId"));
        }
        // Logging out first leaves no current user; after the USER_LOGIN_ANOTHER_DEVICE loss it
        // must stay that way.
        EMClient.getInstance().logout(false); // the account logged in on another device
        EMClient.getInstance().simulateDisconnect(EMError.USER_LOGIN_ANOTHER_DEVICE);
        // A condition that already holds makes waitUntil return after one 50 ms turn of the main
        // looper, which gives the service its turn to react to the loss.
        waitUntil(() -> true);
        assertNull(EMClient.getInstance().getCurrentUser());
        // Code 2, unlike the other-device case, makes the service log account 1 in again.
        EMClient.getInstance().simulateDisconnect(2); // the IM server dropped the session
        waitUntil("logged in again", () -> "1".equals(EMClient.getInstance().getCurrentUser()));
    }

    @Test // I4: the fans list of the (missing) message centre, shown as its tab pager would show it
    public void fansList() {
        login(1);
        // The bare Activity only serves as the context start() launches from; the intent it
        // records then opens the real screen.
        Activity host = Robolectric.buildActivity(Activity.class).get();
        OnlyFragmentActivity.start(host, new InitOnlyFragmentParams() {
            @Override
            public Fragment setTargetFragment() {
                Fragment f = new MyFansListWithDotFragment();
                f.setUserVisibleHint(true);
                return f;
            }

            @Override
            public String setTitle() {
                return "粉丝";
            }
        });
        OnlyFragmentActivity a = open(OnlyFragmentActivity.class, started(host, OnlyFragmentActivity.class));
        waitText(a, "李小丽");
        clickText(a.getWindow().getDecorView(), "李小丽");
        // Tapping a fan opens their personal page with the fan's id, 3.
        assertEquals("3", started(a, PersonalInterfaceActivity.class).getStringExtra("PersonalInterfaceActivity"));
    }

    @Test // consulting needs a login: no chat opens
    public void consultNeedsLogin() {
        MallDetailActivity d = open(MallDetailActivity.class, new Intent().putExtra("MallDetailActivity", 1));
        waitText(d, "玻尿酸填充");
        d.findViewById(R.id.mall_detail_online_consultation).performClick();
        // Without a login the consult button shows this toast and starts the login screen.
        assertEquals("尚未登录，请先登录~", ShadowToast.getTextOfLatestToast());
        assertEquals(UserLoginActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity consumes each intent it returns, so null here proves the login
        // screen was the only screen started, and no chat.
        assertNull(shadowOf(d).getNextStartedActivity());
    }

    @Test // with no IM user kept (nobody logged in) a lost connection logs nobody in
    public void noReloginWithoutImUser() {
        // Built with no intent and with nobody logged in, so the service keeps no IM user to log
        // in again.
        Robolectric.buildService(MyIMService.class).create().startCommand(0, 1);
        EMClient.getInstance().simulateDisconnect(2);
        // One looper turn gives the service its chance to react to the loss.
        waitUntil(() -> true);
        assertNull(EMClient.getInstance().getCurrentUser());
    }
}
