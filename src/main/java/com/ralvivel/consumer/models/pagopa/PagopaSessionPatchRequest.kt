/*
 * Request body that sets a session's state, such as STATE_APPROVED.
 */
package com.ralvivel.consumer.models.pagopa

data class PagopaSessionPatchRequest(val state: String) {
    companion object {
        const val STATE_APPROVED = "APPROVED"
    }
}
