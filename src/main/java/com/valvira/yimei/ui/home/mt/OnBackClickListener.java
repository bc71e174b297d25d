/*
 * Single-method callback that MyVideoPlayer's onClick calls for one view id.
 */
package com.valvira.yimei.ui.home.mt;

public interface OnBackClickListener {

    void onBackClicked();
}
