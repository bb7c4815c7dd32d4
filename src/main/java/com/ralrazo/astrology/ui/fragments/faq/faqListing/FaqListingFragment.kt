/*
 * Lists FAQs in a RecyclerView and sets the activity-wide header to "FAQs". Data moves in two
 * steps: every item from getFaqListingFlow is re-emitted into the view model's mutableState, and
 * the fragment collects state for as long as its view lives. On onSuccess, the fragment copies the
 * list into faqList and attaches a new MultiTypeAdapter built over it. The loader and both error
 * states currently change nothing on screen.
 */
package com.ralrazo.astrology.ui.fragments.faq.faqListing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.datastore.core.q
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.data.network.response.FaqModelData
import com.ralrazo.astrology.databinding.FragmentFaqListingBinding
import com.ralrazo.astrology.ui.activities.home.HomeViewModel
import com.ralrazo.astrology.ui.adapters.MultiTypeAdapter
import kotlinx.coroutines.launch

class FaqListingFragment : Fragment(){

    /**
     * Scoped to the fragment, so faqList and state outlive view recreation while the fragment is
     * on the back stack.
     */
    private val viewModel: FaqListingViewModel by viewModels()
    private val activityViewModel: HomeViewModel by activityViewModels()
    /**
     * Created once per fragment instance and never cleared, so onCreateView returns the same view
     * hierarchy each time the view is recreated.
     */
    val binding: FragmentFaqListingBinding by lazy { FragmentFaqListingBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activityViewModel.messageLiveData.value =
            BaseUiModel(title = "FAQs", showBottomNav = false, showActionBar = true)

        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)

        binding.faqRv.apply{
            layoutManager = LinearLayoutManager(requireContext())
            setVerticalFadingEdgeEnabled(true)
            // The RecyclerView is reused across view recreation, so this check keeps a second
            // divider from being stacked on it.
            if (itemDecorationCount == 0) this.addItemDecoration(divider)
        }

        // Launched in viewModelScope, so this collection is not cancelled when the view is
        // destroyed. It runs until the view model is cleared, and each onViewCreated launches
        // another one.
        viewModel.viewModelScope.launch {
            viewModel.getFaqListingFlow().collect{
                viewModel.mutableState.emit(it)
            }
        }


        // Tied to the view lifecycle, so collection stops at onDestroyView and restarts with the
        // next view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect{
                when(it){
                    is FAQViewState.onSuccess -> {
                        // The new list replaces the entries already in faqList, which outlive
                        // the view when the user comes back from an answer.
                        viewModel.faqList.clear()
                        viewModel.faqList.addAll(it.faqList as MutableList<FaqModelData>)
                        // A fresh adapter is attached on every success, backed by the view model's
                        // faqList rather than a copy of it.
                        binding.faqRv.adapter = MultiTypeAdapter(viewModel.faqList) { q(this@FaqListingFragment, 18)(it) }
                    }
                    is FAQViewState.showLoader -> {}
                    is FAQViewState.showServerError -> {}
                    is FAQViewState.showErrorMessage -> {}
                }
            }
        }
    }
}
