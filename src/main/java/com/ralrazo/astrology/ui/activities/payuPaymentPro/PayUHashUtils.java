/*
 * Computes lowercase hex hashes for payment request strings; computeHash picks the algorithm from
 * whether a key is supplied, and toHex formats every digest it returns.
 */
package com.ralrazo.astrology.ui.activities.payuPaymentPro;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import kotlin.text.Charsets;

public final class PayUHashUtils {

   public static String toHex(byte[] bytes) {
      StringBuilder builder = new StringBuilder();
      int length = bytes.length;

      for(int index = 0; index < length; ++index) {
         String hex;
         // Masking with 255 makes each byte 0..255 and the loop left-pads to two digits, e.g. 0x0A
         // gives "a" then "0a", so output is twice as long as the input.
         for(hex = Integer.toHexString(bytes[index] & 255); hex.length() < 2; hex = "0" + hex) {
         }

         builder.append(hex);
      }

      return builder.toString();
   }

   // HMAC-SHA1 with the secret key when one is given, otherwise SHA-512 of the joined input
   public static String computeHash(String hashString, String salt, String secretKey) {
      // A null or empty key falls through to SHA-512, and the salt is ignored on the HMAC path.
      if (secretKey != null && secretKey.length() != 0) {
         try {
            SecretKeySpec keySpec = new SecretKeySpec(secretKey.getBytes(Charsets.UTF_8), "HmacSHA1");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(keySpec);
            byte[] result = mac.doFinal(hashString.getBytes(Charsets.UTF_8));
            return toHex(result);
         } catch (Exception e) {
            return null;
         }
      }

      // A null salt is appended as the text "null" by string concatenation.
      String input = hashString + salt;
      MessageDigest digest;
      try {
         digest = MessageDigest.getInstance("SHA-512");
      } catch (NoSuchAlgorithmException e) {
         // sneakyThrow never returns, so this throw only satisfies the compiler; the original
         // checked exception propagates undeclared.
         throw sneakyThrow(e);
      }
      digest.update(input.getBytes(Charsets.UTF_8));
      return toHex(digest.digest());
   }

   // rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the throwable is rethrown unchanged.
      throw (T) thrown;
   }
}
