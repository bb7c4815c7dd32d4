/*
 * Binds astrologer list rows: ListAdapter diffs each submitted list with the given DiffCallback,
 * and onBindViewHolder fills a row's texts, image, order count and verified icon. It also wires
 * two click paths. A tap on the details area sends the row's item to onItemClick. Each row also
 * builds a nested adapter for its services. serviceType goes to that nested adapter and to every
 * created holder, and it also decides whether the tag row is set when services exist.
 */
package com.ralrazo.astrology.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter

import com.ralrazo.astrology.R
import com.ralrazo.astrology.data.network.response.AstroListResponseData
import com.ralrazo.astrology.data.network.response.AstroListResponseDataService
import com.ralrazo.astrology.data.network.response.custom.ProfessionalDataToTransfer
import com.ralrazo.astrology.databinding.ItemAstroChatBinding
import com.ralrazo.astrology.utils.DiffCallback
import com.ralrazo.astrology.utils.ServiceType
import com.ralrazo.astrology.utils.setDebouncedClickListener
import com.ralrazo.astrology.utils.loadUrlInto
import com.ralrazo.astrology.utils.roundToTwoDecimals

class AstroListAdapter(
    private val serviceType: ServiceType,
    private val onItemClick: (data: AstroListResponseData) -> Unit,
    private val onServiceClick: (service: AstroListResponseDataService, professional: ProfessionalDataToTransfer) -> Unit,
    diffCallback: DiffCallback<AstroListResponseData>
) : ListAdapter<AstroListResponseData, ServiceViewHolder2>(diffCallback) {

    /**
     * onDone runs once ListAdapter has committed the new list after diffing it, so callers can act
     * on the updated rows.
     */
    fun submitItems(list: List<AstroListResponseData>, onDone: () -> Unit) =
        submitList(list, onDone)

    override fun onBindViewHolder(holder: ServiceViewHolder2, position: Int) {
        val binding = holder.binding
        val item1 = getItem(position)

        binding.astroNameTv.text = item1.ledgerName
        binding.astroImage.loadUrlInto(item1.smallMediaUrl)
        binding.astroLanguagesTv.text = item1.languages ?: ""
        binding.astroExpertiseTv.text = item1.expertise ?: ""
        binding.astroExperianceTv.text = item1.experienceValue ?: ""
        // Under 100 orders the count is replaced by "New" in the Busy colour, so 42 shows "New"
        // and 250 shows "250" in black. Both branches set colour and text because holders are
        // reused.
        if (item1.orders < 100) {
            binding.astroOrderCountTv.setTextColor(
                ContextCompat.getColor(
                    binding.astroOrderCountTv.context,
                    R.color.Busy
                )
            )
            binding.astroOrderCountTv.text = "New"

        } else {
            binding.astroOrderCountTv.setTextColor(
                ContextCompat.getColor(
                    binding.astroOrderCountTv.context,
                    R.color.black
                )
            )
            binding.astroOrderCountTv.text = item1.orders.toString()
        }
        binding.astroTagTv.text = item1.tagValue

        // The rating is converted to its string first and then passed through roundToTwoDecimals
        // for display.
        binding.astroRatingCountTv.text = item1.ratting.toString().roundToTwoDecimals()

        // Only a verified value of exactly 0 takes the first branch. Any other value, even a
        // negative one, makes the icon visible.
        if (item1.verified == 0) {
            com.payu.gpay.utils.b.hide(binding.astroVerifiedIv)
        } else {
            binding.astroVerifiedIv.visibility = View.VISIBLE
        }

        // The listener is set again on every bind, so it captures this position's item. 500 is the
        // value handed to the debounce helper.
        binding.astroDetails.setDebouncedClickListener(500) {
            onItemClick.invoke(item1)
        }

        // A fresh nested adapter is built per bind; a tapped service goes to onServiceClick with
        // this astrologer's details (ProfessionalSelectLambda kind 1).
        val adapter = com.afollestad.date.adapters.b(serviceType, ProfessionalSelectLambda(holder, item1, 1))
        binding.orderTypeRv.adapter = adapter
        // With null or empty services the nested adapter's items are never assigned, and the tag
        // row depends only on tagValue.
        if (!item1.service.isNullOrEmpty()) {
            adapter.items = item1.service
            adapter.notifyDataSetChanged()
            // For CHAT_CALL with services, this bind does not set the tag row's visibility.
            if (serviceType != ServiceType.CHAT_CALL) {
                if (!item1.tagValue.isNullOrEmpty()) {
                    binding.astroTagLl.visibility = View.VISIBLE
                } else {
                    com.payu.gpay.utils.b.hide(binding.astroTagLl)
                }
            }
        } else {
            if (!item1.tagValue.isNullOrEmpty()) {
                binding.astroTagLl.visibility = View.VISIBLE
            } else {
                com.payu.gpay.utils.b.hide(binding.astroTagLl)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ServiceViewHolder2 {
        // attachToRoot is false because RecyclerView adds the row itself. The inflated layout is
        // bound to ItemAstroChatBinding and given to ServiceViewHolder2 with both callbacks and
        // serviceType.
        val rv = LayoutInflater.from(parent.context).inflate(R.layout.item_astro_chat, parent, false)
        return ServiceViewHolder2(
            ItemAstroChatBinding.bind(rv),
            onItemClick, onServiceClick, serviceType
        )
    }
}
