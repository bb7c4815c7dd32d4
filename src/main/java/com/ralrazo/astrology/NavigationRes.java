package com.ralrazo.astrology;

/**
 * Holds three navigation-graph identifiers as static non-final ints, 2131820544 through
 * 2131820546, above every MipmapRes value.
 */
public abstract class NavigationRes {
    public static int chat_nav_graph = 2131820544;
    public static int faq_nav_graph = 2131820545;
    public static int home_nav_graph_viewpager = 2131820546;
}
