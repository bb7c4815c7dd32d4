package com.ralrazo.astrology.ui.activities.home

/**
 * Callback that ignores the string it receives.
 */
object NoOpStringLambda : (String?) -> Unit {
  /**
   * Used where a string callback is required but the result is unneeded.
   */
  public override fun invoke(p1: String?) = Unit
}
