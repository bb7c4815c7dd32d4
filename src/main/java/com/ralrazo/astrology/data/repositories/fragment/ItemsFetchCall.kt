/*
 * Fetches a page of items with the second argument fixed at "1", forwarding page size and number,
 * and returns the raw Response.
 */
package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.utils.AppHelper
import retrofit2.Response

//Items List
class ItemsFetchCall(private val pageSize: String, private val pageNo: String) :
    suspend () -> Response<*> {
    override suspend fun invoke(): Response<*> {
        return AppHelper.getMainApi().fetchItemsData("items", "1", "0", pageSize, pageNo).execute()
    }
}
