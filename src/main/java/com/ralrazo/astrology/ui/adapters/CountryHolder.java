/*
 * A row holder that keeps a binding and a listener; the binding's c_2 view, cast to
 * ConstraintLayout, becomes the row's item view.
 */
package com.ralrazo.astrology.ui.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CountryHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final androidx.appcompat.view.f binding;
    public final androidx.datastore.core.q listener;

    public CountryHolder(androidx.appcompat.view.f binding, androidx.datastore.core.q listener) {
        super((ConstraintLayout) binding.c_2);
        this.binding = binding;
        this.listener = listener;
    }
}
