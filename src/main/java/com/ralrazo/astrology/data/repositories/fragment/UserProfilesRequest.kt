/*
 * Fetches the user_profile_info_list for one user id through execute().
 */
package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.utils.MyApp

class UserProfilesRequest(
    private val userId: String
) {
    /**
     * userId is sent as ledgerId.
     */
    suspend operator fun invoke() = MyApp.helper.getMainApi().fetchUserProfiles(
        method = "user_profile_info_list",
        ledgerId = userId
    ).execute()
}
