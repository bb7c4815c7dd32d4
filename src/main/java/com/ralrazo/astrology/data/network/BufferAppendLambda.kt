/*
 * Appends each chunk to the shared reference's string; Unit.also runs the append, then returns
 * Unit.
 */
package com.ralrazo.astrology.data.network

import kotlin.jvm.internal.Ref

class BufferAppendLambda(
    private val buffer: Ref.ObjectRef<String>
) : (String) -> Unit {
    override fun invoke(chunk: String): Unit = Unit.also { buffer.element += chunk }
}
