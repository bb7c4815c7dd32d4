/*
 * Fetches the profile_category list and returns the result of execute() on that call.
 */
package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.utils.MyApp

class AstroCategoryListRequest {
    suspend operator fun invoke() = MyApp.helper.getMainApi().fetchAstroCategoryList(
        method = "profile_category"
    ).execute()
}
