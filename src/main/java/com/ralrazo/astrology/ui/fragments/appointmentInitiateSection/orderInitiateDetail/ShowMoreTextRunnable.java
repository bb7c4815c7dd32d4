/*
 * After layout, decides whether the fragment's category description needs a show more toggle. When
 * the text passes the threshold, it is capped at two lines with an ellipsis, the toggle is shown,
 * and hasServiceSelected is set true. OrderInitiateDetailClickListener's case 1 reads true as
 * collapsed. Otherwise the flag is cleared and the toggle view is passed to b.hide. In both paths
 * the description is made visible last.
 */
package com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.orderInitiateDetail;

import android.text.TextUtils;
import android.widget.TextView;

import com.google.android.material.textview.MaterialTextView;

// Collapses the description to two lines once it is laid out; type 0 and the default differ only in the line threshold.
public final class ShowMoreTextRunnable implements Runnable {
    public final int type;
    public final OrderInitiateDetailFragment fragment;

    public ShowMoreTextRunnable(OrderInitiateDetailFragment orderInitiateDetailFragment, int i) {
        this.type = i;
        this.fragment = orderInitiateDetailFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                OrderInitiateDetailFragment orderInitiateDetailFragment = this.fragment;
                // getLineCount returns 0 while the TextView has no layout, so running this too
                // early takes the else branch. A three-line text collapses under both types; a
                // two-line text does so only under the default.
                if (((MaterialTextView) orderInitiateDetailFragment.binding.categoryDescriptionMtv).getLineCount() > 2) {
                    ((TextView) orderInitiateDetailFragment.binding.categoryDescriptionDataViewMtv).setVisibility(0);
                    ((TextView) orderInitiateDetailFragment.binding.categoryDescriptionDataViewMtv).setText("show more");
                    ((MaterialTextView) orderInitiateDetailFragment.binding.categoryDescriptionMtv).setMaxLines(2);
                    ((MaterialTextView) orderInitiateDetailFragment.binding.categoryDescriptionMtv).setEllipsize(TextUtils.TruncateAt.END);
                    // Must be true here so the first click on the toggle expands the text.
                    orderInitiateDetailFragment.hasServiceSelected = true;
                } else {
                    // Cleared so that a flag left from earlier text does not mark short text as
                    // collapsed.
                    orderInitiateDetailFragment.hasServiceSelected = false;
                    TextView textView = (TextView) orderInitiateDetailFragment.binding.categoryDescriptionDataViewMtv;
                    com.payu.gpay.utils.b.hide(textView);
                }
                ((MaterialTextView) orderInitiateDetailFragment.binding.categoryDescriptionMtv).setVisibility(0);
                return;
            default:
                OrderInitiateDetailFragment orderInitiateDetailFragment2 = this.fragment;
                // With exactly two lines this branch still runs: the cap cuts nothing, but the
                // toggle is shown and reads show more.
                if (((MaterialTextView) orderInitiateDetailFragment2.binding.categoryDescriptionMtv).getLineCount() >= 2) {
                    ((TextView) orderInitiateDetailFragment2.binding.categoryDescriptionDataViewMtv).setVisibility(0);
                    ((TextView) orderInitiateDetailFragment2.binding.categoryDescriptionDataViewMtv).setText("show more");
                    ((MaterialTextView) orderInitiateDetailFragment2.binding.categoryDescriptionMtv).setMaxLines(2);
                    ((MaterialTextView) orderInitiateDetailFragment2.binding.categoryDescriptionMtv).setEllipsize(TextUtils.TruncateAt.END);
                    orderInitiateDetailFragment2.hasServiceSelected = true;
                } else {
                    orderInitiateDetailFragment2.hasServiceSelected = false;
                    TextView textView2 = (TextView) orderInitiateDetailFragment2.binding.categoryDescriptionDataViewMtv;
                    com.payu.gpay.utils.b.hide(textView2);
                }
                ((MaterialTextView) orderInitiateDetailFragment2.binding.categoryDescriptionMtv).setVisibility(0);
                return;
        }
    }
}
