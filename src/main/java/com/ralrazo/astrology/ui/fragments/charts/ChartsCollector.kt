/*
 * Runs one of three handlers on each emitted value, chosen by kind, and reads target and extra
 * with unchecked casts, so a caller must pass the types its kind expects or emit throws
 * ClassCastException. Kind 0 is driven by ChartsFragment with its ChartsAdapter and the fragment
 * itself, and each emission replaces the adapter's whole chart list. Kind 1 expects a
 * ChatListingFragment and its MultiTypeAdapter. The other kinds hand the matching value back
 * through a shared Ref holder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralrazo.astrology.ui.fragments.charts

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.Success
import com.ralrazo.astrology.data.network.response.ChartsModelData
import com.ralrazo.astrology.data.network.response.ChatHistoryModel
import com.ralrazo.astrology.data.network.response.ChatHistoryModelData
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew
import com.ralrazo.astrology.ui.adapters.ChartsAdapter
import com.ralrazo.astrology.ui.adapters.MultiTypeAdapter
import com.ralrazo.astrology.ui.fragments.chatListing.ChatListingFragment
import com.ralrazo.astrology.utils.AppHelper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref

// Shared collector: kind 0 fills the charts adapter, kind 1 refreshes the chat history list,
// any other kind stops the flow at the first value accepted by the predicate in target.
@Suppress("UNCHECKED_CAST")
class ChartsCollector(
    private val kind: Int,
    private val target: Any,
    private val extra: Any
) : FlowCollector<Any?> {

    /**
     * Each call is handled on its own: no state is kept between emissions, so every list or chat
     * result fully overwrites the previous one.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A null value (loadBirthCharts resets primaryFlow to null before each load) gives
                // an empty charts list, which clears the adapter.
                val results = value as List<*>?
                val charts = ArrayList<ChartsModelData>()
                // The name comes from the position in results, not in charts, so failed or null
                // entries are skipped without shifting names. For example, [failure, success]
                // yields one chart named "Navmansha Chart". Results longer than chartTypes make
                // the lookup throw IndexOutOfBoundsException.
                results?.forEachIndexed { index, element ->
                    val result = element as NetworkBase?
                    if (result is Success) {
                        val chart = result.data as ChartsModelData?
                        if (chart != null) {
                            // results arrive in the same order as the requested chart types
                            chart.chartName = (extra as ChartsFragment).chartTypes[index].chartName
                            charts.add(chart)
                        }
                    }
                }
                val adapter = target as ChartsAdapter
                // The list is cleared and refilled in place because the adapter keeps its own
                // charts instance.
                adapter.charts.apply {
                    clear()
                    addAll(charts)
                }
                adapter.notifyDataSetChanged()
            }
            // A null result is ignored. A non-Success result goes to AppHelper.handleError. A
            // Success with null data, a false status or an empty list leaves both the list and the
            // refresh indicator unchanged.
            1 -> {
                val result = value as NetworkBase?
                if (result != null) {
                    val fragment = target as ChatListingFragment
                    if (result is Success) {
                        val history = result.data as ChatHistoryModel?
                        if (history != null && history.status && history.data.isNotEmpty()) {
                            (fragment.binding!!.d_2 as SwipeRefreshLayout).isRefreshing = false
                            val data: List<ChatHistoryModelData> = history.data
                            val adapter = extra as MultiTypeAdapter
                            val items = adapter.items as ArrayList<ChatHistoryModelData>
                            items.clear()
                            items.addAll(data)
                            adapter.notifyDataSetChanged()
                        }
                    } else {
                        AppHelper.handleError(fragment.activity as HomeActivityNew?, true, result, false)
                    }
                }
            }
            else -> {
                // A value the predicate rejects returns normally, so collection goes on. The first
                // accepted value is stored in extra before the throw, so it can still be read
                // after the flow stops.
                if ((target as suspend (Any?) -> Boolean).invoke(value)) {
                    (extra as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }
        }
    }
}
