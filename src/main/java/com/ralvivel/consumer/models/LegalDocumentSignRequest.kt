/*
 * Request body whose status is "ACCEPTED" unless another value is passed.
 */
package com.ralvivel.consumer.models

data class LegalDocumentSignRequest(
    val status: String = "ACCEPTED"
)
