package com.ralrazo.astrology.ui.adapters

import android.view.View
import com.ralrazo.astrology.data.network.response.ProfessionalListModelData
import com.ralrazo.astrology.utils.CallMediaType

/**
 * Tap on the audio (type 0) or video (type 1) call card of a professional row: hands the
 * professional and the call medium to the row's callback.
 */
class ServiceTypeClickListener(
    private val holder: ChatPriceViewHolder,
    private val model: ProfessionalListModelData,
    private val type: Int
) : (View) -> Unit {
    /**
     * Only type 0 gives AUDIO. Any other value, for example 1 or 2, gives VIDEO.
     */
    override fun invoke(view: View) {
        holder.chatListener.invoke(model, if (type == 0) CallMediaType.AUDIO else CallMediaType.VIDEO)
    }
}
