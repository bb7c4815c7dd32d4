/*
 * Writes a code, a description and then a typed list of Parcelable entries into a Parcel. A
 * ParcelCreator given the number 0 serves as CREATOR, and the read side must take the values in
 * that order.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class StringAndItemListParcel implements Parcelable {
   public ArrayList entries;
   public String code;
   public String description;

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.code);
      dest.writeString(this.description);
      dest.writeTypedList(this.entries);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public static final Parcelable.Creator<StringAndItemListParcel> CREATOR = new ParcelCreator(0);
}
