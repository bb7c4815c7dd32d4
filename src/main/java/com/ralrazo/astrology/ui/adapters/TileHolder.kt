/*
 * Holds a tile row's binding, its CategoryAdapter and a category callback. The item view is the
 * binding's field a cast to LinearLayout.
 */
package com.ralrazo.astrology.ui.adapters

import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.ralrazo.astrology.data.network.response.AstroCategoryResponseData

class TileHolder (
    val adapter: CategoryAdapter,
    val binding: com.payu.ui.j,
    val onClick: (category: AstroCategoryResponseData) -> Unit
) : RecyclerView.ViewHolder(binding.a as LinearLayout)
