/*
 * Holds one page of data with the JSON has_more flag, and both are nullable.
 */
package com.ralvivel.shared.core.impl.models

import com.google.gson.annotations.SerializedName

data class PaginatedListDto<out T>(
    @SerializedName("has_more")
    val hasMore: Boolean?,
    val data: List<T>?
)
