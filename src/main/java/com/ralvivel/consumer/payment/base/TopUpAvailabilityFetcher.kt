/*
 * Returns the instant IBAN-to-wallet top-up availability, or null.
 */
package com.ralvivel.consumer.payment.base

internal suspend fun BasePaymentViewModel.getTopUpDetailsOrNull(): String? =
    try {
        val topUpDetailsResponse = activeRepository.getTopUpDetails()
        topUpDetailsResponse?.iban_to_wallet_instant?.availability
    } catch (e: Exception) {
        // Failures and missing data both return null.
        null
    }
