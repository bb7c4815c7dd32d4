/*
 * Carries an AstroListingBinding and a two-argument click callback for one row, with the binding's
 * root as its item view.
 */
package com.ralrazo.astrology.ui.adapters

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.ralrazo.astrology.databinding.AstroListingBinding

class ServiceViewHolder4(
    val binding: AstroListingBinding,
    val onClick: (Any, Any) -> Unit
) : RecyclerView.ViewHolder(
    (binding.root as LinearLayout)
)
