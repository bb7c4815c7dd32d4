package com.ralrazo.astrology;

/**
 * Holds seven named identifiers as static non-final ints, rising from 2131951616 to 2131951627.
 * All sit above every NavigationRes value and below every StringRes value.
 */
public abstract class RawRes {
    public static int appointment_loader = 2131951616;
    public static int appointment_queue = 2131951617;
    public static int country = 2131951618;
    public static int hammer_loader = 2131951622;
    public static int loading_bar = 2131951623;
    public static int love_match = 2131951624;
    public static int typing_loader = 2131951627;
}
