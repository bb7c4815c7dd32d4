/*
 * Lists profile tags. onCreateViewHolder inflates item_professional_tags, finds its single
 * TextView and wraps it in a LinearItemBinding inside a TagViewHolder. onBindViewHolder writes
 * each ProfileDetailsCommonListModel's profile type value into that text. The public items list
 * sets both the count and the order.
 */
package com.ralrazo.astrology.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.astrology.R;
import com.ralrazo.astrology.data.network.response.ProfileDetailsCommonListModel;
import com.ralrazo.astrology.databinding.LinearItemBinding;

import java.util.ArrayList;

public final class ProfileTagAdapter
    extends
    RecyclerView.Adapter {
    /**
     * Positions map straight into this list; callers that change it must notify the adapter
     * themselves.
     */
    public final ArrayList<ProfileDetailsCommonListModel> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(
        RecyclerView.ViewHolder holder,
        int position
    ) {
        // The cast holds because onCreateViewHolder returns only TagViewHolder instances.
        TagViewHolder viewHolder = (TagViewHolder) holder;
        viewHolder.binding.titleText.setText(items.get(position)
            .getProfileTypeValue());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
        ViewGroup parent,
        int viewType
    ) {
        // The row is inflated unattached; RecyclerView adds it to parent later.
        View view = LayoutInflater.from(parent.getContext())
            .inflate(
                R.layout.item_professional_tags,
                parent,
                false
            );
        int i = R.id.tv_professional_tag;
        TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (titleText != null) {
            // The root of item_professional_tags must be a LinearLayout for this cast to succeed.
            LinearLayout rootView = (LinearLayout) view;
            LinearItemBinding binder = new LinearItemBinding(
                rootView,
                titleText
            );
            return new TagViewHolder(binder);
        }
        // Thrown when the tag TextView is absent, naming its resource id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
            .getResourceName(i)));
    }

}
