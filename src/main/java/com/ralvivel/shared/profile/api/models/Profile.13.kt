package com.ralvivel.shared.profile.api.models

import com.ralvivel.shared.core.api.serialization.DateSerializer
import java.util.Date
import kotlinx.serialization.Serializable

/**
 * No property has a default, so every field must be present when deserializing, unlike Member. As
 * a plain class rather than a data class, two instances compare equal only when they are the same
 * object.
 */
@Serializable
public class Profile(
    public val id: String,
    public val name: String,
    public val surname: String,
    public val phoneNumber: String,

    public val profilePictures: List<ProfilePicture>,
    public val status: Status,
) {

    // Every property has a default, so each one is optional when deserializing.
    @Serializable
    public data class Member(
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
        @Serializable(DateSerializer::class) val guardianTncSignDate: Date? = null,
        val guardianEnrolling: Boolean = false,
        @Serializable(DateSerializer::class) val tncSignDate: Date? = null,
    )

}
