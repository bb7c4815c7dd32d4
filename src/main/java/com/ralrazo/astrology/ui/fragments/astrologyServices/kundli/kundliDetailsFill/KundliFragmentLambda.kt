/*
 * Gathers the kundli fragment's callbacks into one function object, where caseIndex picks what
 * happens to the single argument: the profile-list response, login-state results, profile picks,
 * the language toggle and the submit action. Every case works on the fragment's details and order
 * view models and its binding, so callbacks see each other's effects through that shared state.
 * Cases chain: picking the empty entry (case 3) observes the add-profile result with a case 2
 * instance, which asks for login state with a case 1 instance, which requests a profile status
 * check. Any index outside 0 to 6 reaches the partner-profile handler.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.kundliDetailsFill

import android.os.Bundle
import android.os.Parcelable
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.ralrazo.astrology.ResourceIds
import com.ralrazo.astrology.chat.LambdaObserverAdapter
import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.Success
import com.ralrazo.astrology.data.network.response.UserProfilesInfo
import com.ralrazo.astrology.data.network.response.UserProfilesInfoData
import com.ralrazo.astrology.data.network.response.VerifyOtpModelData
import com.ralrazo.astrology.ui.activities.base.BaseActivity
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.KundliType
import com.ralrazo.astrology.utils.LanguageOption
import com.ralrazo.astrology.utils.MyApp
import java.io.Serializable
import kotlin.jvm.internal.Lambda

/**
 * Each case casts the one argument to the type it expects; another type, or null where the cast is
 * non-null, throws.
 */
class KundliFragmentLambda(
    val fragment: KundliFragment,
    val caseIndex: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        when (caseIndex) {
            // Handles the user profiles response
            0 -> {
                // A null response skips all handling except hiding the progress dialog, which
                // every path of this case does; the context must be a HomeActivityNew.
                val result = p0 as NetworkBase?
                if (result != null) {
                    // Non-Success responses go to the shared error helper and leave the lists
                    // untouched.
                    if (result is Success) {
                        val value = result.data
                        // With null data or a false status the lists stay as they were, yet the
                        // submit button is still made clickable and submitResult cleared below.
                        if (value != null) {
                            val info = value as UserProfilesInfo
                            if (info.status) {
                                val data = info.data as ArrayList<UserProfilesInfoData>
                                if (data.isNotEmpty()) {
                                    // The first returned profile becomes the default selection,
                                    // and only then is the submit button enabled.
                                    fragment.detailsViewModel.profileData.value = data[0]
                                    fragment.binding.tvSubmitDetails.isEnabled = true
                                }
                                // pendingItems holds the response list itself, not the copies made
                                // below.
                                fragment.detailsViewModel.pendingItems = data
                                if (data.isNotEmpty()) {
                                    val viewModel = fragment.detailsViewModel
                                    // Copies each element so the selected flag set next lands on
                                    // the copy, not on the objects held by pendingItems.
                                    viewModel.profileList = ArrayList(data.map { it.copy() })
                                    // Marking happens before the placeholder is inserted, so for
                                    // data [A, B] profileList ends as [empty, A selected, B] and
                                    // matchList as copies [A, B].
                                    fragment.detailsViewModel.profileList[0].selected = true
                                    // Empty entry at the top stands for "add a new profile"
                                    fragment.detailsViewModel.profileList.add(0, UserProfilesInfoData())
                                    val secondViewModel = fragment.detailsViewModel
                                    secondViewModel.matchList = ArrayList(data.map { it.copy() })
                                } else {
                                    // profileList is not rebuilt here, so the placeholder goes to
                                    // the head of whatever it already held, and matchList becomes
                                    // empty.
                                    fragment.detailsViewModel.profileList.add(0, UserProfilesInfoData())
                                    fragment.detailsViewModel.matchList = ArrayList()
                                }
                                // Matching needs a partner list: with two or more profiles both
                                // lists refresh; with fewer, only the first list refreshes and a
                                // toast explains why.
                                if (fragment.args.kundliCheckType == KundliType.KUNDLI_MATCH) {
                                    fragment.updateKundliProfiles()
                                    if (data.size >= 2) {
                                        fragment.updatePartnerProfiles()
                                    } else {
                                        Toast.makeText(MyApp.instance,
                                            "You must have at least two profiles", Toast.LENGTH_LONG).show()
                                    }
                                } else {
                                    fragment.updateKundliProfiles()
                                    // Only an empty response triggers the toast; one profile is
                                    // enough for a single kundli.
                                    if (data.size < 1) {
                                        Toast.makeText(MyApp.instance, "You must have at least one profile",
                                            Toast.LENGTH_LONG).show()
                                    }
                                }
                            }
                        }
                        fragment.binding.tvSubmitDetails.isClickable = true
                        fragment.orderDetailsViewModel.submitResult.value = null
                    } else {
                        AppHelper.handleErrorForContext(true, result, fragment.activity, false)
                    }
                }
                (fragment.context as HomeActivityNew).hideProgressDialog()
                return Unit
            }
            1 -> {
                // Only true leads on; the ledger id comes from the user saved in preferences, and
                // a missing user or ledger id makes this a no-op.
                if (p0 as Boolean) {
                    val data: VerifyOtpModelData? = AppHelper.getUserFromPref()
                    if (data != null) {
                        val ledgerId = data.ledgerId
                        if (ledgerId != null) {
                            fragment.orderDetailsViewModel.checkProfileStatus(ledgerId)
                        }
                    }
                }
                return Unit
            }
            // Reacts to a newly added profile
            2 -> {
                // Null, or a value equal to a default-constructed UserProfilesInfoData, means
                // nothing was added; only a real profile starts the login-state check, answered by
                // a case 1 instance.
                val data = p0 as UserProfilesInfoData?
                if (data != null && data != UserProfilesInfoData()) {
                    fragment.toolbarViewModel.notifyLoginState(KundliFragmentLambda(fragment, 1))
                }
                return Unit
            }
            // Profile picked from the list; the empty entry opens the add-profile sheet
            3 -> {
                val data = p0 as UserProfilesInfoData
                val ledgerInfoId = data.ledgerInfoId
                // ledgerInfoId 0 marks the placeholder entry at the head of profileList, so
                // picking it opens the add-profile bottom sheet.
                if (ledgerInfoId == 0) {
                    val navController: NavController = NavHostFragment.findNavController(fragment)
                    val orderBasicDetailBottomSheet = ResourceIds.orderBasicDetailBottomSheet
                    val bundle = Bundle()
                    bundle.putBoolean("showProfile", false)
                    bundle.putBoolean("isAddProfileelected", true)
                    navController.navigate(orderBasicDetailBottomSheet, bundle, null)
                    // The sheet's result arrives through the activity's dialog view model;
                    // observing with the view lifecycle owner ties the observer to the fragment's
                    // view, and a case 2 instance handles each value.
                    val addedProfile = (fragment.context as BaseActivity).dialogViewModel.paymentModeExposed
                    val viewLifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner
                    val observer = KundliFragmentLambda(fragment, 2)
                    addedProfile.observe(viewLifecycleOwner, LambdaObserverAdapter(13, observer))
                }
                // The pick is stored even when it is the placeholder; case 6 then rejects it by
                // its ledgerInfoId of 0.
                fragment.detailsViewModel.profileData.value = data
                fragment.updatePartnerProfiles()
                fragment.updateKundliProfiles()
                return Unit
            }
            // Behaves exactly like case 1.
            4 -> {
                if (p0 as Boolean) {
                    val data: VerifyOtpModelData? = AppHelper.getUserFromPref()
                    if (data != null) {
                        val ledgerId = data.ledgerId
                        if (ledgerId != null) {
                            fragment.orderDetailsViewModel.checkProfileStatus(ledgerId)
                        }
                    }
                }
                return Unit
            }
            // Toggles between English and Hindi
            5 -> {
                // Any value other than English, null included, switches to English; only English
                // switches to Hindi.
                val value = fragment.detailsViewModel.languageLiveData.value
                val english = LanguageOption.ENGLISH
                if (value == english) {
                    val languageText: TextView = fragment.binding.chatLanguageTv
                    val hindi = LanguageOption.HINDI
                    // The label shows the language being switched to, which is also written back
                    // to languageLiveData.
                    languageText.text = hindi.value.language
                    fragment.detailsViewModel.languageLiveData.value = hindi
                } else {
                    fragment.binding.chatLanguageTv.text = english.value.language
                    fragment.detailsViewModel.languageLiveData.value = english
                }
                return Unit
            }
            // Validates the selected profiles and opens the kundli result
            6 -> {
                val kundliType = fragment.args.kundliCheckType
                if (kundliType == KundliType.KUNDLI_MATCH) {
                    val firstProfile = fragment.detailsViewModel.profileData.value
                    // A selection blocks only when it is the placeholder; a null first or second
                    // profile passes this check.
                    if (firstProfile == null || firstProfile.ledgerInfoId != 0) {
                        val secondProfile = fragment.detailsViewModel.matchProfileData.value
                        if (secondProfile == null || secondProfile.ledgerInfoId != 0) {
                            // buildParams runs first; the partner's values are then written into
                            // matchParams, replacing any earlier values under the same keys.
                            fragment.detailsViewModel.buildParams()
                            val viewModel = fragment.detailsViewModel
                            val matchProfile = viewModel.matchProfileData.value
                            if (matchProfile != null) {
                                // Dates are read as year-month-day and times as hour:minute, so
                                // "1990-05-21" and "14:30" give day 21, month 05, year 1990, hour
                                // 14, min 30; fewer parts throw IndexOutOfBoundsException.
                                viewModel.birthDateParts = matchProfile.birthDate.split("-")
                                viewModel.birthTimeParts = matchProfile.birthTime.split(":")
                                val params = viewModel.matchParams
                                params["day"] = viewModel.birthDateParts[2]
                                params["month"] = viewModel.birthDateParts[1]
                                params["year"] = viewModel.birthDateParts[0]
                                params["hour"] = viewModel.birthTimeParts[0]
                                params["min"] = viewModel.birthTimeParts[1]
                                params["lat"] = matchProfile.birthPlaceLat
                                params["lon"] = matchProfile.birthPlaceLon
                                // The time zone is fixed at 5.5 hours whatever the birth place.
                                params["tzone"] = 5.5
                                params["planetColor"] = "#44A2FC"
                                params["signColor"] = "#EF7331"
                                params["lineColor"] = "black"
                            }
                            // Navigation goes through the activity's controller, so the host must
                            // be a HomeActivityNew.
                            val navController: NavController = (fragment.context as HomeActivityNew).navController
                            val checkType = fragment.args.kundliCheckType
                            val actionId = ResourceIds.action_kundliFragment_to_kundliResultHostFragment
                            val bundle = Bundle()
                            // The kundli type goes under kundliCheckType as Parcelable if
                            // KundliType implements it, else as Serializable; if it implements
                            // neither, the bundle is sent empty.
                            if (Parcelable::class.java.isAssignableFrom(KundliType::class.java)) {
                                bundle.putParcelable("kundliCheckType", checkType as Parcelable)
                            } else if (Serializable::class.java.isAssignableFrom(KundliType::class.java)) {
                                bundle.putSerializable("kundliCheckType", checkType as Serializable)
                            }
                            navController.navigate(actionId, bundle, null)
                        } else {
                            // Reached when the partner selection is the placeholder.
                            Toast.makeText(MyApp.instance, "You must have at least two selected profiles",
                                Toast.LENGTH_LONG).show()
                        }
                    } else {
                        // Reached when the first selection is the placeholder.
                        Toast.makeText(MyApp.instance, "You must have at least two selected profiles",
                            Toast.LENGTH_LONG).show()
                    }
                } else {
                    val firstProfile = fragment.detailsViewModel.profileData.value
                    // As in matching, only a selected placeholder blocks; a null profile still
                    // proceeds to the result screen.
                    if (firstProfile != null && firstProfile.ledgerInfoId == 0) {
                        Toast.makeText(MyApp.instance, "You must have at least one profile",
                            Toast.LENGTH_LONG).show()
                    } else {
                        fragment.detailsViewModel.buildParams()
                        val navController: NavController = (fragment.context as HomeActivityNew).navController
                        val checkType = fragment.args.kundliCheckType
                        val actionId = ResourceIds.action_kundliFragment_to_kundliResultHostFragment
                        val bundle = Bundle()
                        if (Parcelable::class.java.isAssignableFrom(KundliType::class.java)) {
                            bundle.putParcelable("kundliCheckType", checkType as Parcelable)
                        } else if (Serializable::class.java.isAssignableFrom(KundliType::class.java)) {
                            bundle.putSerializable("kundliCheckType", checkType as Serializable)
                        }
                        navController.navigate(actionId, bundle, null)
                    }
                }
                return Unit
            }
            // Second profile picked for matching
            else -> {
                // Null is accepted and clears the partner selection; both lists then refresh.
                val data = p0 as UserProfilesInfoData?
                fragment.detailsViewModel.matchProfileData.value = data
                fragment.updateKundliProfiles()
                fragment.updatePartnerProfiles()
                return Unit
            }
        }
    }

}
