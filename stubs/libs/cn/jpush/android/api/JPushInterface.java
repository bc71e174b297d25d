// Stand-in for the JPush push service: keeps alias, tags and a per-install registration id on the device;
// a push arrives through deliverNotification / openNotification, as the broadcasts the service sends.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registrationId";
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_TAGS = "tags";

    /**
     * Registers the device: makes the registration id and announces it to this app's receivers
     * with ACTION_REGISTRATION_ID, as the push service does once it is reached.
     */
    public static void init(Context context) {
        String registrationId = getRegistrationID(context);
        Intent intent = new Intent(ACTION_REGISTRATION_ID);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_REGISTRATION_ID, registrationId);
        context.sendBroadcast(intent);
    }

    /**
     * A random id made on the first call and kept for this install.
     */
    public static String getRegistrationID(Context context) {
        SharedPreferences prefs = prefs(context);
        String registrationId = prefs.getString(KEY_REGISTRATION_ID, null);
        if (registrationId == null) {
            Random random = new Random();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 19; i++) {
                sb.append(Character.forDigit(random.nextInt(16), 16));
            }
            registrationId = sb.toString();
            prefs.edit().putString(KEY_REGISTRATION_ID, registrationId).apply();
        }
        return registrationId;
    }

    /**
     * Keeps the alias; an empty alias clears it.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString(KEY_ALIAS, alias == null ? "" : alias).apply();
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        prefs(context).edit().putStringSet(KEY_TAGS, tags == null ? new HashSet<String>() : new HashSet<>(tags)).apply();
    }

    /**
     * Test hook: the alias last set ("" when none).
     */
    public static String getAlias(Context context) {
        return prefs(context).getString(KEY_ALIAS, "");
    }

    /**
     * Test hook: the tags last set (empty when none).
     */
    public static Set<String> getTags(Context context) {
        return new HashSet<>(prefs(context).getStringSet(KEY_TAGS, new HashSet<String>()));
    }

    /**
     * A notification push arrives: announced to this app's receivers with
     * ACTION_NOTIFICATION_RECEIVED, carrying the alert and the push's extras (a JSON object as text).
     */
    public static void deliverNotification(Context context, String alert, String extras) {
        context.sendBroadcast(pushIntent(context, ACTION_NOTIFICATION_RECEIVED, alert, extras));
    }

    /**
     * The user taps a notification that carried the alert and extras: ACTION_NOTIFICATION_OPENED.
     */
    public static void openNotification(Context context, String alert, String extras) {
        context.sendBroadcast(pushIntent(context, ACTION_NOTIFICATION_OPENED, alert, extras));
    }

    private static Intent pushIntent(Context context, String action, String alert, String extras) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_ALERT, alert);
        intent.putExtra(EXTRA_EXTRA, extras);
        return intent;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
