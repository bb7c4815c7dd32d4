/*
 * Builds the one navigation action that leads from the order detail screen to slot selection. The
 * companion function passes its twelve values unchanged and in the same order to
 * ActionOrderInitiateDetailFragmentToSlotSelectionFragment and returns it as NavDirections. The
 * private constructor leaves the companion as the only way in.
 */
package com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.orderInitiateDetail

import androidx.navigation.NavDirections
import com.ralrazo.astrology.data.network.response.AstroListResponseDataService
import com.ralrazo.astrology.data.network.response.BaseUiModel

/**
 * The navigation actions that leave the order detail screen.
 */
class OrderInitiateDetailFragmentDirections private constructor() {
    companion object {
        fun actionOrderInitiateDetailToSlotSelectionFragment(
            duration: String,
            stateId: String,
            cityId: String,
            categoryId: String,
            title: String,
            description: String,
            orderTypeModel: AstroListResponseDataService,
            commandGroupId: String,
            name: String,
            header: BaseUiModel,
            caseDescription: String,
            LedgerId: Int
        ): NavDirections = ActionOrderInitiateDetailFragmentToSlotSelectionFragment(
            duration, stateId, cityId, categoryId, title, description, orderTypeModel,
            commandGroupId, name, header, caseDescription, LedgerId
        )
    }
}
