/*
 * Gson reads the terms and policy links here, with their language and version.
 */
package com.ralvivel.shared.bnpl.impl.models

import com.google.gson.annotations.SerializedName

/**
 * Only id is declared non-null; every other field may be absent.
 */
data class TermsDto(
    val id: String,
    val language: String?,
    @field:SerializedName("terms_url") val termsUrl: String?,
    @field:SerializedName("policy_url") val policyUrl: String?,
    val version: Int?
)
