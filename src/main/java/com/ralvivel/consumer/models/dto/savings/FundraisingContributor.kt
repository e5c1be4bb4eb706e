/*
 * Identifies one contributor; Gson maps the customer_uid JSON key onto customerId.
 */
package com.ralvivel.consumer.models.dto.savings

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FundraisingContributor(
    @SerializedName("customer_uid")
    val customerId: String
) : Serializable
