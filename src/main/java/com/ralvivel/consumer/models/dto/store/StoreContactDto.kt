/*
 * Describes one store contact; only id is non-nullable.
 */
package com.ralvivel.consumer.models.dto.store

data class StoreContactDto(
        val id: String,
        val name: String?,
        val type: String?,
        val value: String?,
        val purpose: StorePurposeDto?
)
