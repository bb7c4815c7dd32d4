package com.ralrazo.astrology.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.astrology.LayoutRes;
import com.ralrazo.astrology.ResourceIds;

/**
 * View binding of layout item_preofessional: a professional row with its audio and video call entries.
 */
public final class ItemPreofessionalBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;

    public final com.google.android.material.card.MaterialCardView llAudioNew;
    public final com.google.android.material.card.MaterialCardView llVideoNew;
    public final android.widget.TextView tvRcAudio;
    public final android.widget.TextView tvRcVideo;
    public final android.widget.TextView tvTitle;

    public ItemPreofessionalBinding(android.widget.LinearLayout rootView, com.google.android.material.card.MaterialCardView llAudioNew, com.google.android.material.card.MaterialCardView llVideoNew, android.widget.TextView tvRcAudio, android.widget.TextView tvRcVideo, android.widget.TextView tvTitle) {
        this.rootView = rootView;
        this.llAudioNew = llAudioNew;
        this.llVideoNew = llVideoNew;
        this.tvRcAudio = tvRcAudio;
        this.tvRcVideo = tvRcVideo;
        this.tvTitle = tvTitle;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static ItemPreofessionalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPreofessionalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.item_preofessional, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPreofessionalBinding bind(View rootView) {
        int id = 0;
        missingId: {
            id = ResourceIds.professional_audio_cv;
            com.google.android.material.card.MaterialCardView llAudioNew = ViewBindings.findChildViewById(rootView, id);
            if (llAudioNew == null) {
                break missingId;
            }
            id = ResourceIds.professional_video_cv;
            com.google.android.material.card.MaterialCardView llVideoNew = ViewBindings.findChildViewById(rootView, id);
            if (llVideoNew == null) {
                break missingId;
            }
            id = ResourceIds.professional_audio_tv;
            android.widget.TextView tvRcAudio = ViewBindings.findChildViewById(rootView, id);
            if (tvRcAudio == null) {
                break missingId;
            }
            id = ResourceIds.professional_video_tv;
            android.widget.TextView tvRcVideo = ViewBindings.findChildViewById(rootView, id);
            if (tvRcVideo == null) {
                break missingId;
            }
            id = ResourceIds.home_title;
            android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            return new ItemPreofessionalBinding((android.widget.LinearLayout) rootView, llAudioNew, llVideoNew, tvRcAudio, tvRcVideo, tvTitle);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
