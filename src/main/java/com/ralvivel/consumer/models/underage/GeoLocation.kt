/*
 * Pair of optional coordinates, either of which may be null.
 */
package com.ralvivel.consumer.models.underage

data class GeoLocation(
    val latitude: Double?,
    val longitude: Double?
)
