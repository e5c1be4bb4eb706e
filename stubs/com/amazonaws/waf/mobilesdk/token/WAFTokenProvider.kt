// Stand-in for the AWS WAF mobile SDK's token provider, which no registry serves. There is no WAF
// token service here, so the provider never has a token.
package com.amazonaws.waf.mobilesdk.token

import android.content.Context
import java.net.URL

class WAFConfiguration private constructor(val applicationIntegrationURL: URL?, val domainName: String?) {

    class Builder internal constructor() {
        private var url: URL? = null
        private var domain: String? = null

        fun applicationIntegrationURL(url: URL) = apply { this.url = url }

        fun domainName(domainName: String) = apply { domain = domainName }

        fun build() = WAFConfiguration(url, domain)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class WAFToken(val value: String)

class WAFTokenProvider(context: Context, val configuration: WAFConfiguration) {
    val token: WAFToken?
        get() = null
}
