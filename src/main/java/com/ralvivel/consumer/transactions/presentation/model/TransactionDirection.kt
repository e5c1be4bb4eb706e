/*
 * Direction of money flow; in the filter models, a null direction means no direction filter.
 */
package com.ralvivel.consumer.transactions.presentation.model

enum class TransactionDirection {
	INCOMING,
	OUTGOING,
}
