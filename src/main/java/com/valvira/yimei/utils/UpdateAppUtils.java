/*
 * Downloads an update APK through the system DownloadManager. downloadApk first checks that the
 * download provider is enabled, and if it is not, shows a dialog offering its settings page. It
 * then normalizes the URL from the version bean, queues a request that saves to the public
 * Downloads folder, and stores the returned download id in SPUtils under a fixed key.
 */
package com.valvira.yimei.utils;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;

import com.valvira.yimei.ui.me.bean.VersionUpdateBean;
import com.valvira.yimei.view.widget.AlertDialog;

public class UpdateAppUtils {

    private static final String TAG = "DEBUG-WCL: " + UpdateAppUtils.class.getSimpleName();

    /**
     * 系统下载
     *
     * @param context
     * @param versionUpdateBean 版本信息，包含下载Url
     * @param title 通知标题
     * @param fileName 保存的文件名
     */
    public static void downloadApk(final Context context, VersionUpdateBean versionUpdateBean, String title, String fileName) {
        if (!isDownloadManagerAvailable())
            return;

        //检查DownloadManager下载程序是否被系统屏蔽
        int state = context.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
        // Any of the three disabled states stops here with the dialog; the default and enabled
        // states go on to the download.
        if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED ||
                state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED ||
                state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER) {
            //手动打开
            new AlertDialog(context).builder()
                    .setTitle("温馨提示")
                    .setMsg("系统下载管理器被禁止，需手动打开")
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the download provider's app details page; if no activity
                            // handles that, it falls back to the general list of apps.
                            try {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.parse("package:com.android.providers.downloads"));
                                context.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                                context.startActivity(intent);
                            }
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).show();
            return;
        }

        String describes = versionUpdateBean.getDescribes();
        String downloadUrl = versionUpdateBean.getAppUrl();


        // A missing or empty URL ends the method quietly, before the start toast.
        if (downloadUrl == null || downloadUrl.isEmpty()) {
            return;
        }
        downloadUrl = downloadUrl.trim();
        if (!downloadUrl.startsWith("http")) {
            downloadUrl = "http://" + downloadUrl;
        }

        ToastUtil.showToastSuccess("开始更新");
        DownloadManager.Request request;
        //创建下载请求
        try{
            // Request throws for URIs whose scheme is not http or https, which ends the method
            // after the start toast has already shown.
            request = new DownloadManager.Request(Uri.parse(downloadUrl));
        }catch (Exception e){
            e.printStackTrace();
            return;
        }

        request.setTitle(title);
        request.setDescription(describes);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            request.allowScanningByMediaScanner();
            // Keeps the notification visible while the download runs and after it completes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }
        //设置下载的路径
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        // The APK MIME type marks the saved file as an installable Android package.
        request.setMimeType("application/vnd.android.package-archive");

        //获取DownloadManager
        DownloadManager downloadManager = (DownloadManager) context.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
        //将下载请求加入下载队列，返回一个下载ID
        long mDownloadId = downloadManager.enqueue(request);
        // The id is stored so the queued download can be found again through preferences; each new
        // download overwrites it.
        SPUtils.putLong("ytcactus.download_apk_id_prefs", mDownloadId);
    }

    private static boolean isDownloadManagerAvailable() {
        // DownloadManager exists from Gingerbread on, so earlier versions return false and
        // downloadApk stops at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            return true;
        }
        return false;
    }
}
