/*
 * Shows a pull-to-refresh list of payouts filtered by a chosen date period. The period starts at
 * the last year, can be changed through a bottom-sheet picker, and is sent as its id to the
 * fragment-scoped view model on the first load, on the apply text and on swipe. Each value posted
 * to the view model's payouts is handed, with the shared adapter, to an AstroListingCallback.
 * Tapping a row opens a payout info dialog.
 */
package com.ralrazo.astrology.ui.fragments.payoutHistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.ralrazo.astrology.R
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.data.network.response.ListValues
import com.ralrazo.astrology.databinding.RecyclerRefreshBinding
import com.ralrazo.astrology.ui.activities.home.HomeViewModel
import com.ralrazo.astrology.ui.adapters.MultiTypeAdapter
import com.ralrazo.astrology.ui.dialogs.PayoutInfoDialogFragment
import com.ralrazo.astrology.ui.dialogs.PickerDialogFragment
import com.ralrazo.astrology.ui.fragments.astroListing.AstroListingCallback
import com.ralrazo.astrology.utils.DateRangeFilter
import com.ralrazo.astrology.utils.PeriodResolver
import com.ralrazo.astrology.utils.setClickListener

class PayoutHistoryFragment : Fragment() {

    private val filterViewModel by viewModels<PayoutHistoryViewModel>()
    /**
     * Scoped to the host activity, so the title message set below reaches the activity's UI,
     * unlike filterViewModel, which lives only as long as this fragment.
     */
    private val homeViewModel by activityViewModels<HomeViewModel>()

    /**
     * Kept on the fragment rather than the view, so the chosen period survives view recreation;
     * both the label and every load request read from it.
     */
    private var selectedPeriod = DateRangeFilter.LAST_1_YEAR
    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses below rely on callbacks
     * running while the view exists.
     */
    var binding: RecyclerRefreshBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The layout is inflated and then bound with RecyclerRefreshBinding, so
        // fragment_payout_history must contain the ids that binding expects; a null parent means
        // no layout params come from the container.
        val view = layoutInflater.inflate(R.layout.fragment_payout_history, null, false)
        binding = RecyclerRefreshBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        homeViewModel.messageLiveData.value = BaseUiModel("Payout History", false, true)

        binding!!.payoutFilterInc.dateText.text = selectedPeriod.value

        // The provider's click lambda opens PayoutInfoDialogFragment on the child fragment
        // manager.
        val adapter = MultiTypeAdapter(PayoutHistoryProvider {
            PayoutInfoDialogFragment().show(childFragmentManager, "")
        })

        binding!!.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            this.adapter = adapter
        }

        binding!!.payoutFilterInc.filterCard.setClickListener {
            // The picker result replaces selectedPeriod and its label, but no reload happens until
            // the apply text or pull-to-refresh.
            val pickerBottomSheet = PickerDialogFragment { list ->
                selectedPeriod = PeriodResolver.fromValue(((list as ArrayList<*>)[0] as ListValues).profileTypeValue.orEmpty())
                binding!!.payoutFilterInc.dateText.text = selectedPeriod.value
            }
            pickerBottomSheet.fillHeight = false
            val bundle = Bundle()
            bundle.putInt("pickerType", 9)
            pickerBottomSheet.arguments = bundle
            pickerBottomSheet.show(childFragmentManager, "")
        }

        binding!!.payoutFilterInc.refreshText.setClickListener {
            filterViewModel.loadPayouts(selectedPeriod.id)
        }

        binding!!.refreshLayout.setOnRefreshListener {
            filterViewModel.loadPayouts(selectedPeriod.id)
        }

        // Calling load before observe loses nothing, because LiveData sends its latest value to an
        // observer when it becomes active.
        filterViewModel.loadPayouts(selectedPeriod.id)
        filterViewModel.payouts.observe(viewLifecycleOwner) { result ->
            binding!!.refreshLayout.isRefreshing = false
            AstroListingCallback(9, this, adapter)(result)
        }
    }
}
