/*
 * Request body for the mutual-certificate signup step: a nonce, an SMS token and two PEM strings,
 * which Gson writes under the snake_case keys set on each field.
 */
package com.ralvivel.consumer.models

import com.google.gson.annotations.SerializedName

data class DhSignupMutualCertsRequestData(val nonce: String,
                                          @SerializedName("token_sms") val tokenSms: String,
                                          @SerializedName("pem_csr_ssl") val pemCsrSsl: String,
                                          @SerializedName("pem_csr_app") val pemCsrApp: String)
