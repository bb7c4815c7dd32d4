package com.ralrazo.astrology.ui.activities.home

/**
 * Collects the home view model's primary event flow into the activity.
 */
class FirstFlowCollector(
    val `activity`: HomeActivityNew
) {
  /**
   * Suspends for as long as the flow keeps emitting; each value goes to HomeStateCollector case 0.
   */
  public suspend fun invoke() {
    `activity`.getHomeViewModel().primaryEvents.collect(HomeStateCollector(`activity`, 0))
  }
}
