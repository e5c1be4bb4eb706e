/*
 * Optional customer and invoice numbers read from snake_case JSON keys; an absent key leaves its
 * value null.
 */
package com.ralvivel.consumer.models.dto.postalslip

import com.google.gson.annotations.SerializedName

data class AuxInfo(@SerializedName("customer_number") val customerNumber: String? = null,
                   @SerializedName("invoice_number") val invoiceNumber: String? = null,)
