/*
 * Runs as a started background service that listens to the IM SDK for incoming messages and
 * connection changes. onStartCommand registers it as both listeners, and onDestroy removes them.
 * For each received batch, it first caches the other party's nickname, avatar and account type
 * from message attributes. Unless the top activity is a chat screen, it then posts one system
 * notification per message that opens ChatActivity for the sender. The static `id` counter is
 * shared by every notification. When the connection drops, it logs back in with the IM credentials
 * stored in preferences, except for removal, kick and other-device codes.
 */
package com.valvira.yimei.ui.im;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.NetUtils;
import com.valvira.yimei.R;
import com.valvira.yimei.cache.UserCacheManager;
import com.valvira.yimei.libs.timeselector.Utils.TextUtil;
import com.valvira.yimei.utils.SPUtils;
import com.valvira.yimei.utils.SystemUtil;
import com.lzy.okgo.utils.HttpUtils;

import java.util.List;

public class MyIMService extends Service implements EMMessageListener, EMConnectionListener {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only used by starting it.
        return null;
    }

    NotificationManager notificationManager;
    /**
     * Incremented before each notification, so the first is 1. It serves as both the notification
     * id and the PendingIntent request code, so every message gets its own entry and tap target.
     */
    static int id = 0;
    /**
     * Importance given to the channel created on Android O and later.
     */
    int importance = NotificationManager.IMPORTANCE_LOW;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //添加后台服务接收消息监听
        EMClient.getInstance().chatManager().addMessageListener(this);
        //添加后台服务监听连接
        EMClient.getInstance().addConnectionListener(this);
        // START_STICKY asks the system to recreate the service after it is killed, which calls
        // onStartCommand and registers the listeners again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Undoes the registrations from onStartCommand so the SDK stops calling into a destroyed
        // service.
        EMClient.getInstance().chatManager().removeMessageListener(this);
        EMClient.getInstance().removeConnectionListener(this);
        super.onDestroy();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void onMessageReceived(List<EMMessage> messages) {
        //将双方信息存入缓存
        for (EMMessage message : messages) {
            try {
                String userNickNameKey = "fromNickName";//对方 昵称
                String userAvatarKey = "fromAvatar";//对方 头像
                String userAccountTypeKey = "fromAccountType";//对方 账号类型
                // The peer is the sender by default. If the current user sent the message, the
                // peer is the recipient and the "to" attributes are read instead.
                String userEmId = message.getFrom();
                if (userEmId.equals(EMClient.getInstance().getCurrentUser())) {
                    userEmId = message.getTo();
                    userNickNameKey = "toNickName";//接收方 昵称
                    userAvatarKey = "toAvatar";//接收方 头像
                    userAccountTypeKey = "toAccountType";//接收方 账号类型
                }
                // A failing attribute read throws HyphenateException, which is caught per message,
                // so only that message's cache save is skipped.
                UserCacheManager.save(userEmId, message.getStringAttribute(userNickNameKey),
                        message.getStringAttribute(userAvatarKey), message.getIntAttribute(userAccountTypeKey));
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        }


        //如果是在聊天页面则不进行通知
        if (!SystemUtil.getTopActivity(this).contains("ChatActivity")) {
            // Android O and later need a channel. Creating the same id on each batch is allowed:
            // the existing channel keeps its importance, and only its name and description are
            // updated.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel mChannel = new NotificationChannel("my_channel_02", "my_channel",
                        importance);
                mChannel.setDescription("description");
                mChannel.enableLights(true);
                mChannel.setLightColor(Color.RED);
                // The values alternate between off and on durations in milliseconds, starting with
                // a delay.
                mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                mChannel.enableVibration(true);
                notificationManager.createNotificationChannel(mChannel);

                for (EMMessage message : messages) {
                    id++;
                    Intent notificationIntent = new Intent();
                    notificationIntent.setClass(this, ChatActivity.class);
                    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The sender's id and chat type 1 tell ChatActivity which conversation to
                    // open; this branch passes the id unchanged.
                    notificationIntent.putExtra("userId", message.getFrom());
                    notificationIntent.putExtra("chatType", 1);
                    // Because the request code differs per notification, a new PendingIntent does
                    // not replace the extras of an earlier one.
                    PendingIntent contentIntent = PendingIntent.getActivity(this, id, notificationIntent, 0);

                    // The preview text is the body's string form with every "txt:" and double
                    // quote removed, so a body printed as txt:"hi" shows as hi.
                    String sss = message.getBody() + "";
                    sss = sss.replace("txt:", "");
                    sss = sss.replace("\"", "");
                    Notification notification = new Notification.Builder(this).setSmallIcon(R.mipmap.ic_launcher)
                            .setContentTitle("收到一条消息") //通知栏标题
                            .setContentText(sss) //通知栏内容
                            .setAutoCancel(true)
                            .setWhen(message.getMsgTime())
                            .setCategory("msg")
                            .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                            .setContentIntent(contentIntent)
                            .setChannelId("my_channel_02")
                            .setVisibility(Notification.VISIBILITY_PRIVATE)
                            .build();

                    notificationManager.notify(id, notification);
                }
            } else {
                // Before Android O there is no channel, so the same notification is built without
                // the channel, category and visibility settings.
                for (EMMessage message : messages) {
                    id++;
                    Intent notificationIntent = new Intent();
                    notificationIntent.setClass(this, ChatActivity.class);
                    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Unlike the O branch, the sender id is lowercased before it is passed to
                    // ChatActivity.
                    notificationIntent.putExtra("userId", message.getFrom().toLowerCase());
                    notificationIntent.putExtra("chatType", 1);
                    PendingIntent contentIntent = PendingIntent.getActivity(this, id, notificationIntent, 0);

                    String sss = message.getBody() + "";
                    sss = sss.replace("txt:", "");
                    sss = sss.replace("\"", "");
                    Notification notification = new Notification.Builder(this).setSmallIcon(R.mipmap.ic_launcher)
                            .setContentTitle("收到一条消息") //通知栏标题
                            .setContentText(sss) //通知栏内容
                            .setAutoCancel(true)
                            .setWhen(message.getMsgTime())
                            .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                            .setContentIntent(contentIntent)
                            .build();

                    notificationManager.notify(id, notification);
                }

            }
        }

    }

    /**
     * The remaining listener callbacks are required by EMMessageListener and do nothing here.
     */
    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {

    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {

    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {

    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {

    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {

    }

    @Override
    public void onConnected() {
        Log.i("imLog", "-------> 链接成功 <------ ");
    }

    @Override
    public void onDisconnected(final int error) {
        // The SDK may call this off the main thread, so the handling is posted to the UI thread.
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Without a stored IM user name, nothing happens at all, not even the logging
                // below.
                if (TextUtil.isEmpty(SPUtils.getString("EXTRA_IM_USER_NAME", ""))) {
                    return;
                }
                // Login is not tried for the codes logged below as removed or kicked, nor when the
                // account logged in on another device.
                if (error != EMError.USER_REMOVED && error != EMError.USER_KICKED_BY_OTHER_DEVICE && error != EMError.USER_LOGIN_ANOTHER_DEVICE) {
                    // Logs in again with the user name and password saved in SPUtils.
                    EMClient.getInstance().login(SPUtils.getString("EXTRA_IM_USER_NAME", ""), SPUtils.getString("EXTRA_IM_PASSWORD", ""), new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            //加载所有conversations
                            EMClient.getInstance().groupManager().loadAllGroups();
                            // After a successful login, groups and conversations are loaded back
                            // into the SDK's memory.
                            EMClient.getInstance().chatManager().loadAllConversations();
                            Log.d("IMlog", "登录聊天服务器成功！");
                        }

                        @Override
                        public void onProgress(int progress, String status) {

                        }

                        @Override
                        public void onError(int code, String message) {
                            // A failed login is only logged; this service starts no further
                            // attempt until the next disconnect.
                            Log.d("IMlog", "登录聊天服务器失败！");
                        }
                    });
                }

                Log.i("imLog", "code ------> " + error);

                // These codes are logged here; the re-login above is skipped for them.
                if (error == EMError.USER_REMOVED) {
                    Log.i("imLog", "帐号已经被移除");
                } else if (error == EMError.USER_KICKED_BY_OTHER_DEVICE) {
                    Log.i("imLog", "帐号已经被踢下线");
                } else {
                    // For codes other than removed and kicked, the log text depends on whether the
                    // device currently has a network.
                    if (NetUtils.hasNetwork(MyIMService.this)) {
                        Log.i("imLog", "链接不到服务器");
                    } else {
                        Log.i("imLog", "网络异常");
                    }
                }

            }
        });
    }
}
