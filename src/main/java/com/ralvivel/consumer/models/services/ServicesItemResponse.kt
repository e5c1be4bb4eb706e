/*
 * Holds service data with type and status as plain strings and every field required.
 */
package com.ralvivel.consumer.models.services

data class ServicesItemResponse(
    val id: String,
    val type : String,
    val country: String,
    val status: String,
    val version : Int,
    val highlight: Boolean,
    val handler: ServiceItemHandler
)
