package com.ralrazo.astrology.utils

import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Kind 0 (the only one the app creates) expects a (Boolean) -> Unit callback as target. The other
 * kinds were the failure listeners of Firebase's own classes that the release build merged in
 * here; those libraries keep their own listeners, so they do nothing here.
 */
class FailureHandler(private val target: Any, private val kind: Int) : OnFailureListener {

	constructor(function: Function1<*, *>) : this(function, 0)

	override fun onFailure(e: Exception) {
		when (kind) {
			// Records the exception and also a wrapper of its cause, then tells the callback the
			// operation failed.
			0 -> {
				val crashlytics = FirebaseCrashlytics.getInstance()
				crashlytics.recordException(e)
				FirebaseCrashlytics.getInstance().recordException(Exception(e.cause))
				@Suppress("UNCHECKED_CAST")
				val function = target as (Boolean) -> Unit
				function.invoke(false)
				return
			}
		}
	}
}
