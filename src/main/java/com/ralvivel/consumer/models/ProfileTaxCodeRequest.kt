/*
 * Wraps a single non-null tax code string for a request.
 */
package com.ralvivel.consumer.models

data class ProfileTaxCodeRequest (
    val tax_code: String
)
