package com.payu.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrazo.astrology.LayoutRes;
import com.ralrazo.astrology.ResourceIds;

/**
 * The app's two- and three-view bindings that the release build merged under this name: (root a,
 * then b, c_2 in the order of the layout's ids), or with a fourth view (root d, then a, b, c_2).
 * m(inflater, parent) inflates the chat image bubble. Callers cast each field to the view type of
 * their layout.
 */
public final class j {
    public View a;
    public View b;
    public View c_2;
    public View d;

    public j(View a, View b, View c_2) {
        this.a = a;
        this.b = b;
        this.c_2 = c_2;
    }

    public j(View d, View a, View b, View c_2) {
        this.d = d;
        this.a = a;
        this.b = b;
        this.c_2 = c_2;
    }

    /** Chat image bubble: the root, the image, and the root again as the click target (c_2), not attached to the parent. */
    public static j m(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, the parent only supplies layout params; adding the root to it
        // is left to the caller.
        View root = inflater.inflate(LayoutRes.item_image, parent, false);
        View image = androidx.viewbinding.ViewBindings.findChildViewById(root, ResourceIds.image_iv);
        // A layout without image_iv fails here, naming the missing id, rather than later at first
        // use.
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ResourceIds.image_iv));
        }
        // This uses the three-view constructor, so d stays null and the root fills both a and c_2.
        return new j(root, image, root);
    }
}
