package com.ralrazo.astrology.databinding;

import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of a duration card (item_duration): the card root, its inner layout, the minutes text
 * and the title.
 */
public final class ItemDurationBinding {
    public final CardView root;
    public final LinearLayout actionsLayout;
    public final MaterialTextView subtitleText;
    public final MaterialTextView titleText;

    public ItemDurationBinding(CardView root, LinearLayout actionsLayout, MaterialTextView subtitleText, MaterialTextView titleText) {
        this.root = root;
        this.actionsLayout = actionsLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
