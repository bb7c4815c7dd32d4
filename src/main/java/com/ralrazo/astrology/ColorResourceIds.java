/*
 * Gives each color name a fixed int identifier, held in a public static field and read through the
 * class name, as in ColorResourceIds.gold. The class is abstract and has no instance members, so
 * nothing here needs an object. Values rise strictly in declaration order, so no two fields share
 * one. The highest, 2131101040, is below the lowest value in DrawableResourceIds, 2131230882, so
 * an id from this table never equals one from that table.
 */
package com.ralrazo.astrology;

/**
 * No field is final, so none is a compile-time constant: they cannot be used as switch case labels
 * or annotation values. Any code can also assign to them, which changes what every later reader
 * gets.
 */
public abstract class ColorResourceIds {
  /**
   * Fields whose names start with a capital letter come first and hold the lowest values, which
   * run consecutively from 2131099648 for Accent to 2131099665 for SecondaryDarkFull.
   */
  public static int Accent = 2131099648;

  public static int Busy = 2131099649;

  public static int Busy_lighter = 2131099650;

  public static int Offline = 2131099651;

  public static int Offline_lighter = 2131099652;

  public static int Online = 2131099653;

  public static int Online_lighter = 2131099654;

  public static int Online_lighter_2 = 2131099655;

  public static int Primary = 2131099656;

  public static int PrimaryDark = 2131099657;

  public static int PrimaryDarkFull = 2131099658;

  public static int Primary_Dark_1 = 2131099659;

  public static int Primary_light_1 = 2131099660;

  public static int Primary_light_2 = 2131099661;

  public static int Primary_light_3 = 2131099662;

  public static int Secondary = 2131099663;

  public static int SecondaryDark = 2131099664;

  public static int SecondaryDarkFull = 2131099665;

  /**
   * Values jump here from 2131099665 to 2131099695, so an id cannot be found by adding one to its
   * neighbour; read each field by its name.
   */
  public static int appointment_a = 2131099695;

  public static int appointment_b = 2131099696;

  public static int appointment_c = 2131099697;

  public static int appointment_d = 2131099698;

  public static int bg_grey = 2131099703;

  public static int black = 2131099704;

  public static int blue = 2131099705;

  public static int blue_light = 2131099706;

  public static int body_black = 2131099707;

  public static int bottom_nav_grey = 2131099708;

  public static int brown = 2131099715;

  public static int brown_light = 2131099716;

  public static int button_dark_gold = 2131099721;

  public static int call_grey = 2131099724;

  public static int colorAccent = 2131099761;

  public static int colorPrimaryDark = 2131099764;

  public static int dark_green = 2131099801;

  public static int dark_green_light = 2131099802;

  public static int edit_text_inactive_border = 2131099845;

  public static int edleap_colour = 2131099846;

  public static int edleap_colour_new = 2131099847;

  public static int gold = 2131099852;

  public static int gold_card = 2131099853;

  public static int gold_light = 2131099854;

  public static int gray = 2131099855;

  public static int gray_dark = 2131099856;

  public static int gray_dark_2 = 2131099857;

  public static int gray_light = 2131099858;

  public static int gray_lighter = 2131099859;

  public static int green = 2131099860;

  public static int green_light = 2131099861;

  public static int green_lighter = 2131099862;

  public static int grey = 2131099863;

  public static int header_color = 2131099864;

  public static int internet_status_on = 2131099868;

  public static int item_bounds = 2131099869;

  public static int light_green = 2131099870;

  public static int light_green_light = 2131099871;

  /**
   * This is the widest jump in the table, from 2131099871 for light_green_light to 2131100540 for
   * offwhite; the 90 fields are spread over 1393 possible values.
   */
  public static int offwhite = 2131100540;

  public static int orange = 2131100545;

  public static int orange_a = 2131100546;

  public static int orange_a_lighter = 2131100547;

  public static int orange_b = 2131100548;

  public static int orange_c = 2131100549;

  public static int orange_light = 2131100550;

  public static int orange_lighter = 2131100551;

  public static int pink = 2131100620;

  public static int pink_light = 2131100621;

  public static int placeholder = 2131100622;

  /**
   * Names are case-sensitive, so primary (2131100640) and Primary (2131099656) are separate
   * fields, as are colorPrimaryDark and PrimaryDark; writing the wrong case compiles but reads a
   * different id.
   */
  public static int primary = 2131100640;

  public static int primary_light = 2131100643;

  public static int purple = 2131100650;

  public static int purple_200 = 2131100651;

  public static int purple_500 = 2131100652;

  public static int purple_700 = 2131100653;

  public static int purple_light = 2131100654;

  /**
   * ColorResourceIds.red is 2131100998 while DrawableResourceIds.red is 2131231660, so the class
   * qualifier decides which is read; red_ just below is a third field, 2131100999.
   */
  public static int red = 2131100998;

  public static int red_ = 2131100999;

  public static int red_light = 2131101000;

  public static int semi_transparent = 2131101007;

  public static int semi_transparent_black = 2131101008;

  public static int semi_transparent_black_light = 2131101009;

  public static int sky_blue = 2131101010;

  public static int sky_blue_light = 2131101011;

  public static int teal_200 = 2131101018;

  public static int teal_700 = 2131101019;

  public static int transparent = 2131101022;

  public static int white = 2131101036;

  public static int yellow = 2131101037;

  public static int yellow_light = 2131101038;

  public static int yellow_lighter = 2131101039;

  public static int yellow_lighter2 = 2131101040;
}
