/*
 * Names three filter kinds: expenses, contacts and banks.
 */
package com.ralvivel.consumer.transactions.presentation.model

enum class TransactionFilter {
	Expenses,
	Contacts,
	Banks,
}
