/*
 * Holds a service-type row's binding, its ServicesAdapter and a callback taking a String.
 * binding.rootView serves as the item view.
 */
package com.ralrazo.astrology.ui.adapters

import androidx.recyclerview.widget.RecyclerView

import com.ralrazo.astrology.databinding.ServiceTypeItemBinding

class ServiceItemHolder(
    val adapter: ServicesAdapter,
    val binding: ServiceTypeItemBinding,
    val onClick: (category: String) -> Unit
) : RecyclerView.ViewHolder(binding.rootView)
