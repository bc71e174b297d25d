/*
 * A one-method callback with no arguments and no result, used to report that something has
 * finished.
 */
package com.valvira.yimei.ui.home.lottery;

public interface OnMonkeyGoEndListener {
    void onFinished();
}
