/*
 * Request body whose type field defaults to the constant RESEND_IBAN_TRANSFERS.
 */
package com.ralvivel.consumer.models

data class ReSendVerificationRequest(
    val type: String = "RESEND_IBAN_TRANSFERS"
)
