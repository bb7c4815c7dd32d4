package com.ralrazo.astrology.ui.fragments.dashboard.userDashboard

/**
 * The user home screen's events, each with the UserDashboardCallback case that handles it: row
 * and "view all" clicks, category and service clicks, and the home and order results it observes.
 */
enum class UserDashboardEvents(val caseIndex: Int) {
    verticalListClicked(0),
    observeBannerData(1),
    observePromoData(2),
    observeGetPaymentData(3),
    observeErrorData(4),
    horizontalViewAllClick(5),
    verticalViewAllClick(6),
    /**
     * Indexes 7 to 9 are unused. A caseIndex is the UserDashboardCallback case, not the ordinal,
     * so keep the numbers when reordering.
     */
    observeAstrologerData(10),
    observeLoaderData(11),
    appointmentClicked(12),
    recommendedOrder(13),
    categoryListClicked(14),
    servicesClick(15),
    horizontalListClicked(16);
}
