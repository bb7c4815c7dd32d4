package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public final class NamedGeoPoint extends GeoPoint {
    public String label;
    public double radius;

    public static final Parcelable.Creator<NamedGeoPoint> CREATOR = new com.facebook.login.l(29);


    /**
     * Reading of the base fields is delegated to GeoPoint, which reads one string and two doubles; label and radius follow.
     */
    public NamedGeoPoint(Parcel in) {
        super(in);
        this.label = in.readString();
        this.radius = in.readDouble();
    }

    public NamedGeoPoint() {}


    /**
     * Writes the GeoPoint fields, then label, then radius, as one string followed by one double.
     */
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.label);
        dest.writeDouble(this.radius);
    }

    public int describeContents() {
        return 0;
    }
}
