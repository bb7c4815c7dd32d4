/*
 * Dispatches one-argument callbacks for ChatFragment. Each instance carries a fixed caseIndex and,
 * when invoked, runs only that branch after casting its argument to the type the branch expects.
 * Some branches handle network results: astrologer header, media upload, balance check, wallet
 * order, predefined messages and generic responses. Others handle UI events: image taps, typing,
 * app activity, chat end, connectivity, media picking and navigation. Shared state lives in the
 * fragment's view models and binding, so branches depend on each other's values; for example, the
 * service stored by case 1 is read by cases 10, 11 and 18. Cases 0, 16 and 17 register a
 * fragment-result listener before navigating, so replies reach ChatMessageHandler or
 * ChatEventHandler.
 */
package com.ralrazo.astrology.chat

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrazo.astrology.R
import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.Success
import com.ralrazo.astrology.data.network.response.AiChatRecommendedModel
import com.ralrazo.astrology.data.network.response.ChatMediaUploadModel
import com.ralrazo.astrology.data.network.response.ChatMessage
import com.ralrazo.astrology.data.network.response.FetchBalanceBeforeOrder
import com.ralrazo.astrology.data.network.response.GenericResponseNew
import com.ralrazo.astrology.data.network.response.ListValues
import com.ralrazo.astrology.data.network.response.PredefinedChatMessagesModel
import com.ralrazo.astrology.data.network.response.PredefinedChatMessagesModelData
import com.ralrazo.astrology.data.network.response.WalletOrderCompleteModel
import com.ralrazo.astrology.data.network.response.custom.ChatEndModel
import com.ralrazo.astrology.data.network.response.custom.ProceedForOrderEventDataTransfer
import com.ralrazo.astrology.data.network.response.custom.ProfessionalDataToTransfer
import com.ralrazo.astrology.ui.activities.base.BaseActivity
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.MyApp
import com.ralrazo.astrology.utils.AppHelper2
import com.ralrazo.astrology.utils.ChatEvent
import com.ralrazo.astrology.utils.ServiceType
import com.ralrazo.astrology.utils.UserRole
import com.ralrazo.astrology.utils.ViewHelper
import com.ralrazo.astrology.utils.roundToTwoDecimals
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.KeyValueBuilder
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.setCustomKeys
import com.google.firebase.ktx.Firebase
import com.payu.gpay.utils.b
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.viewbinding.ViewBindings
import com.ralrazo.astrology.data.network.response.PredefinedChatMessagesModelData as SuggestedMessage
import kotlinx.coroutines.launch
import org.json.JSONObject
import tushar.library.helpers.MediaOptionClickListener
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Collections
import java.util.Locale

/**
 * Implements Function1<Any?, Unit>, so an instance can be passed wherever a one-argument Kotlin
 * lambda is expected. The fragment and caseIndex are fixed at construction, so each place that
 * needs a different behaviour creates its own instance with its own index.
 */
class ChatFragmentCallback(val fragment: ChatFragment, val caseIndex: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Each branch casts p1 to the type it expects, so passing the wrong type for a caseIndex
        // throws ClassCastException at the cast instead of being ignored. Any index outside 0..18
        // falls to the final else branch.
        when (caseIndex) {
            0 -> {
                // Case 0: p1 is the tapped image message, and its messageUrl is handed to the
                // image dialog in the navigation arguments.
                val chatMessage = p1 as ChatMessage
                // The listener is registered before navigating so that a "download_image" result
                // set by the dialog reaches ChatMessageHandler together with this same message.
                fragment.setFragmentResultListener("download_image") { key, result ->
                    ChatMessageHandler(0, chatMessage, fragment).invoke(key, result)
                }
                // Navigation happens only while the current destination is chatFragment, because
                // the action is defined from that destination. A second tap while the dialog is
                // already open therefore does nothing, rather than calling navigate from the wrong
                // place.
                when (fragment.findNavController().currentDestination?.id) {
                    R.id.chatFragment -> fragment.findNavController().navigate(
                        R.id.action_chatFragment_to_imageDialogFragment,
                        Bundle().apply { putString("messageUrl", chatMessage.messageUrl) },
                        null
                    )
                }
            }
            1 -> {
                // Case 1: p1 is the astrologer-details result. A Success with non-null data fills
                // the chat header.
                when (p1) {
                    is Success -> {
                        val data = p1.data
                        if (data != null) {
                            // The payload is cast unchecked to AiChatRecommendedModel. Only status
                            // true with a non-empty data list reaches the header code; otherwise
                            // the server message, if present, is shown as a toast.
                            val callback = data as AiChatRecommendedModel
                            if (callback.status && callback.data.isNotEmpty()) {
                                val astrologer = callback.data[0]
                                // Only the first service of the first astrologer is kept; an empty
                                // service list stores null here.
                                fragment.getChatViewModel().astrologerList = astrologer.service.firstOrNull()

                                // Header fields come straight from the first astrologer: the
                                // avatar URL, ledgerName as the name, and ratting formatted by
                                // roundToTwoDecimals. A null languages or expertise becomes empty
                                // text.
                                ViewHelper.loadUrlInto(
                                    fragment.binding.header.avatar as ImageView,
                                    astrologer.smallMediaUrl
                                )
                                (fragment.binding.header.name as TextView).text =
                                    astrologer.ledgerName
                                (fragment.binding.header.rating as TextView).text =
                                    astrologer.ratting.toString().roundToTwoDecimals()
                                (fragment.binding.header.languages as TextView).text =
                                    astrologer.languages ?: ""

                                (fragment.binding.header.expertise as TextView).text =
                                    astrologer.expertise ?: ""

                                // A verified value of 0 passes the icon to b.hide. Every other
                                // value, including values above 1, makes the icon visible.
                                if (astrologer.verified == 0) {
                                    b.hide(fragment.binding.header.verifiedIcon)
                                } else {
                                    fragment.binding.header.verifiedIcon.visibility = View.VISIBLE
                                }

                                // Stores the name, the ledger id as text and the avatar URL, so
                                // that case 10 can pass them to checkBalanceAndShowOrder later.
                                fragment.getChatViewModel().professionalData =
                                    ProfessionalDataToTransfer(
                                        astrologer.ledgerName,
                                        astrologer.ledgerId.toString(),
                                        astrologer.smallMediaUrl,
                                    )

                                // With at least one service, the tag container follows whether
                                // tagValue has text. With no service it is only ever made visible,
                                // never passed to b.hide, so an empty tagValue leaves it with
                                // whatever visibility it already had.
                                if (astrologer.service.isNotEmpty()) {
                                    if (!astrologer.tagValue.isNullOrEmpty()) {
                                        fragment.binding.header.container.visibility = View.VISIBLE
                                    } else {
                                        b.hide(fragment.binding.header.container)
                                    }
                                } else {
                                    if (!astrologer.tagValue.isNullOrEmpty()) {
                                        fragment.binding.header.container.visibility = View.VISIBLE
                                    }
                                }
                                // With no service there is no price to show, so the header stops
                                // here and the info block stays hidden.
                                val astrologerItem = astrologer.service.firstOrNull() ?: return
                                // Price colour follows the astrologer's availability
                                val textColorInt = when (astrologerItem.isAvaliable) {
                                    // Values other than 0, 1 and 2 fall to Primary. The chosen
                                    // colour goes to price and unit in the coupon layouts, and to
                                    // old price and unit in the no-coupon layout.
                                    0 -> R.color.gray_dark
                                    1 -> R.color.Online
                                    2 -> R.color.Busy
                                    else -> R.color.Primary
                                }
                                // A couponId other than 0 selects the discount layouts. Within
                                // them, netRate is compared with exactly 0F, so only a rate of
                                // exactly zero is shown as free.
                                if (astrologerItem.couponId != 0) {
                                    if (astrologerItem.netRate == 0F) {
                                        // Locale.US symbols keep the decimal separator a dot, so
                                        // the formatted text parses back with toFloat; under a
                                        // comma-decimal locale, "99,75" would throw
                                        // NumberFormatException. HALF_DOWN acts only at the second
                                        // decimal, and toInt then drops the fraction. Example:
                                        // salePrice 99.75 with countrySymbol "$" gives "$99/min".
                                        val format = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
                                        format.roundingMode = RoundingMode.HALF_DOWN
                                        val priceText = astrologerItem.countrySymbol +
                                            format.format(astrologerItem.salePrice).toFloat().toInt() + "/min"
                                        // The strikethrough runs from 0 to the string's length,
                                        // covering the symbol and "/min". SPAN_EXCLUSIVE_EXCLUSIVE
                                        // keeps text inserted at either edge unstruck.
                                        val spannableString = SpannableString(priceText)
                                        spannableString.setSpan(
                                            StrikethroughSpan(),
                                            0,
                                            priceText.length,
                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                        (fragment.binding.header.oldPrice as TextView).text =
                                            spannableString
                                        // In the free layout the struck sale price stays in
                                        // oldPrice, price is passed to b.hide, and the unit reads
                                        // " Free" with a leading space.
                                        b.hide(fragment.binding.header.price as TextView)
                                        (fragment.binding.header.unit as TextView).text = " Free"
                                        // continue_chat_at_price takes two arguments: the stored
                                        // user's ledgerName, and the symbol plus the whole-number
                                        // net rate (here always 0). With no stored user, the first
                                        // argument is the text "null", since toString on a null
                                        // receiver returns it. The result is parsed as legacy HTML
                                        // so markup in the resource is rendered.
                                        val s = fragment.getString(R.string.continue_chat_at_price)
                                        val netRateFormat = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
                                        netRateFormat.roundingMode = RoundingMode.HALF_DOWN
                                        val s1 = String.format(
                                            s,
                                            AppHelper.getUserFromPref()?.ledgerName.toString(),
                                            astrologerItem.countrySymbol +
                                                netRateFormat.format(astrologerItem.netRate).toFloat().toInt(),
                                        )
                                        (fragment.binding.header.discountText as TextView).text =
                                            Html.fromHtml(s1, Html.FROM_HTML_MODE_LEGACY)
                                    } else {
                                        // Paid-discount layout: price shows netRate and oldPrice
                                        // shows the struck salePrice. Each is the symbol followed
                                        // by the integer part of m.x applied to that value.
                                        val afterDiscountPrice =
                                            astrologerItem.countrySymbol + com.payu.socketverification.socketclient.client.m.x(
                                                astrologerItem.netRate
                                            ).toInt()
                                        val beforeDiscountPrice =
                                            astrologerItem.countrySymbol + com.payu.socketverification.socketclient.client.m.x(
                                                astrologerItem.salePrice
                                            ).toInt()
                                        (fragment.binding.header.price as TextView).visibility =
                                            View.VISIBLE
                                        // Unlike the free layout, the strikethrough here covers
                                        // only the symbol and number, because "/min" sits in the
                                        // separate unit view.
                                        val spannableString =
                                            SpannableString(beforeDiscountPrice)
                                        spannableString.setSpan(
                                            StrikethroughSpan(),
                                            0,
                                            beforeDiscountPrice.length,
                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                        (fragment.binding.header.oldPrice as TextView).text =
                                            spannableString
                                        (fragment.binding.header.price as TextView).text =
                                            afterDiscountPrice
                                        val couponType = astrologerItem.couponType
                                        // couponType 4 sets the unit to INVISIBLE, which keeps its
                                        // space in the layout; null or any other type shows
                                        // "/min".
                                        if (couponType == null || couponType != 4) {
                                            (fragment.binding.header.unit as TextView).text =
                                                "/min"
                                        } else {
                                            (fragment.binding.header.unit as TextView).visibility =
                                                View.INVISIBLE
                                        }
                                        // Uses the same two message arguments as the free layout,
                                        // but builds the price through m.x rather than the
                                        // DecimalFormat path.
                                        val s1 = String.format(
                                            fragment.getString(R.string.continue_chat_at_price),
                                            AppHelper.getUserFromPref()?.ledgerName.toString(),
                                            astrologerItem.countrySymbol + com.payu.socketverification.socketclient.client.m.x(
                                                astrologerItem.netRate
                                            ).toInt(),
                                        )
                                        (fragment.binding.header.discountText as TextView).text =
                                            Html.fromHtml(s1, Html.FROM_HTML_MODE_LEGACY)
                                    }
                                    // In both coupon layouts the struck old price uses the Offline
                                    // colour, while price and unit take the availability colour
                                    // chosen above.
                                    val color1 = ContextCompat.getColor(
                                        (fragment.binding.header.oldPrice as TextView).context,
                                        R.color.Offline
                                    )
                                    (fragment.binding.header.oldPrice as TextView).setTextColor(
                                        color1
                                    )
                                    val colorPrice = ContextCompat.getColor(
                                        (fragment.binding.header.price as TextView).context,
                                        textColorInt
                                    )
                                    (fragment.binding.header.price as TextView).setTextColor(
                                        colorPrice
                                    )
                                    val color = ContextCompat.getColor(
                                        (fragment.binding.header.unit as TextView).context,
                                        textColorInt
                                    )
                                    (fragment.binding.header.unit as TextView).setTextColor(
                                        color
                                    )
                                } else {
                                    // No-coupon layout: price goes to b.hide, and oldPrice, made
                                    // visible and left without strikethrough, shows the net rate.
                                    // Example: netRate 30.0 gives the symbol plus "30", with
                                    // "/min" in the unit view.
                                    b.hide(fragment.binding.header.price as TextView)
                                    (fragment.binding.header.oldPrice as TextView).visibility =
                                        View.VISIBLE
                                    val format = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
                                    format.roundingMode = RoundingMode.HALF_DOWN
                                    val s1 = String.format(
                                        fragment.getString(R.string.continue_chat_at_price),
                                        AppHelper.getUserFromPref()?.ledgerName.toString(),
                                        astrologerItem.countrySymbol +
                                            format.format(astrologerItem.netRate).toFloat().toInt(),
                                    )
                                    (fragment.binding.header.discountText as TextView).text =
                                        Html.fromHtml(s1, Html.FROM_HTML_MODE_LEGACY)
                                    val oldPriceFormat = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
                                    oldPriceFormat.roundingMode = RoundingMode.HALF_DOWN
                                    (fragment.binding.header.oldPrice as TextView).text =
                                        astrologerItem.countrySymbol +
                                            oldPriceFormat.format(astrologerItem.netRate).toFloat().toInt()
                                    (fragment.binding.header.unit as TextView).text =
                                        "/min"

                                    // Here the old price takes the availability colour because it
                                    // is the only price displayed.
                                    val color1 = ContextCompat.getColor(
                                        (fragment.binding.header.oldPrice as TextView).context,
                                        textColorInt
                                    )
                                    (fragment.binding.header.oldPrice as TextView).setTextColor(
                                        color1
                                    )
                                    val color = ContextCompat.getColor(
                                        (fragment.binding.header.unit as TextView).context,
                                        textColorInt
                                    )
                                    (fragment.binding.header.unit as TextView).setTextColor(
                                        color
                                    )
                                }
                                // infoLayout becomes visible only when a service exists, since the
                                // early return above skips this for an astrologer with no
                                // services.
                                fragment.binding.header.infoLayout.visibility = View.VISIBLE
                            } else
                                callback.message?.let {
                                    // The toast uses MyApp.instance as its context rather than the
                                    // fragment's.
                                    Toast.makeText(
                                        MyApp.instance,
                                        it,
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                        }
                    }

                    else -> {
                        // A null result means nothing has arrived yet, so only non-null,
                        // non-success results go to the error handler; the cast assumes every
                        // other payload is a NetworkBase.
                        p1?.let {
                            // The progress bar is passed to b.hide before the error goes to
                            // handleError. The ChatActivity cast throws ClassCastException if the
                            // fragment is hosted by another activity type.
                            b.hide(fragment.binding.progressBar)
                            AppHelper.handleError(
                                fragment.context as ChatActivity,
                                true,
                                p1 as NetworkBase,
                                true
                            )
                        }
                    }
                }
            }

            // Case 2: p1 is the tapped suggestion. Its text replaces the whole input rather than
            // being appended, and the suggestion list is passed to b.hide.
            2 -> {
                val callback = p1 as PredefinedChatMessagesModelData
                fragment.binding.messageInput.setText(callback.message)
                b.hide(fragment.binding.predefinedRecycler)
            }

            3 -> {
                // Case 3: p1 is the KeyValueBuilder receiver of a Crashlytics setCustomKeys block,
                // filled with the same two keys that case 6 sets directly.
                val kv = p1 as KeyValueBuilder
                kv.key("chatRoomId", fragment.getChatViewModel().sessionId)
                kv.key(
                    "messageType",
                    fragment.chatViewModel.appointmentId
                )
            }

            // Case 4: p1 is the current input text. Every call emits a "chatTyping" socket event
            // carrying the room id and the other party's ledger id, whatever the user's role.
            4 -> {
                val text = p1 as String
                val socketViewModel = fragment.getSocketViewModel()
                socketViewModel.socket.emit(
                    "chatTyping",
                    JSONObject().apply {
                        put("chatRoomId", fragment.getChatViewModel().sessionId)
                        put("oppositeLedgerId", fragment.getChatViewModel().astrologerId)
                    }
                )
                // The role falls back to "5" when no USER_ROLE is stored, and preferences must
                // already be initialised or the !! throws. Suggestions are computed only for the
                // professional role.
                val role = AppHelper2.preferences!!.getString("USER_ROLE", "5") as String

                if (role == UserRole.PROFESSIONAL.value) {
                    // Suggestions need at least three characters. Matching is a case-insensitive
                    // substring search over all predefined messages, keeping the first three in
                    // list order; for example, "goo" matches both "Good morning" and "Good luck".
                    if (text.isNotEmpty() && text.length > 2) {
                        val recommendations =
                            (fragment.predefinedViewModel.messageList as ArrayList<SuggestedMessage>).filter {
                                it.message.contains(
                                    text,
                                    true
                                )
                            }.take(3)
                        val recommendationList = ArrayList(recommendations)
                        // When nothing matches, the adapter keeps its previous items and only the
                        // recycler is passed to b.hide. The items are emptied only in the branch
                        // for text shorter than three characters.
                        if (recommendationList.isNotEmpty()) {
                            fragment.attachmentLazy.value.items = recommendationList
                            // notifyDataSetChanged redraws the whole list, which is needed because
                            // the items reference was replaced rather than edited in place.
                            fragment.attachmentLazy.value.notifyDataSetChanged()
                            fragment.binding.predefinedRecycler.visibility = View.VISIBLE
                        } else b.hide(fragment.binding.predefinedRecycler)
                    } else {
                        b.hide(fragment.binding.predefinedRecycler)
                        fragment.attachmentLazy.value.items = ArrayList()
                        fragment.attachmentLazy.value.notifyDataSetChanged()
                    }
                }
            }

            // Case 5: p1 is the media upload result. On success, the uploaded media reference is
            // sent as a single chat message of type 2.
            5 -> {
                when (p1) {
                    is Success -> {
                        p1.data?.let {
                            b.hide(fragment.binding.progressBar)
                            it as ChatMediaUploadModel
                            if (it.status) {
                                fragment.sendMessages(
                                    Collections.singletonList(it.data.media),
                                    2
                                )
                                // callState is reset only after a successful upload; a false
                                // status leaves it unchanged and shows the server message instead.
                                fragment.chatViewModel.callState.value = null
                            } else
                                it.message?.let {
                                    Toast.makeText(
                                        MyApp.instance,
                                        it,
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                        }
                    }

                    else -> {
                        p1?.let {
                            b.hide(fragment.binding.progressBar)
                            AppHelper.handleError(
                                fragment.context as ChatActivity,
                                true,
                                p1 as NetworkBase,
                                true
                            )
                        }
                    }
                }
            }

            6 -> {
                // Case 6: p1 is the app-active flag, and null runs nothing. On true,
                // ChatSetupCoroutine starts in the view lifecycle scope, so it is cancelled when
                // the view is destroyed. The isAdded check avoids reading viewLifecycleOwner while
                // the fragment is detached.
                val isAppActive = p1 as Boolean?
                if (isAppActive != null) {
                    if (isAppActive) {
                        if (fragment.isAdded) {
                            fragment.viewLifecycleOwner.lifecycleScope.launch {
                                ChatSetupCoroutine(fragment)()
                            }
                        }
                    } else {
                        // On false: shows the loading view, loads predefined messages for the
                        // stored user's ledger id (the text "null" if none is stored), and wires
                        // the suggestion recycler to the shared adapter from attachmentLazy.
                        fragment.binding.loadingView.visibility = View.VISIBLE
                        fragment.getPredefinedViewModel()
                            .loadMessages(AppHelper.getUserFromPref()?.ledgerId.toString())
                        fragment.binding.predefinedRecycler.apply {
                            layoutManager = LinearLayoutManager(fragment.requireContext())
                            isNestedScrollingEnabled = false
                            adapter = fragment.attachmentLazy.value
                            addItemDecoration(
                                DividerItemDecoration(fragment.requireContext(), DividerItemDecoration.VERTICAL)
                            )
                        }
                        fragment.binding.predefinedContainer.visibility = View.VISIBLE

                        // All three paths pass the session id, the appointment id as text and the
                        // astrologer id to setupChat. They differ as follows: a professional gets
                        // chatInfo visible; a non-professional with pageIndex other than 0 also
                        // passes the kundli view model's requestJson; the rest pass null.
                        if (AppHelper.getUserRole()
                                .equals(UserRole.PROFESSIONAL.value)
                        ) {
                            b.hide(fragment.binding.chatActionLayout)
                            fragment.binding.chatInfo.visibility = View.VISIBLE
                            fragment.setupChat(
                                fragment.getChatViewModel().sessionId,
                                fragment.chatViewModel.appointmentId.toString(),
                                fragment.getChatViewModel().astrologerId,
                                null,
                                null
                            )
                        } else if (fragment.socketViewModel.pageIndex != 0) {
                            b.hide(fragment.binding.chatActionLayout)
                            b.hide(fragment.binding.chatInfo)
                            fragment.setupChat(
                                fragment.getChatViewModel().sessionId,
                                fragment.chatViewModel.appointmentId.toString(),
                                fragment.getChatViewModel().astrologerId,
                                null,
                                (fragment.kundliViewModel.value).requestJson
                            )
                        } else {
                            b.hide(fragment.binding.chatActionLayout)
                            b.hide(fragment.binding.chatInfo)
                            fragment.setupChat(
                                fragment.getChatViewModel().sessionId,
                                fragment.chatViewModel.appointmentId.toString(),
                                fragment.getChatViewModel().astrologerId,
                                null,
                                null
                            )
                        }

                        // The Crashlytics keys are set inside try/catch, so a failure there is
                        // recorded as a non-fatal exception instead of stopping setup. The send
                        // button is wired afterwards either way.
                        try {
                            Firebase.crashlytics.setCustomKeys {
                                key(
                                    "chatRoomId",
                                    fragment.getChatViewModel().sessionId
                                )
                                key(
                                    "messageType",
                                    fragment.chatViewModel.appointmentId
                                )
                            }

                        } catch (exception: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(exception)
                        }
                        // Send clicks go to ActionClickListener with index 0, and this listener is
                        // attached only in the app-inactive path.
                        fragment.binding.sendButton.setOnClickListener(
                            ActionClickListener(
                                fragment,
                                0
                            )
                        )
                    }
                }
            }

            7 -> {
                // Case 7: p1 describes a chat end. endedView appears for any ended chat. The
                // "chatEnd" socket event and the sendMessages call with type 11 are reached only
                // when timeout is also true.
                val chatEnded = p1 as ChatEndModel
                if (chatEnded.chatEnded) {
                    fragment.binding.endedView.visibility = View.VISIBLE
                    if (chatEnded.timeout) {
                        b.hide(fragment.binding.predefinedRecycler)
                        b.hide(fragment.binding.timeoutView)
                        // With pageIndex other than 0, every role emits the end event. With
                        // pageIndex 0 only the professional role does, so a non-professional on
                        // page 0 just gets the view changes.
                        if (fragment.socketViewModel.pageIndex != 0) {
                            fragment.socketViewModel.socket.emit(
                                "chatEnd",
                                JSONObject().apply {
                                    put("chatRoomId", fragment.getChatViewModel().sessionId)
                                }
                            )
                            fragment.sendMessages(
                                fragment.chatViewModel.sentMessages as List<String>,
                                11
                            )
                        } else {
                            val role = AppHelper2.preferences!!.getString("USER_ROLE", "5") as String
                            if (role == UserRole.PROFESSIONAL.value) {
                                fragment.socketViewModel.socket.emit(
                                    "chatEnd",
                                    JSONObject().apply {
                                        put(
                                            "chatRoomId",
                                            fragment.getChatViewModel().sessionId
                                        )
                                    }
                                )
                                fragment.sendMessages(
                                    fragment.chatViewModel.sentMessages as List<String>,
                                    11
                                )
                            }
                        }
                    }
                }
            }

            8 -> {
                // Case 8: p1 is a GenericResponseNew result. Status true passes endedView to
                // b.hide, and a null status counts as failure. The server message is toasted on
                // both outcomes when present.
                when (p1) {
                    is Success -> {
                        val response = p1.data as GenericResponseNew?
                        if (response != null) {
                            if (response.status == true) {
                                b.hide(fragment.binding.endedView)
                                response.message?.let {
                                    Toast.makeText(
                                        MyApp.instance,
                                        it,
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            } else
                                response.message?.let {
                                    Toast.makeText(
                                        MyApp.instance,
                                        it,
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                        }
                    }

                    else -> {
                        // Unlike the branches that guard with null checks, here a null result also
                        // reaches handleError.
                        AppHelper.handleError(
                            fragment.context as BaseActivity,
                            true,
                            p1 as NetworkBase?,
                            true
                        )
                    }
                }
            }

            9 -> {
                // Case 9: p1 is a nullable flag. Null changes nothing, true shows timeoutView, and
                // false passes it to b.hide.
                val isConnected = p1 as Boolean?
                isConnected?.let {
                    if (isConnected)
                        fragment.binding.timeoutView.visibility = View.VISIBLE
                    else
                        b.hide(fragment.binding.timeoutView)
                }
            }

            10 -> {
                // Case 10: p1 is the balance check result. A null p1 is ignored entirely,
                // including the clearResults call at the end.
                if (p1 != null) {
                    when (p1) {
                        is Success -> {
                            val res = p1.data as FetchBalanceBeforeOrder?
                            if (res != null && res.status && res.data.isNotEmpty()) {
                                // Only the first entry of a successful balance response is used;
                                // an empty list places no order.
                                val order = (res.data)[0]
                                // The service saved by case 1 must exist, or nothing happens. The
                                // ping passed along is the text form of networkState's ChatEvent
                                // value, which is "null" when there is none.
                                val service = fragment.getChatViewModel().astrologerList
                                if (service != null) {
                                    (fragment.context as BaseActivity).checkBalanceAndShowOrder(
                                        order,
                                        service,
                                        fragment.getChatViewModel().professionalData,
                                        (fragment.chatViewModel.networkState.value as ChatEvent?)?.value?.ping.toString(),
                                        fragment.getCommonViewModel(),
                                        fragment.findNavController(),
                                        fragment.childFragmentManager,
                                        fragment.requireContext(),
                                        true
                                    )
                                }
                            }
                        }

                        else -> {
                            AppHelper.handleError(
                                fragment.context as ChatActivity,
                                true,
                                p1 as NetworkBase,
                                true
                            )
                        }
                    }
                    // clearResults runs after both the success and error outcomes, but never for a
                    // null p1.
                    fragment.commonViewModel.clearResults()
                }
            }

            11 -> {
                // Case 11: p1 is the wallet order result. Success with status true records the
                // order id and logs a proceed event. Otherwise a common dialog with an "Ok" button
                // shows response.message, when both the response and its message exist.
                if (p1 != null) {
                    when (p1) {
                        is Success -> {
                            val response = p1.data as WalletOrderCompleteModel?
                            if (response != null && response.status) {
                                MyApp.logoutStatus.value = true
                                fragment.commonViewModel.clearResults()
                                MyApp.fcmToken = response.data.orderId.toString()
                                // The service type is CALL only when the saved service has
                                // groupType 3. A missing service or any other group gives CHAT.
                                val type =
                                    if (fragment.getChatViewModel().astrologerList != null && fragment.getChatViewModel().astrologerList!!.groupType == 3) ServiceType.CALL else ServiceType.CHAT
                                AppHelper.logChatOrCallProceed(
                                    ProceedForOrderEventDataTransfer(
                                        fragment.getChatViewModel().orderId,
                                        fragment.getChatViewModel().astrologerId,
                                        AppHelper.getUserFromPref()?.ledgerName.toString(),
                                        AppHelper.getUserFromPref()?.ledgerId.toString(),
                                        response.data.orderId.toString(),
                                        type
                                    )
                                )
                            } else {
                                (fragment.context as BaseActivity).showCommonDialog(
                                    if (response != null && response.message != null)
                                        response.message!!
                                    else
                                        "", "Ok", false, true
                                )
                            }
                            (fragment.context as BaseActivity).hideProgressDialog()
                        }

                        else -> {
                            (fragment.context as BaseActivity).hideProgressDialog()
                            // On a non-success result, the progress dialog is hidden before
                            // handleError runs. The success path hides it only after showing its
                            // outcome.
                            AppHelper.handleError(
                                fragment.context as ChatActivity,
                                true,
                                p1 as NetworkBase,
                                true
                            )
                        }
                    }
                    fragment.commonViewModel.clearResults()
                }
            }

            // Case 12: p1 is the predefined messages result. On success the full list replaces
            // messageList, and selectedMessages is rebuilt from it, mapping message text, default
            // message id and category id into ListValues.
            12 -> {
                when (p1) {
                    is Success -> {
                        val response = p1.data as PredefinedChatMessagesModel?
                        if (response != null) {
                            if (response.status) {
                                fragment.predefinedViewModel.messageList =
                                    response.data as ArrayList<PredefinedChatMessagesModelData>
                                // Clearing first keeps selectedMessages in step with messageList
                                // when messages load more than once; without it, each load would
                                // append duplicates.
                                fragment.predefinedViewModel.selectedMessages.clear()
                                for (message in fragment.predefinedViewModel.messageList as ArrayList<PredefinedChatMessagesModelData>)
                                    fragment.predefinedViewModel.selectedMessages.add(
                                        ListValues(
                                            profileTypeValue = message.message,
                                            profileTypeValueId = message.defaultMessageId,
                                            profileTypeId = message.categoryId
                                        )
                                    )
                            } else {
                                response.message?.let {
                                    Toast.makeText(
                                        MyApp.instance,
                                        it,
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            }
                        }
                    }

                    else -> {
                        // A null p1 is not guarded here and reaches handleError as a null
                        // NetworkBase, as in case 8.
                        AppHelper.handleError(
                            fragment.context as ChatActivity,
                            true,
                            p1 as NetworkBase?,
                            true
                        )
                    }
                }
            }

            // Case 13: builds the camera and gallery chooser dialog by hand from the
            // dialog_media_picker layout.
            13 -> {
                val mediaPicker = fragment.mediaPicker
                val context = fragment.requireContext()
                val dialog = Dialog(context)
                val inflate =
                    LayoutInflater.from(context)
                        .inflate(R.layout.dialog_media_picker, null, false)
                // viewId tracks which lookup failed, so the exception below names the right
                // resource: cameraOption if that view is absent, otherwise galleryOption.
                var viewId = R.id.cameraOption
                val buttonCamera = ViewBindings.findChildViewById<LinearLayout>(inflate, viewId)
                if (buttonCamera != null) {
                    viewId = R.id.galleryOption
                    val buttonGallery = ViewBindings.findChildViewById<LinearLayout>(inflate, viewId)
                    if (buttonGallery != null) {
                        // The inflated root is cast to RelativeLayout, so a different root type in
                        // the layout throws ClassCastException here.
                        dialog.setContentView(inflate as RelativeLayout)
                        dialog.setCanceledOnTouchOutside(true)
                        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                        // -1 is MATCH_PARENT, so the dialog window fills the screen in both
                        // directions, and the transparent background leaves only the layout's own
                        // drawing visible.
                        dialog.window?.setLayout(-1, -1)
                        // Both options get a MediaOptionClickListener with the same picker and
                        // dialog: index 0 for camera and 1 for gallery.
                        buttonCamera.setOnClickListener(MediaOptionClickListener(mediaPicker, dialog, 0))
                        buttonGallery.setOnClickListener(MediaOptionClickListener(mediaPicker, dialog, 1))
                        dialog.show()
                        // Returning here skips the throw below, which is reached only when one of
                        // the two option views is missing.
                        return
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + inflate.resources.getResourceName(viewId)
                )
            }

            // Case 14: the CAMERA permission array goes to fragment.alertDialog.D, along with a
            // callback that calls launchCamera only when granted is true. False does nothing.
            14 -> {
                val mediaPicker = fragment.mediaPicker
                fragment.alertDialog.D(
                    arrayOf(android.Manifest.permission.CAMERA)
                ) { granted: Boolean -> if (granted) mediaPicker.launchCamera() }
            }

            15 -> {
                fragment.mediaPicker.galleryLauncher.launch("image/*")
            }

            16 -> {
                // Case 16: the "submit_review" listener is registered before navigating, so
                // ChatEventHandler with index 1 receives the result from the reviewBottomSheet
                // destination.
                fragment.setFragmentResultListener("submit_review") { key, result -> ChatEventHandler(fragment, 1).invoke(key, result) }
                fragment.findNavController().navigate(R.id.reviewBottomSheet, null, null)
            }

            17 -> {
                // Case 17: follows the same pattern with "selected_message" and ChatEventHandler
                // index 2, opening the predefined messages dialog with an empty Bundle.
                fragment.setFragmentResultListener("selected_message") { key, result -> ChatEventHandler(fragment, 2).invoke(key, result) }
                fragment.findNavController().navigate(
                    R.id.action_chatFragment_to_preDefinedMessagesDialogFragment,
                    Bundle(),
                    null
                )
            }

            18 -> {
                // Case 18: acts on the service saved by case 1 and does nothing when none was
                // saved.
                fragment.getChatViewModel().astrologerList?.let {
                    // A netRate of exactly 0 takes the free path: it logs an initiated event (CALL
                    // for groupType 3, CHAT otherwise), then opens the basic order detail with "0"
                    // and fromDeepLink true. Any other rate calls applyFilter with item id,
                    // astrologer ledger id, user ledger id, coupon id and net rate, but only when
                    // a stored user with a ledger id exists.
                    if (it.netRate == 0F) {
                        val type =
                            if (it.groupType == 3) ServiceType.CALL else ServiceType.CHAT
                        AppHelper.logChatOrCallInitiated(
                            ProceedForOrderEventDataTransfer(
                                fragment.getChatViewModel().orderId,
                                fragment.getChatViewModel().astrologerId,
                                AppHelper.getUserFromPref()?.ledgerName.toString(),
                                AppHelper.getUserFromPref()?.ledgerId.toString(),
                                serviceType = type
                            )
                        )
                        (fragment.context as BaseActivity).showOrderBasicDetail(
                            it,
                            fragment.getCommonViewModel(),
                            "0",
                            fromDeepLink = true
                        )
                    } else
                        AppHelper.getUserFromPref()?.ledgerId?.let { id ->
                            fragment.commonViewModel.applyFilter(
                                it.itemId,
                                it.ledgerId,
                                id,
                                it.couponId,
                                it.netRate
                            )
                        }
                }
            }

            else -> {
                // Default case: p1 must be a non-null Boolean. True disables the send button and
                // false enables it.
                val booleanValue = p1 as Boolean
                fragment.binding.sendButton.isEnabled = !booleanValue
            }
        }
    }
}
