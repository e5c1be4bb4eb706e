/*
 * Exposes a token that may be null, together with a separate init method.
 */
package com.ralvivel.shared.auth.api

interface WafTokenProvider {
    val token: String?

    fun init()
}
