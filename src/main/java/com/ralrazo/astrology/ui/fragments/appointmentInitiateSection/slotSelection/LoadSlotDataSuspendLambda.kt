/*
 * Holds the six slot query strings and a view model. loadSlots runs FetchSlotsRequest with those
 * strings through execute, then publishes whatever execute returns by calling setValue on the view
 * model's mutableResult.
 */
package com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.slotSelection

import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.data.repositories.fragment.FetchSlotsRequest

class LoadSlotDataSuspendLambda(val duration: String, val stateId: String, val cityId: String, val categoryId: String,
        val title: String, val description: String, val viewModel: SlotSelectionViewModel) {

    suspend fun loadSlots() {
        val response = execute { FetchSlotsRequest(this.duration,
                this.stateId, this.cityId, this.categoryId, this.title, this.description)() }
        this.viewModel.mutableResult.setValue(response)
    }
}
