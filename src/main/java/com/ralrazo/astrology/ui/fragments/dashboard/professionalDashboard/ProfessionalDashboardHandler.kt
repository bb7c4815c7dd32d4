/*
 * Routes dashboard events through one function object whose caseIndex picks the branch, so each
 * instance serves a single adapter, observer or click listener. Case 1 fills the wallet figures
 * and service grid from the dashboard result, giving the grid adapter a case 0 handler so service
 * clicks come back here. Case 2 handles an availability update and, on success, asks for a reload
 * that returns to case 1. Branches reach views through fragment.binding and the host through casts
 * to HomeActivityNew, so they expect the fragment to be attached to that activity.
 */
package com.ralrazo.astrology.ui.fragments.dashboard.professionalDashboard

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.Success
import com.ralrazo.astrology.data.network.response.AstroListResponseDataService
import com.ralrazo.astrology.data.network.response.GenericResponseNew
import com.ralrazo.astrology.data.network.response.HomeFragmentModel
import com.ralrazo.astrology.data.network.response.ProfileDetailsModel
import com.ralrazo.astrology.data.repositories.common.NetworkFlagHolder
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew
import com.ralrazo.astrology.ui.adapters.MultiTypeAdapter
import com.ralrazo.astrology.ui.fragments.astroListing.AstroListingCallback
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.ChatEvent
import com.ralrazo.astrology.utils.MyApp
import com.ralrazo.astrology.utils.ServiceType
import com.ralrazo.astrology.utils.ServiceTypeLookup
import com.ralrazo.astrology.utils.ViewHelper
import com.google.gson.Gson

// One callback per case index: service clicks, result observers and dashboard click listeners.
class ProfessionalDashboardHandler(private val fragment: ProfessionalDashboardFragment, private val caseIndex: Int) :
    (Any?) -> Unit {
        /**
         * value is cast to the type the chosen case expects, so another type throws
         * ClassCastException; cases 3, 4 and 6 to 8 ignore value.
         */
        override fun invoke(value: Any?) {
            when (caseIndex) {
                0 -> {
                    // Case 0 receives the service item clicked in the grid that case 1 builds.
                    val response = value as AstroListResponseDataService
                    // The item's groupType is mapped to a ServiceType, and only CHAT skips the
                    // permission step.
                    when(ServiceTypeLookup.findByGroupType(response.groupType)){
                        ServiceType.CHAT -> {
                            (fragment.activity as HomeActivityNew).showLoader()
                            // The loader shown here is hidden again in case 2, which handles an
                            // update result; ledgerPriceId is sent as text.
                            fragment.dashboardViewModel.loadIdCoroutine(response.ledgerPriceId.toString())
                        }

                        else -> {
                            // Every other service type asks for permissions first
                            val serviceAction = AstroListingCallback(5, fragment, response)
                            val permissionCallback = AstroListingCallback(4, fragment, serviceAction)
                            // The service action is nested inside the permission callback, and
                            // both go to the permission helper with recordAudioPermissions; with
                            // no helper, the safe call does nothing.
                            fragment.permissionHelper?.D(fragment.recordAudioPermissions, permissionCallback)
                        }
                    }
                }

                // Case 1 handles the dashboard result. A null value is skipped, and a null or
                // false status refreshes the adapter and shows the message instead.
                1 -> {
                    (value as NetworkBase?)?.let { result ->
                        when (result) {
                            is Success -> {
                                val response = result.data as HomeFragmentModel?
                                if (response?.status == true) {
                                    // Config is saved as JSON under PREF_CONFIG; the services list
                                    // is saved the same way under PROFESSIONAL_SERVICES below.
                                    AppHelper.saveToPref(Gson().toJson(response.data.config), "PREF_CONFIG")
                                    MyApp.logoutStatus.value = true
                                    val configModel = fragment.homeViewModel
                                    // checkAppVersion at the end of this branch reads
                                    // homeViewModel.query, so this assignment must come first.
                                    configModel.query = response.data.config.androidVersion
                                    // Only the first walletDetail entry is read, so the list must
                                    // hold at least one entry.
                                    val minBal = response.data.walletDetail.get(0).ledgerBalance
                                    fragment.binding!!.tvWalletBalance.setText(minBal.toString())
                                    // Net balance is credit minus debit of that same entry; for
                                    // example, credit 500 and debit 120 give 380.
                                    val balance = response.data.walletDetail.get(0).creditAmount - response.data.walletDetail.get(0).debitAmount
                                    fragment.binding!!.tvNetBalance.setText(balance.toString())
                                    AppHelper.saveToPref(Gson().toJson(response.data.services), "PROFESSIONAL_SERVICES")
                                    // True when any service has isAvaliable 1 or 2: values 0 and 2
                                    // give true, while all zeros or an empty list give false.
                                    val networkStatus = response.data.services.any { it.isAvaliable == 1 || it.isAvaliable == 2 }
                                    NetworkFlagHolder.networkFlag.postValue(networkStatus)
                                    // Each successful result replaces the adapter with one holding
                                    // a case 0 handler, which is how clicks reach the branch
                                    // above.
                                    fragment.adapter = MultiTypeAdapter(response.data.services, ProfessionalDashboardHandler(fragment, 0))
                                    fragment.binding!!.rvServices.apply {
                                        // Three columns, so seven services lay out as rows of 3, 3
                                        // and 1.
                                        layoutManager = GridLayoutManager(fragment.requireContext(), 3)
                                        adapter = fragment.adapter
                                    }
                                    (fragment.activity as HomeActivityNew).checkAppVersion(fragment.homeViewModel.query)
                                } else {
                                    fragment.adapter?.notifyDataSetChanged()
                                    Toast.makeText(fragment.context, response?.message, Toast.LENGTH_LONG).show()
                                }
                            }

                            else -> AppHelper.handleError(
                                fragment.activity as HomeActivityNew,
                                true,
                                result,
                                false
                            )
                        }
                    }
                }
                // Case 2 hides the loader before looking at the outcome, so it is hidden on
                // success, failure or null; a null value falls to handleError.
                2 -> {
                    val result = value as NetworkBase?
                    (fragment.activity as HomeActivityNew).hideLoader()
                    when (result) {
                        is Success -> {
                            val response = result.data as GenericResponseNew?
                            if (response?.status == true) {
                                val mData = AppHelper.getUserFromPref()
                                // A successful update reloads the dashboard, which arrives in
                                // case 1; nothing is fetched when no user or ledger id is stored.
                                mData?.ledgerId?.let { fragment.dashboardViewModel.loadProfessionalData(it) }
                            } else {
                                Toast.makeText(fragment.context, response?.message, Toast.LENGTH_LONG).show()
                            }
                        }

                        else -> AppHelper.handleError(
                            fragment.activity as HomeActivityNew,
                            true,
                            result,
                            false
                        )
                    }
                }

                // Case 3 opens the system screen for granting Do Not Disturb access.
                3 -> {
                    fragment.startActivity(Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS))
                }

                // Case 4 opens the draw-over-other-apps permission screen, pointed at this app's
                // own entry by the package URI.
                4 -> {
                    val packageName = fragment.context?.packageName
                    val intent =
                        Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${packageName}"))
                    fragment.startActivity(intent)
                }

                5 -> {
                    // Case 5 restyles the status badge from a ChatEvent; the colours are resource
                    // ids resolved against the views' context, and statusColor tints both icon and
                    // text.
                    val response = value as ChatEvent
                    fragment.binding!!.apply {
                        ivStatus.setColorFilter(ContextCompat.getColor(ivStatus.context, response.value.statusColor))
                        statusContainer.backgroundTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    statusContainer.context,
                                    response.value.statusBackgroundColour
                                )
                            )
                        tvStatus.setTextColor(ContextCompat.getColor(statusContainer.context, response.value.statusColor))
                        tvStatus.text = response.value.status
                    }
                }

                // Cases 6 to 8 forward clicks to the host and cast context, so the fragment must
                // be attached to HomeActivityNew.
                6 -> {
                    (fragment.context as HomeActivityNew).openWallet()
                }

                7 -> {
                    (fragment.context as HomeActivityNew).openEarnings()
                }

                8 -> {
                    (fragment.context as HomeActivityNew).openProfile()
                }

                else -> {
                    (value as NetworkBase?)?.let { result ->
                        when (result) {
                            is Success -> {
                                // Indices 9 and above, or negative, handle the profile details
                                // result, skipping null and showing the message when the status is
                                // not true.
                                val response = result.data as ProfileDetailsModel?
                                if (response?.status == true) {
                                    val mData = response.data
                                    fragment.binding!!.tvName.setText(mData.ledgerName)
                                    // Expertise entries are joined with the default comma and
                                    // space, so entries Vedic and Tarot show as "Vedic, Tarot".
                                    fragment.binding!!.tvExpertise.setText(mData.experties.joinToString(transform = ProfileTypeMapper))

                                    ViewHelper.loadUrlInto(
                                        fragment.binding!!.ivProfile,
                                        mData.smallMediaUrl
                                    )
                                } else {
                                    Toast.makeText(fragment.context, response?.message, Toast.LENGTH_LONG).show()
                                }
                            }

                            else -> AppHelper.handleError(
                                fragment.activity as HomeActivityNew,
                                true,
                                result,
                                false
                            )
                        }
                    }
                }
            }
        }
    }
