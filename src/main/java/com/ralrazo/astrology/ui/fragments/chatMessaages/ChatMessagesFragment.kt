/*
 * Lists predefined chat messages, filters them by a horizontal category strip, and lets the user
 * delete a message or open a bottom sheet to add one. At startup two requests run side by side.
 * Categories come through commonViewModel and are stored in its items list. Messages come through
 * predefinedMessagesViewModel and are cached in its messageList. Category clicks filter the cached
 * list locally without a new request. A successful save or delete result reloads the messages, and
 * onAddClick relies on the category response having arrived first.
 */
package com.ralrazo.astrology.ui.fragments.chatMessaages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.ralrazo.astrology.R
import com.ralrazo.astrology.data.network.Success
import com.ralrazo.astrology.data.network.response.AstroCategoryResponse
import com.ralrazo.astrology.data.network.response.AstroCategoryResponseData
import com.ralrazo.astrology.data.network.response.GenericResponseNew
import com.ralrazo.astrology.data.network.response.PredefinedChatMessagesModel
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.data.network.response.PredefinedChatMessagesModelData
import com.ralrazo.astrology.databinding.FragmentChatMessagesBinding
import com.ralrazo.astrology.ui.activities.base.BaseActivity
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew
import com.ralrazo.astrology.ui.activities.home.HomeViewModel
import com.ralrazo.astrology.ui.adapters.CategoryAdapter
import com.ralrazo.astrology.ui.adapters.PredefinedMessagesAdapter
import com.ralrazo.astrology.ui.commonViewModel.ItemListViewModel
import com.ralrazo.astrology.ui.dialogs.preDefinedMessagesList.PreDefinedMessagesViewModel
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.MyApp
import com.ralrazo.astrology.utils.setClickListener
import com.google.android.material.floatingactionbutton.FloatingActionButton

class ChatMessagesFragment : Fragment() {
    // Inflates the layout and binds its required views, failing on the first missing one
    private val binding: FragmentChatMessagesBinding by lazy {
        // The layout is inflated with no parent, so layout params from the fragment's container
        // are not applied to the root.
        val root = layoutInflater.inflate(R.layout.fragment_chat_messages, null, false)
        // This is updated before each lookup so that the exception thrown below names the ID that
        // was not found.
        var missingViewId = R.id.add_chat_messages_fab
        val addFab = ViewBindings.findChildViewById<FloatingActionButton>(root, missingViewId)
        if (addFab != null) {
            missingViewId = R.id.chat_messages_category_rv
            val categoryRv = ViewBindings.findChildViewById<RecyclerView>(root, missingViewId)
            if (categoryRv != null) {
                missingViewId = R.id.chat_messages_listing_srl
                val srl = ViewBindings.findChildViewById<SwipeRefreshLayout>(root, missingViewId)
                if (srl != null) {
                    missingViewId = R.id.chat_messages_rv
                    val messagesRv = ViewBindings.findChildViewById<RecyclerView>(root, missingViewId)
                    if (messagesRv != null) {
                        // The cast requires the layout's root element to be a RelativeLayout; any
                        // other root type throws ClassCastException here.
                        return@lazy FragmentChatMessagesBinding(
                            root as RelativeLayout,
                            addFab,
                            categoryRv,
                            srl,
                            messagesRv
                        )
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(missingViewId)
        )
    }
    /**
     * This is scoped to the host activity, so the toolbar state set in onViewCreated is seen by
     * the activity and its other fragments.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * This is scoped to the fragment; its items list is filled from the category response and
     * later sent to the add bottom sheet.
     */
    private val commonViewModel: ItemListViewModel by viewModels<ItemListViewModel>()

    val predefinedMessagesViewModel: PreDefinedMessagesViewModel by viewModels<PreDefinedMessagesViewModel>()

    /**
     * The confirm callback runs deleteMessage only after the user accepts the dialog, and the host
     * must be a BaseActivity or the cast fails.
     */
    private val messagesAdapter by lazy {
        PredefinedMessagesAdapter(
            viewType = 1,
            clickListener = { message ->
                (context as BaseActivity).showCommonDialog(
                    "Are you sure?\nYou want to delete this message.",
                    "Delete",
                    true,
                    true,
                    { predefinedMessagesViewModel.deleteMessage(message) }
                )
            }
        )
    }
    private val categoryAdapter by lazy {

        // Clicks do nothing until messages have loaded. A null category maps to -1 and shows every
        // message. For example, a category with profileTypeValueId 3 shows only messages whose
        // categoryId is 3.
        CategoryAdapter(onCategoryClick = { category ->
            val it = category as AstroCategoryResponseData?
            if (predefinedMessagesViewModel.messageList.isNotEmpty()) {
                if (it?.profileTypeValueId ?: -1 != -1) {
                    // The filter builds a new list, so messageList keeps every message and each
                    // later filter starts from the full set.
                    messagesAdapter.items =
                        ArrayList(
                            (predefinedMessagesViewModel.messageList as ArrayList<PredefinedChatMessagesModelData>).filter { model ->
                                model.categoryId == it?.profileTypeValueId
                            }
                        )
                } else {
                    // With no category filter, the adapter shares the same list instance as the
                    // view model's cache.
                    messagesAdapter.items = predefinedMessagesViewModel.messageList as ArrayList<PredefinedChatMessagesModelData>
                }
                // A full rebind is used because the filtered list can differ from the previous one
                // anywhere.
                messagesAdapter.notifyDataSetChanged()
            }
        })
    }
    /**
     * Passed as the ledger id of the load and save requests: the signed-in user's.
     */
    var draftMessage = AppHelper.getUserFromPref()?.ledgerId.toString()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The lazy binding is created once per fragment instance, so each call to onCreateView
        // returns the same view tree.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Publishes the screen title and flags to the activity-scoped view model each time the
        // view is created.
        homeViewModel.uiModelLiveData.value = BaseUiModel("Chat Messages", false, true)

        with(binding) {
            chatMessagesRv.apply {
                layoutManager =
                    LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                isNestedScrollingEnabled = false
                adapter = messagesAdapter
            }

            chatMessagesCategoryRv.apply {
                layoutManager =
                    LinearLayoutManager(
                        requireContext(),
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                isNestedScrollingEnabled = false
                adapter = categoryAdapter
            }

            // Pull to refresh reloads messages only; the spinner is cleared in the messagesExposed
            // observer, on success and on error alike.
            chatMessagesListingSrl.setOnRefreshListener {
                predefinedMessagesViewModel.loadMessages(draftMessage)
            }

        }

        // Categories and messages are requested independently, so either response may arrive
        // first.
        commonViewModel.fetchItems()
        predefinedMessagesViewModel.loadMessages(draftMessage)

        binding.addChatMessagesFab.setClickListener { onAddClick() }

        // The bottom sheet's message and category are saved (ChatActivityCallback kind 7).
        setFragmentResultListener("saveMessage", com.ralrazo.astrology.chat.ChatActivityCallback(this, 7))

        // On success the categories are kept for onAddClick and handed to the strip; loading and
        // error states are ignored.
        commonViewModel.itemsLiveDataView.observe(viewLifecycleOwner) { it1 ->
            when (it1) {
                is Success -> {
                    val response = it1.data as AstroCategoryResponse?
                    if (response != null) {
                        commonViewModel.items = response.data as ArrayList<AstroCategoryResponseData>
                        categoryAdapter.updateCategories(response.data, -1, null)
                    }
                }

                else -> {}
            }
        }
        // A successful status replaces the cache and shows the full list, which drops any category
        // filter; a failed status only shows the server message.
        predefinedMessagesViewModel.messagesExposed.observe(viewLifecycleOwner) {
            when (it) {
                is Success -> {
                    binding.chatMessagesListingSrl.isRefreshing = false
                    val response = it.data as PredefinedChatMessagesModel?
                    if (response != null) {
                        if (response.status) {
                            predefinedMessagesViewModel.messageList = response.data as ArrayList<PredefinedChatMessagesModelData>
                            // The adapter and messageList now hold the same list instance, so a
                            // later unfiltered click reuses it.
                            messagesAdapter.items = response.data
                            messagesAdapter.notifyDataSetChanged()
                        } else {
                            response.message?.let {
                                Toast.makeText(MyApp.instance, it, Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                    (context as BaseActivity).hideProgressDialog()
                }

                else -> {
                    binding.chatMessagesListingSrl.isRefreshing = false
                    // Error handling needs the host to be a HomeActivityNew, because the cast
                    // fails for any other activity.
                    AppHelper.handleError(context as HomeActivityNew, true, it, true)
                    (context as BaseActivity).hideProgressDialog()
                }
            }
        }

        // A true status reloads the list from the server; the server message is toasted either way
        // when present.
        predefinedMessagesViewModel.selectedMessagesExposed.observe(viewLifecycleOwner) {
            when (it) {
                is Success -> {
                    val response = it.data as GenericResponseNew?
                    if (response != null) {
                        if (response.status == true) {
                            predefinedMessagesViewModel.loadMessages(draftMessage)

                            response.message?.let {
                                Toast.makeText(MyApp.instance, it, Toast.LENGTH_LONG).show()
                            }
                        } else {
                            response.message?.let {
                                Toast.makeText(MyApp.instance, it, Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                }

                else -> {
                    AppHelper.handleError(context as HomeActivityNew, true, it, true)
                }
            }
        }
        // This is handled exactly like selectedMessagesExposed: a true status reloads, and any
        // message is shown as a toast.
        predefinedMessagesViewModel.errorDataExposed.observe(viewLifecycleOwner) {
            when (it) {
                is Success -> {
                    val response = it.data as GenericResponseNew?
                    if (response != null) {
                        if (response.status == true) {
                            predefinedMessagesViewModel.loadMessages(draftMessage)
                            response.message?.let {
                                Toast.makeText(MyApp.instance, it, Toast.LENGTH_LONG).show()
                            }
                        } else {
                            response.message?.let {
                                Toast.makeText(MyApp.instance, it, Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                }

                else -> {
                    AppHelper.handleError(context as HomeActivityNew, true, it, true)
                }
            }
        }
    }

    /**
     * Categories travel as a Parcelable array under "categoryList"; the sheet's result comes back
     * through the "saveMessage" listener set in onViewCreated.
     */
    private fun onAddClick() {
        val bundle = Bundle()
        // The cast assumes the category response has already filled commonViewModel.items before
        // the add button is pressed.
        bundle.putParcelableArray("categoryList", (commonViewModel.items as ArrayList<AstroCategoryResponseData>).toTypedArray())
        findNavController().navigate(
            R.id.action_chatMessagesFragment_to_chatMessagesBottomSheet,
            bundle,
            null
        )
    }
}
