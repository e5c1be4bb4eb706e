/*
 * Carries p, g and a public key, all as strings; Gson writes publicKey under the public_key key.
 */
package com.ralvivel.consumer.models

import com.google.gson.annotations.SerializedName

data class DhExchangeRequest(
    val p: String,
    val g: String,
    @SerializedName("public_key") val publicKey: String,
)
