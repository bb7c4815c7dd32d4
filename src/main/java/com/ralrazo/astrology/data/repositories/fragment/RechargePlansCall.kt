/*
 * Fetches all recharge plans, taking no parameters, as a suspend function returning the raw
 * Retrofit Response.
 */
package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.utils.AppHelper
import retrofit2.Response

//Recharge Plans List
class RechargePlansCall() :
    suspend () -> Response<*> {
    override suspend fun invoke(): Response<*> {
        return AppHelper.getMainApi().fetchRechargePlans("plans_all").execute()
    }
}
