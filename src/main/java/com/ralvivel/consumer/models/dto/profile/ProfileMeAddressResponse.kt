/*
 * Holds a profile address read from JSON by Gson. Every field is a nullable String, so any part
 * the response leaves out arrives as null.
 */
package com.ralvivel.consumer.models.dto.profile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProfileMeAddressResponse(
    @SerializedName("address_ln1")
    val addressLine1: String?,
    @SerializedName("address_ln2")
    val addressLine2: String?,
    @SerializedName("st_number")
    val streetNumber: String?,
    val zip: String?,
    val city: String?,
    val district: String?,
    val country: String?
) : Serializable
