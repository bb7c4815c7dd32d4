package com.google.android.play.core.appupdate;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * The app's image helpers that the release build merged under this name: l loads a URL with an
 * optional placeholder (also shown on failure), j loads a drawable resource, k sets a drawable
 * resource at once.
 */
public final class b {
    private b() {
    }

    public static void l(ImageView imageView, String url, Integer placeholder) {
        RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(imageView.getContext()).load(url);
        if (placeholder != null) {
            // The same resource serves as placeholder and error image, so a failed load looks like
            // one still pending.
            request = request.placeholder(placeholder).error(placeholder);
        }
        request.into(imageView);
    }

    public static void j(ImageView imageView, int resId) {
        Glide.with(imageView.getContext()).load(resId).into(imageView);
    }

    public static void k(ImageView imageView, int resId) {
        // Unlike j, this does not go through Glide and sets the image at once.
        imageView.setImageResource(resId);
    }
}
