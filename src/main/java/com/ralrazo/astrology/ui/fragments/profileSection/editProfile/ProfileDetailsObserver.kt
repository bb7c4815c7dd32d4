/*
 * Handles the profile-details network result for the edit-profile screen. On a true status it
 * fills the form from the returned profile, keeps ids in the view model, saves the country id to
 * preferences and triggers the state-list load. A false or missing status shows the server message
 * in a toast, and every non-Success result goes to AppHelper.handleError. For professional users
 * it also resolves the language, expertise, practice-area, category, tag and experience labels
 * against option lists already held in the view model, so an option list that is still null gives
 * that label null text.
 */
package com.ralrazo.astrology.ui.fragments.profileSection.editProfile

import android.widget.Toast
import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.Success
import com.ralrazo.astrology.data.network.response.ProfileDetailsModel
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.UserRole
import com.ralrazo.astrology.data.network.response.custom.UserRoleModel

class ProfileDetailsObserver(private val fragment: EditProfileFragment) : (NetworkBase) -> Unit {
    override fun invoke(result: NetworkBase) {
        when (result) {
            is Success -> {
                val profileResponse = result.data as ProfileDetailsModel?
                if (profileResponse?.status == true) {
                    val profile = profileResponse.data

                    // A null user value yields a null role, which is treated as not professional.
                    val userRole = (fragment.homeViewModel.userLiveData.value as UserRoleModel?)?.userRoleType
                    val isLawyer = userRole == UserRole.PROFESSIONAL
                    if (isLawyer) {
                        // The type tags 0 to 3 passed here are the same ones given to idsForType
                        // below for each field.
                        fragment.binding.languageText.text = fragment.viewModel.optionsType0.value
                            ?.let { fragment.viewModel.resolveSelections(profile.languages, it, "0") }
                        fragment.binding.expertiseText.text = fragment.viewModel.optionsType1.value
                            ?.let { fragment.viewModel.resolveSelections(profile.experties, it, "1") }
                        fragment.binding.practiceText.text = fragment.viewModel.optionsType2.value
                            ?.let { fragment.viewModel.resolveSelections(profile.practiceArea, it, "2") }
                        fragment.binding.categoryText.text = fragment.viewModel.optionsType3.value
                            ?.let { fragment.viewModel.resolveSelections(profile.category, it, "3") }

                        // Show the option whose id matches the saved value; empty when none matches
                        val year = profile.tag
                        fragment.binding.tagsText.text = fragment.viewModel.countryState.value?.let { list ->
                            val index = list.indexOfFirst { it?.profileTypeValueId.toString() == year.toString() }
                            if (index < 0) "" else list[index]?.profileTypeValue
                        }
                        // Experience is looked up in categoryState, while the tag above is looked
                        // up in countryState.
                        fragment.binding.experienceText.text = fragment.viewModel.categoryState.value?.let { list ->
                            val index = list.indexOfFirst { it?.profileTypeValueId.toString() == profile.experience.toString() }
                            if (index < 0) "" else list[index]?.profileTypeValue
                        }
                    }
                    // Load data into UI

                    fragment.binding.nameText.setText(profile.ledgerName)
                    fragment.binding.phoneText.text = profile.mobile
                    fragment. binding.barCouncilIdText.text = profile.barCouncilID
                    fragment. binding.cityText.apply {
                        // The ids are stored as strings, so a stateId of 12 becomes "12" in
                        // timeOfBirth.
                        fragment.viewModel.timeOfBirth = profile.stateId.toString()
                        fragment.viewModel.fullName = profile.cityId.toString()
                        // The save sends the country id from the preferences
                        // (EditProfileCallback case 3).
                        AppHelper.saveToPref(profile.countryId, "COUNTRY_ID")
                        // The state choices for the saved country are reloaded every time profile
                        // details arrive.
                        fragment.viewModel.loadStates(profile.countryId)
                        // A non-negative id, including 0, loads options for that state and enables
                        // the city field; a negative id disables it.
                        if(profile. stateId >=0) {
                            fragment.viewModel. loadProfileOptions(profile. stateId)
                            fragment.binding. cityText.isEnabled = true
                        }  else {
                            fragment.binding. cityText.isEnabled = false
                        }
                    }
                    // Saved selections become id lists per type: languages go to zodiacList,
                    // category to genderList, experties to countryList and practiceArea to
                    // languageList.
                    fragment. viewModel.zodiacList = fragment.viewModel.idsForType("0", profile.languages)
                    fragment. viewModel.genderList = fragment.viewModel.idsForType("3", profile.category)
                    fragment. viewModel.countryList = fragment.viewModel.idsForType("1", profile.experties)
                    fragment. viewModel. languageList = fragment.viewModel.idsForType("2", profile.practiceArea)

                    // The experience value is kept as text in profileTypeId.
                    fragment.  viewModel.profileTypeId = profile.experience.toString()
                } else {
                    Toast.makeText(fragment.context, profileResponse?.message ?: "", Toast.LENGTH_LONG).show()
                }
            }
            else -> {
                // fragment.activity may be null when the fragment is detached, and the nullable
                // cast passes that null on.
                AppHelper.handleError(fragment.activity as HomeActivityNew?, true, result, false)
            }
        }
    }
}
