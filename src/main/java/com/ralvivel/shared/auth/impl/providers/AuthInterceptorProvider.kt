package com.ralvivel.shared.auth.impl.providers

import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Provides the auth-layer interceptor, forwarding to a [delegate].
 *
 * The [delegate] is set during late initialization, so the provider is intentionally mutable.
 * Before initialization the request passes through untouched.
 */
@Singleton
class AuthInterceptorProvider @Inject constructor() : Interceptor {

    var delegate: Interceptor? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        // With no delegate the chain proceeds with the original request, so calls made before
        // initialization skip this layer.
        return delegate?.intercept(chain) ?: chain.proceed(chain.request())
    }
}
