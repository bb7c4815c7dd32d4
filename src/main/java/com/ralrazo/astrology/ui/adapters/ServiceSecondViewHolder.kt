/*
 * Holds the second service card's views and click handler. Its item view is binding.c_2 cast to
 * LinearLayout, and MultiViewAdapter fills it.
 */
package com.ralrazo.astrology.ui.adapters

import android.widget.LinearLayout
import androidx.appcompat.view.f
import androidx.recyclerview.widget.RecyclerView
import com.ralrazo.astrology.data.network.response.AstroListResponseDataService

class ServiceSecondViewHolder(
     val binding: f,
     val clickHandler: (AstroListResponseDataService) -> Unit // Handler for click events
) : RecyclerView.ViewHolder(binding.c_2 as LinearLayout)
