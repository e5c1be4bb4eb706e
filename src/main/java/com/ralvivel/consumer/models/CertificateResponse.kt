/*
 * Wraps a single string field, encrypted, as an immutable value.
 */
package com.ralvivel.consumer.models

data class CertificateResponse(val encrypted: String)
