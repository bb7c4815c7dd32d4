/*
 * Fetches the city list for one region id, using the city action key.
 */
package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.utils.AppHelper

// city list network call

class CityListCall(private val regionId: Int) {
    suspend operator fun invoke() =
        AppHelper.getMainApi().cityList("city", regionId).execute()
}
