/*
 * Carries a nonce and an SMS token; Gson writes tokenSms under the token_sms key.
 */
package com.ralvivel.consumer.models

import com.google.gson.annotations.SerializedName

data class DhLoginVerifyPhoneNumberRequestData(
    val nonce: String,
    @SerializedName("token_sms") val tokenSms: String,
)
