/*
 * Stateless static helpers that each turn a Context call into a system Intent or a system-service
 * query. Most methods start an Activity directly. openLocalMap first checks that some app can
 * handle the map intent, and copyToClipBoard and openLocalMap report their outcome through
 * ToastUtil. getDistance and getTopActivity return values and start nothing. No state is kept, so
 * the methods can be called in any order.
 */
package com.valvira.yimei.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

import com.valvira.yimei.ui.login.UserLoginActivity;

import java.util.List;

/**
 * 系统功能：登录跳转、电话、短信、剪贴板、地图、设置页等
 */
public class SystemUtil {

    /**
     * 打开登录页
     */
    public static void toUserLogin(Context context) {
        Intent intent = new Intent(context, UserLoginActivity.class);
        // A non-Activity context such as the Application or a Service has no task to hold the new
        // screen, so Android requires FLAG_ACTIVITY_NEW_TASK there. An Activity context keeps the
        // login screen in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 直接拨打；没有拨号权限时打开拨号盘
     */
    public static void callPhone(String phone, Context context) {
        // The permission is checked on every call, so ACTION_CALL, which places the call without
        // confirmation, is used only while CALL_PHONE is granted at that moment.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
        } else {
            // Dialling needs no permission, so without the grant the user still reaches the dial
            // pad with the number filled in.
            dialPhone(phone, context);
        }
    }

    /**
     * 打开拨号盘并填好号码
     */
    public static void dialPhone(String phone, Context context) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void copyToClipBoard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The success toast is shown only when the clipboard service was obtained and the clip was
        // set.
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
            ToastUtil.showToastSuccess("已复制到剪贴板");
        }
    }

    /**
     * 给指定号码发短信（打开短信编辑页）
     */
    public static void doSendSMSTo(String phoneNumber, String message, Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
        // sms_body is the extra that messaging apps read to prefill the message text.
        intent.putExtra("sms_body", message);
        context.startActivity(intent);
    }

    /**
     * 打开短信编辑页，号码可为空由用户选择
     */
    public static void doSendSMSToType(String phoneNumber, String message, Context context) {
        doSendSMSTo(phoneNumber, message, context);
    }

    /**
     * 用系统分享发送文本
     */
    public static void sendTextApp(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, "分享到"));
    }

    /**
     * 打开系统新建联系人页
     */
    public static void toContacts(Context context) {
        context.startActivity(new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI));
    }

    /**
     * 打开本应用的系统设置页（用于开启权限）
     */
    public static void toSelfSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 用地图应用打开坐标（geo: 地址，带地址文字）
     */
    public static void openLocalMap(Context context, String latitude, String longitude, String address) {
        // With latitude 30.5, longitude 114.3 and address A B, the URI is
        // geo:30.5,114.3?q=30.5,114.3(A%20B). The coordinates go in both the path and the q query,
        // and the label follows in parentheses, percent-encoded.
        Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude
                + "(" + Uri.encode(StringUtils.emptyIf(address)) + ")");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // resolveActivity returns null when no installed app handles the intent, so an error toast
        // replaces the ActivityNotFoundException that startActivity would throw.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            ToastUtil.showToastError("未找到地图应用");
        }
    }

    /**
     * 两点间球面距离，单位公里（经度、纬度、经度、纬度）
     */
    public static double getDistance(double lon1, double lat1, double lon2, double lat2) {
        double earthRadius = 6378.137;
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lon1) - Math.toRadians(lon2);
        // Haversine formula on the radian differences a (latitude) and b (longitude) gives the
        // central angle s. For two points one degree of latitude apart on the same meridian, s is
        // about 0.017453 and the result is about 111.32 km.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return s * earthRadius;
    }

    /**
     * 当前栈顶 Activity 的类名，取不到时返回空串
     */
    public static String getTopActivity(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return "";
        }
        // Only one entry is requested; its topActivity is the activity on top of the first task
        // returned.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            return "";
        }
        return tasks.get(0).topActivity.getClassName();
    }
}
