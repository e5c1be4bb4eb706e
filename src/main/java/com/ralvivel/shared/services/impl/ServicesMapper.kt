/*
 * Converts services between their network, storage and domain forms: a `ServiceDto` becomes a
 * `ServiceEntity`, which later becomes a `Service`. Enums are stored by name as plain strings and
 * parsed back leniently.
 */
package com.ralvivel.shared.services.impl

import com.ralvivel.shared.services.api.models.Service
import com.ralvivel.shared.services.api.models.ServiceHandler
import com.ralvivel.shared.services.impl.models.ServiceDto
import com.ralvivel.shared.services.impl.models.ServiceEntity

/**
 * A null id or country becomes an empty string and a missing version becomes 0. Rank, category and
 * queriedForCountry come from the caller, not the DTO. Category is stored as its enum name.
 */
internal fun ServiceDto.toEntity(
    category: Service.Category?,
    rank: Int,
    queriedForCountry: String,
): ServiceEntity =
    ServiceEntity(
        id = id.orEmpty(),
        country = country.orEmpty(),
        queriedForCountry = queriedForCountry,
        type = type,
        status = status,
        version = version ?: 0,
        // Highlight is never kept for the OTHER category.
        highlight = highlight == true && category != Service.Category.OTHER,
        rank = rank,
        category = category?.name,
        handlerId = handler?.id,
        handlerType = handler?.type,
    )

/**
 * Each stored string is compared with the enum names. An unknown or null value yields null instead
 * of throwing as `valueOf` would. Favorite is true whenever `favoritedAt` is set.
 */
internal fun ServiceEntity.toService(): Service =
    Service(
        id = id,
        type = type?.let { rawType ->
            Service.Type.entries.firstOrNull { it.name == rawType }
        },
        country = country,
        queriedForCountry = queriedForCountry,
        status = status?.let { rawStatus ->
            Service.Status.entries.firstOrNull { it.name == rawStatus }
        },
        version = version,
        highlight = highlight,
        rank = rank,
        category = category?.let { rawCategory ->
            Service.Category.entries.firstOrNull { it.name == rawCategory }
        },
        favorite = favoritedAt != null,
        handler = handlerId?.let {
            // A handler exists only when `handlerId` is present, and its type can still be null if
            // it isn't recognised.
            ServiceHandler(
                id = it,
                type = handlerType?.let { rawHandlerType ->
                    ServiceHandler.Type.entries.firstOrNull { type -> type.name == rawHandlerType }
                },
            )
        },
    )
