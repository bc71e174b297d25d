/*
 * Builds QR code content as a JSON object string with module, customerId, serviceId and value
 * fields. The shorter overloads fill customerId from the logged-in user held by App, and the
 * two-argument form sends an empty serviceId.
 */
package com.valvira.yimei.utils;

import com.valvira.yimei.app.App;

import org.json.JSONException;
import org.json.JSONObject;

public class QrCodeUtils {

    /**
     *
     * @param module
     * @param customerId
     * @param serviceId
     * @param value
     * @return
     */
    public static String generateQrCode(String module, String customerId, String serviceId, String value) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null argument is left out of the output, because JSONObject.put with a null value
            // removes the key instead of storing it.
            jsonObject.put("module", module);
            jsonObject.put("customerId", customerId);
            jsonObject.put("serviceId", serviceId);
            jsonObject.put("value", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
    /**
     *生成二维码使用，不包含 serviceId
     * @param module
     * @param value
     * @return
     */
    public static String generateQrCode(String module, String value) {
        // Needs a logged-in user, since the customer id is read through App's user info chain; an
        // id of 7 becomes customerId "7".
        return generateQrCode(module, App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerId() + "", "", value);
    }

    /**
     * 生成二维码使用，包含 serviceId
     * @param module
     * @param serviceId
     * @param value
     * @return
     */
    public static String generateQrCode(String module, String serviceId, String value) {
        return generateQrCode(module, App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerId() + "", serviceId, value);
    }
}
