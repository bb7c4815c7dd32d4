/*
 * Fetches the states of a country, stores the raw result in mutableZodiacState whatever its
 * outcome, and on a successful non-empty reply publishes the states as name/id pairs in
 * mutableGenderState.
 */
package com.ralrazo.astrology.ui.fragments.profileSection.editProfile

import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.data.network.Success
import com.ralrazo.astrology.data.network.response.ListValues
import com.ralrazo.astrology.data.network.response.StateModel
import com.ralrazo.astrology.data.repositories.fragment.StateListCall

suspend fun loadStatesCoroutine(
    countryId: Int,
    viewModel: EditProfileViewModel
) {
    val result = execute { StateListCall(countryId)() }

    // This is set before the success check, so observers also receive failures.
    viewModel.mutableZodiacState.value = result

    when (result) {
        is Success -> {
            val model = result.data as StateModel?
            model?.data?.let { list ->
                if (list.isNotEmpty()) {
                    // Each state becomes a display pair, so a state named X with id 5 maps to
                    // value X and id 5.
                    val mappedList = list.map { category ->
                        ListValues(
                            profileTypeValue = category.stateName,
                            profileTypeValueId = category.stateId.toInt()
                        )
                    }
                    // Empty or missing data leaves mutableGenderState as it was.
                    viewModel.mutableGenderState.value = mappedList
                }
            }
        }
    }
}
