/*
 * Sends a wallet order-complete request built from an item's fields, the caller's payment values
 * and an optional appointment slot, and returns the raw Retrofit Response. The item supplies its
 * id, country, group type and tax percent, and the whole item is also sent as JSON through Gson.
 */
package com.ralrazo.astrology.data.repositories.common

import com.ralrazo.astrology.data.network.response.AstroListResponseDataService
import com.ralrazo.astrology.data.network.response.PaymentRepsonseData
import com.ralrazo.astrology.utils.AppHelper
import com.google.gson.Gson
import retrofit2.Response

//Wallet order complete
class WalletOrderCompleteCall(
    private val astroItem: AstroListResponseDataService,
    private val ledgerId: Int,
    private val walletType: String,
    private val groupType: String,
    private val serviceType: String,
    private val amount: String,
    private val remarks: String,
    private val finalAmount: String,
    private val appUrl: String,
    private val orderPayment: String,
    private val paymentType: Int,
    // the appointment slot picked on slot selection (PaymentNewFragment); null for other orders
    private val slot: PaymentRepsonseData? = null
) :
    suspend () -> Response<*> {
    override suspend fun invoke(): Response<*> {
        // Arguments are positional, and many are fixed to the text "null" or "0". The slot date,
        // duration, start and end become "null" when no slot is given, so a non-appointment order
        // sends "null" for all four. Both the item's group type and the constructor's groupType
        // are sent.
        return AppHelper.getMainApi().walletOrderComplete(
            "wallet_order_complete",
            astroItem.itemId.toString(),
            astroItem.countryId.toString(),
            walletType,
            astroItem.groupType.toString(),
            groupType,
            astroItem.taxPercent.toString(),
            serviceType,
            "0",
            amount,
            remarks,
            finalAmount,
            "0",
            "null",
            slot?.AppointmentDate ?: "null",
            slot?.Durration ?: "null",
            slot?.StartTime ?: "null",
            slot?.EndTime ?: "null",
            "null",
            "null",
            "null",
            "null",
            "null",
            // a ledger id of 0 falls back to the item's own ledger
            if (ledgerId == 0) astroItem.ledgerId.toString() else ledgerId.toString(),
            "null",
            appUrl,
            Gson().toJson(astroItem),
            orderPayment,
            paymentType
        ).execute()
    }
}
