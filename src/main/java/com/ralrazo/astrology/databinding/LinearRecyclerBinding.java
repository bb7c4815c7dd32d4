/*
 * Plain holder pairing a LinearLayout root with its RecyclerView; the constructor only stores
 * both, with no lookup or inflation.
 */
package com.ralrazo.astrology.databinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class LinearRecyclerBinding  {

    public final LinearLayout root;

    public final RecyclerView recyclerView;

    public LinearRecyclerBinding(
            LinearLayout root,
            RecyclerView recyclerView
    ) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
