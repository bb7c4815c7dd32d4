/*
 * Shows wallet transactions in a fragment with pull-to-refresh. onCreateView inflates the layout
 * and builds the binding by hand from two required child views, and throws if either is missing.
 * onViewCreated copies the shared transaction flow into the transactions view model. It requests a
 * payment for the stored user's ledger id at start and on each refresh. The spinner stops whenever
 * the plans view model's request emits. The binding must be set in onCreateView before
 * onViewCreated reads it.
 */
package com.ralrazo.astrology.ui.fragments.walletTransactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.T
import androidx.datastore.core.q
import androidx.datastore.core.v
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.ralrazo.astrology.LayoutRes
import com.ralrazo.astrology.ResourceIds
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.data.repositories.fragment.WalletTransactionsFlow
import com.ralrazo.astrology.ui.activities.home.HomeViewModel
import com.ralrazo.astrology.ui.adapters.WalletTransactionsAdapter
import com.ralrazo.astrology.ui.fragments.payment.paymentPlans.PaymentPlansViewModel
import com.ralrazo.astrology.utils.AppHelper
import kotlinx.coroutines.launch

class WalletTransactionsFragment : Fragment() {

    lateinit var binding: T
    private val transactionsViewModel: WalletTransactionsViewModel by viewModels()
    private val plansViewModel: PaymentPlansViewModel by viewModels()
    private val homeViewModel by activityViewModels<HomeViewModel>()

    val adapter by lazy { WalletTransactionsAdapter().apply { items = emptyList<Any>() } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the screen title in the activity-scoped view model at creation, before any view
        // exists.
        homeViewModel.messageLiveData.value = BaseUiModel("Wallet Transactions", false, true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // No parent is passed, so the root's layout params are not resolved against the container.
        val view = layoutInflater.inflate(LayoutRes.fragment_wallet_transactions, null, false)
        // Holds the id of the view currently being looked up, for the error message
        var id = ResourceIds.tv_request_type
        val requestType = ViewBindings.findChildViewById<TextView>(view, id)
        if (requestType != null) {
            // The layout's root is taken as the SwipeRefreshLayout; any other root type throws
            // ClassCastException here.
            val layout = view as SwipeRefreshLayout
            id = ResourceIds.wallet_transactions_rv
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
            if (recyclerView != null) {
                binding = T(layout, requestType, layout, recyclerView)
                return layout
            }
        }
        // Reached when either lookup fails; id then names the missing view, e.g.
        // wallet_transactions_rv when the text view was found but the list was not.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        transactionsViewModel.apply {
            viewModelScope.launch {
                // Cleared first so collectors see an empty state until the flow's first emission.
                transactions.value = null
                // Runs in viewModelScope, so this collection outlives the view and stops only when
                // the view model is cleared.
                WalletTransactionsFlow.collect {
                    transactions.value = it
                }
            }
        }
        // Without a stored user or ledger id, no request is made at start.
        AppHelper.getUserFromPref()?.ledgerId?.let {
            plansViewModel.initiatePayment(it)
        }

        (binding.c as SwipeRefreshLayout).setOnRefreshListener {
            AppHelper.getUserFromPref()?.ledgerId?.let {
                plansViewModel.initiatePayment(it)
            }
        }

        // Bound to the view lifecycle, so the observer is removed with the view; every emission
        // stops the spinner before the value is handled.
        plansViewModel.request.observe(viewLifecycleOwner, Observer<Any?> {
            (binding.c as SwipeRefreshLayout).isRefreshing = false
            // The balance result fills the balance text.
            q(this, 22)(it)
        })

        // Cancelled when the view is destroyed, unlike the viewModelScope collector above.
        viewLifecycleOwner.lifecycleScope.launch {
            transactionsViewModel.transactions.collect(v(this@WalletTransactionsFragment, 23))
        }
    }
}
