/*
 * Keeps the binding and a PredefinedChatMessagesModelData callback for one RecyclerView row, whose
 * item view is a MaterialCardView taken from the binding.
 */
package com.ralrazo.astrology.ui.adapters

import com.ralrazo.astrology.data.network.response.PredefinedChatMessagesModelData
import androidx.appcompat.app.T
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView

class ChatMessageViewHolder(
    val binding: T,
    val onClick: (PredefinedChatMessagesModelData) -> Unit
):RecyclerView.ViewHolder(
    (binding.b_2 as MaterialCardView)
)
