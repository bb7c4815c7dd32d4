package androidx.datastore.core

import androidx.navigation.M
import androidx.navigation.P
import androidx.navigation.V
import androidx.navigation.W
import androidx.navigation.i0
import kotlinx.coroutines.S

/**
 * Not app code: kinds 0 to 4 that the release build merged into the callback k are lambdas of
 * libraries (DataStore's actor undelivered-element handler, Navigation's NavOptionsBuilder and
 * Navigator entry mapping, concurrent-futures' CallbackToFutureAdapter completion, the date
 * picker's day-of-month click). The served libraries hold their own copies; these name their
 * internals by obfuscated names and cannot compile against the served APIs, and no app code
 * builds k with these kinds, so they are kept here, out of the build (src/main/not-built.txt).
 */
class KLibraryBranches(@JvmField val a: Int, @JvmField val b_2: Any?, @JvmField val c_2: Any?) {
    /**
     * Dispatches on a. Any kind outside 0 to 4 returns Unit and leaves arg, b_2 and c_2 unread.
     * Only kind 2 returns a value that can differ from Unit.
     */
    fun invoke(arg: Any?): Any? {
        return when (a) {
            0 -> {
                // arg must be a non-null Throwable here. Anything else throws on the cast before
                // the queue is closed.
                val error = arg as Throwable
                (b_2 as q).invoke(error)
                val holder = c_2 as androidx.appcompat.view.f
                // Close the queue and hand every pending element to the undelivered-element handler.
                (holder.b as kotlinx.coroutines.channels.e).j(error, false)
                // Drains the closed queue one element at a time; the loop ends at the first null,
                // and a closed marker counts as null, so draining stops there too.
                do {
                    var element = (holder.b as kotlinx.coroutines.channels.e).a()
                    if (element is kotlinx.coroutines.channels.k) {
                        element = null
                    }
                    val handled = if (element == null) {
                        null
                    } else {
                        r.a.invoke(element, error)
                        Unit
                    }
                } while (handled != null)
                Unit
            }
            1 -> {
                val builder = arg as W
                val anim = builder.a
                // Enter and exit animations are cleared before any pop target is set.
                anim.e = 0
                anim.f = 0
                val destination = b_2 as M
                // When the graph hierarchy does not contain the current destination's parent,
                // pop up to the start destination of the controller's graph.
                if (destination is P) {
                    // Walks from the destination up through its parents until it reaches the
                    // controller's current graph; if the walk runs out first, the pop target
                    // becomes the root graph's id and the pop is inclusive.
                    val hierarchy = generateSequence<Any>(destination, androidx.navigation.b.i).iterator()
                    // c_2 is read only when the destination is a P. For any other destination the
                    // builder keeps no pop target.
                    val controller = c_2 as androidx.navigation.z
                    while (true) {
                        if (!hierarchy.hasNext()) {
                            // generateSequence with a null seed is empty, and last() then throws
                            // NoSuchElementException. A non-null seed always yields at least that
                            // seed.
                            builder.b = (generateSequence<Any>(controller.i(), androidx.navigation.b.j).last() as M).h
                            builder.c = true
                            break
                        }
                        val next = hierarchy.next()
                        // The current graph is read again on each step. A null current, or one
                        // whose b is null, never equals a non-null element, so the walk goes on.
                        val current = controller.g()
                        if (next == current?.b) {
                            break
                        }
                    }
                }
                Unit
            }
            2 -> {
                val entry = arg as androidx.navigation.n
                var result: Any? = null
                // An entry with no destination gives a null result without calling the navigator.
                val target = entry.b
                if (target != null) {
                    val arguments = entry.a()
                    val options = c_2 as V
                    val navigator = b_2 as i0
                    // A null from the navigator drops the entry, giving a null result; the same
                    // destination keeps the original entry unchanged.
                    val resolved = navigator.c(target, arguments, options)
                    if (resolved != null) {
                        // The comparison uses equals, so an equal but distinct destination also
                        // keeps the original entry.
                        if (resolved == target) {
                            result = entry
                        } else {
                            val state = navigator.b()
                            val newArguments = resolved.a(entry.a())
                            // The new entry is rebuilt with the controller's context, lifecycle
                            // state and view model store, using arguments merged by the resolved
                            // destination.
                            val controller = (state as androidx.navigation.r).h
                            result = androidx.navigation.i.a(controller.a, resolved, newArguments, controller.j(), controller.o)
                        }
                    }
                }
                result
            }
            3 -> {
                // A null argument means success. Only then is the value read from c_2.
                val error = arg as Throwable?
                val completer = b_2 as androidx.concurrent.futures.k
                if (error != null) {
                    // Cancellation is forwarded as a cancel rather than an error; every other
                    // throwable completes the future exceptionally.
                    if (error is CancellationException) {
                        // d is set before the completion attempt, even when no future is left to
                        // complete.
                        completer.d = true
                        val future = completer.b
                        // The completer's fields are cleared only when this call is the one that
                        // completes the future; if it was already completed, they stay as they
                        // are.
                        if (future != null && future.b.cancel(true)) {
                            completer.a = null
                            completer.b = null
                            completer.c = null
                        }
                    } else {
                        // As in the cancel path, d is set even when the future is gone or already
                        // done.
                        completer.d = true
                        val future = completer.b
                        if (future != null && future.b.setException(error)) {
                            completer.a = null
                            completer.b = null
                            completer.c = null
                        }
                    }
                } else {
                    // The value is read only on a null error, so success and failure never both
                    // reach the future.
                    val value = (c_2 as S).u()
                    completer.d = true
                    val future = completer.b
                    // set returns false when the future is already done. The fields are then left
                    // as they are, as in the other two paths.
                    if (future != null && future.b.set(value)) {
                        completer.a = null
                        completer.b = null
                        completer.c = null
                    }
                }
                Unit
            }
            4 -> {
                (b_2 as com.afollestad.date.a_2).invoke(c_2 as com.afollestad.date.data.d)
                Unit
            }
            else -> Unit
        }
    }
}
