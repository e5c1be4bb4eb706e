/*
 * Holds the HTTP client, license, version and coroutine scope shared across the SDK. The session
 * and the telemetry service are built lazily by their factories from this context on first access,
 * and isLicensed re-checks the license on every read.
 */
package com.bribetra.dot.support

import com.bribetra.dot.core.license.License
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

class SdkContext(
    val appName: String?,
    val httpClient: OkHttpClient,
    val license: License,
    val version: String,
) {

    val isLicensed: Boolean
        get() = LicenseChecks.isMobileFeatureEnabled(license)

    val scope: CoroutineScope = SupervisedScope()

    val session: DataStore by lazy(SessionFactory(this))
    val telemetryService: ConfigListener by lazy(TelemetryServiceProvider(this))

}
