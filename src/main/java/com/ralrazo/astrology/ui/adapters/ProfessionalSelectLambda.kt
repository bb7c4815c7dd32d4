/*
 * Routes a callback bound to one ServiceViewHolder2 and one AstroListResponseData to the holder's
 * onClick or its onTransfer, as kind selects.
 */
package com.ralrazo.astrology.ui.adapters

import android.view.View
import com.ralrazo.astrology.data.network.response.AstroListResponseData
import com.ralrazo.astrology.data.network.response.AstroListResponseDataService
import com.ralrazo.astrology.data.network.response.custom.ProfessionalDataToTransfer

class ProfessionalSelectLambda(
    private val owner: ServiceViewHolder2,
    private val data: AstroListResponseData, private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Kind 0 only needs p1 to be a View; any other kind casts p1 to the chosen service.
        when (kind) {
            0 -> {
                val it = p1 as View
                owner.onClick.invoke(data)
            }
            else -> {
                val it = p1 as AstroListResponseDataService
                // The summary carries ledgerName, ledgerId converted to a String, smallMediaUrl
                // and AI from the bound data.
                owner.onTransfer.invoke(
                    it, ProfessionalDataToTransfer(
                        data.ledgerName,
                        data.ledgerId.toString(),
                        data.smallMediaUrl,
                        data.AI
                    )
                )
            }
        }
    }
}
