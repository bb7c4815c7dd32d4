/*
 * Wraps one items request for a given category as a suspend function that returns the raw Retrofit
 * Response.
 */
package com.ralrazo.astrology.data.repositories.bottomsheet

import com.ralrazo.astrology.utils.AppHelper
import retrofit2.Response

//Items List
class BottomSheetItemsFetch(private val category: String) :
    suspend () -> Response<*> {
    override suspend fun invoke(): Response<*> {
        return AppHelper.getMainApi().fetchItemsData("items", category, "0", "0", "5").execute()
    }
}
