/*
 * Holds a bearer token and an encrypted certificates string, with Gson names mapping the
 * snake_case JSON keys to these fields.
 */
package com.ralvivel.shared.satispayplus.impl.dto

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.Serializable

@Serializable
internal data class AuthWebCertificateDto(
    @SerializedName("bearer_token")
    val bearerToken: String,
    @SerializedName("encrypted_certificates")
    val encryptedCertificates: String,
)
