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

/**
 * Bottom sheet for picking a category and typing a short message. The result goes back to the
 * previous back-stack entry under "messageResult".
 */
class ChatMessagesBottomSheet : BottomSheetDialogFragment() {
    var bottomSheetDialog: BottomSheetDialog? = null
    var behavior: BottomSheetBehavior<View>? = null
    var binding: ChatMessagesBinding? = null
    /**
     * Despite its name, this holds the navigation arguments. Its categoryList supplies the
     * categories shown.
     */
    private val viewModel: ChatMessagesBottomSheetArgs by navArgs()
    private val categories: ArrayList<AstroCategoryResponseData> = arrayListOf()
    private val categoryAdapter: CategoryAdapter by lazy {
        CategoryAdapter()
    }

    private var selectedCategoryId = 0

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Resize mode keeps the message field above the soft keyboard.
        bottomSheetDialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        bottomSheetDialog?.setCancelable(true)
        bottomSheetDialog?.setCanceledOnTouchOutside(true)
        bottomSheetDialog?.j = true
        return bottomSheetDialog!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        ChatMessagesBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root

    override fun onResume() {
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
        behavior = BottomSheetBehavior.from(view.parent as View)
        behavior?.I(true)
        behavior?.J = true

        categories.addAll(viewModel.categoryList)
        binding?.apply {
            chatMessagesCategoryRv.apply {
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                setNestedScrollingEnabled(false)
                adapter = categoryAdapter
            }
            // first() throws NoSuchElementException if categoryList is empty. The first category
            // is the initial selection.
            selectedCategoryId = categories.first().profileTypeValueId
            categoryAdapter.setItems(categories, categories.first().profileTypeValueId, null)
            chatMessagesCategoryRv.adapter = categoryAdapter

            ViewHelper.setOnClick(saveMessageBtn) {
                // first with a predicate throws if no category has the stored id.
                val selectedCategory = categories.first { it.profileTypeValueId == selectedCategoryId }
                // The result is set before popBackStack, so the previous entry can read it when it
                // resumes.
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "messageResult",
                    MessageResult(selectedCategory.value, typeMessageEt.text.toString().trim())
                )
                findNavController().popBackStack()
            }
            typeMessageEt.addTextChangedListener(
                InputWatcher(
                    { _: Int, _: Int, _: Int ->
                        messageMaxLengthTv.text = "(${typeMessageEt.length()} / 20)"
                        typeMessageMcv.strokeColor = typeMessageMcv.context.getColor(
                            if (typeMessageEt.length() > 19) R.color.dressing_table_red else R.color.trv_approx_clr
                        )
                    },
                    { _: Int, _: Int, _: Int ->
                        saveMessageBtn.isEnabled = typeMessageEt.length() > 5
                    }
                )
            )
        }
    }
}
