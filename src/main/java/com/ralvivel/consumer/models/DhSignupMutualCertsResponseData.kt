/*
 * Reply holding a nonce and two PKCS12 certificate strings, read from keys pkcs12_cert_ssl and
 * pkcs12_cert_app; all three are declared non-null.
 */
package com.ralvivel.consumer.models

import com.google.gson.annotations.SerializedName

data class DhSignupMutualCertsResponseData(
        val nonce: String,
        @SerializedName("pkcs12_cert_ssl") val pkcs12CertSsl: String,
        @SerializedName("pkcs12_cert_app") val pkcs12CertApp: String)
