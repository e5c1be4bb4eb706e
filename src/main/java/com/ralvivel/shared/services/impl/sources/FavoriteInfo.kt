/*
 * Holds one favorite row; refreshCountry keeps its timestamp only when queriedForCountry matches
 * the refreshed country.
 */
package com.ralvivel.shared.services.impl.sources

data class FavoriteInfo(
    val id: String,
    val favoritedAt: Long?,
    val queriedForCountry: String
)
