/*
 * Holds one double amount, zero by default, which the copy constructor copies from another
 * instance.
 */
package com.payu.india.Model;

public final class TransactionAmount {
   public double amount;

   public TransactionAmount() {
      this.amount = 0.0d;
   }

   public TransactionAmount(TransactionAmount transactionAmount) {
      this.amount = transactionAmount.amount;
   }
}
