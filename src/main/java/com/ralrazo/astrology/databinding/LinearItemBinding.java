/*
 * Holds a row's LinearLayout root and its title TextView, both fixed at construction.
 */
package com.ralrazo.astrology.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class LinearItemBinding {

    public final TextView titleText;

    public final LinearLayout root;

    public LinearItemBinding(
            final LinearLayout root,
            final TextView textView
    ) {
        this.root = root;
        this.titleText = textView;
    }
}
