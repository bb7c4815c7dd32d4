/*
 * Sends the given field map to updateProfile, with no separate action key string.
 */
package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.utils.AppHelper
import java.util.WeakHashMap

class ProfileUpdateCall(private val profileFields: WeakHashMap<String, Any>) {
    suspend operator fun invoke() =
        AppHelper.getMainApi().updateProfile(profileFields).execute()
}
