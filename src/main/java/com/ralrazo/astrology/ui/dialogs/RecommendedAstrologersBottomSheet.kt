package com.ralrazo.astrology.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrazo.astrology.R
import com.ralrazo.astrology.chat.ChatActivityCallback
import com.ralrazo.astrology.data.network.response.AstroListResponseDataService
import com.ralrazo.astrology.databinding.RecyclerSheetBinding
import com.ralrazo.astrology.ui.activities.home.HomeViewModel
import com.ralrazo.astrology.ui.adapters.AstroListAdapter2
import com.ralrazo.astrology.ui.commonViewModel.AstrologerListViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch

/**
 * Sheet listing the recommended astrologers. A tapped service is ordered after the login check
 * (ChatActivityCallback kind 1); the balance check goes through the activity's view models, so
 * the activity shows the order dialog.
 */
class RecommendedAstrologersBottomSheet : BottomSheetDialogFragment() {
    /**
     * Lazy, so the binding is built on first access and reused. A second onCreateView returns the
     * same rootView.
     */
    val binding: RecyclerSheetBinding by lazy { RecommendedAstrologersLambda(this, 1)() as RecyclerSheetBinding }

    val adapter: AstroListAdapter2 by lazy { RecommendedAstrologersLambda(this, 0)() as AstroListAdapter2 }

    /**
     * This is a plain Lazy, not a delegate, so callers read homeViewModel.value.
     */
    val homeViewModel: Lazy<HomeViewModel> = activityViewModels()

    val recommendationViewModel: ProfessionalViewModel by activityViewModels()

    val commonViewModel: AstrologerListViewModel by activityViewModels()

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var selectedService: AstroListResponseDataService

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    /** A tapped service card: the service and the professional who offers it. */
    fun cardItemClick(service: Any, professional: Any) {
        // A new callback is built for each tap and holds this sheet.
        ChatActivityCallback(this, 1).invoke(service, professional)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list scrolls horizontally and is not reversed.
        binding.recycler.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.recycler.adapter = adapter
        // Each recommendation result fills the title, message and list (v kind 3).
        viewLifecycleOwner.lifecycleScope.launch { RecommendedAstrologersCollectLambda(this@RecommendedAstrologersBottomSheet)() }
    }
}
