/*
 * Writes two untyped lists to a Parcel one after the other with writeTypedList, so every element
 * must be Parcelable, and a null list is written as a length marker of -1.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class TypedListPair implements Parcelable {
    public ArrayList firstList;
    public ArrayList secondList;

    public static final Creator<TypedListPair> CREATOR = new com.facebook.login.l(24);

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(this.firstList);
        parcel.writeTypedList(this.secondList);
    }
}
