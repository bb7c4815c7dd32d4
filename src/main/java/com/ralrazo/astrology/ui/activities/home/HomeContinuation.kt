/*
 * Holds the suspended state of HomeActivityNew.loadInitialData; resuming stores the result and
 * re-enters that function with this object as its continuation.
 */
package com.ralrazo.astrology.ui.activities.home

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for HomeActivityNew.loadInitialData.
 */
class HomeContinuation(
    val `activity`: HomeActivityNew,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
  public var ownerActivity: HomeActivityNew?

  public var resultValue: Any?

  public var stateFlags: Int

  public override fun invokeSuspend(result: Any?): Any? {
    this.resultValue = result
    // This sets the sign bit of stateFlags before re-entry.
    stateFlags = stateFlags or Int.MIN_VALUE
    return `activity`.loadInitialData(this@HomeContinuation)
  }

  init {
    stateFlags = 0
    ownerActivity = null

    resultValue = null
  }
}
