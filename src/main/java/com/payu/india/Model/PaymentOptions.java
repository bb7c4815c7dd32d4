/*
 * Records which payment channels are on (cards, UPI, net banking, wallet, EMI, debit, credit, OTP)
 * together with card and bank lists, and writes part of this state into a Parcel. Each flag takes
 * one byte, and the card list sits between the fifth and sixth flag. Any reader therefore has to
 * follow that exact byte layout.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class PaymentOptions implements Parcelable {
   public boolean cardsEnabled;
   public boolean upiEnabled;
   public boolean netBankingEnabled;
   public boolean walletEnabled;
   public boolean emiEnabled;
   public ArrayList cardList;
   public ArrayList bankList;
   public boolean debitEnabled;
   public boolean creditEnabled;
   public boolean otpEnabled;

   public PaymentOptions() {
   }

   public void setEmiEnabled(boolean z) {
      this.emiEnabled = z;
   }

   public void setNetBankingEnabled(boolean z) {
      this.netBankingEnabled = z;
   }

   public void setWalletEnabled(boolean z) {
      this.walletEnabled = z;
   }

   public void setOtpEnabled(boolean otpEnabled) {
      this.otpEnabled = otpEnabled;
   }

   public void setCardList(ArrayList cardList) {
      this.cardList = cardList;
   }

   public void setBankList(ArrayList bankList) {
      this.bankList = bankList;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // The first five flags go out in this fixed order, and swapping any two lines would swap
      // their meaning when read back.
      dest.writeByte((byte)(this.cardsEnabled ? 1 : 0));
      dest.writeByte((byte)(this.upiEnabled ? 1 : 0));
      dest.writeByte((byte)(this.netBankingEnabled ? 1 : 0));
      dest.writeByte((byte)(this.walletEnabled ? 1 : 0));
      dest.writeByte((byte)(this.emiEnabled ? 1 : 0));
      // One list goes between the flags, where ParcelCreator reads it back.
      dest.writeStringList(this.cardList);
      // The last three flags follow the list. A null card list is written as length -1, so a
      // reader can tell it apart from an empty list.
      dest.writeByte((byte)(this.debitEnabled ? 1 : 0));
      dest.writeByte((byte)(this.creditEnabled ? 1 : 0));
      dest.writeByte((byte)(this.otpEnabled ? 1 : 0));
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public PaymentOptions(int i) {
   }

   public static final Parcelable.Creator<PaymentOptions> CREATOR = new ParcelCreator(11);
}
