/*
 * Each property is a single-emission flow of one PagingData page built from a fixed list.
 * Composables that take paged items can render from it without a pager or data source.
 */
package com.ralvivel.consumer.flexben.presentation.home

import androidx.paging.PagingData
import com.ralvivel.consumer.composables.transactions.OperationType
import com.ralvivel.consumer.composables.transactions.TransactionInfo
import com.ralvivel.consumer.resources.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Sample paged rows for the home previews: one settled top-up among the transactions and one
 * scheduled reimbursement among the requests.
 */
internal object InfoProvider {

    /**
     * PagingData.from builds a static page with no loading states, and flowOf emits it once and
     * then completes. This row is an INCREMENT whose operationStatus holds a date string.
     */
    val transactionsPagingItemsData: Flow<PagingData<TransactionInfo>> = flowOf(
        PagingData.from(
            listOf(
                TransactionInfo(
                    id = "1",
                    title = "Ricarica welfare",
                    amountUnit = 50_000,
                    currency = "EUR",
                    placeHolderResId = R.drawable.ic_placeholder_fork_knife_meal_vouchers,
                    operationStatus = "14/01/2026",
                    operationStatusIcon = R.drawable.ic_double_check_16,
                    operationType = OperationType.INCREMENT,
                ),
            ),
        ),
    )

    /**
     * A DECREMENT row whose operationStatus holds a word instead of a date; it is the only sample
     * that sets a description.
     */
    val activitiesData: Flow<PagingData<TransactionInfo>> = flowOf(
        PagingData.from(
            listOf(
                TransactionInfo(
                    id = "2",
                    title = "Rimborso",
                    description = "Spese mediche",
                    amountUnit = 12_000,
                    currency = "EUR",
                    placeHolderResId = R.drawable.ic_placeholder_fork_knife_meal_vouchers,
                    operationStatus = "Programmato",
                    operationStatusIcon = R.drawable.ic_lock_closed_16,
                    operationType = OperationType.DECREMENT,
                ),
            ),
        ),
    )
}
