/*
 * Contract fired with no arguments when fetched data is not empty.
 */
package com.valvira.yimei.ui.mall.callback;

public interface GetDataResultCallback {
    void onNotEmptyDataResult();
}
