/*
 * Request body for patching a session; Gson writes payAgain under the key pay_again.
 */
package com.ralvivel.consumer.models.dto.postalslip

import com.google.gson.annotations.SerializedName

data class PostalSlipSessionPatchRequest(
    val action: String,
    @SerializedName("pay_again")
    val payAgain: Boolean?,
) {
    companion object {
        const val ACTION_PAY = "PAY"
    }
}
