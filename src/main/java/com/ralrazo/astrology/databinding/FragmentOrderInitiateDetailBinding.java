/*
 * Collects the fifteen views of the order-initiate screen under a NestedScrollView root: the
 * category banner and texts, the slot-duration list, the name, state, city and description cards
 * together with the text views named after them, and the initiate button. inflate creates the
 * layout detached, attaches it to a parent only when asked, and passes the root to bind. bind
 * finds every id in a fixed order and builds the holder in one step, so a caller either receives
 * all fifteen fields set or gets an exception naming the first view that was not found.
 */
package com.ralrazo.astrology.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ralrazo.astrology.R;

/**
 * View binding for fragment_order_initiate_detail.xml: the root and the views that its screen looks up.
 */
public final class FragmentOrderInitiateDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view bind received, cast to NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView categoryBannerIv;

    @NonNull
    public final MaterialTextView categoryMtv;

    @NonNull
    public final MaterialTextView categoryTitleMtv;

    @NonNull
    public final MaterialTextView categoryDescriptionMtv;

    @NonNull
    public final MaterialTextView categoryDescriptionDataViewMtv;

    @NonNull
    public final RecyclerView slotDurationSelectorRv;

    /**
     * The card and the text view after it are separate ids, looked up separately, so the layout
     * must define both; the same holds for the state, city and description pairs.
     */
    @NonNull
    public final MaterialCardView nameMcv;

    /**
     * Typed EditText, unlike the MaterialTextView state and city fields, so the layout must hold
     * an EditText or a subclass under name_mtv; description_mcv_mtv carries the same requirement.
     */
    @NonNull
    public final EditText nameMtv;

    @NonNull
    public final MaterialCardView stateMcv;

    @NonNull
    public final MaterialTextView stateMtv;

    @NonNull
    public final MaterialCardView cityMcv;

    @NonNull
    public final MaterialTextView cityMtv;

    @NonNull
    public final MaterialCardView descriptionMcv;

    @NonNull
    public final EditText descriptionMcvMtv;

    @NonNull
    public final MaterialButton orderInitiateNowBtn;

    /**
     * Private, so instances come only from bind, after all fifteen lookups succeeded.
     */
    private FragmentOrderInitiateDetailBinding(@NonNull NestedScrollView rootView, @NonNull ImageView categoryBannerIv, @NonNull MaterialTextView categoryMtv, @NonNull MaterialTextView categoryTitleMtv, @NonNull MaterialTextView categoryDescriptionMtv, @NonNull MaterialTextView categoryDescriptionDataViewMtv, @NonNull RecyclerView slotDurationSelectorRv, @NonNull MaterialCardView nameMcv, @NonNull EditText nameMtv, @NonNull MaterialCardView stateMcv, @NonNull MaterialTextView stateMtv, @NonNull MaterialCardView cityMcv, @NonNull MaterialTextView cityMtv, @NonNull MaterialCardView descriptionMcv, @NonNull EditText descriptionMcvMtv, @NonNull MaterialButton orderInitiateNowBtn) {
        this.rootView = rootView;
        this.categoryBannerIv = categoryBannerIv;
        this.categoryMtv = categoryMtv;
        this.categoryTitleMtv = categoryTitleMtv;
        this.categoryDescriptionMtv = categoryDescriptionMtv;
        this.categoryDescriptionDataViewMtv = categoryDescriptionDataViewMtv;
        this.slotDurationSelectorRv = slotDurationSelectorRv;
        this.nameMcv = nameMcv;
        this.nameMtv = nameMtv;
        this.stateMcv = stateMcv;
        this.stateMtv = stateMtv;
        this.cityMcv = cityMcv;
        this.cityMtv = cityMtv;
        this.descriptionMcv = descriptionMcv;
        this.descriptionMcvMtv = descriptionMcvMtv;
        this.orderInitiateNowBtn = orderInitiateNowBtn;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderInitiateDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes produce no layout params, so a
        // container that later adds it falls back to its own default layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderInitiateDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached still applies the parent's layout params and returns the layout root
        // itself, which bind casts; with attachToRoot true the parent would be returned instead.
        View root = inflater.inflate(R.layout.fragment_order_initiate_detail, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws a NullPointerException naming the first view that the layout lacks.
     */
    @NonNull
    public static FragmentOrderInitiateDetailBinding bind(@NonNull View rootView) {
        int id;
        // Every step sets id before its lookup, so a break leaves id on the first view not found.
        // With both state_mcv and order_initiate_now_btn absent, the ninth lookup breaks first and
        // the message names state_mcv.
        missingId: {
            id = R.id.category_banner_iv;
            // Each result is cast to its declared type at assignment, so a view of another class
            // under the id throws ClassCastException rather than the NullPointerException at the
            // end.
            ImageView categoryBannerIv = ViewBindings.findChildViewById(rootView, id);
            if (categoryBannerIv == null) {
                break missingId;
            }

            id = R.id.category_mtv;
            MaterialTextView categoryMtv = ViewBindings.findChildViewById(rootView, id);
            if (categoryMtv == null) {
                break missingId;
            }

            id = R.id.category_title_mtv;
            MaterialTextView categoryTitleMtv = ViewBindings.findChildViewById(rootView, id);
            if (categoryTitleMtv == null) {
                break missingId;
            }

            id = R.id.category_description_mtv;
            MaterialTextView categoryDescriptionMtv = ViewBindings.findChildViewById(rootView, id);
            if (categoryDescriptionMtv == null) {
                break missingId;
            }

            id = R.id.category_description_data_view_mtv;
            MaterialTextView categoryDescriptionDataViewMtv = ViewBindings.findChildViewById(rootView, id);
            if (categoryDescriptionDataViewMtv == null) {
                break missingId;
            }

            id = R.id.slot_duration_selector_rv;
            RecyclerView slotDurationSelectorRv = ViewBindings.findChildViewById(rootView, id);
            if (slotDurationSelectorRv == null) {
                break missingId;
            }

            id = R.id.name_mcv;
            MaterialCardView nameMcv = ViewBindings.findChildViewById(rootView, id);
            if (nameMcv == null) {
                break missingId;
            }

            id = R.id.name_mtv;
            EditText nameMtv = ViewBindings.findChildViewById(rootView, id);
            if (nameMtv == null) {
                break missingId;
            }

            id = R.id.state_mcv;
            MaterialCardView stateMcv = ViewBindings.findChildViewById(rootView, id);
            if (stateMcv == null) {
                break missingId;
            }

            id = R.id.state_mtv;
            MaterialTextView stateMtv = ViewBindings.findChildViewById(rootView, id);
            if (stateMtv == null) {
                break missingId;
            }

            id = R.id.city_mcv;
            MaterialCardView cityMcv = ViewBindings.findChildViewById(rootView, id);
            if (cityMcv == null) {
                break missingId;
            }

            id = R.id.city_mtv;
            MaterialTextView cityMtv = ViewBindings.findChildViewById(rootView, id);
            if (cityMtv == null) {
                break missingId;
            }

            id = R.id.description_mcv;
            MaterialCardView descriptionMcv = ViewBindings.findChildViewById(rootView, id);
            if (descriptionMcv == null) {
                break missingId;
            }

            id = R.id.description_mcv_mtv;
            EditText descriptionMcvMtv = ViewBindings.findChildViewById(rootView, id);
            if (descriptionMcvMtv == null) {
                break missingId;
            }

            id = R.id.order_initiate_now_btn;
            MaterialButton orderInitiateNowBtn = ViewBindings.findChildViewById(rootView, id);
            if (orderInitiateNowBtn == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a NestedScrollView.
            return new FragmentOrderInitiateDetailBinding((NestedScrollView) rootView, categoryBannerIv, categoryMtv, categoryTitleMtv, categoryDescriptionMtv, categoryDescriptionDataViewMtv, slotDurationSelectorRv, nameMcv, nameMtv, stateMcv, stateMtv, cityMcv, cityMtv, descriptionMcv, descriptionMcvMtv, orderInitiateNowBtn);
        }
        // The name has the form package:id/entry; an id with no resource makes getResourceName
        // throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
