/*
 * Receives a loaded list for a PickerDialogFragment and, depending on callbackId, either shows it
 * in the fragment's list or hands it to the fragment's callback. Most ids store the list in the
 * fragment's items and pass it to the adapter's updateItems with a first flag of 0 or 1. Some of
 * those ids also make binding.b visible. Id 4 alone leaves items and the adapter untouched and
 * closes the dialog instead.
 */
package com.ralrazo.astrology.ui.dialogs

import android.view.View
import com.ralrazo.astrology.data.network.response.ListValues

class DialogListCallback(private val fragment: PickerDialogFragment, private val callbackId: Int) : Function1<Any?, Unit> {

    /**
     * p1 must be a non-null ArrayList<ListValues>, or the cast throws. The element type is not
     * checked at the cast because of generic erasure.
     */
    override fun invoke(p1: Any?) {
        // Ids 0, 1, 3 and 8, and any id not listed, also show binding.b. Ids 2, 5, 6 and 7 leave
        // its visibility as it was.
        when (callbackId) {
            0 -> {
                val item = p1 as ArrayList<ListValues>
                fragment.items = item
                // If the adapter is still null, only the items field changes and the list on
                // screen stays as it was.
                fragment.adapter?.updateItems(item, 1, 0)
                fragment.binding.b.visibility = View.VISIBLE
            }
            1 -> {
                val item = p1 as ArrayList<ListValues>
                fragment.items = item
                fragment.adapter?.updateItems(item, 0, 0)
                fragment.binding.b.visibility = View.VISIBLE
            }
            2 -> {
                val item = p1 as ArrayList<ListValues>
                fragment.items = item
                fragment.adapter?.updateItems(item, 0, 0)
            }
            3 -> {
                val item = p1 as ArrayList<ListValues>
                fragment.items = item
                fragment.adapter?.updateItems(item, 1, 0)
                fragment.binding.b.visibility = View.VISIBLE
            }
            4 -> {
                val item = p1 as ArrayList<ListValues>
                // callback is force-unwrapped, so for id 4 it must be set before the list arrives.
                // The dialog is dismissed only after the callback returns.
                fragment.callback!!.invoke(item)
                fragment.dialog?.dismiss()
            }
            5 -> {
                val item = p1 as ArrayList<ListValues>
                fragment.items = item
                fragment.adapter?.updateItems(item, 0, 0)
            }
            6 -> {
                val item = p1 as ArrayList<ListValues>
                fragment.items = item
                fragment.adapter?.updateItems(item, 0, 0)
            }
            7 -> {
                val item = p1 as ArrayList<ListValues>
                fragment.items = item
                fragment.adapter?.updateItems(item, 0, 0)
            }
            8 -> {
                val item = p1 as ArrayList<ListValues>
                fragment.items = item
                fragment.adapter?.updateItems(item, 1, 0)
                fragment.binding.b.visibility = View.VISIBLE
            }
            else -> {
                val item = p1 as ArrayList<ListValues>
                fragment.items = item
                fragment.adapter?.updateItems(item, 1, 0)
                fragment.binding.b.visibility = View.VISIBLE
            }
        }
    }
}
