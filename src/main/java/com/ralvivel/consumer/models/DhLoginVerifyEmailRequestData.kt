/*
 * Carries a single email token, which Gson writes under the token_email key.
 */
package com.ralvivel.consumer.models

import com.google.gson.annotations.SerializedName

data class DhLoginVerifyEmailRequestData(
    @SerializedName("token_email") val tokenEmail: String,
)
