/*
 * Adds a fixed set of device, app and account headers, plus the saved bearer token and the
 * device's time zone, to every request that passes through the OkHttp chain before forwarding it.
 */
package com.ralrazo.astrology.data.network

import android.os.Build
import com.ralrazo.astrology.utils.AppHelper2
import okhttp3.Interceptor
import okhttp3.Response
import java.util.TimeZone

class AuthHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // addHeader appends rather than replaces, so a header already on the incoming request is
        // sent twice. The token and time zone are read on each call, so a newly saved token
        // applies to the next request; AppHelper2.preferences must be set first, or the !! throws.
        val builder = request.newBuilder()
            .addHeader("device-type", "ANDROID")
            .addHeader("device-env", "release")
            .addHeader("device-version", "1.0.20")
            .addHeader("device-os-version", Build.VERSION.SDK_INT.toString())
            .addHeader("app-version-code", "45")
            .addHeader(
                "Authorization",
                AppHelper2.preferences!!.getString("BEARER_TOKEN", "")!!
            )
            .addHeader("X-API-KEY", "YOUR_API_KEY")
            .addHeader("TimeZone", TimeZone.getDefault().id)
            .addHeader("AccountGroupId", "31")
            .addHeader("X-TOKEN", "YOUR_X_TOKEN")
            .addHeader("Platform", "1")
        request = builder.build()
        return chain.proceed(request)
    }
}
