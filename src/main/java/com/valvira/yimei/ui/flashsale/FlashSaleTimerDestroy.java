/*
 * Declares a single callback, onDestroy, taking no arguments and returning nothing.
 */
package com.valvira.yimei.ui.flashsale;

public interface FlashSaleTimerDestroy {
  void onDestroy();
}
