/*
 * Four int values in public static fields that are not final, so any code can reassign them.
 */
package com.payu.commonui;

public abstract class CommonUiIdentifiers {
    public static int com_google_android_gms_fonts_certs = 2130903040;
    public static int com_google_android_gms_fonts_certs_dev = 2130903041;
    public static int com_google_android_gms_fonts_certs_prod = 2130903042;
    public static int userCancellationFeedback = 2130903046;
}
