/*
 * Builds a fixed list of three verifiers, created in order when the list is constructed.
 */
package com.bribetra.dot.support

import java.security.NoSuchAlgorithmException

internal class HasherList @Throws(NoSuchAlgorithmException::class) constructor() {
    @JvmField
    val hashers: List<SignatureVerifier2> = listOf(ChannelMatcher(), DateRangeValidator(), SignatureVerifier())
}
