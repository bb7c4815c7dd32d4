/*
 * Plain holder of a RelativeLayout root and two text views, a TextView and a MaterialTextView; the
 * constructor only stores the three references.
 */
package com.ralrazo.astrology.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textview.MaterialTextView;

public final class RelativeTextBinding {

    public final RelativeLayout root;

    public final TextView primaryText;

    public final MaterialTextView secondaryText;

    public RelativeTextBinding(
            RelativeLayout root,
            TextView primaryText,
            MaterialTextView secondaryText
    ) {
        this.root = root;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
