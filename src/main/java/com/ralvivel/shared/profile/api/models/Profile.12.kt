package com.ralvivel.shared.profile.api.models

import com.ralvivel.shared.core.api.serialization.DateSerializer
import java.util.Date
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails when any key is missing.
 */
@Serializable
data class Profile(
    val id: String,
    val name: String,
    val surname: String,
    val phoneNumber: String,
    val profilePictures: List<ProfilePicture>,
    val status: Status
) {

    /**
     * Missing keys decode as a zero amount in EUR with no status.
     */
    @Serializable
    data class MealVoucher(
        val totalAvailableAmount: Long = 0L,
        val currency: String = "EUR",
        val status: MealVoucherStatus? = null
    ) {

        companion object
    }

    @Serializable
    enum class MealVoucherStatus {
        ENROLLED,
        NOT_ENROLLED,
    }

    /**
     * Every field has a default, so a payload missing any key still decodes; absent text fields
     * become empty strings and absent statuses null.
     */
    @Serializable
    data class Member(
        val id: String = "",
        val consumerUnderageId: String = "",
        val profilePictures: List<ProfilePicture> = emptyList(),
        val name: String = "",
        val surname: String = "",
        val phoneNumber: String = "",
        val relationshipStatus: UnderageRelationshipStatus? = null,
        val underageStatus: UnderageStatus? = null,
        val consumerGuardianId: String = "",
        val status: UnderageStatus? = null,
        val monthlySpendingLimit: Int? = null,
        @Serializable(with = DateSerializer::class)
        val guardianTncSignDate: Date? = null,
        val guardianEnrolling: Boolean = false,
        @Serializable(with = DateSerializer::class)
        val tncSignDate: Date? = null
    ) {
        // Name and surname joined by a space, skipping blank parts
        val fullName: String
            get() = listOf(name, surname)
                .filterNot { it.isBlank() }
                .joinToString(" ")

        companion object
    }

}
