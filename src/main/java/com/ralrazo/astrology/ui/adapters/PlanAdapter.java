/*
 * Lists recharge plans as clickable rows showing the amount after the user's currency symbol, an
 * optional extra-discount tag and an optional recommended label. Callers fill or replace the
 * public plans list. onCreateViewHolder inflates the row and builds its binding from the root and
 * three text views. onBindViewHolder fills those views from a RechargePlan and attaches a
 * DispatchingClickListener that carries the holder and the plan.
 */
package com.ralrazo.astrology.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.astrology.LayoutRes;
import com.ralrazo.astrology.ResourceIds;
import com.ralrazo.astrology.data.network.response.RechargePlan;
import com.ralrazo.astrology.data.network.response.VerifyOtpModelData;
import com.ralrazo.astrology.ui.fragments.payment.paymentPlans.ClickListenerFactory;
import com.ralrazo.astrology.utils.AppHelper;

import java.util.ArrayList;

public final class PlanAdapter extends RecyclerView.Adapter {
    public final ClickListenerFactory listener;
    /**
     * Not final, so callers may swap in a new list; its elements must be RechargePlan, or binding
     * fails with a cast error.
     */
    public ArrayList plans;

    public PlanAdapter(ClickListenerFactory onPlanClick) {
        this.listener = onPlanClick;
        this.plans = new ArrayList();
    }

    @Override
    public int getItemCount() {
        return this.plans.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PaymentPlanViewHolder planHolder = (PaymentPlanViewHolder) holder;
        RechargePlan plan = (RechargePlan) this.plans.get(position);
        // The bind reads the amount view from d_2, the discount tag from b, the recommended label
        // from a and the clickable root from c_2.
        TextView textView = (TextView) planHolder.binding.d_2;
        // The currency symbol comes from the user stored in preferences, which is read again on
        // every bind.
        VerifyOtpModelData sharedPreference = AppHelper.getUserFromPref();
        textView.setText((sharedPreference != null ? sharedPreference.getCountrySymbol() : null) + plan.getPlanAmount());
        int n = plan.getFinalDiscountPercent();
        TextView textView2 = (TextView) planHolder.binding.b;
        // Only a positive discount shows the tag; for example, 15 becomes "15% Extra", while zero
        // or a negative value hides it.
        if (n > 0) {
            textView2.setVisibility(View.VISIBLE);
            textView2.setText(plan.getFinalDiscountPercent() + "% Extra");
        } else {
            // INVISIBLE rather than GONE keeps the tag's space, so rows with and without a
            // discount line up the same way.
            textView2.setVisibility(View.INVISIBLE);
        }

        // Only the value 1 marks a plan as recommended. Both branches set visibility because a
        // reused holder may still show the previous row's label.
        if (plan.getIsRecommended() == 1) {
            TextView view = (TextView) planHolder.binding.a;
            view.setText("Recommended");
            view.setVisibility(View.VISIBLE);
        } else {
            ((TextView) planHolder.binding.a).setVisibility(View.INVISIBLE);
        }
        ((LinearLayout) planHolder.binding.c_2).setOnClickListener(new DispatchingClickListener(6, planHolder, plan));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_recharge_plan_new, parent, false);
        int n = ResourceIds.plan_amount_tv;
        // n is updated before each lookup, so the exception below names the first of the three
        // views that could not be found.
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, n);
        if (textView != null) {
            n = ResourceIds.plan_discount_tv;
            TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, n);
            if (textView2 != null) {
                n = ResourceIds.plan_tag_tv;
                TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, n);
                if (textView4 != null) {
                    androidx.appcompat.view.f binding = new androidx.appcompat.view.f((LinearLayout) inflate, textView, textView2, textView4);
                    // The holder receives the plan click factory; row clicks themselves go through
                    // the DispatchingClickListener set in onBindViewHolder.
                    return new PaymentPlanViewHolder(binding, this.listener);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n)));
    }
}
