/*
 * Actions on a recurring payment receipt: pause it or delete it.
 */
package com.ralvivel.consumer.recurring.home

sealed class RecurringP2PReceiptAction {
    data object Pause: RecurringP2PReceiptAction()
    data object Delete: RecurringP2PReceiptAction()
}
