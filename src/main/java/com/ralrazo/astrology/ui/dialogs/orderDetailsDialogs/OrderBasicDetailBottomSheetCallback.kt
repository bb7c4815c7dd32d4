/*
 * Routes the order basic-detail bottom sheet's callbacks through one Function1 whose caseIndex,
 * fixed at construction, picks the action and how p1 is cast. The cases handle a profile save
 * response, close the sheet, fill the form from a chosen profile, load the profile list, open the
 * date or time picker, and validate and save the form. Case 3 builds the profile adapter with a
 * case 2 instance, so tapping a row refills the form. All state lives on the sheet: its
 * userProfile, its binding views, and its viewModel, whose firstName and lastName hold the birth
 * place latitude and longitude until the default branch saves them.
 */
package com.ralrazo.astrology.ui.dialogs.orderDetailsDialogs

import android.view.View
import android.widget.Toast

import com.ralrazo.astrology.ResourceIds
import com.ralrazo.astrology.chat.ChatActivityCallback
import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.Success
import com.ralrazo.astrology.data.network.response.UserProfilesInfo
import com.ralrazo.astrology.data.network.response.UserProfilesInfoData
import com.ralrazo.astrology.ui.activities.base.BaseActivity
import com.ralrazo.astrology.ui.adapters.UserProfilesAdapter
import com.ralrazo.astrology.ui.dialogs.DatePickerFragment
import com.ralrazo.astrology.ui.dialogs.TimePickerFragment
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.AppHelper2
import com.ralrazo.astrology.utils.MyApp

import java.util.Calendar

/**
 * Each case casts p1 to the type it expects, so an instance must only be invoked with that case's
 * argument type or the cast throws.
 */
class OrderBasicDetailBottomSheetCallback(private val sheet: OrderBasicDetailBottomSheet, private val caseIndex: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                // Case 0 takes the nullable result of a profile save; a null result does nothing.
                val result = p1 as NetworkBase?
                result?.let { response ->
                    if (response is Success) {
                        val resData: UserProfilesInfo? = response.data as UserProfilesInfo?
                        if (resData != null && resData.status) {
                            // Element 0 of the response list is taken as the saved profile, so
                            // this branch expects at least one entry when status is true.
                            val data = resData.data[0]
                            (sheet.context as BaseActivity).dialogViewModel.paymentMode.value = data
                            sheet.dismiss()
                        } else {
                            // A false status with no message shows nothing and leaves the sheet
                            // open.
                            val msg = resData?.message
                            if (msg != null) {
                                Toast.makeText(MyApp.instance, msg, Toast.LENGTH_LONG)
                                    .show()
                            }
                        }
                    } else {
                        AppHelper.handleErrorForContext(true, response, sheet.activity, true)
                    }
                }
            }
            1 -> {
                val view = p1 as View
                sheet.dismiss()
            }
            2 -> {
                // Case 2 runs when a row is tapped in the adapter built by case 3 and copies that
                // profile into the form.
                val data = p1 as UserProfilesInfoData
                sheet.userProfile = data
                sheet.binding.bottomRightCornerSize.setText(data.firstName)
                sheet.binding.bottomLeftCornerSize.setText(data.lastName)
                // The same format codes, 4 for the date and 1 for the time, are used in case 3 and
                // in the date picker callback.
                sheet.binding.topLeftCornerSize.setText(AppHelper2.formatDate(4, data.birthDate))
                sheet.binding.topRightCornerSize.setText(AppHelper2.formatDate(1, data.birthTime))
                sheet.binding.bottomLeftCornerTreatment.setText(data.birthPlace)
                // The coordinates appear in no field; they are kept in viewModel.firstName and
                // viewModel.lastName and copied back into birthPlaceLat and birthPlaceLon by the
                // default branch.
                sheet.viewModel.firstName = sheet.userProfile.birthPlaceLat
                sheet.viewModel.lastName = sheet.userProfile.birthPlaceLon
                // Any gender value other than exactly "Male" or "Female", including a different
                // letter case, checks the male button.
                when (data.gender) {
                    "Male" -> {
                        sheet.binding.topEdge.check(ResourceIds.gender_male_rb)
                    }
                    "Female" -> {
                        sheet.binding.topEdge.check(ResourceIds.gender_female_rb)
                    }
                    else -> {
                        sheet.binding.topEdge.check(ResourceIds.gender_male_rb)
                    }
                }
            }
            3 -> {
                // Case 3 handles the profile list response and hides the progress dialog on every
                // path, so the caller is expected to have shown it.
                val request = p1 as NetworkBase?
                if (request is Success) {
                    val responseData = request.data as UserProfilesInfo?
                    if (responseData != null && responseData.status) {
                        // The cast requires an ArrayList because a blank entry is inserted into
                        // this list below.
                        val dataList = responseData.data as ArrayList<UserProfilesInfoData>
                        // The first real profile is preselected and loaded into the form only when
                        // add-profile mode is off.
                        if (dataList.isNotEmpty() && !sheet.userStateViewModel.value.isAddProfileelected) {
                            dataList[0].selected = true
                            sheet.userProfile = dataList[0]
                            sheet.binding.bottomRightCornerSize.setText(sheet.userProfile.firstName)
                            sheet.binding.bottomLeftCornerSize.setText(sheet.userProfile.lastName)
                            sheet.binding.topLeftCornerSize.setText(
                                AppHelper2.formatDate(
                                    4,
                                    sheet.userProfile.birthDate
                                )
                            )
                            sheet.binding.topRightCornerSize.setText(
                                AppHelper2.formatDate(
                                    1,
                                    sheet.userProfile.birthTime
                                )
                            )
                            when (sheet.userProfile.gender) {
                                "Male" -> {
                                    sheet.binding.topEdge.check(ResourceIds.gender_male_rb)
                                }
                                "Female" -> {
                                    sheet.binding.topEdge.check(ResourceIds.gender_female_rb)
                                }
                                else -> {
                                    sheet.binding.topEdge.check(ResourceIds.gender_male_rb)
                                }
                            }
                            sheet.binding.bottomLeftCornerTreatment.setText(sheet.userProfile.birthPlace)
                            sheet.viewModel.firstName = sheet.userProfile.birthPlaceLat
                            sheet.viewModel.lastName = sheet.userProfile.birthPlaceLon
                        }
                        // The blank entry goes in after preselection, so the first real profile
                        // moves to index 1; with two saved profiles the adapter gets three items,
                        // the blank one first.
                        dataList.add(0, UserProfilesInfoData())
                        // In add-profile mode the blank entry is selected and userProfile is
                        // replaced with a new blank object, whose ledgerInfoId the default branch
                        // then copies into the saved profile.
                        if (sheet.userStateViewModel.value.isAddProfileelected) {
                            dataList[0].selected = true
                            sheet.userProfile = UserProfilesInfoData()
                        }
                        // A new adapter is built for each response, and its case 2 callback makes
                        // row taps fill the form.
                        val adapterUserProfile =
                            UserProfilesAdapter(
                                sheet.screenWidth,
                                true,
                                OrderBasicDetailBottomSheetCallback(sheet, 2)
                            )
                        adapterUserProfile.items.clear()
                        adapterUserProfile.items.addAll(dataList)
                        adapterUserProfile.notifyDataSetChanged()
                        sheet.binding.bottomEdge.adapter = adapterUserProfile
                    }
                    // leftEdge becomes clickable on any Success, even when status is false.
                    sheet.binding.leftEdge.isClickable = true
                } else {
                    AppHelper.handleErrorForContext(true, request, sheet.activity, true)
                }
                (sheet.context as BaseActivity).hideProgressDialog()
            }
            4 -> {
                // Case 4 presets the date picker from the birth date field's current text; the
                // chosen date returns through OrderDetailsActionCallback case 0, which writes it
                // back into that field.
                val c: Calendar = Calendar.getInstance()
                val datePickerFragment = DatePickerFragment(
                    c,
                    false,
                    true,
                    sheet.binding.topLeftCornerSize.text.toString(),
                    OrderDetailsActionCallback(sheet, 0)
                )
                datePickerFragment.show(sheet.childFragmentManager, "")
            }
            5 -> {
                // Case 5 opens the time picker, whose result goes to ChatActivityCallback with
                // this sheet and case 3.
                val c: Calendar = Calendar.getInstance()
                val datePickerFragment =
                    TimePickerFragment(
                        c,
                        ChatActivityCallback(
                            sheet,
                            3
                        )
                    )
                datePickerFragment.show(sheet.childFragmentManager, "")
            }
            else -> {
                // The default branch validates the form and saves it only when every check passes.
                val view = p1 as View
                var flag = false
                val nameV = sheet.binding.bottomRightCornerSize

                // The name is trimmed first; " Al " becomes "Al", length 2, and is rejected.
                if (nameV.text.toString().trim().length < 3) {
                    nameV.error = "Enter valid Name"
                } else {
                    val name = nameV.text.toString().trim()
                    var count = 0
                    for (i in name.indices) {
                        if (Character.isDigit(name[i])) {
                            count++
                        }
                    }
                    // A name of at least 3 characters passes with up to 3 digits; "Ravi1234" has 4
                    // digits and fails.
                    if (count > 3) {
                        nameV.error = "Enter valid Name"
                    } else {
                        nameV.error = null
                        flag = true
                    }
                }

                // All three validators run even when the name failed, so every invalid field shows
                // its error together.
                val birthDateValid = AppHelper2.validateMinLength(sheet.binding.topLeftCornerSize, "Birth Date")
                val birthTimeValid = AppHelper2.validateMinLength(sheet.binding.topRightCornerSize, "Birth Time")
                val birthPlaceValid = AppHelper2.validateMinLength(
                    sheet.binding.bottomLeftCornerTreatment,
                    "Birth Location"
                )
                if (flag && birthDateValid && birthTimeValid && birthPlaceValid) {
                    // Nothing is saved when no user is stored in preferences or the stored user
                    // has no ledgerId.
                    val data = AppHelper.getUserFromPref()
                    data?.ledgerId?.let { ledgerId ->
                        sheet.userProfile = UserProfilesInfoData(
                            firstName = sheet.binding.bottomRightCornerSize.text.toString(),
                            lastName = sheet.binding.bottomLeftCornerSize.text.toString(),
                            birthDate = sheet.binding.topLeftCornerSize.text.toString(),
                            birthTime = sheet.binding.topRightCornerSize.text.toString(),
                            gender = sheet.viewModel.gender,
                            birthPlace = sheet.binding.bottomLeftCornerTreatment.text.toString(),
                            ledgerInfoId = sheet.userProfile.ledgerInfoId,
                            birthPlaceLat = sheet.viewModel.firstName,
                            birthPlaceLon = sheet.viewModel.lastName,
                        )
                        // ledgerInfoId is read from the old userProfile while the constructor
                        // arguments are evaluated, before the assignment replaces it, so an
                        // existing profile keeps its id when saved.
                        sheet.viewModel.addLedgerProfile(ledgerId, sheet.userProfile)
                    }
                }
            }
        }
    }
}
