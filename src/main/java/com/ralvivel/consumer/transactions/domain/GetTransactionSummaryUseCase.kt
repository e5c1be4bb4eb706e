/*
 * Loads transactions for the summary, reusing the page cached in SessionVariables unless
 * clearCache asks for a refresh, and hides entries that greaterThan90days flags when the session
 * requires a PIN for transactions. invoke runs on the IO dispatcher, calls fetchTransactions,
 * which reads and rewrites the shared cache and its cursor, then filters the list and decides
 * whether to show the PIN button. Any exception is logged and returned as a failed Result instead
 * of being thrown.
 */
package com.ralvivel.consumer.transactions.domain

import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.payment.domain.PaymentRepository
import com.ralvivel.customer.utils.greaterThan90days
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class GetTransactionSummaryUseCase @Inject constructor(
    private val paymentRepository: PaymentRepository,
    private val sessionVariables: SessionVariables,
) {

    suspend operator fun invoke(
        clearCache: Boolean,
        limit: Int = REMOTE_LIMIT,
    ): Result<TransactionSummary> = withContext(Dispatchers.IO) {
        try {
            val isPinRequired = sessionVariables.requirePinProfileTransactions
            val fetchedTransactions = fetchTransactions(
                clearCache = clearCache,
                limit = limit,
            )
            // Without the PIN, transactions older than 90 days are hidden
            val filteredTransactions = if (isPinRequired) {
                // A null transactionDate is kept, since only a true result removes an entry.
                fetchedTransactions.filter { transaction ->
                    transaction.transactionDate?.greaterThan90days(true) != true
                }
            } else {
                fetchedTransactions
            }
            // Example: 20 are fetched and 18 old ones are hidden, leaving 2; 2 is below
            // DEFAULT_LIMIT of 5, so the button shows. With 6 recent ones left it stays hidden
            // even though older ones were dropped.
            val showPinButton = fetchedTransactions.any { transaction ->
                transaction.transactionDate?.greaterThan90days(true) == true
            } &&
                sessionVariables.requirePinProfileTransactions &&
                filteredTransactions.size < DEFAULT_LIMIT

            Result.success(
                TransactionSummary(
                    transactions = filteredTransactions,
                    shouldShowPinButton = showPinButton,
                ),
            )
        } catch (exception: Exception) {
            Timber.e(exception, "Failed to load transactions for Home")
            Result.failure(exception)
        }
    }

    private suspend fun fetchTransactions(
        clearCache: Boolean,
        limit: Int,
    ): List<Transaction> {
        // A cache hit returns up to limit cached items without a request and leaves hasMore and
        // startingAfter as they were.
        if (!clearCache && sessionVariables.cachedTransactions.list.isNotEmpty()) {
            return sessionVariables.cachedTransactions.list.take(limit)
        }
        if (clearCache) {
            sessionVariables.cachedTransactions.list.clear()
            sessionVariables.cachedTransactions.hasMore = true
            sessionVariables.cachedTransactions.startingAfter = null
        }

        val response = paymentRepository.getTransactions(
            startingAfter = sessionVariables.cachedTransactions.startingAfter,
            limit = limit,
        )
        val transactions = response.data.orEmpty()
        sessionVariables.cachedTransactions.apply {
            // An empty page sets the cursor to null, so the next request starts without a
            // startingAfter value.
            startingAfter = transactions.lastOrNull()?.id
            hasMore = response.hasMore
        }
        // The list is replaced, not appended, so the cache holds only the latest page.
        sessionVariables.cachedTransactions.list.apply {
            clear()
            addAll(transactions)
        }
        return transactions
    }

    data class TransactionSummary(
        val transactions: List<Transaction>,
        val shouldShowPinButton: Boolean,
    )

    companion object {
        const val DEFAULT_LIMIT = 5
        const val REMOTE_LIMIT = 20
    }
}
