package com.ralvivel.shared.satispayplus.api.model

import kotlinx.serialization.Serializable

/**
 * Data class for the safe area answer, carrying the top and bottom insets
 */
@Serializable
data class ResponseSafeAreaMessage(
    val eventName: String,
    val data: Data = Data(),
    val requestId: String? = null
) {
    /**
     * Both insets default to zero, so missing fields decode as no inset.
     */
    @Serializable
    data class Data(
        val top: Int = 0,
        val bottom: Int = 0
    )
}
