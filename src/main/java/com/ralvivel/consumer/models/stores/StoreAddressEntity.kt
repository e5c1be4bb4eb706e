/*
 * Store address as nullable street parts plus optional latitude and longitude; every field may be
 * null.
 */
package com.ralvivel.consumer.models.stores

import java.io.Serializable

data class StoreAddressEntity(
    val country: String?,
    val street: String?,
    val streetNumber: String?,
    val zip: String?,
    val city: String?,
    val latitude: Double?,
    val longitude: Double?,
) : Serializable
