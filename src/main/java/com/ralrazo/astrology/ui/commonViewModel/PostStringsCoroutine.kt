/*
 * Sends an AppointmentCompleteCall with the user, order, status and comment, puts the result in
 * errorLiveData, then raises the shared BoolFlagHolder flag.
 */
package com.ralrazo.astrology.ui.commonViewModel

import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.data.repositories.common.AppointmentCompleteCall
import com.ralrazo.astrology.data.repositories.common.BoolFlagHolder

suspend fun postStringsCoroutine(userId: String, orderId: String, status: String, comment: String, viewModel: AstrologerListViewModel) {
    val result = execute(
        request = AppointmentCompleteCall(
            userId,
            orderId,
            status,
            comment
        )
    )

    viewModel.errorLiveData.value = result
    // The flag is set to true whatever the result; postValue queues it, so observers may see it
    // after the errorLiveData update.
    BoolFlagHolder.flag.postValue(true)
}
