/*
 * Holds Gson-mapped store and p2p migration flags. Either flag may be null.
 */
package com.ralvivel.consumer.models.config

import com.google.gson.annotations.SerializedName

data class PaymentComposeMigrationDto(
    @SerializedName("store_enabled")
    val storeEnabled: Boolean?,

    @SerializedName("p2p_enabled")
    val p2pEnabled: Boolean?
)
