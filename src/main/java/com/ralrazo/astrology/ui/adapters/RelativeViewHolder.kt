/*
 * Wraps an item binding and a click callback, and uses the binding's b_2 view, cast to
 * RelativeLayout, as the holder's root view.
 */
package com.ralrazo.astrology.ui.adapters

import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView

class RelativeViewHolder (internal val itemBinding: com.payu.gpay.intent.a_2, internal val onClick: (Any) -> Unit
) : RecyclerView.ViewHolder(itemBinding.b_2 as RelativeLayout)
