package com.ralvivel.shared.profile.api.models

import kotlinx.serialization.Serializable

/**
 * Fields without defaults must be present, or decoding fails.
 */
@Serializable
data class Profile(
    val id: String,
    val iban: Iban,
    val status: Status,
    val guardian: Guardian,
) {
    /**
     * Defaults let kotlinx.serialization decode an Iban with missing keys.
     */
    @Serializable
    data class Iban(
        val id: String = "",
        val iban: String = "",
        val verified: Boolean = false,
        val status: String = "",
        val bank: String = "",
        val branch: String = "",
    )

    @Serializable
    data class Guardian(
        val underages: List<Member> = emptyList(),
    )

    @Serializable
    class Member(
    )

    @Serializable
    enum class Status {
    }
}
