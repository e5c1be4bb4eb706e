/*
 * Gson shape of the eligibility response, holding a consumer id and a status string, either of
 * which may be null.
 */
package com.ralvivel.shared.personal_iban.impl.models

import com.google.gson.annotations.SerializedName

data class PersonalIbanEligibilityDto(
    @SerializedName("consumer_id")
    val consumerId: String?,
    @SerializedName("status")
    val status: String?
)
