/*
 * Supplies the fragment and the header title that a single-fragment host page shows.
 */
package com.valvira.yimei.ui.base;

import android.support.v4.app.Fragment;

/**
 * OnlyFragmentActivity 的页面参数：标题和要显示的 Fragment。
 */
public interface InitOnlyFragmentParams {
    Fragment setTargetFragment();

    String setTitle();
}
