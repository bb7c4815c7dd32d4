/*
 * Writes a primary and then a secondary typed list of Parcelable items into a Parcel. Swapping the
 * two write calls would swap the lists when they are read back.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class TypedListPair2 implements Parcelable {
   public ArrayList primaryItems;
   public ArrayList secondaryItems;

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeTypedList(this.primaryItems);
      dest.writeTypedList(this.secondaryItems);
   }

   @Override
   public int describeContents() {
      return 0;
   }
   public static final Parcelable.Creator<TypedListPair2> CREATOR = new ParcelCreator(5);
}
