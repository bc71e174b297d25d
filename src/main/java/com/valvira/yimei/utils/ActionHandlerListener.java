/*
 * Callback that takes an action code as a string; ActionAnalyzeUtil calls it after sign-in
 * succeeds.
 */
package com.valvira.yimei.utils;

/**
 * 操作处理接口
 */
public interface ActionHandlerListener {
    void handlerAction(String action);
}
