/*
 * Holds one page of items from a list response, with has_more telling whether more follow.
 */
package com.ralvivel.shared.flexben.impl.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

internal data class GenericListResponse<T : Any>(
    @SerializedName("has_more") val hasMore: Boolean,
    val data: List<T>?,
    @Transient val hasRequest: Boolean = false,
    @Transient val hasPayment: Boolean = false,
) : Serializable
