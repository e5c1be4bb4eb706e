/*
 * Defines the closed set of actions for building a recurring mobile top-up; because the hierarchy
 * is sealed, a when over these cases can be exhaustive without an else branch.
 */
package com.ralvivel.consumer.mobiletopups.recurring.create

import com.ralvivel.consumer.models.MobileBrandItem
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.denominations.DenominationItem

sealed class CreateRecurringTopUpAction {
    data object Init : CreateRecurringTopUpAction()
    data object SelectAmount : CreateRecurringTopUpAction()
    data class SelectType(val rate: String) : CreateRecurringTopUpAction()
    /**
     * Without an argument the day is 1.
     */
    data class Day(val day: Int = 1) : CreateRecurringTopUpAction()
    data class Recipient(val recipient: Contact) : CreateRecurringTopUpAction()
    data class Operator(val operator: MobileBrandItem) : CreateRecurringTopUpAction()
    data object Operators : CreateRecurringTopUpAction()
    /**
     * Carries the brand together with the chosen denomination.
     */
    data class Amount(val brand: MobileBrandItem, val amount: DenominationItem) : CreateRecurringTopUpAction()
    data object Create : CreateRecurringTopUpAction()
}
