/*
 * Shows predefined chat messages in one of two row layouts, picked by the constructor's viewType:
 * 1 gives a numbered card that reports a long press, and any other value gives a hint row that
 * reports a plain tap. Both kinds hand the touched item to the same clickListener. Rows are built
 * by inflating a layout and looking up child views by id, throwing at once if one is absent. Each
 * bind reads items by position, so the list must be replaced before the adapter is told to
 * refresh.
 */
package com.ralrazo.astrology.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.T
import androidx.recyclerview.widget.RecyclerView
import com.ralrazo.astrology.LayoutRes
import com.ralrazo.astrology.ResourceIds
import com.ralrazo.astrology.data.network.response.PredefinedChatMessagesModelData
import com.ralrazo.astrology.databinding.LinearItemBinding
import com.google.android.material.card.MaterialCardView

class PredefinedMessagesAdapter(
    val viewType: Int,
    val clickListener: (PredefinedChatMessagesModelData) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced as a whole from outside; getItemCount reads its size, so an empty list shows no
     * rows.
     */
    var items = emptyList<PredefinedChatMessagesModelData>()

    override fun getItemViewType(position: Int): Int {
        // Every position gets the same type, so one list never mixes layouts; for example,
        // viewType 5 maps to 2, the hint row.
        return when (viewType) {
            1 -> 1
            else -> 2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutRes.item_chat_messages, parent, false)
            val card = view as MaterialCardView
            // missingId holds the id currently being checked, so the exception below names
            // whichever view was not found.
            var missingId = ResourceIds.chat_message_tv
            val messageText = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as TextView?
            if (messageText != null) {
                missingId = ResourceIds.chat_messages_number_tv
                val numberText = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as TextView?
                if (numberText != null) {
                    return ChatMessageViewHolder(
                        T(card, messageText, numberText, 11),
                        clickListener
                    )
                }
            }
            // Reached when either lookup returned null.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.item_message_hint, parent, false)
        val messageId = ResourceIds.chat_message_tv
        val messageText = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, messageId) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(messageId))
        return HintViewHolder(
            LinearItemBinding(view as LinearLayout, messageText),
            clickListener
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChatMessageViewHolder) {
            val item = items[position]
            val binding = holder.binding
            (binding.c as TextView).text = item.message
            (binding.d_2 as TextView).text = "${holder.bindingAdapterPosition + 1}"

            (binding.b_2 as MaterialCardView).setOnLongClickListener {
                clickListener(item)
                // Returning true consumes the long press.
                true
            }

        } else if (holder is HintViewHolder) {
            val item = items[position]
            val binding = holder.binding
            binding.titleText.text = item.message
            binding.root.setOnClickListener {
                clickListener(item)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
