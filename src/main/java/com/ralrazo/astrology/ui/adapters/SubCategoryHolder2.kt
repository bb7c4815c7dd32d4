/*
 * Keeps a ServicesAdapter, a ServiceTypeItemBinding and a String click callback for one row; the
 * binding's rootView is the item view.
 */
package com.ralrazo.astrology.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import com.ralrazo.astrology.databinding.ServiceTypeItemBinding

class SubCategoryHolder2(
    val adapter: ServicesAdapter,
    val binding: ServiceTypeItemBinding,
    val onClick: (String) -> Unit
) : RecyclerView.ViewHolder(
    binding.rootView
)
