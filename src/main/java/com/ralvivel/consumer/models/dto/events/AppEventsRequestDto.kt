package com.ralvivel.consumer.models.dto.events

/**
 * One app event, by its name (AppEventNames), as sendAppEvent posts it.
 */
data class AppEventsRequestDto(val event: String)
