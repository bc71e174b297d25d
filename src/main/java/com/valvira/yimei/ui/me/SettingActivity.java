/*
 * Settings screen that sends every clickable row to one click handler, which opens account screens
 * or web pages, shows confirm dialogs, or asks the server for a newer build. A successful version
 * check stores the server's answer in versionBean, and the update dialog then reads it. Logging
 * out sends a delete request. When that request finishes, the activity clears the user and revokes
 * any third-party login recorded in preferences. It then resets the push alias and returns to the
 * login screen. Activity results are passed on to the sharing SDK so its login flows can complete.
 */
package com.valvira.yimei.ui.me;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.valvira.yimei.R;
import com.valvira.yimei.app.App;
import com.valvira.yimei.app.Constant;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.login.UserLoginActivity;
import com.valvira.yimei.ui.me.bean.VersionUpdateBean;
import com.valvira.yimei.utils.DataCleanManager;
import com.valvira.yimei.utils.SPUtils;
import com.valvira.yimei.utils.SystemUtil;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.utils.UiUtils;
import com.valvira.yimei.utils.UpdateAppUtils;
import com.valvira.yimei.view.widget.AlertDialog;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.Map;

/**
 * The view fields below are filled by SettingActivity_ViewBinding, which looks each one up by its
 * id and fails if any is missing or of the wrong type.
 */
public class SettingActivity extends BaseHeaderActivity implements View.OnClickListener {

    @BindView(R.id.setting_logout_btn)
    Button settingLogoutBtn;
    @BindView(R.id.item_setting_set_user_info_label)
    AutoLinearLayout itemSettingSetUserInfoLabel;
    @BindView(R.id.item_setting_set_user_phone_label)
    AutoLinearLayout itemSettingSetUserPhoneLabel;
    @BindView(R.id.item_setting_set_user_password_label)
    AutoLinearLayout itemSettingSetUserPasswordLabel;
    @BindView(R.id.item_setting_set_user_recommender_label)
    AutoLinearLayout itemSettingSetUserRecommenderLabel;
    @BindView(R.id.item_setting_helper_label)
    AutoLinearLayout itemSettingHelperLabel;
    @BindView(R.id.item_setting_contact_us_label)
    AutoLinearLayout itemSettingContactUsLabel;
    @BindView(R.id.item_setting_about_us_label)
    AutoLinearLayout itemSettingAboutUsLabel;
    @BindView(R.id.item_setting_clear_cache_label)
    AutoLinearLayout itemSettingClearCacheLabel;
    @BindView(R.id.item_setting_clear_cache_tv)
    TextView itemSettingClearCacheTv;
    @BindView(R.id.item_setting_current_version)
    TextView itemSettingCurrentVersion;
    @BindView(R.id.item_setting_check_update_label)
    AutoLinearLayout itemSettingCheckUpdateLabel;
    @BindView(R.id.item_setting_customer_service_label)
    AutoLinearLayout itemSettingCustomerServiceLabel;

    /**
     * Registers this activity as the listener on all eleven clickable views, so each tap goes
     * through onClick's switch on view id. The cache size is read only once here, so the label can
     * go stale until the clear-cache action overwrites it.
     */
    @Override
    protected void initView() {
        setHeaderTitle("设置");
        settingLogoutBtn.setOnClickListener(this);
        itemSettingSetUserInfoLabel.setOnClickListener(this);
        itemSettingSetUserPhoneLabel.setOnClickListener(this);
        itemSettingSetUserPasswordLabel.setOnClickListener(this);
        itemSettingSetUserRecommenderLabel.setOnClickListener(this);
        itemSettingClearCacheLabel.setOnClickListener(this);
        itemSettingHelperLabel.setOnClickListener(this);
        itemSettingCustomerServiceLabel.setOnClickListener(this);
        itemSettingClearCacheTv.setText(DataCleanManager.getTotalCacheSize(this));
        itemSettingCheckUpdateLabel.setOnClickListener(this);
        itemSettingContactUsLabel.setOnClickListener(this);
        itemSettingAboutUsLabel.setOnClickListener(this);
        itemSettingCurrentVersion.setText(UiUtils.getVersionName());
    }

    /**
     * Dispatches on the clicked view's id, and each id registered in initView has a case. An id
     * with no case would fall through and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_setting_about_us_label:
                jumpToWebViewActivity(U.URL_ABOUT,UiUtils.getString(R.string.setting_about_us));
                break;
            case R.id.item_setting_contact_us_label:
                jumpToWebViewActivity(U.URL_CONTACT,"联系我们");
                break;
            case R.id.item_setting_check_update_label:
                doGetVersion();
                break;
            case R.id.item_setting_customer_service_label:
                // Shows the number as the dialog message and dials it through SystemUtil.callPhone
                // only from the positive button. The cancel handler does nothing of its own.
                new AlertDialog(this).builder().setMsg("13000000000").setPositiveButton("呼叫", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SystemUtil.callPhone("13000000000", SettingActivity.this);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
                break;
            case R.id.item_setting_helper_label:
                HelpServiceWebActivity.start(this, U.mUrlHelp, "帮助与客服");
                break;
            case R.id.item_setting_clear_cache_label:
                // Clearing happens only after the user confirms. The cancel handler does nothing
                // of its own.
                new AlertDialog(this).builder().setTitle("提示").setMsg("确认清除缓存？你可能会丢失图片，数据的等信息。")
                        .setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DataCleanManager.clearAllCache(SettingActivity.this);
                                // Sets the label to a fixed "0.0M" instead of calling
                                // getTotalCacheSize again, so the text assumes clearAllCache
                                // emptied everything.
                                itemSettingClearCacheTv.setText("0.0M");
                                ToastUtil.showToastSuccess("清除成功");
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
                break;
            case R.id.item_setting_set_user_phone_label:
                jumpToActivity(ModifyPhoneActivity.class);
                break;
            case R.id.item_setting_set_user_password_label:
                jumpToActivity(ModifyPasswordActivity.class);
                break;
            case R.id.item_setting_set_user_info_label:
                jumpToActivity(ModifyInformationActivity.class);
                break;
            case R.id.item_setting_set_user_recommender_label:
                jumpToActivity(RecommenderActivity.class);
                break;
            case R.id.setting_logout_btn:
                // Only the positive button reaches doDeleteLogin, so cancelling leaves the session
                // untouched.
                new AlertDialog(this).builder().setTitle("提示").setMsg("确认要退出当前账号？").setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doDeleteLogin();
                    }
                }).show();
                break;
        }
    }


    /**
     * Holds the most recent successful version response, and stays null until a check returns
     * data. toUpVersion and its download button read it, so it must be set before that dialog is
     * shown.
     */
    VersionUpdateBean versionBean;
    /**
     * 检测版本
     */
    private void doGetVersion() {
        // The loading indicator is hidden in both onSuccess and onError, so a failed request does
        // not leave it on screen.
        showLoading("正在检查更新...");
        HttpPost.doGetWithToken(this, U.URL_VERSION, new JsonCallback<BaseResponse<VersionUpdateBean>>() {
            @Override
            public void onSuccess(Response<BaseResponse<VersionUpdateBean>> response) {
                hideLoading();
                // A status of 1 counts as success, and any other status shows the server's
                // message. On success the server's SavId is compared with the local version code:
                // SavId 12 against code 11 offers the update, while 11 against 11 reports the
                // latest version.
                if (response.body().status == 1) {
                    versionBean = response.body().data;
                    if (versionBean != null) {
                        if (versionBean.getSavId() > UiUtils.getVersionCode()) {
                            toUpVersion();
                        } else {
                            ToastUtil.showToastSuccess("当前已是最新版本");
                        }
                    } else {
                        ToastUtil.showToastError("暂无版本信息");
                    }
                } else {
                    ToastUtil.showToastError(response.body().getMsg());
                }
            }

            @Override
            public void onError(Response response) {
                hideLoading();
                super.onError(response);
            }
        });

    }

    /**
     * Reads versionBean without a null check, which is sound because the only caller runs after
     * versionBean was checked to be non-null.
     */
    private void toUpVersion() {
        new AlertDialog(this).builder().setTitle(versionBean.getAppName()).setMsg(versionBean.getDescribes()).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the offered SavId in preferences before the download starts. The same id
                // also names the stored file through Constant.STORE_APK.
                SPUtils.putInt("SavId",versionBean.getSavId());
                UpdateAppUtils.downloadApk(SettingActivity.this, versionBean, "微微汇美", Constant.STORE_APK(versionBean.getSavId()));
            }
        }).show();
    }

    /**
     * The outer layout for this screen. The setting rows come from the layout that
     * getContentLayoutId returns.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_setting;
    }


    /**
     * The local cleanup runs in onFinish, which OkGo calls after both success and error, so the
     * user is logged out locally even when the server request fails.
     */
    private void doDeleteLogin() {
        showLoading();

        HttpPost.doDeleteWithToken(this, U.URL_LOGIN, new JsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(Response<BaseResponse> response) {
                int code = response.body().status;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
                App.getInstance().setUserInfo(null);
                // Maps the saved login source to a platform whose authorisation is revoked: 1 is
                // WeChat, 2 is QQ and 3 is Sina. Zero, the default when nothing is stored, or any
                // other value skips revocation.
                switch (SPUtils.getInt("mSHARE_MEDIA", 0)) {
                    case 1:
                        UMShareAPI.get(SettingActivity.this).deleteOauth(SettingActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
                        break;
                    case 2:
                        UMShareAPI.get(SettingActivity.this).deleteOauth(SettingActivity.this, SHARE_MEDIA.QQ, umAuthListener);
                        break;
                    case 3:
                        UMShareAPI.get(SettingActivity.this).deleteOauth(SettingActivity.this, SHARE_MEDIA.SINA, umAuthListener);
                        break;
                    default:
                        break;
                }
                // 退出 推送用户别名
                JPushInterface.setAlias(SettingActivity.this, 257, "");
                // Opens the login screen and reports RESULT_OK to the caller before finishing, so
                // the screen that opened settings can tell a logout happened.
                jumpToActivity(UserLoginActivity.class);
                setResult(RESULT_OK);
                finish();
            }
        });
    }


    /**
     * Passed to deleteOauth, but every callback is empty, so the result of revocation is not acted
     * on.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }

    };

    /**
     * Forwards results to UMShareAPI, which the Umeng SDK needs for the authorisation flows
     * started from this activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
