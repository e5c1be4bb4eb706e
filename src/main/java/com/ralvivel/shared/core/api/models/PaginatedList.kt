package com.ralvivel.shared.core.api.models

/**
 * Represents a list which supports pagination
 *
 * @param T The type of elements contained in the list
 * @property hasMore Indicates whether another page can be retrieved
 * @property data Represents the data contained of the current page
 */
data class PaginatedList<T>(
    val hasMore: Boolean = false,
    val data: List<T> = emptyList()
)
