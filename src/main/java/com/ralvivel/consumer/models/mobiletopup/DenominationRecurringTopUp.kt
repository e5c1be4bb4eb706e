/*
 * A serializable amount tied to a brand, with amount_unit defaulting to 0 and currency to EUR.
 */
package com.ralvivel.consumer.models.mobiletopup

import java.io.Serializable

data class DenominationRecurringTopUp(
    val amount_unit:Long = 0,
    val currency:String = "EUR",
    val brand: BrandRecurringTopUp
): Serializable
