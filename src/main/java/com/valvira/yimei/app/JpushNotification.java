/*
 * Receives JPush broadcasts. On each intent it caches the NotificationManager and saves a
 * non-empty registration ID under pushId through SPUtils, then branches on the intent action. A
 * registration event logs and saves the ID again, and a custom message is only logged. A received
 * notification has its JSON extras parsed and re-sent as an in-app local broadcast, and an opened
 * notification goes to openNotification, which can launch the goods detail screen. JSON errors in
 * both notification paths are caught and logged.
 */
package com.valvira.yimei.app;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.valvira.yimei.ui.mall.MallDetailActivity;
import com.valvira.yimei.utils.LogUtils;
import com.valvira.yimei.utils.SPUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 极光推送
 */

public class JpushNotification extends BroadcastReceiver {
    /**
     * Filled on the first onReceive of this instance and reused by later calls to it.
     */
    private NotificationManager nm;
    private static final String TAG = "JpushNotification";

    @Override
    public void onReceive(Context context, Intent intent) {
        if(null == nm){
            nm = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        }
        // Runs for every intent, whatever its action; the emptiness check keeps a previously
        // stored ID from being replaced by an empty one.
        String pushId = JPushInterface.getRegistrationID(context);
        if (!TextUtils.isEmpty(pushId)){
            SPUtils.putString("pushId",pushId);
        }
        Bundle bundle = intent.getExtras();

        // Each branch below reads JPush's custom payload from the EXTRA_EXTRA string in these
        // extras.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            LogUtils.e(TAG, "JPush用户注册成功" + bundle.getString(JPushInterface.EXTRA_EXTRA));
            // Unlike the guarded write above, this stores the ID even when it is empty.
            String registrationId = JPushInterface.getRegistrationID(context);
            Log.i("okgo", " registrationId ====>" + registrationId);
            SPUtils.putString("pushId", registrationId);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            LogUtils.e(TAG, "接受到推送下来的自定义消息" + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {

            // Expected to be a JSON object such as {"link_type":"orderId","url":"123"}, which
            // leads to a local broadcast with action ACTION_LOCAL, an action extra of ACTION_ORDER
            // and a value extra of "123".
            String content = bundle.getString(JPushInterface.EXTRA_EXTRA);
            try {
                JSONObject jsonObject = new JSONObject(content);
                LogUtils.i("jsPushLog",jsonObject.toString());
                // optString returns an empty string when the key is absent, so the switch never
                // sees null; an empty or unknown link_type matches no case and nothing is
                // broadcast.
                String link_type = jsonObject.optString("link_type");
                int msgType = jsonObject.optInt("msgType", 1);
                String url = jsonObject.optString("url");
                Intent intent1 = new Intent();
                switch (link_type) {
                    case "orderId":
                        intent1.setAction(Constant.ACTION_LOCAL);
                        intent1.putExtra("action",Constant.ACTION_ORDER);
                        intent1.putExtra("value",url);
                        // LocalBroadcastManager delivers only to receivers registered inside this
                        // app's process, so other apps never see these events.
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent1);
                        break;
                    case "flowerUsed":
                        intent1.setAction(Constant.ACTION_LOCAL);
                        intent1.putExtra("action",Constant.ACTION_FLOWER_USED);
                        intent1.putExtra("value",url);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent1);
                        break;
                    case "ticketUsed": //已使用月卡
                        intent1.setAction(Constant.ACTION_LOCAL);
                        intent1.putExtra("action",Constant.ACTION_CARD_TICKET_USED);
                        intent1.putExtra("value",url);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent1);
                        break;
                }
            } catch (Exception e) {
                // Any failure while parsing or dispatching is logged here, and the notification is
                // otherwise ignored.
                LogUtils.e("openNotification","Unexpected: extras is not a valid json" + e);
            }

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            // Opening is handled separately from receiving: only goods links start a screen, while
            // orderId and similar links do nothing here.
            openNotification(context, bundle);
        }

    }

    /**
     * 接受到极光推送消息
     *
     * @param context
     * @param bundle
     */
    private void receivingNotification(Context context, Bundle bundle) {

        // Logs the notification title, alert text and extras payload, one log line each.
        LogUtils.e(TAG, bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE));
        LogUtils.e(TAG, bundle.getString(JPushInterface.EXTRA_ALERT));
        LogUtils.e(TAG, bundle.getString(JPushInterface.EXTRA_EXTRA));

    }


    /**
     * 打开极光推送消息
     *
     * @param context
     * @param bundle
     */
    private void openNotification(Context context, Bundle bundle) {

        final String content = bundle.getString(JPushInterface.EXTRA_EXTRA);
        try {
            JSONObject jsonObject = new JSONObject(content);
            LogUtils.i("jsPushLog",jsonObject.toString());
            String link_type = jsonObject.optString("link_type");
            int msgType = jsonObject.optInt("msgType", 1);
            String url = jsonObject.optString("url");
            // For goodId, url must hold a decimal goods ID, so "42" opens the detail page for 42.
            // A non-numeric url makes parseInt throw NumberFormatException, which the catch below
            // logs.
            switch (link_type) {
                case "goodId": //商品
                   MallDetailActivity.start(context, Integer.parseInt(url));
                    break;
                case "flower":

                    break;
            }

        } catch (Exception e) {
            LogUtils.e("openNotification", "Unexpected: extras is not a valid json" + e);
        }

    }

    //打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one line per extra, each starting with a newline. Typed getters are used for the
        // notification ID (int) and the connection-change flag (boolean) because Bundle.getString
        // returns null for values of other types.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // An empty payload is logged and skipped, so it adds no line.
                if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
                    LogUtils.e(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    // Expands the payload into one line per JSON field: a payload {"url":"5"} adds
                    // a line containing "value: [url - 5]" under the EXTRA_EXTRA key.
                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // A payload that is not valid JSON adds no lines, only this log entry.
                    LogUtils.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
