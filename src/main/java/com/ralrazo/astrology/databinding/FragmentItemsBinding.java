/*
 * Binds the items screen, under a LinearLayout root: a search field in a card, the item list, a
 * swipe-refresh container, and a category list. inflate creates the tree, and bind resolves five
 * ids in order, returning a binding only if every one is found.
 */
package com.ralrazo.astrology.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.ralrazo.astrology.R;

/**
 * View binding for fragment_items.xml: the root and the views that its screen looks up.
 */
public final class FragmentItemsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The card and the search view that follows are looked up independently, each by its own id.
     */
    @NonNull
    public final MaterialCardView itemsSearchMcv;

    @NonNull
    public final SearchView itemsSearch;

    @NonNull
    public final RecyclerView itemsRv;

    /**
     * Typed as the androidx SwipeRefreshLayout; a view of another class under items_frag_srl fails
     * in bind with a ClassCastException.
     */
    @NonNull
    public final SwipeRefreshLayout itemsFragSrl;

    @NonNull
    public final RecyclerView categoryRv;

    private FragmentItemsBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView itemsSearchMcv, @NonNull SearchView itemsSearch, @NonNull RecyclerView itemsRv, @NonNull SwipeRefreshLayout itemsFragSrl, @NonNull RecyclerView categoryRv) {
        this.rootView = rootView;
        this.itemsSearchMcv = itemsSearchMcv;
        this.itemsSearch = itemsSearch;
        this.itemsRv = itemsRv;
        this.itemsFragSrl = itemsFragSrl;
        this.categoryRv = categoryRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies only layout parameters to the inflater; when attachToParent is true it
        // must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.fragment_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws a NullPointerException naming the first view that the layout lacks.
     */
    @NonNull
    public static FragmentItemsBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup, so a break reports that view.
        int id;
        missingId: {
            // Order matters for error reporting: if items_search_mcv is missing, no later id is
            // checked and that name is the one reported.
            id = R.id.items_search_mcv;
            MaterialCardView itemsSearchMcv = ViewBindings.findChildViewById(rootView, id);
            if (itemsSearchMcv == null) {
                break missingId;
            }

            id = R.id.items_search;
            SearchView itemsSearch = ViewBindings.findChildViewById(rootView, id);
            if (itemsSearch == null) {
                break missingId;
            }

            id = R.id.items_rv;
            RecyclerView itemsRv = ViewBindings.findChildViewById(rootView, id);
            if (itemsRv == null) {
                break missingId;
            }

            id = R.id.items_frag_srl;
            SwipeRefreshLayout itemsFragSrl = ViewBindings.findChildViewById(rootView, id);
            if (itemsFragSrl == null) {
                break missingId;
            }

            id = R.id.category_rv;
            RecyclerView categoryRv = ViewBindings.findChildViewById(rootView, id);
            if (categoryRv == null) {
                break missingId;
            }

            // All five views resolved; the root cast throws a ClassCastException if the layout
            // root is not a LinearLayout.
            return new FragmentItemsBinding((LinearLayout) rootView, itemsSearchMcv, itemsSearch, itemsRv, itemsFragSrl, categoryRv);
        }
        // Example: with items_rv missing, the card and search view pass, id holds R.id.items_rv,
        // and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
