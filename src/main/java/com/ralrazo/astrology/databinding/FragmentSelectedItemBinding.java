/*
 * Wraps a LinearLayout root that holds a category list, a SwipeRefreshLayout and an item list,
 * exposing each as a final field. inflate inflates R.layout.fragment_selected_item and passes the
 * root to bind. bind finds the three views in the order category_rv, selected_items_frag_srl,
 * items_rv, and throws naming the first one absent.
 */
package com.ralrazo.astrology.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralrazo.astrology.R;

/**
 * View binding for fragment_selected_item.xml: the root and the views that its screen looks up.
 */
public final class FragmentSelectedItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView categoryRv;

    /**
     * Unlike the dashboard binding, this refresh layout is a descendant found by id rather than
     * the root, so getRoot and selectedItemsFragSrl are different views.
     */
    @NonNull
    public final SwipeRefreshLayout selectedItemsFragSrl;

    @NonNull
    public final RecyclerView itemsRv;

    private FragmentSelectedItemBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView categoryRv, @NonNull SwipeRefreshLayout selectedItemsFragSrl, @NonNull RecyclerView itemsRv) {
        this.rootView = rootView;
        this.categoryRv = categoryRv;
        this.selectedItemsFragSrl = selectedItemsFragSrl;
        this.itemsRv = itemsRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelectedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; attaching is done below and needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_selected_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws a NullPointerException naming the first view that the layout lacks.
     */
    @NonNull
    public static FragmentSelectedItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching, so a break leaves id equal to the missing view's id;
        // with only items_rv absent, the exception names items_rv.
        missingId: {
            id = R.id.category_rv;
            RecyclerView categoryRv = ViewBindings.findChildViewById(rootView, id);
            if (categoryRv == null) {
                break missingId;
            }

            id = R.id.selected_items_frag_srl;
            SwipeRefreshLayout selectedItemsFragSrl = ViewBindings.findChildViewById(rootView, id);
            if (selectedItemsFragSrl == null) {
                break missingId;
            }

            id = R.id.items_rv;
            RecyclerView itemsRv = ViewBindings.findChildViewById(rootView, id);
            if (itemsRv == null) {
                break missingId;
            }

            // Reached only when all three views are found; throws ClassCastException if the root
            // is not a LinearLayout.
            return new FragmentSelectedItemBinding((LinearLayout) rootView, categoryRv, selectedItemsFragSrl, itemsRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
