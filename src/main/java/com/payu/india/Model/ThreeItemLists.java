/*
 * Writes three typed lists of Parcelable items back to back, each prefixed with its size or -1
 * when null. A reader can only tell first, second and third apart by their order.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ThreeItemLists implements Parcelable {
   public ArrayList first;
   public ArrayList second;
   public ArrayList third;

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeTypedList(this.first);
      dest.writeTypedList(this.second);
      dest.writeTypedList(this.third);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public static final Parcelable.Creator<ThreeItemLists> CREATOR = new ParcelCreator(3);
}
