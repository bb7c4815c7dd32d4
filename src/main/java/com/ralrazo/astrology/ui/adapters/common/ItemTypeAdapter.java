/*
 * Shows a list of name and data text pairs from an ItemTypeModel in a RecyclerView, with one
 * layout chosen for the whole adapter by the viewType given at construction. getItemViewType turns
 * that value into one of four codes, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder copies each item's name and data into it. The row count comes only from
 * itemTypeModel; in the default layout each row also reads secondaryItemTypeModel at the same
 * position. setItemTypeModel swaps the list and redraws every row, while secondaryItemTypeModel is
 * a public field assigned directly, with no refresh call.
 */
package com.ralrazo.astrology.ui.adapters.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.T;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.provider.c;

import com.ralrazo.astrology.R;
import com.ralrazo.astrology.data.network.response.custom.ItemTypeModel;
import com.ralrazo.astrology.data.network.response.custom.ItemTypeModelData;
import com.ralrazo.astrology.utils.ProductCategory;
import com.payu.gpay.utils.b;
import com.payu.ui.j;

public final class ItemTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final int viewType;
    /**
     * Both models start with an empty list, so getItemCount returns 0 and nothing is bound until a
     * model is set.
     */
    public ItemTypeModel itemTypeModel = new ItemTypeModel(ProductCategory.NONE, java.util.Collections.emptyList());
    public ItemTypeModel secondaryItemTypeModel = new ItemTypeModel(ProductCategory.NONE, java.util.Collections.emptyList());

    /**
     * Codes returned by getItemViewType: constructor values 1 to 3 map to the same number, and any
     * other value, such as 0 or 7, maps to VIEWTYPE_DEFAULT.
     */
    private static final int VIEWTYPE_DETAIL = 1;

    private static final int VIEWTYPE_DETAIL_DESCRIPTION = 2;

    private static final int VIEWTYPE_DETAIL2ROW = 3;

    private static final int VIEWTYPE_DEFAULT = 4;

    public ItemTypeAdapter(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Item description lists: true gives the plain name and data rows (benefits), false the rows
     * with a description (process); the model starts empty in the given category.
     */
    public ItemTypeAdapter(boolean detailRows, ProductCategory category) {
        this(detailRows ? VIEWTYPE_DETAIL : VIEWTYPE_DETAIL_DESCRIPTION);
        this.itemTypeModel = new ItemTypeModel(category, java.util.Collections.emptyList());
    }

    public final void setItemTypeModel(ItemTypeModel itemTypeModel) {
        this.itemTypeModel = itemTypeModel;
        // notifyDataSetChanged rebinds every visible row, because the new list may differ in any
        // position or in length.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // Only the primary list sets the count, so in the default layout the secondary list must
        // hold at least this many entries or binding a later row throws.
        return itemTypeModel.getItemTypeModelData().size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The position is ignored, so every row in one adapter uses the same layout.
        switch (viewType) {
            case 1:
                return VIEWTYPE_DETAIL;
            case 2:
                return VIEWTYPE_DETAIL_DESCRIPTION;
            case 3:
                return VIEWTYPE_DETAIL2ROW;
            default:
                return VIEWTYPE_DEFAULT;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch that runs depends on the holder class that onCreateViewHolder returned for
        // this adapter's view type.
        if (holder instanceof ItemTypeDetailHolder) {
            ItemTypeModelData itemTypeModelData = (ItemTypeModelData) itemTypeModel.getItemTypeModelData().get(position);
            j binding = ((ItemTypeDetailHolder) holder).binding;
            ((TextView) binding.c_2).setText(itemTypeModelData.getItemName());
            ((TextView) binding.b).setText(itemTypeModelData.getItemData());

        } else if (holder instanceof ItemTypeDescriptionHolder) {
            ItemTypeModelData itemTypeModelData = (ItemTypeModelData) itemTypeModel.getItemTypeModelData().get(position);
            T binding = ((ItemTypeDescriptionHolder) holder).binding;
            ((TextView) binding.d_2).setText(itemTypeModelData.getItemName());
            ((TextView) binding.c).setText(itemTypeModelData.getItemData());

        } else if (holder instanceof ItemTypeBindingHolder) {
            // DETAIL2ROW and the default type share ItemTypeBindingHolder, so the adapter's own
            // viewType field is what tells them apart here.
            if (viewType == VIEWTYPE_DETAIL2ROW) {
                ItemTypeModelData itemTypeModelData = (ItemTypeModelData) itemTypeModel.getItemTypeModelData().get(position);
                c binding = ((ItemTypeBindingHolder) holder).binding;
                ((TextView) binding.f).setText(itemTypeModelData.getItemName());
                ((TextView) binding.e).setText(itemTypeModelData.getItemData());
                // This branch reads nothing from the secondary model and passes d_2 and c_2 to
                // b.hide, whereas the default branch sets both views VISIBLE and fills c_2.
                b.hide((View) binding.d_2);
                b.hide((TextView) binding.c_2);
            } else {
                ItemTypeModelData itemTypeModelData = (ItemTypeModelData) itemTypeModel.getItemTypeModelData().get(position);
                // Read at the same position as the primary entry, so entry n of each list appears
                // together in row n.
                ItemTypeModelData secondaryItemTypeModelData = (ItemTypeModelData) secondaryItemTypeModel.getItemTypeModelData().get(position);
                c binding = ((ItemTypeBindingHolder) holder).binding;
                ((TextView) binding.f).setText(itemTypeModelData.getItemName());
                ((TextView) binding.e).setText(itemTypeModelData.getItemData());

                ((View) binding.d_2).setVisibility(View.VISIBLE);

                TextView secondaryDataTv = (TextView) binding.c_2;
                secondaryDataTv.setVisibility(View.VISIBLE);
                secondaryDataTv.setText(secondaryItemTypeModelData.getItemData());
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType parameter is the code from getItemViewType, not the field of the same name.
        if (viewType == VIEWTYPE_DETAIL) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            // attachToRoot is false because RecyclerView adds the row view to the parent itself.
            View view = layoutInflater.inflate(R.layout.item_type_detail, parent, false);
            // id always holds the view currently being looked up, so the exception below names the
            // first one missing: item_type_data_tv if that lookup fails, otherwise
            // item_type_name_tv.
            int id = R.id.item_type_data_tv;
            TextView itemDataTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (itemDataTv != null) {
                id = R.id.item_type_name_tv;
                TextView itemNameTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (itemNameTv != null) {
                    // The layout root is cast to LinearLayout; ItemTypeDetailHolder passes it on
                    // to RecyclerView as the row view.
                    LinearLayout rootView = (LinearLayout) view;
                    j binding = new j(rootView, itemDataTv, itemNameTv);
                    return new ItemTypeDetailHolder(binding);
                }
            }
            // Reached only when a required child view is absent, for example if the layout loses
            // one of its two text views.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        } else if (viewType == VIEWTYPE_DETAIL_DESCRIPTION) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(R.layout.item_type_detail_description, parent, false);
            int id = R.id.item_type_data_tv;
            TextView itemDataTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (itemDataTv != null) {
                id = R.id.item_type_name_tv;
                TextView itemNameTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (itemNameTv != null) {
                    LinearLayout rootView = (LinearLayout) view;
                    T binding = new T(rootView, itemDataTv, itemNameTv, 13);
                    return new ItemTypeDescriptionHolder(binding);
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        } else if (viewType == VIEWTYPE_DETAIL2ROW) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            // This branch and the default one build the same binding through c.a; the two types
            // differ only in onBindViewHolder.
            c binding = c.a(layoutInflater, parent);
            return new ItemTypeBindingHolder(binding);
        } else {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            c binding = c.a(layoutInflater, parent);
            return new ItemTypeBindingHolder(binding);
        }
    }
}
