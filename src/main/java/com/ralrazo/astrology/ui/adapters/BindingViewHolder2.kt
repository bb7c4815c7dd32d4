/*
 * RecyclerView row holder built on a ServiceTypeItemBinding root, carrying its adapter and a
 * callback that receives a UserProfilesInfoData item.
 */
package com.ralrazo.astrology.ui.adapters

import com.ralrazo.astrology.data.network.response.UserProfilesInfoData
import androidx.recyclerview.widget.RecyclerView
import com.ralrazo.astrology.databinding.ServiceTypeItemBinding

class BindingViewHolder2(
    val adapter: UserProfilesAdapter,
    val binding: ServiceTypeItemBinding,
    val onClick: (UserProfilesInfoData) -> Unit
) : RecyclerView.ViewHolder(binding.rootView)
