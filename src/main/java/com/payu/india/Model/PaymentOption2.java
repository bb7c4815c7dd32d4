/*
 * Describes a payment option with bank name and code, card token, amount, mode, three flags, a
 * display label and image, and a NamedGeoPoint detail; the Parcel constructor passes the parcel to
 * BasePaymentOption.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public final class PaymentOption2 extends BasePaymentOption {
    public String bankName;
    public String bankCode;
    public String cardToken;
    public double amount;
    public String mode;
    public boolean isEnabled;
    public boolean isSelected;
    public String label;
    public String imageUrl;
    public boolean isDefault;
    public NamedGeoPoint detail;

   

    public static final Parcelable.Creator<PaymentOption2> CREATOR = new ModelParcelCreator(6);


    public PaymentOption2(Parcel parcel) {
        super(parcel);
    }

    public PaymentOption2() {}


    /**
     * Writes eleven values with bankCode before bankName. Booleans go out as bytes 1 or 0, and
     * detail goes through writeParcelable, which records its class so it can be rebuilt and writes
     * a null marker when detail is null.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.bankCode);
        parcel.writeString(this.bankName);
        parcel.writeString(this.cardToken);
        parcel.writeDouble(this.amount);
        parcel.writeString(this.mode);
        parcel.writeByte((byte) (this.isEnabled ? 1 : 0));
        parcel.writeByte((byte) (this.isSelected ? 1 : 0));
        parcel.writeString(this.label);
        parcel.writeString(this.imageUrl);
        parcel.writeByte((byte) (this.isDefault ? 1 : 0));
        parcel.writeParcelable(this.detail, i);
    }

    public int describeContents() {
        return 0;
    }
}
