/*
 * Holds a client's name and address, mapped by Gson from snake_case JSON, and builds display
 * strings from them.
 */
package com.ralvivel.consumer.models.dto.postalslip

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PostalSlipClientResponse(
    val uid: String? = null,
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    val address: String? = null,
    @SerializedName("street_number")
    val streetNumber: String? = null,
    val zip: String? = null,
    val city: String? = null,
    val nation: String? = null,
) : Serializable {
    /**
     * Null parts are skipped; both null give an empty string.
     */
    fun getNameFormatted(): String = listOfNotNull(
        firstName, lastName,
    ).joinToString(" ")

    /**
     * Street line, then city line; a line whose two parts are both null is dropped, leaving no
     * stray newline.
     */
    fun getAddressFormatted(): String = listOfNotNull(
        listOfNotNull(
            address,
            streetNumber,
        ).joinToString(" ").takeIf { it.isNotEmpty() },

        listOfNotNull(
            city,
            zip,
        ).joinToString(" ").takeIf { it.isNotEmpty() },
    ).joinToString("\n")
}
