/*
 * Holds a partial update to a profile review for Gson; every field defaults to null, so a request
 * can carry any subset of the fields.
 */
package com.ralvivel.shared.profile.impl.models

import com.google.gson.annotations.SerializedName
import com.ralvivel.shared.profile.api.models.ProfileReview

/**
 * Only the phone and identity document fields are renamed to snake_case keys.
 */
data class ProfileReviewUpdateRequestDto(
    val address: ProfileReviewDto.Address? = null,
    val email: String? = null,
    @SerializedName("phone_number")
    val phoneNumber: String? = null,
    val citizenship: String? = null,
    @SerializedName("identity_document")
    val identityDocument: ProfileDataDto.ProfileDataIdentificationDto? = null,
    val status: ProfileReview.Status? = null,
)
