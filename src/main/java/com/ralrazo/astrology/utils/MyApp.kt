package com.ralrazo.astrology.utils

import android.app.Application
import androidx.credentials.playservices.b
import androidx.lifecycle.MutableLiveData
import com.ralrazo.astrology.R
import com.ralrazo.astrology.chat.ChatActivity
import com.facebook.internal.g
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging

@Suppress("DEPRECATION")
class MyApp : Application() {
	override fun onCreate() {
		super.onCreate()
		// Set first so later helpers such as showToast can use MyApp.instance.
		instance = this
		loginStatus = MutableLiveData(false)
		logoutStatus = MutableLiveData(false)
		val context = applicationContext
		val string = context.getString(R.string.app_name)
		// Preferences must be set before anything below reads the user or role, because those
		// reads dereference preferences with !!.
		PreferenceHolder.preferences = getSharedPreferences("${string}Preference", 0)
		GenericMethods.analytics = Firebase.analytics
		GenericMethods.facebookLogger = g(this, 16)
		// A corrupt stored user would throw in Gson; it is recorded instead of crashing startup.
		try {
			val helper = GenericMethods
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

	/**
	 * Reports true or false through callback; failures go through FailureHandler kind 0, which
	 * passes false.
	 */
	fun fetchFcmToken(callback: (Boolean) -> Unit) {
		val token = FirebaseMessaging.getInstance().token
		token.addOnSuccessListener(
			b(
				CallbackLambda(this, callback),
				9
			)
		).addOnFailureListener(FailureHandler(callback))
	}

	companion object {

		var instance: MyApp? = null
			@JvmName("getInstance")
			get() {
				return field
			}

		var loginStatus: MutableLiveData<Boolean>? = null
			@JvmName("getLoginStatus")
			get() {
				return field
			}

		/**
		 * Becomes true once setLoggedIn has run at least once.
		 */
		var isSessionReady: Boolean = false

		var logoutStatus: MutableLiveData<Boolean>? = null
			@JvmName("getLogoutStatus")
			get() {
				return field
			}

		var chatActivity: ChatActivity? = null
			@JvmName("getChatActivity")
			get() {
				return field
			}

		@JvmField
		val helper: GenericMethods = GenericMethods
		/**
		 * These delegates create their service on first access and reuse it afterwards.
		 */
		val databaseDelegate: Lazy<Any> = lazy(ApiProvider.databaseProvider)
		val authDelegate: Lazy<Any> = lazy(ApiProvider.authProvider)
		@JvmStatic
		val mainApiDelegate: Lazy<Any> = lazy(ApiProvider.mainApiProvider)
		val astrologyApiDelegate: Lazy<Any> = lazy(ApiProvider.astrologyApiProvider)
		/**
		 * 1 means logged out; logout resets it to 1, and logFirebaseEvent always logs while it is
		 * 1.
		 */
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
