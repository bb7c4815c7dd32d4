/*
 * Maps values by type code: any code other than 0 returns a ProfileDetailsCommonListModel's
 * profileTypeValue, while code 0 only casts the value to String and returns Unit.
 */
package com.ralrazo.astrology.ui.fragments.profileSection.astrologerProfile

import com.ralrazo.astrology.data.network.response.ProfileDetailsCommonListModel

class ProfileTypeMapper(private val type: Int) : (Any?) -> Any? {


    companion object{
        val profileTypeMapper = ProfileTypeMapper(1)
        val discarder = ProfileTypeMapper(0)
    }

    override fun invoke(p1: Any?): Any? {
        return when(type){
            0->{
                // A non-String argument throws ClassCastException.
                p1 as String
                Unit
            }
            else->{
                p1 as ProfileDetailsCommonListModel
                p1.profileTypeValue
            }
        }
    }
}
