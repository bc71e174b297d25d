package com.valvira.yimei.view.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 邀请好友页的 ScrollView，与 MallScrollView 相同（BGARefreshLayout 能识别 ScrollView 作为内容）。
 */
public class MyScrollView extends MallScrollView {

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
