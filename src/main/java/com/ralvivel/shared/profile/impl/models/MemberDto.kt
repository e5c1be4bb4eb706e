/*
 * Holds one member record read from JSON with Gson: snake_case keys map onto camelCase properties
 * through SerializedName, and every property is nullable with a null default.
 */
package com.ralvivel.shared.profile.impl.models

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Links to the guardian and underage member are stored only as id strings, while profile pictures
 * and the usage limit are nested DTO types.
 */
data class MemberDto(
    val id: String? = null,
    @SerializedName("consumer_underage_id")
    val consumerUnderageId: String? = null,
    @SerializedName("profile_pictures")
    val profilePictures: List<ProfilePictureDto>? = null,
    val name: String? = null,
    val surname: String? = null,
    @SerializedName("phone_number")
    val phoneNumber: String? = null,
    @SerializedName("relationship_status")
    val relationshipStatus: String? = null,
    @SerializedName("underage_status")
    val underageStatus: String? = null,
    @SerializedName("consumer_guardian_id")
    val consumerGuardianId: String? = null,
    val status: String? = null,
    @SerializedName("usage_limit")
    val usageLimit: UsageLimitDto? = null,
    @SerializedName("guardian_tnc_sign_date")
    val guardianTncSignDate: Date? = null,
    @SerializedName("guardian_enrolling")
    val guardianEnrolling: Boolean? = null,
    @SerializedName("tnc_sign_date")
    val tncSignDate: Date? = null
)
