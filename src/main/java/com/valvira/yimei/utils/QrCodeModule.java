/*
 * Constant module names for the module field of QR code content.
 */
package com.valvira.yimei.utils;

/**
 * 二维码识别模块
 */

public interface QrCodeModule {
    String MODULE_ORDER = "order";
    String MODULE_TICKET_PROJECT = "ticketProject";
    String MODULE_VIP_PROJECT = "vipProject";
}
