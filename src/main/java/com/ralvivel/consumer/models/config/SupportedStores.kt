/*
 * Pairs a store id with its tips store id; either stays null when its JSON key is missing.
 */
package com.ralvivel.consumer.models.config

import com.google.gson.annotations.SerializedName

data class SupportedStores (
    @SerializedName("store_id")
    val storeId: String? = null,
    @SerializedName("tips_store_id")
    val tipsStoreId: String? = null
)
