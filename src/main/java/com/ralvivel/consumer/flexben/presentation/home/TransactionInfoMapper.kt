package com.ralvivel.consumer.flexben.presentation.home

import com.ralvivel.consumer.composables.transactions.TransactionInfo
import com.ralvivel.consumer.flexben.presentation.toTransactionInfo
import com.ralvivel.shared.flexben.api.models.FlexbenTransaction

internal class TransactionInfoMapper(
    private val viewModel: FlexbenHomeViewModel
) : suspend (FlexbenTransaction) -> TransactionInfo {

    /**
     * Runs for each item as pages load, recording every mapped transaction in transactionList as a
     * side effect.
     */
    override suspend fun invoke(transaction: FlexbenTransaction): TransactionInfo {
        // Replace any earlier entry with the same id so the list holds the latest version
        viewModel.transactionList.removeAll { it.id == transaction.id }
        // Appending after the removal leaves exactly one entry per id, placed last.
        viewModel.transactionList.add(transaction)

        return transaction.toTransactionInfo(viewModel.appContext)
    }
}
