/*
 * Shows a list of FeedbackModel reviews in a RecyclerView. onCreateViewHolder inflates
 * item_feedback, checks that each required child view exists and packs them into an
 * androidx.core.provider.c binding inside a LinearViewHolder. onBindViewHolder then fills that
 * binding from the item at the given position: a masked reviewer name, a default avatar, the
 * review text and the rating rounded to at most two decimals. The public items list is the only
 * data source, and whoever edits it must notify the adapter.
 */
package com.ralrazo.astrology.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.astrology.R;
import com.ralrazo.astrology.data.network.response.FeedbackModel;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public final class FeedbackAdapter
    extends
    RecyclerView.Adapter {
    /**
     * Position indexes straight into this list, so its order is the display order.
     */
    public final ArrayList<FeedbackModel> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(
        RecyclerView.ViewHolder holder,
        int position
    ) {
        // The cast holds because onCreateViewHolder only ever returns a LinearViewHolder.
        LinearViewHolder viewHolder = (LinearViewHolder) holder;
        FeedbackModel listData = items.get(position);
        // The name mask takes min(2, length) characters so short names stay in range: "Asha"
        // becomes "As****", "A" becomes "A****" and an empty name becomes just "****".
        androidx.core.provider.c binder = viewHolder.binding;
        // only the first two characters of the reviewer's name are shown
        ((TextView) binder.e).setText(
            listData.getLedgerName()
                .subSequence(0, Math.min(2, listData.getLedgerName().length())) +
                "****"
        );
        // Every row gets the same empty source and account-circle drawable, so the avatar does not
        // depend on the item.
        com.google.android.play.core.appupdate.b.l(
            (ImageView) binder.d_2,
            "",
            R.drawable.baseline_account_circle_24
        );
        ((TextView) binder.c_2).setText(listData.getReview());
        // A null rating makes df.format throw IllegalArgumentException, because DecimalFormat only
        // formats Number objects.
        Double rating = listData.getRatting();
        // US symbols force a period as the decimal separator, which Double.parseDouble below
        // needs; a comma locale would produce "4,5" and fail to parse.
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
        DecimalFormat df = new DecimalFormat(
            "#.##",
            otherSymbols
        );
        // Ties at the second decimal round toward zero: 4.125 formats as "4.12", while 4.126 gives
        // "4.13".
        df.setRoundingMode(RoundingMode.HALF_DOWN);
        String formattedNumber = df.format(rating);
        // Parsing back and printing with String.valueOf undoes the #.## trimming for whole
        // numbers: 4.0 formats as "4" but is shown as "4.0", while 4.5 stays "4.5".
        double roundedRating = Double.parseDouble(formattedNumber);
        ((TextView) binder.f).setText(String.valueOf(roundedRating));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
        ViewGroup parent,
        int viewType
    ) {
        // The row is inflated without attaching, because RecyclerView adds it to parent itself.
        View view = LayoutInflater.from(parent.getContext())
            .inflate(
                R.layout.item_feedback,
                parent,
                false
            );
        // i always holds the id being checked, so the exception at the end names the first child
        // that is missing.
        int i = R.id.feedback_message_tv;
        TextView feedbackMessageTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (feedbackMessageTv != null) {
            i = R.id.feedback_profile_image_cv;
            CardView feedbackProfileImageCv = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (feedbackProfileImageCv != null) {
                i = R.id.feedback_profile_image_iv;
                ImageView feedbackProfileImageIv = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (feedbackProfileImageIv != null) {
                    i = R.id.feedback_profile_tv;
                    TextView feedbackProfileTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (feedbackProfileTv != null) {
                        i = R.id.feedback_rating_tv;
                        TextView feedbackRatingTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (feedbackRatingTv != null) {
                            // The root of item_feedback must be a LinearLayout, or this cast
                            // fails.
                            LinearLayout rootView = (LinearLayout) view;
                            androidx.core.provider.c binder = new androidx.core.provider.c(
                                rootView,
                                feedbackMessageTv,
                                feedbackProfileImageIv,
                                feedbackProfileTv,
                                feedbackRatingTv,
                                7
                            );
                            return new LinearViewHolder(binder);
                        }
                    }
                }
            }
        }
        // Reached only when a required child is absent; the message carries the resource name for
        // id i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
            .getResourceName(i)));
    }

}
