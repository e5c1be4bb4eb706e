/*
 * Wraps a single status string, and nothing limits it to ExtraCashBackEnum values.
 */
package com.ralvivel.consumer.models.extra_cashback

data class ExtraCashBackBody(
    val status: String
)
