package com.ralrazo.astrology;

/**
 * Holds three launcher-icon identifiers as static non-final ints, from 2131755008 to 2131755010.
 */
public abstract class MipmapRes {
    public static int ic_launcher = 2131755008;
    public static int ic_launcher_foreground = 2131755009;
    public static int ic_launcher_round = 2131755010;
}
