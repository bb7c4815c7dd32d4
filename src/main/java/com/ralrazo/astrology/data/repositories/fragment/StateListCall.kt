/*
 * Fetches the state list for one id, using the state action key.
 */
package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.utils.AppHelper

// state list network call

class StateListCall(private val stateId: Int) {
    suspend operator fun invoke() =
        AppHelper.getMainApi().stateList("state", stateId).execute()
}
