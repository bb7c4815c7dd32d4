/*
 * Handles network results for the appointment type fragment, split by mode. Mode 0 reads a Success
 * as a GenericResponseNew. When its status is true and the fragment's hasLoaded flag is set, it
 * clears the flag and reloads the ledger using the stored user's ledger id and the fragment's
 * assignStatus. Any other success in mode 0 shows the response message. Other modes first stop the
 * refresh spinner and progress dialog, then put a successful AppointmentListModel's items into the
 * adapter or show its message. In both modes, non-success results go to AppHelper.handleError.
 */
package com.ralrazo.astrology.ui.fragments.appointmentListingSection.appointmentType

import android.widget.Toast
import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.Success
import com.ralrazo.astrology.data.network.response.AppointmentListModel
import com.ralrazo.astrology.data.network.response.AppointmentListModelData
import com.ralrazo.astrology.data.network.response.GenericResponseNew
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew
import com.ralrazo.astrology.utils.AppHelper

/**
 * Mode 0 handles the ledger update result, any other mode the appointment list result.
 */
internal class AppointmentResultHandler(
    private val fragment: AppointmentTypeFragment,
    private val mode: Int,
) : (NetworkBase) -> Unit {

    override fun invoke(res: NetworkBase) {
        when (mode) {
            0 -> {
                when (res) {
                    is Success -> {
                        val data = res.data as GenericResponseNew?
                        if (data != null) {
                            // A status of true with hasLoaded false also falls into the toast
                            // branch below, which shows data.message.
                            if (data.status == true && fragment.hasLoaded) {
                                // The flag is cleared before loading, so a repeated success does
                                // not reload again until a click in AppointmentClickListener sets
                                // it.
                                fragment.hasLoaded = false
                                AppHelper.getUserFromPref()?.let {
                                    it.ledgerId?.let { ledgerId ->
                                        fragment.assignStatus?.toInt()?.let { assignStatus ->
                                            fragment.loadLedger(
                                                assignStatus,
                                                ledgerId
                                            )
                                        }
                                    }
                                }
                            } else {
                                Toast.makeText(fragment.context, data.message, Toast.LENGTH_LONG).show()
                            }
                        }
                    }

                    else -> {
                        AppHelper.handleError(fragment.activity as HomeActivityNew, true, res, false)
                    }
                }
            }
            else -> {
                // Both indicators are cleared before the result is checked, so they stop for
                // success, error and null data alike. binding!! throws if the view binding is
                // already null.
                fragment.binding!!.refreshLayout.isRefreshing = false
                (fragment.activity as HomeActivityNew).hideProgressDialog()
                when (res) {
                    is Success -> {
                        val data = res.data as AppointmentListModel?
                        if (data != null) {
                            if (data.status) {
                                fragment.adapter?.let {
                                    // The whole list is replaced and fully redrawn. If there is no
                                    // adapter yet, the data is dropped.
                                    it.items = data.data as ArrayList<AppointmentListModelData>
                                    it.notifyDataSetChanged()
                                }
                            } else {
                                Toast.makeText(
                                    fragment.context, data.message, Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }
                    else -> {
                        AppHelper.handleError(fragment.activity as HomeActivityNew, true, res, false)
                    }
                }
            }
        }
    }
}
