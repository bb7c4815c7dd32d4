/*
 * Holds a subcategory row's binding, its CategoryAdapter and a callback taking a non-null
 * category. The item view is binding.c_2 cast to CardView.
 */
package com.ralrazo.astrology.ui.adapters

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.ralrazo.astrology.data.network.response.AstroCategoryResponseData

class SubCategoryHolder (
    val adapter: CategoryAdapter,
    val binding: androidx.appcompat.view.f,
    val onClick: (category: AstroCategoryResponseData) -> Unit
) : RecyclerView.ViewHolder(binding.c_2 as CardView)
