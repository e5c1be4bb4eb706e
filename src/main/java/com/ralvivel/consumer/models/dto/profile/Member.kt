/*
 * Holds one member record read from JSON by Gson, whose annotations map snake_case keys to
 * camelCase properties. Only id is non-null, and the class is Serializable.
 */
package com.ralvivel.consumer.models.dto.profile

import com.google.gson.annotations.SerializedName
import com.ralvivel.consumer.models.images.ProfilePictureResponse
import java.io.Serializable
import java.util.Date

data class Member(
    val id: String,
    @SerializedName("consumer_underage_id")
    val consumerUnderageId: String?,
    @SerializedName("profile_pictures")
    val profilePictures: List<ProfilePictureResponse>?,
    val name: String?,
    @SerializedName("phone_number")
    val phoneNumber: String?,
    @SerializedName("relationship_status")
    val relationshipStatus: UnderageRelationshipStatus?,
    @SerializedName("underage_status")
    val underageStatus: UnderageStatusEnum?,
    @SerializedName("consumer_guardian_id")
    val consumerGuardianId: String?,
    val surname: String?,
    val status: UnderageStatusEnum?,
    @SerializedName("guardian_tnc_sign_date")
    val guardianTncSignDate: Date?,
    @SerializedName("guardian_enrolling")
    val guardianEnrolling: Boolean?,
    @SerializedName("tnc_sign_date")
    val tncSignDate: Date?,
    @SerializedName("usage_limit")
    val usageLimit: UsageLimit?
) : Serializable {
    /**
     * Returns an empty string unless both name and surname are present. For example, "Ana" and
     * "Ruiz" give "Ana Ruiz", while a null surname gives "" rather than "Ana".
     */
    fun getCompleteName() = if (name == null || surname == null) "" else "$name $surname"
}
