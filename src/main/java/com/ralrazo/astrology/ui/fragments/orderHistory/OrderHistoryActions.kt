/*
 * Serves as the callback for the order picker and the order list, with the type fixed at
 * construction choosing the branch. Filter callbacks set the fragment's period and its label, and
 * click callbacks open a dialog for the tapped order.
 */
package com.ralrazo.astrology.ui.fragments.orderHistory

import android.os.Bundle
import com.ralrazo.astrology.data.network.response.ListValues
import com.ralrazo.astrology.data.network.response.OrderHistoryModelData
import com.ralrazo.astrology.ui.dialogs.OrderHistoryDialogFragment
import com.ralrazo.astrology.utils.PeriodResolver
import java.util.ArrayList

// Callback kinds handled by OrderHistoryActions
const val OrderFilter = 0
const val OrderClick = 3

class OrderHistoryActions(private val fragment: OrderHistoryFragment, private val type: Int) :
    (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (type) {
            OrderFilter -> {
                // Only the first item of the picked list is read, and its value, or an empty
                // string when null, is resolved to a period.
                val time = PeriodResolver.fromValue(((data as ArrayList<*>)[0] as ListValues).profileTypeValue.orEmpty())
                fragment.dateFilter = time
                fragment.binding!!.payoutFilterInc.dateText.text = time.value
            }

            OrderClick -> {
                val frag = OrderHistoryDialogFragment()
                frag.arguments = Bundle().apply { putParcelable("orderData", data as OrderHistoryModelData) }
                frag.show(fragment.childFragmentManager, "")
            }
        }
    }
}
