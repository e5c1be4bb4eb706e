/*
 * Wraps the optional employer name nested inside each benefit activity record.
 */
package com.ralvivel.consumer.benefits.data.models

data class EmployerDto(
    val name: String? = null,
)
