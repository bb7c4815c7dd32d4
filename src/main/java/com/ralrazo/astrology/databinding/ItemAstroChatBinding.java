/*
 * Holds the views of one astrologer row: a details container, a photo, the name, a verified badge,
 * the language, expertise, experience, order count and rating texts, a tag box with its text, and
 * a nested RecyclerView. inflate inflates item_astro_chat against the optional parent and passes
 * the root to bind. bind resolves twelve ids in order and returns a binding only when every one is
 * present; otherwise it throws NullPointerException with the missing id's resource name. The first
 * three ids come from R.id and the other nine from ResourceIds, and each must name a view inside
 * the inflated layout.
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
 * View binding of layout item_astro_chat: one astrologer row (photo, name, languages, expertise, experience, order count, rating, tag, verified badge, the details area) with its nested service cards (orderTypeRv).
 */
public final class ItemAstroChatBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;

    /** astro_details */
    public final android.widget.LinearLayout astroDetails;
    /** astro_image */
    public final android.widget.ImageView astroImage;
    /** astro_name_tv */
    public final android.widget.TextView astroNameTv;
    /** astro_verified_iv */
    public final android.widget.ImageView astroVerifiedIv;
    /** astro_languages_tv */
    public final android.widget.TextView astroLanguagesTv;
    /** astro_expertise_tv */
    public final android.widget.TextView astroExpertiseTv;
    /** astro_experiance_tv */
    public final android.widget.TextView astroExperianceTv;
    /** astro_order_count_tv */
    public final android.widget.TextView astroOrderCountTv;
    /** astro_rating_count_tv */
    public final android.widget.TextView astroRatingCountTv;
    /** astro_tag_ll */
    public final android.widget.LinearLayout astroTagLl;
    /** astro_tag_tv */
    public final android.widget.TextView astroTagTv;
    /** order_type_rv */
    public final androidx.recyclerview.widget.RecyclerView orderTypeRv;

    /**
     * Public and unchecked: any caller can build a binding from arbitrary views, and unlike the
     * path through bind, no argument is tested for null.
     */
    public ItemAstroChatBinding(android.widget.LinearLayout rootView, android.widget.LinearLayout astroDetails, android.widget.ImageView astroImage, android.widget.TextView astroNameTv, android.widget.ImageView astroVerifiedIv, android.widget.TextView astroLanguagesTv, android.widget.TextView astroExpertiseTv, android.widget.TextView astroExperianceTv, android.widget.TextView astroOrderCountTv, android.widget.TextView astroRatingCountTv, android.widget.LinearLayout astroTagLl, android.widget.TextView astroTagTv, androidx.recyclerview.widget.RecyclerView orderTypeRv) {
        this.rootView = rootView;
        this.astroDetails = astroDetails;
        this.astroImage = astroImage;
        this.astroNameTv = astroNameTv;
        this.astroVerifiedIv = astroVerifiedIv;
        this.astroLanguagesTv = astroLanguagesTv;
        this.astroExpertiseTv = astroExpertiseTv;
        this.astroExperianceTv = astroExperianceTv;
        this.astroOrderCountTv = astroOrderCountTv;
        this.astroRatingCountTv = astroRatingCountTv;
        this.astroTagLl = astroTagLl;
        this.astroTagTv = astroTagTv;
        this.orderTypeRv = orderTypeRv;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static ItemAstroChatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAstroChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation; when attachToParent is true
        // the parent must be non-null, because addView is then called on it.
        View root = inflater.inflate(LayoutRes.item_astro_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAstroChatBinding bind(View rootView) {
        // id is overwritten before every lookup, so after a break it names exactly the view that
        // findChildViewById could not locate.
        int id = 0;
        missingId: {
            // findChildViewById searches the views under rootView, not rootView itself, so an id
            // placed on the root LinearLayout would not be found here.
            id = com.ralrazo.astrology.R.id.astro_details;
            android.widget.LinearLayout astroDetails = ViewBindings.findChildViewById(rootView, id);
            if (astroDetails == null) {
                break missingId;
            }
            id = com.ralrazo.astrology.R.id.astro_image;
            android.widget.ImageView astroImage = ViewBindings.findChildViewById(rootView, id);
            if (astroImage == null) {
                break missingId;
            }
            id = com.ralrazo.astrology.R.id.astro_name_tv;
            android.widget.TextView astroNameTv = ViewBindings.findChildViewById(rootView, id);
            if (astroNameTv == null) {
                break missingId;
            }
            // From here on the ids come from ResourceIds instead of R.id; a view is found only if
            // this constant equals the id that the layout assigns.
            id = ResourceIds.astro_verified_iv;
            android.widget.ImageView astroVerifiedIv = ViewBindings.findChildViewById(rootView, id);
            if (astroVerifiedIv == null) {
                break missingId;
            }
            id = ResourceIds.astro_languages_tv;
            android.widget.TextView astroLanguagesTv = ViewBindings.findChildViewById(rootView, id);
            if (astroLanguagesTv == null) {
                break missingId;
            }
            id = ResourceIds.astro_expertise_tv;
            android.widget.TextView astroExpertiseTv = ViewBindings.findChildViewById(rootView, id);
            if (astroExpertiseTv == null) {
                break missingId;
            }
            id = ResourceIds.astro_experiance_tv;
            android.widget.TextView astroExperianceTv = ViewBindings.findChildViewById(rootView, id);
            if (astroExperianceTv == null) {
                break missingId;
            }
            id = ResourceIds.astro_order_count_tv;
            android.widget.TextView astroOrderCountTv = ViewBindings.findChildViewById(rootView, id);
            if (astroOrderCountTv == null) {
                break missingId;
            }
            id = ResourceIds.astro_rating_count_tv;
            android.widget.TextView astroRatingCountTv = ViewBindings.findChildViewById(rootView, id);
            if (astroRatingCountTv == null) {
                break missingId;
            }
            id = ResourceIds.astro_tag_ll;
            android.widget.LinearLayout astroTagLl = ViewBindings.findChildViewById(rootView, id);
            if (astroTagLl == null) {
                break missingId;
            }
            id = ResourceIds.astro_tag_tv;
            android.widget.TextView astroTagTv = ViewBindings.findChildViewById(rootView, id);
            if (astroTagTv == null) {
                break missingId;
            }
            // order_type_rv is the last lookup, so a layout that has every other view but lacks
            // this list still fails, after eleven successful finds.
            id = ResourceIds.order_type_rv;
            androidx.recyclerview.widget.RecyclerView orderTypeRv = ViewBindings.findChildViewById(rootView, id);
            if (orderTypeRv == null) {
                break missingId;
            }
            // The cast demands a LinearLayout root; any other root class throws ClassCastException
            // even though all twelve views were found.
            return new ItemAstroChatBinding((android.widget.LinearLayout) rootView, astroDetails, astroImage, astroNameTv, astroVerifiedIv, astroLanguagesTv, astroExpertiseTv, astroExperianceTv, astroOrderCountTv, astroRatingCountTv, astroTagLl, astroTagTv, orderTypeRv);
        }
        // If, for example, astro_tag_ll were missing, id would hold ResourceIds.astro_tag_ll and
        // the message would end with a resource name of the form package:id/astro_tag_ll.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
