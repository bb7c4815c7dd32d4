package com.ralrazo.astrology.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import com.ralrazo.astrology.databinding.ServiceTypeItemBinding

/**
 * Uses the same binding type as SubCategoryHolder2, but belongs to UserProfilesAdapter.
 */
class AddProfileHolder(
    val adapter: UserProfilesAdapter,
    val binding: ServiceTypeItemBinding,
    val onClick: (Any) -> Unit
) : RecyclerView.ViewHolder(
    binding.rootView
)
