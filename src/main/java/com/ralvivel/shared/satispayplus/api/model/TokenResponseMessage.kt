/*
 * Serializable token response in which only eventName is required; missing data, token or
 * requestId fields decode to their defaults.
 */
package com.ralvivel.shared.satispayplus.api.model

import kotlinx.serialization.Serializable

@Serializable
data class TokenResponseMessage(
    val eventName: String,
    val data: Data = Data(),
    val requestId: String? = null,
) {
    @Serializable
    data class Data(
        val token: String = "",
    )
}
