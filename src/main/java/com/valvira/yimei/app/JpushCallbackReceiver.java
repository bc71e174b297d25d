/*
 * Receives JPush's alias operation results and logs whether the returned message carries an alias.
 */
package com.valvira.yimei.app;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.valvira.yimei.libs.timeselector.Utils.TextUtil;
import com.valvira.yimei.utils.LogUtils;

public class JpushCallbackReceiver extends JPushMessageReceiver {
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        // An empty or missing alias is logged as failure; no other field of the result is checked.
        if (TextUtil.isEmpty(jPushMessage.getAlias())) {
            LogUtils.i("imPush", "别名设置失败");
        } else {
            LogUtils.i("imPush", "别名设置成功");
        }
    }
}
