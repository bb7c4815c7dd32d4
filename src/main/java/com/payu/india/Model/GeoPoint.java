/*
 * Holds a name with latitude and longitude that travel through Android Parcels; the Parcel
 * constructor reads name, latitude and longitude in the same order writeToParcel writes them, and
 * NamedGeoPoint appends its own fields after these three.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class GeoPoint implements Parcelable {

    public double latitude;

    public String name;

    public double longitude;

    public static final Creator<GeoPoint> CREATOR = new com.facebook.login.l(28);


    public GeoPoint(Parcel in) {
        this.name = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }

    public GeoPoint() {}

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }
}
