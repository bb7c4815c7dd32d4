/*
 * Builds one of four client objects, chosen by an integer kind: a Retrofit Api over the configured
 * HTTP client, a second Retrofit Api over the plain client, the Firebase auth instance, or the
 * Firebase database instance. As a Function0 it plugs straight into Kotlin's lazy. The companion
 * holds one provider per kind, and MyApp wraps each one in lazy so the object is created once, on
 * first use.
 */
package com.ralrazo.astrology.utils

import com.ralrazo.astrology.data.network.Api
import com.ralrazo.astrology.data.network.NetworkConfig
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.create

internal class ApiProvider(private val kind: Int) : Function0<Any> {

	override fun invoke(): Any {
		// Any kind other than 0, 1 or 2 falls through to the database, so kind 3 and out-of-range
		// values get the same result.
		when (kind) {
			0 -> {
				val builder = NetworkConfig.httpClientBuilder
				val client = builder.build()
				// A system property overrides the built-in base URL when set, and Retrofit rejects
				// a base URL whose path does not end in a slash.
				val retrofit = Retrofit.Builder()
					.baseUrl(System.getProperty("api.base.url", "https://api.service.example/api/v1/"))
					.addConverterFactory(
						GsonConverterFactory.create(
							NetworkConfig.gson
						)
					)
					.client(client)
					.build()
				// invoke does no caching of its own: each call builds a new HTTP client and
				// Retrofit instance.
				return retrofit.create<Api>()
			}
			1 -> {
				val plainClientBuilder = NetworkConfig.plainClientBuilder
				val client = plainClientBuilder.build()
				val retrofit = Retrofit.Builder()
					.baseUrl(System.getProperty("astrology.api.base.url", "https://json.astrologyapi.com/v1/"))
					.addConverterFactory(
						GsonConverterFactory.create(
							NetworkConfig.gson
						)
					)
					.client(client)
					.build()
				return retrofit.create<Api>()
			}
			2 -> return Firebase.auth
			else -> return Firebase.database
		}
	}

	companion object {
		@JvmField
		val mainApiProvider: ApiProvider = ApiProvider(0)
		@JvmField
		val astrologyApiProvider: ApiProvider = ApiProvider(1)
		@JvmField
		val authProvider: ApiProvider = ApiProvider(2)
		@JvmField
		val databaseProvider: ApiProvider = ApiProvider(3)
	}
}
