package com.ralvivel.shared.profile.api.models

import kotlinx.serialization.Serializable

@Serializable
data class Profile(
    val name: String,
    val surname: String,
    val phoneNumber: String,
    val status: Status,
    val underage: Underage,
) {
    /**
     * Every field has a default, so an empty object decodes; a null status means none was sent.
     */
    @Serializable
    data class Underage(
        val status: UnderageStatus? = null,
        val guardianInfo: GuardianInfo? = null,
        val guardians: List<Member> = emptyList(),
    ) {
        @Serializable
        data class GuardianInfo(
            val phoneNumber: String = "",
            val name: String = "",
            val surname: String = "",
        ) {
            // Name and surname joined by a space, skipping blank parts; computed on each access.
            val fullName: String
                get() = listOf(name, surname).filter { it.isNotBlank() }.joinToString(" ")
        }
    }

    /**
     * When the payload omits them, relationshipStatus decodes as REQUESTED, image as empty and
     * flags as false; underageMembers nests Member recursively.
     */
    @Serializable
    data class Member(
        val firstName: String,
        val lastName: String,
        val phoneNumber: String,
        val image: String = "",
        val accountId: String,
        val code: String,
        val relationshipStatus: UnderageRelationshipStatus = UnderageRelationshipStatus.REQUESTED,
        val isActiveUnderage: Boolean = false,
        val underageMembers: List<Member> = emptyList(),
        val isAdmin: Boolean = false,
    )

    /**
     * Decoded by constant name, so an unrecognised status string fails decoding of the whole
     * Profile.
     */
    @Serializable
    enum class Status {
        ENABLE,
        REGISTRATION,
        DILIGENCE,
    }

    @Serializable
    enum class UnderageStatus {
        REVIEW,
        ENABLED,
        REJECTED,
        DISABLED,
        ADULT,
    }

    @Serializable
    enum class UnderageRelationshipStatus {
        REQUESTED,
        VERIFIED,
        GUARDIAN_ACCEPTED,
        REJECTED,
    }
}
