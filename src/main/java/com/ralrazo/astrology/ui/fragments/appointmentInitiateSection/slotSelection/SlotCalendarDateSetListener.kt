/*
 * Makes the month picker callback: it stores the picked date, requests its slots and rebuilds the
 * day strip from it.
 */
package com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.slotSelection

import com.ralrazo.astrology.ui.adapters.MultiViewAdapter

/**
 * month is zero-based, as Calendar.set expects, so the key adds one: month 0, day 7 gives
 * year-1-7.
 */
fun SlotCalendarDateSetListener(fragment: SlotSelectionFragment,dayAdapter: MultiViewAdapter) = { year: Int, month: Int, day: Int ->
        fragment.selectedDate.set(year, month, day)
         fragment.slotViewModel.bookSlot(
                    "${year}-${month+1}-${day}",
                    fragment.args.duration,
                    fragment.args.stateId,
                    fragment.args.cityId,
                    fragment.args.categoryId,
                    fragment.args.ledgerId.toString()
                )
          fragment.loadSlotDays(fragment.selectedDate,dayAdapter)


    }
