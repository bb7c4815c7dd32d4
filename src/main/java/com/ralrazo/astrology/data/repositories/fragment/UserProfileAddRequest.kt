/*
 * Sends a user_profile_info_add call that copies one UserProfilesInfoData, plus a user id, into
 * the API's form fields. It returns the result of execute().
 */
package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.data.network.response.UserProfilesInfoData
import com.ralrazo.astrology.utils.MyApp

class UserProfileAddRequest(
    private val userId: String,
    private val profile: UserProfilesInfoData
) {
    /**
     * userId becomes ledgerId; every other field comes from profile.
     */
    suspend operator fun invoke() = MyApp.helper.getMainApi().addUserProfile(
        method = "user_profile_info_add",
        ledgerId = userId,
        ledgerInfoId = profile.ledgerInfoId.toString(),
        firstName = profile.firstName,
        lastName = profile.lastName,
        birthDate = profile.birthDate,
        birthTime = profile.birthTime,
        birthPlace = profile.birthPlace,
        lat = profile.birthPlaceLat,
        lon = profile.birthPlaceLon,
        gender = profile.gender
    ).execute()
}
