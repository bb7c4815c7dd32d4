/*
 * Handles every edit-profile interaction through one callback type, where the integer given at
 * construction picks the branch that runs. Click branches open a PickerDialogFragment and give it
 * a new instance bound to a paired branch. That paired branch receives the chosen ListValues,
 * writes their names into a text view and stores their ids in the view model. The save branch
 * builds a request from those stored ids and attaches the result branch as the only saveResult
 * observer; the result branch reports the outcome and hides the progress dialog. A defaults branch
 * passes each profile entry to EditProfileFragment.showIfAllowed with its card, then starts
 * observing profile details.
 */
package com.ralrazo.astrology.ui.fragments.profileSection.editProfile

import android.os.Bundle
import android.widget.Toast
import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.Success
import com.ralrazo.astrology.data.network.response.GenericResponseNew
import com.ralrazo.astrology.data.network.response.ListValues
import com.ralrazo.astrology.data.network.response.ProfessionalDefaultModel
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew
import com.ralrazo.astrology.ui.dialogs.PickerDialogFragment
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.AppHelper2
import com.ralrazo.astrology.utils.UserRole
import com.ralrazo.astrology.data.network.response.custom.UserRoleModel
import org.json.JSONArray

/**
 * Picker, click and result callbacks of the edit profile screen; [caseIndex] selects which one runs.
 */
class EditProfileCallback(val fragment: EditProfileFragment, val caseIndex: Int) : Function1<Any?, Unit> {
    /**
     * Depending on the branch, p1 is a picker selection, a network result or an unused click
     * argument. It is cast without a type check, so handing a branch the wrong kind of value
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
     // Unqualified binding, viewModel, homeViewModel, childFragmentManager, context and activity
     // resolve against the fragment, so every branch reads and writes that fragment's current
     // state.
     with(fragment) {
       when(caseIndex){
        0 -> {
            val data = p1 as ArrayList<ListValues>
            binding.experienceText.text = viewModel.selectedNames(data)
            // Only the first selected id is kept, so the picker must return at least one item; an
            // empty list makes selectedIds(data)[0] throw IndexOutOfBoundsException.
            viewModel.profileTypeId = viewModel.selectedIds(data)[0]
        }
        1 -> {
            val userExpertCallback =
                PickerDialogFragment(EditProfileCallback(fragment, 0)).apply {
                    fillHeight = true
                    arguments = Bundle().apply { putInt("pickerType", 7) }
                }
            userExpertCallback.show(childFragmentManager, "")
        }
        2 -> {
            // hideProgressDialog follows the whole when, so the dialog closes after success, after
            // a false status and after an error alike.
            when (val results = p1 as NetworkBase?) {
                is Success -> {
                    // A null body or a status other than true goes to the else branch, which still
                    // shows a toast, with a message that may be null.
                    if ((results.data as GenericResponseNew?)?.status == true) {
                        val user = AppHelper.getUserFromPref()
                        // updateProfile runs only when a stored user with a non-null ledgerId
                        // exists; the success toast appears either way.
                        user?.ledgerId?.let {
                            viewModel.updateProfile(it)
                        }

                        Toast.makeText(context,
                            results.data.message,
                            Toast.LENGTH_LONG).show()
                    } else {
                        Toast.makeText(context,
                            results.data?.message,
                            Toast.LENGTH_LONG).show()
                    }

                }
                else -> {
                    // Any result other than Success goes to AppHelper.handleError. The cast
                    // assumes the fragment is hosted by HomeActivityNew and throws otherwise.
                    AppHelper.handleError(activity as HomeActivityNew,
                        true,
                        results,
                        false)
                }
            }
            (activity as HomeActivityNew).hideProgressDialog()
        }
        3 -> {
            // Only a CLIENT role takes the short request with name, flag, country, the two
            // single-pick ids and address. Any other role, including a null user or role, takes
            // the lawyer request, which also carries the bar council id, profileTypeId and four id
            // lists as JSONArrays.
            if ((homeViewModel.userLiveData.value as UserRoleModel?)?.userRoleType == UserRole.CLIENT) {
                viewModel.apply {
                    // COUNTRY_ID falls back to 0, sent as "0", when it is unset. The !! throws if
                    // AppHelper2.preferences was never assigned.
                    updateUserProfile(binding.nameText.text.toString(),
                        fragment.flagValue,
                        AppHelper2.preferences!!.getInt("COUNTRY_ID", 0)
                            .toString(),
                        timeOfBirth,
                        fullName,
                        binding.addressText.text.toString())
                }
            } else {
                viewModel.apply {
                    // Name and bar council id are trimmed in this request, while the client
                    // request sends the name untrimmed.
                    updateUserProfileLawyer(binding.nameText.text.trim()
                        .toString(),
                        fragment.flagValue,
                        AppHelper2.preferences!!.getInt("COUNTRY_ID", 0)
                            .toString(),
                        timeOfBirth,
                        fullName,
                        binding.addressText.text.toString(),
                        binding.barCouncilIdText.text.trim().toString(),
                        profileTypeId,
                        JSONArray(zodiacList),
                        JSONArray(countryList),
                        JSONArray(languageList),
                        JSONArray(genderList))
                }
            }
            // The save result is handled by the same callback as case 2
            if (!viewModel.saveResult.hasObservers()) {
                // Registering only while saveResult has no observers keeps repeated saves from
                // stacking handlers, so each result is reported once. Binding to
                // viewLifecycleOwner removes the handler when the view is destroyed.
                viewModel.saveResult.observe(viewLifecycleOwner, EditProfileCallback(fragment, 2))
            }
        }
        4 -> {
            (activity as HomeActivityNew).hideProgressDialog()

            // This shows the name of the option whose id equals timeOfBirth, or "" when there
            // is no match or no options are loaded; the first match wins.
            binding.stateText.text =
                viewModel.genderState.value?.filter { viewModel.timeOfBirth == it?.profileTypeValueId.toString() }
                    .let { if (it.isNullOrEmpty()) "" else it[0]?.profileTypeValue }
        }
        // Uses the same first-match lookup as branch 4, matching fullName against updateState to
        // fill cityText, but it does not touch the progress dialog.
        5 -> {
            binding.cityText.text =
                viewModel.updateState.value?.filter { viewModel.fullName == it?.profileTypeValueId.toString() }
                    .let { if (it.isNullOrEmpty()) "" else it[0]?.profileTypeValue }
        }
        6 -> {
            // Only a Success result is acted on; any other result falls through without a message.
            when (val results = p1) {
                is Success -> {

                    if ((results.data as ProfessionalDefaultModel?)?.status == true) {
                        val data = results.data.data
                        binding.apply {
                            data.profile.forEach {
                                // Each entry's profileType picks the card it controls. Types 1 to
                                // 7 pass no options, while types 8 to 12 also pass the view
                                // model's matching option source; any other type is skipped.
                                when(it.profileType){
                                    1 -> {
                                        EditProfileFragment.showIfAllowed(phoneCard, it, null)
                                    }
                                    2 -> {
                                        EditProfileFragment.showIfAllowed(nameCard, it, null)
                                    }
                                    3 -> {
                                        EditProfileFragment.showIfAllowed(countryCard, it, null)
                                    }
                                    4 -> {
                                        EditProfileFragment.showIfAllowed(stateCard, it, null)
                                    }
                                    5 -> {
                                        EditProfileFragment.showIfAllowed(cityCard, it, null)
                                    }
                                    6 -> {
                                        EditProfileFragment.showIfAllowed(barCouncilIdCard, it, null)
                                    }
                                    7 -> {
                                        EditProfileFragment.showIfAllowed(addressCard, it, null)
                                    }
                                    8 -> {
                                        EditProfileFragment.showIfAllowed(languageCard, it, viewModel.mutableOptionsType0)
                                    }
                                    9 -> {
                                        EditProfileFragment.showIfAllowed(expertiseCard, it, viewModel.mutableOptionsType1)
                                    }
                                    10 -> {
                                        EditProfileFragment.showIfAllowed(practiceCard, it, viewModel.mutableOptionsType2)
                                    }
                                    11 -> {
                                        EditProfileFragment.showIfAllowed(tagsCard, it, viewModel.mutableCountryState)
                                    }
                                    12 -> {
                                        EditProfileFragment.showIfAllowed(experienceCard, it, viewModel.mutableCategoryState)
                                    }
                                }
                            }
                        }
                        // Each lawyer category becomes a ListValues with aliasName as its label
                        // and commanGroupId as its id. An empty list leaves mutableOptionsType3 as
                        // it was instead of clearing it.
                        if (data.lawyerCategory.isNotEmpty()){
                            val list = arrayListOf<ListValues>()
                            results.data.data.lawyerCategory.forEach {
                                list.add(ListValues(profileTypeValue = it.aliasName, profileTypeValueId = it.commanGroupId))
                            }
                            viewModel.mutableOptionsType3.value = list
                        }
                        // Profile details are observed only after a successful defaults response,
                        // so ProfileDetailsObserver runs once the cards are configured. Null
                        // emissions are skipped.
                        viewModel.profileDetails.observe(viewLifecycleOwner) { ProfileDetailsObserver(fragment)(it ?: return@observe) }
                    } else {
                        Toast.makeText(context,
                            results.data?.message,
                            Toast.LENGTH_LONG).show()

                    }
                }
            }

        }
        7 -> {
            val data = p1 as ArrayList<ListValues>
            binding.stateText.text = viewModel.selectedNames(data)
            viewModel.apply {
                // timeOfBirth holds the chosen id as a string, which branch 4 compares against
                // option ids.
                timeOfBirth = selectedIds(data)[0]
                binding.cityText.isEnabled = true
                // loadProfileOptions needs a numeric id, so a non-numeric id here throws
                // NumberFormatException.
                loadProfileOptions(timeOfBirth.toInt())
            }}
        8 -> {
            // Picker type 1 sends its selection back to branch 7.
            val bottomSheetDialogTOB =
                PickerDialogFragment(EditProfileCallback(fragment, 7)).apply {
                    fillHeight = true
                    arguments = Bundle().apply { putInt("pickerType", 1) }
                }

            bottomSheetDialogTOB.show(childFragmentManager, "")
        }
        9 -> {
            val data = p1 as ArrayList<ListValues>
            binding.cityText.text = viewModel.selectedNames(data)
            // fullName stores the chosen city id, which branch 5 later matches against
            // updateState.
            viewModel.fullName = viewModel.selectedIds(data)[0]

        }
        10 -> {
            // Picker type 2 sends its selection back to branch 9.
            val bottomSheetDialog =
                PickerDialogFragment(EditProfileCallback(fragment, 9)).apply {
                    fillHeight = true
                    arguments = Bundle().apply { putInt("pickerType", 2) }
                }

            bottomSheetDialog.show(childFragmentManager, "")

        }
        11 -> {
            val data = p1 as ArrayList<ListValues>
            binding.languageText.text = viewModel.selectedNames(data)
            // Multi-select branches keep the whole id list; for example, two picks give two ids,
            // which branch 3 sends as a two-element JSONArray.
            viewModel.zodiacList = viewModel.selectedIds(data)
        }
        12 -> {
            // Picker type 3 sends its selection back to branch 11.
            val zodiacSignCallback =
                PickerDialogFragment(EditProfileCallback(fragment, 11)).apply {
                    fillHeight = true
                    arguments = Bundle().apply { putInt("pickerType", 3) }
                }
            zodiacSignCallback.show(childFragmentManager, "")
        }
        13 -> {
            val data = p1 as ArrayList<ListValues>
            binding.categoryText.text = viewModel.selectedNames(data)
            // The ids shown in categoryText go to genderList, which is the last JSONArray in the
            // lawyer request.
            viewModel.genderList = viewModel.selectedIds(data)
        }
        14 -> {
            // Picker type 8 sends its selection back to branch 13.
            val languageKnownCallback =
                PickerDialogFragment(EditProfileCallback(fragment, 13)).apply {
                    fillHeight = true
                    arguments = Bundle().apply { putInt("pickerType", 8) }
                }
            languageKnownCallback.show(childFragmentManager, "")
        }
        15 -> {
            val data = p1 as ArrayList<ListValues>
            binding.expertiseText.text = viewModel.selectedNames(data)
            // The ids shown in expertiseText are stored in countryList.
            viewModel.countryList = viewModel.selectedIds(data)
        }
        16 -> {
            // Picker type 4 sends its selection back to branch 15.
            val userCountryCallback =
                PickerDialogFragment(EditProfileCallback(fragment, 15)).apply {
                    fillHeight = true
                    arguments = Bundle().apply { putInt("pickerType", 4) }
                }
            userCountryCallback.show(childFragmentManager, "")
        }
        17 -> {
            val data = p1 as ArrayList<ListValues>
            binding.practiceText.text = viewModel.selectedNames(data)
            // The ids shown in practiceText are stored in languageList.
            viewModel.languageList = viewModel.selectedIds(data)
        }
        18 -> {
            // Picker type 5 sends its selection back to branch 17.
            val languagePreferenceCallback =
                PickerDialogFragment(EditProfileCallback(fragment, 17)).apply {
                    fillHeight = true
                    arguments = Bundle().apply { putInt("pickerType", 5) }
                }
            languagePreferenceCallback.show(childFragmentManager, "")
        }
        19 -> {
            val data = p1 as ArrayList<ListValues>
            binding.tagsText.text = viewModel.selectedNames(data)
            // Keeps only the first selected id, so an empty selection throws here as well.
            viewModel.categoryId = viewModel.selectedIds(data)[0]
        }
        else -> {
            // Any index without its own branch, such as 20 or -1, lands here and opens picker type
            // 6, whose selection returns to branch 19.
            val experienceInYearCallback =
                PickerDialogFragment(EditProfileCallback(fragment, 19)).apply {
                    fillHeight = true
                    arguments = Bundle().apply { putInt("pickerType", 6) }
                }
            experienceInYearCallback.show(childFragmentManager, "")
        }
    }
     }
    }
}
