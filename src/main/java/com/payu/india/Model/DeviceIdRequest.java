/*
 * Builds JSON text with the payment id under the key mihpayid, the fixed channel value SDK, and
 * gaId nested inside a deviceInfo object.
 */
package com.payu.india.Model;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import com.payu.custombrowser.util.CustomBrowserLogger;

public final class DeviceIdRequest extends CustomBrowserLogger {

    public String mihpayId;
    public String gaId;

    public String toJson() {
        JSONObject request = new JSONObject();
        JSONObject deviceInfoJson = new JSONObject();
        try {
            request.put("mihpayid", this.mihpayId);
            request.put("channel", "SDK");
            deviceInfoJson.put("gaId", this.gaId);
            request.put("deviceInfo", deviceInfoJson);
        } catch (JSONException e) {
            Log.v("DeviceIdRequest", e.getMessage());
        }

        return request.toString();
    }

}
