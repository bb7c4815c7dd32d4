/*
 * Keeps a row's UserProfilesAdapter, binding and UserProfilesInfoData click callback; the binding
 * supplies the row's item view as a LinearLayout.
 */
package com.ralrazo.astrology.ui.adapters

import com.ralrazo.astrology.data.network.response.UserProfilesInfoData
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.internal.g

class AddProfileBoxHolder(
    val adapter: UserProfilesAdapter,
    val binding: g,
    val onClick: (UserProfilesInfoData) -> Unit
) : RecyclerView.ViewHolder(
    (binding.b_2 as LinearLayout)
)
