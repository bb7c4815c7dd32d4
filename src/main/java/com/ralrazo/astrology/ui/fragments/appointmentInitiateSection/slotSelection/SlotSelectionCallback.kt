package com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.slotSelection

/**
 * Only stores the tapped values on the fragment; the first is kept as selectedDayLabel and the
 * second as selectedDateLabel, which is then sent to confirmation.
 */
class SlotSelectionCallback(private val fragment: SlotSelectionFragment) : (String, String) -> Unit {
    override fun invoke(id: String, url: String) {
        fragment.selectedDayLabel = id
        fragment.selectedDateLabel = url
    }
}

// a day picked in the day list shows its month and reloads the slots for that date
fun SlotDayCallback(fragment: SlotSelectionFragment): (String?, String?) -> Unit = { month: String?, date: String? ->
    fragment.binding.slotMonth.text = month
    fragment.selectedDateKey = date.orEmpty()
    fragment.slotViewModel.bookSlot(
        fragment.selectedDateKey,
        fragment.args.duration,
        fragment.args.stateId,
        fragment.args.cityId,
        fragment.args.categoryId,
        fragment.args.ledgerId.toString()
    )
}
