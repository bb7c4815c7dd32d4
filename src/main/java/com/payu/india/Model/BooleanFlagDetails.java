/*
 * Writes a boolean option's label, enabled and visible values into a Parcel after the base
 * option's fields. A ParcelCreator given the number 4 serves as CREATOR, and any reader must take
 * the values back in the same order.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public final class BooleanFlagDetails extends BasePaymentOption {
   public boolean enabled;
   public String label;
   public boolean visible;

   public BooleanFlagDetails() {
   }

   public BooleanFlagDetails(Parcel in) {
      super(in);
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      // Then label, then enabled and visible as single bytes, 1 for true and 0 for false.
      dest.writeString(this.label);
      dest.writeByte((byte)(this.enabled ? 1 : 0));
      dest.writeByte((byte)(this.visible ? 1 : 0));
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public static final Parcelable.Creator<BooleanFlagDetails> CREATOR = new ParcelCreator(4);
}
