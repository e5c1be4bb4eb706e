/*
 * Address request in which Gson writes the two required fields as address_ln1 and st_number; the
 * remaining fields may be null.
 */
package com.ralvivel.consumer.models

import com.google.gson.annotations.SerializedName

data class ProfileAddressRequest(
    @SerializedName("address_ln1") val addressLine1: String,
    @SerializedName("st_number") val streetNumber: String,
    val zip: String?,
    val city: String?,
    val district: String?,
    val country: String?
)
