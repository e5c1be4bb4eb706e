/*
 * Carries postal slip details as one value: every field except title may be null, and implementing
 * java.io.Serializable lets instances go through Java serialization.
 */
package com.ralvivel.consumer.models.postalslip

import com.ralvivel.consumer.models.dto.postalslip.PostalSlipClientResponse
import com.ralvivel.consumer.models.dto.postalslip.PostalSlipType
import java.io.Serializable

data class SlipItem(
    val client: PostalSlipClientResponse?,
    val cc: String?,
    val type: PostalSlipType?,
    val reason: String?,
    val invoiceNumber: String?,
    val customerNumber: String?,
    val postalSlipCode: String?,
    val amountCent: Long?,
    val currency: String?,
    val title: String
) : Serializable
