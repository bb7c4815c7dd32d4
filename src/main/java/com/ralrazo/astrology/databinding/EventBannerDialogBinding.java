/*
 * Binds the event banner dialog layout. inflate inflates fragment_event_banner_dialog unattached
 * and passes its RelativeLayout root to bind. bind finds the close icon and then the banner list,
 * and throws with the resource name of the first id that is missing.
 */
package com.ralrazo.astrology.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.astrology.LayoutRes;
import com.ralrazo.astrology.ResourceIds;

/**
 * View binding of layout fragment_event_banner_dialog: the event banner pager and its close icon.
 */
public final class EventBannerDialogBinding implements ViewBinding {
    private final android.widget.RelativeLayout rootView;

    public final android.widget.ImageView cancelIv;
    public final androidx.recyclerview.widget.RecyclerView eventBannerRv;

    /**
     * Public and unchecked: it stores the given views as they are, so a binding built here can
     * hold nulls that bind would have rejected.
     */
    public EventBannerDialogBinding(android.widget.RelativeLayout rootView, android.widget.ImageView cancelIv, androidx.recyclerview.widget.RecyclerView eventBannerRv) {
        this.rootView = rootView;
        this.cancelIv = cancelIv;
        this.eventBannerRv = eventBannerRv;
    }

    @Override
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }

    public static EventBannerDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EventBannerDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.fragment_event_banner_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EventBannerDialogBinding bind(View rootView) {
        int id = 0;
        // Each lookup sets id before searching, so when a lookup breaks out, the throw below names
        // that lookup's id. The initial 0 is never used.
        missingId: {
            id = ResourceIds.cancel_iv;
            android.widget.ImageView cancelIv = ViewBindings.findChildViewById(rootView, id);
            if (cancelIv == null) {
                break missingId;
            }
            id = ResourceIds.event_banner_rv;
            androidx.recyclerview.widget.RecyclerView eventBannerRv = ViewBindings.findChildViewById(rootView, id);
            if (eventBannerRv == null) {
                break missingId;
            }
            // The root is cast only after both lookups have succeeded.
            return new EventBannerDialogBinding((android.widget.RelativeLayout) rootView, cancelIv, eventBannerRv);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
