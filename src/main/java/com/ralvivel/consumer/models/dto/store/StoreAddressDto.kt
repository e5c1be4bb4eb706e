/*
 * Holds a store's address and coordinates read from JSON; every field may be null.
 */
package com.ralvivel.consumer.models.dto.store

import com.google.gson.annotations.SerializedName

data class StoreAddressDto(
    val country: String?,
    @SerializedName("address") val street: String?,
    @SerializedName("st_number") val streetNumber: String?,
    @SerializedName("zip_code") val zip: String?,
    val city: String?,
    val latitude: Double?,
    val longitude: Double?,
)
