/*
 * Holds two pkcs12 certificate strings, a sequence number and a pin type. Only nonce is declared
 * nullable, so callers must handle it being null.
 */
package com.ralvivel.consumer.models

import com.google.gson.annotations.SerializedName

data class DhLoginPinAndCertsResponseData(
    @SerializedName("pkcs12_cert_ssl") val pkcs12CertSsl: String,
    @SerializedName("pkcs12_cert_app") val pkcs12CertApp: String,
    val sequence: Long,
    @SerializedName("pin_type") val pinType: String,
    val nonce: String?,
)
