/*
 * Plain holder for a toolbar's RelativeLayout root, its title and subtitle texts and a content
 * LinearLayout.
 */
package com.ralrazo.astrology.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ToolbarBinding {
    public final RelativeLayout root;

    public final TextView titleText;

    public final LinearLayout contentLayout;

    public final TextView subtitleText;

    /**
     * The title and subtitle are both TextView, so swapping those two arguments compiles but binds
     * the wrong views.
     */
    public ToolbarBinding(
            RelativeLayout root
            , TextView titleText
            , LinearLayout contentLayout
            , TextView subtitleText) {
        this.root = root;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
    }
}
