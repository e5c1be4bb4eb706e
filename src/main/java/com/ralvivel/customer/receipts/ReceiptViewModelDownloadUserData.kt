/*
 * Runs loadUserDataContent on Dispatchers.IO, so its repository and contact calls leave the
 * caller's dispatcher.
 */
package com.ralvivel.customer.receipts

import com.ralvivel.consumer.models.payment.Transaction

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ReceiptViewModel.downloadUserData(transaction: Transaction) = withContext(Dispatchers.IO) {
    loadUserDataContent(transaction)
}
