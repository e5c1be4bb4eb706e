/*
 * Adds the provider's current WAF token to each request as an aws-waf-token cookie, reading the
 * token fresh on every call.
 */
package com.ralvivel.shared.auth.impl.interceptors

import com.ralvivel.shared.auth.api.WafTokenProvider
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Implementation of WAF interceptor that adds WAF token to requests
 */
class WafInterceptorImpl @Inject constructor(
    private val wafTokenProvider: WafTokenProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val wafToken = wafTokenProvider.token
        // addHeader appends, so any Cookie header already present is kept beside this one.
        val request = chain.request()
            .newBuilder()
            .addHeader("Cookie", "aws-waf-token=$wafToken")
            .build()

        return chain.proceed(request)
    }
}
