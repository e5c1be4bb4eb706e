package com.bribetra.dot.support

/**
 *  Creates the session through [LicenseClient].
 */
internal class SessionFactory(
    private val context: SdkContext
) : () -> DataStore {

    override fun invoke(): DataStore =
        LicenseClient(
            httpClient = context.httpClient,
            version = context.version
        ).create(license = context.license,
                 appName = context.appName)
}
