/*
 * Interceptor that stamps each outgoing request with the device's user agent and logs that value
 * at debug level.
 */
package com.ralvivel.consumer.network.interceptors

import com.ralvivel.consumer.network.DeviceInfo
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class UserAgentInterceptor(private val deviceInfo: DeviceInfo) : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    val userAgent = deviceInfo.userAgent
    Timber.d("$HEADER_USER_AGENT: $userAgent")
    // Removing first leaves exactly one User-Agent header, replacing any set earlier.
    return chain.proceed(
      chain.request().newBuilder()
        .removeHeader(HEADER_USER_AGENT)
        .addHeader(HEADER_USER_AGENT, userAgent)
        .build()
    )
  }

  companion object {
    const val HEADER_USER_AGENT = "User-Agent"
  }
}
