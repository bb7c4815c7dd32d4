/*
 * Builds the client profile-update request as a key-value map with fixed Method and Status
 * entries, sends it through ProfileUpdateCall via execute and stores the result, whatever it is,
 * in mutableSaveResult.
 */
package com.ralrazo.astrology.ui.fragments.profileSection.editProfile

import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.data.repositories.fragment.ProfileUpdateCall
import java.util.WeakHashMap

suspend fun updateClientProfileCoroutine(
    name: String,
    gender: String,
    countryId: String,
    stateId: String,
    cityId: String,
    address: String,
    viewModel: EditProfileViewModel
) {
    val map = WeakHashMap<String, Any>()
    map["Method"] = "ledger_profile_update"
    map["Name"] = name
    map["Status"] = "update_client"
    map["Gender"] = gender
    map["CountryId"] = countryId
    map["StateId"] = stateId
    map["CityId"] = cityId
    // AlternateMobile is always sent empty.
    map["AlternateMobile"] = ""
    map["Address"] = address

    val result = execute { ProfileUpdateCall(map)() }

    viewModel.mutableSaveResult.value = result
}
