/*
 * Serializes eight string fields about a consent into JSON text; callers fill the public fields
 * and then call toJson, which returns null instead of throwing when building the JSON fails.
 */
package com.payu.india.Model;

import org.json.JSONObject;

import com.payu.custombrowser.util.CustomBrowserLogger;

public final class ConsentRequest extends CustomBrowserLogger {

    public String consent;
    public String phone;
    public String pgTitle;
    public String pgDetails;
    public String ibiboCode;

    public String userCredential;
    public String deviceId;
    public String paymentMode;

    public String toJson() {
        try {
            JSONObject request = new JSONObject();
            // Android's JSONObject.put removes the key when the value is null, so unset fields are
            // absent from the output rather than written as null.
            request.put("phone", this.phone);
            request.put("deviceId", this.deviceId);
            request.put("consent", this.consent);
            request.put("paymentMode", this.paymentMode);
            request.put("pgTitle", this.pgTitle);
            request.put("pgDetails", this.pgDetails);
            request.put("ibiboCode", this.ibiboCode);
            request.put("userCredential", this.userCredential);
            return request.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
