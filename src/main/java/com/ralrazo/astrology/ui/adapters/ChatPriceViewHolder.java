/*
 * Holds a row inflated from ItemPreofessionalBinding along with a ChatActivityCallback. At
 * construction it reads the saved Config once and keeps the org sale price as text, ready for
 * later binding.
 */
package com.ralrazo.astrology.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.astrology.chat.ChatActivityCallback;
import com.ralrazo.astrology.data.network.response.Config;
import com.ralrazo.astrology.databinding.ItemPreofessionalBinding;
import com.ralrazo.astrology.utils.AppHelper;

public final class ChatPriceViewHolder
    extends
    RecyclerView.ViewHolder {
    public final ItemPreofessionalBinding binding;

    public final ChatActivityCallback chatListener;

    /**
     * Captured once per holder, so a change to the stored config only shows in holders created
     * after it.
     */
    public final String orgSalePrice;

    public ChatPriceViewHolder(
        ItemPreofessionalBinding binding,
        ChatActivityCallback chatListener
    ) {
        super(binding.getRoot());
        this.binding = binding;
        this.chatListener = chatListener;
        Config config = AppHelper.getConfigFromPref();
        String orgSalePrice;
        if (config != null) {
            // The config value is turned into an Integer and then into its decimal text, so 49
            // becomes "49".
            orgSalePrice = String.valueOf(Integer.valueOf(config.getOrgSaleOnPrice_Config()));
        } else {
            // without a config the text is "null"
            orgSalePrice = String.valueOf((Object) null);
        }
        this.orgSalePrice = orgSalePrice;
    }

}
