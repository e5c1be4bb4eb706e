/*
 * Recurring list screen states: nothing to show, or payments to list.
 */
package com.ralvivel.consumer.recurring.home

import com.ralvivel.consumer.models.contacts.RecurringPayment

sealed class RecurringHomeState {
    data object OnEmpty : RecurringHomeState()
    data class OnContent(val items: List<RecurringPayment>): RecurringHomeState()
}
