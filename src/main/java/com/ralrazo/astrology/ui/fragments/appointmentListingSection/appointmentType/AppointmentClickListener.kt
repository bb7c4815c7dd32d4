/*
 * Handles a tap on an appointment row for the appointment type fragment. In modes 0 and 1 it stops
 * rows that are assigned but not yet enabled. For any other row it passes through the host
 * activity's runIfAllowed gate, shows progress, sets the fragment's hasLoaded flag and clears the
 * appointment view model state. It then starts observeAppointments and collects one non-null state
 * into an AppointmentTypeEmitter. Other modes show progress, set hasLoaded and call
 * fetchAppointmentCount. AppointmentResultHandler in mode 0 later uses the hasLoaded flag,
 * resetting it and loading the ledger.
 */
package com.ralrazo.astrology.ui.fragments.appointmentListingSection.appointmentType

import android.widget.Toast
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.ralrazo.astrology.data.network.response.AppointmentListModelData
import com.ralrazo.astrology.ui.fragments.appointmentListingSection.appointment.fetchAppointmentCount
import com.ralrazo.astrology.ui.fragments.appointmentListingSection.appointment.observeAppointments
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.MyApp
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * Modes 0 and 1 open an appointment (passing the two ledger ids in opposite order);
 * any other mode requests the appointment count.
 */
internal class AppointmentClickListener(
    private val fragment: AppointmentTypeFragment,
    private val mode: Int,
) : (AppointmentListModelData, Int) -> Unit {

    override fun invoke(appointmentData: AppointmentListModelData, position: Int) {
        when (mode) {
            0 -> {
                // Only the pair assignStatus 1 with isAppointmentEnable 0 is stopped here. For
                // example, status 1 with enable 1, or status 0 with any enable value, goes on to
                // the request.
                if (appointmentData.assignStatus == 1 && appointmentData.isAppointmentEnable == 0) {
                    Toast.makeText(
                        MyApp.instance,
                        "Please wait for scheduled appointment time",
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    (fragment.activity as HomeActivityNew).runIfAllowed {
                        (fragment.activity as HomeActivityNew).showProgressDialog()
                        // AppointmentResultHandler in mode 0 loads the ledger only while this flag
                        // is true and then clears it, so each tap allows one reload.
                        fragment.hasLoaded = true
                        // This is reset before the new request. The collector below drops nulls
                        // and takes only the first non-null value.
                        fragment.appointmentViewModel.mutableState.value = null
                        // If there is no stored user, or the user has no ledger id, no request is
                        // started. The collector below is still launched and waits for a non-null
                        // state.
                        AppHelper.getUserFromPref()?.let { user ->
                            user.ledgerId?.let {
                                fragment.appointmentViewModel.observeAppointments(
                                    appointmentData.appointmentId.toString(),
                                    appointmentData.ledgerId.toString(),
                                    appointmentData.assignLedgerId.toString(),
                                    appointmentData.durration.toString()
                                )
                            }
                        }

                        // Each click collects only its own token answer, once, while the view is
                        // started.
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            // flowWithLifecycle collects only while the view lifecycle is at least
                            // STARTED, and take(1) ends the coroutine after one value. The scope
                            // is cancelled when the view is destroyed.
                            fragment.appointmentViewModel.state.filterNotNull().flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle).take(1).collect(
                                AppointmentTypeEmitter(fragment, appointmentData, 0)
                            )
                        }
                    }
                }
            }
            1 -> {
                if (appointmentData.assignStatus == 1 && appointmentData.isAppointmentEnable == 0) {
                    Toast.makeText(
                        MyApp.instance,
                        "Please wait for scheduled appointment time",
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    (fragment.activity as HomeActivityNew).runIfAllowed {
                        (fragment.activity as HomeActivityNew).showProgressDialog()
                        fragment.hasLoaded = true
                        fragment.appointmentViewModel.mutableState.value = null

                        AppHelper.getUserFromPref()?.let { user ->
                            user.ledgerId?.let {
                                fragment.appointmentViewModel.observeAppointments(
                                    appointmentData.appointmentId.toString(),
                                    appointmentData.assignLedgerId.toString(),
                                    appointmentData.ledgerId.toString(),
                                    appointmentData.durration.toString()
                                )
                            }
                        }

                        // This is the same one-shot collection as mode 0, but the emitter is built
                        // with mode 1.
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            fragment.appointmentViewModel.state.filterNotNull().flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle).take(1).collect(
                                AppointmentTypeEmitter(fragment, appointmentData, 1)
                            )
                        }
                    }
                }
            }
            else -> {
                (fragment.activity as HomeActivityNew).showProgressDialog()
                // Unlike modes 0 and 1, this path has no enable check and no runIfAllowed gate
                // before the request.
                fragment.hasLoaded = true
                fragment.appointmentViewModel.fetchAppointmentCount(
                    appointmentData.assignStatus,
                    appointmentData.appointmentId,
                    appointmentData.orderId
                )
            }
        }
    }
}
