@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.datastore.core

import java.io.Serializable
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for J.d. Its fields keep that function's locals, including an iterator, across
 * suspensions.
 */
class z(
  @JvmField val h: J,
  completion: ContinuationImpl?
) : ContinuationImpl(completion) {
  @JvmField var a: J? = null
  @JvmField var b: Any? = null
  @JvmField var c: Serializable? = null
  @JvmField var d: Any? = null
  @JvmField var e: B? = null
  @JvmField var f: Iterator<*>? = null
  @JvmField var g: Any? = null
  @JvmField var i: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    // keeps the raw result, failures included
    g = result.value
    // flags a resumption so the suspend function reuses this continuation
    i = i or Int.MIN_VALUE
    // Re-enters h.d, which resumes from the saved state.
    return h.d(this)
  }
}
