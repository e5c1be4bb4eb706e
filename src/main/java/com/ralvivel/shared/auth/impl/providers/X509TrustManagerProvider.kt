package com.ralvivel.shared.auth.impl.providers

import com.ralvivel.shared.core.api.errors.RalvivelLockedException
import java.security.cert.X509Certificate
import javax.inject.Inject
import javax.inject.Singleton
import javax.net.ssl.X509TrustManager

/**
 * Provides the auth-layer [X509TrustManager], forwarding every check to a [delegate].
 *
 * The [delegate] is set during late initialization, so the provider is intentionally mutable.
 */
@Singleton
class X509TrustManagerProvider @Inject constructor() : X509TrustManager {

    var delegate: X509TrustManager? = null

    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        getDelegateOrThrow().checkClientTrusted(chain, authType)
    }

    /**
     * With no delegate this throws, so no server chain passes the check before initialization.
     */
    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        getDelegateOrThrow().checkServerTrusted(chain, authType)
    }

    /**
     * Unlike the checks, this never throws: with no delegate it reports no accepted issuers.
     */
    override fun getAcceptedIssuers(): Array<X509Certificate> = delegate?.acceptedIssuers ?: emptyArray()

    /**
     * Returns the configured trust manager. A missing delegate means the auth layer was used before initialization
     * and must surface as a [RalvivelLockedException] rather than a [NullPointerException].
     */
    private fun getDelegateOrThrow(): X509TrustManager {
        return delegate ?: throw RalvivelLockedException()
    }
}
