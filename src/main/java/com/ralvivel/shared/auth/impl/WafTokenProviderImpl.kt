/*
 * Wraps the WAF SDK token provider, built from the injected domain and integration URL, so callers
 * get a token string and never an SDK exception.
 */
package com.ralvivel.shared.auth.impl

import android.content.Context
import com.amazonaws.waf.mobilesdk.token.WAFConfiguration
import com.amazonaws.waf.mobilesdk.token.WAFTokenProvider
import com.ralvivel.shared.auth.api.WafTokenProvider
import timber.log.Timber
import java.net.URL
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WafTokenProviderImpl @Inject constructor(
    private val context: Context,
    domainName: String,
    wafIntegrationUrl: String
) : WafTokenProvider {

    private val wafConfiguration = WAFConfiguration.builder()
        .applicationIntegrationURL(URL(wafIntegrationUrl))
        .domainName(domainName)
        .build()

    private var wafTokenProvider: WAFTokenProvider? = null

    /**
     * Must be called before token is read; until then, or after a failed creation, token is empty.
     */
    override fun init() {
        wafTokenProvider = try {
            WAFTokenProvider(context, wafConfiguration)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    override val token: String
        get() = try {
            // Returns an empty string when the provider or its token is null.
            wafTokenProvider?.token?.value.orEmpty()
        } catch (e: Exception) {
            Timber.e(e)
            ""
        }
}
