/*
 * The Application entry point. On create it publishes itself as the shared instance, creates the
 * login and logout LiveData, opens the shared preferences named after the app, and wires Firebase
 * Analytics and the Facebook logger into AppHelper. Only then does it read the saved user and role
 * to tag Crashlytics, since those readers depend on the preferences. The companion holds
 * process-wide session state and lazy delegates that build each network or Firebase client through
 * ApiProvider on first use.
 */
package com.ralrazo.astrology.utils

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ralrazo.astrology.R
import com.ralrazo.astrology.chat.ChatActivity
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging

@Suppress("DEPRECATION")
open class MyApp : Application() {
	override fun onCreate() {
		super.onCreate()
		instance = this
		loginStatus = MutableLiveData(false)
		logoutStatus = MutableLiveData(false)
		val context = applicationContext
		val string = context.getString(R.string.app_name)
		// The name is the app_name string plus "Preference", and mode 0 is private; AppHelper's
		// preference readers need this set first.
		AppHelper2.preferences = getSharedPreferences("${string}Preference", 0)
		AppHelper.analytics = Firebase.analytics
		AppHelper.facebookLogger = AppEventsLogger.newLogger(this)
		// A parse failure in the stored user or role is recorded rather than thrown, so startup
		// continues.
		try {
			val helper = AppHelper
			val user = helper.getUserFromPref()
			val ledgerId = user?.ledgerId
			if (ledgerId != null) {
				Firebase.crashlytics.setUserId(ledgerId)
			}
			val role = helper.getUserRole()
			Firebase.crashlytics.setCustomKeys {
				key("user_role", role)
			}
		} catch (e: Exception) {
			FirebaseCrashlytics.getInstance().recordException(e)
		}
	}

	fun fetchFcmToken(callback: (Boolean) -> Unit) {
		val token = FirebaseMessaging.getInstance().token
		// On success the token goes to CallbackLambda built from this app and the callback, and on
		// failure FailureHandler kind 0 records the error and calls the callback with false.
		val onToken = CallbackLambda(this, callback)
		token.addOnSuccessListener { onToken(it) }.addOnFailureListener(FailureHandler(callback))
	}

	companion object {

		@JvmStatic
		lateinit var instance: MyApp

		/**
		 * Null until onCreate runs, and the AppHelper setters force-unwrap it.
		 */
		var loginStatus: MutableLiveData<Boolean>? = null
			@JvmName("getLoginStatus")
			get() {
				return field
			}

		var isSessionReady: Boolean = false

		lateinit var logoutStatus: MutableLiveData<Boolean>

		var currentActivity: ChatActivity? = null
			@JvmName("getCurrentActivity")
			get() {
				return field
			}

		@JvmField
		val helper: AppHelper = AppHelper
		@JvmField
		val databaseDelegate: Lazy<Any> = lazy(ApiProvider.databaseProvider)
		val authDelegate: Lazy<Any> = lazy(ApiProvider.authProvider)
		@JvmStatic
		val mainApiDelegate: Lazy<Any> = lazy(ApiProvider.mainApiProvider)
		val astrologyApiDelegate: Lazy<Any> = lazy(ApiProvider.astrologyApiProvider)
		@JvmField
		var loginState: Int = 1
		@JvmField
		var fcmToken: String = ""
		@JvmField
		var isFirstLaunch: Boolean = true
		@JvmField
		var cacheMode: ChatEvent = ChatEvent.WEAK
	}
}
