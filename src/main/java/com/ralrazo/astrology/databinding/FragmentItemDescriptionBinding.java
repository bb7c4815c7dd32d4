/*
 * Binds the service item detail screen, under a LinearLayout root: an image; four text views for
 * title, category, amount and description; three lists for benefits, process steps and FAQs; and a
 * pay-now button. inflate hands the new root to bind, which resolves nine ids in order and throws
 * at the first one absent. The FAQ list is exposed under two names, serviceFaqRv and faqRecycler,
 * which both hold the same RecyclerView.
 */
package com.ralrazo.astrology.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.ralrazo.astrology.R;

/**
 * View binding for fragment_item_description.xml: the root and the views that its screen looks up.
 */
public final class FragmentItemDescriptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView serviceItemIv;

    @NonNull
    public final TextView serviceItemTitleTv;

    @NonNull
    public final TextView serviceItemCategoryTv;

    @NonNull
    public final TextView serviceItemAmountTv;

    @NonNull
    public final TextView serviceItemDescriptionTv;

    /**
     * The three RecyclerView fields from here on are distinct views found by separate ids, unlike
     * faqRecycler, which repeats serviceFaqRv.
     */
    @NonNull
    public final RecyclerView serviceBenefitsRv;

    @NonNull
    public final RecyclerView serviceProcessRv;

    @NonNull
    public final RecyclerView serviceFaqRv;

    /** The same view as serviceFaqRv, under the name the shared callbacks read. */
    @NonNull
    public final RecyclerView faqRecycler;

    @NonNull
    public final MaterialButton serviceItemPayNowBtn;

    /**
     * Nine looked-up views arrive here; faqRecycler has no parameter and is filled from
     * serviceFaqRv.
     */
    private FragmentItemDescriptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView serviceItemIv, @NonNull TextView serviceItemTitleTv, @NonNull TextView serviceItemCategoryTv, @NonNull TextView serviceItemAmountTv, @NonNull TextView serviceItemDescriptionTv, @NonNull RecyclerView serviceBenefitsRv, @NonNull RecyclerView serviceProcessRv, @NonNull RecyclerView serviceFaqRv, @NonNull MaterialButton serviceItemPayNowBtn) {
        this.rootView = rootView;
        this.serviceItemIv = serviceItemIv;
        this.serviceItemTitleTv = serviceItemTitleTv;
        this.serviceItemCategoryTv = serviceItemCategoryTv;
        this.serviceItemAmountTv = serviceItemAmountTv;
        this.serviceItemDescriptionTv = serviceItemDescriptionTv;
        this.serviceBenefitsRv = serviceBenefitsRv;
        this.serviceProcessRv = serviceProcessRv;
        this.serviceFaqRv = serviceFaqRv;
        // Final and copied from the same argument, so the two FAQ list fields can never diverge.
        this.faqRecycler = serviceFaqRv;
        this.serviceItemPayNowBtn = serviceItemPayNowBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentItemDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentItemDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent lends layout parameters only; the add below needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_item_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws a NullPointerException naming the first view that the layout lacks.
     */
    @NonNull
    public static FragmentItemDescriptionBinding bind(@NonNull View rootView) {
        // Tracks the id being tried, so the throw after a break names that view.
        int id;
        missingId: {
            // Lookup order decides the reported id: with service_item_iv and
            // service_item_pay_now_btn both missing, only service_item_iv appears in the message.
            id = R.id.service_item_iv;
            ImageView serviceItemIv = ViewBindings.findChildViewById(rootView, id);
            if (serviceItemIv == null) {
                break missingId;
            }

            id = R.id.service_item_title_tv;
            TextView serviceItemTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (serviceItemTitleTv == null) {
                break missingId;
            }

            id = R.id.service_item_category_tv;
            TextView serviceItemCategoryTv = ViewBindings.findChildViewById(rootView, id);
            if (serviceItemCategoryTv == null) {
                break missingId;
            }

            id = R.id.service_item_amount_tv;
            TextView serviceItemAmountTv = ViewBindings.findChildViewById(rootView, id);
            if (serviceItemAmountTv == null) {
                break missingId;
            }

            id = R.id.service_item_description_tv;
            TextView serviceItemDescriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (serviceItemDescriptionTv == null) {
                break missingId;
            }

            id = R.id.service_benefits_rv;
            RecyclerView serviceBenefitsRv = ViewBindings.findChildViewById(rootView, id);
            if (serviceBenefitsRv == null) {
                break missingId;
            }

            id = R.id.service_process_rv;
            RecyclerView serviceProcessRv = ViewBindings.findChildViewById(rootView, id);
            if (serviceProcessRv == null) {
                break missingId;
            }

            // This single lookup supplies both FAQ list fields.
            id = R.id.service_faq_rv;
            RecyclerView serviceFaqRv = ViewBindings.findChildViewById(rootView, id);
            if (serviceFaqRv == null) {
                break missingId;
            }

            id = R.id.service_item_pay_now_btn;
            MaterialButton serviceItemPayNowBtn = ViewBindings.findChildViewById(rootView, id);
            if (serviceItemPayNowBtn == null) {
                break missingId;
            }

            // Reached only after all nine views are found; a root other than LinearLayout throws a
            // ClassCastException here.
            return new FragmentItemDescriptionBinding((LinearLayout) rootView, serviceItemIv, serviceItemTitleTv, serviceItemCategoryTv, serviceItemAmountTv, serviceItemDescriptionTv, serviceBenefitsRv, serviceProcessRv, serviceFaqRv, serviceItemPayNowBtn);
        }
        // For example, if only service_process_rv is missing, the six earlier lookups pass, id
        // holds R.id.service_process_rv, and the message ends with id/service_process_rv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
