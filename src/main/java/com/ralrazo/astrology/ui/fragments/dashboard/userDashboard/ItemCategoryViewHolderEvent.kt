package com.ralrazo.astrology.ui.fragments.dashboard.userDashboard

/** Events of the home screen's category rows, each with the ServiceSelectionCallback case for it. */
enum class ItemCategoryViewHolderEvent(val caseIndex: Int) {
    /**
     * caseIndex must equal the ServiceSelectionCallback case; changing it sends category clicks to
     * another case.
     */
    categorySelected(2);
}
