/*
 * Turns a license and a domain into a DataStore, which is a TransactionReporter. The reporter
 * pairs a service from ServiceFactory for the domain with application info: a fixed path, the
 * configured endpoint and the license's contract items. Input is checked before anything is built.
 */
package com.bribetra.dot.support

import com.bribetra.dot.core.license.License
import okhttp3.OkHttpClient

class LicenseClient(private val client: OkHttpClient, private val endpoint: String) {
    /**
     * Throws IllegalArgumentException when the domain is null, or when the license has no contract
     * or the contract has no items list; an empty items list is still accepted.
     */
    fun create(license: License, domain: String?): DataStore {
        if (domain == null) {
            val seed = "-39".toInt()
            throw IllegalArgumentException(
                byteArrayOf(
                    (seed + 123).toByte(), (seed + 153).toByte(), (seed + 136).toByte(), (seed + 149).toByte(),
                    (seed + 154).toByte(), (seed + 136).toByte(), (seed + 138).toByte(), (seed + 155).toByte(),
                    (seed + 144).toByte(), (seed + 150).toByte(), (seed + 149).toByte(), (seed + 71).toByte(),
                    (seed + 138).toByte(), (seed + 150).toByte(), (seed + 156).toByte(), (seed + 149).toByte(),
                    (seed + 155).toByte(), (seed + 144).toByte(), (seed + 149).toByte(), (seed + 142).toByte(),
                    (seed + 71).toByte(), (seed + 155).toByte(), (seed + 150).toByte(), (seed + 146).toByte(),
                    (seed + 140).toByte(), (seed + 149).toByte(), (seed + 71).toByte(), (seed + 144).toByte(),
                    (seed + 154).toByte(), (seed + 71).toByte(), (seed + 148).toByte(), (seed + 144).toByte(),
                    (seed + 154).toByte(), (seed + 154).toByte(), (seed + 144).toByte(), (seed + 149).toByte(),
                    (seed + 142).toByte(), (seed + 85).toByte()
                ).decodeToString()
            )
        } else
            return license.contract?.items?.let {
                // The contract's items become the tokens handed to the application info.
                build(client, endpoint, domain, it)
            } ?: run {
                // This branch runs only when the contract or its items are null.
                val seed = "-52".toInt()
                throw IllegalArgumentException(
                    byteArrayOf(
                        (seed + 134).toByte(), (seed + 153).toByte(), (seed + 165).toByte(), (seed + 169).toByte(),
                        (seed + 157).toByte(), (seed + 166).toByte(), (seed + 153).toByte(), (seed + 152).toByte(),
                        (seed + 84).toByte(), (seed + 170).toByte(), (seed + 149).toByte(), (seed + 160).toByte(),
                        (seed + 169).toByte(), (seed + 153).toByte(), (seed + 84).toByte(), (seed + 171).toByte(),
                        (seed + 149).toByte(), (seed + 167).toByte(), (seed + 84).toByte(), (seed + 162).toByte(),
                        (seed + 169).toByte(), (seed + 160).toByte(), (seed + 160).toByte(), (seed + 98).toByte()
                    ).decodeToString()
                )
            }
    }

    /**
     * Receives the client and endpoint as parameters, although they match the class properties
     * passed in by create.
     */
    private fun build(
        client: OkHttpClient,
        endpoint: String,
        domain: String,
        tokens: List<String>
    ): DataStore = TransactionReporter(
        ServiceFactory.create(client, domain),
        DataStore.ApplicationInfo2(getEndpointPath(), endpoint, tokens),
    )

    /**
     * Returns a fixed six-character path, decoded from bytes on every call.
     */
    private fun getEndpointPath(): String {
        val seed = "-6".toInt()
        return byteArrayOf(
            (seed + 62).toByte(), (seed + 52).toByte(), (seed + 55).toByte(),
            (seed + 61).toByte(), (seed + 52).toByte(), (seed + 54).toByte()
        ).decodeToString()
    }
}
