/*
 * Builds the lawyer profile-update request from the base fields shared with the client update,
 * plus a bar council id, experience, a tag read from the view model and four JSON arrays of
 * selections. It then sends the request through ProfileUpdateCall and stores the raw result in
 * mutableSaveResult.
 */
package com.ralrazo.astrology.ui.fragments.profileSection.editProfile

import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.data.repositories.fragment.ProfileUpdateCall
import org.json.JSONArray
import java.util.WeakHashMap

suspend fun updateLawyerProfileCoroutine(
    name: String,
    gender: String,
    countryId: String,
    stateId: String,
    cityId: String,
    address: String,
    barCouncilId: String,
    experience: String,
    language: JSONArray,
    expertise: JSONArray,
    practiceArea: JSONArray,
    category: JSONArray,
    viewModel: EditProfileViewModel
) {
    val map = WeakHashMap<String, Any>()
    map["Method"] = "ledger_profile_update"
    map["Name"] = name
    // Only this Status value and the extra keys below set this request apart from the client
    // update, which uses the same Method.
    map["Status"] = "update_lawyer"
    map["Gender"] = gender
    map["CountryId"] = countryId
    map["StateId"] = stateId
    map["CityId"] = cityId
    // AlternateMobile is always sent empty, and Tag is empty until a tag is picked, so stored
    // values are overwritten with blanks.
    map["AlternateMobile"] = ""
    map["Address"] = address
    map["BarCouncilID"] = barCouncilId
    // Tag is not a parameter; it is read from viewModel.categoryId at the moment the map is built.
    map["Tag"] = viewModel.categoryId
    map["Experience"] = experience
    // The JSONArray objects go into the map as they are, without being turned into strings here.
    map["Languages"] = language
    map["Expertise"] = expertise
    map["PracticeAreas"] = practiceArea
    map["Category"] = category

    val result = execute { ProfileUpdateCall(map)() }

    viewModel.mutableSaveResult.value = result
}
