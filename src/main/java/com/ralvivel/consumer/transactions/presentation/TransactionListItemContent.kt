package com.ralvivel.consumer.transactions.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.transactions.presentation.composables.TransactionListItem
import com.ralvivel.consumer.transactions.presentation.model.TransactionListAction
import com.ralvivel.consumer.transactions.presentation.model.TransactionListUiState
import com.ralvivel.consumer.transactions.presentation.model.TransactionUIData

internal class TransactionListItemContent(
    private val items: List<TransactionUIData>,
    private val uiState: TransactionListUiState,
    private val onAction: (TransactionListAction) -> Unit,
) : @Composable LazyItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val transaction = items[index]
        // Keyed on onAction and transaction, so TransactionListItem gets a stable click callback
        // until either changes.
        val onClick = remember(onAction, transaction) {
            { onAction(TransactionListAction.TransactionClicked(transaction.id)) }
        }
        TransactionListItem(
            transaction = transaction,
            modifier = Modifier.maestroTag("${transaction.id}_1_$index"),
            searchQuery = uiState.searchQuery,
            onClick = onClick,
        )
    }
}
