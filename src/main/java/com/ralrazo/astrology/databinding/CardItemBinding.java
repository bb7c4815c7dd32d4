/*
 * Plain holder for a card's root view, title, subtitle and actions row, with no data-binding
 * logic.
 */
package com.ralrazo.astrology.databinding;

import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.google.android.material.textview.MaterialTextView;

public final class CardItemBinding {

    public final CardView root;

    public final MaterialTextView titleText;

    public final LinearLayout actionsLayout;

    public final MaterialTextView subtitleText;

    public CardItemBinding(
            final CardView root,
            final LinearLayout actionsLayout,
            final MaterialTextView titleText,
            final MaterialTextView subtitleText
    ) {
        this.root = root;
        this.actionsLayout = actionsLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Both constructors set the same four fields and differ only in whether the LinearLayout or
     * the title comes second. A call that passes null in both middle positions is ambiguous and
     * needs a cast.
     */
    public CardItemBinding(
            final CardView root,
            final MaterialTextView titleText,
            final LinearLayout actionsLayout,
            final MaterialTextView subtitleText
    ) {
        this.root = root;
        this.titleText = titleText;
        this.actionsLayout = actionsLayout;
        this.subtitleText = subtitleText;
    }
}
