/*
 * Shows the message categories from the navigation arguments in a horizontal row, preselects the
 * first one, and lets the user type and save a message. onCreateDialog builds the sheet, and
 * onResume gives it a transparent window. onViewCreated copies the categories, creates the adapter
 * on first use, and wires the save button and text watcher to ChatMessagesLambda instances that
 * receive this fragment.
 */
package com.ralrazo.astrology.ui.dialogs

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrazo.astrology.R
import com.ralrazo.astrology.data.network.response.AstroCategoryResponseData
import com.ralrazo.astrology.databinding.ChatMessagesBinding
import com.ralrazo.astrology.ui.adapters.CategoryAdapter
import com.ralrazo.astrology.utils.InputWatcher
import com.ralrazo.astrology.utils.ViewHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.ArrayList

class ChatMessagesBottomSheet : BottomSheetDialogFragment() {
    var bottomSheetDialog: BottomSheetDialog? = null
    var behavior: BottomSheetBehavior<View>? = null
    lateinit var binding: ChatMessagesBinding
    /**
     * Resolved from the navigation arguments by navArgs(); only its categoryList is read, in
     * onViewCreated.
     */
    private val viewModel: ChatMessagesBottomSheetArgs by navArgs()
    private val categories: ArrayList<AstroCategoryResponseData> = arrayListOf()
    /**
     * Built on first access by invoking ChatMessagesArgsLambda(this, 0) and casting the result;
     * the cast throws if that result is not a CategoryAdapter.
     */
    private val categoryAdapter: CategoryAdapter by lazy {
        ChatMessagesArgsLambda(this, 0)() as CategoryAdapter
    }

    /**
     * Starts at 0 and is set to the first category's profileTypeValueId when the view is created.
     */
    var selectedCategoryId = 0

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // ADJUST_RESIZE makes the window shrink when the keyboard opens, so the message field
        // stays above it.
        bottomSheetDialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        bottomSheetDialog?.setCancelable(true)
        bottomSheetDialog?.setCanceledOnTouchOutside(true)
        bottomSheetDialog?.dismissWithAnimation = true
        return bottomSheetDialog!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        ChatMessagesBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root

    override fun onResume() {
        // This runs on every resume, before super.onResume, so only the sheet content is drawn and
        // not the dialog's default window background.
        bottomSheetDialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    bottomSheetDialog!!.context,
                    R.color.transparent
                )
            )
        )
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The parent of the inflated view is the sheet container that carries the behavior. Being
        // hideable with skipCollapsed means a downward drag hides the sheet instead of stopping at
        // a collapsed height.
        behavior = BottomSheetBehavior.from(view.parent as View)
        behavior?.isHideable = true
        behavior?.skipCollapsed = true

        categories.addAll(viewModel.categoryList)
        binding?.apply {
            chatMessagesCategoryRv.apply {
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                setNestedScrollingEnabled(false)
                adapter = categoryAdapter
            }
            // The first category is the initial selection; first() throws on an empty list, so the
            // arguments must carry at least one category.
            selectedCategoryId = categories.first().profileTypeValueId
            categoryAdapter.updateCategories(categories, categories.first().profileTypeValueId, null)
            chatMessagesCategoryRv.adapter = categoryAdapter

            // Save hands the message and its category to the chat screen ("saveMessage" result)
            // and closes the sheet; the watcher keeps the save button and the length counter up
            // to date (ChatMessagesLambda kinds 1, 2, 3).
            ViewHelper.setClickListener(saveMessageBtn, ChatMessagesLambda(this@ChatMessagesBottomSheet, 1))
            typeMessageEt.addTextChangedListener(
                InputWatcher(
                    ChatMessagesLambda(this@ChatMessagesBottomSheet, 2),
                    ChatMessagesLambda(this@ChatMessagesBottomSheet, 3)
                )
            )
        }
    }
}
