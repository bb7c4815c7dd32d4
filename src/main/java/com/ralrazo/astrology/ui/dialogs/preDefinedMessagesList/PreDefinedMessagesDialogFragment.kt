/*
 * Shows a dialog listing predefined chat messages that can be filtered by category and picked one
 * at a time. When messagesExposed delivers a successful response, each message becomes a
 * ListValues entry in chatViewModel.selectedMessages and is shown in messagesAdapter. Categories
 * arrive through commonViewModel.itemsLiveDataView, and clicking one rebuilds the message list
 * from selectedMessages. Picking a message stores it in selectedValue and enables the send button.
 * Both view models are activity-scoped, so the loaded lists outlive a single opening of the
 * dialog.
 */
package com.ralrazo.astrology.ui.dialogs.preDefinedMessagesList

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrazo.astrology.chat.ActionClickListener
import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.Success
import com.ralrazo.astrology.data.network.response.AstroCategoryResponse
import com.ralrazo.astrology.data.network.response.AstroCategoryResponseData
import com.ralrazo.astrology.data.network.response.ListValues
import com.ralrazo.astrology.data.network.response.PredefinedChatMessagesModel
import com.ralrazo.astrology.data.network.response.PredefinedChatMessagesModelData
import com.ralrazo.astrology.databinding.FragmentPreDefinedMessagesDialogBinding
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew
import com.ralrazo.astrology.ui.adapters.CategoryAdapter
import com.ralrazo.astrology.ui.adapters.FilterPickerAdapter
import com.ralrazo.astrology.ui.commonViewModel.ItemListViewModel
import com.ralrazo.astrology.ui.dialogs.CheckedChangeListener
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.MyApp

class PreDefinedMessagesDialogFragment : DialogFragment() {

    /**
     * Inflated once per fragment instance on first access, so every onCreateView call for this
     * instance returns the same root view.
     */
    val binding: FragmentPreDefinedMessagesDialogBinding by lazy {
        FragmentPreDefinedMessagesDialogBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Stays null until onViewCreated, and the category click reaches it only through a safe call.
     */
    private var messagesAdapter: FilterPickerAdapter? = null

    val chatViewModel: PreDefinedMessagesViewModel by activityViewModels()
    private val commonViewModel: ItemListViewModel by activityViewModels()
    @JvmField var selectedValue: ListValues? = null


    /**
     * Rebuilt lists are copies with isSelected set to false, so earlier selection marks are
     * dropped. Clicks do nothing while messageList is still empty.
     */
    private val categoryAdapter by lazy {
        CategoryAdapter(onCategoryClick = { category ->
            val categoryEntity = category as AstroCategoryResponseData?
            if (chatViewModel.messageList.isNotEmpty()) {
                // A null category or an id of -1 shows every message. Otherwise only matching
                // entries are kept: a category with profileTypeValueId 3 keeps the messages whose
                // categoryId was 3.
                if ((categoryEntity?.profileTypeValueId ?: -1) != -1) {
                    messagesAdapter?.resetItems(
                        ArrayList((chatViewModel.selectedMessages as ArrayList<ListValues>).map { it.copy(isSelected = false) }
                            .filter { it.profileTypeId == (categoryEntity?.profileTypeValueId ?: -1) }))
                } else
                    messagesAdapter?.resetItems(ArrayList((chatViewModel.selectedMessages as ArrayList<ListValues>).map { it.copy(isSelected = false) }))
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    /**
     * Makes the window background transparent and sizes the dialog to full width and content
     * height. The !! throws if the dialog or its window is absent.
     */
    override fun onResume() {
        super.onResume()
        val displayMetrics = context?.resources?.displayMetrics
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback treats the first selected item as the chosen message, so an empty selection
        // list would throw at get(0).
        messagesAdapter = FilterPickerAdapter(
            1,
            { selectedItems ->
                val i = 0
                selectedValue = ((selectedItems as ArrayList<*>).get(i) as ListValues)
                binding.sendMessageBtnTv.isEnabled = true
            })
        binding.messagesRv.adapter = messagesAdapter

        binding.messagesRv.layoutManager = LinearLayoutManager(requireContext())
        binding.messagesRv.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))

        // Set RecyclerView height to 40% of screen height
        val params = binding.messagesRv.layoutParams
        val displayMetrics = context?.resources?.displayMetrics
        val screenHeight = displayMetrics!!.heightPixels
        // For example, a screen 2000 pixels tall gives the list a height of 800 pixels.
        val newHeight = (screenHeight * 0.4).toInt() // 40% of screen height
        params.height = newHeight

        binding.sendMessageBtnTv.setOnClickListener(ActionClickListener(this, 8))

        binding.checkBoxAgreement.setOnCheckedChangeListener(CheckedChangeListener(this, 1))

        binding.chatMessagesCategoryRv.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.chatMessagesCategoryRv.isNestedScrollingEnabled = false
        binding.chatMessagesCategoryRv.adapter = categoryAdapter
        // Restored after the listener is attached, so the listener runs whenever this changes the
        // checked state.
        binding.checkBoxAgreement.isChecked =  chatViewModel.isLoading



        val user = AppHelper.getUserFromPref()
        if (user != null) {
            // Categories are fetched only for a stored user with a ledgerId and only while no
            // categories are cached in the shared view model.
            if (user.ledgerId != null && commonViewModel.items.isEmpty()) {
                commonViewModel.fetchItems()
            }
            }

        // A Success whose data is null changes nothing. A status of false shows the server message
        // as a toast, and any non-Success result goes to the shared error handler.
        chatViewModel.messagesExposed.observe(viewLifecycleOwner, Observer
        { result: NetworkBase? ->
            if (result is Success) {
                val data = result.data
                if (data != null) {
                    val model = data as PredefinedChatMessagesModel
                    if (model.status) {
                        chatViewModel.messageList = model.data as ArrayList<PredefinedChatMessagesModelData>
                        val messageList = chatViewModel.messageList as ArrayList<PredefinedChatMessagesModelData>
                        // Cleared before rebuilding so that a second delivery of the same result
                        // does not duplicate entries.
                        chatViewModel.selectedMessages.clear()

                        for (item in messageList) {
                            (chatViewModel.selectedMessages as ArrayList<ListValues>).add(
                                ListValues(
                                    profileTypeValue = item.message, profileTypeValueId = item.defaultMessageId, profileTypeId = item.categoryId
                                )
                            )
                        }
                        // Hands the adapter the view model's own list, while category clicks pass
                        // filtered copies of it.
                        messagesAdapter?.resetItems(chatViewModel.selectedMessages as ArrayList<ListValues>)

                    } else {
                        model.message?.let { (Toast.makeText(MyApp.instance, it, Toast.LENGTH_LONG)).show() }
                    }
                }

            } else {
                // Casting the context with `as` requires the dialog to be hosted in
                // HomeActivityNew, or to have no context.
                AppHelper.handleError(
                    context as HomeActivityNew?,
                    true,
                    result, true
                )
            }
        })


        // Non-Success results are ignored here, so a failed category fetch leaves the category row
        // unchanged.
        commonViewModel.itemsLiveDataView.observe(viewLifecycleOwner, Observer
        { result: NetworkBase? ->
            if (result is Success) {

                if (result.data != null) {
                    val response = result.data as AstroCategoryResponse
                    // Caching the list here makes later openings skip the fetch above.
                    commonViewModel.items = response.data as ArrayList<AstroCategoryResponseData>
                    categoryAdapter.updateCategories(response.data, -1, null)
                }

            }
        })



        }

}
