package com.ralrazo.astrology.ui.adapters

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.internal.g

/**
 * Item view is binding.b_2, which must be a LinearLayout.
 */
class AddProfileBoxHolder(
    val adapter: UserProfilesAdapter,
    val binding: g,
    val onClick: (Any) -> Unit
) : RecyclerView.ViewHolder(
    (binding.b_2 as LinearLayout)
)
