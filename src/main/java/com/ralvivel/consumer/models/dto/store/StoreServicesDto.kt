/*
 * Carries four yes/no flags for store services: booking, agent, delivery, takeaway.
 */
package com.ralvivel.consumer.models.dto.store

data class StoreServicesDto(
    val booking: Boolean,
    val agent: Boolean,
    val delivery: Boolean,
    val takeaway: Boolean
)
