/*
 * Holds two flags from an email typo check; property names match the JSON keys directly.
 */
package com.ralvivel.consumer.models

data class EmailTypoResponse(
    val warning: Boolean,
    val problematic_domain: Boolean
)
