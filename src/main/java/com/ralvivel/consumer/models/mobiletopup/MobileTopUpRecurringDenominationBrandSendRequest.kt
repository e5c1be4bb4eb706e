package com.ralvivel.consumer.models.mobiletopup

/**
 * The operator of a recurring top-up's denomination, sent by its id.
 */
data class MobileTopUpRecurringDenominationBrandSendRequest(
    val id: String
)
