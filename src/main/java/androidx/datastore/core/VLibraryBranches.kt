package androidx.datastore.core

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * Not built: the two forms of the collector v that the release build merged from libraries and
 * that no app code builds: selector 0 is DataStore's state-signal collector (rethrows a failed or
 * final state, forwards data), and the fallback is kotlinx.coroutines' first-value collector
 * (stores the value and aborts the flow). They name library internals (obfuscated state classes,
 * the internal AbortFlowException) and cannot compile against the served APIs, so they are kept
 * here, out of the build (src/main/not-built.txt).
 */
class VLibraryBranches(@JvmField val b_2: Any?, @JvmField val a: Int) : FlowCollector<Any?> {

    /**
     * For selector 0 the value must be a K. Any other type throws on the cast before a branch
     * runs.
     */
    override suspend fun emit(value: Any?) {
        if (a == 0) {
            // Selector 0 unwraps a state signal: two kinds rethrow the exception they carry, one
            // forwards its payload to the downstream collector held in b_2, and one is treated as
            // impossible.
            when (val signal = value as K) {
                is j ->
                    throw signal.a

                is i ->
                    throw signal.a

                is c ->
                    (b_2 as FlowCollector<Any?>).emit(signal.a)

                is L ->
                    throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: " +
                                "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )

                else ->
                    throw NoWhenBranchMatchedException()
            }
        } else {
            // The last selector covers every value of a not listed above, so any unknown selector
            // takes this first-value-and-stop path.
            val ref = b_2 as Ref.ObjectRef<Any?>
            ref.element = value
            // Stores the first collected value in the shared ref and then aborts, so the upstream
            // flow stops after exactly one element; the caller reads the ref after catching the
            // abort.
            throw AbortFlowException(this)
        }
    }
}
