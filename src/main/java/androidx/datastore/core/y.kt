@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.datastore.core

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for J.b. Its fields hold that function's locals while it is suspended.
 */
class y(
  @JvmField val e: J,
  completion: ContinuationImpl?
) : ContinuationImpl(completion) {
  @JvmField var a: Any? = null
  @JvmField var b: J? = null
  @JvmField var c: kotlinx.coroutines.t? = null
  @JvmField var d: Any? = null
  @JvmField var f: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    // keeps the raw result, failures included
    d = result.value
    // flags a resumption so the suspend function reuses this continuation
    f = f or Int.MIN_VALUE
    // Re-enters J.b with this continuation, which resumes at the saved step.
    return J.b(e, null, this)
  }
}
