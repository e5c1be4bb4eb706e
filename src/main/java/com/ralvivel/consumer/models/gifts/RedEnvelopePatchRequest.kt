/*
 * Gson patch body for a red envelope; action is a plain String with OPEN and EDIT kept as
 * companion constants, and the other fields are nullable.
 */
package com.ralvivel.consumer.models.gifts

import com.google.gson.annotations.SerializedName

data class RedEnvelopePatchRequest(

    @SerializedName("idempotent_token")
    val idempotentToken: String?,
    val action: String,
    val message: String?,
    val layout: String?
) {
    companion object {
        const val ACTION_OPEN = "OPEN"
        const val ACTION_EDIT = "EDIT"
    }
}
