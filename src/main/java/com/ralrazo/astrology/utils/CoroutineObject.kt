/*
 * Launches a suspend block on the Default, IO or Main dispatcher in a new unparented scope each
 * time, and the returned Job is the only handle for cancelling it.
 */
package com.ralrazo.astrology.utils

import androidx.annotation.Keep
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Keep
object CoroutineObject {

	fun default( work: (suspend () -> Unit)): Job = CoroutineScope(Dispatchers.Default).launch { work() }

	fun io( work: (suspend () -> Unit)): Job = CoroutineScope(Dispatchers.IO).launch { work() }

	fun main( work: (suspend () -> Unit)): Job = CoroutineScope(Dispatchers.Main).launch { work() }
}
