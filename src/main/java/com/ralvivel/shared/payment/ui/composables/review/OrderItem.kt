/*
 * One line of a payment review order: its kind, amount, operation symbol, optional fund name and
 * after-taxes flag.
 */
package com.ralvivel.shared.payment.ui.composables.review

import com.ralvivel.consumer.composables.text.OperationSymbol
import com.ralvivel.consumer.models.Money

data class OrderItem(
    val type: OrderItemType,
    val amount: Money,
    val fundName: String? = null,
    val operationSymbol: OperationSymbol,
    val isAfterTaxes: Boolean = false,
)
