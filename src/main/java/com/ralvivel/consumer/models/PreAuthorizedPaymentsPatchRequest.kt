package com.ralvivel.consumer.models

/**
 * Request to change the status of automatic payments.
 */
data class PreAuthorizedPaymentsPatchRequest(val action: String? = null) {
    /**
     * ACCEPT is the only action defined here; action otherwise stays null.
     */
    companion object {
        const val ACTION_ACCEPT = "ACCEPT"
    }
}
