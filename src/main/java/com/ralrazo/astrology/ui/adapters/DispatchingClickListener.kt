package com.ralrazo.astrology.ui.adapters

import android.os.SystemClock
import android.view.View
import com.ralrazo.astrology.data.network.response.AstroListResponseDataService
import com.ralrazo.astrology.data.network.response.CountryModel
import com.ralrazo.astrology.data.network.response.PredefinedChatMessagesModelData
import com.ralrazo.astrology.data.network.response.RechargePlan
import com.ralrazo.astrology.data.network.response.Services
import com.ralrazo.astrology.data.network.response.ServicesSubCategory

/**
 * Shared click listener; [kind] selects which handler runs with [target] and [payload].
 */
class DispatchingClickListener(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : View.OnClickListener {

    /**
     * Every branch casts target and payload to the types its kind expects; a mismatched pair
     * throws ClassCastException at click time, not at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as RelativeViewHolder2).listener.invoke(payload as ServicesSubCategory)
            1 -> (target as HintViewHolder).callback.invoke(payload as PredefinedChatMessagesModelData)
            2 -> (target as CountryHolder).listener.invoke(payload as CountryModel)
            3 -> (target as DashboardViewHolder).actionListener.invoke(payload as Services)
            4 -> (target as ServiceSecondViewHolder).clickHandler.invoke(payload as AstroListResponseDataService)
            5 -> (target as ServiceFirstViewHolder).clickHandler.invoke(payload as AstroListResponseDataService)
            6 -> (target as PaymentPlanViewHolder).listener.invoke(payload as RechargePlan)
            7 -> {
                val item = payload as ServicesSubCategory
                (target as ColorCardViewHolder).chatCallback.invoke(item.groupType, item.commanGroupId)
            }
            // Kinds 8 and up were the Material snackbar's action click and the PayU checkout UI's clicks, merged
            // here; they are kept in DispatchingLibraryBranches.kt (not built).
        }
    }
}
