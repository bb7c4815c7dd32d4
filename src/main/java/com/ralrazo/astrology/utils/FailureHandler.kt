package com.ralrazo.astrology.utils

import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.appcheck.internal.DefaultTokenRefresher
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.config.RemoteConfigManager

/**
 * The meaning of target depends on kind: 0 expects a (Boolean) -> Unit callback, 1 and any other
 * value expect the matching Firebase type.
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
			1 -> {
				DefaultTokenRefresher.a(target as DefaultTokenRefresher, e)
				return
			}
			else -> {
				RemoteConfigManager.a(target as RemoteConfigManager, e)
				return
			}
		}
	}
}
