/*
 * Keeps a row's UserProfilesAdapter, ServiceTypeItemBinding and UserProfilesInfoData click
 * callback; the binding's rootView becomes the item view that RecyclerView recycles.
 */
package com.ralrazo.astrology.ui.adapters

import com.ralrazo.astrology.data.network.response.UserProfilesInfoData
import androidx.recyclerview.widget.RecyclerView
import com.ralrazo.astrology.databinding.ServiceTypeItemBinding

class AddProfileHolder(
    val adapter: UserProfilesAdapter,
    val binding: ServiceTypeItemBinding,
    val onClick: (UserProfilesInfoData) -> Unit
) : RecyclerView.ViewHolder(
    binding.rootView
)
