package com.ralrazo.astrology.ui.dialogs.orderDetailsDialogs

/**
 * Any arg other than 0 falls through to the sheet, so only 0 has a distinct meaning here.
 */
class OrderDetailsArgumentsLambda(
    private val sheet: OrderBasicDetailBottomSheet,
    private val arg: Int
) : Function0<Any> {
    // 0 yields the sheet's arguments bundle, any other value yields the sheet itself.
    override operator fun invoke(): Any = when (arg) {
        0 -> sheet.arguments
            ?: throw IllegalStateException("Fragment $sheet has null arguments")
        else -> sheet
    }
}
