package com.ralrazo.astrology.ui.fragments.dashboard.userDashboard

/** Events of the home screen's service cards, each with the OrderDetailsActionCallback case for it. */
enum class OrderDetailsActionEvents(val caseIndex: Int) {
    /**
     * caseIndex must equal the OrderDetailsActionCallback case; changing it sends card clicks to
     * another case.
     */
    ORDER_NOW(2);
}
