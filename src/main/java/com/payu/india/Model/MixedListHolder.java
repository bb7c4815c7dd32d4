/*
 * Writes a list of strings and then a typed list of Parcelable items into a Parcel, and a reader
 * must take them back in that order, strings first.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class MixedListHolder implements Parcelable {
   public ArrayList stringItems;
   public ArrayList items;

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeStringList(this.stringItems);
      dest.writeTypedList(this.items);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public static final Parcelable.Creator<MixedListHolder> CREATOR = new ParcelCreator(8);
}
