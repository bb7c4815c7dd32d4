/*
 * Turns an email, a phone number and a user token, either copied from UserDetails or set directly,
 * into two JSON shapes: a flat object with three keys, or a paymentOptions object nested by email
 * and then phone.
 */
package com.payu.india.Model;

import com.payu.custombrowser.ConfigUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserInfoJson {
    public String email;
    public String phoneNo;
    public String userToken;

    public JSONObject toUserJson() {
        JSONObject dataJson = new JSONObject();
        try {
            // A null field is left out of the output, because put with a null value removes the
            // key.
            dataJson.put("email", email);
            dataJson.put("phoneNo", phoneNo);
            dataJson.put("userToken", userToken);
        } catch (JSONException e) {
            ConfigUtils.logException(e, new StringBuilder("IOException "), UserInfoJson.class.getSimpleName());
        }
        return dataJson;

    }

    /**
     * With email E, phone P and token T this gives {paymentOptions:{E:{P:T}}}, and with no token
     * it gives {paymentOptions:{E:P}}. A null email, or a null phone when a token is set, makes
     * put throw JSONException for the null name, and catching it returns an empty object.
     */
    public JSONObject toPaymentOptionsJson() {
        JSONObject dataJson = new JSONObject();
        JSONObject userJson = new JSONObject();
        String emailId = email;
        String phoneNo = this.phoneNo;
        String userToken = this.userToken;
        try {

            if (userToken != null) {
                JSONObject phoneNumbers = new JSONObject();
                phoneNumbers.put(phoneNo, userToken);
                userJson.put(emailId, phoneNumbers);
            } else {
                userJson.put(emailId, phoneNo);
            }
            dataJson.put("paymentOptions", userJson);

        } catch (JSONException ignored) {

        }
        return dataJson;
    }

    public UserInfoJson(UserDetails userDetails) {
        this.email = userDetails.email;
        this.phoneNo = userDetails.phoneNo;
        this.userToken = userDetails.userToken;
    }

    public UserInfoJson() {}
}
