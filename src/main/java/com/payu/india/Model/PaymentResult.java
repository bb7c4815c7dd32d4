/*
 * Writes a payment outcome into a Parcel in a fixed field order: status and error details,
 * transaction id, product and customer data, bank reference, amount, items, success flag, message
 * and extra parameters.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class PaymentResult extends BaseDetails {
   public String errorCode;
   public String status;
   public String txnId;
   public String errorMessage;
   public String amount;
   public String productInfo;
   public String customerName;
   public String bankRefNum;
   public ArrayList items;
   public Boolean success;
   public String message;
   public ArrayList extraParams;

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // The write order differs from the declaration order: status comes before errorCode, and
      // amount comes after bankRefNum. A reader must mirror this sequence, not the field list.
      dest.writeString(this.status);
      dest.writeString(this.errorCode);
      dest.writeString(this.txnId);
      dest.writeString(this.errorMessage);
      dest.writeString(this.productInfo);
      dest.writeString(this.customerName);
      dest.writeString(this.bankRefNum);
      dest.writeString(this.amount);
      dest.writeTypedList(this.items);
      // A success that was never set is written as false.
      dest.writeByte((byte)(Boolean.TRUE.equals(this.success) ? 1 : 0));
      dest.writeString(this.message);
      dest.writeStringList(this.extraParams);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public static final Parcelable.Creator<PaymentResult> CREATOR = new ParcelCreator(2);
}
