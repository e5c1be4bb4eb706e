/*
 * Request body with three string fields, where only the two certificate fields carry snake_case
 * Gson names and performance keeps its own name.
 */
package com.ralvivel.shared.satispayplus.impl.dto

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.Serializable

@Serializable
internal data class CertificateRequest(
    val performance: String,
    @SerializedName("cert_ssl")
    val certSsl: String,
    @SerializedName("cert_app")
    val certApp: String,
)
