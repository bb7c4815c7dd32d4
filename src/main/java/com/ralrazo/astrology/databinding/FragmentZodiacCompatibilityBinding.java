/*
 * Gathers the views of the zodiac compatibility screen: two cards that each have a sign image and
 * a selected marker, a list of signs, two Lottie animations, the result percentage, a scrolling
 * result text and a submit text. inflate inflates the layout and passes the root to bind, which
 * resolves thirteen ids in order and builds the binding only if every one is found. The
 * constructor then fills the extra alias fields from those same thirteen views. Several public
 * fields therefore share one view, and a change made through any alias shows through the others.
 */
package com.ralrazo.astrology.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.ralrazo.astrology.R;

/**
 * View binding for fragment_zodiac_compatibility.xml: the root and the views that its screen looks up.
 */
public final class FragmentZodiacCompatibilityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView maleZodiacCv;

    @NonNull
    public final ImageView maleZodiacIv;

    @NonNull
    public final ImageView maleZodiacSelectedIv;

    @NonNull
    public final CardView femaleZodiacCv;

    @NonNull
    public final ImageView femaleZodiacIv;

    @NonNull
    public final ImageView femaleZodiacSelectedIv;

    /**
     * zodiacRv is also published as firstSignView and secondSignView. All three point at this
     * single list, so an adapter or scroll position set through either alias replaces the one set
     * here.
     */
    @NonNull
    public final RecyclerView zodiacRv;

    /** The same view as zodiacRv, under the name the shared callbacks read. */
    @NonNull
    public final RecyclerView firstSignView;

    /** The same view as zodiacRv, under the name the shared callbacks read. */
    @NonNull
    public final RecyclerView secondSignView;

    /**
     * loveMatchLav is exposed under three names, here and as progressView and actionButton, so
     * starting, stopping or hiding the animation under one name affects the other two.
     */
    @NonNull
    public final LottieAnimationView loveMatchLav;

    /** The same view as loveMatchLav, under the name the shared callbacks read. */
    @NonNull
    public final LottieAnimationView progressView;

    /** The same view as loveMatchLav, under the name the shared callbacks read. */
    @NonNull
    public final LottieAnimationView actionButton;

    @NonNull
    public final LottieAnimationView loveMatchResultLav;

    /** The same view as loveMatchResultLav, under the name the shared callbacks read. */
    @NonNull
    public final LottieAnimationView lottieView;

    /**
     * Text set on this view is also what percentageText shows, since both fields hold the same
     * TextView.
     */
    @NonNull
    public final TextView loveMatchResultPercentTv;

    /** The same view as loveMatchResultPercentTv, under the name the shared callbacks read. */
    @NonNull
    public final TextView percentageText;

    @NonNull
    public final ScrollView loveMatchResultSv;

    @NonNull
    public final TextView loveMatchResultTv;

    /** The same view as loveMatchResultTv, under the name the shared callbacks read. */
    @NonNull
    public final TextView reportText;

    @NonNull
    public final TextView submitDetailsTv;

    /** The same view as submitDetailsTv, under the name the shared callbacks read. */
    @NonNull
    public final TextView title;

    /**
     * Takes only the thirteen looked-up views and derives the eight alias fields from them, so an
     * alias can never point at a different view than its source field.
     */
    private FragmentZodiacCompatibilityBinding(@NonNull LinearLayout rootView, @NonNull CardView maleZodiacCv, @NonNull ImageView maleZodiacIv, @NonNull ImageView maleZodiacSelectedIv, @NonNull CardView femaleZodiacCv, @NonNull ImageView femaleZodiacIv, @NonNull ImageView femaleZodiacSelectedIv, @NonNull RecyclerView zodiacRv, @NonNull LottieAnimationView loveMatchLav, @NonNull LottieAnimationView loveMatchResultLav, @NonNull TextView loveMatchResultPercentTv, @NonNull ScrollView loveMatchResultSv, @NonNull TextView loveMatchResultTv, @NonNull TextView submitDetailsTv) {
        this.rootView = rootView;
        this.maleZodiacCv = maleZodiacCv;
        this.maleZodiacIv = maleZodiacIv;
        this.maleZodiacSelectedIv = maleZodiacSelectedIv;
        this.femaleZodiacCv = femaleZodiacCv;
        this.femaleZodiacIv = femaleZodiacIv;
        this.femaleZodiacSelectedIv = femaleZodiacSelectedIv;
        this.zodiacRv = zodiacRv;
        // Both sign aliases receive the same list, so in this layout first and second sign do not
        // refer to separate views.
        this.firstSignView = zodiacRv;
        this.secondSignView = zodiacRv;
        this.loveMatchLav = loveMatchLav;
        this.progressView = loveMatchLav;
        this.actionButton = loveMatchLav;
        this.loveMatchResultLav = loveMatchResultLav;
        this.lottieView = loveMatchResultLav;
        this.loveMatchResultPercentTv = loveMatchResultPercentTv;
        this.percentageText = loveMatchResultPercentTv;
        this.loveMatchResultSv = loveMatchResultSv;
        this.loveMatchResultTv = loveMatchResultTv;
        this.reportText = loveMatchResultTv;
        this.submitDetailsTv = submitDetailsTv;
        this.title = submitDetailsTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentZodiacCompatibilityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentZodiacCompatibilityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation; when attachToParent is true
        // the parent must be non-null, because addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_zodiac_compatibility, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws a NullPointerException naming the first view that the layout lacks.
     */
    @NonNull
    public static FragmentZodiacCompatibilityBinding bind(@NonNull View rootView) {
        // id has no initial value; Java's definite-assignment rule accepts the read after the
        // block because each break follows an assignment to id.
        int id;
        missingId: {
            // The thirteen lookups run from the male card through submit_details_tv, and the first
            // null ends the block. With both female_zodiac_iv and love_match_result_tv absent, the
            // error would name female_zodiac_iv.
            id = R.id.male_zodiac_cv;
            CardView maleZodiacCv = ViewBindings.findChildViewById(rootView, id);
            if (maleZodiacCv == null) {
                break missingId;
            }

            id = R.id.male_zodiac_iv;
            ImageView maleZodiacIv = ViewBindings.findChildViewById(rootView, id);
            if (maleZodiacIv == null) {
                break missingId;
            }

            id = R.id.male_zodiac_selected_iv;
            ImageView maleZodiacSelectedIv = ViewBindings.findChildViewById(rootView, id);
            if (maleZodiacSelectedIv == null) {
                break missingId;
            }

            id = R.id.female_zodiac_cv;
            CardView femaleZodiacCv = ViewBindings.findChildViewById(rootView, id);
            if (femaleZodiacCv == null) {
                break missingId;
            }

            id = R.id.female_zodiac_iv;
            ImageView femaleZodiacIv = ViewBindings.findChildViewById(rootView, id);
            if (femaleZodiacIv == null) {
                break missingId;
            }

            id = R.id.female_zodiac_selected_iv;
            ImageView femaleZodiacSelectedIv = ViewBindings.findChildViewById(rootView, id);
            if (femaleZodiacSelectedIv == null) {
                break missingId;
            }

            id = R.id.zodiac_rv;
            RecyclerView zodiacRv = ViewBindings.findChildViewById(rootView, id);
            if (zodiacRv == null) {
                break missingId;
            }

            // love_match_lav is looked up once and fills three fields, so a layout that lacks it
            // fails here instead of leaving any of those aliases null.
            id = R.id.love_match_lav;
            LottieAnimationView loveMatchLav = ViewBindings.findChildViewById(rootView, id);
            if (loveMatchLav == null) {
                break missingId;
            }

            id = R.id.love_match_result_lav;
            LottieAnimationView loveMatchResultLav = ViewBindings.findChildViewById(rootView, id);
            if (loveMatchResultLav == null) {
                break missingId;
            }

            id = R.id.love_match_result_percent_tv;
            TextView loveMatchResultPercentTv = ViewBindings.findChildViewById(rootView, id);
            if (loveMatchResultPercentTv == null) {
                break missingId;
            }

            id = R.id.love_match_result_sv;
            ScrollView loveMatchResultSv = ViewBindings.findChildViewById(rootView, id);
            if (loveMatchResultSv == null) {
                break missingId;
            }

            id = R.id.love_match_result_tv;
            TextView loveMatchResultTv = ViewBindings.findChildViewById(rootView, id);
            if (loveMatchResultTv == null) {
                break missingId;
            }

            id = R.id.submit_details_tv;
            TextView submitDetailsTv = ViewBindings.findChildViewById(rootView, id);
            if (submitDetailsTv == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; another root type throws
            // ClassCastException here.
            return new FragmentZodiacCompatibilityBinding((LinearLayout) rootView, maleZodiacCv, maleZodiacIv, maleZodiacSelectedIv, femaleZodiacCv, femaleZodiacIv, femaleZodiacSelectedIv, zodiacRv, loveMatchLav, loveMatchResultLav, loveMatchResultPercentTv, loveMatchResultSv, loveMatchResultTv, submitDetailsTv);
        }
        // id still holds the last id tried, and getResourceName turns it into the
        // package-qualified entry name used in the message, for example one ending in
        // id/zodiac_rv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
