/*
 * Required language and version, with optional ip_address and sign_details as their serialized
 * names.
 */
package com.ralvivel.consumer.models.underage

import com.google.gson.annotations.SerializedName

data class SigningDetails(
    val language: String,
    val version: Int,
    @SerializedName("ip_address")
    val ipAddress: String? = null,
    @SerializedName("sign_details")
    val signDetails: SignDetails?
)
