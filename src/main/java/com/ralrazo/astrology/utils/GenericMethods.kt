/*
 * Gathers app-wide helpers on one object: typed getters that cast MyApp's lazily built clients,
 * readers and a writer for the shared preferences, error reporting that shows toasts, logs to
 * Crashlytics or logs out, and analytics logging to both Facebook and Firebase. MyApp.onCreate
 * fills in the preferences, the analytics instance and the Facebook logger, so every helper that
 * touches them must run after it. Errors pass through handleError, which throttles them to one per
 * second and picks a reaction from the error's type and HTTP status.
 */
package com.ralrazo.astrology.utils

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.ralrazo.astrology.chat.ChatActivity
import com.ralrazo.astrology.data.network.Api
import com.ralrazo.astrology.data.network.DashaApiError
import com.ralrazo.astrology.data.network.Error
import com.ralrazo.astrology.data.network.HttpError
import com.ralrazo.astrology.data.network.response.Config
import com.ralrazo.astrology.data.network.response.VerifyOtpModelData
import com.ralrazo.astrology.data.network.response.custom.ProceedForOrderEventDataTransfer
import com.ralrazo.astrology.data.repositories.common.IntLiveDataHolder
import com.ralrazo.astrology.data.repositories.common.LoadingStateHolder
import com.ralrazo.astrology.data.repositories.common.NetworkFlagHolder
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import java.util.Calendar

object AppHelper {

	/**
	 * Set by MyApp.onCreate, and logFirebaseEvent force-unwraps it, so it must be assigned before
	 * any event is logged.
	 */
	var analytics: FirebaseAnalytics? = null
	/**
	 * Assigned in MyApp.onCreate, and because it is lateinit, reading it earlier throws.
	 */
	lateinit var facebookLogger: AppEventsLogger
	var lastCalendar: Calendar? = null
	/**
	 * Elapsed-realtime timestamp of the last handled error, which handleError uses to drop errors
	 * that arrive less than 1000 ms apart.
	 */
	private var lastClickTime: Long = 0

	@JvmStatic
	fun getMainApi(): Api {
		// Reading value runs the kind 0 ApiProvider on the first call, and the cast holds because
		// that kind returns an Api.
		val value = MyApp.mainApiDelegate.value
		return value as Api
	}

	@JvmStatic
	fun getAstrologyApi(): Api {
		val value = MyApp.astrologyApiDelegate.value
		return value as Api
	}

	@JvmStatic
	fun getConfigFromPref(): Config? {
		// When nothing is stored, the string is null and Gson.fromJson returns null, so the result
		// is null rather than an exception.
		val s = AppHelper2.preferences!!.getString("PREF_CONFIG", null)
		val type = DashboardConfigToken().type
		val result: Any? = Gson().fromJson(s, type)
		return result as Config?
	}

	@JvmStatic
	fun getFirebaseAuth(): FirebaseAuth {
		val value = MyApp.authDelegate.value
		return value as FirebaseAuth
	}

	@JvmStatic
	fun getUserFromPref(): VerifyOtpModelData? {
		val s = AppHelper2.preferences!!.getString("PREF_USER", null)
		val type = UserFromPrefToken().type
		val result: Any? = Gson().fromJson(s, type)
		return result as VerifyOtpModelData?
	}

	@JvmStatic
	fun getUserRole(): String {
		return AppHelper2.preferences!!.getString(
			"USER_ROLE",
			"5"
		) as String
	}

	@JvmStatic
	fun handleError(activity: AppCompatActivity?, showToast: Boolean, error: Any?, logToCrashlytics: Boolean) {
		SystemClock.elapsedRealtime()
		// Ignore errors reported within a second of the previous one
		if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
			// Only handled errors reset the window, so for a burst at 5000, 5600 and 6000 ms the
			// first and third are handled and the second is dropped.
			lastClickTime = SystemClock.elapsedRealtime()
			// A DashaApiError carries its own message, which becomes the toast text when showToast
			// is set.
			if (error is DashaApiError) {
				if (showToast) {
					showToast(error.error.msg)
				}
				if (logToCrashlytics) {
					FirebaseCrashlytics.getInstance().recordException(
						Exception(error.error.toString())
					)
				}
			} else if (error is HttpError) {
				if (logToCrashlytics) {
					FirebaseCrashlytics.getInstance().recordException(
						Exception(
							"${error.error}${error.code}"
						)
					)
				}
				val httpCode = error.code!!
				// Integer division keeps the status class: 404 gives 4 and 503 gives 5, while 2xx
				// and 3xx codes get no reaction beyond the log.
				val firstDigit = httpCode / 100
				if (firstDigit == 4) {
					// A 401 shows the expiry message even when showToast is false, then logs the
					// user out through logout.
					if (error.code == 401) {
						showToast("Your session has expired. Please log in again")
						logout(activity)
					} else if (showToast) {
						showToast(error.error)
					}
				} else if (firstDigit == 5) {
					// Server errors show a fixed message instead of the server's own text.
					if (showToast) {
						showToast("Please try later!!!\nor Contact customer support")
					}
				}
			} else if (error is Error) {
				if (logToCrashlytics) {
					FirebaseCrashlytics.getInstance().recordException(
						Exception(
							"${error.error}${error.errorMessage}"
						)
					)
				}
				if (showToast) {
					showToast(error.errorMessage)
				}
			}
		}
	}

	@JvmStatic
	fun handleErrorForContext(
		showToast: Boolean,
		error: Any?,
		context: FragmentActivity?,
		logToCrashlytics: Boolean
	) {
		// Only HomeActivityNew and ChatActivity get the error handled, while a null or any other
		// activity drops it.
		if (context is HomeActivityNew) {
			handleError(context as AppCompatActivity, showToast, error, logToCrashlytics)
		} else if (context is ChatActivity) {
			handleError(context as AppCompatActivity, showToast, error, logToCrashlytics)
		}
	}

	@JvmStatic
	fun showError(error: Any?, context: FragmentActivity?) {
		// Shows a toast but never logs to Crashlytics.
		handleErrorForContext(true, error, context, false)
	}

	@JvmStatic
	fun logout(activity: AppCompatActivity?) {
		MyApp.loginState = 1
		// postValue can be called from any thread, but the direct value assignments below need the
		// main thread, so logout must run on it.
		NetworkFlagHolder.networkFlag.postValue(false)
		IntLiveDataHolder.intLiveData.value = 0
		LoadingStateHolder.setLoading(false)
		setLoggedIn(false)
		MyApp.logoutStatus!!.value = false
		val auth = FirebaseAuth.getInstance()
		auth.signOut()
		val preferences = AppHelper2.preferences
		val editor = preferences!!.edit()
		// Clears every stored preference, including PREF_USER, PREF_CONFIG and USER_ROLE, so
		// afterwards getUserRole returns "5" and getUserFromPref returns null.
		editor.clear()
		editor.apply()
		// Restarts HomeActivityNew with the "clear Channels" extra and finishes the caller, and
		// activity must be non-null here.
		val intent = Intent(activity, HomeActivityNew::class.java)
		intent.putExtra("clear Channels", true)
		activity!!.startActivity(intent)
		activity.finish()
	}

	@JvmStatic
	fun saveToPref(value: Any?, key: String) {
		val editor = AppHelper2.preferences!!.edit()
		// String and null both go through putString, and any type other than Int, Boolean, Float
		// or Long throws before anything is written.
		when (value) {
			is String, null -> {
				editor.putString(key, value)
			}
			is Int -> {
				editor.putInt(key, value)
			}
			is Boolean -> {
				editor.putBoolean(key, value)
			}
			is Float -> {
				editor.putFloat(key, value)
			}
			is Long -> {
				editor.putLong(key, value)
			}
			else -> {
				throw UnsupportedOperationException("Type ${Any::class} is not supported yet")
			}
		}
		// apply writes to disk in the background, while readers of the same preferences see the
		// value at once.
		editor.apply()
	}

	@JvmStatic
	fun setLoggedIn(isLoggedIn: Boolean) {
		// Marks the session ready on every call, including the call made from logout.
		MyApp.isSessionReady = true
		MyApp.loginStatus!!.value = isLoggedIn
	}

	@JvmStatic
	fun showToast(message: String?) {
		if (message != null) {
			val context = MyApp.instance!!
			// Uses the application context, so no activity is needed, and duration 1 is
			// Toast.LENGTH_LONG.
			Toast.makeText(context, message, 1).show()
		}
	}

	@JvmStatic
	fun logFacebookEvent(params: Bundle, eventName: String) {
		facebookLogger.logEvent(eventName, params)
	}

	@JvmStatic
	fun logFirebaseEvent(eventName: String, params: Bundle, isSessionExpired: Boolean?) {
		val loginState = MyApp.loginState
		// Logs when loginState is 1, or otherwise only when isSessionExpired is explicitly false,
		// so a null suppresses the event.
		if (loginState == 1) {
			analytics!!.logEvent(eventName, params)
		} else if (isSessionExpired == false) {
			analytics!!.logEvent(eventName, params)
		}
	}

	@JvmStatic
	fun logChatOrCallInitiated(data: ProceedForOrderEventDataTransfer) {
		val params = Bundle()
		params.putString("user_id", data.userId)
		params.putString("user_name", data.userName)
		params.putString("professional_id", data.professionalId)
		params.putString("professional_name", data.professionalName)
		// CHAT_CALL or any other service type maps to an empty event name.
		val eventName = when {
			data.serviceType == ServiceType.CHAT -> "chat_initiated"
			data.serviceType == ServiceType.CALL -> "call_initiated"
			else -> ""
		}
		logFacebookEvent(params, eventName)
		// Passing false makes the Firebase event log whatever the login state.
		logFirebaseEvent(eventName, params, false)
	}

	@JvmStatic
	fun logChatOrCallProceed(data: ProceedForOrderEventDataTransfer) {
		val params = Bundle()
		params.putString("user_id", data.userId)
		params.putString("user_name", data.userName)
		params.putString("professional_id", data.professionalId)
		params.putString("professional_name", data.professionalName)
		// Uses the same mapping as logChatOrCallInitiated, but with the proceed event names.
		val eventName = when {
			data.serviceType == ServiceType.CHAT -> "chat_proceed"
			data.serviceType == ServiceType.CALL -> "call_proceed"
			else -> ""
		}
		logFacebookEvent(params, eventName)
		logFirebaseEvent(eventName, params, false)
	}
}
