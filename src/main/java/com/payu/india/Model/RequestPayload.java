/*
 * Builds a JSON request body that starts with a timestamp requestId. It then adds
 * transactionDetails with the amount, customerDetails with the mobile value, filters and useCase,
 * each only when its field is non-null. JSON errors are logged instead of thrown, so toJson
 * returns whatever object had been built when the error happened.
 */
package com.payu.india.Model;

import com.payu.custombrowser.ConfigUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestPayload {
   public final String requestId;
   public UserInfoJson filters;
   public UseCaseDetails useCase;
   public KeywordMatch customerDetails;
   public TransactionAmount transactionDetails;

   public RequestPayload() {
      // The id is the current time in milliseconds as a decimal string, so a time of 1234 ms gives
      // "1234". Two payloads made in the same millisecond get the same id.
      this.requestId = String.valueOf(System.currentTimeMillis());
      this.filters = null;
      this.customerDetails = null;
      this.useCase = null;
      this.transactionDetails = null;
   }

   /**
    * The copy keeps the same requestId and shares the four section objects by reference instead of
    * cloning them.
    */
   public RequestPayload(RequestPayload requestPayload) {
      this.requestId = requestPayload.requestId;
      this.filters = requestPayload.filters;
      this.useCase = requestPayload.useCase;
      this.customerDetails = requestPayload.customerDetails;
      this.transactionDetails = requestPayload.transactionDetails;
   }

   public String toJson() {
      JSONObject jSONObject = new JSONObject();
      try {
         jSONObject.put("requestId", this.requestId);
         TransactionAmount transactionAmount = this.transactionDetails;
         if (transactionAmount != null) {
            JSONObject jSONObject2 = new JSONObject();
            try {
               // A non-finite amount such as NaN makes put throw. The inner catch logs it, and an
               // empty transactionDetails object is still attached.
               jSONObject2.put("amount", transactionAmount.amount);
            } catch (JSONException e) {
               ConfigUtils.logError(e, new StringBuilder("JSONException "), TransactionAmount.class.getSimpleName());
            }
            jSONObject.put("transactionDetails", jSONObject2);
         }
         KeywordMatch keywordMatch = this.customerDetails;
         if (keywordMatch != null) {
            JSONObject jSONObject3 = new JSONObject();
            try {
               jSONObject3.put("mobile", keywordMatch.mobile);
            } catch (JSONException e) {
               ConfigUtils.logError(e, new StringBuilder("JSONException "), KeywordMatch.class.getSimpleName());
            }
            jSONObject.put("customerDetails", jSONObject3);
         }
         UserInfoJson userInfoJson = this.filters;
         if (userInfoJson != null) {
            JSONObject jSONObject4 = userInfoJson.toPaymentOptionsJson();
            jSONObject.put("filters", jSONObject4);
         }
         UseCaseDetails useCaseDetails = this.useCase;
         if (useCaseDetails != null) {
            JSONObject jSONObject5 = useCaseDetails.toJson();
            jSONObject.put("useCase", jSONObject5);
         }
      } catch (JSONException e) {
         ConfigUtils.logError(e, new StringBuilder("JSONException "), RequestPayload.class.getSimpleName());
      }
      return jSONObject.toString();
   }
}
