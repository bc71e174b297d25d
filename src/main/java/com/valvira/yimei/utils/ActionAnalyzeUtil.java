/*
 * Routes a tapped ad or home icon to its screen by switching on the bean's relate type and reading
 * an id or URL from its relate parameters. The AdBean path handles types 1 to 8, 13 and 14, and
 * the IconBean path handles types 9 to 12; any other type does nothing. Only type 1 uses the
 * network: it sends a sign-in PUT and tells the optional ActionHandlerListener when it succeeds.
 * The two helpers at the end choose between two detail screens by a numeric type.
 */
package com.valvira.yimei.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.valvira.yimei.R;
import com.valvira.yimei.app.App;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.base.WebViewActivity;
import com.valvira.yimei.ui.flashsale.FlashSaleActivity;
import com.valvira.yimei.ui.home.DoctorDetailActivity;
import com.valvira.yimei.ui.home.WikiHomeActivity;
import com.valvira.yimei.ui.home.bean.AdBean;
import com.valvira.yimei.ui.home.bean.IconBean;
import com.valvira.yimei.ui.home.lottery.LuckyPieLotteryActivity;
import com.valvira.yimei.ui.home.mt.MtHairdressingActivity;
import com.valvira.yimei.ui.home.mt.MtInstitutionDetailActivity;
import com.valvira.yimei.ui.home.mt.MtShopDetailActivity;
import com.valvira.yimei.ui.home.mt.StylistDetailActivity;
import com.valvira.yimei.ui.mall.MallCategoryDetailListActivity;
import com.valvira.yimei.ui.mall.MallDetailActivity;
import com.valvira.yimei.ui.mall.MallProjectActivity;
import com.valvira.yimei.ui.me.adapter.SignBean;
import com.lzy.okgo.model.Response;

public class ActionAnalyzeUtil {

    //任何页面跳转均在此处 (能从广告进入的地方都能进入)
    public static void doAction(final Context context, final AdBean adBean, final ActionHandlerListener listener) {
        // Only case 2 fills in and starts this intent; the other cases use each activity's own
        // start method.
        Intent intent = new Intent();
        switch (adBean.getRelateType()) {
            //签到
            case 1:
                // The callback overrides only onSuccess. When the body status is 1 and a listener
                // was given, the listener receives the relate type as a string, here "1".
                HttpPost.doPutWithToken(context, U.URL_SIGN, new JsonCallback<BaseResponse<SignBean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<SignBean>> response) {
                        if (response.body().status == 1) {
                            if (listener != null) {
                                listener.handlerAction("" + adBean.getRelateType());
                            }
                        }
                    }
                });
                break;
            //秒杀
            case 2:
                intent.setClass(context, FlashSaleActivity.class);
                jumpToActivity(context, intent);
                break;
            //热点服务项目详情页
            case 3:
                // An empty first parameter skips the jump. A non-empty one must be numeric,
                // because Integer.parseInt throws NumberFormatException otherwise.
                if (!adBean.getRelateParamOne().isEmpty()) {
                    MallDetailActivity.start(context, Integer.parseInt(adBean.getRelateParamOne()));
                }

                break;
            //专题/公告详情
            case 4:
                // The web view launcher needs an Activity, so this case does nothing when given
                // any other kind of context.
                if (context instanceof Activity) {
                    String url = adBean.getRelateParamOne();
                    WebViewActivity.jumpToWebViewActivity((Activity) context, url, "");
                }
                break;
            //医生详情
            case 5:
                // The first parameter is parsed as an int, so it must hold a decimal integer or
                // parseInt throws; case 6 works the same way.
                DoctorDetailActivity.start(context, Integer.parseInt(adBean.getRelateParamOne()));
                break;
            //美业机构详情
            case 6:
                MtInstitutionDetailActivity.start(context, Integer.parseInt(adBean.getRelateParamOne()));
                break;
            //幸运大转盘
            case 7:
                // A logged-out user gets an error toast and is sent to the login screen instead of
                // the lottery.
                if (App.getInstance().getIsLogin()) {
                    LuckyPieLotteryActivity.start(context);
                } else {
                    ToastUtil.showToastError("请先登入在操作");
                    SystemUtil.toUserLogin(context);
                }
                break;
            case 8:
                WikiHomeActivity.start(context);
                break;

            case 13:
                // The shop and stylist screens take the parameter as a string, unlike the int ids
                // used in cases 3, 5 and 6.
                MtShopDetailActivity.start(context, adBean.getRelateParamOne());
                break;
            case 14:
                StylistDetailActivity.start(context, adBean.getRelateParamOne());
                break;
            default:
                break;
        }
    }

    public static void doAction(final Context context, AdBean adBean) {
        doAction(context, adBean, null);
    }

    /**
     * 首页 icon 跳转事件
     */
    public static void doAction(final Context context, IconBean iconBean) {
        doAction(context,iconBean,null);
    }

    /**
     * 首页 icon 跳转事件
     *
     * @param context
     * @param iconBean
     */
    public static void doAction(final Context context, IconBean iconBean,ActionHandlerListener handlerListener) {
        Intent intent = new Intent();
        switch (iconBean.getRelateType()) {
            //2级模块-解决方案
            case 9:
                // Types 9 and 10 open the same hairdressing screen, passing 1 for type 9 and 2 for
                // type 10, along with the first parameter unchanged.
                MtHairdressingActivity.start(context,1,iconBean.getRelateParamOne());
                break;
            //2级模块——理发美业
            case 10:
                MtHairdressingActivity.start(context,2,iconBean.getRelateParamOne());
                break;
            //美疗工具跳转
            case 11:
                // The first parameter picks the screen. "1" and "2" both open the project list
                // with the second parameter parsed as an int and the icon name. "3" opens the
                // category list. Any other value does nothing.
                switch (iconBean.getRelateParamOne()) {
                    case "1":
                        MallProjectActivity.start(context, Integer.valueOf(iconBean.getRelateParamTwo()),iconBean.getIconName());
                        break;
                    case "2":
                        MallProjectActivity.start(context, Integer.valueOf(iconBean.getRelateParamTwo()),iconBean.getIconName());
                        break;
                    case "3":
                        MallCategoryDetailListActivity.start(context, iconBean.getRelateParamTwo(), iconBean.getRelateType());
                        break;
                }
                break;
            case 12:
                // Same routing as case 11, except that the category list receives relate type 12.
                switch (iconBean.getRelateParamOne()) {
                    case "1":
                        MallProjectActivity.start(context, Integer.valueOf(iconBean.getRelateParamTwo()),iconBean.getIconName());
                        break;
                    case "2":
                        MallProjectActivity.start(context, Integer.valueOf(iconBean.getRelateParamTwo()),iconBean.getIconName());
                        break;
                    case "3":
                        MallCategoryDetailListActivity.start(context, iconBean.getRelateParamTwo(), iconBean.getRelateType());
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts the intent and, when the context is an Activity, applies the slide-in and slide-out
     * animation; a plain Context has no transition to override.
     */
    private static void jumpToActivity(Context context, Intent intent) {
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
        }
    }

    /*
    机构商家跳转，根据type类型条转机构or商家详情
     */
    public static void startInstitutionAndShopDetail(Context context, int type, int relate_param_one) {
        // Type 1 opens the institution screen with the int id. Any other type opens the shop
        // screen with the id as a string, so 42 becomes "42".
        if (type == 1) {
            MtInstitutionDetailActivity.start(context, relate_param_one);
        } else {
            MtShopDetailActivity.start(context, relate_param_one + "");
        }
    }

    /*
   医生发型师跳转，根据type类型条转医生or发型师详情
    */
    public static void startDoctorAndStylistDetail(Context context, int type, int relate_param_one) {
        // Same split as above: type 1 opens the doctor detail, and any other type opens the
        // stylist detail with the id as a string.
        if (type == 1) {
            DoctorDetailActivity.start(context, relate_param_one);
        } else {
            StylistDetailActivity.start(context, relate_param_one + "");
        }
    }
}
