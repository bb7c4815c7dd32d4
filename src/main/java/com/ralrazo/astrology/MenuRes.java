package com.ralrazo.astrology;

/**
 * Holds four named menu identifiers as static non-final ints, valued 2131689472 through
 * 2131689475.
 */
public abstract class MenuRes {
    public static int base_activity_menu = 2131689472;
    public static int bottom_nav_menu_new = 2131689473;
    public static int chat_popup_menu = 2131689474;
    public static int drawer_menu = 2131689475;
}
