/*
 * Holds the denomination part of a recurring top-up request: amount_unit, currency and brand.
 */
package com.ralvivel.consumer.models.mobiletopup

data class MobileTopUpRecurringDenominationSendRequest(
        val amount_unit: Long,
        val currency: String,
        val brand: MobileTopUpRecurringDenominationBrandSendRequest
)
