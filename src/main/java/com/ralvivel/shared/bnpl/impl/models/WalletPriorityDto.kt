/*
 * Gson reads one wallet priority entry here, with order kept as a string and iban_id mapped to
 * ibanId.
 */
package com.ralvivel.shared.bnpl.impl.models

import com.google.gson.annotations.SerializedName

data class WalletPriorityDto(
    val source: String?,
    val order: String?,
    val iban: String?,
    val name: String?,
    @field:SerializedName("iban_id") val ibanId: String?
)
