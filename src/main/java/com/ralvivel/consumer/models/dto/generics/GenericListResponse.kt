/*
 * Wraps one page of items with a has_more flag; because hasRequest and hasPayment are transient,
 * both Gson and Java serialization skip them.
 */
package com.ralvivel.consumer.models.dto.generics

import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Deprecated(message = "use PaginatedList instead")
data class GenericListResponse<T>(
    @SerializedName("has_more")
    val hasMore: Boolean,
    val data: List<T>?,
    @Transient
    val hasRequest: Boolean = false,
    @Transient
    val hasPayment: Boolean = false
) : Serializable
