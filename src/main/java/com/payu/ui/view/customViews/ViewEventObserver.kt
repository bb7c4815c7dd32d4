/*
 * Reacts to LiveData changes for QuickPayController, with the integer branch, fixed at
 * construction, choosing what to do. One class can therefore observe several streams of different
 * value types. Each branch casts the value to the type it expects (Boolean, Event, FragmentModel
 * or Pair), so pairing an observer with the wrong stream throws ClassCastException. The branches
 * push and pop fragments together with modelStack, clear currentFragment, and create or dismiss
 * the owner's sheets.
 */
package com.payu.ui.view.customViews

import android.content.Intent
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import com.bumptech.glide.load.model.m
import com.payu.base.models.InternalConfig
import com.payu.india.Payu.BackPressHandler
import com.payu.ui.model.managers.BottomSheetManager
import com.payu.ui.model.models.FragmentModel
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.view.activities.CheckoutActivity
import com.payu.ui.viewmodel.Event

// branch selects which kind of event this observer reacts to
class ViewEventObserver(val owner:QuickPayController, val branch:Int) : Observer<Any?> {
    override fun onChanged(event: Any?) {
        when(branch) {
            0-> {
                owner.adapter?.notifyDataSetChanged()
            }
            1 -> {

                val isFull = event as Boolean


                // Only true pops. It removes the top back-stack entry and its model, so one true
                // undoes one add from branch 4.
                if(isFull) {
                    val fm = owner.activity.supportFragmentManager
                    fm.popBackStack()
                    // The check stops pop from throwing EmptyStackException when no model was
                    // pushed.
                    if (!owner.modelStack.isEmpty())
                        owner.modelStack.pop()
                    owner.currentFragment = null

                }
            }
            2-> {

                val handled = event as Event<*>
                // Comparing with true means null, false, or content that was already consumed all
                // skip the callback.
                if (handled.getContentIfNotHandled() == true) {


                    owner.validateOfferListener?.onValidateOfferResponse(true)

                    m(owner.activity, 5)
                        .b()
                }

            }
            3 -> {
                val isLoading = event as Event<*>
                // Anything other than fresh true content hides the dialog. For example, an
                // Event(false), or an Event(true) that was already handled, both take the hide
                // path.
                if (isLoading.getContentIfNotHandled() == true) {
                    ViewUtils.showProgressDialog(owner.activity)
                } else {
                    ViewUtils.hideProgressDialog()
                }
            }
            4 -> {
                event as FragmentModel

                val fm: FragmentModel = event
                owner.currentFragment = fm.fragment
                owner.activity.supportFragmentManager.commit {
                    // The model is pushed inside the same commit that adds its fragment, which
                    // keeps modelStack in the order of the back stack.
                    event.handleBackPress = BackPressHandler(event, 22)

                    owner.modelStack.add(event)

                    add(
                        android.R.id.content,
                        fm.fragment, fm.tag
                    )
                    addToBackStack(null)
                }
                // This runs the add right away, so the fragment is attached before the next event
                // arrives.
                owner.activity.supportFragmentManager.executePendingTransactions()
            }
            5-> {
                owner.activity.also {
                    owner.currentFragment?.let { fragment ->
                        it.supportFragmentManager.commit {
                            remove(fragment)
                        }
                    }
                    it.supportFragmentManager.executePendingTransactions()

                    owner.currentFragment = null
                }
            }
            6-> {
                owner.offerSheet?.dismiss()
                // The selected offer is cleared before checkout starts, so the checkout screen
                // does not start with a previous selection.
                InternalConfig.selectedOfferInfo = null

                Intent(owner.activity, CheckoutActivity::class.java).also {

                    // The result returns to the activity's onActivityResult under this request
                    // code.
                    owner.activity.startActivityForResult(it, 102)
                }
            }


            7 -> {

                val managerAndMessage = event as Pair<Int, BottomSheetManager?>
                // This is set before show so that getInflatedView wires the yes/no controls rather
                // than the option list.
                owner.sheetShown = true
                // The two-argument factory is used when a manager is present, otherwise only the
                // integer is passed.
                owner.quickPaySheet =
                    managerAndMessage.second?.let { RoundedCornerBottomSheet.newInstance(managerAndMessage.first, it) }
                        ?: RoundedCornerBottomSheet.newInstance(managerAndMessage.first)
                owner.quickPaySheet?.setListener(owner)
                owner.quickPaySheet?.let {
                    it.show(owner.activity.supportFragmentManager, "bottomSheetFragment")
                }
            }
            8 -> {
                owner.offerSheet?.dismiss()
            }

            else -> {
                // Any branch outside 0–8 closes the quick-pay sheet.
                owner.quickPaySheet?.dismiss()
            }
        }
    }
}
