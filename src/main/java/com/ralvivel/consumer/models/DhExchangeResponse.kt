/*
 * Holds access key, expiration date and public key strings, which Gson reads from snake_case JSON
 * keys such as access_key.
 */
package com.ralvivel.consumer.models

import com.google.gson.annotations.SerializedName

data class DhExchangeResponse(
    @SerializedName("access_key") val accessKey: String,
    @SerializedName("expiration_date") val expirationDate: String,
    @SerializedName("public_key") val publicKey: String,
)
