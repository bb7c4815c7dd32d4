/*
 * Keeps a row's UserProfilesAdapter, binding and UserProfilesInfoData click callback; the item
 * view is a LinearLayout taken from the binding.
 */
package com.ralrazo.astrology.ui.adapters

import com.ralrazo.astrology.data.network.response.UserProfilesInfoData
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.payu.custombrowser.wrapper.b

class ProfileBoxHolder(
    val adapter: UserProfilesAdapter,
    val binding: b,
    val onClick: (UserProfilesInfoData) -> Unit
) : RecyclerView.ViewHolder(
    (binding.a as LinearLayout)
)
