/*
 * Carries four yes/no flags for a store: info, takeaway, delivery, booking.
 */
package com.ralvivel.consumer.models.dto.store

data class StorePurposeDto(
    val info: Boolean,
    val takeaway: Boolean,
    val delivery: Boolean,
    val booking: Boolean,
)
