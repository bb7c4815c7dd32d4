package com.ralrazo.astrology.chat

/**
 * A no-op callback; the shared instance avoids allocating one per use.
 */
class EmptyUnitCallback : Function0<Unit> {
    override fun invoke() {}

    companion object {
        val instance = EmptyUnitCallback()
    }
}
