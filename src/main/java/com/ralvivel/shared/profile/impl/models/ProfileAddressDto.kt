package com.ralvivel.shared.profile.impl.models

import com.google.gson.annotations.SerializedName

/**
 * DTO module-local: indirizzo nel profilo (JSON).
 *
 * Nomi keys JSON preservati nei `@SerializedName` perché sono in snake_case
 * (`address_ln1` ecc.).
 */
data class ProfileAddressDto(
    @SerializedName("address_ln1") val addressLine1: String? = null,
    @SerializedName("address_ln2") val addressLine2: String? = null,
    @SerializedName("st_number") val streetNumber: String? = null,
    val zip: String? = null,
    val city: String? = null,
    val district: String? = null,
    val country: String? = null,
)
