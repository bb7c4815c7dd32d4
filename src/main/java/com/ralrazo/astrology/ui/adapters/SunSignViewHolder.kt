/*
 * Keeps a MultiViewAdapter, a binding and a click callback for one row whose item view is a
 * CardView from the binding.
 */
package com.ralrazo.astrology.ui.adapters

import androidx.appcompat.widget.u
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

class SunSignViewHolder(
    val adapter: MultiViewAdapter,
    val binding: u,
    val onClick: (Any) -> Unit
) : RecyclerView.ViewHolder(
    (binding.a as CardView)
)
