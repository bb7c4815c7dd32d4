/*
 * Carries one payment method's name, code, type, nested option details, an extra option list and a
 * description through a Parcel.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class PaymentMethodInfo implements Parcelable {
   public String code;
   public String description;
   public ArrayList options;
   public PaymentOptions optionDetails;
   public String name;
   public int type;

   public PaymentMethodInfo() {
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.name);
      dest.writeString(this.code);
      dest.writeInt(this.type);
      // writeParcelable stores the nested PaymentOptions with its class name so its own CREATOR
      // can rebuild it, and a null value is written as a null marker.
      dest.writeParcelable(this.optionDetails, flags);
      // writeList tags each element with its type, so options may hold any value Parcel can write.
      // A reader must follow the order name, code, type, details, options, description.
      dest.writeList(this.options);
      dest.writeString(this.description);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public PaymentMethodInfo(int i) {
   }

   public static final Parcelable.Creator<PaymentMethodInfo> CREATOR = new ParcelCreator(10);
}
