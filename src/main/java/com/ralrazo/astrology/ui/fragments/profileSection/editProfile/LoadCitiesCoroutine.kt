/*
 * Fetches the cities of a region and, only on a successful reply with a non-empty list, publishes
 * both the raw city entries and a name/id copy of them to the view model.
 */
package com.ralrazo.astrology.ui.fragments.profileSection.editProfile

import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.data.network.Success
import com.ralrazo.astrology.data.network.response.CityModel
import com.ralrazo.astrology.data.network.response.ListValues
import com.ralrazo.astrology.data.repositories.fragment.CityListCall

suspend fun loadCitiesCoroutine(
    regionId: Int,
    viewModel: EditProfileViewModel
) {
    val result = execute { CityListCall(regionId)() }

    when (result) {
        is Success -> {
            // A non-Success result, a null model or null data are all ignored, leaving both states
            // unchanged.
            val model = result.data as CityModel?
            model?.data?.let { list ->
                if (list.isNotEmpty()) {
                    // The unmapped city list goes to errorState before the mapped one reaches
                    // mutableUpdateState.
                    viewModel.errorState.value = model.data
                    val mappedList = list.map { city ->
                        ListValues(
                            profileTypeValue = city.cityName,
                            profileTypeValueId = city.cityId.toInt()
                        )
                    }
                    // An empty list skips both assignments, so earlier values stay.
                    viewModel.mutableUpdateState.value = mappedList
                }
            }
        }

    }
}
