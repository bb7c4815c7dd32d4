/*
 * Appends each incoming string chunk to the string held in a shared Ref.ObjectRef.
 */
package com.ralrazo.astrology.data.network

import kotlin.jvm.internal.Ref

class BufferAppendAction(
    private val buffer: Ref.ObjectRef<String>
) : (String) -> Unit {
    override fun invoke(chunk: String) { buffer.element += chunk }
}
