/*
 * Serves as the lazy initializer for SdkContext.session: builds a LicenseClient from the context's
 * HTTP client, with version as its endpoint, and creates the DataStore from the license and
 * appName.
 */
package com.bribetra.dot.support

/**
 *  Creates the session through [LicenseClient].
 */
internal class SessionFactory(
    private val context: SdkContext
) : () -> DataStore {

    override fun invoke(): DataStore =
        LicenseClient(
            client = context.httpClient,
            endpoint = context.version
        ).create(license = context.license,
                 domain = context.appName)
}
