/*
 * Fetches one page of order history filtered by ledger type, with an integer page number,
 * returning the raw Retrofit Response.
 */
package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.utils.AppHelper
import retrofit2.Response

//All orders history
class OrderHistoryCall(private val ledgerType: String, private val pageNo: Int) :
    suspend () -> Response<*> {
    override suspend fun invoke(): Response<*> {
        return AppHelper.getMainApi().orderHistory("ledger_orders_all", ledgerType, pageNo).execute()
    }
}
