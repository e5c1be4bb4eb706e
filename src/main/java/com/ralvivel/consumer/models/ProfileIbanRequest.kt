/*
 * Pairs an IBAN with a nullable flag sent under the key sepa_mandate_signed.
 */
package com.ralvivel.consumer.models

import com.google.gson.annotations.SerializedName

data class ProfileIbanRequest (
    val iban: String,
    @SerializedName("sepa_mandate_signed")
    val sepaMandateSigned: Boolean?,
)
