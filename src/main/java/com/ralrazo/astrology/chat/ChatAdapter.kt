/*
 * Shows a list of chat messages in a RecyclerView as three kinds of rows: messages sent by the
 * current user, messages from anyone else, and separator cards for message types 0 and 7.
 * getItemViewType picks the row kind from each message, and onCreateViewHolder inflates the
 * matching layout and checks its required child views by hand. onBindViewHolder then fills the
 * recycled holder from the message at that position. Both message rows use the same binding shape
 * and the same handling for deleted, image, SVG, busy and plain text messages; they differ only in
 * holder class and long-click wiring. The adapter owns the list but never calls any notify method
 * itself.
 */
package com.ralrazo.astrology.chat

import android.graphics.drawable.PictureDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralrazo.astrology.ColorResourceIds
import com.ralrazo.astrology.DrawableResourceIds
import com.ralrazo.astrology.LayoutRes
import com.ralrazo.astrology.ResourceIds
import com.ralrazo.astrology.data.network.response.ChatMessage
import com.ralrazo.astrology.databinding.ToolbarBinding
import com.ralrazo.astrology.utils.AppHelper2
import com.ralrazo.astrology.utils.ViewHelper
import androidx.viewbinding.ViewBindings
import com.caverock.androidsvg.SVG

/**
 * currentUserId decides which side a message is drawn on by exact string match with senderId. The
 * two listeners are not used by the adapter itself; they are handed to every sender and receiver
 * holder it creates.
 */
class ChatAdapter(val currentUserId: String, val messageListener: ChatFragmentCallback, val mediaListener: ChatEventHandler) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val messages = ArrayList<ChatMessage>()

    override fun getItemCount() = messages.size

    /**
     * Returns 4 for separators, 1 for the current user's messages and 2 for all others;
     * onCreateViewHolder relies on these exact values.
     */
    override fun getItemViewType(position: Int): Int {
        // The separator test runs before the sender test. For example, a type 7 message sent by
        // currentUserId still yields 4, while a type 2 message from another user yields 2.
        return if ((messages[position].messageType == 0 || messages[position].messageType == 7))
            4
        else if (messages[position].senderId == currentUserId)
            1
        else
            2
    }

    /**
     * Type 1 builds a ChatMessageViewHolder and type 2 a ChatBubbleViewHolder. Every other value
     * falls to the separator layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.item_chat_sender, parent, false)
                // missingId always holds the ID being looked up right now. If a lookup fails, the
                // exception below can name the first view that was absent.
                var missingId = ResourceIds.message_tv
                val messageText = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (messageText != null) {
                    missingId = ResourceIds.message_tv_ll
                    val messageLayout = ViewBindings.findChildViewById<LinearLayout>(view, missingId)
                    if (messageLayout != null) {
                        missingId = ResourceIds.sender_message_cv
                        // This card is only checked for presence. It is not passed into the
                        // binding, so a layout without it still fails here.
                        if (ViewBindings.findChildViewById<LinearLayout>(view, missingId) != null) {
                            missingId = ResourceIds.time_tv
                            val timeText = ViewBindings.findChildViewById<TextView>(view, missingId)
                            if (timeText != null) {
                                // The layout's root must be a RelativeLayout; any other root
                                // throws ClassCastException at this cast.
                                val root = view as RelativeLayout
                                val binding = ToolbarBinding(root, messageText, messageLayout, timeText)
                                // Returning from inside the nested checks means the throw below is
                                // reached only when some lookup returned null.
                                return ChatMessageViewHolder(binding, messageListener, mediaListener)
                            }
                        }
                    }
                }
                // Reports the missing view by its resource name, e.g. the name of time_tv if only
                // that view is absent.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.item_chat_receiver, parent, false)
                var missingId = ResourceIds.message_tv
                val messageText = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (messageText != null) {
                    missingId = ResourceIds.message_tv_ll
                    val messageLayout = ViewBindings.findChildViewById<LinearLayout>(view, missingId)
                    if (messageLayout != null) {
                        // The receiver layout is validated the same way as the sender one, but
                        // with its own card ID.
                        missingId = ResourceIds.receiver_message_cv
                        if (ViewBindings.findChildViewById<LinearLayout>(view, missingId) != null) {
                            missingId = ResourceIds.time_tv
                            val timeText = ViewBindings.findChildViewById<TextView>(view, missingId)
                            if (timeText != null) {
                                val root = view as RelativeLayout
                                val binding = ToolbarBinding(root, messageText, messageLayout, timeText)
                                return ChatBubbleViewHolder(binding, messageListener, mediaListener)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> {
                // Reached for any view type other than 1 or 2, which getItemViewType only produces
                // as 4.
                val view = LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.item_chat_separator, parent, false)
                var missingId = ResourceIds.separator_tv
                val separatorText = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (separatorText != null) {
                    missingId = ResourceIds.service_type_cv
                    val serviceTypeCard = ViewBindings.findChildViewById<CardView>(view, missingId)
                    if (serviceTypeCard != null) {
                        val root = view as RelativeLayout
                        // This binding carries the root, the separator text and the service-type
                        // card. The bind step reads the text and card back by casting.
                        val binding = com.payu.ui.j(root, separatorText, serviceTypeCard)
                        return RelativeViewHolder(binding)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

    /**
     * Holders are recycled, so each branch must reset every view property it touches. Otherwise a
     * previous message's colour, visibility, attachment or long-click listener would leak into the
     * new row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChatMessageViewHolder) {
            val holder = holder
            val message = messages[position]
            val chatItemBinding = holder.binding

            // The timestamp is set before the deleted check, so deleted messages still show when
            // they were added.
            chatItemBinding.subtitleText.text = AppHelper2.formatDate(5, message.addedDate)
            // Only an exact "D" counts as deleted; any other value, including null, is treated as
            // a live message.
            val isDeleted = message.recordStatus == "D"

            val titleTextView = chatItemBinding.titleText
            val contentArea = chatItemBinding.contentLayout
            val inflatedView = holder.inflatedView

            // Deletion wins over messageType. A deleted image shows only the grey notice, with its
            // attachment view removed.
            if (isDeleted) {
                titleTextView.text = "This message has been deleted"
                titleTextView.visibility = View.VISIBLE
                // Remove the attachment view when deleted
                contentArea.removeView(inflatedView.a as RelativeLayout)
                titleTextView.setTextColor(ContextCompat.getColor(titleTextView.context, ColorResourceIds.gray_dark))
                // Clearing the listener matters because this holder may earlier have bound a live
                // message whose long-press action would otherwise remain.
                chatItemBinding.root.setOnLongClickListener(null)
            } else {
                titleTextView.text = message.messageText

                // Types 2 and 8 show the attachment view and hide the text. Type 11 and every
                // other type show text only, so their branches must make the text visible again
                // after a media row hid it.
                when (message.messageType) {
                    2 -> { // Image message
                        // Content area with at most one child: the attachment is appended
                        // directly.
                        if (contentArea.childCount <= 1) {
                            contentArea.addView(inflatedView.a as RelativeLayout)
                            val uri = message.messageUrl
                            val failImg = DrawableResourceIds.image_not_found
                            com.google.android.play.core.appupdate.b.l(inflatedView.b as ImageView, uri, failImg)
                        } else {
                            // Removing first keeps addView from getting a view that already has a
                            // parent, which Android rejects with IllegalStateException. It also
                            // moves the attachment to the end of the content area. removeView does
                            // nothing if the view is not a child.
                            contentArea.removeView(inflatedView.a as RelativeLayout)
                            contentArea.addView(inflatedView.a as RelativeLayout)
                            val uri = message.messageUrl
                            val failImg = DrawableResourceIds.image_not_found
                            com.google.android.play.core.appupdate.b.l(inflatedView.b as ImageView, uri, failImg)
                        }
                        // The text is hidden for images, so its colour is left from whatever was
                        // last bound.
                        com.payu.gpay.utils.b.hide(titleTextView)
                    }
                    8 -> { // Picture rendered from the message text
                        // The message text is parsed as SVG markup and drawn into a Picture.
                        // Markup that does not parse makes SVG.getFromString throw an
                        // SVGParseException, which this method does not catch.
                        val requestBuilder = SVG.getFromString(message.messageText)
                        val pictureDrawable = PictureDrawable(requestBuilder.renderToPicture())

                        if (contentArea.childCount <= 1) {
                            contentArea.addView(inflatedView.a as RelativeLayout)
                            ViewHelper.loadSvgInto(inflatedView.b as ImageView, pictureDrawable)
                        } else {
                            contentArea.removeView(inflatedView.a as RelativeLayout)
                            contentArea.addView(inflatedView.a as RelativeLayout)
                            ViewHelper.loadSvgInto(inflatedView.b as ImageView, pictureDrawable)
                        }
                        com.payu.gpay.utils.b.hide(titleTextView)
                    }
                    11 -> { // Busy message
                        // Visibility is restored here because an earlier image or SVG bind on this
                        // holder may have hidden the text.
                        titleTextView.visibility = View.VISIBLE
                        contentArea.removeView(inflatedView.a as RelativeLayout)
                        titleTextView.setTextColor(ContextCompat.getColor(titleTextView.context, ColorResourceIds.Busy))
                    }
                    else -> { // Default text message
                        titleTextView.visibility = View.VISIBLE
                        contentArea.removeView(inflatedView.a as RelativeLayout)
                        // The colour must be reset to black, since a recycled holder may still
                        // carry the grey deleted colour or the Busy colour.
                        titleTextView.setTextColor(ContextCompat.getColor(titleTextView.context, ColorResourceIds.black))
                    }
                }

                // Setup click listener when the attachment view is shown
                if (contentArea.indexOfChild(inflatedView.a as RelativeLayout) != -1) {
                    // A click handler is attached only while the attachment is actually in the
                    // content area, which after the when block means types 2 and 8 only.
                    val clickCallback = androidx.datastore.core.k(8, holder, message)
                    ViewHelper.setClickListener(inflatedView.c_2 as RelativeLayout) { clickCallback(it) }
                }

                // Setup long click listener
                val longClick = ChatLongClickListener(holder, message, 0)
                // The sender row always takes long presses on its root, whether or not an
                // attachment is shown.
                chatItemBinding.root.setOnLongClickListener(longClick)
            }
        } else if (holder is ChatBubbleViewHolder) {
            // Receiver rows follow the same bind steps as sender rows; only the click and
            // long-click wiring at the end differs.
            val bubbleHolder = holder
            val bubbleMessage = messages[position]
            val bubbleBinding = bubbleHolder.binding

            bubbleBinding.subtitleText.text = AppHelper2.formatDate(5, bubbleMessage.addedDate)
            val bubbleDeleted = bubbleMessage.recordStatus == "D"

            val bubbleTitleTextView = bubbleBinding.titleText
            val bubbleContentArea = bubbleBinding.contentLayout
            val bubbleInflatedView = bubbleHolder.inflatedView

            if (bubbleDeleted) {
                bubbleTitleTextView.text = "This message has been deleted"
                bubbleTitleTextView.visibility = View.VISIBLE
                bubbleContentArea.removeView(bubbleInflatedView.a as RelativeLayout)
                bubbleTitleTextView.setTextColor(ContextCompat.getColor(bubbleTitleTextView.context, ColorResourceIds.gray_dark))
                bubbleBinding.root.setOnLongClickListener(null)
            } else {
                bubbleTitleTextView.text = bubbleMessage.messageText

                when (bubbleMessage.messageType) {
                    2 -> { // Image
                        if (bubbleContentArea.childCount <= 1) {
                            bubbleContentArea.addView(bubbleInflatedView.a as RelativeLayout)
                            val imgUrl = bubbleMessage.messageUrl
                            val imgFail = DrawableResourceIds.image_not_found
                            com.google.android.play.core.appupdate.b.l(bubbleInflatedView.b as ImageView, imgUrl, imgFail)
                        } else {
                            bubbleContentArea.removeView(bubbleInflatedView.a as RelativeLayout)
                            bubbleContentArea.addView(bubbleInflatedView.a as RelativeLayout)
                            val imgUrl = bubbleMessage.messageUrl
                            val imgFail = DrawableResourceIds.image_not_found
                            com.google.android.play.core.appupdate.b.l(bubbleInflatedView.b as ImageView, imgUrl, imgFail)
                        }
                        com.payu.gpay.utils.b.hide(bubbleTitleTextView)
                    }
                    8 -> { // Picture rendered from the message text
                        val svgRequest = SVG.getFromString(bubbleMessage.messageText)
                        val svgDrawable = PictureDrawable(svgRequest.renderToPicture())

                        if (bubbleContentArea.childCount <= 1) {
                            bubbleContentArea.addView(bubbleInflatedView.a as RelativeLayout)
                            ViewHelper.loadSvgInto(bubbleInflatedView.b as ImageView, svgDrawable)
                        } else {
                            bubbleContentArea.removeView(bubbleInflatedView.a as RelativeLayout)
                            bubbleContentArea.addView(bubbleInflatedView.a as RelativeLayout)
                            ViewHelper.loadSvgInto(bubbleInflatedView.b as ImageView, svgDrawable)
                        }
                        com.payu.gpay.utils.b.hide(bubbleTitleTextView)
                    }
                    11 -> { // Busy indicator
                        bubbleTitleTextView.visibility = View.VISIBLE
                        bubbleContentArea.removeView(bubbleInflatedView.a as RelativeLayout)
                        bubbleTitleTextView.setTextColor(ContextCompat.getColor(bubbleTitleTextView.context, ColorResourceIds.Busy))
                    }
                    else -> { // Text
                        bubbleTitleTextView.visibility = View.VISIBLE
                        bubbleContentArea.removeView(bubbleInflatedView.a as RelativeLayout)
                        bubbleTitleTextView.setTextColor(ContextCompat.getColor(bubbleTitleTextView.context, ColorResourceIds.black))
                    }
                }

                // Setup click and long click
                if (bubbleContentArea.indexOfChild(bubbleInflatedView.a as RelativeLayout) != -1) {
                    // The receiver row builds its click callback the same way as the sender row,
                    // but with 7 as the first argument instead of 8.
                    val clickCallback = androidx.datastore.core.k(7, bubbleHolder, bubbleMessage)
                    val clickTarget: View = bubbleInflatedView.c_2 as RelativeLayout
                    ViewHelper.setClickListener(clickTarget) { clickCallback(it) }
                    // With an attachment shown, the long press moves to the attachment's target
                    // view. The root's listener is cleared so the row does not hold two long-press
                    // handlers.
                    clickTarget.setOnLongClickListener(ChatMessageLongClickListener(bubbleHolder, bubbleMessage, 0))
                    bubbleBinding.root.setOnLongClickListener(null)
                } else {
                    // With no attachment, the long press goes back to the root, built with 1
                    // instead of 0 as its last argument.
                    val longClick = ChatMessageLongClickListener(bubbleHolder, bubbleMessage, 1)
                    bubbleBinding.root.setOnLongClickListener(longClick)
                }
            }
        } else if (holder is RelativeViewHolder) {
            // Separator rows have no deleted, click or long-click handling; only the card colour
            // and the text are set.
            val relativeHolder = holder
            val relativeMessage = messages[position]
            val relativeMessageType = relativeMessage.messageType
            val relativeBinding = relativeHolder.binding

            // Set background color based on message type
            if (relativeMessageType == 0) {
                // Only type 0 gets the yellow card. Type 7, the only other type routed here, gets
                // the grey one.
                val cardView = relativeBinding.c_2 as CardView
                val yellowLighter = ColorResourceIds.yellow_lighter
                cardView.setCardBackgroundColor(ContextCompat.getColor(cardView.context, yellowLighter))
            } else {
                val cardView = relativeBinding.c_2 as CardView
                val grayLighter = ColorResourceIds.gray_lighter
                cardView.setCardBackgroundColor(ContextCompat.getColor(cardView.context, grayLighter))
            }

            // Set message text
            val messageTextView = relativeBinding.b as TextView
            // The separator's label is the raw message text, with no date or sender added.
            messageTextView.text = relativeMessage.messageText
        }
    }
}
