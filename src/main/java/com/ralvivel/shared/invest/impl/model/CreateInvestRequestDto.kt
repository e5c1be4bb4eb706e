/*
 * Gson request body: productId is sent as product_id, and name may be null.
 */
package com.ralvivel.shared.invest.impl.model

import com.google.gson.annotations.SerializedName

internal data class CreateInvestRequestDto(
    @SerializedName("product_id")
    val productId: String,
    val name: String?
)
