/*
 * Gson model of one page of matching stores; hasMore tells whether more entries exist.
 */
package com.ralvivel.consumer.models.stores

import com.google.gson.annotations.SerializedName

data class Matches(
    @SerializedName("has_more") val hasMore: Boolean,
    val data: ArrayList<MatchingStore>
)
