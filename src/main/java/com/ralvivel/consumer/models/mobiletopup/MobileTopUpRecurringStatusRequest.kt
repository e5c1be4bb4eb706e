/*
 * Holds a request that carries only a status string for a recurring top-up.
 */
package com.ralvivel.consumer.models.mobiletopup

data class MobileTopUpRecurringStatusRequest(
    val status: String
)
