/*
 * Holds one denomination as parsed from JSON, where amount_unit fills amount; isExtraButton is the
 * only field that can be changed after construction.
 */
package com.ralvivel.consumer.models.dto.generics

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GenericValueDenominationDto(
    val id: String,
    @SerializedName("amount_unit")
    val amount: Long,
    val currency: String,
    val description: String? = null,
    val priority: Int = 0,
    @SerializedName("buy_now")
    val buyNow: Boolean = false,
    var isExtraButton: Boolean = false,
    val listable: Boolean = false
) : Serializable
