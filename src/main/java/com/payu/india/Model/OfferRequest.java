/*
 * Builds offer request JSON text. Optional sku JSON has its keys rewritten by convertSkuKeys and
 * becomes the base object. toJson then adds the amounts, the offer keys, the auto-apply flag, bank
 * and EMI codes, and a fixed disableOverrideNceConfig of true.
 */
package com.payu.india.Model;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.payu.custombrowser.util.CustomBrowserLogger;
import com.payu.india.Payu.JsonKeyMapper;

public final class OfferRequest extends CustomBrowserLogger {
    public JSONArray offerKeys;
    public List<String> emiCodes;
    public List<String> bankCodes;
    public String skuJson;
    public long txnAmount;
    public long additionalCharges;
    public boolean autoApplyOffer;
    /**
     * If the rewritten text does not parse as a JSON object, an empty object is returned, so bad
     * sku input is dropped instead of raised.
     */
    public static JSONObject convertSkuKeys(String skus) {

        //Convert user defined sku keys to supported sku keys
        skus = JsonKeyMapper.replaceKey(skus, "sku_id", "skuId");
        skus = JsonKeyMapper.replaceKey(skus, "amount_per_sku", "skuAmount");
        skus = JsonKeyMapper.replaceKey(skus, "amount_per_sku", "skuAmount");
        skus = JsonKeyMapper.replaceKey(skus, "offer_key", "offerKeys");
        skus = JsonKeyMapper.replaceKey(skus, "offer_auto_apply", "autoApply");
        skus = JsonKeyMapper.replaceKey(skus, "sku_details", "skus");

        JSONObject skusJson;
        try {
            skusJson = new JSONObject(skus);
        } catch (JSONException ignored) {
            skusJson = new JSONObject();
        }
        return skusJson;

    }

    public String toJson() {
        JSONObject requestJson;
        try {
            requestJson = new JSONObject();
            // The parsed sku object replaces the empty one, so the puts below add to it and
            // overwrite any key it already had, such as txnAmount.
            if (skuJson != null) {
                JSONObject skusJson = convertSkuKeys(skuJson);
                requestJson = skusJson;
            }
            requestJson.put("txnAmount", txnAmount);
            requestJson.put("additionalCharges", additionalCharges);
            if (offerKeys != null && offerKeys.length() > 0) {
                requestJson.put("offerKeys", offerKeys);
            }
            requestJson.put("autoApplyOffer", autoApplyOffer);
            // A null bankCodes makes put remove the key, so bankCodes is then absent from the
            // output.
            requestJson.put("bankCodes", this.bankCodes == null ? null : new JSONArray(this.bankCodes));
            JSONArray emiCodes = new JSONArray();

            // emiCodes must be non-null; the NullPointerException from this loop is not a
            // JSONException, so it escapes the catch.
            for (String emiCode : this.emiCodes) {
                emiCodes.put(emiCode);
            }

            requestJson.put("emiCodes", emiCodes);
            requestJson.put("disableOverrideNceConfig", true);
            return requestJson.toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
