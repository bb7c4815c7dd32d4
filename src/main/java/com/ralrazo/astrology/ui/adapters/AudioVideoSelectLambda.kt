/*
 * Forwards a click to the owner's chatListener with the bound data, asking for an audio or video
 * call depending on kind.
 */
package com.ralrazo.astrology.ui.adapters

import android.view.View
import com.ralrazo.astrology.data.network.response.ProfessionalListModelData
import com.ralrazo.astrology.utils.CallMediaType

class AudioVideoSelectLambda(
    private val owner: ChatPriceViewHolder,
    private val data: ProfessionalListModelData, private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Only kind 0 gives AUDIO; every other kind gives VIDEO. A null or non-View p1 makes the
        // cast throw.
        when (kind) {
            0 -> {
                val it = p1 as View
                owner.chatListener.invoke(data, CallMediaType.AUDIO)
            }
            else -> {
                val it = p1 as View
                owner.chatListener.invoke(data, CallMediaType.VIDEO)
            }
        }
    }
}
