/*
 * Carries nonce, pin, kSafe, pemCsrSsl and pemCsrApp strings; Gson maps the last three to
 * snake_case keys such as k_safe.
 */
package com.ralvivel.consumer.models

import com.google.gson.annotations.SerializedName

data class DhLoginPinAndCertsRequestData(
    val nonce: String,
    val pin: String,
    @SerializedName("k_safe") val kSafe: String,
    @SerializedName("pem_csr_ssl") val pemCsrSsl: String,
    @SerializedName("pem_csr_app") val pemCsrApp: String,
)
