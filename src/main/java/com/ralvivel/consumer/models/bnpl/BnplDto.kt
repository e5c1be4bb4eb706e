/*
 * Gson-mapped response with an optional status string and an optional generic list of Products,
 * each giving a name, currency and max_spend_amount.
 */
package com.ralvivel.consumer.models.bnpl

import com.google.gson.annotations.SerializedName
import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import java.io.Serializable

data class BnplDto(
    val status: String?,
    val products: GenericListResponse<Products>?,
) : Serializable {
    data class Products(
        val name: String,
        @SerializedName("max_spend_amount") val maxSpendAmount: Long,
        val currency: String,
    ) : Serializable
}
