/*
 * Reacts to LiveData updates for a SavedOptionFragment. Each stream gets its own observer
 * instance, and the event type given to the constructor decides how that stream's values are cast
 * and handled. Type 0 rebuilds the saved-options list, 1 closes progress, and 2 shows an error
 * message. Every other type shows or hides the progress dialog from an Event flag. Each branch
 * casts the incoming value to the type it expects, so a stream emitting anything else throws
 * ClassCastException.
 */
package com.payu.ui.view.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.ErrorResponse
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentType
import com.payu.ui.DrawableIds
import com.payu.ui.model.adapters.SavedOptionsListAdapter
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event

/*
* Handles the saved option fragment's live data updates, selected by event type */

internal class PaymentOptionObserver(
    private val owner: SavedOptionFragment,
    private val eventType: Int,
) : androidx.lifecycle.Observer<Any>{

    override fun onChanged(t: Any) {
        when(eventType) {
            0 -> {
                val list : ArrayList<PaymentMode> = t as ArrayList<PaymentMode>
                owner.savedOptionsRecycler?.layoutManager = LinearLayoutManager(owner.context, RecyclerView.VERTICAL, false)
                var savedOptionsList = owner.savedOptions
                val hiddenSodexoSavedOptions = ArrayList<PaymentMode>()
                // Keeps every saved option whose type is neither SODEXO nor CLOSED_LOOP_WALLET. A
                // null owner.savedOptions skips the loop, so the adapter is built with an empty
                // list and shows no rows.
                savedOptionsList?.forEach {
                    if (it.type != PaymentType.SODEXO && it.type != PaymentType.CLOSED_LOOP_WALLET) {
                        hiddenSodexoSavedOptions.add(it)
                    }
                }
                savedOptionsList = hiddenSodexoSavedOptions
                val adapter = SavedOptionsListAdapter(savedOptionsList, owner)
                owner.savedOptionsRecycler?.adapter = adapter
             }
            1 ->{
                    val value = t as Boolean
                   ViewUtils.hideProgressDialog()
                   // Besides closing the dialog, this sets hideProgress to true on the owner's
                   // view model, so anything observing that value sees that loading ended.
                   owner.viewModel?.hideProgress?.value = true
            }
            2 -> {
                val error = t as ErrorResponse
                ViewUtils.showSnackBar(
                    error.errorMessage,
                    DrawableIds.payu_error,
                    owner.activity
                )

            }
            else -> {
                // Only content equal to true shows the dialog; false or null content hides it.
                val isLoading = (t as Event<*>).contentIfNotHandled == true
                if(isLoading) {
                    ViewUtils.showProgressDialog(owner.context)
                } else {
                    ViewUtils.hideProgressDialog()
                }
            }

        }
    }
}
