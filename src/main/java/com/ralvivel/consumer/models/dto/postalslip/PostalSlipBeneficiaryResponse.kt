/*
 * Names a beneficiary by id and name and lists the postal slip types it accepts; a missing list
 * stays null, not empty.
 */
package com.ralvivel.consumer.models.dto.postalslip

import com.google.gson.annotations.SerializedName

data class PostalSlipBeneficiaryResponse(
        val id: String? = null,
        val name: String? = null,
        @SerializedName("accepted_postal_slip_types")
        val acceptedPostalSlipTypes: List<PostalSlipType>? = null,
)
