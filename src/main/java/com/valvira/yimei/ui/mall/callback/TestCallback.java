/*
 * Passes a clicked image view, the image list and the clicked index.
 */
package com.valvira.yimei.ui.mall.callback;

import android.widget.ImageView;

import java.util.List;

public interface TestCallback {
    void onClickImg(ImageView imageView, List<String> imgs, int index);
}
