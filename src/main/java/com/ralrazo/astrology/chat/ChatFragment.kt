package com.ralrazo.astrology.chat

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.ralrazo.astrology.data.network.response.ChatMessage
import com.ralrazo.astrology.data.network.response.astrologyServices.Prediction
import com.ralrazo.astrology.databinding.FragmentChatBinding
import com.ralrazo.astrology.ui.adapters.PredefinedMessagesAdapter
import com.ralrazo.astrology.ui.commonViewModel.AstrologerListViewModel
import com.ralrazo.astrology.ui.dialogs.preDefinedMessagesList.PreDefinedMessagesViewModel
import com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.KundliViewModel
import kotlinx.coroutines.launch
import org.json.JSONObject
import tushar.library.helpers.MediaPicker

/**
 * The chat screen, the start of the chat graph: the message list fed by the socket (ChatViewModel2),
 * the input with template suggestions for astrologers, image upload, and the ended-chat card with
 * the recommended astrologer and the review link. Its helpers in this package (ChatFragmentCallback,
 * ChatProvider, ChatFlowCollector, JoinRoomAction, ...) hold the behaviour; this class builds them
 * and hands them on.
 */
@Suppress("UNCHECKED_CAST")
class ChatFragment : Fragment() {

    /**
     * Set in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentChatBinding

    // The chat, socket, order and kundli view models are the activity's (ChatProvider 4 to 11).
    @get:JvmName("chatViewModelValue")
    val chatViewModel: ChatViewModel by ViewModelLazy(
        ChatViewModel::class, ChatProvider(this, 4) as () -> ViewModelStore,
        ActivityFactoryGetter(this), ChatProvider(this, 5) as () -> CreationExtras
    )
    @get:JvmName("socketViewModelValue")
    val socketViewModel: ChatViewModel2 by ViewModelLazy(
        ChatViewModel2::class, ChatProvider(this, 6) as () -> ViewModelStore,
        ActivityFactoryLambda(this), ChatProvider(this, 7) as () -> CreationExtras
    )
    @get:JvmName("commonViewModelValue")
    val commonViewModel: AstrologerListViewModel by ViewModelLazy(
        AstrologerListViewModel::class, ChatProvider(this, 8) as () -> ViewModelStore,
        ActivityFactoryProducer(this), ChatProvider(this, 9) as () -> CreationExtras
    )
    /**
     * Kept as a Lazy rather than a delegate, so the kundli view model is only created when a
     * caller reads .value.
     */
    val kundliViewModel: Lazy<KundliViewModel> = ViewModelLazy(
        KundliViewModel::class, ChatProvider(this, 10) as () -> ViewModelStore,
        ActivityFactorySupplier(this), ChatProvider(this, 11) as () -> CreationExtras
    )

    // The template messages are the activity's, shared with the template sheet (PreDefinedMessagesDialogFragment).
    private val ownerLazy: Lazy<ViewModelStoreOwner> = lazy { requireActivity() }
    /**
     * The owner comes from ownerLazy because requireActivity throws before the fragment is
     * attached, and property initializers run at construction.
     */
    @get:JvmName("predefinedViewModelValue")
    val predefinedViewModel: PreDefinedMessagesViewModel by ViewModelLazy(
        PreDefinedMessagesViewModel::class, ViewModelStoreLambda(ownerLazy, 0),
        ViewModelFactoryLambda(this, ownerLazy), CreationExtrasLambda(ownerLazy)
    )

    /**
     * Created on first read, which happens in setupChat.
     */
    val messageAdapter: ChatAdapter by lazy(ChatProvider(this, 0) as () -> ChatAdapter)

    // The view models under the getter names that Java and the callbacks call.
    fun getChatViewModel(): ChatViewModel = chatViewModel
    fun getSocketViewModel(): ChatViewModel2 = socketViewModel
    fun getCommonViewModel(): AstrologerListViewModel = commonViewModel
    fun getPredefinedViewModel(): PreDefinedMessagesViewModel = predefinedViewModel
    val attachmentLazy: Lazy<PredefinedMessagesAdapter> = lazy(ChatProvider(this, 2) as () -> PredefinedMessagesAdapter)

    lateinit var mediaPicker: MediaPicker

    /** The permission helper for the camera; its launcher answers through ChatActivityResultCallback. */
    lateinit var alertDialog: androidx.appcompat.app.T

    /** True until the first history page has been handled (ChatFlowCollector). */
    var autoScroll = true

    /** Set while the keyboard is up, so the list scrolls to the bottom once per opening. */
    @JvmField
    var stateRestored = false

    /** Set when the socket drops; the next "connect" then rejoins the room (androidx.activity.s 7). */
    var isLoading = false

    /**
     * The same instance must be given to both add and remove. A new listener object would leave
     * the old one registered.
     */
    val globalLayoutListener = KeyboardVisibilityListener(this, 0)

    /**
     * The launchers are registered as fields, during construction, because the Activity Result API
     * needs registration before the fragment starts. They must keep the same order so results
     * reach the right callback after recreation.
     */
    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture(), ChatActivityResultCallback(this, 0) as ActivityResultCallback<Boolean>
    )
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.GetMultipleContents(), ChatActivityResultCallback(this, 1) as ActivityResultCallback<List<Uri>>
    )
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        ChatActivityResultCallback(this, 2) as ActivityResultCallback<Map<String, Boolean>>
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        binding = FragmentChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built here rather than at construction because it needs a context and
        // permissionLauncher.
        alertDialog = androidx.appcompat.app.T(0, requireContext(), permissionLauncher)
        mediaPicker = MediaPicker(
            requireActivity(), galleryLauncher, cameraLauncher,
            ChatFragmentCallback(this, 14), ChatFragmentCallback(this, 15)
        )
        // Set after construction; MediaPicker reports picked images to ChatImageUploader through
        // it.
        mediaPicker.resultCallback = ChatImageUploader(this)

        // stackFromEnd keeps a short conversation at the bottom, where new messages appear.
        binding.messageRecyclerView.layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        binding.messageInput.doAfterTextChanged { ChatFragmentCallback(this, 4).invoke(it.toString()) }
        binding.attachButton.setOnClickListener { ChatFragmentCallback(this, 13).invoke(it) }
        binding.reviewButton.setOnClickListener { ChatFragmentCallback(this, 16).invoke(it) }
        binding.predefinedContainer.setOnClickListener { ChatFragmentCallback(this, 17).invoke(it) }
        binding.continueButton.setOnClickListener { ChatFragmentCallback(this, 18).invoke(it) }

        // Observing with viewLifecycleOwner stops these observers when the view is destroyed and
        // avoids doubling them when the view is recreated.
        chatViewModel.chatState.observe(viewLifecycleOwner, LambdaObserverAdapter(6, ChatFragmentCallback(this, 6)))
        chatViewModel.chatEndState.observe(viewLifecycleOwner, LambdaObserverAdapter(7, ChatFragmentCallback(this, 7)))
        chatViewModel.walletState.observe(viewLifecycleOwner, LambdaObserverAdapter(8, ChatFragmentCallback(this, 8)))
        chatViewModel.callState.observe(viewLifecycleOwner, LambdaObserverAdapter(5, ChatFragmentCallback(this, 5)))
        chatViewModel.isLoading.observe(viewLifecycleOwner, LambdaObserverAdapter(19, ChatFragmentCallback(this, 19)))
        socketViewModel.messageLiveData.observe(viewLifecycleOwner, LambdaObserverAdapter(9, ChatFragmentCallback(this, 9)))
        commonViewModel.astrologers.observe(viewLifecycleOwner, LambdaObserverAdapter(10, ChatFragmentCallback(this, 10)))
        commonViewModel.loading.observe(viewLifecycleOwner, LambdaObserverAdapter(11, ChatFragmentCallback(this, 11)))
        predefinedViewModel._messages.observe(viewLifecycleOwner, LambdaObserverAdapter(12, ChatFragmentCallback(this, 12)))
    }

    override fun onDestroyView() {
        // The view has left the window by now, so the listener is removed from the window's
        // observer, reached through the decor view.
        requireActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onDestroyView()
    }

    /**
     * Joins the chat room on the socket and starts collecting its messages: new ones are appended
     * (kind 0), older pages are put in front (kind 1), status changes update the shown ones (2).
     */
    fun setupChat(chatRoomId: String, appointmentId: String, assignLedgerId: String, prediction: Prediction?, kundliDetail: JsonObject?) {
        // The adapter is made here, once the activity has set the user's id (channelId) that tells own messages.
        binding.messageRecyclerView.adapter = messageAdapter
        // Set before the collectors and the join below are started.
        socketViewModel.chatRoomId = chatRoomId
        // All three collectors run in the view's lifecycle scope and are cancelled when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { ChatStateObserver(this@ChatFragment).invoke() }
        viewLifecycleOwner.lifecycleScope.launch { ChatMessageCollector(this@ChatFragment).invoke(this) }
        viewLifecycleOwner.lifecycleScope.launch { ChatRecordStatusCollector(this@ChatFragment).invoke() }
        // Connects only when the socket is down, so calling setupChat again does not reconnect a
        // live socket.
        if (!socketViewModel.socket.connected()) {
            socketViewModel.socket.connect()
        }
        // A missing kundli is sent as an empty JsonObject, never null.
        JoinRoomAction(this, chatRoomId, appointmentId, assignLedgerId, prediction, kundliDetail ?: JsonObject()).invoke()
    }

    /** Sends the typed text and clears the input; blank text is not sent. */
    fun sendTypedMessage(text: String) {
        // Blank text is not sent and the input keeps what was typed.
        if (text.isBlank()) return
        binding.messageInput.setText("")
        // Type 1 is text; type 2 is an image URL.
        sendMessages(listOf(text), 1)
    }

    /** Sends each text (or image URL for type 2) in turn, 400 ms apart. */
    fun sendMessages(messages: List<String>, msgType: Int) {
        // Leaving the screen cancels the coroutine, so messages not yet sent are dropped.
        viewLifecycleOwner.lifecycleScope.launch { typedMessageSendCoroutine(messages, msgType, this@ChatFragment) }
    }

    fun sendMessage(sessionId: String, message: String, imageUrl: String, channelId: String, msgType: Int, astrologerId: Int) {
        // This is the socket payload for one message. replyMessageId is always 0 here.
        socketViewModel.socket.emit(
            "sendMessage",
            JSONObject().apply {
                put("chatRoomId", sessionId)
                put("appointmentId", astrologerId)
                put("senderId", channelId)
                put("messageText", message)
                put("messageUrl", imageUrl)
                put("messageType", msgType)
                put("replyMessageId", 0)
            }
        )
    }

    /** Re-sends the messages kept for the room after the profile details went out. */
    fun showMessages(messages: List<Any?>) {
        messageAdapter.notifyDataSetChanged()
        binding.messageRecyclerView.scrollToPosition(messageAdapter.messages.size - 1)
    }

    /** A long-pressed message is removed for everyone once the user confirms. */
    fun confirmDeleteMessage(message: ChatMessage) {
        (requireActivity() as ChatActivity).showCommonDialog(
            "Delete this message?", "Delete", true, true,
            onConfirmClick = {
                socketViewModel.socket.emit(
                    "deleteMessage",
                    JSONObject().apply {
                        // Deletion is keyed by room and message _id, and is emitted only after the
                        // user confirms.
                        put("chatRoomId", message.chatRoomId)
                        put("_id", message._id)
                    }
                )
            }
        )
    }
}
