/*
 * Splits a raw card reply into its body and the two trailing status-word bytes. The body is
 * exposed as bytes and the status word as a hex string through toHex.
 */
package com.ralvivel.customer.fastsignup.nfc

import com.ralvivel.consumer.extensions.toHex

class ApduResponse(fullResponse: ByteArray) {

    private var responseBytes = ByteArray(0)
    private var swBytes = ByteArray(0)

    init {
        // A reply of exactly 2 bytes gives an empty body; a reply shorter than 2 bytes makes
        // copyOfRange throw.
        responseBytes = fullResponse.copyOfRange(0, fullResponse.size - 2)
        swBytes = fullResponse.copyOfRange(fullResponse.size - 2, fullResponse.size)
    }

    /**
     * Gets response.
     *
     * @return the response
     */
    val response: ByteArray
        get() = responseBytes

    /**
     * Gets sw.
     *
     * @return the sw
     */
    val sw: String
        get() = swBytes.toHex()

}
