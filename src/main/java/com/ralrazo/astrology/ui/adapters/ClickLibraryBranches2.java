package com.ralrazo.astrology.ui.adapters;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.payu.ui.model.adapters.OtherPaymentOptionsAdapter;
import com.payu.ui.model.adapters.UpiIntentAdapter;

/**
 * Not built: type 4 and the fallback of ClickListener2, which the release build merged from the
 * PayU checkout UI (other-payment-options and UPI-intent rows); only the PayU SDK copies, which
 * stay out of the build, build the listener with them. Kept here (src/main/not-built.txt).
 */
public final class ClickLibraryBranches2 implements View.OnClickListener {
    /**
     * The constructor fills this from its third argument.
     */
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final int position;

    /**
     * The second argument is the row position and the third the branch type, so callers pass them
     * in that order.
     */
    public ClickLibraryBranches2(RecyclerView.Adapter adapter, int n, int n2) {
        this.type = n2;
        this.adapter = adapter;
        this.position = n;
    }

    @Override
    public void onClick(View view) {
        // Only types 0 to 4 are handled here; any other value goes to the UPI intent branch.
        switch (this.type) {
            case 4:
                OtherPaymentOptionsAdapter.ViewHolder.b(((OtherPaymentOptionsAdapter) this.adapter), this.position, view);
                return;
            default:
                // Every type but 4 lands here, so the adapter must be a UpiIntentAdapter or the
                // cast throws ClassCastException.
                UpiIntentAdapter.HorizontalViewHolder.a((UpiIntentAdapter) this.adapter, this.position, view);
                return;
        }
    }
}
