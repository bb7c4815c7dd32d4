/*
 * A RecyclerView holder whose item view is the binding's root; it stores the callbacks that
 * ProfessionalSelectLambda invokes and has no behaviour of its own.
 */
package com.ralrazo.astrology.ui.adapters

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.ralrazo.astrology.data.network.response.AstroListResponseData
import com.ralrazo.astrology.data.network.response.AstroListResponseDataService
import com.ralrazo.astrology.data.network.response.custom.ProfessionalDataToTransfer
import com.ralrazo.astrology.databinding.ItemAstroChatBinding
import com.ralrazo.astrology.utils.ServiceType

/**
 * onClick receives one whole item; onTransfer receives one of its services plus a summary built
 * from that item.
 */
class ServiceViewHolder2(
    val binding: ItemAstroChatBinding,
    val onClick: (AstroListResponseData) -> Unit,
    val onTransfer: (AstroListResponseDataService, ProfessionalDataToTransfer) -> Unit,
    val serviceType: ServiceType
) : RecyclerView.ViewHolder(binding.root) {

}
