/*
 * Binds the kundli charts screen: inflate builds the layout and passes its root to bind, which
 * looks up the 'my' card and list, then the partner card and list, and only then calls the private
 * constructor. Because the constructor is private, every instance comes through bind with all four
 * views present, and getRoot returns the LinearLayout that holds them.
 */
package com.ralrazo.astrology.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralrazo.astrology.R;

/**
 * View binding for fragment_kundli_charts.xml: the root and the views that its screen looks up.
 */
public final class KundliChartsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView myKundliChartsCv;

    @NonNull
    public final RecyclerView myKundliChartsRv;

    @NonNull
    public final CardView partnerKundliChartsCv;

    @NonNull
    public final RecyclerView partnerKundliChartsRv;

    private KundliChartsBinding(@NonNull LinearLayout rootView, @NonNull CardView myKundliChartsCv, @NonNull RecyclerView myKundliChartsRv, @NonNull CardView partnerKundliChartsCv, @NonNull RecyclerView partnerKundliChartsRv) {
        this.rootView = rootView;
        this.myKundliChartsCv = myKundliChartsCv;
        this.myKundliChartsRv = myKundliChartsRv;
        this.partnerKundliChartsCv = partnerKundliChartsCv;
        this.partnerKundliChartsRv = partnerKundliChartsRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KundliChartsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false: the root gets no layout params from a parent
        // and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KundliChartsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets it supply layout params, while false keeps the returned view the
        // layout root; the explicit addView then attaches it. attachToParent true with a null
        // parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_kundli_charts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws a NullPointerException naming the first view that the layout lacks.
     */
    @NonNull
    public static KundliChartsBinding bind(@NonNull View rootView) {
        // id keeps the last id tried; a break out of the labeled block leaves it naming the
        // missing view for the message.
        int id;
        missingId: {
            id = R.id.my_kundli_charts_cv;
            CardView myKundliChartsCv = ViewBindings.findChildViewById(rootView, id);
            if (myKundliChartsCv == null) {
                break missingId;
            }

            id = R.id.my_kundli_charts_rv;
            RecyclerView myKundliChartsRv = ViewBindings.findChildViewById(rootView, id);
            if (myKundliChartsRv == null) {
                break missingId;
            }

            id = R.id.partner_kundli_charts_cv;
            CardView partnerKundliChartsCv = ViewBindings.findChildViewById(rootView, id);
            if (partnerKundliChartsCv == null) {
                break missingId;
            }

            id = R.id.partner_kundli_charts_rv;
            RecyclerView partnerKundliChartsRv = ViewBindings.findChildViewById(rootView, id);
            if (partnerKundliChartsRv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new KundliChartsBinding((LinearLayout) rootView, myKundliChartsCv, myKundliChartsRv, partnerKundliChartsCv, partnerKundliChartsRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
