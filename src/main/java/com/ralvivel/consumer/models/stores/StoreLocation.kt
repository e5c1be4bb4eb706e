/*
 * Serializable store coordinates plus a distance, each field nullable.
 */
package com.ralvivel.consumer.models.stores

import java.io.Serializable

data class StoreLocation(
    val latitude: Double?,
    val longitude: Double?,
    val distance: Double?
) : Serializable
