package com.ralrazo.astrology.ui.activities.home

/**
 * Collects the home view model's secondary event flow into the activity.
 */
class SecondFlowCollector(
    val `activity`: HomeActivityNew
) {
  /**
   * Suspends while the secondary flow emits; values go to HomeStateCollector case 1.
   */
  public suspend fun invoke() {
    `activity`.getHomeViewModel().secondaryEvents.collect(HomeStateCollector(`activity`, 1))
  }
}
