/*
 * Exposes the card-group views of a professional row under row-specific names; it does no lookup
 * of its own, so whoever constructs it passes the views, and the superclass receives them too.
 */
package com.ralrazo.astrology.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * Data binding of layout item_preofessional (its implementation is ProfessionalItemBinding): the
 * CardGroupBinding views under the names the professional row uses.
 */
public abstract class ItemPreofessionalBinding extends CardGroupBinding {
    public final MaterialCardView llAudioNew;
    public final MaterialCardView llVideoNew;
    public final TextView tvRcAudio;
    public final TextView tvRcVideo;
    public final TextView tvTitle;

    /**
     * Each argument goes unchanged to the superclass and to one field here, in the order audio
     * card, audio text, title, video card, video text.
     */
    public ItemPreofessionalBinding(final View view, final MaterialCardView materialCardView, final TextView textView, final TextView textView1, final MaterialCardView materialCardView1, final TextView textView2) {
        super(view, materialCardView, textView, textView1, materialCardView1, textView2);
        this.llAudioNew = materialCardView;
        this.tvRcAudio = textView;
        this.tvTitle = textView1;
        this.llVideoNew = materialCardView1;
        this.tvRcVideo = textView2;
    }
}
