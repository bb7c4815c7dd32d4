/*
 * Shows a ledger's order history for a chosen period in a refreshable list. When the view is
 * created it sets the home title, shows the current period label, wires the filter card to a
 * picker and the refresh text to a new fetch, and loads orders for the stored user's ledger.
 * Results arrive through the view model's orders, which stop the refresh spinner and pass the
 * data, with the adapter, to a listing callback.
 */
package com.ralrazo.astrology.ui.fragments.orderHistory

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
import com.ralrazo.astrology.databinding.RecyclerRefreshBinding
import com.ralrazo.astrology.ui.activities.home.HomeViewModel
import com.ralrazo.astrology.ui.adapters.MultiTypeAdapter
import com.ralrazo.astrology.ui.fragments.astroListing.AstroListingCallback
import com.ralrazo.astrology.ui.dialogs.PickerDialogFragment
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.DateRangeFilter
import com.ralrazo.astrology.utils.setClickListener

class OrderHistoryFragment : Fragment() {

    private val ledgerViewModel by viewModels<OrderHistoryViewModel>()

    private val homeViewModel by activityViewModels<HomeViewModel>()
    /**
     * Public so OrderHistoryActions can update the filter label, and non-null only between
     * onCreateView and onDestroyView.
     */
    var binding: RecyclerRefreshBinding? = null
    /**
     * Read on every fetch, and OrderHistoryActions replaces it when a period is picked.
     */
    var dateFilter = DateRangeFilter.LAST_7_DAYS

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_order_history, container, false)
        binding = RecyclerRefreshBinding.bind(root)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding isn't held after the view is gone.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        homeViewModel.messageLiveData.value = BaseUiModel("Order History", false, true)
        binding!!.payoutFilterInc.dateText.text = dateFilter.value

        val adapter = MultiTypeAdapter(OrderHistoryActions(this, OrderClick))
        binding!!.payoutFilterInc.filterCard.setClickListener {
            val frag = PickerDialogFragment(OrderHistoryActions(this, OrderFilter))
            frag.fillHeight = false
            frag.arguments = Bundle().apply { putInt("pickerType", 10) }
            frag.show(childFragmentManager, "")
        }

        binding!!.payoutFilterInc.refreshText.setClickListener {
            val user = AppHelper.getUserFromPref()
            // No fetch happens when no user or ledger id is stored.
            user?.ledgerId?.let {
                ledgerViewModel.fetchOrders(dateFilter.id, it)
            }
        }
        binding?.recyclerView?.apply {
            val manager = LinearLayoutManager(requireContext())
            layoutManager = manager
            this.adapter = adapter
        }
        binding?.refreshLayout?.setOnRefreshListener {

        }
        val user = AppHelper.getUserFromPref()
        user?.ledgerId?.let {
            ledgerViewModel.fetchOrders(dateFilter.id, it)
        }
        // Observed with the view's lifecycle so updates stop once the binding is cleared.
        ledgerViewModel.orders.observe(viewLifecycleOwner) {
            binding!!.refreshLayout.isRefreshing = false
            AstroListingCallback(8, this, adapter)(it)
        }
    }
}
