/*
 * Holds a peer-to-peer actor payload that Gson reads from snake_case JSON keys, with both fields
 * nullable and null by default.
 */
package com.ralvivel.consumer.models.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class P2PPayload constructor(
    @SerializedName("execution_type") val executionType: String? = null,
    @SerializedName("contact_capabilities") val contactCapabilities: List<String>? = null
) : ActorPayload(), Serializable {

    /**
     * The constants are compile-time strings, so callers can compare the payload's fields against
     * them without an instance.
     */
    companion object {
        const val EXECUTION_TYPE_RECURRING = "RECURRING"

        const val CAPABILITY_ADD_TO_CONTACT = "ADD_TO_CONTACT"
        const val CAPABILITY_REQUEST_PAYMENT = "REQUEST_PAYMENT"
        const val CAPABILITY_SEND_PAYMENT = "SEND_PAYMENT"
    }
}
