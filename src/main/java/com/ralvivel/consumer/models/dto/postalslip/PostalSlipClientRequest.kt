/*
 * Client name and postal address fields, with snake_case keys for first name, last name and street
 * number.
 */
package com.ralvivel.consumer.models.dto.postalslip

import com.google.gson.annotations.SerializedName

/**
 * Under Gson's default settings, properties left null are left out of the JSON output instead of
 * being written as null.
 */
data class PostalSlipClientRequest(
        @SerializedName("first_name") val firstName: String? = null,
        @SerializedName("last_name") val lastName: String? = null,
        val address: String? = null,
        @SerializedName("street_number") val streetNumber: String? = null,
        val zip: String? = null,
        val city: String? = null,
        val nation: String? = null,
)
