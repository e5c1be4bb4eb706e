/*
 * Request body whose type defaults to VERIFY_IBAN_TRANSFERS and whose payload is required.
 */
package com.ralvivel.consumer.models

data class PostPendingVerificationsRequest(
    val type: String = "VERIFY_IBAN_TRANSFERS",
    val payload: Amounts
)
