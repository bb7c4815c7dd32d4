/*
 * Writes a title, a count, a string list of tags and a total into a Parcel. The two ints sit on
 * either side of the list, so a reader must follow exactly that order.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class StringListWithCounts implements Parcelable {
   public int count;
   public int total;
   public ArrayList tags;
   public String title;

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.title);
      dest.writeInt(this.count);
      dest.writeStringList(this.tags);
      dest.writeInt(this.total);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public static final Parcelable.Creator<StringListWithCounts> CREATOR = new ParcelCreator(1);
}
