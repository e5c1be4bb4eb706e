/*
 * Holds a growing item list and mutable paging state; it starts with hasMore true and no
 * startingAfter.
 */
package com.ralvivel.consumer.models.dto.generics

data class ResponseCache<T>(
    var hasMore: Boolean = true,
    var startingAfter: String? = null,
    val list: MutableList<T> = mutableListOf()
)
