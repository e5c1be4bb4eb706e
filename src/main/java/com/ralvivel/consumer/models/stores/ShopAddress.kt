package com.ralvivel.consumer.models.stores

import com.google.gson.annotations.SerializedName

/**
 * Shop address.
 */
data class ShopAddress(
    val address: String?,

    @SerializedName("address_number")
    val addressNumber: String?,

    val city: String?,
    val country: String?,
)
