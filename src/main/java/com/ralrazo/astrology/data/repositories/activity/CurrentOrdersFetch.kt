/*
 * Requests the waiting orders from the main API, with no parameters from the caller.
 */
package com.ralrazo.astrology.data.repositories.activity

import com.ralrazo.astrology.utils.MyApp

class CurrentOrdersFetch() {

    suspend operator fun invoke() = MyApp.helper.getMainApi()
        .fetchCurrentOrders(
            "order_waiting"
        ).execute()
}
