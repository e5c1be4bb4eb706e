/*
 * Gson shape of the terms response, holding a terms URL and an id, both of which may be null.
 */
package com.ralvivel.shared.personal_iban.impl.models

import com.google.gson.annotations.SerializedName

data class PersonalIbanTermsDto(
    @SerializedName("terms_url")
    val termsUrl: String?,
    @SerializedName("id")
    val id: String?
)
