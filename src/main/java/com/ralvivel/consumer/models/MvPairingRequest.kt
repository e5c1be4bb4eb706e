/*
 * Request body carrying one pairing code, sent under the JSON key pairing_code.
 */
package com.ralvivel.consumer.models

import com.google.gson.annotations.SerializedName

data class MvPairingRequest(
    @SerializedName("pairing_code") val pairingCode: String,
)
