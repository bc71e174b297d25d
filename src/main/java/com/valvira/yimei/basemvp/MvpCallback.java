/*
 * Result callback: onSuccess with a value or onFailureError with a message, plus onFinish.
 */
package com.valvira.yimei.basemvp;

public interface MvpCallback<T> {

    void onSuccess(T t);

    void onFailureError(String failureError);

    void onFinish();
}
