/*
 * Holds the first service card's views and click handler. Its item view is binding.a cast to
 * LinearLayout, and MultiViewAdapter fills it.
 */
package com.ralrazo.astrology.ui.adapters

import android.widget.LinearLayout
import androidx.appcompat.widget.u
import androidx.recyclerview.widget.RecyclerView
import com.ralrazo.astrology.data.network.response.AstroListResponseDataService

class ServiceFirstViewHolder(
     val binding: u,
     val clickHandler: (AstroListResponseDataService) -> Unit // Handler for click events
) : RecyclerView.ViewHolder(binding.a as LinearLayout)
