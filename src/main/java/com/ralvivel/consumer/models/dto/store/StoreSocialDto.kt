/*
 * Holds one social entry: a required id with optional name and value.
 */
package com.ralvivel.consumer.models.dto.store

data class StoreSocialDto(
    val id: String,
    val name: String?,
    val value: String?,
)
