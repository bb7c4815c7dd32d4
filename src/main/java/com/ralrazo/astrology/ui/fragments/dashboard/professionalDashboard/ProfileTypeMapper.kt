/*
 * Turns a profile detail entry into its profileTypeValue; the handler uses it as the transform
 * when joining expertise into one line.
 */
package com.ralrazo.astrology.ui.fragments.dashboard.professionalDashboard

import com.ralrazo.astrology.data.network.response.ProfileDetailsCommonListModel

object ProfileTypeMapper : (ProfileDetailsCommonListModel) -> String {
    override fun invoke(v: ProfileDetailsCommonListModel): String {
        return v.profileTypeValue
    }
}
