package com.ralvivel.shared.profile.api.models

import kotlinx.serialization.Serializable

@Serializable
public data class Profile(
    private val status: Status
) {
    /**
     * Absent fields decode as zero available amount, "EUR" currency and null status.
     */
    @Serializable
    public data class WelfareFringe(
        val totalAvailableAmount: Long = 0L,
        val currency: String = "EUR",
        val status: WelfareFringeStatus? = null,
    )

    @Serializable
    public enum class WelfareFringeStatus {
        ENROLLED,

        NOT_ENROLLED,
    }
}
