package com.payu.socketverification.socketclient.client;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * The app's price helpers that the release build merged under this name: x rounds an amount to at
 * most two decimals, w gives that rounded amount as text ("12.5", "3").
 */
public final class m {
    private m() {
    }

    private static DecimalFormat format() {
        DecimalFormat format = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
        // Locale.US always writes "." as the separator, so x can parse the text back on any device
        // locale. The "#.##" pattern drops trailing zeros: 12.50 gives "12.5" and 3.00 gives "3".
        format.setRoundingMode(RoundingMode.HALF_DOWN);
        return format;
    }

    public static float x(float amount) {
        return Float.parseFloat(format().format(amount));
    }

    public static String w(Object amount) {
        if (amount == null) {
            return "0";
        }
        // A value that is not a Number is parsed from its text. Text that is not a number throws
        // NumberFormatException.
        double value = amount instanceof Number ? ((Number) amount).doubleValue() : Double.parseDouble(amount.toString());
        return format().format(value);
    }
}
