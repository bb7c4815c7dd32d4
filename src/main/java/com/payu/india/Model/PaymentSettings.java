/*
 * Holds merchant settings that are written to a Parcel as five strings followed by four booleans
 * encoded as bytes 1 or 0; in the string order, url comes after displayName, unlike the field
 * declarations.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public final class PaymentSettings implements Parcelable {
    public String merchantId;
    public String merchantKey;
    public String merchantSalt;
    public String displayName;
    public Boolean isTest;
    public Boolean isEnabled;
    public String url;
    public Boolean isSeamless;
    public Boolean isStandalone;
    public Boolean isActive;
    public static final Creator<PaymentSettings> CREATOR = new com.facebook.login.l(26);

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.merchantId);
        parcel.writeString(this.merchantKey);
        parcel.writeString(this.merchantSalt);
        parcel.writeString(this.displayName);
        parcel.writeString(this.url);
        // Each ternary unboxes its Boolean, so isTest, isSeamless, isStandalone and isActive must
        // all be non-null or writeToParcel throws NullPointerException.
        parcel.writeByte((byte) (this.isTest ? 1 : 0));
        parcel.writeByte((byte) (this.isSeamless ? 1 : 0));
        parcel.writeByte((byte) (this.isStandalone ? 1 : 0));
        parcel.writeByte((byte) (this.isActive ? 1 : 0));
    }
}
