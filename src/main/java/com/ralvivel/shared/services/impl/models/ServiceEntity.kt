package com.ralvivel.shared.services.impl.models

/**
 * Entity that represents a row in the local cache of services.
 * Contains all domain fields plus two persistence-specific ones:
 *
 * - [updatedAt] — epoch timestamp of the last write, defaulting to the creation time.
 * - [favoritedAt] — epoch timestamp when the service was favorited (null = not favorited).
 *
 * @property id Service identifier.
 * @property country Service country as reported by the backend.
 * @property queriedForCountry The country value used in the request that stored this row.
 * @property type Domain type; null if absent in the DTO.
 * @property status Lifecycle state; null if absent in the DTO.
 * @property version Internal service version.
 * @property highlight Whether the service is featured.
 * @property rank Position in the backend's ranking for this country.
 * @property category Brand category name when the backend provides it.
 * @property handlerId Handler id; null if absent in the DTO.
 * @property handlerType Handler kind; null if absent in the DTO.
 * @property favoritedAt Epoch timestamp for ordering favorites; null if not favorited.
 *
 * @property updatedAt Epoch timestamp (ms) of the last write to this row.
 */
data class ServiceEntity(
    val id: String,
    val country: String,
    val queriedForCountry: String,
    val type: String?,
    val status: String?,
    val version: Int,
    val highlight: Boolean,
    val rank: Int,
    val category: String?,
    val handlerId: String?,
    val handlerType: String?,
    val favoritedAt: Long? = null,
    val updatedAt: Long = System.currentTimeMillis()
)
