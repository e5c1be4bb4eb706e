/*
 * Pairs a nullable value with a nullable type, so either may be absent.
 */
package com.ralvivel.consumer.models.payment

data class SourceDto(
    val value: String?,
    val type: String?
)
