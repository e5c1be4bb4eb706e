/*
 * Returns the receiver, or a default-constructed PaginatedList when it is null.
 */
package com.ralvivel.consumer.extensions

import com.ralvivel.shared.core.api.models.PaginatedList

fun <T> PaginatedList<T>?.orEmpty() = this ?: PaginatedList()
